/*
 * Lists the user's third-party account bindings and lets the user bind or unbind WeChat. initView
 * registers this screen with EventBus and sets up the adapter. initData loads the list through
 * ThirdBindPresenter, and showThirdBindList replaces the adapter data. Binding goes through WeChat
 * authorization: the outcome returns as a CodeMessage event, and a success code sends the
 * authorization code to the presenter. Unbinding asks for confirmation first, and onUnbindSuccess
 * reloads the list.
 */
package com.calledex.tenderee.user.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.util.ToastUtils;
import com.calledex.tenderee.common.util.WeChatManager;
import com.calledex.tenderee.common.util.ClickUtils;
import com.calledex.tenderee.common.util.NetworkUtils;
import com.calledex.tenderee.log.core.AppLogger;
import com.calledex.tenderee.user.R;
import com.calledex.tenderee.user.binding.ThirdBindBinding;
import com.calledex.tenderee.user.bean.ThirdBindListBean;
import com.calledex.tenderee.user.data.CodeMessage;
import com.calledex.tenderee.user.contract.ThirdBindView;
import com.calledex.tenderee.user.mvp.model.ThirdBindModel;
import com.calledex.tenderee.user.mvp.presenter.ThirdBindPresenter;
import com.calledex.tenderee.user.mvp.view.adapter.ThirdBindAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/user/ThirdBindActivity")
public class ThirdBindActivity extends BaseMvpActivity<ThirdBindPresenter> implements ThirdBindView {

    ThirdBindBinding binding;
    private ThirdBindAdapter bindAdapter;

    @Override
    protected View getContentView() {
        binding = ThirdBindBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public void onUnbindSuccess() {
        // Reloads the whole list instead of editing one row, so every row reflects fresh data.
        initData();
    }

    @Override
    public void showThirdBindList(List<ThirdBindListBean> list) {
        bindAdapter.setNewData(list);
    }

    /**
     * Runs on the main thread because it shows progress and warnings. Code 0 carries the
     * authorization code in getMessage(), which is bound with social type "02". Codes other than
     * 0, -4 and -2 match no case and give no feedback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWXCode(CodeMessage codeMessage) {
        switch (codeMessage.getCode()) {
            case 0: // 授权成功
                AppLogger.info("微信登录获取code成功");
                showProgress();
                presenter.bindThirdParty("02", codeMessage.getMessage());
                break;
            case -4: // 用户拒绝授权
                AppLogger.info("微信登录发送请求被拒绝");
                showWarning("拒绝授权");
                break;
            case -2: // 用户取消
                AppLogger.info("微信登录用户取消");
                showWarning("取消绑定");
                break;
        }
    }

    @Override
    public void initData() {
        showProgress();
        presenter.loadThirdBindList();
    }

    @Override
    public void initView() {
        // Guarded because EventBus throws when the same subscriber registers twice; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.titleBar.setTitleText("第三方帐号设置");
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        bindAdapter = new ThirdBindAdapter(new ArrayList<>());
        binding.recycler.setAdapter(bindAdapter);
    }

    @Override
    public void initListener() {
        presenter = new ThirdBindPresenter(new ThirdBindModel(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initEvent() {
        // Connectivity is checked before anything else. Only the tv_bind child of a row with
        // social type "02" acts. State "00" starts WeChat authorization, and
        // ClickUtils.isFastClick drops rapid repeat taps. Any other state asks for confirmation
        // before the presenter unbinds.
        bindAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.showSingleToast(context, "请检测网络");
                return;
            }
            if (view.getId() == R.id.tv_bind) {
                if ("02".equals(bindAdapter.getData().get(position).getSocialType())) {
                    if ("00".equals(bindAdapter.getData().get(position).getSocialState())) {
                        //点击跳微信
                        if (!ClickUtils.isFastClick()) {
                            WeChatManager.getInstance().login(this);
                        }
                    } else {
                        //解除绑定前确认
                        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
                        builder.setTitle("确定解除与微信的绑定吗？")
                                .setPositiveButton("确定", (dialog, which) -> {
                                    showProgress();
                                    presenter.unbindThirdParty("02");
                                })
                                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).show();
                    }
                }
            }
        });
    }
}
