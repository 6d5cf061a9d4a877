/*
 * Base MVP activity that runs a fixed startup sequence and offers shared UI helpers. onCreate sets
 * context, registers with EventBus if enabled, sets the orientation and styles the status bar. It
 * then calls initListener, setupContentView, initView, initEvent and initData in that order, so
 * the views exist before initView runs. onDestroy unregisters from EventBus, cancels and drops the
 * presenter, and dismisses a loading dialog that is still showing. The helpers cover loading
 * dialogs, alert dialogs, toasts, the soft keyboard and starting activities.
 */
package com.calledex.tenderee.common.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.view.CancelListener;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.event.EventFactory;
import com.calledex.tenderee.common.mvp.view.base.BaseView;
import com.calledex.tenderee.common.util.StatusBarUtils;
import com.calledex.tenderee.common.util.ToastUtils;
import com.calledex.tenderee.common.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseMvpActivity<P extends CancelListener> extends AppCompatActivity implements BaseView, View
        .OnClickListener {
    public P presenter;
    private LoadingDialog loadingDialog;

    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // isEventBusEnabled() must return the same value here and in onDestroy, or registration
        // and unregistration fall out of step.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }

        // Portrait by default; subclasses override getScreenOrientation to choose another
        // orientation.
        int screenOrientation = this.getScreenOrientation();
        this.setRequestedOrientation(screenOrientation);

        applyStatusBar();

        initListener();

        setupContentView();

        initView();

        initEvent();

        this.initData();

    }

    protected abstract View getContentView();

    /**
     * When getContentView returns null, no content is set here; BaseLoadingActivity overrides this
     * method to build its own frame.
     */
    protected void setupContentView() {
        View view = getContentView();
        if (view != null) {
            setContentView(view);
        }

    }

    protected boolean isStatusBarEnabled() {
        return true;
    }

    protected int getStatusBarColor() {
        return R.color.title_bar;
    }

    protected boolean isStatusBarDark() {
        return false;
    }

    private void applyStatusBar() {
        // Dark mode uses a transparent status bar instead of a colored one. The icon mode call
        // below is skipped when isStatusBarEnabled() returns false.
        if (this.isStatusBarDark()) {
            StatusBarUtils.setTransparentStatusBar(this);
        } else {
            StatusBarUtils.setStatusBarColor(this, this.getStatusBarColor());
        }

        if (this.isStatusBarEnabled()) {
            StatusBarUtils.setStatusBarDarkMode(this, true, isStatusBarDark());
        }

    }

    @Override
    protected void onDestroy() {
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        // The presenter is cancelled before super.onDestroy, so it can release its work while the
        // activity still exists, and the field is then cleared.
        if (presenter != null) {
            presenter.onCancel();
            presenter = null;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void showError(String errorMsg) {
        // The error text becomes the dialog title, with an empty message.
        showDialog(errorMsg, "");

    }

    public void hideProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }

    public void hideLoading() {
        hideProgress();
    }

    //获取方向
    public int getScreenOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    public void showToastRes(int msg) {
        ToastUtils.showSingleToast(this, getString(msg));
    }

    /**
     * @param et 软键盘点击搜索后，关闭软键盘
     */
    public void showKeyboard(EditText et) {
        // Replaces any editor action listener on et with one that hides the keyboard on the search
        // action and consumes that action. Other actions return false, so default handling still
        // runs.
        et.setOnEditorActionListener((v, actionId, event) -> {
            //点击搜索按钮后，关闭软键盘
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                return true;
            } else {
                return false;
            }
        });
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et, 0);
    }

    public Activity getActivity() {
        return this;
    }

    public void showDialog(String Title, String content) {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
        builder.setTitle(Title);
        builder.setMessage(content);
        builder.setPositiveButton("确定", null);
        builder.show();
    }

    public void showWarning(String desc) {
        ToastUtils.showSingleToast(this, desc);

    }

    public void showProgress() {
        showMessage("加载中...");

    }

    public void showToast(String message) {
        // Despite its name, this shows a one-button alert dialog with message as the title;
        // showWarning is the method that shows a toast.
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle(message);
        builder.setPositiveButton("确定", null);
        builder.create().show();
    }

    public void showMessage(String message) {
        // The LoadingDialog is created once and kept, so repeated calls reuse one dialog rather
        // than creating new ones.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show(message);


    }

    @Override
    public void onClick(View v) {

    }

    public void openActivity(Class<?> clz) {
        startActivityInternal(clz, false, null);
    }

    public void startActivityWithBundle(Class<?> clz, Bundle bundle) {
        startActivityInternal(clz, false, bundle);
    }

    public void startActivityInternal(Class<?> clz, boolean finish, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // When finish is true, the current activity closes after the new one is started;
        // openActivity and startActivityWithBundle both pass false.
        if (finish) {
            finish();
        }

    }

    /**
     * 是否注册EventBus
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    @Subscribe
    public void eventBusDispose(EventFactory eventObj) {
        // Exceptions from onBusEvent are caught and printed, so a failing handler does not
        // propagate into EventBus delivery.
        try {
            onBusEvent(eventObj.getAction(), eventObj.getBundle());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void onBusEvent(String action, Bundle bundle) {

    }
}
