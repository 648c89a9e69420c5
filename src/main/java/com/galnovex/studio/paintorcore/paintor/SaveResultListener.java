/*
 * Toggle callback for a save result: whatever the state, it stores the state on the painting
 * engine and marks the activity's task finished, and on true it restores the canvas.
 */
package com.galnovex.studio.paintorcore.paintor;

import android.widget.Toast;

import com.galnovex.studio.document.io.ToggleListener;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.melnevel.xpaint.XPaintActivity;

public class SaveResultListener implements ToggleListener {

    final XPaintActivity activity;
    private boolean showToast;
    /**
     * Set after construction; it closes the activity only on success and only when showToast is
     * false, since the toast branch is checked first.
     */
    public boolean finishWhenDone;

    public SaveResultListener(XPaintActivity activity, boolean showToast) {
        this.activity = activity;
        this.showToast = showToast;

    }

    @Override
       public void onStateChanged(boolean state) {

        activity.paintingEngine.state = state;

        activity.markTaskFinished();

        if (state) {
            activity.restoreCanvas();

            if (showToast)
                Toast.makeText(activity, R.string.picture_save_succeful, Toast.LENGTH_SHORT).show();
            else if (finishWhenDone)
                activity.finish();
        }
    }
}
