// Stand-in for the Android-skin-support 4.x library (skin.support, with skin-support-appcompat), written from the project's callers.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Creates the skinnable view for a layout tag, or returns null for tags it doesn't know. */
public interface SkinLayoutInflater {
    View createView(Context context, String name, AttributeSet attrs);
}
