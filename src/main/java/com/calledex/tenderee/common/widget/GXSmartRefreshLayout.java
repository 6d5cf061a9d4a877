/*
 * Extends SmartRefreshLayout so that every instance, including those inflated from XML, installs a
 * GXRefreshHeader as its refresh header.
 */
package com.calledex.tenderee.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 自定义的 GXSmartRefreshLayout 的实现
 */
public class GXSmartRefreshLayout extends SmartRefreshLayout {
    public GXSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GXRefreshHeader gxRefreshHeader = new GXRefreshHeader(context);
        setRefreshHeader(gxRefreshHeader);
    }
}
