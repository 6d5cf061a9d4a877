/*
 * Base class for list fragments that a host can search, clear and reload. It holds the name and
 * number filters, both starting as empty strings, and leaves the three actions to subclasses.
 */
package com.calledex.tenderee.cert.mvp.view.fragment;

import com.calledex.tenderee.common.mvp.presenter.BasePresenter;
import com.calledex.tenderee.common.mvp.view.LoadHelperFragment;

import java.io.Serializable;

public abstract class BaseRecordSearchFragment<P extends BasePresenter, T extends Serializable>
        extends LoadHelperFragment<P, T> {

    public String searchName = "";
    public String searchNo = "";

    public String getSearchNo() {
        return searchNo;
    }

    public String getSearchName() {
        return searchName;
    }

    public abstract void search(String searchKeyword);

    public abstract void clearSearch();

    public abstract void reload();
}
