/*
 * Shows a grid of twelve fixed lesson drawables added in onCreate. The adapter builds one
 * ImageView per cell and reuses recycled ones. Tapping a cell opens KidsPaint with an
 * android.resource URI of that drawable. The back button finishes the screen.
 */
package fennelor.kidspaint;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;
import fennelor.kidspaint.common.BaseActivity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import fennelor.kidspaint.business.melnevel.KidsPaint;

public class StudyGalleryActivity extends BaseActivity {
	
	private GridView gridView;
	//图片资源列表
	private List<Integer> imageResIds = new ArrayList<Integer>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery_main);
		findViewById(R.id.back).setOnClickListener(new StudyGalleryBackClickListener(this));
		gridView = (GridView)findViewById(R.id.multi_photo_grid);
		imageResIds.add(R.drawable.ta);
		imageResIds.add(R.drawable.tb);
		imageResIds.add(R.drawable.tc);
		imageResIds.add(R.drawable.td);
		imageResIds.add(R.drawable.te);
		imageResIds.add(R.drawable.tf);
		imageResIds.add(R.drawable.tg);
		imageResIds.add(R.drawable.th);
		imageResIds.add(R.drawable.ti);imageResIds.add(R.drawable.tj);
		imageResIds.add(R.drawable.tk);imageResIds.add(R.drawable.tl);
		// The error tip appears and the grid is removed only when no ids were added; with the
		// twelve above, the adapter is always set.
		if(imageResIds.size()<=0){
			findViewById(R.id.error_tip).setVisibility(View.VISIBLE);
		    gridView.setVisibility(View.GONE);
		}else{
		    gridView.setAdapter(new StudyGalleryAdapter(this, imageResIds));
	    }		
	}

	

	static class StudyGalleryBackClickListener implements View.OnClickListener {
		private final StudyGalleryActivity activity;

		StudyGalleryBackClickListener(StudyGalleryActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}

	/** The lesson pictures; a tap opens the drawing page with the picture to draw after. */
	static class StudyGalleryAdapter extends BaseAdapter {
		private final StudyGalleryActivity activity;
		private final List<Integer> resIds;

		StudyGalleryAdapter(StudyGalleryActivity activity, List<Integer> resIds) {
			this.activity = activity;
			this.resIds = resIds;
		}

		@Override
		public int getCount() {
			return resIds.size();
		}

		@Override
		public Object getItem(int position) {
			return resIds.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A recycled ImageView is reused. Only a new view gets a height of a quarter of the
			// screen width, so on a 1080-pixel-wide screen a cell is 270 pixels tall.
			ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
			if (view != convertView)
				view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						activity.getResources().getDisplayMetrics().widthPixels / 4));
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			view.setImageResource(resIds.get(position));
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					KidsPaint.start(activity, "android.resource://" + activity.getPackageName() + "/" + resIds.get(position));
				}
			});
			return view;
		}
	}
}
