/*
 * Receives the results the WeChat SDK sends back to the app, both when the activity is created and
 * when the running instance gets a new intent. Each response is forwarded as a CodeMessage on the
 * default EventBus, and then the activity closes itself.
 */
package com.calledex.tenderee.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calledex.tenderee.R;
import com.calledex.tenderee.user.data.CodeMessage;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

  private IWXAPI wxApi;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    wxApi = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.weixin_app_id));
    wxApi.handleIntent(getIntent(), this);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent keeps getIntent in step with the latest delivery, so later reads do not see the
    // intent that first created the activity.
    setIntent(intent);
    wxApi.handleIntent(intent, this);
  }

  @Override
  public void onReq(BaseReq baseReq) {

  }

  /**
   * 授权登录的结果回调
   */
  @Override
  public void onResp(BaseResp baseResp) {
    if (baseResp != null) {
      // Every response is cast to SendAuth.Resp, so only authorization responses are expected
      // here. The code is posted together with errCode so that subscribers can tell success from
      // other outcomes.
      String code = ((SendAuth.Resp) baseResp).code;
      EventBus.getDefault().post(new CodeMessage(baseResp.errCode, code));
    }
    finish();
  }

}
