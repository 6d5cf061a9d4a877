/*
 * Tells the user a small transfer has gone to the entered corporate account, lets them poll its
 * status, and routes them on by the result. ARouter fills the four org fields; initView builds the
 * hint with the masked account; the query button asks the presenter, which answers through
 * showStatus. Status 02 starts a 60-second lockout of the button, 04 leads to the verify screen,
 * and anything else returns to the authentication screen; onDestroy disposes the held countdown.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.dialog.GXHintDialog;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.binding.AuthenticationRemitBinding;
import com.calledex.tenderee.organization.bean.StatusBean;
import com.calledex.tenderee.organization.mvp.contract.OrgRemitStatusView;
import com.calledex.tenderee.organization.mvp.model.OrgAuthenticationRemitModel;
import com.calledex.tenderee.organization.mvp.presenter.OrgAuthenticationRemitPresenter;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 企业对公账户打款
 */
@Route(path = "/org/OrgAuthenticationRemitActivity")
public class OrgAuthenticationRemitActivity extends BaseLoadingActivity<OrgAuthenticationRemitPresenter> implements OrgRemitStatusView {

    @Autowired
    String orgCode;
    @Autowired
    String orgName;
    @Autowired
    String accountNumber;
    @Autowired
    String orgType;
    /**
     * Holds the running countdown so onDestroy can dispose it; null until the first status 02.
     */
    private io.reactivex.rxjava3.observers.DisposableObserver<Long> countDownDisposable;
    com.calledex.tenderee.organization.binding.AuthenticationRemitBinding binding;

    @Override
    public void initView() {
        onDataLoaded();

        // Both account placeholders take getMaskedAccountNumber, so only the last four characters
        // of the account appear; orgName fills the first placeholder.
        binding.hintText.setText(String.format("1、系统已向%s提交的银行账户（%s）发起一笔小金额转账。" +
                        "\n2、根据不同银行情况，转账时间可能需要30分钟 ～2个工作日。\n" +
                        "3、请及时查询银行账户（%s）到账情况，是否收到“天威诚信”或“网银在线（北京）科技有限公司”一笔2.00元以内转账。\n" +
                        "收到转账金额后，请在有效期内及时在APP端提交认证（如收到0.03元，则输入0.03）" +
                        "，验证通过即可完成对公企业打款认证。", orgName, getMaskedAccountNumber(), getMaskedAccountNumber()));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // initView formats its hint from orgName and accountNumber, so these must be injected
        // before it runs.
        ARouter.getInstance().inject(this);
        presenter = new OrgAuthenticationRemitPresenter(new OrgAuthenticationRemitModel(), this);
    }

    @Override
    public void initEvent() {
        binding.queryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessage("正在查询");
                // Only orgCode is sent; the result arrives in showStatus because the presenter was
                // given this activity as its view.
                presenter.loadRemitStatus(orgCode);
            }
        });
    }

    @Override
    public void showStatus(StatusBean bean) {
        Bundle bundle = new Bundle();
        String status = bean.status;
        // bean.status must be non-null, since a switch on a null String throws
        // NullPointerException.
        switch (status) {
            case "02":
                GXHintDialog.Builder builder = new GXHintDialog.Builder(context);
                builder.setTitle("打款申请中");
                builder.setMessage("对公转账打款正在申请中，请耐心等待。");
                builder.setPositiveButton("确定", null);
                builder.show();

                // The normal background and clicks come back only in the countdown's onComplete.
                binding.queryButton.setBackgroundResource(R.drawable.btn_blue_small_disenble);

                startCountDown();

                break;
            case "04":
                GXHintDialog.Builder builder1 = new GXHintDialog.Builder(context);
                builder1.setTitle("打款申请成功");
                builder1.setMessage("请联系您的对公银行账户管理员，查询到账金额。\n" +
                        "请关注：到账金额为0.01元～2.00元之间，打款方为：“天威诚信”或“网银在线（北京）科技有限公司”。\n" +
                        "根据不同银行到账情况，到账时间可能需要30分钟～2个工作日。如未查询到账，可稍后再进行查询");
                builder1.setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only orgCode goes to the verify screen; this screen then finishes so
                        // Back does not return to it.
                        ARouter.getInstance().build("/org/OrgAuthenticationVerifyActivity")
                                .withString("orgCode", orgCode)
                                .navigation();
                        finish();
                    }
                });
                builder1.show();
                break;
            case "01":
            case "03":
            default:
                // Statuses 01 and 03 fall through to default, so any unlisted code shows the
                // server message and, on confirm, reopens the authentication screen with orgCode,
                // orgName and orgType for the account to be entered again.
                GXAlertDialog.Builder builder2 = new GXAlertDialog.Builder(context);
                builder2.setTitle("提示");
                builder2.setMessage(bean.message);
                builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ARouter.getInstance().build("/org/OrgAuthenticationActivity")
                                .withString("orgCode", orgCode)
                                .withString("orgName", orgName)
                                .withString("orgType", orgType)
                                .navigation();
                        finish();
                    }
                });
                builder2.show();
                break;
        }
    }

    /**
     * Returns an empty string for null or empty input, the account unchanged at four characters or
     * fewer, else four asterisks plus the last four, e.g. 6222021234 gives ****1234.
     */
    private String getMaskedAccountNumber() {
        if (TextUtils.isEmpty(accountNumber)) {
            return "";
        }
        if (accountNumber.length() > 4) {
            return "****" + accountNumber.substring(accountNumber.length() - 4);
        }
        return accountNumber;
    }

    @Override
    protected View getContentView() {
        binding = AuthenticationRemitBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "企业对公账号打款";
    }

    //60秒倒计时，期间查询按钮不可点击
    private void startCountDown() {
        // Shows the remaining seconds on the button and, on completion, restores its background,
        // clickability and label; errors are ignored.
        io.reactivex.rxjava3.observers.DisposableObserver<Long> countDownObserver = new io.reactivex.rxjava3.observers.DisposableObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                binding.queryButton.setText("查询状态 (" + aLong + ")");
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
                binding.queryButton.setBackgroundResource(R.drawable.btn_blue_small);
                binding.queryButton.setClickable(true);

                binding.queryButton.setText("查询状态");
            }
        };
        // interval starts with no delay and take(61) keeps ticks 0 to 60, which map turns into 60
        // down to 0, so the label reads (60) at once and completes after about 60 seconds;
        // observeOn delivers these on the main thread for the view updates.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long t) throws Exception {
                        return 60L - t;
                    }
                })
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The button becomes unclickable as soon as the chain is subscribed,
                        // before the first tick.
                        binding.queryButton.setClickable(false);
                    }
                })
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(countDownObserver);
        // Only the latest countdown is kept; while one runs the button is unclickable, so a click
        // cannot start another.
        countDownDisposable = countDownObserver;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownDisposable != null) {
            // Disposing stops further ticks, so onNext and onComplete no longer touch the binding
            // after destruction.
            countDownDisposable.dispose();
        }
    }
}
