package com.calledex.tenderee.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Form field helpers.
 */
public class FormUtils {

    public static String getTrimmedText(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * Toasts the hint of the first empty field and returns false; true when all are filled.
     */
    public static boolean checkNotEmpty(Context context, TextView... textViews) {
        for (TextView textView : textViews) {
            if (TextUtils.isEmpty(getTrimmedText(textView))) {
                CharSequence hint = textView.getHint();
                ToastUtils.showSingleToast(context, TextUtils.isEmpty(hint) ? "请填写完整信息" : hint.toString());
                return false;
            }
        }
        return true;
    }

    /**
     * Turns half-width brackets into full-width ones, as registered Chinese names use.
     */
    public static String normalizeBrackets(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("(", "\uFF08").replace(")", "\uFF09");
    }
}
