/*
 * Gives typed access to the ten required views of the seal_activity_authorize layout under a
 * RelativeLayout root. Among them are a LoadingRecyclerView, header and footer containers, a
 * CheckBox, two RelativeLayout sections and a top Button. Both inflate methods end in bind, which
 * can also take a root inflated elsewhere. bind looks the ids up in a fixed order and either
 * builds the binding or throws NullPointerException naming the first id it could not find.
 */
package com.calledex.tenderee.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.seal.R;

public final class SealAuthorizeBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final LinearLayout dynamicFooterView;

    @NonNull
    public final LinearLayout dynamicHeaderView;

    /**
     * Bound from id empty_layout as a LinearLayout here, unlike the TextView of that id name in
     * SealApplyBinding.
     */
    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final LoadingRecyclerView recyclerView;

    @NonNull
    public final CheckBox screen;

    @NonNull
    public final RelativeLayout screenDate;

    @NonNull
    public final RelativeLayout screenLayout;

    @NonNull
    public final TextView search;

    @NonNull
    public final Button topBtn;

    /**
     * Several parameters share a type (three LinearLayouts, two RelativeLayouts besides the root,
     * two TextViews), so the call in bind must keep this order; a swapped pair would compile and
     * bind the wrong views.
     */
    private SealAuthorizeBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateView,
        @NonNull LinearLayout dynamicFooterView, @NonNull LinearLayout dynamicHeaderView,
        @NonNull LinearLayout emptyLayout, @NonNull LoadingRecyclerView recyclerView,
        @NonNull CheckBox screen, @NonNull RelativeLayout screenDate,
        @NonNull RelativeLayout screenLayout, @NonNull TextView search, @NonNull Button topBtn) {
        this.rootView = rootView;
        this.dateView = dateView;
        this.dynamicFooterView = dynamicFooterView;
        this.dynamicHeaderView = dynamicHeaderView;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.screen = screen;
        this.screenDate = screenDate;
        this.screenLayout = screenLayout;
        this.search = search;
        this.topBtn = topBtn;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static SealAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SealAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, which would then return parent instead; the
        // root is added with addView when attachToParent is true, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.seal_activity_authorize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout containing all ten ids in its subtree.
     */
    @NonNull
    public static SealAuthorizeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is updated before each lookup, so a break leaves it naming the failing view; if
        // screenDate is absent, the first six views were found and the message names screenDate.
        missingId: {
            id = R.id.dateView;
            TextView dateView = rootView.findViewById(id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.dynamic_footer_view;
            LinearLayout dynamicFooterView = rootView.findViewById(id);
            if (dynamicFooterView == null) {
                break missingId;
            }

            id = R.id.dynamic_header_view;
            LinearLayout dynamicHeaderView = rootView.findViewById(id);
            if (dynamicHeaderView == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            LinearLayout emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            LoadingRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.screen;
            CheckBox screen = rootView.findViewById(id);
            if (screen == null) {
                break missingId;
            }

            id = R.id.screenDate;
            RelativeLayout screenDate = rootView.findViewById(id);
            if (screenDate == null) {
                break missingId;
            }

            id = R.id.screenLayout;
            RelativeLayout screenLayout = rootView.findViewById(id);
            if (screenLayout == null) {
                break missingId;
            }

            id = R.id.search;
            TextView search = rootView.findViewById(id);
            if (search == null) {
                break missingId;
            }

            id = R.id.top_btn;
            Button topBtn = rootView.findViewById(id);
            if (topBtn == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; a root that is not a RelativeLayout
            // fails here with ClassCastException.
            return new SealAuthorizeBinding((RelativeLayout) rootView, dateView, dynamicFooterView,
                dynamicHeaderView, emptyLayout, recyclerView, screen, screenDate, screenLayout,
                search, topBtn);
        }
        // getResourceName supplies the full name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
