/*
 * Keeps process-wide static state: the application instance, set in onCreate, and an activity
 * reference kept up to date by lifecycle callbacks. The callbacks make the most recently created
 * or resumed activity current, and clear it only when that same activity is destroyed.
 * initAfterProtocolAgreed calls the onAgreementAccepted hook, which does nothing here.
 */
package com.calledex.tenderee.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Base application: keeps the instance and the activity in front, and runs the init that waits
 * for the user protocol.
 */
public abstract class BaseApplication extends Application {
    private static BaseApplication instance;
    private static Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Setting the activity on creation makes a new activity current even before it
                // resumes.
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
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
                // Destroying a background activity leaves the reference alone. For example, with A
                // and then B resumed, B is current, and destroying A keeps B.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        // This needs onCreate to have run first; before that, instance is null.
        return instance.getApplicationContext();
    }

    public static Activity getCurrentActivity() {
        // This can return null between the current activity's destruction and the next creation or
        // resume.
        return currentActivity;
    }

    /**
     * Called once the user accepts the protocol.
     */
    public void initAfterProtocolAgreed() {
        onAgreementAccepted();
    }

    /**
     * Subclasses override this; the base version does nothing.
     */
    public void onAgreementAccepted() {
    }
}
