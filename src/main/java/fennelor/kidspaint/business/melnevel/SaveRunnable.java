/*
 * Runs on the IO executor: it writes the captured bitmap to the gallery through KidsPaintUtils,
 * then posts a SaveResultRunnable holding the returned path to the main-thread executor. That
 * second runnable does the toasts and finishing, which touch the UI.
 */
package fennelor.kidspaint.business.melnevel;

import android.graphics.Bitmap;

import fennelor.kidspaint.base.BaseSingleton;
import fennelor.kidspaint.business.common.KidsPaintUtils;

class SaveRunnable implements Runnable {

	/**
	 * Protected, as is finishAfterSave, so SaveResultRunnable can read both from the same package.
	 */
	protected final KidsPaint activity;
	private final Bitmap bitmap;
	protected final boolean finishAfterSave;

	SaveRunnable(KidsPaint activity, Bitmap bitmap, boolean finishAfterSave) {
		this.activity = activity;
		this.bitmap = bitmap;
		this.finishAfterSave = finishAfterSave;
	}

	@Override
	public void run() {
		String saveImageIntoGallery = KidsPaintUtils
				.saveImageIntoGallery(activity, bitmap, 0, "", finishAfterSave);
		// The result is passed back on the main thread because SaveResultRunnable shows toasts and
		// may finish the activity.
		BaseSingleton.instance.getDelegate().mainThreadExecutor()
				.execute(new SaveResultRunnable(this, saveImageIntoGallery));
	}

}
