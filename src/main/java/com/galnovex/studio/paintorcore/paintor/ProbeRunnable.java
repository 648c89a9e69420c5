/*
 * Runnable whose run method only reads the activity's log tag into a local variable, inside a try
 * that swallows any Exception.
 */
package com.galnovex.studio.paintorcore.paintor;

import fennelor.kidspaint.business.melnevel.xpaint.XPaintActivity;

public class ProbeRunnable implements Runnable {

    final XPaintActivity activity;

    public ProbeRunnable(XPaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        try {
            String TAG = activity.logTag;
        } catch (Exception e) {}
    }
}
