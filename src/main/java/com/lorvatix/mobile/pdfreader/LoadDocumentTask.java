package com.lorvatix.mobile.pdfreader;

import android.os.AsyncTask;

import com.lorvatix.mobile.pdfreader.core.CFCAPDFDocument;
import com.lorvatix.mobile.pdfreader.util.DigestUtils;
import com.lorvatix.mobile.pdfreader.util.IoUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Opens and parses the document off the main thread, then hands it to the view: onLoaded, or
 * onLoadError with what failed. A cancelled task reports nothing.
 */
class LoadDocumentTask extends AsyncTask<Void, Void, Throwable> {
    private final CFCAPDFDocument document;
    private final File file;
    private final String password;
    private final CFCAPDFView pdfView;

    LoadDocumentTask(CFCAPDFDocument document, File file, String password, CFCAPDFView pdfView) {
        this.document = document;
        this.file = file;
        this.password = password;
        this.pdfView = pdfView;
    }

    @Override
    protected Throwable doInBackground(Void... params) {
        try {
            document.openDocument(file.getPath());
            if (document.needsPassword() && !document.verifyPassword(password)) {
                throw new IOException("Wrong password for " + file);
            }
            document.parseDocument();
            // Rendered pages are cached under the digest, so it is taken from the content: a
            // changed file at the same path gets new pages.
            document.setDigest(DigestUtils.digest(readFile(), false));
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    private byte[] readFile() throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            in.readFully(bytes);
        } finally {
            IoUtils.closeQuietly(in);
        }
        return bytes;
    }

    @Override
    protected void onPostExecute(Throwable error) {
        if (error != null) {
            pdfView.onLoadError(error);
        } else {
            pdfView.onLoaded(document);
        }
    }
}
