package com.calledex.tenderee;

import android.content.SharedPreferences;

import com.calledex.tenderee.app.AppApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The app as Robolectric starts it: AppApplication, with ARouter handed the route tables that
 * arouter-compiler generated. On a phone ARouter finds them by scanning the dex files; Robolectric
 * has none, so they go into the route cache that ARouter.init reads for a known app version.
 */
public class RoutedApplication extends AppApplication {

    @Override
    public void onCreate() {
        try {
            startAfresh();
            Set<String> tables = new HashSet<>();
            Enumeration<URL> dirs = getClassLoader().getResources("com/alibaba/android/arouter/routes");
            while (dirs.hasMoreElements()) {
                String[] names = new File(dirs.nextElement().toURI()).list();
                for (String name : names == null ? new String[0] : names) {
                    if (name.endsWith(".class")) {
                        tables.add("com.alibaba.android.arouter.routes." + name.substring(0, name.length() - 6));
                    }
                }
            }
            SharedPreferences.Editor cache = getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit();
            cache.putStringSet("ROUTER_MAP", tables);
            cache.putString("LAST_VERSION_NAME", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
            cache.putInt("LAST_VERSION_CODE", getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
            cache.commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /**
     * Each test gets a new application, as a new process would; ARouter, EventBus, XUpdate, the
     * PDF renderer, FileProvider's roots and the app's singletons keep their state in statics, so
     * they start over too.
     */
    private static void startAfresh() throws Exception {
        reset("com.alibaba.android.arouter.launcher.ARouter", "hasInit");
        reset("com.alibaba.android.arouter.launcher._ARouter", "hasInit");
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        reset("org.greenrobot.eventbus.EventBus", "defaultInstance");
        reset("com.xuexiang.xupdate._XUpdate", "sIsShowUpdatePrompter");
        reset("com.lorvatix.mobile.pdfreader.RequestManager", "instance");
        Field fileRoots = Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache");
        fileRoots.setAccessible(true);
        ((Map<?, ?>) fileRoots.get(null)).clear();
        for (String singleton : new String[]{"user.session.UserSession", "common.util.WeChatManager",
                "common.util.FingerPrintManager", "common.dialog.LoginInvalidDialog",
                "service.ServiceAppRepository", "skin.ActivitySkinManager"}) {
            reset("com.calledex.tenderee." + singleton, "instance");
        }
    }

    private static void reset(String type, String name) throws Exception {
        Field field = Class.forName(type).getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, field.getType() == boolean.class ? Boolean.FALSE : null);
    }
}
