/*
 * Formats an Android Intent for logging by handing it whole to BundleIntentUtils.intentToString
 * and returning that text unchanged.
 */
package com.calledex.tenderee.log.xlog.formatter.android;

import android.content.Intent;

import com.calledex.tenderee.log.base.common.util.BundleIntentUtils;
import com.calledex.tenderee.log.xlog.formatter.Formatter;

public class IntentFormatter implements Formatter<Intent> {
    @Override
    public String format(Intent data) {
        return BundleIntentUtils.intentToString(data);
    }
}
