/*
 * Runs on the main thread after SaveRunnable's file write. A null saved path shows the error toast
 * and any other path shows the success toast. After either toast, it finishes the activity when
 * the save was requested with finishAfterSave.
 */
package fennelor.kidspaint.business.melnevel;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.ad.video.ToastHelper;

class SaveResultRunnable implements Runnable {

	private final SaveRunnable saveRunnable;
	private final String savedPath;

	SaveResultRunnable(SaveRunnable saveRunnable, String savedPath) {
		this.saveRunnable = saveRunnable;
		this.savedPath = savedPath;
	}

	@Override
	public void run() {
		// A null path is the only failure signal. An empty string still counts as success.
		if (this.savedPath == null) {
			ToastHelper.showToast(saveRunnable.activity, saveRunnable.activity.getString(R.string.picture_save_error));
		} else {
			ToastHelper.showToast(saveRunnable.activity, saveRunnable.activity.getString(R.string.picture_save_succeful));
		}
		if (saveRunnable.finishAfterSave) {
			saveRunnable.activity.finish();
		}
	}

}
