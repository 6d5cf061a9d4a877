// Stand-in for the XUpdate 2.x library (com.xuexiang.xupdate), written from the project's callers.
package com.xuexiang.xupdate.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** How the prompter should look; -1 means "use the default". */
public class PromptEntity implements Parcelable {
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

    /**
     * This stub has no setter for the height ratio, so outside a parcel it stays at -1 (the
     * default), while the library's PromptEntity lets callers set it.
     */
    public float getHeightRatio() {
        return mHeightRatio;
    }

    public PromptEntity() {
    }

    private PromptEntity(Parcel in) {
        mThemeColor = in.readInt();
        mTopResId = in.readInt();
        mSupportBackgroundUpdate = in.readInt() != 0;
        mWidthRatio = in.readFloat();
        mHeightRatio = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mThemeColor);
        dest.writeInt(mTopResId);
        dest.writeInt(mSupportBackgroundUpdate ? 1 : 0);
        dest.writeFloat(mWidthRatio);
        dest.writeFloat(mHeightRatio);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PromptEntity> CREATOR = new Creator<PromptEntity>() {
        @Override
        public PromptEntity createFromParcel(Parcel in) {
            return new PromptEntity(in);
        }

        @Override
        public PromptEntity[] newArray(int size) {
            return new PromptEntity[size];
        }
    };
}
