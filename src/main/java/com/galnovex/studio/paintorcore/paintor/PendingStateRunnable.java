/*
 * Runnable whose run method reads the activity's log tag into a local variable and performs no
 * other action.
 */
package com.galnovex.studio.paintorcore.paintor;

import fennelor.kidspaint.business.melnevel.xpaint.XPaintActivity;

public class PendingStateRunnable implements Runnable {

    final XPaintActivity activity;

    public PendingStateRunnable(XPaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String TAG = activity.logTag;
    }
}
