package thirdparty.library.core;

import android.app.Application;

import com.lzy.okhttputils.OkHttpUtils;

/**
 * Sets up the third-party libraries that need the Application before first use: OkHttpUtils, which
 * the update check and the file downloads go through.
 */
public class LibraryInitializer {

    public static void init(Application application) {
        OkHttpUtils.init(application);
    }
}
