/*
 * Screen callbacks for the home page. Each show method takes the type that one of HomeModel's
 * calls yields, and LoadingView's methods come in through the interface.
 */
package com.calledex.tenderee.main.contract.view;

import com.calledex.tenderee.common.bean.AdvertisingBean;
import com.calledex.tenderee.common.contract.MessageBean;
import com.calledex.tenderee.common.view.LoadingView;
import com.calledex.tenderee.main.bean.SmsMessageBean;
import com.calledex.tenderee.main.bean.UserMessageNumberBean;

import java.util.List;

public interface HomeView extends LoadingView {

    void showBanners(List<AdvertisingBean> data);

    void showUnreadNumber(UserMessageNumberBean numBean);

    void showAdvertising(AdvertisingBean bean);

    void showMessages(List<MessageBean> messages);

    void showSmsInfoDialog(SmsMessageBean smsMessageBean);
}
