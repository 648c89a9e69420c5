/*
 * Drawing screen that hosts a KidsSimplePaintView, fills it with a random dark gradient and shows
 * an optional picture from the "srcURL" extra, which Glide loads in onCreate and again in
 * onNewIntent. Toolbar buttons call into the view for undo, a new background and clearing, or into
 * the inherited pickImageFromGallery and takeCameraPhoto. The accelerometer listener is registered
 * in onResume and removed in onPause, and a hard shake clears the strokes. Saving captures the
 * view into a bitmap on the calling thread, writes it on the IO executor through SaveRunnable, and
 * reports the result on the main thread through SaveResultRunnable.
 */
package fennelor.kidspaint.business.melnevel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.R;
import fennelor.kidspaint.base.BaseSingleton;
import fennelor.kidspaint.business.common.ShareClickBinder;
import fennelor.kidspaint.business.common.UnlockSoundPlayer;
import fennelor.kidspaint.business.melnevel.painttool.KidsSimplePaintView;
import fennelor.kidspaint.business.melnevel.painttool.PaintListener;
import fennelor.kidspaint.business.melnevel.painttool.ScreenSize;
import fennelor.kidspaint.common.NullSafeClickEffectListener;
import fennelor.kidspaint.common.WindowUtils;

/**
 * 作画主页面
 */
public class KidsPaint extends BaseDrawActivity implements SensorEventListener,
		PaintListener, KidsSimplePaintView.ClickCallback, ShareClickBinder.BitmapProvider {

	/**
	 * Looked up in initViews and used by onResume and onPause, so initViews must run first, as
	 * onCreate ensures.
	 */
	private SensorManager sensorManager = null;
	/**
	 * Found in initViews. Every listener, loadPicture, captureCanvas and onBitmapReady read it, so
	 * none of them may run before onCreate.
	 */
	private KidsSimplePaintView paintView = null;
	private ViewGroup menuLayout;

	/**
	 * 随机背景
	 */
	private void randomizePaintGradient() {
		// Each channel is drawn from 0 to 127, half the full range, so both colours stay dark; for
		// example, draws of 100, 20 and 60 give rgb(100, 20, 60).
		Random random = new Random();
		int gradType = random.nextInt(3);
		int primaryColor = Color.rgb(random.nextInt(128),
				random.nextInt(128), random.nextInt(128));
		int secondaryColor = Color.rgb(random.nextInt(128),
				random.nextInt(128), random.nextInt(128));
		// nextInt(3) returns 0 one time in three, so the vertical gradient is chosen a third of
		// the time. The radial gradient is used for a 2.
		if (gradType == 0) {
			paintView.setVerticalGradient(primaryColor, secondaryColor);
		} else if (gradType == 1) {
			paintView.setHorizontalGradient(secondaryColor, secondaryColor);
		} else {
			paintView.setRadialGradient(primaryColor, secondaryColor);
		}
	}

	private void exitApp() {
		MainRoute.INSTANCE.exitDialog(this);
	}

	/**
	 * Renders the paint view into a new ARGB_8888 bitmap sized from ScreenSize rather than from
	 * the view. Exceptions are swallowed: the result is null if creating the bitmap failed, and
	 * the bitmap is still returned if drawing threw.
	 */
	private Bitmap captureCanvas() {
		Bitmap image = null;
		try {
			ScreenSize screenSize = ScreenSize.INSTANCE;
			image = Bitmap.createBitmap(screenSize.getWidth(),
					screenSize.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(image);
			paintView.draw(canvas);
		} catch (Exception e) {
		}
		return image;
	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen. The URL travels under
	 * "srcURL", which onCreate reads, and which onNewIntent reads when an existing instance
	 * receives the intent.
	 */
	public static void start(Context context, String picurl) {
		Intent intent = new Intent();
		intent.setClass(context, KidsPaint.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("srcURL", picurl);
		context.startActivity(intent);
	}

	/**
	 * Null and empty URLs are skipped. Otherwise Glide loads the image asynchronously, and the
	 * callback casts the drawable to BitmapDrawable and hands its bitmap to the view only when it
	 * is non-null.
	 */
	private void loadPicture(String srcURL) {
		if (srcURL != null && !srcURL.equals("")) {
			Glide.with(this).load(srcURL).into(new SimpleTarget<Drawable>() {
				@Override
				public void onResourceReady(@NonNull Drawable resource,
						@Nullable Transition<? super Drawable> transition) {
					Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
					if (null != bitmap) {
						paintView.setPicture(bitmap);
					}
				}
			});
		}
	}

	/**
	 * paintView is resolved before its callbacks are set and before randomizePaintGradient runs,
	 * because both dereference it.
	 */
	private void initViews() {
		paintView = findViewById(R.id.paint);
		paintView.setClickCallback(this);
		paintView.setKeepScreenOn(true);
		paintView.setPaintListener(this);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
		// The camera button is hidden on devices that report no camera, though its click listener
		// is still attached below.
		if (!getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA)) {
			findViewById(R.id.tcamera).setVisibility(View.GONE);
		}

		UndoClickListener undoClickListener = new UndoClickListener(this);
		CanvasClickListener canvasClickListener = new CanvasClickListener(this);
		CameraClickListener cameraClickListener = new CameraClickListener(this);
		AlbumClickListener albumClickListener = new AlbumClickListener(this);
		ClearClickListener clearClickListener = new ClearClickListener(this);
		new SaveClickListener();
		ExitClickListener exitClickListener = new ExitClickListener(this);
		findViewById(R.id.tundo).setOnClickListener(undoClickListener);
		findViewById(R.id.tcanvas).setOnClickListener(canvasClickListener);
		findViewById(R.id.tcamera).setOnClickListener(cameraClickListener);
		findViewById(R.id.talbum).setOnClickListener(albumClickListener);
		findViewById(R.id.tclear).setOnClickListener(clearClickListener);
		findViewById(R.id.texit).setOnClickListener(exitClickListener);

		// Gives every new screen a random starting background, the same as pressing the canvas
		// button.
		randomizePaintGradient();
	}

	/**
	 * The capture happens on the calling thread, so the image is taken before any later touch
	 * changes the view. The file write then runs on the IO executor, and exitPage decides whether
	 * SaveResultRunnable finishes the activity afterwards.
	 */
	private void saveImage(boolean exitPage) {
		Bitmap image = captureCanvas();
		BaseSingleton.instance.getDelegate().ioExecutor()
				.execute(new SaveRunnable(this, image, exitPage));
	}

	/**
	 * PaintListener callbacks that are left empty here.
	 */
	@Override
	public void onTouchUp() {
	}

	@Override
	public Bitmap getShareBitmap() {
		// ShareClickBinder gets a fresh capture of the current drawing each time it asks.
		return captureCanvas();
	}

	@Override
	public void onPaintStart() {
	}

	@Override
	public void onBackPressed() {
		// Back goes through MainRoute.exitDialog, the same route as the exit button, instead of
		// the default finish.
		exitApp();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kidspaint_activity);
		// initViews must come before the share binding and loadPicture, because loadPicture's
		// callback uses paintView.
		initViews();
		ShareClickBinder.bindShareListener(this, this,
				findViewById(R.id.tshare));
		menuLayout = findViewById(R.id.menu_layout);
		loadPicture(getIntent().getStringExtra("srcURL"));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only the new intent's URL is loaded; getIntent() is not updated here.
		loadPicture(intent.getStringExtra("srcURL"));
	}

	@Override
	protected void onPause() {
		super.onPause();
		UnlockSoundPlayer.stop();
		// Pairs with the registration in onResume, so shakes are ignored while the screen is
		// paused.
		sensorManager.unregisterListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered in onResume so that shake detection runs only while the screen is in front.
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// a strong shake clears the drawing
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			// Values are in m/s². A phone lying still reads about 9.8 on one axis from gravity,
			// which stays under 16, so only a sharp jolt on some axis clears the strokes.
			if (Math.abs(event.values[0]) > 16.0F
					|| Math.abs(event.values[1]) > 16.0F
					|| Math.abs(event.values[2]) > 16.0F) {
				paintView.clearStrokes();
			}
		}
	}

	/**
	 * Like the other toolbar listeners, it passes the activity to NullSafeClickEffectListener and
	 * does its work in onEffectClick.
	 */
	private class AlbumClickListener extends NullSafeClickEffectListener {
		public AlbumClickListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onEffectClick(View view) {
			pickImageFromGallery();
		}
	}

	private class CameraClickListener extends NullSafeClickEffectListener {
		public CameraClickListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onEffectClick(View view) {
			takeCameraPhoto();
		}
	}

	private class CanvasClickListener extends NullSafeClickEffectListener {
		public CanvasClickListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onEffectClick(View view) {
			randomizePaintGradient();
		}
	}

	private class ClearClickListener extends NullSafeClickEffectListener {
		public ClearClickListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onEffectClick(View view) {
			// The clear needs confirmation: only the positive button clears the strokes, and
			// cancel just dismisses the dialog.
			AlertDialog dlg = new AlertDialog.Builder(KidsPaint.this)
					.setTitle(
							R.string.app_tip)
					.setMessage(R.string.picture_clear)
					.setPositiveButton(
							getString(R.string.button_confirm),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									paintView.clearStrokes();
								}
							})
					.setNegativeButton(
							getString(R.string.button_cancel),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
								}
							}).create();
			// The dialog window is set up before show(), like the save dialog.
			WindowUtils.setupDialogWindow(dlg.getWindow());
			dlg.show();
		}
	}

	private class ExitClickListener extends NullSafeClickEffectListener {
		public ExitClickListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onEffectClick(View view) {
			exitApp();
		}
	}

	/**
	 * A plain OnClickListener. On confirm it calls saveImage(false), so the page stays open after
	 * saving.
	 */
	private class SaveClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			AlertDialog dlg = new AlertDialog.Builder(KidsPaint.this)
					.setTitle(
							R.string.app_tip)
					.setMessage(R.string.picture_save)
					.setPositiveButton(
							getString(R.string.button_confirm),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									saveImage(false);
								}
							})
					.setNegativeButton(
							getString(R.string.button_cancel),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
								}
							}).create();
			WindowUtils.setupDialogWindow(dlg.getWindow());
			dlg.show();
		}
	}

	private class UndoClickListener extends NullSafeClickEffectListener {
		public UndoClickListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onEffectClick(View view) {
			// Removes only the most recent stroke from the paint view.
			paintView.removeLastStroke();
		}
	}

	@Override
	public void onBitmapReady(@NotNull Bitmap bitmap) {
		// The base class handles the bitmap first, then it becomes the view's picture, the same as
		// a URL loaded in loadPicture.
		super.onBitmapReady(bitmap);
		paintView.setPicture(bitmap);
	}
}
