/*
 * Binds the search screen layout to typed fields: a cancel label, header and footer containers, a
 * clearable text input, a loading list, the search bar container and a top button. Both inflate
 * overloads inflate the layout and pass its root to bind. bind checks each child in a fixed order
 * and builds the holder only when all of them exist. Some field names differ from the ids they are
 * bound to, so use bind as the mapping when editing the layout.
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

import com.calledex.tenderee.common.widget.ClearEditText;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.seal.R;

public final class SearchActivityBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound to R.id.cancel, not an id that matches the field name.
     */
    @NonNull
    public final TextView cancelText;

    /**
     * The footer and header containers are plain LinearLayouts, looked up under
     * dynamic_footer_view and dynamic_header_view.
     */
    @NonNull
    public final LinearLayout dynamicFooterView;

    @NonNull
    public final LinearLayout dynamicHeaderView;

    /**
     * Bound to R.id.editText.
     */
    @NonNull
    public final ClearEditText searchEditText;

    @NonNull
    public final LoadingRecyclerView recyclerView;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final Button topBtn;

    private SearchActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
            @NonNull LinearLayout dynamicFooterView, @NonNull LinearLayout dynamicHeaderView,
            @NonNull ClearEditText searchEditText, @NonNull LoadingRecyclerView recyclerView,
            @NonNull LinearLayout searchLayout, @NonNull Button topBtn) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.dynamicFooterView = dynamicFooterView;
        this.dynamicHeaderView = dynamicHeaderView;
        this.searchEditText = searchEditText;
        this.recyclerView = recyclerView;
        this.searchLayout = searchLayout;
        this.topBtn = topBtn;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root is inflated detached, with parent used only for layout parameters. If
        // attaching is requested, addView does it next, so the returned binding always wraps the
        // layout's own root.
        View root = inflater.inflate(R.layout.seal_activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchActivityBinding bind(@NonNull View rootView) {
        int id;
        // The lookups stop at the first null, and id is left pointing at that view. If cancel and
        // dynamic_footer_view exist but dynamic_header_view does not, the error names
        // dynamic_header_view, and the lookups after it are never attempted.
        missingId: {
            id = R.id.cancel;
            TextView cancelText = rootView.findViewById(id);
            if (cancelText == null) {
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

            id = R.id.editText;
            ClearEditText searchEditText = rootView.findViewById(id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            LoadingRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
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

            // The root cast comes after the seven child checks, so a root that is not a
            // LinearLayout throws ClassCastException here.
            return new SearchActivityBinding((LinearLayout) rootView, cancelText,
                    dynamicFooterView, dynamicHeaderView, searchEditText, recyclerView, searchLayout,
                    topBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the resolved resource name of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
