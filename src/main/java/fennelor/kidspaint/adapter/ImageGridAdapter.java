/*
 * Feeds a grid or list with one picture per address, each loaded by the Universal Image Loader
 * into an ImageView that is built in code. The view's tag holds whether its picture has finished
 * loading. Screens can read that tag before they open the picture.
 */
package fennelor.kidspaint.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import fennelor.kidspaint.R;

/**
 * Pictures of a list of image addresses (assets://, file:// or http://), one per item. Each item's
 * ImageView (id imageView) is tagged Boolean.TRUE once its picture has loaded, FALSE until then:
 * the screens open a picture only when it is there.
 */
public class ImageGridAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<String> paths;

	public ImageGridAdapter(Context context, ArrayList<String> paths) {
		this.context = context;
		this.paths = paths;
		// The loader singleton is shared across the process; it is set up with the default
		// configuration only when no earlier code has done so.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
			// Giving the view the id imageView lets screens reach it by that id, as they would in
			// an inflated layout.
			imageView.setId(R.id.imageView);
			// Bounds adjustment with a WRAP_CONTENT height lets each cell's height follow the
			// loaded picture's aspect ratio.
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
			imageView.setPadding(pad, pad, pad, pad);
			imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		// A recycled view still carries the last picture's tag, so the tag is reset before each
		// new load.
		imageView.setTag(Boolean.FALSE);
		ImageLoader.getInstance().displayImage(paths.get(position), imageView, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				// Only a completed load with a bitmap sets TRUE; a failed or cancelled load does
				// not override this, so the tag stays FALSE.
				view.setTag(loadedImage != null);
			}
		});
		return imageView;
	}
}
