/*
 * Receives WeChat's response as a WXEntryActivity subclass, posts a pay result on EventBus, and
 * finishes.
 */
package com.calledex.tenderee.wxapi;

import com.calledex.tenderee.common.bean.event.WxPayResultEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调：与登录回调一样接收微信的结果，只是结果为支付结果
 */
public class WXPayEntryActivity extends WXEntryActivity {

  /**
   * 支付结果回调
   */
  @Override
  public void onResp(BaseResp baseResp) {
    // Non-pay responses are dropped. errCode 0 counts as success, and the raw code is passed along
    // as well.
    if (baseResp != null && baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
      EventBus.getDefault().post(new WxPayResultEvent(baseResp.errCode == 0, baseResp.errCode));
    }
    // Runs for null and other response types too.
    finish();
  }

}
