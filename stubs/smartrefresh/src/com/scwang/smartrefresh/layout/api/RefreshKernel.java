// Stand-in for library SmartRefreshLayout 1.x, written from the callers.
package com.scwang.smartrefresh.layout.api;

/**
 * Handed to a header in onInitialized; gives the header its refresh layout.
 */
public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
