/*
 * Shows app categories as rows, each with a title and a nested four-column grid of apps drawn by
 * HomeAppAdapter. A tap on any app in any row is passed to one shared AppClickListener, which the
 * host sets through setOnAppClickListener.
 */
package com.calledex.tenderee.service.mvp.view.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.contract.PublicServiceAppListBean;
import com.calledex.tenderee.service.R;
import com.calledex.tenderee.service.bean.AppCenterBean;

/**
 * The single click listener for all rows is kept here and read when a tap happens, so setting it
 * after binding still takes effect.
 */
public class AppCenterListAdapter extends BaseQuickAdapter<AppCenterBean, BaseViewHolder> {

    private AppClickListener clickListener;

    public interface AppClickListener {
        void onAppClick(PublicServiceAppListBean app);
    }

    public AppCenterListAdapter() {
        super(R.layout.public_item_app_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppCenterBean bean) {
        helper.setText(R.id.tv_title, bean.getClassifyName());
        RecyclerView rvApps = helper.getView(R.id.rv_app_list);
        // Each bind builds a new inner adapter and layout manager, so a recycled row never keeps
        // the previous category's apps or click handler.
        BaseQuickAdapter<PublicServiceAppListBean, BaseViewHolder> adapter = new HomeAppAdapter();
        rvApps.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvApps.setAdapter(adapter);
        adapter.setNewData(bean.getConfigVoList());
        // The app is looked up in the bound category's own list by position; for example, a tap on
        // the third grid cell reports getConfigVoList().get(2).
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (clickListener != null) {
                clickListener.onAppClick(bean.getConfigVoList().get(position));
            }
        });
    }

    public void setOnAppClickListener(AppClickListener listener) {
        this.clickListener = listener;
    }
}
