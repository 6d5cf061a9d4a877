/*
 * Exposes the user session to other modules through the router path /user/service and hands
 * storage to the UserSession singleton using the application context. isLoggedIn, which checkLogin
 * simply calls, runs three checks in order: personal details, real-name certification and face
 * recognition. At the first check that fails it opens that step's screen and returns false.
 * refreshUserInfo clears the session and reopens the login screen in a fresh task.
 */
package com.calledex.tenderee.user.services;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.base.BaseApplication;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.user.session.UserSession;

/**
 * 提供给各模块获取用户信息的接口类。其他模块需要获取用户信息；控制流程跳转的，需要提供服务类
 */
@Route(path = "/user/service", name = "用户信息服务")
public class IUserServiceImpl implements IUserService {
    @Override
    public void saveUserInfo(UserInfo userInfo) {
        UserSession.getInstance().saveUserInfo(BaseApplication.getContext(), userInfo);
    }

    @Override
    public UserInfo getUserInfo() {
        return UserSession.getInstance().getUserInfo(BaseApplication.getContext());
    }

    @Override
    public void clearUserInfo() {
        UserSession.getInstance().persistUserInfo(BaseApplication.getContext());
    }

    @Override
    public boolean isLoggedIn() {
        UserInfo userInfo = UserSession.getInstance().getUserInfo(BaseApplication.getContext());

        //注意：先校验个人信息（中国/港籍个人认证，外籍人员身份认证），后校验实名认证

        //是否已认证过个人信息
        if (TextUtils.isEmpty(userInfo.getRealName()) || TextUtils.isEmpty(userInfo.getIdNumber())) {
            // A missing real name or ID number stops the check here, before certification status
            // is even looked at.
            ARouter.getInstance().build("/user/authentication").navigation();
            return false;
        }

        //是否实名认证
        if (!"01".equals(userInfo.getCertificationStatus())) {
            //个人身份认证类型 00 非外籍，其他为外籍
            if ("00".equals(userInfo.identityType)) {
                ARouter.getInstance().build("/user/identityAuthenticationActivity").navigation();
                return false;
            } else {
                // Any identityType other than "00", null included, lands here, and the
                // foreign-identity screen is opened with type 1.
                ARouter.getInstance().build("/user/ForeignIdentityAuthenticationActivity")
                        .withInt("type", 1).navigation();
                return false;
            }
        }
        //是否已完成人脸识别
        if (!"01".equals(userInfo.getFaceIdentification())) {
            // This step is only reached once certification status is "01"; the bundle carries
            // bundle_Type "faceVerify" to the face screen.
            Bundle bundle = new Bundle();
            bundle.putString("bundle_Type", "faceVerify");
            ARouter.getInstance().build("/user/FaceDiscernActivity").with(bundle).navigation();
            return false;
        }
        return true;
    }

    @Override
    public boolean checkLogin() {
        return isLoggedIn();
    }

    @Override
    public boolean isRealNameVerified() {
        return UserSession.getInstance().isLoggedIn(BaseApplication.getContext());
    }

    @Override
    public void refreshUserInfo() {
        UserSession.getInstance().clear(BaseApplication.getContext());
        // navigation is called without an activity context, so NEW_TASK is needed. CLEAR_TASK
        // drops the existing activities so the login screen is left alone, and isLogout=true marks
        // the arrival as a logout.
        ARouter.getInstance().build("/user/LoginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("isLogout",true)
                .navigation();
    }

    @Override
    public void init(Context context) {

    }
}
