/*
 * Orders platforms so that those whose belongLetter contains an ASCII letter come before those
 * without one. Two without letters compare equal, and two with letters compare by their
 * upper-cased strings. For example, "b" sorts before "#", and "a" before "B".
 */
package com.calledex.tenderee.connection.comparator;

import android.text.TextUtils;

import com.calledex.tenderee.connection.bean.PlatformBean;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlatformLetterComparator implements Comparator<PlatformBean> {
    private boolean hasLetter(String str) {
        if (TextUtils.isEmpty(str)){
           return false;
        }
        // Matches when any A-Z or a-z character appears anywhere, so "3a" passes and "#" or "1" do
        // not; empty or null was already rejected above.
        String regex = ".*[a-zA-Z]+.*";
        Matcher m = Pattern.compile(regex).matcher(str);
        return m.matches();
    }
    @Override
    public int compare(PlatformBean platform, PlatformBean platform2) {
        // 判断是否包含字母
        if (!hasLetter(platform.belongLetter) && !hasLetter(platform2.belongLetter)) {
            return 0;
        }
        // 第一个包含字母，第二个不包含
        if (hasLetter(platform.belongLetter) && !hasLetter(platform2.belongLetter)) {
            return -1;
        }
        // 第一个不包含字母，第二个包含
        if (!hasLetter(platform.belongLetter) && hasLetter(platform2.belongLetter)) {
            return 1;
        }
        if (platform == null || platform2 == null) {
            return 0;
        }
        String str1 = platform.belongLetter.toUpperCase();
        String str2 = platform2.belongLetter.toUpperCase();
        if (str1 == null || str2 == null) {
            return 0;
        }
        // Case-insensitive through upper-casing: "b" against "A" becomes "B".compareTo("A") = 1,
        // so "A" sorts first.
        return str1.compareTo(str2);
    }
}
