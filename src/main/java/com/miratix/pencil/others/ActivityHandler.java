/*
 * Handler holding one activity strongly, while its superclass holds a second activity weakly.
 */
package com.miratix.pencil.others;

import android.app.Activity;

public final class ActivityHandler extends WeakActivityHandler {

    final Activity activity;

    public ActivityHandler(Activity activity, Activity handlerActivity) {
        super(handlerActivity);
        this.activity = activity;
    }
}
