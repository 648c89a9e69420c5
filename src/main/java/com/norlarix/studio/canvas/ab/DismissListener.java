package com.norlarix.studio.canvas.ab;

import android.content.DialogInterface;

/**
 * Does nothing, and called to eat events on a dialog.
 */
class DismissListener implements DialogInterface.OnClickListener
{
    /** Outer instance reference. */
    final SaveImageTask task;
    
    /** Construction. */
    DismissListener(SaveImageTask task) {
        this.task = task;
    }

    /**
     * Empty on purpose: an AlertDialog button already dismisses the dialog itself.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
