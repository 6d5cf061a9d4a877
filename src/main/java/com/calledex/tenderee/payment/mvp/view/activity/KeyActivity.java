/*
 * Lets the user redeem an activation code. activate() normalizes the typed code and has the
 * presenter look it up. showKey then sends unit or all-account codes to the org selection screen
 * and sends the rest straight to a KeyDialog. A CertOrgIdEvent sets orgId and opens the same
 * KeyDialog, whose confirm calls submitKey. hideLoading and error show the result dialog.
 */
package com.calledex.tenderee.payment.mvp.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.base.BaseApplication;
import com.calledex.tenderee.common.bean.KeyBean;
import com.calledex.tenderee.common.bean.event.ActivationEvent;
import com.calledex.tenderee.common.bean.event.CertOrgIdEvent;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.dialog.KeyDialog;
import com.calledex.tenderee.common.dialog.SYDialog;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.FormUtils;
import com.calledex.tenderee.payment.R;
import com.calledex.tenderee.payment.binding.PayKeyBinding;
import com.calledex.tenderee.payment.contract.KeyView;
import com.calledex.tenderee.payment.mvp.model.KeyModel;
import com.calledex.tenderee.payment.mvp.presenter.KeyPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/pay/KeyActivity")
public class KeyActivity extends BaseMvpActivity<KeyPresenter> implements KeyView {
    PayKeyBinding binding;
    @Autowired
    IUserService userService;
    @Autowired
    String orgId;
    /**
     * Normalized code from activate(), reused by submitKey and sent to org selection as "code".
     */
    private String activationCode;
    /**
     * Set in showKey; showKeyDialog dereferences it, so showKeyDialog must run after showKey.
     */
    private KeyBean keyBean;

    /**
     * A paste is offered only when the first clip item has text of exactly 16 characters; a
     * missing service, an empty clip or any other length returns silently.
     */
    private void readClipboard() {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) return;

        ClipData clipData = manager.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() <= 0) return;

        ClipData.Item item = clipData.getItemAt(0);
        if (item == null || item.getText() == null) return;

        String text = item.getText().toString();
        if (TextUtils.isEmpty(text) || text.length() != 16) return;

        showPasteConfirm(text);
    }

    /**
     * Static and bound to the application context rather than this activity; it re-sets the
     * primary clip, then sets null text, and ignores any exception.
     */
    public static void clearClipboard() {
        ClipboardManager manager = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (null != manager) {
            try {
                manager.setPrimaryClip(manager.getPrimaryClip());
                manager.setText(null);
            } catch (Exception e) {
            }
        }
    }

    /**
     * A focus that is not an EditText, including null, returns false, so the keyboard hides only
     * while an EditText has focus. Bounds are strict: with left 100 and width 200, x 150 is inside
     * but x 100 counts as outside.
     */
    private boolean isTouchOutsideEditText(View view, MotionEvent event) {
        if (!(view instanceof EditText)) return false;
        int[] location = {0, 0};
        view.getLocationInWindow(location);
        int left = location[0], top = location[1];
        int bottom = top + view.getHeight(), right = left + view.getWidth();
        if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
            return false;
        }
        return true;
    }

    private void showPasteConfirm(String text) {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("粘贴激活码：" + text);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Upper-cases the text as activate() does, then clears the clipboard so the next
                // onResume does not offer the same code.
                binding.editKey.setText(text.toUpperCase());
                clearClipboard();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Confirm passes keyBean, isForAll and activationCode to org selection; cancel only closes the
     * dialog.
     */
    private void showSelectOrgDialog(String msg, boolean isForAll) {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle(msg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("keyBean", keyBean);
                ARouter.getInstance().build("/org/SelectOrgListActivity")
                        .with(bundle)
                        .withBoolean("isForAll", isForAll)
                        .withString("code", activationCode)
                        .navigation();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Back and outside taps cannot close it, so the examine button is the only exit; on success
     * that button also finishes the activity. The dialog is 80% of the screen width.
     */
    private void showResultDialog(String content, boolean isSuccess) {
        SYDialog.Builder builder = new SYDialog.Builder(context);
        builder.setAnimStyle(R.style.AnimUp);
        builder.setDialogView(R.layout.dialog_apply_cert);
        builder.setBuildChildListener((idialog, v, resId) -> {
            TextView tvTitle = v.findViewById(R.id.title);
            ImageView img = v.findViewById(R.id.img);
            img.setImageResource(isSuccess ? R.mipmap.icon_success : R.mipmap.icon_fail_orange);
            tvTitle.setText(content);
            tvTitle.getPaint().setFakeBoldText(true);
            v.findViewById(R.id.examine).setOnClickListener(v1 -> {
                idialog.dismiss();
                if (isSuccess) finish();
            });
        });
        builder.setCancelable(false);
        builder.setCancelableOutSide(false);
        builder.setGravity(Gravity.CENTER);
        float percentage = Float.parseFloat("0.8");
        builder.setScreenWidthP(percentage);
        builder.show();
    }

    @Override
    public void hideLoading() {
        // Used as the success signal: it opens the success result dialog.
        showResultDialog("激活成功", true);
    }

    @Override
    public void showKey(KeyBean bean) {
        this.keyBean = bean;
        if (bean.isUnit()) {
            showSelectOrgDialog("该激活码为单位账户激活码 \n请选择您要激活的单位", false);
        } else if (bean.isForAll()) {
            showSelectOrgDialog("该激活码为通用账户激活码 \n请选择您要激活的账户", true);
        } else {
            showKeyDialog();
        }
    }

    /**
     * Confirm submits the current activationCode, the bean's payAccountType and orgId; the dialog
     * shows the account type, amount, real name and activation deadline.
     */
    public void showKeyDialog() {
        KeyDialog dialog = new KeyDialog(this) {
            @Override
            public void viewAffirm() {
                super.viewAffirm();
                presenter.submitKey(activationCode, keyBean.payAccountType, orgId);
            }
        };
        dialog.initDialogContent(keyBean.accountTypeDesc, keyBean.amount + "", "", userService.getUserInfo().getRealName(), keyBean.activationDeadline);
        dialog.show();
    }

    public void activate(View view) {
        if (!FormUtils.checkNotEmpty(context, binding.editKey)) return;
        // Upper-cases, trims, then strips spaces: " ab12 cd34 " becomes "AB12CD34". Only space
        // characters are removed, not tabs.
        activationCode = binding.editKey.getText().toString().toUpperCase().trim().replaceAll(" ", "");
        showProgress();
        presenter.loadKey(activationCode);
    }

    @Override
    public boolean isEventBusEnabled() {
        // Opts into EventBus handling, which onEvent and setData rely on; onDestroy unregisters.
        return true;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and every event still goes on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void error(String e) {
        showResultDialog(e, false);
    }

    @Override
    public void initData() {
        // Injection also runs in initView; each run re-reads orgId from the intent extras when
        // they exist.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        binding.titleBar.getRightTextView().setText("激活记录");
        binding.titleBar.setRightViewClick(view -> openActivity(ActivationRecordActivity.class));
    }

    @Override
    public void initListener() {
        // loadKey and submitKey go through this presenter, so activate() needs it.
        presenter = new KeyPresenter(new KeyModel(), this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivationEvent event) {
        binding.editKey.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a 16-character clip is offered again until it is cleared.
        readClipboard();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(CertOrgIdEvent event) {
        OrgDetailsBean orgBean = event.orgBean;
        orgId = orgBean.orgId;
        String orgName = orgBean.orgName;

        showKeyDialog();
    }

    @Override
    protected View getContentView() {
        binding = PayKeyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
