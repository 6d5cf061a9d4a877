/*
 * Builds explicit Intents for a target Activity class and starts them, with optional Bundle
 * extras, flags or a result request. startActivity and startActivityWithBundle both go through
 * startActivityWithFlags, and startForResult goes through startActivityForResult, so launch
 * behaviour lives in those two methods.
 */
package com.calledex.tenderee.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 用于管理Activity的导航路径
 */
public class ActivityNavigator {

  public void startActivity(Context context, Class activity) {
    startActivityWithFlags(context, activity, null, 0);
  }

  public void startActivityWithBundle(Context context, Class activity, Bundle bundle) {
    // FLAG_ACTIVITY_NEW_TASK is always set here, which Android requires when the context is not an
    // Activity; setFlags replaces any flags the Intent had.
    startActivityWithFlags(context, activity, bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
  }

  /**
   * startActivity ，传递Bundle，并指定Flags
   * @param context 上下文
   * @param activity 启动的Activity
   * @param bundle Bundle参数
   * @param flags Intent.Flags
   */
  public void startActivityWithFlags(Context context, Class activity, Bundle bundle, int flags) {
    Intent intent = new Intent(context, activity);
    // A flags value of 0 leaves the Intent's flags untouched, which is how startActivity launches
    // with default flags.
    if(flags != 0){
      intent.setFlags(flags);
    }
    if(bundle != null){
      intent.putExtras(bundle);
    }
    context.startActivity(intent);
  }


  public void startForResult(Activity context, Class activity, Bundle bundle, int requestCode) {
    startActivityForResult(context, activity, bundle, requestCode);
  }

  public void startActivityForResult(Activity context, Class activity,  Bundle bundle, int requestCode) {
    Intent intent = new Intent(context.getApplicationContext(), activity);
    if(bundle != null){
      intent.putExtras(bundle);
    }
    context.startActivityForResult(intent, requestCode);
  }
}
