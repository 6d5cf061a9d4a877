/*
 * Hides the middle of a number and keeps a fixed head and tail; input that is empty or too short
 * goes to StringUtils.displayText instead.
 */
package com.calledex.tenderee.common.util;

import android.text.TextUtils;

/**
 * Masks the middle of account, id card and phone numbers.
 */
public class DataMaskUtils {

    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return StringUtils.displayText(phone);
        }
        // Always four stars: "13812345678" gives "138****5678".
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static String maskAccount(String account) {
        // Same rule as for phones: the first 3 and last 4 characters are kept.
        return maskPhone(account);
    }

    public static String maskIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard) || idCard.length() < 8) {
            return StringUtils.displayText(idCard);
        }
        StringBuilder sb = new StringBuilder(idCard.substring(0, 4));
        // One star per hidden character: 18 characters give 4 + 10 stars + 4.
        for (int i = 4; i < idCard.length() - 4; i++) {
            sb.append("*");
        }
        return sb.append(idCard.substring(idCard.length() - 4)).toString();
    }
}
