/*
 * Shows a fingerprint prompt dialog and reports the outcome through a single callback, and stores
 * a per-user on/off switch for fingerprint login in preferences. A lazily created singleton holds
 * the FingerprintIdentify instance, the dialog's message view and the callback; every query method
 * and startVerify rebuild the FingerprintIdentify instance before use. The expected order is
 * setCallback, then startVerify, which either reports onClose at once when the hardware check
 * fails or shows the dialog; listening starts whenever the dialog becomes visible and is cancelled
 * when it is hidden. Success, exhausted attempts and the cancel button each dismiss the dialog and
 * call the callback.
 */
package com.calledex.tenderee.common.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.dialog.IDialog;
import com.calledex.tenderee.common.dialog.SYDialog;
import com.calledex.tenderee.common.services.IUserService;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

/**
 * 指纹验证
 */
public class FingerPrintManager {

    /**
     * Created on the first getInstance call and kept in a static field, so the callback and
     * message view persist between verifications.
     */
    private static FingerPrintManager instance;
    private FingerprintIdentify fingerprintIdentify;
    private TextView messageView;
    private FingerPrintCallback callback;

    @Autowired
    IUserService userService;

    private FingerPrintManager() {
        // Fills the @Autowired userService through ARouter; the preference methods read the
        // current user's ID from it, so they need user info to be present.
        ARouter.getInstance().inject(this);
    }

    public static FingerPrintManager getInstance() {
        if (instance == null) {
            instance = new FingerPrintManager();
        }
        return instance;
    }

    /**
     * 是否开启指纹识别
     */
    public boolean isHardwareEnabled(Context context) {
        initIdentify(context);
        return fingerprintIdentify.isHardwareEnable();
    }

    /**
     * 使用指纹识别：可用并启用了指纹，并存在可用的识别手机
     */
    public boolean canVerify(Context context) {
        return isHardwareEnabled(context) && isFingerVerifyEnabled(context);
    }

    /**
     * 是否存在可用的指纹。
     */
    public boolean hasEnrolledFingerprint(Context context) {
        initIdentify(context);
        return fingerprintIdentify.isRegisteredFingerprint();
    }

    public boolean isFingerVerifyEnabled(Context context) {
        if (context == null) {
            return false;
        }
        // Key is the fixed prefix plus the user ID, so a user with ID 42 reads
        // sp_finger_verification42 and each account keeps its own switch; defaults to false when
        // never written.
        return PreferenceUtils.getBooleanOrDefault(context, "sp_finger_verification" + userService.getUserInfo().getUserId(), false);
    }

    /**
     * 识别是否可用
     */
    public boolean isRecognitionAvailable(Context context) {
        initIdentify(context);
        return fingerprintIdentify.isFingerprintEnable();
    }

    public void hideFingerVerifyPrompt(Context context, String userId) {
        PreferenceUtils.putBoolean(context, "sp_finger_verification_hide", false);
    }

    public void enableFingerVerify(Context context) {
        PreferenceUtils.putBoolean(context, "sp_finger_verification" + userService.getUserInfo().getUserId(), true);
    }

    public void disableFingerVerify(Context context) {
        PreferenceUtils.putBoolean(context, "sp_finger_verification" + userService.getUserInfo().getUserId(), false);
    }

    private void listenFingerprint(SYDialog dialog) {
        // The first argument caps the identify attempts at 3; mismatches below keep the dialog
        // open, and only onFailed ends the session.
        fingerprintIdentify.startIdentify(3,
                new BaseFingerprint.IdentifyListener() {

                    @Override
                    public void onSucceed() {
                        messageView.setText("验证成功");
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onFailed(boolean isDeviceLocked) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onClose();
                        }
                    }

                    @Override
                    public void onStartFailedByDeviceLocked() {
                        messageView.clearAnimation();
                        messageView.setAnimation(createShakeAnimation(2));
                        messageView.setText("验证失败，设备暂时锁定");
                    }

                    @Override
                    public void onNotMatch(int failedCount) {
                        messageView.clearAnimation();
                        messageView.setAnimation(createShakeAnimation(2));
                        messageView.setText("再试一次");
                    }
                });
    }

    private void initIdentify(Context context) {
        // A new instance replaces the field on every call, and the dialog's cancel calls act on
        // whichever instance the field holds at that moment.
        fingerprintIdentify = new FingerprintIdentify(context);
        fingerprintIdentify.setSupportAndroidL(true);
        fingerprintIdentify.init();
    }

    private Animation createShakeAnimation(int counts) {
        // Shifts the view up to 20 px right; CycleInterpolator(2) makes it go back and forth twice
        // within the 300 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 20, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(300);
        return translateAnimation;
    }

    public FingerPrintManager setCallback(FingerPrintCallback callback) {
        this.callback = callback;
        return this;
    }

    public void startVerify(Context context) {
        initIdentify(context);

        // Without usable hardware no dialog is shown and the caller gets onClose straight away;
        // enrollment and the per-user switch are not checked here.
        if (!fingerprintIdentify.isHardwareEnable()) {
            if (callback != null) {
                callback.onClose();
            }
            return;
        }
        showVerifyDialog(context);
    }

    private void showVerifyDialog(Context context) {
        SYDialog.Builder builder = buildDialog(context);
        SYDialog dialog = builder.show();
        dialog.setOnDialogVisibleChangedListener(new SYDialog.OnDialogVisibleChangedListener() {
            @Override
            public void onResume() {
                // Starting and cancelling on visibility changes restarts listening when the dialog
                // comes back after being hidden.
                listenFingerprint(dialog);
            }

            @Override
            public void onPause() {
                fingerprintIdentify.cancelIdentify();
            }
        });

    }

    private SYDialog.Builder buildDialog(Context context) {
        SYDialog.Builder builder = new SYDialog.Builder(context);
        builder.setAnimStyle(R.style.AnimUp);
        builder.setDialogView(R.layout.dialog_finger_print);
        builder.setBuildChildListener(new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                // messageView is assigned when the dialog's view is built, before onResume starts
                // listening, so the identify callbacks can use it.
                messageView = (TextView) view.findViewById(R.id.tv_msg);
                view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                    fingerprintIdentify.cancelIdentify();
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onClose();
                    }
                });
            }
        });
        // Back and outside taps are disabled so the dialog closes only through paths that report
        // to the callback.
        builder.setCancelableOutSide(false);
        builder.setCancelable(false);
        builder.setGravity(Gravity.CENTER);
        builder.setScreenWidthP(0.8f);
        return builder;
    }


    public interface FingerPrintCallback {
        void onSuccess();

        void onClose();
    }

}
