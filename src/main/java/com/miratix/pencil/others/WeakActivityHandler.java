/*
 * Android Handler base that references its activity only weakly, so the handler alone does not
 * keep it reachable.
 */
package com.miratix.pencil.others;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;

public class WeakActivityHandler extends Handler {

    protected WeakReference<Activity> activityRef;

    public WeakActivityHandler(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }
}
