/*
 * Splits the raw reply on ";" and keeps the text between "key={" and the part's last "}". For
 * example, "resultStatus={x};result={y};memo={}" gives "x", "y" and "". Empty or null input leaves
 * every field null.
 */
package com.calledex.tenderee.common.bean;

import android.text.TextUtils;

/**
 * Parses Alipay's "resultStatus={..};result={..};memo={..}" reply.
 */
public class AlipayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus is tested first because it also starts with "result"; in the other
            // order the status would land in result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    private String valueOf(String content, String key) {
        String prefix = key + "={";
        // The end is the part's last "}", so braces inside a value survive, for example
        // "result={a}b}" gives "a}b".
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
