// Stand-in for the Android-skin-support 4.x library (skin.support, with skin-support-appcompat), written from the project's callers.
package skin.support.widget;

import android.view.View;

import skin.support.content.res.SkinCompatResources;

/** Keeps a view's background resource and sets the skin's drawable for it. */
public class SkinCompatBackgroundHelper implements SkinCompatSupportable {
    private final View mView;
    private int mBackgroundResId;

    public SkinCompatBackgroundHelper(View view, int backgroundResId) {
        mView = view;
        mBackgroundResId = backgroundResId;
    }

    public void onSetBackgroundResource(int resId) {
        mBackgroundResId = resId;
        applySkin();
    }

    @Override
    public void applySkin() {
        if (mBackgroundResId != 0) {
            // A new background with padding of its own would replace the view's padding.
            int paddingLeft = mView.getPaddingLeft();
            int paddingTop = mView.getPaddingTop();
            int paddingRight = mView.getPaddingRight();
            int paddingBottom = mView.getPaddingBottom();
            mView.setBackground(SkinCompatResources.getDrawable(mView.getContext(), mBackgroundResId));
            mView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }
}
