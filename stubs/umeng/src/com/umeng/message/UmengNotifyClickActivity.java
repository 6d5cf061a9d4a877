// Stand-in for the Umeng push SDK, written from the project's callers: push needs a phone and
// Umeng's servers, so registration, aliases and switches only succeed locally.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Opened by a vendor channel's notification; hands its intent to onMessage. */
public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        onMessage(getIntent());
    }

    public void onMessage(Intent intent) {
    }
}
