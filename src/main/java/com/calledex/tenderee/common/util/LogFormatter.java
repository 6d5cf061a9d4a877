/*
 * Formats one log record as a single line: the timestamp, the app name, the stored user phone, the
 * level name and the tag, each of the last three in brackets. The stack trace text is appended
 * last with no separator.
 */
package com.calledex.tenderee.common.util;

import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.base.BaseApplication;
import com.calledex.tenderee.log.core.LogLevel;
import com.calledex.tenderee.log.core.format.LogFlattener;

public class LogFormatter implements LogFlattener {

  @Override
  public CharSequence flatten(long timestamp, int level,  String tag,  String simplifiedStackTrace) {

    StringBuilder sb = new StringBuilder();
    // If no "user_phone" is stored, getString returns null, and StringBuilder appends the text
    // "null" inside the brackets.
    sb.append(DateUtils.formatTimestamp("yyyy-MM-dd HH:mm:ss",Long.toString(timestamp)))
      .append(" ")
      .append(BaseApplication.getContext().getString(R.string.app_name))
      .append("[")
      .append(PreferenceUtils.getString(BaseApplication.getContext(), "user_phone"))
      .append("]")
      .append("[")
      .append(LogLevel.getLevelName(level))
      .append("]")
      .append("[")
      .append(tag)
      .append("]")
      .append(simplifiedStackTrace);

    return sb.toString();
  }
}
