package fennelor.kidspaint;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import fennelor.kidspaint.customerviews.PaintImageView;
import fennelor.kidspaint.customerviews.TouchDownListener;
import fennelor.kidspaint.other.BannerAds;
import fennelor.kidspaint.other.TouchFeedback;
import fennelor.kidspaint.common.BaseActivity;

public class PaintColorActivity extends BaseActivity implements
		View.OnClickListener, TouchDownListener, ColorPickListener {
	PaintImageView paintView;
	private ColorPicker colorPicker;
	Bitmap canvasBitmap;
	Handler handler = new PaintHandler(this);
	private String lastImagePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppGlobals.applyScreenMode(this);
		setContentView(R.layout.activity_paintcolor);
		BannerAds.show(this, R.id.mediaad);

		paintView = (PaintImageView) findViewById(R.id.mainView);
		paintView.setTouchDown(this);
		paintView.setCurColor(0);
		colorPicker = new ColorPicker();
		colorPicker.attach(this, this);

		findViewById(R.id.mcolorpaintselect).setOnClickListener(this);
		findViewById(R.id.mcolorpaintexit).setOnClickListener(this);
		findViewById(R.id.mcolorpaintsave).setOnClickListener(this);
		
		if (AppGlobals.screenMode == 1) {
			paintView.setImageBitmap(ImageUtils.loadAssetBitmap(this, "p.png"));
		} else {
			paintView.setImageBitmap(ImageUtils.loadAssetBitmap(this, "h.png"));
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
        
		if (lastImagePath == null || !lastImagePath.equals(AppGlobals.selectedImagePath)) {
			lastImagePath = AppGlobals.selectedImagePath;
			if (AppGlobals.selectedImagePath != null) {
				showProgress(R.string.download_waiting_tip);
				new Thread(new ImageLoadTask(this)).start();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		PaintEffect.stop();
	}

	@Override
	public void onBackPressed() {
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
						saveImage(true);
					}
				})
		.setNeutralButton(getString(R.string.colorpaint_save_no),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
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
		if (withProgress) {
			showProgress(R.string.sua_content);
		}
		Bitmap bitmap = paintView.getPaintBitmap();
		if (bitmap != null) {
			new Thread(new ImageSaveTask(this, bitmap, withProgress)).start();
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		case R.id.mcolorpaintselect:
			Intent intent = new Intent(PaintColorActivity.this,
					PaintColorBagActivity.class);
			startActivity(intent);

			break;
		case R.id.mcolorpaintsave:
			String message = getResources().getString(R.string.save_ok);

			new AlertDialog.Builder(this)
			.setTitle(getResources().getString(R.string.save_ok))
			.setMessage(message + "  ? ")
			.setPositiveButton(getString(R.string.ok),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							saveImage(false);
						}
					})
			.setNegativeButton(getString(R.string.exit_cancel),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					}).show();
			break;
		case R.id.mcolorpaintexit:
			showExitDialog();
			break;

		}
	}

	@Override
	public final void onColorPicked(int color) {
		paintView.setCurColor(color);
	}

	@Override
	public final void onTouchDown() {
		TouchFeedback.perform(this);
	}

	@Override
	public final void onTouchUp() {
		PaintEffect.start(this);
	}
}
