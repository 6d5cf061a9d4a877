/*
 * Gives typed access to the four required views of the seal_activity_home layout under a
 * RelativeLayout root: a btn_apply container, an fb_add image, a GXSmartRefreshLayout and a
 * LoadingRecyclerView. inflate hands the root to bind. bind returns a binding only when all four
 * ids are found and otherwise throws NullPointerException naming the first missing id.
 */
package com.calledex.tenderee.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.GXSmartRefreshLayout;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.seal.R;

public final class SealHomeBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout btnApply;

    @NonNull
    public final ImageView fbAdd;

    /**
     * Bound from id ptr_refresh_base, whose name differs from the field's.
     */
    @NonNull
    public final GXSmartRefreshLayout ptrRefresh;

    @NonNull
    public final LoadingRecyclerView rvBaseList;

    private SealHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnApply,
        @NonNull ImageView fbAdd, @NonNull GXSmartRefreshLayout ptrRefresh,
        @NonNull LoadingRecyclerView rvBaseList) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.fbAdd = fbAdd;
        this.ptrRefresh = ptrRefresh;
        this.rvBaseList = rvBaseList;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static SealHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root stays detached and without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SealHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind sees the layout root; attachToParent then adds it
        // with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.seal_activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SealHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set before each lookup, so after a break it names the missing view; if
        // rv_base_list is absent, the first three were found and the message names rv_base_list.
        missingId: {
            id = R.id.btn_apply;
            LinearLayout btnApply = rootView.findViewById(id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.fb_add;
            ImageView fbAdd = rootView.findViewById(id);
            if (fbAdd == null) {
                break missingId;
            }

            id = R.id.ptr_refresh_base;
            GXSmartRefreshLayout ptrRefresh = rootView.findViewById(id);
            if (ptrRefresh == null) {
                break missingId;
            }

            id = R.id.rv_base_list;
            LoadingRecyclerView rvBaseList = rootView.findViewById(id);
            if (rvBaseList == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all lookups pass, so a wrong root type
            // throws ClassCastException.
            return new SealHomeBinding((RelativeLayout) rootView, btnApply, fbAdd, ptrRefresh,
                rvBaseList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
