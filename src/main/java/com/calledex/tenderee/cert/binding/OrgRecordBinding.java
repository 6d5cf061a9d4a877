/*
 * Binds the cert_activity_org_record layout, whose root is a DrawerLayout, to typed fields for a
 * sub-fragment container, a tab layout, a record filter view and a search view. The inflate
 * overloads build the layout, add it to the parent only on request and delegate to bind. bind
 * looks up the four children by id and throws a NullPointerException naming the first one not
 * found.
 */
package com.calledex.tenderee.cert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.common.widget.RecordFilterView;
import com.calledex.tenderee.common.widget.SearchView;
import com.calledex.tenderee.common.widget.tablayout.TabLayout;

/**
 * 机构使用记录页面
 */
public final class OrgRecordBinding {
    /**
     * rootView and drawerLayout refer to the same object, because bind casts the root view to
     * DrawerLayout for both.
     */
    private final DrawerLayout rootView;

    public final DrawerLayout drawerLayout;

    public final RecordFilterView recordFilterView;

    public final SearchView searchView;

    public final FrameLayout subFragment;

    public final TabLayout tabLayout;

    private OrgRecordBinding(DrawerLayout rootView, FrameLayout subFragment,
            TabLayout tabLayout, DrawerLayout drawerLayout,
            RecordFilterView recordFilterView, SearchView searchView) {
        this.rootView = rootView;
        this.subFragment = subFragment;
        this.tabLayout = tabLayout;
        this.drawerLayout = drawerLayout;
        this.recordFilterView = recordFilterView;
        this.searchView = searchView;
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    public static OrgRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrgRecordBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the inflater return the layout root itself; addView
        // then attaches it only on request, so the returned binding always wraps the layout root.
        View root = inflater.inflate(R.layout.cert_activity_org_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrgRecordBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.mSubFragment;
            FrameLayout subFragment = (FrameLayout) rootView.findViewById(id);
            if (subFragment == null) {
                break missingId;
            }

            id = R.id.mTabLayout;
            TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // drawerLayout is not looked up by id; it is the root itself, so no null check is
            // needed, but the cast throws ClassCastException if the layout root is not a
            // DrawerLayout.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.rfv_filter;
            RecordFilterView recordFilterView = (RecordFilterView) rootView.findViewById(id);
            if (recordFilterView == null) {
                break missingId;
            }

            id = R.id.sv_search;
            SearchView searchView = (SearchView) rootView.findViewById(id);
            if (searchView == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which differs from the field
            // declaration order; keep the two aligned when adding a view.
            return new OrgRecordBinding((DrawerLayout) rootView, subFragment, tabLayout, drawerLayout,
                    recordFilterView, searchView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
