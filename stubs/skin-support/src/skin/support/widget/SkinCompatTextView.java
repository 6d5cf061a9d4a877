// Stand-in for the Android-skin-support 4.x library (skin.support, with skin-support-appcompat), written from the project's callers.
package skin.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import skin.support.content.res.SkinCompatResources;

/** A TextView whose text colour (from the layout or setTextAppearance) and background follow the skin. */
public class SkinCompatTextView extends AppCompatTextView implements SkinCompatSupportable {
    private int mTextColorResId;
    private final SkinCompatBackgroundHelper mBackgroundHelper;

    public SkinCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the background and textColor are followed here, while the library's text helper
        // also reskins textColorHint and the compound drawables (drawableLeft, drawableStart and
        // the rest).
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.background, android.R.attr.textColor});
        mBackgroundHelper = new SkinCompatBackgroundHelper(this, a.getResourceId(0, 0));
        mTextColorResId = a.getResourceId(1, 0);
        a.recycle();
        applySkin();
    }

    @Override
    public void setTextAppearance(int resId) {
        super.setTextAppearance(resId);
        onSetTextAppearance(resId);
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        onSetTextAppearance(resId);
    }

    private void onSetTextAppearance(int resId) {
        TypedArray a = getContext().obtainStyledAttributes(resId, new int[]{android.R.attr.textColor});
        int textColorResId = a.getResourceId(0, 0);
        a.recycle();
        if (textColorResId != 0) {
            mTextColorResId = textColorResId;
            applySkin();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (mBackgroundHelper != null) {
            mBackgroundHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void applySkin() {
        if (mTextColorResId != 0) {
            setTextColor(SkinCompatResources.getColorStateList(getContext(), mTextColorResId));
        }
        mBackgroundHelper.applySkin();
    }
}
