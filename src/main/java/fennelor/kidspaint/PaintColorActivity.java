/*
 * Colouring page: shows a line picture in PaintImageView, fills it with the colour chosen through
 * ColorPicker, and saves the result. A new picture comes from any screen that leaves its path in
 * AppGlobals.selectedImagePath, such as PaintColorBagActivity. onResume notices a changed path and
 * loads it through ImageLoadTask, and saving goes through ImageSaveTask. Both workers report back
 * to PaintHandler on the main thread: MSG_IMAGE_LOADED carries the bitmap, and MSG_IMAGE_SAVED
 * carries a leave flag in arg1 and a success flag in arg2.
 */
package fennelor.kidspaint;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import android.view.View;

import fennelor.kidspaint.business.colorpaint.CCPPenColorAdapter.ColorPickListener;
import fennelor.kidspaint.business.common.customerviews.PaintImageView;
import fennelor.kidspaint.other.BannerAds;
import fennelor.kidspaint.other.TouchFeedback;
import fennelor.kidspaint.common.BaseActivity;

public class PaintColorActivity extends BaseActivity implements
		View.OnClickListener, PaintImageView.TouchCallback, ColorPickListener {
	PaintImageView paintView;
	private ColorPicker colorPicker;
	Bitmap canvasBitmap;
	/**
	 * Bound to the main looper, so workers can post to it from any thread.
	 */
	Handler handler = new PaintHandler(this);
	/**
	 * The last path seen in AppGlobals.selectedImagePath, kept so the same pick is not loaded
	 * twice.
	 */
	private String lastImagePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppGlobals.applyScreenMode(this);
		setContentView(R.layout.activity_paintcolor);
		BannerAds.show(this, R.id.mediaad);

		paintView = (PaintImageView) findViewById(R.id.mainView);
		paintView.setTouchCallback(this);
		// Starts with colour 0 until ColorPicker reports a pick through onColorPicked.
		paintView.setCurColor(0);
		colorPicker = new ColorPicker();
		colorPicker.attach(this, this);

		findViewById(R.id.mcolorpaintselect).setOnClickListener(this);
		findViewById(R.id.mcolorpaintexit).setOnClickListener(this);
		findViewById(R.id.mcolorpaintsave).setOnClickListener(this);
		
		// Mode 1 starts from asset "p.png"; other modes start from "h.png".
		if (AppGlobals.screenMode == 1) {
			paintView.setImageBitmap(CommonUtils.loadAssetBitmap(this, "p.png"));
		} else {
			paintView.setImageBitmap(CommonUtils.loadAssetBitmap(this, "h.png"));
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
        
		// Example: the first resume with no pick sets lastImagePath to null and loads nothing.
		// After a pick "a" the paths differ, so "a" is remembered and loaded. Picking "a" again
		// leaves the page as it is.
		if (lastImagePath == null || !lastImagePath.equals(AppGlobals.selectedImagePath)) {
			lastImagePath = AppGlobals.selectedImagePath;
			if (AppGlobals.selectedImagePath != null) {
				// PaintHandler dismisses this loading view when MSG_IMAGE_LOADED arrives.
				showLoadingWithTip(getString(R.string.download_waiting_tip));
				new Thread(new ImageLoadTask(this)).start();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with PaintEffect.start in onRelease; each pause stops it.
		PaintEffect.stop();
	}

	@Override
	public void onBackPressed() {
		// Back never closes the page directly; it always goes through the save / don't save /
		// cancel dialog.
		showExitDialog();
	}
	
	private void showExitDialog()
	{
		new AlertDialog.Builder(this)
		.setTitle(R.string.system_info)
		.setMessage(getResources().getString(R.string.exit_information))				
		.setPositiveButton(getString(R.string.colorpaint_save),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// withProgress also serves as ImageSaveTask's leave flag, so saving from
						// this dialog shows progress and closes the page once the save finishes.
						saveImage(true);
					}
				})
		.setNeutralButton(getString(R.string.colorpaint_save_no),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Leaves without saving.
						finish();
					}
				})
		.setNegativeButton(getString(R.string.exit_cancel),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}

	// Saves the current painting on a worker thread.
	private void saveImage(boolean withProgress) {
		// true means show progress and close after saving; false means save quietly and stay on
		// the page.
		if (withProgress) {
			showLoadingWithTip(getString(R.string.sua_content));
		}
		Bitmap bitmap = paintView.getAdjustBitmap();
		// Nothing is saved when getAdjustBitmap gives null.
		if (bitmap != null) {
			new Thread(new ImageSaveTask(this, bitmap, withProgress)).start();
		}
	}


	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.mcolorpaintselect) {
			Intent intent = new Intent(PaintColorActivity.this,
					PaintColorBagActivity.class);
			// Uses startActivity, not startActivityForResult: the pick comes back through the
			// global path instead.
			startActivity(intent);

		} else if (id == R.id.mcolorpaintsave) {
			String message = getResources().getString(R.string.save_ok);

			new AlertDialog.Builder(this)
			.setTitle(getResources().getString(R.string.save_ok))
			.setMessage(message + "  ? ")
			.setPositiveButton(getString(R.string.ok),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Saves without progress and keeps the page open; a toast follows if
							// the save worked.
							saveImage(false);
						}
					})
			.setNegativeButton(getString(R.string.exit_cancel),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					}).show();
		} else if (id == R.id.mcolorpaintexit) {
			showExitDialog();
		}
	}

	@Override
	public final void onColorPicked(int color) {
		paintView.setCurColor(color);
	}

	@Override
	public final void onTap(float x, float y) {
		TouchFeedback.perform(this);
	}

	@Override
	public final void onRelease() {
		PaintEffect.start(this);
	}

	/**
	 * The Message.what values PaintHandler tells apart.
	 */
	static final int MSG_IMAGE_LOADED = 1;
	static final int MSG_IMAGE_SAVED = 2;

	/** Where the coloured pictures are saved (listed by GalleryPaintColorActivity). */
	static File getWorksDir(Context context) {
		return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "paintcolor");
	}

	/** The copy of the last saved picture ("<screen mode>restore.jpg"), or "" before any save. */
	public static String getLastImagePath(Context context) {
		return context.getSharedPreferences("paintcolor_file", Context.MODE_PRIVATE).getString("last_image_path", "");
	}

	/** On the main thread: puts a loaded picture on the page; after a save says so and, on leaving, closes the page. */
	static class PaintHandler extends Handler {
		private final PaintColorActivity activity;

		PaintHandler(PaintColorActivity activity) {
			super(Looper.getMainLooper());
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			// Any message from a worker ends the loading view first.
			activity.dismissLoading();
			if (msg.what == MSG_IMAGE_LOADED) {
				if (msg.obj != null) {
					// A null bitmap from a failed load leaves the current picture in place.
					activity.paintView.setImageSrc((Bitmap) msg.obj);
					activity.paintView.fitToView();
				}
			} else if (msg.what == MSG_IMAGE_SAVED) {
				// arg2 is 1 only when both files were written.
				if (msg.arg2 == 1) {
					Toast.makeText(activity, R.string.save_ok, Toast.LENGTH_SHORT).show();
				}
				// arg1 is 1 when the save came from the exit dialog; the page then closes whether
				// or not the save worked.
				if (msg.arg1 == 1) {
					activity.finish();
				}
			}
		}
	}

	/** Loads the picture picked in the colour bag (AppGlobals.selectedImagePath). */
	static class ImageLoadTask implements Runnable {
		private final PaintColorActivity activity;
		private final String path;

		ImageLoadTask(PaintColorActivity activity) {
			this.activity = activity;
			// The path is captured now, so later changes to the global do not change what this
			// task loads.
			this.path = AppGlobals.selectedImagePath;
		}

		@Override
		public void run() {
			// ImageLoader is a shared instance. It is set up with defaults here if no other screen
			// has done it first.
			if (!ImageLoader.getInstance().isInited()) {
				ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity.getApplicationContext()));
			}
			Bitmap bitmap = ImageLoader.getInstance().loadImageSync(path);
			// copy with true gives a mutable ARGB_8888 bitmap that can be painted on; a failed
			// load gives null.
			Bitmap page = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
			activity.handler.obtainMessage(MSG_IMAGE_LOADED, page).sendToTarget();
		}
	}

	/**
	 * Saves the coloured picture as a new work (getWorksDir) and as the restore copy that
	 * getLastImagePath names; leaving asks the page to close afterwards.
	 */
	static class ImageSaveTask implements Runnable {
		private final PaintColorActivity activity;
		private final Bitmap bitmap;
		private final boolean leave;

		ImageSaveTask(PaintColorActivity activity, Bitmap bitmap, boolean leave) {
			this.activity = activity;
			this.bitmap = bitmap;
			this.leave = leave;
		}

		@Override
		public void run() {
			File dir = getWorksDir(activity);
			dir.mkdirs();
			// Each save makes a new work named by the current time in milliseconds
			// ("<millis>.jpg"), so earlier works are kept.
			File work = new File(dir, System.currentTimeMillis() + ".jpg");
			// The restore copy lives in internal storage, one file per screen mode (mode 1 gives
			// "1restore.jpg"), and each save overwrites it.
			File restore = new File(activity.getFilesDir(), AppGlobals.screenMode + "restore.jpg");
			// && stops after a failed first write, so the restore copy is written only if the work
			// was.
			boolean saved = write(bitmap, work) && write(bitmap, restore);
			// The preference points at the restore copy only after both writes succeed. commit
			// writes synchronously, which is acceptable on this worker thread.
			if (saved) {
				activity.getSharedPreferences("paintcolor_file", Context.MODE_PRIVATE).edit()
						.putString("last_image_path", restore.getAbsolutePath()).commit();
			}
			// arg1 carries leave and arg2 the result, in the order PaintHandler reads them.
			activity.handler.obtainMessage(MSG_IMAGE_SAVED, leave ? 1 : 0, saved ? 1 : 0).sendToTarget();
		}

		private static boolean write(Bitmap bitmap, File file) {
			try {
				FileOutputStream out = new FileOutputStream(file);
				try {
					// Quality is 95 out of 100; compress returns false when encoding fails.
					return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
				} finally {
					// Closed in finally so the file is released even if compress throws.
					out.close();
				}
			} catch (IOException e) {
				// A failure to open or close the file counts as a failed write.
				e.printStackTrace();
				return false;
			}
		}
	}
}
