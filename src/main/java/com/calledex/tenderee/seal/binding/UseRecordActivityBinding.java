/*
 * Binds the use-record screen, whose root is a DrawerLayout, to a loading list, a record filter
 * view, an inner root_view container, a search view and a top button. Both inflate overloads
 * inflate the layout and pass its root to bind. bind casts the root first and then finds the five
 * children in order, failing at the first missing id.
 */
package com.calledex.tenderee.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.common.widget.RecordFilterView;
import com.calledex.tenderee.common.widget.SearchView;
import com.calledex.tenderee.seal.R;

public final class UseRecordActivityBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Holds the same object as rootView, because bind assigns the cast root to both.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final LoadingRecyclerView recyclerView;

    @NonNull
    public final RecordFilterView recordFilterView;

    /**
     * Bound to R.id.root_view, a LinearLayout inside the drawer. It is not the root of the tree;
     * getRoot returns the DrawerLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final Button topBtn;

    private UseRecordActivityBinding(@NonNull DrawerLayout rootView,
            @NonNull DrawerLayout drawerLayout, @NonNull LoadingRecyclerView recyclerView,
            @NonNull RecordFilterView recordFilterView, @NonNull LinearLayout rootLayout,
            @NonNull SearchView searchView, @NonNull Button topBtn) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.recyclerView = recyclerView;
        this.recordFilterView = recordFilterView;
        this.rootLayout = rootLayout;
        this.searchView = searchView;
        this.topBtn = topBtn;
    }

    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UseRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UseRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the DrawerLayout root. When
        // attachToParent is true, addView must then be given a non-null parent.
        View root = inflater.inflate(R.layout.seal_use_record_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UseRecordActivityBinding bind(@NonNull View rootView) {
        int id;
        // The DrawerLayout cast comes before any lookup and has no null check. A root of another
        // type therefore fails at once with ClassCastException, and the missing-id path is never
        // reached.
        missingId: {
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            // From here on, each null lookup breaks out with id set to the failing id. If
            // recycler_view and rfv_filter exist but root_view does not, the message names
            // root_view.
            id = R.id.recycler_view;
            LoadingRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rfv_filter;
            RecordFilterView recordFilterView = rootView.findViewById(id);
            if (recordFilterView == null) {
                break missingId;
            }

            id = R.id.root_view;
            LinearLayout rootLayout = rootView.findViewById(id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.sv_search;
            SearchView searchView = rootView.findViewById(id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.top_btn;
            Button topBtn = rootView.findViewById(id);
            if (topBtn == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView field, so rootView and drawerLayout
            // hold the same reference.
            return new UseRecordActivityBinding((DrawerLayout) rootView, drawerLayout, recyclerView,
                    recordFilterView, rootLayout, searchView, topBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message includes the resource name of the first child that could not be
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
