/*
 * Shows a non-cancelable notice on the current activity, at most once per activity class. Its
 * button dismisses the notice and asks the user service to refresh the user info. A lazily created
 * singleton holds the injected service and the list of classes that have already shown the notice.
 */
package com.calledex.tenderee.common.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.base.BaseApplication;
import com.calledex.tenderee.common.services.IUserService;

import java.util.ArrayList;
import java.util.List;

/**
 * Token失效提示弹框
 */
public class LoginInvalidDialog {
    @Autowired
    IUserService userService;

    List<String> mShowDialogActivities = new ArrayList<>();

    private static volatile LoginInvalidDialog instance;

    private LoginInvalidDialog() {
        // ARouter fills the @Autowired userService here, once, when the singleton is built.
        ARouter.getInstance().inject(this);
    }

    /**
     * Double-checked locking on the volatile field creates only one instance even when several
     * threads make the first call at the same time.
     */
    public static LoginInvalidDialog get() {
        if (instance == null) {
            synchronized (LoginInvalidDialog.class) {
                if (instance == null) {
                    instance = new LoginInvalidDialog();
                }
            }
        }
        return instance;
    }

    public void showLoginInvalidDialog(String title) {
        Activity currentActivity = BaseApplication.getCurrentActivity();
        if (null == currentActivity) {
            return;
        }
        // The keys are class names, so another instance of the same activity class gets no dialog.
        // Nothing in this class removes names, so each class sees the notice at most once for the
        // life of the singleton.
        if (!mShowDialogActivities.contains(currentActivity.getClass().getName())) {
            new SYDialog.Builder(BaseApplication.getCurrentActivity())
                .setAnimStyle(R.style.AnimUp)
                .setDialogView(R.layout.dialog_token_invalid)
                .setCancelableOutSide(false)
                .setBuildChildListener((dialog, view, layoutRes) -> {
                    TextView messageTv = view.findViewById(R.id.title);
                    messageTv.setText(title);
                    view.findViewById(R.id.examine).setOnClickListener(v -> {
                        dialog.dismiss();
                        userService.refreshUserInfo();
                    });
                }).setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setCancelableOutSide(false)
                .setScreenWidthP(0.8f)
                .showOnly();
            mShowDialogActivities.add(currentActivity.getClass().getName());
        }
    }

}
