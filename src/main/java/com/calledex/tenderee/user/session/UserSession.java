/*
 * Holds the logged-in user's token and profile in one process-wide object, backed by two
 * preference keys: login_token, and user_info as Gson JSON. getUserInfo fills an in-memory cache
 * lazily; saveUserInfo merges blank fields from that cache before writing both keys; clear empties
 * the cache and both keys.
 */
package com.calledex.tenderee.user.session;

import android.content.Context;
import android.text.TextUtils;

import com.calledex.tenderee.common.base.BaseApplication;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 用户会话管理 - 单例模式
 * 使用DoubleLock懒加载
 */
public class UserSession {
    private static volatile UserSession instance;

    private UserInfo userInfo;

    /**
     * Double-checked locking: the second null check under the class lock stops two threads that
     * both saw null from each creating an instance, and volatile publishes it fully built.
     */
    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    /**
     * Writes empty strings, so isLoggedIn then returns false and getUserInfo re-parses storage
     * instead of returning the old object.
     */
    public void clear(Context context) {
        userInfo = null;

        PreferenceUtils.putString(context, "login_token", "");
        PreferenceUtils.putString(context, "user_info", "");
    }

    public String getLoginToken(Context context) {
        return PreferenceUtils.getString(BaseApplication.getContext(),
                "login_token");
    }

    /**
     * Returns the shared cached object, so a caller's edits change the session copy until
     * persistUserInfo stores them. A null parse leaves the cache null, and the next call retries.
     */
    public UserInfo getUserInfo(Context context) {
        if (userInfo == null) {
            Gson gson = new Gson();
            userInfo = gson.fromJson(PreferenceUtils.getString(context, "user_info"),
                    new TypeToken<UserInfo>() {}.getType());
        }
        return userInfo;
    }

    public boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(getLoginToken(context));
    }

    /**
     * userInfo must not be null; it is modified in place and becomes the cache.
     */
    public void saveUserInfo(Context context, UserInfo userInfo) {

        // 新信息中为空的字段沿用已保存的旧值
        if (this.userInfo != null) {
            if (TextUtils.isEmpty(userInfo.getCertificationStatus())) {
                userInfo.setCertificationStatus(this.userInfo.getCertificationStatus());
            }
            if (TextUtils.isEmpty(userInfo.getAccessToken())) {
                userInfo.setAccessToken(this.userInfo.getAccessToken());
            }

            if (TextUtils.isEmpty(userInfo.getRealName())) {
                userInfo.setRealName(this.userInfo.getRealName());
            }

            if (TextUtils.isEmpty(userInfo.getIdNumber())) {
                userInfo.setIdNumber(this.userInfo.getIdNumber());
            }


            if (TextUtils.isEmpty(userInfo.getFaceIdentification())) {
                userInfo.setFaceIdentification(this.userInfo.getFaceIdentification());
            }

            if (TextUtils.isEmpty(userInfo.getUserId())) {
                userInfo.setUserId(this.userInfo.getUserId());
            }

            if (TextUtils.isEmpty(userInfo.getIdentityType())) {
                userInfo.setIdentityType(this.userInfo.getIdentityType());
            }

            if (TextUtils.isEmpty(userInfo.getAreaCode())) {
                userInfo.setAreaCode(this.userInfo.getAreaCode());
            }

            if (TextUtils.isEmpty(userInfo.getRegionCode())) {
                userInfo.setRegionCode(this.userInfo.getRegionCode());
            }
            if (TextUtils.isEmpty(userInfo.getRegionName())) {
                userInfo.setRegionName(this.userInfo.getRegionName());
            }

            if (TextUtils.isEmpty(userInfo.getIsHavePinCode())) {
                userInfo.setIsHavePinCode(this.userInfo.getIsHavePinCode());
            }
        }

        this.userInfo = userInfo;
        // Written after the merge, so an empty incoming token keeps the old one.
        PreferenceUtils.putString(context, "login_token", userInfo.getAccessToken());
        Gson gson = new Gson();
        PreferenceUtils.putString(context, "user_info", gson.toJson(userInfo));
    }

    public void persistUserInfo(Context context) {
        Gson gson = new Gson();
        PreferenceUtils.putString(context, "user_info", gson.toJson(userInfo));
    }
}
