/*
 * Runnable whose run returns at once. It only keeps the activity it was built with.
 */
package com.norlarix.studio.paintorcore.paintor;

import fennelor.kidspaint.business.symmetry.SymmetryActivity;

/** A task that does nothing (SymmetryActivity.noOpTask). */
public class SymmetryNoOpTask implements Runnable {
  final SymmetryActivity activity;

  public SymmetryNoOpTask(SymmetryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
  }
}
