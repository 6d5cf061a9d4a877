/*
 * Formats an Android Bundle for logging by handing it whole to BundleIntentUtils.bundleToString
 * and returning that text unchanged.
 */
package com.calledex.tenderee.log.xlog.formatter.android;

import android.os.Bundle;

import com.calledex.tenderee.log.base.common.util.BundleIntentUtils;
import com.calledex.tenderee.log.xlog.formatter.Formatter;

public class BundleFormatter implements Formatter<Bundle> {
    @Override
    public String format(Bundle data) {
        return BundleIntentUtils.bundleToString(data);
    }
}
