package com.calledex.tenderee.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.tenderee.common.services.IUniService;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

import org.json.JSONObject;

/**
 * Opens uni-app mini programs: methodName is the mini program's appid (a service's serviceUrl)
 * and json, which carries the session token, is its start data.
 */
@Route(path = "/service/uni", name = "uni服务")
public class IUniServiceImpl implements IUniService {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void callUniMethod(JSONObject json, String methodName) {
        UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
        configuration.extraData = json;
        try {
            DCUniMPSDK.getInstance().openUniMP(context, methodName, configuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
