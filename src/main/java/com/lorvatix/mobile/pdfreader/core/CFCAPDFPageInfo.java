/*
 * Serves as the identity key of a rendered page patch: page index, integer page width and height,
 * the patch rectangle, and the zoom it was drawn at. The float constructor rounds every size and
 * edge, while read uses the int constructor to rebuild a key from a stream. write and read handle
 * the fields in the same fixed order. Zoom is stored and serialized but is not part of equals or
 * hashCode.
 */
package com.lorvatix.mobile.pdfreader.core;

import android.graphics.Rect;
import android.graphics.RectF;

import com.lorvatix.mobile.pdfreader.util.MathUtils;
import com.lorvatix.mobile.pdfreader.util.Preconditions;
import com.lorvatix.mobile.pdfreader.util.StreamIo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CFCAPDFPageInfo {

    private final int pageWidth;
    private final int pageHeight;
    private final int page;
    private final Rect patch;
    private final float zoom;

    public CFCAPDFPageInfo(float pageWidth, float pageHeight, int page, RectF patch, float zoom) {
        this.page = page;
        this.pageWidth = MathUtils.round(pageWidth);
        this.pageHeight = MathUtils.round(pageHeight);
        // Each edge is rounded on its own; patch must be non-null because its fields are read
        // directly.
        this.patch = new Rect(MathUtils.round(patch.left),
                MathUtils.round(patch.top),
                MathUtils.round(patch.right),
                MathUtils.round(patch.bottom));
        this.zoom = zoom;
    }

    /**
     * The given Rect is stored without a copy; since hashCode depends on it, changing it later
     * would change the key.
     */
    public CFCAPDFPageInfo(int pageWidth, int pageHeight, int page, Rect patch, float zoom) {
        this.page = page;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        Preconditions.checkNotNull(patch);
        this.patch = patch;
        this.zoom = zoom;
    }

    /**
     * Same value as hashCode.
     */
    public int getHash() {
        return hashCode();
    }

    public int getPage() {
        return page;
    }

    public int getPageHeight() {
        return pageHeight;
    }

    public int getPageWidth() {
        return pageWidth;
    }

    public Rect getPatch() {
        return patch;
    }

    public float getZoom() {
        return zoom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CFCAPDFPageInfo.class != o.getClass()) {
            return false;
        }
        CFCAPDFPageInfo other = (CFCAPDFPageInfo) o;
        // Zoom is left out, so patches that differ only in zoom are equal.
        if (pageWidth != other.pageWidth) {
            return false;
        } else if (pageHeight != other.pageHeight) {
            return false;
        } else if (page != other.page) {
            return false;
        }
        return patch.equals(other.patch);
    }

    public void write(OutputStream stream) throws IOException {
        StreamIo.writeInt(stream, pageWidth);
        StreamIo.writeInt(stream, pageHeight);
        StreamIo.writeInt(stream, page);
        StreamIo.writeRect(stream, patch);
        StreamIo.writeFloat(stream, zoom);
    }

    public static CFCAPDFPageInfo read(InputStream stream) throws IOException {
        int pageWidth = StreamIo.readInt(stream);
        int pageHeight = StreamIo.readInt(stream);
        int page = StreamIo.readInt(stream);
        Rect patch = StreamIo.readRect(stream);
        float zoom = StreamIo.readFloat(stream);
        return new CFCAPDFPageInfo(pageWidth, pageHeight, page, patch, zoom);
    }

    @Override
    public int hashCode() {
        // A standard 31-multiplier hash over the same four fields that equals compares.
        int result = pageWidth;
        result = 31 * result + pageHeight;
        result = 31 * result + page;
        result = 31 * result + patch.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CFCAPDFPageInfo{" +
                "pageWidth=" + pageWidth +
                ", pageHeight=" + pageHeight +
                ", page=" + page +
                ", patch=" + patch +
                ", zoom=" + zoom +
                '}';
    }
}
