package com.calledex.tenderee.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

  /**
   * Every method reads and writes the same private file, so keys must be unique across the whole
   * app.
   */
  private static String preferenceName = "preferences";

  /**
   * 同步存储String数据
   * @param context 上下文
   * @param key 键
   * @param object 值
   * @return 返回是否存储成功，context为空时返回false
   */
  public static boolean putString(Context context, String key, String object) {
    // Only putString and getString tolerate a null context. putBoolean, getBoolean and the
    // *OrDefault getters need a non-null one.
    if (context == null) {
      return false;
    }

    SharedPreferences sharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString(key, object);
    // commit writes synchronously and returns whether the write succeeded, unlike apply.
    return editor.commit();
  }

  /**
   * 根据key得到value，默认值为null
   * @param context 上下文
   * @param key 键
   * @return 返回value
   */
  public static String getString(Context context, String key) {
    if (context == null) {
      return null;
    }

    // With a null default, a missing key returns null. Callers that concatenate the result get the
    // text "null".
    return getStringOrDefault(context, key, null);
  }

  /**
   * 根据key得到value 同时设置默认值
   * @param context 上下文
   * @param key 键
   * @param defaultValue 默认值
   * @return 返回value
   */
  public static String getStringOrDefault(Context context, String key, String defaultValue) {
    return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).getString(key, defaultValue);
  }

  /**
   * 同步存储boolean数据
   * @param context 上下文
   * @param key 键
   * @param object 值
   * @return 返回是否存储成功
   */
  public static boolean putBoolean(Context context, String key, boolean object) {
    SharedPreferences sharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putBoolean(key, object);
    return editor.commit();
  }

  /**
   * 根据key得到value，默认值为false
   * @param context 上下文
   * @param key 键
   * @return 返回value
   */
  public static boolean getBoolean(Context context, String key) {
    // A missing key reads as false.
    return getBooleanOrDefault(context, key, false);
  }

  /**
   * 根据key得到value 同时设置默认值
   * @param context 上下文
   * @param key 键
   * @param defaultValue 默认值
   * @return 返回value
   */
  public static boolean getBooleanOrDefault(Context context, String key, boolean defaultValue) {
    return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
  }
}
