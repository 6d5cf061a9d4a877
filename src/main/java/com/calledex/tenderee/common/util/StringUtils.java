/*
 * Wraps TextUtils and regex patterns into static, stateless checks for emptiness, equality,
 * English text and phone numbers, plus a name-masking formatter. isEquals and equals both route to
 * isEqual, and formatName falls back to displayText for short input.
 */
package com.calledex.tenderee.common.util;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * String checks and display helpers.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmpty(TextView textView) {
        // Trims first, so text of only spaces counts as empty.
        return TextUtils.isEmpty(textView.getText().toString().trim());
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isEqual(String a, String b) {
        // TextUtils.equals counts two nulls as equal and a null against a string as unequal.
        return TextUtils.equals(a, b);
    }

    public static boolean isEquals(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean equals(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean isEmail(String text) {
        return EmailValidator.isValidEmail(text);
    }

    /**
     * Only ASCII letters, digits, spaces and common punctuation.
     */
    public static boolean isEnglish(String text) {
        // The whole string must match: "A&B (Ltd.)" passes, while "Café" fails on its é.
        return !TextUtils.isEmpty(text) && Pattern.matches("[A-Za-z0-9 .,&'()\\-]+", text);
    }

    /**
     * @param mobileOnly accept only mainland mobile numbers; otherwise landlines too
     */
    public static boolean isPhoneNumber(String text, boolean mobileOnly) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        if (Pattern.matches("1[3-9]\\d{9}", text)) {
            return true;
        }
        // Mobile numbers pass whatever the flag. Otherwise landlines such as "010-12345678-123"
        // and 400 numbers such as "400-123-4567" are accepted.
        return !mobileOnly && Pattern.matches("(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?|400-?\\d{3}-?\\d{4}", text);
    }

    /**
     * Keeps the first character (and the last, for names of three or more) and masks the rest.
     */
    public static String formatName(String name) {
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            return displayText(name);
        }
        StringBuilder sb = new StringBuilder(name.substring(0, 1));
        if (name.length() == 2) {
            return sb.append("*").toString();
        }
        // For "abcd", indices 1 and 2 become stars, giving "a**d".
        for (int i = 1; i < name.length() - 1; i++) {
            sb.append("*");
        }
        return sb.append(name.substring(name.length() - 1)).toString();
    }

    public static String displayText(String text) {
        return text == null ? "" : text;
    }
}
