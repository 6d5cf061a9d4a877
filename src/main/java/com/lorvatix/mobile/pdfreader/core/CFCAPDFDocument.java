/*
 * Wraps a native PDF engine behind the `globals` handle and turns each page's size into a flat
 * layout table for a scrolling viewer. Calls must go in order: openDocument gets the handle,
 * parseDocument reads every page's size into pageLayout, and calculateOptimal rescales each page
 * to the available space and stacks the pages. The position and size getters check that state
 * before reading. Native reads and renders depend on the page chosen by gotoPageInternal, so the
 * methods that make those calls are synchronized and the select-then-read pairs cannot interleave.
 * close releases the handle and resets both state fields.
 */
package com.lorvatix.mobile.pdfreader.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import androidx.annotation.Keep;

import com.lorvatix.mobile.pdfreader.util.DigestUtils;
import com.lorvatix.mobile.pdfreader.util.DisplayUtils;
import com.lorvatix.mobile.pdfreader.util.Preconditions;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CFCAPDFDocument {


    static {
        // Runs in the static initializer, so the native library is loaded before any native method
        // of an instance can be called.
        System.loadLibrary("cfcaSign");
    }

    /**
     * Caches the answer from needsPasswordInternal; PW_NONE means the native side has not been
     * asked yet since the last close.
     */
    private static final int PW_NONE = 0;
    private static final int PW_UNLOCKED = 1;
    private static final int PW_LOCKED = 2;

    /**
     * The state only moves forward (NONE, OPENED, PARSED, OPTIMAL) until close sets it back to
     * NONE; most getters require OPTIMAL.
     */
    private static final int OPEN_STATE_NONE = 0;
    private static final int OPEN_STATE_OPENED = 1;
    private static final int OPEN_STATE_PARSED = 2;
    private static final int OPEN_STATE_OPTIMAL = 3;

    @Keep
    private long globals;

    private String path;
    private int passwordState = PW_NONE;
    private int state = OPEN_STATE_NONE;
    private String digest;


    private int pageCount;

    /**
     * 总宽/高
     */
    private float totalWidth, totalHeight;

    /**
     * 页面属性
     * 每页10个值: 宽, 高, 起点x, 起点y, 缩放, 偏移x, 偏移y, 原始宽, 原始高, 比例
     */
    private float[] pageLayout = new float[0];

    /**
     * 设置密码校验
     */
    public synchronized boolean verifyPassword(String password) {
        // A null password is sent to native code as an empty string.
        if (password == null) {
            password = "";
        }
        return verifyPasswordInternal(password);
    }

    /**
     * 本地文档是否需要密码
     */
    public synchronized boolean needsPassword() {
        // The native query runs at most once per opened document: PW_UNLOCKED is stored when it
        // answered true and PW_LOCKED when it answered false, and close resets the cache.
        if (passwordState == PW_UNLOCKED) {
            return true;
        }
        if (passwordState == PW_LOCKED) {
            return false;
        }
        passwordState = needsPasswordInternal() ? PW_UNLOCKED : PW_LOCKED;
        return passwordState == PW_UNLOCKED;
    }

    /**
     * 解析本地文档
     *
     * @throws IllegalArgumentException 打开PDF失败
     */
    public synchronized void parseDocument() {
        pageCount = getPageCountsInternal();
        // Zero pages is treated as an open failure; pageLayout then keeps its previous contents.
        if (pageCount == 0) {
            throw new IllegalArgumentException("Open pdf document failed");
        }
        int length = pageCount * 10;
        pageLayout = new float[length];
        float totalW = 0;
        float totalH = 0;
        for (int i = 0; i < pageCount; i++) {
            // The page must be selected before the four size reads, because the native getters
            // take no page argument.
            gotoPageInternal(i);
            float originalW = getPageWidthInternal();
            float originalH = getPageHeightInternal();
            float pageW = getOriginalPageWidthInternal();
            float pageH = getOriginalPageHeightInternal();
            int offset = i * 10;
            pageLayout[offset] = originalW;
            pageLayout[offset + 1] = originalH;
            // Slots 2 and 3 are running sums, so each page's start is the sum of the widths and
            // heights of the pages before it.
            pageLayout[offset + 2] = totalW;
            pageLayout[offset + 3] = totalH;
            pageLayout[offset + 4] = 1.0f;
            pageLayout[offset + 5] = 0.0f;
            pageLayout[offset + 6] = 0.0f;
            pageLayout[offset + 7] = pageW;
            pageLayout[offset + 8] = pageH;
            // Slot 9 keeps the smaller of the two quotients between the two native size pairs; for
            // example, 600x800 against 300x400 gives min(2, 2) = 2. calculateOptimal never
            // overwrites this slot.
            pageLayout[offset + 9] = Math.min(originalW / pageW, originalH / pageH);
            totalW += originalW;
            totalH += originalH;
        }
        totalWidth = totalW;
        totalHeight = totalH;
        state = OPEN_STATE_PARSED;
    }

    /**
     * 根据可用宽高计算每页的缩放和位置
     * isFitWidth 为 true 时只按宽度缩放, 否则同时受高度限制
     */
    public void calculateOptimal(Context context, float pageWidth, float pageHeight, boolean isFitWidth) {
        Preconditions.checkState(pageLayout.length > 0, "Please call parseDocument method first");
        float totalW = 0;
        float totalH = 0;
        for (int i = 0; i < pageCount; i++) {
            int offset = i * 10;
            // Dividing by the stored zoom (slot 4) recovers the unscaled size, so repeated calls
            // start from the parsed size. For example, a stored width of 1200 at zoom 2 gives 600;
            // after parseDocument the zoom is 1.
            float originalW = pageLayout[offset] / pageLayout[offset + 4];
            float originalH = pageLayout[offset + 1] / pageLayout[offset + 4];
            // Example: pageWidth 1080 and a 540x720 page give a ratio of 2. Without fit-width and
            // with pageHeight 1200, the height limit 1200/720 ≈ 1.667 wins, so the page becomes
            // 900x1200 with offsetX (1080 - 900) / 2 = 90.
            float ratio = pageWidth / originalW;
            if (!isFitWidth) {
                ratio = Math.min(ratio, pageHeight / originalH);
            }

            float scaledW = originalW * ratio;
            float scaledH = originalH * ratio;

            float offsetX = (pageWidth - scaledW) / 2;
            // A 1 dp gap sits above each page and is counted again below it by the total update.
            float offsetY = DisplayUtils.dpToPx(context, 1);

            float startX = totalW + offsetX;
            float startY = totalH + offsetY;

            pageLayout[offset] = scaledW;
            pageLayout[offset + 1] = scaledH;
            pageLayout[offset + 2] = startX;
            pageLayout[offset + 3] = startY;
            pageLayout[offset + 4] = ratio;
            pageLayout[offset + 5] = offsetX;
            pageLayout[offset + 6] = offsetY;

            // Each page advances totalW by offsetX + scaledW + offsetX and totalH by scaledH + 2 *
            // offsetY. This makes each page's start (origin minus inset) equal to the previous
            // page's end.
            totalW = startX + (scaledW + offsetX);
            totalH = startY + (scaledH + offsetY);
        }
        totalWidth = totalW;
        totalHeight = totalH;
        state = OPEN_STATE_OPTIMAL;
    }

    public float getOptimalSize(boolean isHorizontal) {
        Preconditions.checkState(pageLayout.length > 0 && state == OPEN_STATE_OPTIMAL, "Please call calculateOptimal method first");
        // A true isHorizontal returns the stacked height, and false returns the width sum.
        return isHorizontal ? totalHeight : totalWidth;
    }

    /**
     * Binary search over page starts; each page spans [start, next start), and the last page ends
     * at the total size. When pagePos lies outside every page, the loop ends and the index of the
     * last probed page is returned.
     */
    public int getPageIndexAt(float pagePos, boolean isHorizontal) {
        Preconditions.checkState(pageLayout.length > 0 && state == OPEN_STATE_OPTIMAL, "Please call calculateOptimal method first");
        int left = 0;
        int right = pageCount;
        int mid = -1;
        while (left < right) {
            mid = (left + right) / 2;
            float pageStart = getPageStart(mid, isHorizontal);
            float pageEnd = mid == pageCount - 1 ? getOptimalSize(isHorizontal) : getPageStart(mid + 1, isHorizontal);
            if (pagePos >= pageStart && pagePos < pageEnd) {
                return mid;
            } else if (pagePos < pageStart) {
                right = mid;
            } else {
                left = mid + 1;
            }
        }
        return mid;
    }

    /**
     * 当前页计算后的宽度
     *
     * @param page 页码
     */
    public float getPageWidth(int page) {
        Preconditions.checkState(pageLayout.length > 0 && state == OPEN_STATE_OPTIMAL, "Please call calculateOptimal method first");
        return pageLayout[page * 10];
    }

    public float getPageHeight(int page) {
        Preconditions.checkState(pageLayout.length > 0 && state == OPEN_STATE_OPTIMAL, "Please call calculateOptimal method first");
        return pageLayout[page * 10 + 1];
    }

    public float getPageZoom(int page) {
        Preconditions.checkState(pageLayout.length > 0 && state == OPEN_STATE_OPTIMAL, "Please call calculateOptimal method first");
        return pageLayout[page * 10 + 4];
    }

    /**
     * Needs only parseDocument, since slot 9 is set there and left unchanged afterwards.
     */
    public float getPageScale(int page) {
        Preconditions.checkState(pageLayout.length > 0, "Please call calculateOptimal method first");
        return pageLayout[page * 10 + 9];
    }

    public float getPageOrigin(int page, boolean isHorizontal) {
        Preconditions.checkState(pageLayout.length > 0 && state == OPEN_STATE_OPTIMAL, "Please call calculateOptimal method first");
        int offset;
        // A true isHorizontal reads slot 3 (start y); false reads slot 2 (start x).
        if (isHorizontal) {
            offset = 3;
        } else {
            offset = 2;
        }
        return pageLayout[page * 10 + offset];
    }

    public float getPageInset(int page, boolean isHorizontal) {
        Preconditions.checkState(pageLayout.length > 0 && state == OPEN_STATE_OPTIMAL, "Please call calculateOptimal method first");
        int offset;
        if (isHorizontal) {
            offset = 6;
        } else {
            offset = 5;
        }
        return pageLayout[page * 10 + offset];
    }

    public float getPageStart(int page, boolean isHorizontal) {
        Preconditions.checkState(pageLayout.length > 0 && state == OPEN_STATE_OPTIMAL, "Please call calculateOptimal method first");
        // Origin minus inset puts the start before the page's leading margin or gap, which keeps
        // the ranges used by getPageIndexAt contiguous.
        return getPageOrigin(page, isHorizontal) - getPageInset(page, isHorizontal);
    }

    public int getPageCount() {
        Preconditions.checkState(pageLayout.length > 0, "Please call parseDocument method first");
        return pageCount;
    }

    /**
     * 原PDF页码点击
     */
    public synchronized void passClickEvent(int pageNo, float x, float y) {
        passClickEventInternal(pageNo, x, y);
    }

    /**
     * 获取指定页的签名域 list ,无则isEmpty 判断
     */
    public synchronized List<CFCAPDFSignatureWidget> getSignatureWidgets(int pageNo, float pageW, float pageH) {
        CFCAPDFSignatureWidget[] signatureWidgets = getSignatureWidgetsInternal(pageNo, pageW, pageH);
        // A null array from native code becomes an immutable empty list; otherwise the fixed-size
        // list is backed by the native array.
        if (signatureWidgets == null) {
            return Collections.emptyList();
        }
        return Arrays.asList(signatureWidgets);
    }

    /**
     * 获取指定页的固定签名域区域, 无则返回空数组
     */
    public synchronized RectF[] getFixedWidgetAreas(int page, float ratio) {
        RectF[] fixedwidgetareas = getFixedWidgetAreaInternal(page, ratio);
        if (fixedwidgetareas == null || fixedwidgetareas.length == 0) {
            return DisplayUtils.EMPTY_RECTF_ARRAY;
        }
        return fixedwidgetareas;
    }

    /**
     * 获取图片 bitmap
     *
     * @param bitmap  使用方创建
     * @param pageNo  页码
     * @param offsetX 截取图片的画布位置
     * @param offsetY 截取图片的画布位置
     * @param width   源图片的旋转高宽
     * @param height  源图片的旋转高宽
     * @param pageW   图片原始高宽
     * @param pageH   图片原始高宽
     */
    public synchronized void renderPage(Bitmap bitmap, int pageNo, int offsetX, int offsetY, int width, int height, int pageW, int pageH) {
        // Selecting the page first is required because renderPageInternal takes no page number.
        gotoPageInternal(pageNo);
        renderPageInternal(bitmap, offsetX, offsetY, width, height, pageW, pageH);

    }

    /**
     * 关闭当前文档后打开本地路径下的PDF文件
     */
    public synchronized void openDocument(String path) throws IOException {
        // Any previous handle is released first; path and state are updated only after a non-zero
        // handle comes back.
        close();
        globals = openDocumentInternal(path);
        if (globals == 0) {
            throw new IOException("Open pdf document failed, path: " + path);
        }
        this.path = path;
        state = OPEN_STATE_OPENED;
    }


    public synchronized void close() {
        // The handle is zeroed after release, so repeated calls (including from finalize) release
        // it once.
        if (globals != 0) {
            closeDocumentInternal(globals);
            globals = 0;
        }
        state = OPEN_STATE_NONE;
        passwordState = PW_NONE;
    }


    public String getDigest() {
        return digest;
    }

    public String getPath() {
        return path;
    }

    public void setDigest(String digest) {
        // An empty digest is replaced by a digest of the path's bytes, so openDocument must have
        // set path by then. Either way the stored value is uppercased.
        if (DisplayUtils.isEmpty(digest)) {
            digest = DigestUtils.digest(path.getBytes(), false);
        }
        this.digest = digest;
        this.digest = this.digest.toUpperCase();
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    /**
     * Returns the native handle, or 0 on failure, which openDocument turns into an IOException.
     */
    private native long openDocumentInternal(String path);

    private native void closeDocumentInternal(long globals);

    private native boolean needsPasswordInternal();

    /**
     * 校验密码
     */
    private native boolean verifyPasswordInternal(String password);

    private native int getPageCountsInternal();

    private native float getPageHeightInternal();

    private native float getPageWidthInternal();

    private native float getOriginalPageHeightInternal();

    private native float getOriginalPageWidthInternal();

    private native void gotoPageInternal(int pageNo);

    private native RectF[] getFixedWidgetAreaInternal(int page, float ratio);

    private native int passClickEventInternal(int pageNo, float x, float y);

    private native boolean renderPageInternal(Bitmap canvas, int x, int y, int width, int height, int pageW, int pageH);

    /**
     * 获取指定页的签名域
     */
    private native CFCAPDFSignatureWidget[] getSignatureWidgetsInternal(int pageNo, float pageW, float pageH);
}
