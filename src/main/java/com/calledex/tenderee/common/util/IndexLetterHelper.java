/*
 * Returns the first letter of the pinyin of a string's first character, or "#" when the string is
 * empty, the pinyin is empty, or that letter is not an ASCII letter.
 */
package com.calledex.tenderee.common.util;

import android.text.TextUtils;

import pinyin.support.lib.core.PinyinConverter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 索引Index字母帮助类
 */
public class IndexLetterHelper {

  /**
   * 获取索引字母。
   * 如果第一个字符的拼音首字母不是字母，则设置成 #。
   */
  public static String getIndexLetter(String s) {
    String firstIndex = "";
    if (!TextUtils.isEmpty(s)) {
      String pinyin = PinyinConverter.toPinyin(s.charAt(0));
      if (!TextUtils.isEmpty(pinyin)) {
        // The pattern accepts either case and passes it through unchanged, so "A" and "a" come
        // back as different keys.
        firstIndex = String.valueOf(pinyin.charAt(0));

        //正则表达式判断该字符是否是字母
        Pattern pattern = Pattern.compile("[a-zA-Z]");
        Matcher matcher = pattern.matcher(firstIndex);
        if (!matcher.matches()) {
          firstIndex = "#";
        }
      } else {
        firstIndex = "#";
      }
    } else {
      firstIndex = "#";
    }
    return firstIndex;
  }
}
