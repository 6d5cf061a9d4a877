/*
 * Gives typed access to the views of the seal_activity_license_logging layout, whose root is a
 * DrawerLayout. Both inflate methods inflate that layout and pass its root to bind, which can also
 * be called on a root inflated elsewhere. bind looks up the required child ids in a fixed order.
 * It either builds the binding through the private constructor or throws NullPointerException
 * naming the first id it could not find, so no field of a returned binding is null.
 */
package com.calledex.tenderee.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.common.widget.MediumBoldTextView;
import com.calledex.tenderee.common.widget.RecordFilterView;
import com.calledex.tenderee.common.widget.tablayout.TabLayout;
import com.calledex.tenderee.seal.R;

public final class LicenseLoggingBinding {
    /**
     * The root passed to bind, kept private and returned by getRootView; since bind casts it to
     * DrawerLayout, it is the same object as the public drawer field.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final ImageView imgSeal;

    @NonNull
    public final ImageView invalid;

    @NonNull
    public final FrameLayout subFragment;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final GXTitleBar titleBar;

    @NonNull
    public final MediumBoldTextView orgName;

    @NonNull
    public final RecordFilterView rfvFilter;

    /**
     * Never looked up by id: bind assigns the root itself here, so this view cannot trigger the
     * missing-view error.
     */
    @NonNull
    public final DrawerLayout drawer;

    @NonNull
    public final LinearLayout search;

    @NonNull
    public final TextView tvSearch;

    private LicenseLoggingBinding(@NonNull DrawerLayout rootView, @NonNull Button cancel,
        @NonNull ImageView imgSeal, @NonNull ImageView invalid, @NonNull FrameLayout subFragment,
        @NonNull TabLayout tabLayout, @NonNull GXTitleBar titleBar,
        @NonNull MediumBoldTextView orgName, @NonNull RecordFilterView rfvFilter,
        @NonNull DrawerLayout drawer, @NonNull LinearLayout search, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.imgSeal = imgSeal;
        this.invalid = invalid;
        this.subFragment = subFragment;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.orgName = orgName;
        this.rfvFilter = rfvFilter;
        this.drawer = drawer;
        this.search = search;
        this.tvSearch = tvSearch;
    }

    @NonNull
    public DrawerLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LicenseLoggingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout parameters from a container and is
        // left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching is done with
     * parent.addView below.
     */
    @NonNull
    public static LicenseLoggingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, since with attachment it would return the parent;
        // this way bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.seal_activity_license_logging, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LicenseLoggingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the view that failed:
        // if imgSeal is absent, cancel has already been found and the message names imgSeal.
        missingId: {
            id = R.id.cancel;
            Button cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.imgSeal;
            ImageView imgSeal = rootView.findViewById(id);
            if (imgSeal == null) {
                break missingId;
            }

            id = R.id.invalid;
            ImageView invalid = rootView.findViewById(id);
            if (invalid == null) {
                break missingId;
            }

            id = R.id.mSubFragment;
            FrameLayout subFragment = rootView.findViewById(id);
            if (subFragment == null) {
                break missingId;
            }

            id = R.id.mTabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.mTitleBar;
            GXTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.orgName;
            MediumBoldTextView orgName = rootView.findViewById(id);
            if (orgName == null) {
                break missingId;
            }

            id = R.id.rfv_filter;
            RecordFilterView rfvFilter = rootView.findViewById(id);
            if (rfvFilter == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a DrawerLayout; no null
            // check is needed because rootView itself is non-null.
            DrawerLayout drawer = (DrawerLayout) rootView;

            id = R.id.search;
            LinearLayout search = rootView.findViewById(id);
            if (search == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            // Reached only after all ten lookups return non-null views.
            return new LicenseLoggingBinding((DrawerLayout) rootView, cancel, imgSeal, invalid,
                subFragment, tabLayout, titleBar, orgName, rfvFilter, drawer, search, tvSearch);
        }
        // getResourceName gives the full package:type/entry name of the failing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
