/*
 * Gives typed access to the views of the seal_activity_operate_record layout, whose root is a
 * DrawerLayout that is also exposed as drawer. inflate hands the inflated root to bind. bind
 * checks seven child ids in a fixed order and throws NullPointerException naming the first missing
 * one, so a returned binding holds no nulls.
 */
package com.calledex.tenderee.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calledex.tenderee.common.widget.ClearEditText;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.common.widget.RecordFilterView;
import com.calledex.tenderee.seal.R;

public final class OperateRecordBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final ClearEditText editText;

    /**
     * The same object as rootView; bind takes it by casting the root, not by an id lookup.
     */
    @NonNull
    public final DrawerLayout drawer;

    @NonNull
    public final LoadingRecyclerView recyclerView;

    @NonNull
    public final RecordFilterView rfvFilter;

    /**
     * Bound from the id root_view, but it is a LinearLayout inside the tree, not the DrawerLayout
     * held in rootView.
     */
    @NonNull
    public final LinearLayout contentRoot;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final Button topBtn;

    private OperateRecordBinding(@NonNull DrawerLayout rootView, @NonNull TextView cancel,
        @NonNull ClearEditText editText, @NonNull DrawerLayout drawer,
        @NonNull LoadingRecyclerView recyclerView, @NonNull RecordFilterView rfvFilter,
        @NonNull LinearLayout contentRoot, @NonNull LinearLayout searchLayout,
        @NonNull Button topBtn) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.editText = editText;
        this.drawer = drawer;
        this.recyclerView = recyclerView;
        this.rfvFilter = rfvFilter;
        this.contentRoot = contentRoot;
        this.searchLayout = searchLayout;
        this.topBtn = topBtn;
    }

    @NonNull
    public DrawerLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static OperateRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root stays detached and gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OperateRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view the layout root; attachToParent then
        // adds it with addView, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.seal_activity_operate_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OperateRecordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set before each lookup, so after a break it names the failing view; if
        // recycler_view is absent, cancel and editText were found and the drawer cast already
        // passed.
        missingId: {
            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.editText;
            ClearEditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if it is not a DrawerLayout; this runs
            // before the later lookups, so such a root fails here rather than with a missing-view
            // message.
            DrawerLayout drawer = (DrawerLayout) rootView;

            id = R.id.recycler_view;
            LoadingRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rfv_filter;
            RecordFilterView rfvFilter = rootView.findViewById(id);
            if (rfvFilter == null) {
                break missingId;
            }

            id = R.id.root_view;
            LinearLayout contentRoot = rootView.findViewById(id);
            if (contentRoot == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            LinearLayout searchLayout = rootView.findViewById(id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.top_btn;
            Button topBtn = rootView.findViewById(id);
            if (topBtn == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed.
            return new OperateRecordBinding((DrawerLayout) rootView, cancel, editText, drawer,
                recyclerView, rfvFilter, contentRoot, searchLayout, topBtn);
        }
        // The message carries the full resource name of the first id not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
