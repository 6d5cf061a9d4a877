/*
 * Lists services that hold an authorization: name, a "有效期：" line filled from the update time, and
 * a logo with a placeholder. Tapping a row routes through ARouter to the service detail screen and
 * passes the whole bean under "serviceData".
 */
package com.calledex.tenderee.service.mvp.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.service.R;
import com.calledex.tenderee.service.bean.ServiceListBean;

public class ServiceAuthGrantAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolder> {

    public ServiceAuthGrantAdapter() {
        super(R.layout.item_service_authorization);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceListBean bean) {
        ((TextView) helper.getView(R.id.tv_service_name)).setText(bean.getServiceName());
        ((TextView) helper.getView(R.id.tv_auth_time)).setText(String.format("有效期：%s", bean.getUpdateTime()));
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        GlideImageHelper.loadImageWithPlaceholder(mContext, bean.getServiceIconUrl(),
                R.mipmap.public_icon_app_place_holder, ivLogo);
        // The bean travels as a Serializable extra, so the detail screen receives a copy, not this
        // list item.
        helper.itemView.setOnClickListener(v -> ARouter.getInstance().build("/public/ServiceDetailActivity")
                .withSerializable("serviceData", bean).navigation());
    }
}
