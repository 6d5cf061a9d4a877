/*
 * Extends LoadingView with callbacks for a network error message, loaded data and an empty result.
 */
package com.calledex.tenderee.common.view;

public interface ContentView extends LoadingView {

    void showNetworkError(String errorMsg);

    void onDataLoaded();

    void showEmptyView();
}
