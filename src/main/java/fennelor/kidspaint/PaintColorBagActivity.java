/*
 * Picture picker for the colouring page with four category buttons. Each button selects a pair of
 * string-array resources: one used in screen mode 1, the other in all other modes. selectCategory
 * refills the shared items list, refreshes ColorBagAdapter and highlights the pressed button. A
 * tapped picture's path is stored in AppGlobals.selectedImagePath and the activity finishes,
 * leaving PaintColorActivity to load it on resume.
 */
package fennelor.kidspaint;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import java.util.ArrayList;
import fennelor.kidspaint.common.BaseActivity;

public class PaintColorBagActivity extends BaseActivity  {

	private GridView gridView;
	/**
	 * ColorBagAdapter reads this list directly, so a change here needs only notifyDataSetChanged.
	 */
	ArrayList<String> items;
	private ColorBagAdapter adapter;

	private Button gongzhuButton;
	private Button animalButton;
	private Button kacheButton;
	private Button happyButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paintcolor_main);
		items = new ArrayList<String>();

		gongzhuButton = (Button) findViewById(R.id.gongzhu);
		animalButton = (Button) findViewById(R.id.animal);
		kacheButton = (Button) findViewById(R.id.kache);
		happyButton = (Button) findViewById(R.id.happy);

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		gridView = (GridView) findViewById(R.id.multi_photo_grid);
		adapter = new ColorBagAdapter(this, this);
		// The adapter must exist before the first selectCategory call, which notifies it.
		gridView.setAdapter(adapter);
		
		// The first category is shown and highlighted at start.
		selectCategory(R.array.gongzhu, R.array.hgongzhu, gongzhuButton);

		gongzhuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCategory(R.array.gongzhu, R.array.hgongzhu, v);
			}
		});

		animalButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCategory(R.array.animal, R.array.hanimal, v);
			}
		});

		kacheButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCategory(R.array.kache, R.array.hkache, v);
			}
		});

		happyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCategory(R.array.happy, R.array.hhappy, v);
			}
		});
	}

	final void selectCategory(int resid, int resid2, View v) {
		String[] paths = null;
		// Mode 1 uses the first array (e.g. R.array.gongzhu); other modes use the "h" one
		// (R.array.hgongzhu).
		if (AppGlobals.screenMode == 1) {
			paths = getResources().getStringArray(resid);
		} else {
			paths = getResources().getStringArray(resid2);
		}
		items.clear();
		// An empty array leaves the grid empty.
		if (paths != null && paths.length > 0) {
			for (int i = 0; i < paths.length; i++) {
				items.add(paths[i]);
			}
		}
		adapter.notifyDataSetChanged();

		// The button tag must be a colour string that Color.parseColor accepts. All four buttons
		// are reset to transparent before the pressed one is coloured.
		String strColor = (String) v.getTag();
		kacheButton.setBackgroundColor(0);
		animalButton.setBackgroundColor(0);
		happyButton.setBackgroundColor(0);
		gongzhuButton.setBackgroundColor(0);
		v.setBackgroundColor(Color.parseColor(strColor));
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppGlobals.applyScreenMode(this);
	}


	/** The pictures of the chosen category; a tap picks one for the colouring page and goes back to it. */
	static class ColorBagAdapter extends BaseAdapter {
		private final Context context;
		private final PaintColorBagActivity activity;

		ColorBagAdapter(Context context, PaintColorBagActivity activity) {
			this.context = context;
			this.activity = activity;
			// Sets up the shared ImageLoader with defaults, if no other screen did, before any
			// displayImage call.
			if (!ImageLoader.getInstance().isInited()) {
				ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
			}
		}

		@Override
		public int getCount() {
			return activity.items.size();
		}

		@Override
		public Object getItem(int position) {
			return activity.items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Any recycled view is one this adapter made, so the cast holds.
			ImageView imageView = (ImageView) convertView;
			if (imageView == null) {
				imageView = new ImageView(context);
				imageView.setId(R.id.imageView);
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				// Each cell is a quarter of the screen width tall, e.g. 270 px on a 1080 px-wide
				// screen.
				int size = context.getResources().getDisplayMetrics().widthPixels / 4;
				imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
			}
			// The stored path is handed to ImageLoader as the image URI.
			ImageLoader.getInstance().displayImage(activity.items.get(position), imageView);
			// The listener is replaced on every bind so a recycled view picks the item now at its
			// position.
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AppGlobals.selectedImagePath = activity.items.get(position);
					activity.finish();
				}
			});
			return imageView;
		}
	}
}
