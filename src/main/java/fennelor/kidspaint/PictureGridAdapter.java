/*
 * Shows the pictures of one array as a grid of equal-height cells, where item 0 of the array is a
 * title and is never shown. A subclass supplies the array through pictures(), which every count,
 * item and cell lookup calls again, and it receives the tapped picture's URI through
 * onPictureClick. Pictures load through the Universal Image Loader singleton, which the
 * constructor sets up if no earlier code has.
 */
package fennelor.kidspaint;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The pictures of an older page's picture array (image loader URIs after the title in item 0), a
 * square-ish cell each; a tap hands the picked one to {@link #onPictureClick}.
 */
abstract class PictureGridAdapter extends BaseAdapter {
	private final Context context;
	private final ImageView.ScaleType scaleType;
	private final int columns;

	PictureGridAdapter(Context context, ImageView.ScaleType scaleType, int columns) {
		this.context = context;
		this.scaleType = scaleType;
		this.columns = columns;
		// The image loader is a process-wide singleton, so only the first adapter or screen to get
		// here sets it up with the default configuration; later ones keep whatever setup is
		// already there.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
	}

	/** The array shown now; item 0 is its title. */
	abstract String[] pictures();

	abstract void onPictureClick(String path);

	@Override
	public int getCount() {
		// Item 0 is the title, so a five-entry array gives four cells.
		return pictures().length - 1;
	}

	@Override
	public Object getItem(int position) {
		// Positions are shifted by one to skip the title: position 0 is array item 1.
		return pictures()[position + 1];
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
			imageView.setScaleType(scaleType);
			// Cell height is the screen width split by the column count, for example 1080 px over
			// 3 columns gives 360 px rows.
			int size = context.getResources().getDisplayMetrics().widthPixels / columns;
			imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
		}
		final String path = pictures()[position + 1];
		ImageLoader.getInstance().displayImage(path, imageView);
		// The listener is set again on each bind, so a recycled cell opens the picture it shows
		// now.
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onPictureClick(path);
			}
		});
		return imageView;
	}
}
