/*
 * Routes UI-thread messages by their what code to the symmetry activity or its paint view, and
 * hands any unlisted code to activity.onHandlerMessage. Code 254 is posted by PaintView after an
 * eye-dropper pick to repaint the whole painting and clear the magnifier. Exceptions are printed
 * so one failing message does not end handling of later ones.
 */
package com.norlarix.studio.paintorcore.paintor;

import android.os.Handler;
import android.os.Message;

import fennelor.kidspaint.business.symmetry.SymmetryActivity;

/** Dispatches UI-thread messages to the symmetry activity. */
public class PaintHandler extends Handler {
  final SymmetryActivity activity;

  public PaintHandler(SymmetryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    try {
      switch (msg.what) {
        case 238: {
          activity.setPlayProgress(msg.arg1);
          break;
        }
        // Consumed here so it never reaches onHandlerMessage.
        case 221: {
          // ignored
          break;
        }
        case 255: {
          activity.onMovieFinished();
          break;
        }
        case 254: {
          activity.paintView.redrawPainting(null, false);
          break;
        }
        case 192: {
          activity.onGalleryOpened();
          break;
        }
        // Consumed without action, so it never reaches onHandlerMessage.
        case 194: {
          // ignored
          break;
        }
        default: {
          activity.onHandlerMessage(msg);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
