package com.calledex.tenderee.skin;

import android.app.Application;

import skin.support.a_2;
import skin.support.app.b_2;

public class SkinConfigurator {

    /**
     * Registers ActivitySkinResourceLoader with the skin library. Call once with the Application.
     */
    public static void init(Application app) {
        a_2 load = a_2.A(app);
        load.j(new ActivitySkinResourceLoader());
        load.z(true);
        load.i(new b_2());
        load.w();
        androidx.appcompat.app.e_2.C(true);
    }
}
