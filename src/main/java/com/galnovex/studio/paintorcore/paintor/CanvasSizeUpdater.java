/*
 * Copies the paint view's width and height into the shared ScreenSize singleton once both are
 * non-zero, then has the activity handle its intent. While either dimension is still 0, it reposts
 * the activity's initTask on the UI handler after 500 ms, so the check repeats until layout has
 * given the view a size.
 */
package com.galnovex.studio.paintorcore.paintor;

import fennelor.kidspaint.business.melnevel.painttool.ScreenSize;
import fennelor.kidspaint.business.melnevel.xpaint.XPaintActivity;

public class CanvasSizeUpdater implements Runnable {
    final XPaintActivity activity;

    public CanvasSizeUpdater(XPaintActivity activity) {
        this.activity = activity;
    }

    @Override

    public void run() {

        String TAG = activity.logTag;

        try {

            int viewWidth = activity.paintView.getWidth();
            int viewHeight = activity.paintView.getHeight();

            if (viewWidth != 0 && viewHeight != 0) {

                ScreenSize screenSize = ScreenSize.INSTANCE;
                screenSize.setWidth(viewWidth);
                screenSize.setHeight(viewHeight);

                // This is reached only after ScreenSize holds the view's non-zero size.
                activity.handleIntent();

            } else { //The view is not done initializing yet, try again later
                activity.uiHandler.postDelayed(activity.initTask, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        }
    }

}
