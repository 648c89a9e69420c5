package com.norlarix.studio.paintorcore.paintor;

import android.widget.Toast;

import com.norlarix.studio.canvas.ab.CompletionListener;
import fennelor.kidspaint.R;
import fennelor.kidspaint.business.symmetry.SymmetryActivity;

/**
 * Records the result once an asynchronous save finishes.
 *
 * <p>When {@code showSavedToast} is true a success toast is shown and the activity stays open.
 * Otherwise the activity finishes if {@code finishAfterSave} is set.</p>
 */
public class ExitAfterSaveListener implements CompletionListener {

  final SymmetryActivity activity;

  /**
   * Set after construction and checked only when showSavedToast is false.
   */
  public boolean finishAfterSave;
  private boolean showSavedToast;

  public ExitAfterSaveListener(SymmetryActivity activity, boolean showSavedToast) {
    this.activity = activity;
    this.showSavedToast = showSavedToast;
  }

  @Override
  public void onComplete(boolean success) {
    // onSaveFinished runs before saveState.saved is updated; PostSaveListener uses the opposite
    // order.
    activity.clearBusy();
    activity.workStore.saved = success;
    // The toast path never finishes the activity, whatever finishAfterSave holds.
    if (showSavedToast) {
      Toast.makeText(activity, R.string.picture_save_succeful, Toast.LENGTH_SHORT).show();
    } else if (finishAfterSave) {
      activity.finish();
    }
  }
}
