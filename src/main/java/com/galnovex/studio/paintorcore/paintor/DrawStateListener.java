/*
 * Toggle callback that marks the activity's task finished and copies the reported state onto the
 * painting engine. It runs the draw hook only when the state is true.
 */
package com.galnovex.studio.paintorcore.paintor;

import com.galnovex.studio.document.io.ToggleListener;

import fennelor.kidspaint.business.melnevel.xpaint.XPaintActivity;

public class DrawStateListener implements ToggleListener {

    final XPaintActivity activity;

    public DrawStateListener(XPaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(boolean state) {

        activity.markTaskFinished();

        activity.paintingEngine.state = state;
        if (state) {

            activity.onDrawHook();
        }
    }

}
