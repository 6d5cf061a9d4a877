/*
 * Sets up skin-support for the whole app: it registers the activity-skin loader and AppCompat
 * inflater, enables skinning in every activity, loads the skin, and enables vector drawables from
 * resources.
 */
package com.calledex.tenderee.skin;

import android.app.Application;

import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;

public class SkinConfigurator {

    public static void init(Application app) {
        SkinCompatManager load = SkinCompatManager.withoutActivity(app);
        // The strategy is registered before loadSkin so that the skin loaded at startup can
        // already use it.
        load.addStrategy(new ActivitySkinResourceLoader());
        load.setSkinAllActivityEnable(true);
        load.addInflater(new SkinAppCompatViewInflater());
        load.loadSkin();
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
