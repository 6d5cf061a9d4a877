/*
 * Orders MemberBeans by belongLetter: values that contain an ASCII letter come first and are
 * compared case-insensitively by upper-casing, and the rest sort after them as equal to one
 * another.
 */
package com.calledex.tenderee.organization.util;

import android.text.TextUtils;

import com.calledex.tenderee.organization.bean.MemberBean;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MemberLetterComparator implements Comparator<MemberBean> {
    @Override
    public int compare(MemberBean t0, MemberBean t1) {

        if (!hasLetters(t0.belongLetter) && !hasLetters(t1.belongLetter)) {
            return 0;
        }
        if (hasLetters(t0.belongLetter) && !hasLetters(t1.belongLetter)) {
            return -1;
        }
        if (!hasLetters(t0.belongLetter) && hasLetters(t1.belongLetter)) {
            return 1;
        }
        if (t0 == null || t1 == null) {
            return 0;
        }
        String s1 = t0.belongLetter.toUpperCase();
        String s2 = t1.belongLetter.toUpperCase();
        if (s1 == null || s2 == null) {
            return 0;
        }
        // Example: "b" against "A" compares "B" with "A" and returns a positive number, so "A"
        // sorts first, while "#" against "a" has already returned 1 above.
        return s1.compareTo(s2);
    }

    /**
     * 判断字符串是否包含字母
     *
     * @param text 字符串
     * @return true: 包含字母
     */
    private boolean hasLetters(final String text) {
        // True only for non-empty text that holds at least one ASCII letter anywhere, such as
        // "#1a", while null, empty text and "#" give false.
        if (!TextUtils.isEmpty(text)) {
            Pattern pattern = Pattern.compile(".*[a-zA-Z]+.*");
            Matcher matcher = pattern.matcher(text);
            return matcher.matches();
        }
        return false;
    }
}
