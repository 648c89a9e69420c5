/*
 * Records whether an asynchronous save succeeded in the activity's workStore, clears the busy
 * state and calls onWorkSaved only on success.
 */
package com.norlarix.studio.paintorcore.paintor;

import com.norlarix.studio.canvas.ab.CompletionListener;
import fennelor.kidspaint.business.symmetry.SymmetryActivity;

public class PostSaveListener implements CompletionListener {
  final SymmetryActivity activity;

  public PostSaveListener(SymmetryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(boolean success) {
    // Records the save result and clears the busy state before any follow-up.
    activity.workStore.saved = success;
    activity.clearBusy();
    if (success) {
      activity.onWorkSaved();
    }
  }
}
