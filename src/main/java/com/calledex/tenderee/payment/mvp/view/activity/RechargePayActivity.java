/*
 * Drives an account top-up screen: it shows selectable amounts and payment modes loaded by the
 * presenter, creates an order on commit, then pays through Alipay or WeChat. Route extras are
 * injected before the presenter is built, and customerType decides whether the organisation
 * account or the default personal account is loaded. A payment outcome can arrive by three paths:
 * the Alipay callback, a WeChat result event, or a server status query. Each success path ends in
 * onPaySuccess, which passes the same extras on to the success page and closes this screen.
 */
package com.calledex.tenderee.payment.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.tenderee.common.bean.event.WxPayResultEvent;
import com.calledex.tenderee.common.config.app.Config;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.event.EventFactory;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.util.WeChatManager;
import com.calledex.tenderee.payment.alipay.AlipayHelper;
import com.calledex.tenderee.payment.binding.PayRechargeBinding;
import com.calledex.tenderee.payment.bean.AccountInfoBean;
import com.calledex.tenderee.payment.bean.ManageAmountBean;
import com.calledex.tenderee.payment.bean.OrderInfoBean;
import com.calledex.tenderee.payment.bean.PayMethodListBean;
import com.calledex.tenderee.payment.bean.PayModeBean;
import com.calledex.tenderee.payment.bean.PayStatusBean;
import com.calledex.tenderee.payment.contract.PaymentView;
import com.calledex.tenderee.payment.mvp.model.RechargePayModel;
import com.calledex.tenderee.payment.mvp.presenter.RechargePayPresenter;
import com.calledex.tenderee.payment.mvp.view.adapter.PayMethodListAdapter;
import com.calledex.tenderee.payment.mvp.view.adapter.PayModelAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/pay/RechargePayActivity")
public class RechargePayActivity extends BaseLoadingActivity<RechargePayPresenter> implements PaymentView {

    @Autowired
    String orgId; // 单位ID

    @Autowired
    String orgName; // 单位名称

    /**
     * The value 1 maps to customer type code "01" in order and fee requests, and any other value
     * maps to "00". The value 2 also selects the organisation layout and account.
     */
    @Autowired
    int customerType;

    @Autowired
    int from;

    /**
     * Arrives as the "bean" extra. When it is non-null, the screen shows the certificate fee
     * notice and requests the management amount.
     */
    @Autowired
    CertListBean certBean;
    PayRechargeBinding binding;
    PayMethodListAdapter payMethodAdapter;
    PayModelAdapter payModeAdapter;
    /**
     * The single selected amount, shared by the grid click handler, the commit button and
     * onPaySuccess. It stays null until a non-empty list arrives.
     */
    PayMethodListBean selectedPayMethod;

    @Override
    protected View getContentView() {
        binding = PayRechargeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "账户充值";
    }

    @Override
    public void initData() {
        // Both lists load independently, and their results come back through showPayMethods and
        // showPayModes.
        presenter.loadPayMethods();
        presenter.loadPayModes();
    }

    @Override
    public void initView() {
        binding.rvPayMethod.setLayoutManager(new GridLayoutManager(context, 3));
        payMethodAdapter = new PayMethodListAdapter();
        binding.rvPayMethod.setAdapter(payMethodAdapter);

        binding.rvPayType.setLayoutManager(new LinearLayoutManager(context));
        payModeAdapter = new PayModelAdapter();
        binding.rvPayType.setAdapter(payModeAdapter);

        if (certBean != null) {
            binding.llNotice.setVisibility(View.VISIBLE);
            // This first notice is built from the bean's frozen balance; showManageAmount later
            // replaces it with the server's tips.
            binding.tvNoticeContent.setText("充值成功后，您即可办理证书，充值金额中含" + certBean.getFrozenBalance() + "元证书管理费，办理后一年内使用次数低于10次将扣…");
            queryManageAmount();
        }

        // The value 2 loads the organisation's account by orgId, and every other value loads the
        // default personal account. Both results land in showAccountInfo.
        if (customerType == 2) {
            binding.llOrgInfo.setVisibility(View.VISIBLE);
            binding.tvOrgName.setText(orgName);
            binding.tvTopupNotice.setText("单位账户余额用于单位数字证书签章服务");
            presenter.loadAccountInfo(orgId);
        } else {
            binding.tvTopupNotice.setText("个人账户余额用于个人数字证书签字服务");
            presenter.loadDefaultAccount();
        }
    }

    // 查询证书管理费提示
    private void queryManageAmount() {
        if (customerType == 1) {
            // A null CA org type is sent as an empty string, so the second argument is never null.
            presenter.loadManageAmount("01", certBean.getCaOrgType() != null ? certBean.getCaOrgType() : "");
        } else {
            presenter.loadManageAmount("00", certBean.getCaOrgType() != null ? certBean.getCaOrgType() : "");
        }
    }

    @Override
    public void initListener() {
        // Fills the @Autowired fields from the intent. initView reads certBean, customerType,
        // orgId and orgName, so injection has to have happened by then.
        ARouter.getInstance().inject(this);
        presenter = new RechargePayPresenter(new RechargePayModel(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(WxPayResultEvent event) {
        // WeChat results come through EventBus on the main thread. Code -2 is shown as a
        // cancellation, and any other failure as a generic error.
        if (event.isSuccess) {
            onPaySuccess();
        } else {
            if (event.mWxCode == -2) {
                showWarning("已取消支付");
            } else {
                showWarning("支付失败");
            }
        }
    }

    @Override
    public void initEvent() {
        payMethodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the previous flag before setting the new one so only one amount is
                // marked, then redraws the whole grid because two rows changed.
                if (selectedPayMethod != null) {
                    selectedPayMethod.setSelected(false);
                }
                selectedPayMethod = payMethodAdapter.getItem(position);
                selectedPayMethod.setSelected(true);
                payMethodAdapter.notifyDataSetChanged();
            }
        });

        payModeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                payModeAdapter.setSelectedPosition(position);
            }
        });

        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String custType;
                if (customerType == 1) {
                    custType = "01";
                } else {
                    custType = "00";
                }
                // If no amount is selected, which happens while the method list is empty, the tap
                // does nothing.
                if (selectedPayMethod == null) {
                    return;
                }
                String payType = payModeAdapter.getSelectedItem().getId();
                // The created order arrives in showOrderInfo, which picks the channel from the
                // currently selected mode.
                presenter.createOrder(orgId, payType, custType, selectedPayMethod.getPayAmount());
            }
        });

        binding.tvMoreRule.setOnClickListener(v -> openCalculationExample());

        binding.tvTopupAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ARouter.getInstance().build("/public/PublicWebActivity")
                        .withString("url", Config.getBaseUrl() + "zbapp/announcement/rechargeAgreement.html")
                        .withString("title", "充值协议")
                        .navigation();

            }
        });
    }

    @Override
    public void showPayStatus(PayStatusBean payStatusBean) {
        // Only status "01" counts as paid; any other status is shown as a failure.
        if ("01".equals(payStatusBean.getPaymentStatus())) {
            onPaySuccess();
        } else {
            showWarning("支付失败");
        }
    }

    @Override
    public void showPayMethods(List<PayMethodListBean> list) {
        payMethodAdapter.setNewData(list);
        // Preselects the first amount so commit works without a tap. The flag is set on the same
        // object the adapter was just given.
        if (list.size() > 0) {
            selectedPayMethod = list.get(0);
            selectedPayMethod.setSelected(true);
        }
    }

    @Override
    public void showAccountInfo(AccountInfoBean accountInfoBean) {
        binding.tvBalance.setText("当前可用额度：¥ " + accountInfoBean.getBalance());
    }

    @Override
    public void showPayModes(List<PayModeBean> list) {
        payModeAdapter.setNewData(list); // 设置充值方式种类
    }

    @Override
    public void showOrderInfo(OrderInfoBean orderInfoBean) {
        // Pay mode "01" goes to Alipay with both order numbers. Any other mode hands the order
        // number to WeChat, whose result returns through onPayResult.
        if ("01".equals(payModeAdapter.getSelectedItem().getPayMode())) {
            payByAlipay(orderInfoBean.getOrderNo(), orderInfoBean.getOutTradeNo());
        } else {
            WeChatManager.getInstance().pay(context, orderInfoBean.getOrderNo(), "YOUR_WECHAT_APP_ID");
        }
    }

    @Override
    public void showManageAmount(ManageAmountBean manageAmountBean) {
        binding.tvNoticeContent.setText(manageAmountBean.tips);
    }

    private void openCalculationExample() {
        ARouter.getInstance().build("/public/PublicWebActivity")
                .withString("url", Config.getBaseUrl() + "zbapp/announcement/rechargeNotice.html")
                .withString("title", "计算示例")
                .navigation();
    }

    private void onPaySuccess() {
        // 通知支付成功
        EventBus.getDefault().post(EventFactory.createEvent("event_pay_success", null));
        // Broadcasts success first, then forwards the amount, origin, customer type, organisation
        // and certificate bean to the success page. finish then removes the top-up screen from the
        // back stack.
        ARouter.getInstance()
                .build("/pay/PaySuccessActivity")
                .withString("amount", selectedPayMethod.getPayAmount())
                .withInt("from", from)
                .withInt("customerType", customerType)
                .withString("orgId", orgId)
                .withString("orgName", orgName)
                .withSerializable("bean", certBean)
                .navigation();
        finish();
    }

    /**
     * Starts Alipay for the order. outTradeNo is captured for the status query used when the
     * result is undetermined.
     */
    private void payByAlipay(String orderNo, String outTradeNo) {
        AlipayHelper.getInstance().pay2(this, orderNo, new AlipayHelper.PayCallback() {
            // An undetermined result is settled by asking the server, whose answer goes to
            // showPayStatus.
            @Override
            public void onProcessing() {
                // 支付结果未确定时查询订单支付状态
                presenter.queryPayStatus(outTradeNo);
            }

            @Override
            public void onCancel() {
                showWarning("已取消支付");
            }

            @Override
            public void onSuccess() {
                onPaySuccess();
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                showWarning("支付失败");
            }
        });
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
