// Stand-in for the Android-skin-support 4.x library (skin.support, with skin-support-appcompat), written from the project's callers.
package skin.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;

import androidx.core.view.LayoutInflaterCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import skin.support.app.SkinCompatDelegate;
import skin.support.app.SkinLayoutInflater;
import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

/**
 * Installs a SkinCompatDelegate as the view factory of each activity whose factory slot is free
 * (an AppCompatActivity frees it by returning SkinAppCompatDelegateImpl from getDelegate), loads
 * skins through the registered loader strategies and re-skins the live views on every change.
 */
public class SkinCompatManager {
    private static volatile SkinCompatManager sInstance;

    private final Context mAppContext;
    private final SharedPreferences mPreferences;
    private final List<SkinLayoutInflater> mInflaters = new ArrayList<>();
    private final SparseArray<SkinLoaderStrategy> mStrategyMap = new SparseArray<>();
    private final Map<Activity, SkinCompatDelegate> mDelegates = new WeakHashMap<>();
    private boolean mSkinAllActivityEnable = true;

    /** Where a skin comes from: a loader serves the skin's resources by the app's resource id. */
    public interface SkinLoaderStrategy {
        /** Prepares the named skin; returns its name, or empty/null when no skin package was loaded. */
        String loadSkinInBackground(Context context, String skinName);

        /** The skin's drawable for the resource, or null to keep the app's own. */
        Drawable getDrawable(Context context, String skinName, int resId);

        int getType();
    }

    private SkinCompatManager(Context context) {
        mAppContext = context.getApplicationContext();
        mPreferences = mAppContext.getSharedPreferences("meta-data", Context.MODE_PRIVATE);
    }

    public static SkinCompatManager withoutActivity(Application application) {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager(application);
                }
            }
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (sInstance.mSkinAllActivityEnable || activity instanceof SkinCompatSupportable) {
                    SkinCompatDelegate delegate = new SkinCompatDelegate(activity);
                    try {
                        LayoutInflaterCompat.setFactory2(LayoutInflater.from(activity), delegate);
                        sInstance.mDelegates.put(activity, delegate);
                    } catch (IllegalStateException e) {
                        // Another factory (AppCompat's) is already set: this activity isn't skinned.
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                sInstance.mDelegates.remove(activity);
            }
        });
        return sInstance;
    }

    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    public SkinCompatManager addStrategy(SkinLoaderStrategy strategy) {
        mStrategyMap.put(strategy.getType(), strategy);
        return this;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        mInflaters.add(inflater);
        return this;
    }

    public List<SkinLayoutInflater> getInflaters() {
        return mInflaters;
    }

    /** When false, only activities that implement SkinCompatSupportable are skinned. */
    public SkinCompatManager setSkinAllActivityEnable(boolean enable) {
        mSkinAllActivityEnable = enable;
        return this;
    }

    /** Loads the skin saved by the last loadSkin(name, strategy), if it had a name. */
    public void loadSkin() {
        String skinName = mPreferences.getString("skin-name", "");
        if (!TextUtils.isEmpty(skinName)) {
            loadSkin(skinName, mPreferences.getInt("skin-strategy", -1));
        }
    }

    /**
     * Loads the skin with the strategy of that type. When the strategy loads no skin package (as
     * for the empty name) it still becomes the current one, so its getDrawable serves the
     * resources. The choice is saved and the live views are re-skinned.
     */
    public void loadSkin(String skinName, int strategy) {
        SkinLoaderStrategy loader = mStrategyMap.get(strategy);
        if (loader == null) {
            return;
        }
        String loaded = loader.loadSkinInBackground(mAppContext, skinName);
        if (TextUtils.isEmpty(loaded)) {
            SkinCompatResources.getInstance().reset(loader);
        }
        mPreferences.edit().putString("skin-name", skinName).putInt("skin-strategy", strategy).apply();
        notifyUpdateSkin();
    }

    /** Re-skins the views of every skinned activity. */
    public void notifyUpdateSkin() {
        for (SkinCompatDelegate delegate : new ArrayList<>(mDelegates.values())) {
            delegate.applySkin();
        }
    }
}
