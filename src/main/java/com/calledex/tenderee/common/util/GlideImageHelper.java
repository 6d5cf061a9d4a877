/*
 * Loads a URL into an ImageView through Glide in four variants that differ in placeholder, error
 * image, rounded-corner transform and forced size. Every method returns silently on a null
 * context. On an empty or null url, the variants that take a placeholder set that resource
 * directly, while loadImageNoPlaceholder leaves the view as it was.
 */
package com.calledex.tenderee.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageHelper {

  /**
   * 加载图片，url为空时显示占位图
   */
  public static void loadImageWithPlaceholder(Context context, String url,int placeholderResource, ImageView imageView) {

    if (context == null) {
      return;
    }

    if(!TextUtils.isEmpty(url)) {
      Glide.with(context)
              .load(url).apply(new RequestOptions()
              .placeholder(placeholderResource)).into(imageView);
    } else {
      // With no url Glide is not involved, so the placeholder resource is shown immediately and
      // stays.
      imageView.setImageResource(placeholderResource);
    }
  }

  public static void loadImageNoPlaceholder(Context context, String url, ImageView imageView) {

    if (context == null) {
      return;
    }
    // With an empty url nothing is loaded, so the view keeps whatever image it already had.
    if(!TextUtils.isEmpty(url)) {
      Glide.with(context).load(url)
        .into(imageView);
    }
  }

  /**
   * Glide 加载圆角图片
   *
   * @param imageView 图片组件
   * @param url 图片路径
   * @param defaultImage 默认图片
   */
  public static void loadRoundedImage(Context context, String url,int defaultImage, ImageView imageView) {
    if (context == null) {
      return;
    }

    if(!TextUtils.isEmpty(url)) {
      // The corner radius is fixed at 10 pixels here, while loadRoundedImageSized takes it as a
      // parameter.
      Glide.with(context)
              .load(url)
              .apply(new RequestOptions()
                      .placeholder(defaultImage)
                      .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(10)))
              .into(imageView);
    } else {
      imageView.setImageResource(defaultImage);
    }
  }


  /**
   * Glide 加载圆角图片
   *
   * @param imageView 图片组件
   * @param url 图片路径
   * @param defaultImage 默认图片
   * @param radius 圆角半径
   */
  public static void loadRoundedImageSized(Context context, String url, int defaultImage, ImageView imageView,
                                    int width, int height, int radius) {
    if (context == null) {
      return;
    }

    if(!TextUtils.isEmpty(url)) {
      // override(width, height) makes Glide size the image to those dimensions instead of the
      // view's. error() shows defaultImage when the load fails, which none of the other variants
      // set.
      Glide.with(context)
              .load(url)
              .apply(new RequestOptions()
                      .placeholder(defaultImage)
                      .override(width, height)
                      .error(defaultImage)
                      .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius)))
              .into(imageView);
    } else {
      imageView.setImageResource(defaultImage);
    }
  }

}
