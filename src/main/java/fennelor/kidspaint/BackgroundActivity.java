/*
 * Shows a grid of wallpaper pictures from a string-array resource chosen by AppGlobals.screenMode.
 * A tap starts DrawActivity with the tapped path as the canvas background. The adapter reads the
 * activity's imagePaths field, so that field is filled before the adapter is set.
 */
package fennelor.kidspaint;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import fennelor.kidspaint.business.babydraw.DrawActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import fennelor.kidspaint.common.BaseActivity;

public class BackgroundActivity extends BaseActivity {

	private GridView photoGrid;

	String[] imagePaths;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stu_main);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		photoGrid = (GridView) findViewById(R.id.multi_photo_grid);
		// Mode 1 takes pbizhi; every other mode takes vbizhi.
		if (AppGlobals.screenMode == 1) {
			imagePaths = getResources().getStringArray(R.array.pbizhi);
		} else {
			imagePaths = getResources().getStringArray(R.array.vbizhi);
		}
		photoGrid.setAdapter(new BackgroundAdapter(this, this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only at creation, so AppGlobals.applyScreenMode is called
		// again each time the page comes back to the front.
		AppGlobals.applyScreenMode(this);
	}


	/** The wallpapers (pbizhi, or vbizhi in landscape; item 0 is the title); a tap opens the drawing page on the picked one. */
	static class BackgroundAdapter extends PictureGridAdapter {
		private final BackgroundActivity activity;

		BackgroundAdapter(Context context, BackgroundActivity activity) {
			super(context, ImageView.ScaleType.CENTER_CROP, 3);
			this.activity = activity;
		}

		@Override
		String[] pictures() {
			return activity.imagePaths;
		}

		@Override
		void onPictureClick(String path) {
			// The path goes in the "cavas_background" extra with "canvas_background_type" 2.
			// StickNewActivity sends this same pair for a figure.
			activity.startActivity(new Intent(activity, DrawActivity.class)
					.putExtra("cavas_background", path)
					.putExtra("canvas_background_type", 2));
		}
	}
}
