package com.norlarix.studio.paintorcore.paintor;

import fennelor.kidspaint.business.symmetry.SymmetryActivity;

/**
 * Runs on its own thread (startStateProbe): waits while the canvas replays a movie, then returns
 * the activity to drawing on the UI thread.
 */
public class SymmetryStateProbeTask implements Runnable {
  final SymmetryActivity activity;

  public SymmetryStateProbeTask(SymmetryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    try {
      while (activity.paintCanvas != null && activity.paintCanvas.state != 4) {
        Thread.sleep(100);
      }
    } catch (InterruptedException e) {
      return;
    }
    activity.runOnUiThread(() -> {
      if (activity.isRendering()) {
        activity.stopMovie();
      }
    });
  }
}
