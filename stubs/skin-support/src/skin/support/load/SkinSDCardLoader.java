// Stand-in for the Android-skin-support 4.x library (skin.support, with skin-support-appcompat), written from the project's callers.
package skin.support.load;

import android.content.Context;
import android.graphics.drawable.Drawable;

import skin.support.SkinCompatManager;

/**
 * A loader strategy for skins kept as files. Subclasses say where a skin's file is and may serve
 * drawables themselves.
 */
public abstract class SkinSDCardLoader implements SkinCompatManager.SkinLoaderStrategy {

    /**
     * The library would open a skin package (an apk at getSkinPath) for a non-empty name; this
     * stand-in opens none and answers null, so the manager makes this loader current and its
     * getDrawable serves the resources. For the empty name it answers the name, as the library does.
     */
    @Override
    public String loadSkinInBackground(Context context, String skinName) {
        return skinName.isEmpty() ? skinName : null;
    }

    protected abstract String getSkinPath(Context context, String skinName);

    @Override
    public Drawable getDrawable(Context context, String skinName, int resId) {
        return null;
    }
}
