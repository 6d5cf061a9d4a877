/*
 * Runs an Aliyun ZIM face check, then continues one of three flows chosen by the bundle_Type
 * extra: accountVerify, phoneVer or faceVerify. loadIntentArgs sets the scene code and picks the
 * name and ID number to check, either from a passed VerifyUserBean or from the logged-in user.
 * startFaceVerify sends the device meta info and those values to the presenter. The token that
 * comes back through showPasswordError is handed to ZIMFacade's verify. An accepted result goes to
 * presenter.discernFace, after which showPhoneError moves on to the next screen or confirms the
 * face check.
 */
package com.calledex.tenderee.user.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.aliyunface.api.ZIMCallback;
import com.aliyun.aliyunface.api.ZIMFacade;
import com.aliyun.aliyunface.api.ZIMFacadeBuilder;
import com.aliyun.aliyunface.api.ZIMResponse;
import com.calledex.tenderee.common.bean.event.PersonAuthenticationCompleteEvent;
import com.calledex.tenderee.common.bean.event.PersonalCompleteEvent;
import com.calledex.tenderee.common.bean.event.UpdateIdentityStateEvent;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.ToastUtils;
import com.calledex.tenderee.common.util.permission.PermissionUtils;
import com.calledex.tenderee.user.binding.FaceDiscernBinding;
import com.calledex.tenderee.user.bean.VerifyUserBean;
import com.calledex.tenderee.user.contract.SetPasswordView;
import com.calledex.tenderee.user.mvp.model.FaceDiscernModel;
import com.calledex.tenderee.user.mvp.presenter.FaceDiscernPresenter;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/FaceDiscernActivity")
public class FaceDiscernActivity extends BaseMvpActivity<FaceDiscernPresenter> implements SetPasswordView {
    @Autowired
    IUserService userService;
    private VerifyUserBean verifyUser;
    FaceDiscernBinding binding;
    private String realName;
    private String idNumber;

    /**
     * Scene code sent to the presenter. It stays FACE_VERIFY_SCENE_ID when bundle_Type matches
     * none of the cases.
     */
    private String bizCode = "FACE_VERIFY_SCENE_ID";
    /**
     * Set only in the accountVerify flow and forwarded unchanged to ChangeNewTelActivity.
     * Bundle.getString returns null when the extra is absent.
     */
    private String fileId1 = "";
    private String fileId2 = "";

    /**
     * 加载Intent参数
     */
    private void loadIntentArgs() {
        String type = getIntent().getExtras().getString("bundle_Type");
        if (getIntent().getExtras() != null && type != null) {
            // Each case sets bizCode, realName and idNumber. accountVerify also keeps the bean and
            // the two file ids so showPhoneError can pass them on.
            switch (type) {
                case "accountVerify":
                    bizCode = "ACCOUNT_VERIFY_SCENE_ID";
                    verifyUser = (VerifyUserBean) getIntent().getExtras().getSerializable("bundle_object");
                    // If no bean was passed, realName and idNumber stay null.
                    if (verifyUser != null) {
                        fillFromVerifyUser(verifyUser);
                    }
                    fileId1 = getIntent().getExtras().getString("bundle_fileid1");
                    fileId2 = getIntent().getExtras().getString("bundle_fileid2");
                    break;
                case "phoneVer":
                    bizCode = "PHONE_VERIFY_SCENE_ID";
                    fillFromAccount();
                    break;
                case "faceVerify":
                    bizCode = "FACE_VERIFY_SCENE_ID";
                    fillFromAccount();
                    break;
            }
        }
    }

    private void fillFromVerifyUser(VerifyUserBean bean) {
        realName = bean.getRealName();
        idNumber = bean.getIdNumber();
    }

    /**
     * Needs userService, which initView fills through ARouter.inject.
     */
    private void fillFromAccount() {
        realName = userService.getUserInfo().getRealName();
        idNumber = userService.getUserInfo().getIdNumber();
    }

    private void showZimError(ZIMResponse response) {
        String toastMsg = null;
        // Three ZIM codes get their own message: user cancelled, network error and wrong device
        // time. Every other code shows the generic init-failure text.
        switch (response.code) {
            case 1003:
                toastMsg = "您取消认证";
                break;
            case 2002:
                toastMsg = "网络错误，请重试";
                break;
            case 2003:
                toastMsg = "设备时间设置不对";
                break;
            default:
                toastMsg = "初始化失败，请重试";
                break;
        }
        showToast(toastMsg);
    }

    final void startFaceVerify() {
        // The permission result is not read; the upload starts in both cases.
        PermissionUtils.request(new PermissionUtils.PermissionResultListener() {
            @Override
            public void onResult(boolean isAccept) {
                showProgress();
                String metaData = ZIMFacade.getMetaInfos(FaceDiscernActivity.this);
                presenter.uploadFaceImage(bizCode, metaData, realName, idNumber);
            }
        }, "android.permission.READ_PHONE_STATE");
    }

    @Override
    public void showPasswordError(String token) {
        // The received token starts ZIMFacade's verify flow, and the callback gets the SDK's
        // result.
        ZIMFacadeBuilder.create(this).verify(token, true, new ZIMCallback() {
            @Override
            public boolean response(ZIMResponse response) {
                // Only codes 1000 and 2006 continue to discernFace, which also receives the code,
                // and progress stays shown. Any other code hides progress and shows a message from
                // showZimError.
                if (response.code == 1000 || response.code == 2006) {
                    presenter.discernFace(token, bizCode, response.code);
                } else {
                    hideProgress();
                    showZimError(response);
                }
                return true;
            }
        });
    }

    /**
     * Sets the face flag to 01 on the cached user info and then calls clearUserInfo. It then posts
     * three EventBus events for other screens and closes, hiding the progress left showing by the
     * faceVerify branch.
     */
    @Override
    public void onSetPasswordSuccess() {
        hideProgress();
        userService.getUserInfo().setFaceIdentification("01");
        userService.clearUserInfo();
        EventBus.getDefault().post(new PersonalCompleteEvent());
        EventBus.getDefault().post(new UpdateIdentityStateEvent());
        EventBus.getDefault().post(new PersonAuthenticationCompleteEvent());
        finish();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showPhoneError(String mobileVerifyId) {
        showToast("识别成功");
        // bundle_Type is read again from the Intent; the three branches match those in
        // loadIntentArgs.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("bundle_Type") != null) {
            Bundle bundle = new Bundle();
            switch (getIntent().getExtras().getString("bundle_Type")) {
                // accountVerify opens ChangeNewTelActivity with the bean and file ids but keeps
                // this screen open. phoneVer passes mobileVerifyId to ChangePhoneActivity, which
                // reads it in initData, and then finishes.
                case "accountVerify":
                    hideProgress();
                    bundle.putSerializable("bundle_object", verifyUser);
                    bundle.putString("bundle_fileid1", fileId1);
                    bundle.putString("bundle_fileid2", fileId2);
                    startActivityWithBundle(ChangeNewTelActivity.class, bundle);
                    break;
                case "phoneVer":
                    hideProgress();
                    bundle.putString("intent_key_mobileVerifyId", mobileVerifyId);
                    startActivityWithBundle(ChangePhoneActivity.class, bundle);
                    finish();
                    break;
                case "faceVerify":
                    // Progress is not hidden here; onSetPasswordSuccess hides it.
                    presenter.confirmFaceDiscern(userService.getUserInfo().getUserId(), "01");
                    break;
            }
        }
    }

    @Override
    public void initData() {
        loadIntentArgs();
    }

    @Override
    public void initView() {
        // Fills userService, which fillFromAccount, showPhoneError and onSetPasswordSuccess rely
        // on.
        ARouter.getInstance().inject(this);
        ZIMFacade.install(this);
    }

    @Override
    public void initListener() {
        presenter = new FaceDiscernPresenter(new FaceDiscernModel(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initEvent() {
        // A tap on register first asks for CAMERA, with this activity handed to
        // FaceDiscernPermissionCallback.
        binding.register.setOnClickListener(view -> PermissionUtils.request(new FaceDiscernPermissionCallback(this), "android.permission.CAMERA"));
    }

    @Override
    protected View getContentView() {
        binding = FaceDiscernBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

}
