/*
 * Shows the result of a successful recharge: the amount from the route, and a confirm button whose
 * label and action depend on from. With from 1 the button opens the main screen, with 3 it opens
 * the wait-task screen for orgId, and with any other value it closes this screen. from 2 also
 * changes the button's label. Tapping the success area closes the screen too.
 */
package com.calledex.tenderee.payment.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.payment.binding.PayActivitySuccessBinding;

@Route(path = "/pay/PaySuccessActivity")
public class PaySuccessActivity extends BaseLoadingActivity {

    PayActivitySuccessBinding binding;
    @Autowired
    String amount;
    @Autowired
    int from;
    @Autowired
    int customerType;
    @Autowired
    String orgId;
    @Autowired
    String orgName;
    @Autowired
    CertListBean certBean;

    @Override
    protected View getContentView() {
        binding = PayActivitySuccessBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "充值结果";
    }

    @Override
    public void initListener() {
        // Fills the route fields that initView and the confirm click handler read.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initEvent() {
            binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (from == 1) {
                        ARouter.getInstance().build("/main/MainActivity").navigation();
                    } else if (from== 3) {
                        ARouter.getInstance().build("/org/WaitTaskActivity")
                                .withString("orgId",orgId).navigation();
                    } else{
                        finish();
                    }
                }
            });
        binding.llPaySuccess.setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Nothing is fetched over the network here, so the loading state ends at once.
        onDataLoaded();
        // amount is inserted as given; if the extra was missing it stays null and String.format
        // prints it as null.
        binding.tvMessage.setText(String.format("您已成功充值%s元！",amount));
        if (from ==2 ) {
            binding.btnConfirm.setText("立即办理证书");
        } else {
            binding.btnConfirm.setText("支付成功");
        }
    }
}
