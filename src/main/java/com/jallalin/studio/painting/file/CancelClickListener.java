/*
 * Reports a failed result to the task manager's listener whenever any dialog button is clicked.
 */
package com.jallalin.studio.painting.file;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final SaveTask task;

	CancelClickListener(SaveTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		task.manager.listener.onResult(false);
		return;
	}
}
