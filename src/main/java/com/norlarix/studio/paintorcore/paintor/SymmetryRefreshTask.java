package com.norlarix.studio.paintorcore.paintor;

import fennelor.kidspaint.business.symmetry.SymmetryActivity;

/**
 * Posted by scheduleRefresh: auto-saves the work once the child has been idle long enough, then
 * schedules itself again until cancelRefresh.
 */
public class SymmetryRefreshTask implements Runnable {
  final SymmetryActivity activity;

  public SymmetryRefreshTask(SymmetryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    if (activity.paintCanvas == null || activity.uiHandler == null) {
      return;
    }
    if (activity.shouldAutoSave()) {
      activity.saveWorkState();
    }
    activity.scheduleRefresh();
  }
}
