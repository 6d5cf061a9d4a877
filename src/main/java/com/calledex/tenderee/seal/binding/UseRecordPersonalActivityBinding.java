/*
 * Binds the personal use-record screen. It uses the same ids in the same order as
 * UseRecordActivityBinding and inflates a different layout resource, so that layout must contain a
 * DrawerLayout root, a loading list, a record filter, a root_view container, a search view and a
 * top button. bind casts the root first, then resolves each child and fails with a
 * NullPointerException naming the first missing id.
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

public final class UseRecordPersonalActivityBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Set from the same cast root as rootView, so both fields refer to one object.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final LoadingRecyclerView recyclerView;

    @NonNull
    public final RecordFilterView recordFilterView;

    /**
     * Refers to the R.id.root_view child, not to the DrawerLayout that getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final Button topBtn;

    private UseRecordPersonalActivityBinding(@NonNull DrawerLayout rootView,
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
    public static UseRecordPersonalActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UseRecordPersonalActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so that bind receives the DrawerLayout and not the
        // parent. Attaching is a separate addView step, which needs a non-null parent.
        View root = inflater.inflate(R.layout.seal_use_record_personal_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UseRecordPersonalActivityBinding bind(@NonNull View rootView) {
        int id;
        // The root cast needs no lookup and cannot produce the missing-id error. A root of another
        // type throws ClassCastException before any child is looked up.
        missingId: {
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            // The lookups run in a fixed order, and the first null one ends the block with id set
            // to it. For example, a layout without rfv_filter reports rfv_filter, and the checks
            // for root_view, sv_search and top_btn are skipped.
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

            // Reached only when all five children were found. The root is cast again here, for the
            // rootView field.
            return new UseRecordPersonalActivityBinding((DrawerLayout) rootView, drawerLayout,
                    recyclerView, recordFilterView, rootLayout, searchView, topBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the first missing child by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
