package fennelor.kidspaint;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import fennelor.kidspaint.common.BaseActivity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class PhotoGalleryActivity extends BaseActivity {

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
			imagePaths = getResources().getStringArray(R.array.palbum);
		} else {
			imagePaths = getResources().getStringArray(R.array.halbum);
		}
		photoGrid.setAdapter(new PhotoGalleryAdapter(this, this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppGlobals.applyScreenMode(this);
	}

	/** The album pictures (image loader URIs, after the title in item 0); a tap picks one for the colouring page and goes back. */
	static class PhotoGalleryAdapter extends BaseAdapter {
		private final Context context;
		private final PhotoGalleryActivity activity;

		PhotoGalleryAdapter(Context context, PhotoGalleryActivity activity) {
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
			ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
			view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					context.getResources().getDisplayMetrics().widthPixels / 3));
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageLoader.getInstance().displayImage(activity.imagePaths[position + 1], view);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AppGlobals.selectedImagePath = activity.imagePaths[position + 1];
					activity.finish();
				}
			});
			return view;
		}
	}
}
