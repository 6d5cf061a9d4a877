// Stand-in for the Android-skin-support 4.x library (skin.support, with skin-support-appcompat), written from the project's callers.
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import skin.support.SkinCompatManager;

/**
 * Answers a resource id with the skin's value: the user theme's colour, else the current loader
 * strategy's drawable, else the app's own resource.
 */
public class SkinCompatResources {
    private static volatile SkinCompatResources sInstance;

    private SkinCompatManager.SkinLoaderStrategy mStrategy;

    public static SkinCompatResources getInstance() {
        if (sInstance == null) {
            synchronized (SkinCompatResources.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatResources();
                }
            }
        }
        return sInstance;
    }

    /** Back to the app's own resources (the user theme's colours stay). */
    public void reset() {
        reset(null);
    }

    public void reset(SkinCompatManager.SkinLoaderStrategy strategy) {
        mStrategy = strategy;
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        ColorStateList colorStateList = SkinCompatUserThemeManager.get().getColorStateList(resId);
        if (colorStateList != null) {
            return colorStateList;
        }
        return AppCompatResources.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        SkinCompatResources resources = getInstance();
        if (resources.mStrategy != null) {
            // No skin package is ever opened (see SkinSDCardLoader), so the skin name is empty.
            Drawable drawable = resources.mStrategy.getDrawable(context, "", resId);
            if (drawable != null) {
                return drawable;
            }
        }
        return AppCompatResources.getDrawable(context, resId);
    }
}
