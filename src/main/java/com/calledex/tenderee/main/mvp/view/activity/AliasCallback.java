/*
 * Implements the push callback that, when setting an alias succeeds, saves that alias under the
 * "push_alias" preference so MainActivity can later compare it with the current user.
 */
package com.calledex.tenderee.main.mvp.view.activity;

import com.calledex.tenderee.common.util.PreferenceUtils;
import com.umeng.message.UTrack;

class AliasCallback implements UTrack.ICallBack {
    final MainActivity activity;
    final String alias;

    AliasCallback(MainActivity activity, String alias) {
        this.activity = activity;
        this.alias = alias;
    }

    @Override
    public void onMessage(boolean isSuccess, String message) {
        if (isSuccess) {
            PreferenceUtils.putString(activity.context, "push_alias", alias);
        }
    }
}
