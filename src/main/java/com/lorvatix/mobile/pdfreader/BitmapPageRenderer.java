/*
 * Renders one rectangular patch of a PDF page into a bitmap. It then shades the parts of the patch
 * covered by the document's fixed widget areas with a translucent overlay, unless the view's
 * hideReservedSealArea flag is set. The returned page bundles the page request, those widget areas
 * and the bitmap.
 */
package com.lorvatix.mobile.pdfreader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.lorvatix.mobile.pdfreader.core.CFCAPDFDocument;
import com.lorvatix.mobile.pdfreader.core.CFCAPDFPage;
import com.lorvatix.mobile.pdfreader.core.CFCAPDFPageInfo;

public class BitmapPageRenderer implements PageRenderer {

  private final Paint paint;

  public BitmapPageRenderer() {
    // A half-transparent dark gray fill, with alpha 0x80 out of 0xFF, shared by every overlay
    // rectangle this renderer draws.
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(0x80444444);
  }

  /**
   * Clips one widget area to the patch and shifts it into bitmap-local coordinates. For a patch
   * (100,200)-(400,500) and an area (350,450)-(600,700), the drawn rectangle is
   * (250,250)-(300,300), and nothing is drawn when they do not overlap.
   */
  private void drawRegion(final RectF fixedArea, final Canvas canvas, final Rect bounds) {
    RectF bitmapRect = new RectF(bounds);
    RectF drawArea = new RectF();
    boolean isIntersect = drawArea.setIntersect(bitmapRect, fixedArea);
    if (isIntersect) {
      drawArea.offset(-bounds.left, -bounds.top);
      canvas.drawRect(drawArea, paint);
    }
  }

  @Override
  public CFCAPDFPage render(final PageTask pageTask) {
    final CFCAPDFDocument pdfDocument = pageTask.getDocument();
    final CFCAPDFPageInfo pageInfo = pageTask.getPageRequest();
    final Rect bounds = pageInfo.getPatch();
    Bitmap bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
    pdfDocument.renderPage(bitmap, pageInfo.getPage(),
        pageInfo.getPageWidth(), pageInfo.getPageHeight(), bounds.left, bounds.top, bounds.width(),
        bounds.height());
    // Widget areas are requested at the document's page zoom multiplied by the request zoom, so
    // their coordinates match the patch bounds used in drawRegion.
    float zoom = pdfDocument.getPageZoom(pageInfo.getPage());
    final RectF[] fixedArea = pdfDocument
        .getFixedWidgetAreas(pageInfo.getPage(), (pageInfo.getZoom() * zoom));

    if (!CFCAPDFView.hideReservedSealArea && fixedArea != null && fixedArea.length > 0) {
      Canvas canvas = new Canvas(bitmap);
      for (RectF rect : fixedArea) {
        drawRegion(rect, canvas, bounds);
      }
    }

    if (!pageTask.isLowQuality()) {
      Bitmap rgbBitmap = bitmap.copy(Bitmap.Config.RGB_565, false);
      bitmap.recycle();
      bitmap = rgbBitmap;
    }
    return CFCAPDFPage.create(pageInfo, fixedArea, bitmap);
  }
}
