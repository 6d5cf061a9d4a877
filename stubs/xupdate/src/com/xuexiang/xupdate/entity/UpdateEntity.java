// Stand-in for the XUpdate 2.x library (com.xuexiang.xupdate), written from the project's callers.
package com.xuexiang.xupdate.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A version the server offers. A forced update can't be ignored, and an ignorable one isn't forced. */
public class UpdateEntity implements Parcelable {
    private boolean mHasUpdate;
    private boolean mIsForce;
    private boolean mIsIgnorable;
    private String mVersionName;
    private String mUpdateContent;
    /**
     * The download entity is final here and has no setter, unlike the library's UpdateEntity,
     * which can replace it.
     */
    private final DownloadEntity mDownloadEntity = new DownloadEntity();

    public boolean isHasUpdate() {
        return mHasUpdate;
    }

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        mHasUpdate = hasUpdate;
        return this;
    }

    public boolean isForce() {
        return mIsForce;
    }

    public UpdateEntity setForce(boolean force) {
        if (force) {
            mIsIgnorable = false;
        }
        mIsForce = force;
        return this;
    }

    public boolean isIgnorable() {
        return mIsIgnorable;
    }

    public UpdateEntity setIsIgnorable(boolean isIgnorable) {
        if (isIgnorable) {
            mIsForce = false;
        }
        mIsIgnorable = isIgnorable;
        return this;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public UpdateEntity setVersionName(String versionName) {
        mVersionName = versionName;
        return this;
    }

    public String getUpdateContent() {
        return mUpdateContent;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        mUpdateContent = updateContent;
        return this;
    }

    public String getDownloadUrl() {
        return mDownloadEntity.getDownloadUrl();
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        mDownloadEntity.setDownloadUrl(downloadUrl);
        return this;
    }

    public DownloadEntity getDownLoadEntity() {
        return mDownloadEntity;
    }

    public UpdateEntity() {
    }

    private UpdateEntity(Parcel in) {
        mHasUpdate = in.readInt() != 0;
        mIsForce = in.readInt() != 0;
        mIsIgnorable = in.readInt() != 0;
        mVersionName = in.readString();
        mUpdateContent = in.readString();
        // Only the url and cache folder of the download entity cross the parcel here, read in the
        // order writeToParcel writes them; the library parcels the whole DownloadEntity, md5
        // included.
        mDownloadEntity.setDownloadUrl(in.readString()).setCacheDir(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mHasUpdate ? 1 : 0);
        dest.writeInt(mIsForce ? 1 : 0);
        dest.writeInt(mIsIgnorable ? 1 : 0);
        dest.writeString(mVersionName);
        dest.writeString(mUpdateContent);
        dest.writeString(mDownloadEntity.getDownloadUrl());
        dest.writeString(mDownloadEntity.getCacheDir());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpdateEntity> CREATOR = new Creator<UpdateEntity>() {
        @Override
        public UpdateEntity createFromParcel(Parcel in) {
            return new UpdateEntity(in);
        }

        @Override
        public UpdateEntity[] newArray(int size) {
            return new UpdateEntity[size];
        }
    };
}
