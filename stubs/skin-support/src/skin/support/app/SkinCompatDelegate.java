// Stand-in for the Android-skin-support 4.x library (skin.support, with skin-support-appcompat), written from the project's callers.
package skin.support.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import skin.support.SkinCompatManager;
import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

/**
 * The view factory of a skinned activity. It creates every view of its layouts (first through the
 * registered SkinLayoutInflaters, then AppCompat's widgets, then by class name) and keeps the
 * skinnable ones, and the backgrounds given by resource, to re-skin them in applySkin.
 */
public class SkinCompatDelegate implements LayoutInflater.Factory2 {
    private static final String[] sClassPrefixList = {"android.widget.", "android.view.", "android.webkit."};

    private final Context mContext;
    private final List<WeakReference<SkinCompatSupportable>> mSkinHelpers = new ArrayList<>();

    public SkinCompatDelegate(Context context) {
        mContext = context;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View view = createView(parent, name, context, attrs);
        if (view == null) {
            return null;
        }
        if (view instanceof SkinCompatSupportable) {
            mSkinHelpers.add(new WeakReference<>((SkinCompatSupportable) view));
        } else {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.background});
            int backgroundResId = a.getResourceId(0, 0);
            a.recycle();
            if (backgroundResId != 0) {
                SkinCompatBackgroundHelper helper = new SkinCompatBackgroundHelper(view, backgroundResId);
                helper.applySkin();
                mSkinHelpers.add(new WeakReference<>(helper));
            }
        }
        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    private View createView(View parent, String name, Context context, AttributeSet attrs) {
        for (SkinLayoutInflater inflater : SkinCompatManager.getInstance().getInflaters()) {
            View view = inflater.createView(context, name, attrs);
            if (view != null) {
                return view;
            }
        }
        if (mContext instanceof AppCompatActivity) {
            View view = ((AppCompatActivity) mContext).getDelegate().createView(parent, name, context, attrs);
            if (view != null) {
                return view;
            }
        }
        if (name.indexOf('.') != -1) {
            return newView(context, name, attrs);
        }
        for (String prefix : sClassPrefixList) {
            View view = newView(context, prefix + name, attrs);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The view by its (Context, AttributeSet) constructor, or null to leave it to LayoutInflater. */
    private View newView(Context context, String className, AttributeSet attrs) {
        try {
            return context.getClassLoader().loadClass(className).asSubclass(View.class)
                    .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    public void applySkin() {
        for (WeakReference<SkinCompatSupportable> ref : mSkinHelpers) {
            SkinCompatSupportable skinHelper = ref.get();
            if (skinHelper != null) {
                skinHelper.applySkin();
            }
        }
    }
}
