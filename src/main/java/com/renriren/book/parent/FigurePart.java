package com.renriren.book.parent;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

/**
 * The parent centre's login step before a purchase: opens ParentLoginActivity, and when the calling
 * screen comes back with the parent logged in, runs the callback. Coming back without a login runs
 * nothing. Already logged in: the callback runs at once.
 */
public final class FigurePart {

    public interface OnLoginSuccess {
        void onSuccess();
    }

    private FigurePart() {
    }

    public static void showLogin(Activity activity, ParentCenterPrefs session, OnLoginSuccess callback) {
        if (session.isLoggedIn()) {
            callback.onSuccess();
            return;
        }
        Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                if (resumed != activity) return;
                app.unregisterActivityLifecycleCallbacks(this);
                if (session.isLoggedIn()) callback.onSuccess();
            }

            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity) app.unregisterActivityLifecycleCallbacks(this);
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
        activity.startActivity(new Intent(activity, ParentLoginActivity.class));
    }
}
