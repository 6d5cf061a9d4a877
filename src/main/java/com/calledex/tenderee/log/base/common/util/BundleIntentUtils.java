/*
 * Text forms of Bundles and Intents for log lines.
 */
package com.calledex.tenderee.log.base.common.util;

import android.content.Intent;
import android.os.Bundle;

public class BundleIntentUtils {

    /**
     * Gives e.g. "Bundle[{a=1, b=x}]".
     */
    public static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder("Bundle[{");
        boolean first = true;
        // Keys come in keySet order; an empty bundle gives "Bundle[{}]".
        for (String key : bundle.keySet()) {
            if (!first) {
                sb.append(", ");
            }
            // Values are appended through String.valueOf, so null prints as "null".
            sb.append(key).append('=').append(bundle.get(key));
            first = false;
        }
        return sb.append("}]").toString();
    }

    /**
     * The intent's own description followed by its extras, if it has any.
     */
    public static String intentToString(Intent intent) {
        StringBuilder sb = new StringBuilder(intent.toString());
        Bundle extras = intent.getExtras();
        // Without extras the result is just the intent's own text.
        if (extras != null) {
            sb.append(' ').append(bundleToString(extras));
        }
        return sb.toString();
    }
}
