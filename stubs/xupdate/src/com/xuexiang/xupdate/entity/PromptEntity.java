// Stand-in for the XUpdate 2.x library (com.xuexiang.xupdate), written from the project's callers.
package com.xuexiang.xupdate.entity;

/** How the prompter should look; -1 means "use the default". */
public class PromptEntity {
    private int mThemeColor = -1;
    private int mTopResId = -1;
    private boolean mSupportBackgroundUpdate;
    private float mWidthRatio = -1F;
    private float mHeightRatio = -1F;

    public int getThemeColor() {
        return mThemeColor;
    }

    public PromptEntity setThemeColor(int themeColor) {
        mThemeColor = themeColor;
        return this;
    }

    public int getTopResId() {
        return mTopResId;
    }

    public PromptEntity setTopResId(int topResId) {
        mTopResId = topResId;
        return this;
    }

    public boolean isSupportBackgroundUpdate() {
        return mSupportBackgroundUpdate;
    }

    public PromptEntity setSupportBackgroundUpdate(boolean supportBackgroundUpdate) {
        mSupportBackgroundUpdate = supportBackgroundUpdate;
        return this;
    }

    public float getWidthRatio() {
        return mWidthRatio;
    }

    public PromptEntity setWidthRatio(float widthRatio) {
        mWidthRatio = widthRatio;
        return this;
    }

    public float getHeightRatio() {
        return mHeightRatio;
    }
}
