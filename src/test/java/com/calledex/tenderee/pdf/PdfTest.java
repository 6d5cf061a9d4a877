/*
 * Tests the authorisation-letter preview and the PDF viewer library beneath it under Robolectric's
 * native graphics, so drawing yields real pixels. @Before gives the stub a three-page document.
 * openLetter signs in and goes from the unit tab's create button through a dialog to the preview,
 * while the cache and signature tests use the library directly. Finger scrolling is played back as
 * timed motion events. Rendering is checked by drawing the view into a bitmap and reading single
 * pixels.
 */
package com.calledex.tenderee.pdf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.util.ImageStorage;
import com.calledex.tenderee.organization.OrgTest;
import com.calledex.tenderee.organization.R;
import com.lorvatix.mobile.pdfreader.BitmapPageRenderer;
import com.lorvatix.mobile.pdfreader.CFCAPDFView;
import com.lorvatix.mobile.pdfreader.CacheOptions;
import com.lorvatix.mobile.pdfreader.DiskMemoryPageCache;
import com.lorvatix.mobile.pdfreader.PageTask;
import com.lorvatix.mobile.pdfreader.core.CFCAPDFDocument;
import com.lorvatix.mobile.pdfreader.core.CFCAPDFPage;
import com.lorvatix.mobile.pdfreader.core.CFCAPDFPageInfo;
import com.lorvatix.mobile.pdfreader.signature.SignatureBackend;
import com.lorvatix.mobile.pdfreader.signature.SignatureHandle;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import stubserver.PdfPaths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The PDF preview and the viewer it rests on. A signed-in user opens the authorisation
 * letter from the unit register screen; the stub serves a PDF of three A4 pages.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfTest extends OrgTest {

    private static final String LETTER = "letterOfAuthorization.pdf";

    @Before
    public void publishTemplate() {
        // Runs before each test, so a test that puts other bytes under the same name replaces
        // these.
        server.state().part(PdfPaths.PdfState.class).files.put(LETTER, PdfPaths.pdf(3));
    }

    private Activity openLetter() throws Exception {
        signIn("13900000031");
        press(root(orgTab()), "创建企业单位");
        follow();
        // The dialog's make-now button leads to the preview, which follow returns.
        tap(dialogRoot(), "立即制作");
        return follow();
    }

    private static int pixel(CFCAPDFView view, int x, int y) {
        // Draws the whole view into a fresh ARGB bitmap, so the pixel is what the screen would
        // show, overlays included.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    /** Moves a finger up the view by the distance, holding still before lifting (no fling). */
    private static void drag(CFCAPDFView view, float distance) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() - 10f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 50 ms apart, each a tenth of the way; for a distance of 300 the finger reaches
        // y-30, y-60 and so on to y-300 by 500 ms.
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 50, MotionEvent.ACTION_MOVE, x, y - distance * step / 10, 0));
        }
        // A move at the same spot 500 ms later brings the tracked speed to zero, so the up event
        // starts no fling and the view stops where the finger did.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_MOVE, x, y - distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 1100, MotionEvent.ACTION_UP, x, y - distance, 0));
        idle();
    }

    /** The letter is downloaded and shown page by page; share hands the Word file on. */
    @Test
    public void previewAndShareAuthorisationLetter() throws Exception {
        Activity preview = openLetter();
        CFCAPDFView pdfView = preview.findViewById(R.id.pdfview);
        // The page count can be ready before anything is drawn; a white pixel 100 px down the
        // centre column shows that page content has been drawn there.
        await(() -> pdfView.getPageCount() == 3 && pixel(pdfView, pdfView.getWidth() / 2, 100) == Color.WHITE);
        // The scroll handle's number for the first page.
        assertTrue(texts(root(preview)).contains("1"));

        ((BaseLoadingActivity<?>) preview).getTitleBar().getRightImageView().performClick();
        // The chooser is started asynchronously, so the test waits for it before taking it.
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, whose EXTRA_STREAM is the shared file's Uri.
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The Uri's last segment is the file name inside the app's share directory.
        File file = new File(ImageStorage.getShareDataDir(app()), shared.getLastPathSegment());
        assertEquals("法定代表人授权委托书.doc", file.getName());
        // The shared file is the Word version, compared byte for byte with what the stub served
        // under its own name.
        assertArrayEquals(server.state().part(PdfPaths.PdfState.class).files.get("letterauthfile.doc"), Files.readAllBytes(file.toPath()));
    }

    /** The page shown follows the finger; the scroll handle shows its number and stops at the last. */
    @Test
    public void pageChangesWithScroll() throws Exception {
        Activity preview = openLetter();
        CFCAPDFView pdfView = preview.findViewById(R.id.pdfview);
        await(() -> pdfView.getPageCount() == 3 && pdfView.isDocumentReady());
        // A4 is 595 by 842 points, so a page fitted to the width is width × 842 / 595 high; at 300
        // px wide that is about 424.5 px.
        float pageHeight = pdfView.getWidth() * 842f / 595;

        // One page height plus 20 px moves the first page off, so the current page is index 1 and
        // the handle reads 2.
        drag(pdfView, pageHeight + 20);
        assertEquals(1, pdfView.getCurrentPage());
        assertTrue(texts(root(preview)).contains("2"));
        // Three page heights overshoot the end; the view stops on the last page, index 2, with a
        // position offset of 1.
        drag(pdfView, 3 * pageHeight);
        assertEquals(2, pdfView.getCurrentPage());
        assertTrue(texts(root(preview)).contains("3"));
        assertEquals(1f, pdfView.getPositionOffsetProportion(), 0.001f);
        // Dragging down by the same amount returns to the top, page 0.
        drag(pdfView, -3 * pageHeight);
        assertEquals(0, pdfView.getCurrentPage());
    }

    /** A rendered page put in the page cache comes back from disk as it was; a removed one doesn't. */
    @Test
    public void pageCacheKeepsRenderedPages() throws Exception {
        File file = new File(app().getCacheDir(), LETTER);
        // Writes the stub's bytes to a real file, since the document is opened by path.
        Files.write(file.toPath(), PdfPaths.pdf(3));
        CFCAPDFDocument document = new CFCAPDFDocument();
        document.openDocument(file.getPath());
        document.parseDocument();
        document.calculateOptimal(app(), 300, 500, true);
        document.setDigest(null);
        // Page info at zoom 1 for a 300 by 424.4 page; the same value must come back equal from
        // the cache.
        CFCAPDFPageInfo pageInfo = new CFCAPDFPageInfo(300f, 424.4f, 2, new RectF(0, 0, 300, 424.4f), 1f);
        PageTask task = new PageTask(document, pageInfo, null);
        CFCAPDFPage page = new BitmapPageRenderer().render(task);
        DiskMemoryPageCache cache = new DiskMemoryPageCache(new CacheOptions(app(), "pages"));
        cache.open();

        cache.putPage(task.getCacheKey(), page);
        // Read back by the task's key. Equal page info, zoom 1 and a white pixel at (150, 200)
        // show that the bitmap survived storage.
        CFCAPDFPage cached = cache.getPage(task.getCacheKey());
        assertEquals(pageInfo, cached.getPageInfo());
        assertEquals(1f, cached.getPageInfo().getZoom(), 0);
        assertEquals(Color.WHITE, cached.getBitmap().getPixel(150, 200));
        // After removal the same key gives null rather than a stale page.
        cache.removePage(task.getCacheKey());
        assertNull(cache.getPage(task.getCacheKey()));
    }

    /** A download that is no PDF can't be opened: the screen says loading failed. */
    @Test
    public void fileThatIsNoPdfFailsToLoad() throws Exception {
        // HTML bytes under the letter's name replace the PDF that @Before put there.
        server.state().part(PdfPaths.PdfState.class).files.put(LETTER, "<html></html>".getBytes(StandardCharsets.US_ASCII));
        Activity preview = openLetter();
        await(() -> texts(root(preview)).contains("加载失败"));
    }

    /** The handle signs through the backend it was given and hands back its answer (README's example). */
    @Test
    public void signatureHandleSignsThroughItsBackend() {
        // A synchronous backend: it calls the callback before returning, and returns a no-op as
        // its cancel handle.
        SignatureBackend backend = (pkcs7, algo, callback) -> {
            // Arrays.copyOf to one byte longer pads the new last byte with 0.
            callback.onResult(Arrays.copyOf(pkcs7, pkcs7.length + 1)); // stands for the signed PKCS#7
            return () -> { };
        };
        SignatureHandle handle = new SignatureHandle(backend);
        byte[] signed = handle.startSign(new byte[]{1, 2, 3}, 0); // the backend's answer: {1, 2, 3, 0}
        assertArrayEquals(new byte[]{1, 2, 3, 0}, signed);
    }
}
