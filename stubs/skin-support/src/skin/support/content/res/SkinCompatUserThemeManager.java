// Stand-in for the Android-skin-support 4.x library (skin.support, with skin-support-appcompat), written from the project's callers.
package skin.support.content.res;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseArray;

import skin.support.SkinCompatManager;

/**
 * Colours the app sets at run time for its colour resources. They are kept for the process and
 * reach the skinned views once apply() is called.
 */
public class SkinCompatUserThemeManager {
    private static final SkinCompatUserThemeManager sInstance = new SkinCompatUserThemeManager();

    private final SparseArray<ColorStateList> mColors = new SparseArray<>();

    public static SkinCompatUserThemeManager get() {
        return sInstance;
    }

    /** colorDefault is "#RRGGBB" or "#AARRGGBB"; any other value is ignored. */
    public void addColorState(int colorRes, String colorDefault) {
        if (colorDefault != null && colorDefault.trim().matches("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})")) {
            mColors.put(colorRes, ColorStateList.valueOf(Color.parseColor(colorDefault.trim())));
        }
    }

    public ColorStateList getColorStateList(int colorRes) {
        return mColors.get(colorRes);
    }

    public void apply() {
        SkinCompatManager.getInstance().notifyUpdateSkin();
    }
}
