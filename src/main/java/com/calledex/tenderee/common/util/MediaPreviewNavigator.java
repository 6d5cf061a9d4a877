/*
 * Opens the PreviewPhotoVideo screen for a single LocalMedia item, passed as a one-element list
 * under "bundle_object", through one shared lazily created instance.
 */
package com.calledex.tenderee.common.util;

import android.app.Activity;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class MediaPreviewNavigator extends ActivityNavigator {

  //静态 工厂方法
  private static MediaPreviewNavigator instance;

  /**
   * Creates the instance on the first call, taking the class lock only while it is still null.
   */
  public static MediaPreviewNavigator getInstance(){
    if(null == instance){
      synchronized (MediaPreviewNavigator.class){
        if(instance == null){
          instance = new MediaPreviewNavigator();
        }
      }
    }

    return instance;
  }

  public void previewMedia(Activity activity, LocalMedia data, int requestCode) {

    Bundle bundle = new Bundle();
    final ArrayList<LocalMedia> pictureSelectedList = new ArrayList<>();
    pictureSelectedList.add(data);
    bundle.putSerializable("bundle_object", pictureSelectedList);

    // A requestCode of 0 means a plain launch with FLAG_ACTIVITY_NEW_TASK and the delete option
    // enabled. Any other code starts for a result without the delete flag.
    if (requestCode == 0) {
      bundle.putBoolean("bundle_preview_show_delete", true);
      startActivityWithBundle(activity, PreviewPhotoVideo.class, bundle);
    } else {
      startActivityForResult(activity, PreviewPhotoVideo.class, bundle, requestCode);
    }
  }
}
