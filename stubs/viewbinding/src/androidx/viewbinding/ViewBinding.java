// Stand-in for library androidx.viewbinding (ViewBinding), written from the callers.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
