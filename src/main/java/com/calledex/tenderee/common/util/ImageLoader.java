package com.calledex.tenderee.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calledex.tenderee.common.R;

/**
 * Glide 的工具类
 * 可以使用一些复杂的需求，方便切换图片请求框架
 *
 */
public class ImageLoader {

    /**
     * glide 加载图片
     *
     * @param context   上下文
     * @param url       图片url
     * @param imageView 图片控件
     */
    public static void loadImage(Context context, String url, ImageView imageView) {

        // Uses the app background colour as the placeholder.
        loadImageWithPlaceholder(context, url, imageView, R.color.app_bg);
    }

    /**
     * glide 加载图片
     *
     * @param context     上下文
     * @param url         图片url
     * @param imageView   图片控件
     * @param placeHolder 图片占位资源
     */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeHolder) {
        // A null context or view makes this a silent no-op. The url is not checked here, so an
        // empty url still goes to Glide.
        if (context ==null || imageView == null) {
            return;
        }

        Glide.with(context)
            .load(url)
            .apply(
                new RequestOptions()
                    .placeholder(placeHolder)).into(imageView);
    }
}
