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
		AppGlobals.applyScreenMode(this);
	}


	/** The wallpapers (pbizhi, or vbizhi in landscape; item 0 is the title); a tap opens the drawing page on the picked one. */
	static class BackgroundAdapter extends BaseAdapter {
		private final Context context;
		private final BackgroundActivity activity;

		BackgroundAdapter(Context context, BackgroundActivity activity) {
			this.context = context;
			this.activity = activity;
			if (!ImageLoader.getInstance().isInited()) {
				ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
			}
		}

		@Override
		public int getCount() {
			return activity.imagePaths.length - 1;
		}

		@Override
		public Object getItem(int position) {
			return activity.imagePaths[position + 1];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ImageView imageView = (ImageView) convertView;
			if (imageView == null) {
				imageView = new ImageView(context);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				int size = context.getResources().getDisplayMetrics().widthPixels / 3;
				imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
			}
			ImageLoader.getInstance().displayImage(activity.imagePaths[position + 1], imageView);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.startActivity(new Intent(activity, DrawActivity.class)
							.putExtra("cavas_background", activity.imagePaths[position + 1])
							.putExtra("canvas_background_type", 2));
				}
			});
			return imageView;
		}
	}
}
