// Stand-in for the Android-skin-support 4.x library (skin.support, with skin-support-appcompat), written from the project's callers.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatTextView;

/** Makes TextView and ImageView tags skinnable (text colour, image and background). */
public class SkinAppCompatViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        switch (name) {
            case "TextView":
                return new SkinCompatTextView(context, attrs);
            case "ImageView":
                return new SkinCompatImageView(context, attrs);
            default:
                return null;
        }
    }
}
