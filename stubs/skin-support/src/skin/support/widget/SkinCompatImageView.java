// Stand-in for the Android-skin-support 4.x library (skin.support, with skin-support-appcompat), written from the project's callers.
package skin.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import skin.support.content.res.SkinCompatResources;

/** An ImageView whose image (from the layout or setImageResource) and background follow the skin. */
public class SkinCompatImageView extends AppCompatImageView implements SkinCompatSupportable {
    private int mSrcResId;
    private final SkinCompatBackgroundHelper mBackgroundHelper;

    public SkinCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.background, android.R.attr.src, androidx.appcompat.R.attr.srcCompat});
        mBackgroundHelper = new SkinCompatBackgroundHelper(this, a.getResourceId(0, 0));
        mSrcResId = a.getResourceId(2, a.getResourceId(1, 0));
        a.recycle();
        applySkin();
    }

    @Override
    public void setImageResource(int resId) {
        mSrcResId = resId;
        // The helper is null only while the super constructor runs.
        if (mBackgroundHelper == null) {
            super.setImageResource(resId);
        } else {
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
        if (mSrcResId != 0) {
            setImageDrawable(SkinCompatResources.getDrawable(getContext(), mSrcResId));
        }
        mBackgroundHelper.applySkin();
    }
}
