package com.calledex.tenderee.common.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class EmailValidator {
    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]+");

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * Whether the text is Chinese characters only (what a made personal seal can hold).
     */
    public static boolean isValid(String text) {
        return !TextUtils.isEmpty(text) && CHINESE.matcher(text).matches();
    }
}
