/*
 * Shows a security-password entry dialog, but only when the user already has a PIN; otherwise it
 * shows an alert that leads to the password setup screen. The constructor injects userService, and
 * show() depends on it. getDialogView creates the binding that initDialog and the other methods
 * use. When the code view reports that input is complete, the typed content goes to the subclass's
 * passwordInput on the main thread after 100 ms. Dismissing the dialog calls the dialogDismiss
 * hook.
 */
package com.calledex.tenderee.common.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.binding.DialogPasswordBinding;
import com.calledex.tenderee.common.dialog.base.BaseDialog;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.widget.SecurityCodeView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/*
* 安全密码 弹窗
* */
public abstract class PasswordDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Set by the ARouter injection in the constructor; show() dereferences it without a null
     * check.
     */
    @Autowired
    IUserService userService;

    DialogPasswordBinding binding;

    public PasswordDialog(Context context) {
        super(context);
        // Must run here so that userService exists before any caller reaches show().
        ARouter.getInstance().inject(this);
    }

    @Override
    protected View getDialogView() {
        // Every later use of binding depends on this assignment having run first.
        binding = DialogPasswordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    protected void initDialog() {

        // 延时弹出键盘
        binding.securityCodeView.postDelayed(
                () -> showSoftInputFromWindow(binding.securityCodeView.getEditText())
                , 200);

        //监听安全密码的输入
        binding.securityCodeView.setInputCompleteListener(new SecurityCodeView.InputListener() {

            @SuppressLint("CheckResult")
            @Override
            public void onInputComplete() {
                // Waits 100 ms on a background timer, then switches to the main thread. The code
                // view's content is read only when the timer fires, not at the moment input
                // completes.
                Observable.timer(100, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()) //观察线程
                        .subscribe(aLong -> {
                            //确定操作
                            passwordInput(binding.securityCodeView.getEditContent());
                        });
            }

            @Override
            public void onInputStateChanged(boolean isInputCompleted) {

            }
        });

        // Touching outside does not close the dialog; only the cancel image or a back-press path
        // does.
        setCanceledOnTouchOutside(false);

        //关闭监听
        setOnDismissListener(dialog -> dialogDismiss());

        // Both listeners go to onClick, which picks the action by view id.
        binding.cancelImage.setOnClickListener(this);

        binding.forgetPasswordText.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {

        int i = v.getId();
        // These ids must match the cancelImage and forgetPasswordText views in the layout, or
        // clicks do nothing.
        if (i == R.id.img_cancel) {
            //点击取消按钮
            dismiss();
            // The dismiss listener set in initDialog also calls dialogDismiss, so on cancel it is
            // reached both there and here.
            dialogDismiss();

        } else if (i == R.id.tv_forgetPassword) {
            //点击忘记密码

            ARouter.getInstance().build("/cert/CertPasswordActivity").navigation();

        }
    }

    @Override
    public void show() {

        // Only the exact string "01" counts as having a PIN. Any other value, including null,
        // leads to showTips.
        if ("01".equals(userService.getUserInfo().getIsHavePinCode())) {
            //添加安全密码没
            super.show();
        } else {
            showTips();
        }
    }

    /*
    * 用户密码 输入完成
    * */
    public abstract void passwordInput(String payPwd);

    /*
    * 监听弹窗被关闭
    * */
    public void dialogDismiss() {

    }

    /*
    * 提示添加 安全密码
    * */
    private void showTips() {

        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(getContext());
        builder.setTitle("您未设置证书密码");
        builder.setMessage("未设置证书密码将无法使用证书功能");
        builder.setPositiveButton("马上设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Goes to the same route as the forget-password link.
                ARouter.getInstance().build("/cert/CertPasswordActivity").navigation();
            }
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            // Closes this dialog, which was never shown on this path, so that the dismiss hook
            // still runs.
            dismiss();
            dialogDismiss();
        });
        builder.show();

    }


    private void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Keeps the soft keyboard visible for this window once the edit text has focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /*
    * 隐藏 忘记密码按钮
    * */
    public void HintForgetPasswordButtonView() {
        // INVISIBLE hides the link but keeps its layout space, unlike GONE.
        binding.forgetPasswordText.setVisibility(View.INVISIBLE);
    }
}
