/*
 * Runs manager.saveFile on a background thread and returns 0 for success, or -1 for a false return
 * or an exception. On the UI thread it then calls finishSave, clears the manager's saveTask and
 * tells the listener.
 */
package com.jallalin.studio.painting.file;

import android.os.AsyncTask;

import java.net.URL;

/**
 * Saves in the background and reports the result to the manager's listener.
 */
class SaveTask extends AsyncTask<URL, Integer, Long> {
	public final PaintFileManager manager;

	private SaveTask(PaintFileManager manager) {
		this.manager = manager;
	}

	SaveTask(PaintFileManager manager, SaveTask ignored) {
		this(manager);
	}

	@Override
	protected Long doInBackground(URL... urls) {
		long totalSize;
		
		try {
			if (manager.saveFile()) {
				totalSize = 0L;
			} else {
				totalSize = -1L;
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			totalSize = -1L;
		}

		return totalSize;
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		// Progress not tracked.
	}

	@Override
	protected void onPostExecute(Long result) {
		// Exceptions from finishSave or the listener are printed, not rethrown.
		try {
			manager.finishSave();
			manager.saveTask = null;

			if (manager.listener != null) {
				boolean success = true;
				// Any nonzero result, including -1 from a caught exception, means failure.
				if (result != 0) {
					success = false;
				}
				manager.listener.onResult(success);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
