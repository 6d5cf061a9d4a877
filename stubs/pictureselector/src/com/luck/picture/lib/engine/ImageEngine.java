// Stand-in for library PictureSelector 2.x, written from the callers.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads pictures into the selector's image views.
 */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
