/*
 * Lets the picture selector load images through Glide, using one shared engine instance.
 */
package com.calledex.tenderee.common.engine;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Glide-backed image loading for the picture selector.
 */
public class PictureImageEngine implements ImageEngine {
    private static PictureImageEngine instance;

    public static PictureImageEngine getInstance() {
        // Checked again under the class lock so two first callers create only one engine.
        if (instance == null) {
            synchronized (PictureImageEngine.class) {
                if (instance == null) {
                    instance = new PictureImageEngine();
                }
            }
        }
        return instance;
    }

    public static PictureImageEngine createEngine() {
        return getInstance();
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide ties the request to the given context's lifecycle and loads the URL into the view.
        Glide.with(context).load(url).into(imageView);
    }
}
