/*
 * Shows an advert picture from an AdvertisingBean in a dialog that a tap outside cannot close. A
 * click closes it and then, depending on the bean's page-skipping code, does nothing, opens the
 * bean's link through the PublicWebActivity route, or passes the link to IPublicService. The
 * constructor injects publicService through ARouter before it loads the picture.
 */
package com.calledex.tenderee.common.dialog;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.bean.AdvertisingBean;
import com.calledex.tenderee.common.binding.DialogAdvertisingBinding;
import com.calledex.tenderee.common.dialog.base.BaseDialog;
import com.calledex.tenderee.common.services.IPublicService;
import com.calledex.tenderee.common.util.GlideImageHelper;

public class AdvertisingDialog extends BaseDialog implements View.OnClickListener {
    private AdvertisingBean mBean;
    private Context mContext;
    @Autowired
    IPublicService publicService;
    /**
     * Has no initializer, so a value assigned in getDialogView while super(context) runs is not
     * reset afterwards; adding an explicit = null here would wipe that value.
     */
    private DialogAdvertisingBinding binding;

    public AdvertisingDialog(Context context, AdvertisingBean bean) {
        super(context);
        ARouter.getInstance().inject(this);
        mContext = context;
        mBean = bean;
        // binding.image is used right after super(context), so getDialogView must already have set
        // binding by this point. A null bean throws NullPointerException here.
        GlideImageHelper.loadRoundedImage(mContext, bean.getPictureUrl(), R.drawable.white_bg, binding.image);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected View getDialogView() {
        binding = DialogAdvertisingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initDialog() {
        binding.image.setOnClickListener(this);
        binding.closeImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        // Only a view with id R.id.img enters the switch; any other clicked view only dismisses
        // the dialog.
        if (view.getId() == R.id.img) {
            // "01" opens the link in a web page, "02" hands it to the public service
            switch (mBean.getPageSkipping()) {
                // A null page-skipping value makes the String switch throw NullPointerException. A
                // code not listed here does nothing, just like "00".
                case "00":
                    break;
                case "01":
                    ARouter.getInstance()
                            .build("/public/PublicWebActivity")
                            .withString("url", mBean.getPageLink())
                            .withString("title", mBean.getTitle())
                            .navigation();
                    break;
                case "02":
                    publicService.openFile(mContext, mBean.getPageLink(), mBean.getOrg_id(), mBean.getPlatform_code());
                    break;
            }
        }
    }
}
