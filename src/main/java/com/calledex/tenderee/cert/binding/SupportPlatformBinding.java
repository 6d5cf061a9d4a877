/*
 * Binds the cert_activity_support_platform layout to typed fields for its header and footer
 * containers, two image views, a cert info container, a LoadingRecyclerView, a button and two text
 * views. The inflate overloads build the layout, attach it to the parent only on request and
 * delegate to bind. bind looks up each child by id in declaration order, stopping at the first
 * null and throwing a NullPointerException that names that id's resource; only when all nine
 * lookups succeed is the instance built. The root view must be a LinearLayout.
 */
package com.calledex.tenderee.cert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;

/**
 * 支持平台页面
 */
public final class SupportPlatformBinding {
    private final LinearLayout rootView;

    public final LinearLayout dynamicFooterView;

    public final LinearLayout dynamicHeaderView;

    public final ImageView ivCertLogo;

    public final ImageView ivCertType;

    public final LinearLayout llCertInfo;

    public final LoadingRecyclerView recyclerView;

    /**
     * Holds the same LinearLayout as rootView, since bind passes the cast root for both.
     */
    public final LinearLayout rootContainer;

    public final Button topBtn;

    public final TextView tvCertExpiryDate;

    public final TextView tvCertName;

    private SupportPlatformBinding(LinearLayout rootView,
            LinearLayout dynamicFooterView, LinearLayout dynamicHeaderView,
            ImageView ivCertLogo, ImageView ivCertType,
            LinearLayout llCertInfo, LoadingRecyclerView recyclerView,
            LinearLayout rootContainer, Button topBtn,
            TextView tvCertExpiryDate, TextView tvCertName) {
        this.rootView = rootView;
        this.dynamicFooterView = dynamicFooterView;
        this.dynamicHeaderView = dynamicHeaderView;
        this.ivCertLogo = ivCertLogo;
        this.ivCertType = ivCertType;
        this.llCertInfo = llCertInfo;
        this.recyclerView = recyclerView;
        this.rootContainer = rootContainer;
        this.topBtn = topBtn;
        this.tvCertExpiryDate = tvCertExpiryDate;
        this.tvCertName = tvCertName;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the returned root is detached and the caller must add it to a view
     * hierarchy.
     */
    public static SupportPlatformBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SupportPlatformBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that it returns the layout root rather than the
        // parent; when attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.cert_activity_support_platform, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SupportPlatformBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.dynamic_footer_view;
            LinearLayout dynamicFooterView = (LinearLayout) rootView.findViewById(id);
            if (dynamicFooterView == null) {
                break missingId;
            }

            id = R.id.dynamic_header_view;
            LinearLayout dynamicHeaderView = (LinearLayout) rootView.findViewById(id);
            if (dynamicHeaderView == null) {
                break missingId;
            }

            id = R.id.iv_cert_logo;
            ImageView ivCertLogo = (ImageView) rootView.findViewById(id);
            if (ivCertLogo == null) {
                break missingId;
            }

            id = R.id.iv_cert_type;
            ImageView ivCertType = (ImageView) rootView.findViewById(id);
            if (ivCertType == null) {
                break missingId;
            }

            id = R.id.ll_cert_info;
            LinearLayout llCertInfo = (LinearLayout) rootView.findViewById(id);
            if (llCertInfo == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            LoadingRecyclerView recyclerView = (LoadingRecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // rootContainer is the root itself rather than a child found by id, so no null check
            // is made; the cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.top_btn;
            Button topBtn = (Button) rootView.findViewById(id);
            if (topBtn == null) {
                break missingId;
            }

            id = R.id.tv_cert_expiry_date;
            TextView tvCertExpiryDate = (TextView) rootView.findViewById(id);
            if (tvCertExpiryDate == null) {
                break missingId;
            }

            id = R.id.tv_cert_name;
            TextView tvCertName = (TextView) rootView.findViewById(id);
            if (tvCertName == null) {
                break missingId;
            }

            // The same cast root fills both the first and the eighth constructor parameter.
            // Argument order must match the constructor exactly, because several parameters share
            // a type and a swap would still compile.
            return new SupportPlatformBinding(rootContainer, dynamicFooterView,
                    dynamicHeaderView, ivCertLogo, ivCertType, llCertInfo, recyclerView,
                    rootContainer, topBtn, tvCertExpiryDate, tvCertName);
        }
        // id still holds the value set just before the failed lookup, so the message names exactly
        // that view, for example the resource name for iv_cert_type when that image view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
