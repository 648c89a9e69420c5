/*
 * Toggle callback that only copies the reported state onto the activity's painting engine and
 * marks the activity's task finished, for either state.
 */
package com.galnovex.studio.paintorcore.paintor;

import com.galnovex.studio.document.io.ToggleListener;

import fennelor.kidspaint.business.melnevel.xpaint.XPaintActivity;

public class StateRefreshListener implements ToggleListener {

    final XPaintActivity activity;

    public StateRefreshListener(XPaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(boolean state) {
        activity.paintingEngine.state = state;
        activity.markTaskFinished();
    }
}
