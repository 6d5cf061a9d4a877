/*
 * Handles a tap on a push notification that arrives through the Umeng vendor channel. It parses
 * the JSON in the intent's "body" extra into a PushPayload and routes through ARouter according to
 * its after_open value: to the main screen, to the web page screen with the payload's url and
 * title, or to whatever route path the payload names. The shared navigateCallback closes this
 * activity once the target screen is reached, so the activity only passes the user on from the
 * notification to the real screen.
 */
package com.calledex.tenderee.umeng;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.R;
import com.google.gson.Gson;
import com.umeng.message.UmengNotifyClickActivity;

public class MfrMessageActivity extends UmengNotifyClickActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_umeng_main);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Log.d("MfrMessageActivity", "bundle: " + bundle);
        }
        String body = intent.getStringExtra("body");
        Log.d("MfrMessageActivity", "body: " + body);
        Gson gson = new Gson();
        // Gson returns null for a null or empty body, and the check below then leaves the activity
        // without navigating.
        PushPayload bean = gson.fromJson(body, PushPayload.class);
        if (bean == null || bean.getBody() == null || bean.getBody().getAfterOpen() == null) {
            return;
        }
        Log.d("MfrMessageActivity", "bean: " + bean.getDisplayType());
        Log.d("MfrMessageActivity", "after_open: " + bean.getBody().getAfterOpen());
        // An after_open value other than the three cases below matches nothing and triggers no
        // navigation.
        switch (bean.getBody().getAfterOpen()) {
            case "go_app": {
                ARouter.getInstance().build("/main/MainActivity").navigation(this, navigateCallback);
                break;
            }
            case "go_url": {
                Log.d("MfrMessageActivity", "url: " + bean.getBody().getUrl());
                ARouter.getInstance().build("/public/PublicWebActivity").withString("url", bean.getBody().getUrl()).withString("title", bean.getBody().getTitle()).navigation(this, navigateCallback);
                finish();
                break;
            }

            case "go_activity": {
                Log.d("MfrMessageActivity", "activity: " + bean.getBody().getActivity());
                // The payload's activity field is used directly as the ARouter path, so it has to
                // be a registered route string such as "/main/MainActivity".
                ARouter.getInstance().build(bean.getBody().getActivity()).navigation(this, navigateCallback);
                break;
            }
        }
    }


    /**
     * ARouter跳转响应
     */
    NavigationCallback navigateCallback = new NavigationCallback() {
        @Override
        public void onFound(Postcard postcard) {

        }

        @Override
        public void onLost(Postcard postcard) {

        }

        @Override
        public void onArrival(Postcard postcard) {
            // Only a successful arrival closes this screen; found, lost or interrupted routes
            // leave it open.
            finish();
        }

        @Override
        public void onInterrupt(Postcard postcard) {

        }
    };

}
