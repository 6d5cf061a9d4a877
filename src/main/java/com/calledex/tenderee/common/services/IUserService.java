/*
 * ARouter provider contract for the user's stored profile: save, read, clear and refresh it, and
 * query login and real-name verification state, with checkLogin also navigating to whichever step
 * is still pending.
 */
package com.calledex.tenderee.common.services;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calledex.tenderee.common.contract.UserInfo;

public interface IUserService extends IProvider {

    /**
     * 保存用户信息
     *
     * @param userInfo 用户信息
     */
    void saveUserInfo(UserInfo userInfo);

    /**
     * 获取用户信息
     *
     * @return UserInfo
     */
    UserInfo getUserInfo();

    /**
     * 删除用户信息
     */
    void clearUserInfo();

    /**
     * 是否登陆
     */
    boolean isLoggedIn();

    /**
     * 校验登录及认证状态，未完成时跳转到对应页面
     */
    boolean checkLogin();

    /**
     * 是否实名认证
     */
    boolean isRealNameVerified();

    /**
     * 刷新用户信息
     */
    void refreshUserInfo();
}
