/*
 * When editMode is 2, only the activity's autoSaveRunnable is reposted after 20000 ms. Any other
 * mode starts the load thread first and then schedules auto-save.
 */
package com.galnovex.studio.paintorcore.paintor;

import fennelor.kidspaint.business.melnevel.xpaint.XPaintActivity;

public class DelayedRefreshRunnable implements Runnable {

    final XPaintActivity activity;

    public DelayedRefreshRunnable(XPaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        if (activity.editMode == 2) {

            activity.uiHandler.postDelayed(activity.autoSaveRunnable, 20000);

        } else {
            activity.startLoadThread();
            activity.scheduleAutoSave();
        }
    }
}
