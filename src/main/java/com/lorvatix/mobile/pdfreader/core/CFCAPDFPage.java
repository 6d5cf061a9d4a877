/*
 * Represents one rendered page tile kept in a cache. It pairs a CFCAPDFPageInfo key with fixed
 * widget areas and a bitmap, reports its memory cost in kilobytes, and carries a cacheOrder value
 * that the cache owner sets. Equality and hashing use only pageInfo, so two tiles for the same
 * page and patch count as the same entry whatever their bitmaps. compressTo and read mirror each
 * other: page info, then the rectangle array, then the compressed bitmap.
 */
package com.lorvatix.mobile.pdfreader.core;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.lorvatix.mobile.pdfreader.util.BitmapIo;
import com.lorvatix.mobile.pdfreader.util.MathUtils;
import com.lorvatix.mobile.pdfreader.util.Preconditions;
import com.lorvatix.mobile.pdfreader.util.StreamIo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CFCAPDFPage {
    private final CFCAPDFPageInfo pageInfo;
    private final RectF[] widgetAreas;
    private final Bitmap bitmap;
    private long cacheOrder;


    private CFCAPDFPage(CFCAPDFPageInfo pageInfo, RectF[] widgetAreas, Bitmap bitmap) {
        this.pageInfo = pageInfo;
        this.widgetAreas = widgetAreas;
        this.bitmap = bitmap;
    }

    public static CFCAPDFPage create(CFCAPDFPageInfo pageInfo, RectF[] widgetAreas, Bitmap bitmap) {
        Preconditions.checkNotNull(pageInfo);
        Preconditions.checkNotNull(bitmap);
        return new CFCAPDFPage(pageInfo, widgetAreas, bitmap);
    }

    public int getBitmapBytes() {
        if (bitmap == null || bitmap.isRecycled()) {
            // A null or recycled bitmap counts as 1024 bytes, the same fixed overhead that is
            // added to a live bitmap's byte count.
            return 1024;
        }
        int byteCount = BitmapIo.getByteCount(bitmap);
        return byteCount + 1024;
    }

    public CFCAPDFPageInfo getPageInfo() {
        return pageInfo;
    }

    public int getSizeKb() {
        // Example: a 3,000,000-byte bitmap gives (3,000,000 + 1024) / 1024 = 2930.6875, which is
        // then passed to MathUtils.ceil.
        float bSize = getBitmapBytes() * 1f / 1024;
        return MathUtils.ceil(bSize);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CFCAPDFPage.class != o.getClass()) {
            return false;
        }
        CFCAPDFPage other = (CFCAPDFPage) o;
        return pageInfo != null ? pageInfo.equals(other.pageInfo) : other.pageInfo == null;
    }

    public long getCacheOrder() {
        return cacheOrder;
    }

    public void setCacheOrder(long cacheOrder) {
        this.cacheOrder = cacheOrder;
    }

    @Override
    public int hashCode() {
        return pageInfo != null ? pageInfo.hashCode() : 0;
    }

    public void compressTo(Bitmap.CompressFormat format, int quality, OutputStream stream) throws IOException {
        // The write order must match read: info, then areas, then bitmap. The bitmap goes last
        // because its compressed length is not written.
        pageInfo.write(stream);
        StreamIo.writeRectFArray(stream, widgetAreas);
        bitmap.compress(format, quality, stream);
    }

    public static CFCAPDFPage read(InputStream stream) throws IOException {
        CFCAPDFPageInfo pageInfo = CFCAPDFPageInfo.read(stream);
        RectF[] fixedWidgetAreas = StreamIo.readRectFArray(stream);
        Bitmap readBitmap = BitmapIo.readBitmap(stream);
        // create rejects a null bitmap, so a stream whose bitmap cannot be decoded fails here.
        return create(pageInfo, fixedWidgetAreas, readBitmap);
    }

    @Override
    public String toString() {
        return "CFCAPDFPage{" +
                "pageInfo=" + pageInfo +
                ", cacheOrder=" + cacheOrder +
                ", bitmapBytes=" + getBitmapBytes() +
                '}';
    }
}
