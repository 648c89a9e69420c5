/*
 * Polls until the activity's paint view has a non-zero width and height, re-posting the runnable
 * held in activity.layoutWaiter every 500 ms, then calls onViewReady. If a check throws, the trace
 * is printed and no further check is posted.
 */
package com.norlarix.studio.paintorcore.paintor;

import fennelor.kidspaint.business.symmetry.SymmetryActivity;

public class LayoutWaiter implements Runnable {
  final SymmetryActivity activity;

  public LayoutWaiter(SymmetryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    String logTag = activity.logTag;
    try {
      int width = activity.paintView.getWidth();
      int height = activity.paintView.getHeight();
      // Either dimension being 0 means layout has not finished, so a new check is scheduled.
      if (width == 0 || height == 0) {
        // Not laid out yet; check again later.
        activity.uiHandler.postDelayed(activity.layoutWaiter, 500);
      } else {
        activity.onViewReady();
      }
    } catch (Exception e) {
      e.printStackTrace();
    } catch (Error e) {
      e.printStackTrace();
    }
  }
}
