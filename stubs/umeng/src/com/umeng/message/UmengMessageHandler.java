// Stand-in for the Umeng push SDK, written from the project's callers: push needs a phone and
// Umeng's servers, so registration, aliases and switches only succeed locally.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Receives a pushed message; a custom one goes to dealWithCustomMessage. */
public class UmengMessageHandler {
    public void handleMessage(Context context, UMessage msg) {
        if ("custom".equals(msg.display_type)) {
            dealWithCustomMessage(context, msg);
        }
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
