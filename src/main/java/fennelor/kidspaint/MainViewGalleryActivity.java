/*
 * Shows the user's saved works in a grid under three tabs. Each tab is a folder under
 * KidsPaintUtils.getDiskCacheDir plus a required file-name ending. A tab tap sets currentAlbum and
 * currentSuffix and reloads, and onResume reloads the current tab too, so new works appear on
 * return. GalleryLoadTask lists the files with GalleryHelper on a worker thread, then on the UI
 * thread refills the items list that GalleryAdapter shares and sets the adapter again. A thumbnail
 * tap opens SpaceImageDetailActivity with the whole list.
 */
package fennelor.kidspaint;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import fennelor.kidspaint.common.BaseActivity;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import fennelor.kidspaint.business.common.KidsPaintUtils;

public class MainViewGalleryActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView babyGalleryView;
	private ImageView childGalleryView;
	private ImageView paintGalleryView;
	private ImageView backButton;
	GridView galleryGrid;
	/**
	 * This is the same list object GalleryAdapter reads. It must be changed in place (clear and
	 * addAll), never reassigned.
	 */
	ArrayList<String> items;

	GalleryHelper helper;
	GalleryAdapter adapter;

	/**
	 * Appended as text to the cache directory path; "" means the directory itself.
	 */
	private String currentAlbum;
	/**
	 * Required ending of a file name without its extension; "" matches every file.
	 */
	String currentSuffix;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppGlobals.applyScreenMode(this);
		setContentView(R.layout.activity_mainview_gallery);

		babyGalleryView = (ImageView) findViewById(R.id.baby_gallery);
		childGalleryView = (ImageView) findViewById(R.id.child_gallery);
		paintGalleryView = (ImageView) findViewById(R.id.paint_gallery);
		backButton = (ImageView) findViewById(R.id.backbutton);

		babyGalleryView.setOnClickListener(this);
		childGalleryView.setOnClickListener(this);
		paintGalleryView.setOnClickListener(this);
		backButton.setOnClickListener(this);

		galleryGrid = (GridView) findViewById(R.id.gridview);
		items = new ArrayList<String>();
		adapter = new GalleryAdapter(this);
		currentAlbum = "";
		currentSuffix = "_babyx";
		// Only highlights the baby tab. The first load happens in onResume, which always follows
		// onCreate.
		selectTab(babyGalleryView);
	}

	private void loadGallery(String group, String suffix) {
		showLoading();
		items.clear();
		new Thread(new GalleryLoadTask(this,group,suffix)).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears any picture path a picker screen left in AppGlobals.
		AppGlobals.selectedImagePath = null;
		loadGallery(currentAlbum, currentSuffix);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.backbutton) {
			finish();
		} else if (id == R.id.baby_gallery) {
			selectTab(v);
			// Baby tab: the top folder, only names ending in "_babyx".
			currentAlbum = "";
			currentSuffix = "_babyx";
			loadGallery(currentAlbum, currentSuffix);
		} else if (id == R.id.child_gallery) {
			selectTab(v);
			// Child tab: the "album" folder, every picture.
			currentAlbum = "album";
			currentSuffix = "";
			loadGallery(currentAlbum, currentSuffix);
		} else if (id == R.id.paint_gallery) {
			selectTab(v);
			// Paint tab: the top folder with no ending filter, so it also lists the baby tab's
			// "_babyx" files.
			currentAlbum = "";
			currentSuffix = "";
			loadGallery(currentAlbum, currentSuffix);
		}
	}

	private void selectTab(View view) {
		// The tab's tag must be a colour string that Color.parseColor accepts, such as "#FF8800";
		// anything else throws IllegalArgumentException. All three tabs are reset to transparent
		// before the pressed one is coloured.
		String strColor = (String) view.getTag();
		babyGalleryView.setBackgroundColor(0);
		childGalleryView.setBackgroundColor(0);
		paintGalleryView.setBackgroundColor(0);
		view.setBackgroundColor(Color.parseColor(strColor));
	}
	

	/** Lists the pictures of a works folder. */
	static class GalleryHelper {
		/**
		 * The .png and .jpg files in dir whose name, less its extension, ends with suffix ("" for
		 * all), newest first; empty when the folder is missing.
		 */
		static ArrayList<String> listImages(File dir, String suffix) {
			ArrayList<String> paths = new ArrayList<String>();
			File[] files = dir == null ? null : dir.listFiles();
			if (files == null) {
				return paths;
			}
			// Sorts newest first by modification time. Long.compare avoids the overflow that
			// subtracting two longs could cause.
			Arrays.sort(files, new Comparator<File>() {
				@Override
				public int compare(File a, File b) {
					return Long.compare(b.lastModified(), a.lastModified());
				}
			});
			for (File file : files) {
				String name = file.getName();
				int dot = name.lastIndexOf('.');
				// Folders and names without a dot are skipped.
				if (!file.isFile() || dot < 0) {
					continue;
				}
				// Locale.ROOT keeps the lowercasing independent of the device language, so "PNG"
				// and "Jpg" match, while "jpeg" does not.
				String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
				// Example: with suffix "_babyx", "cat_babyx.PNG" is kept (base "cat_babyx") and
				// "cat.png" is not.
				if ((extension.equals("png") || extension.equals("jpg")) && name.substring(0, dot).endsWith(suffix)) {
					paths.add(file.getAbsolutePath());
				}
			}
			return paths;
		}
	}

	/** Lists a tab's works (a folder of the app's files and a name ending) and shows them in the grid. */
	static class GalleryLoadTask implements Runnable {
		private final MainViewGalleryActivity activity;
		private final String group;
		private final String suffix;

		GalleryLoadTask(MainViewGalleryActivity activity, String group, String suffix) {
			this.activity = activity;
			this.group = group;
			this.suffix = suffix;
		}

		@Override
		public void run() {
			// The file listing runs here, off the UI thread.
			final ArrayList<String> paths = GalleryHelper.listImages(
					new File(KidsPaintUtils.getDiskCacheDir(activity) + group), suffix);
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Items change only on the UI thread, where the grid reads them.
					activity.items.clear();
					activity.items.addAll(paths);
					// Setting the adapter again makes the grid rebuild from the refreshed list.
					activity.galleryGrid.setAdapter(activity.adapter);
					activity.dismissLoading();
				}
			});
		}
	}

	/** Thumbnails of works; a tap opens the work in the detail screen, growing from its thumbnail. */
	static class GalleryAdapter extends BaseAdapter {
		private final Activity activity;
		private final ArrayList<String> paths;

		GalleryAdapter(MainViewGalleryActivity activity) {
			// Shares the activity's items list rather than copying it, so GalleryLoadTask's
			// updates show up here.
			this(activity, activity.items);
		}

		GalleryAdapter(Activity activity, List<String> paths) {
			this.activity = activity;
			this.paths = (ArrayList<String>) paths;
		}

		@Override
		public int getCount() {
			return paths.size();
		}

		@Override
		public Object getItem(int position) {
			return paths.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
			// Each cell is a third of the screen width tall, e.g. 360 px on a 1080 px-wide screen,
			// and its bitmap is decoded at that size.
			int size = activity.getResources().getDisplayMetrics().widthPixels / 3;
			// Layout params are set only on newly made views; recycled views keep theirs.
			if (view != convertView)
				view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			view.setImageBitmap(ScreenMetrics.decodeBitmap(paths.get(position), size, size));
			// The listener is set again on every bind so it holds the current position.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The cell's position on screen and its size are sent along with the full path
					// list and the index.
					int[] location = new int[2];
					v.getLocationOnScreen(location);
					Intent intent = new Intent(activity, SpaceImageDetailActivity.class);
					intent.putExtra("images", paths);
					intent.putExtra("position", position);
					intent.putExtra("locationX", location[0]);
					intent.putExtra("locationY", location[1]);
					intent.putExtra("width", v.getWidth());
					intent.putExtra("height", v.getHeight());
					activity.startActivity(intent);
					// Passing 0, 0 turns off the system window animation for this start.
					activity.overridePendingTransition(0, 0);
				}
			});
			return view;
		}
	}
}
