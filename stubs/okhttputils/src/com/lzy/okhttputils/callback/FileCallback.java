// Stand-in for the okhttputils 1.x library (com.lzy.okhttputils), written from the project's callers.
package com.lzy.okhttputils.callback;

import com.lzy.okhttputils.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

/**
 * Writes the response body to destFileDir/destFileName (the folder is made if missing) and hands
 * on that file. downloadProgress is posted to the main thread as the bytes arrive.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        long startTime = System.currentTimeMillis();
        long sum = 0;
        byte[] buf = new byte[8192];
        int len;
        try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                final long current = sum;
                final long speed = current * 1000 / Math.max(1, System.currentTimeMillis() - startTime);
                OkHttpUtils.getInstance().getDelivery().post(() -> downloadProgress(current, total, current * 1.0f / total, speed));
            }
            fos.flush();
        }
        return file;
    }
}
