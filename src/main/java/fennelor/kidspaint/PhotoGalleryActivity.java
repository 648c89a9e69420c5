/*
 * Album picker: fills imagePaths from palbum in screen mode 1 and from halbum otherwise, then
 * shows them through PhotoGalleryAdapter. A tapped picture's path goes into
 * AppGlobals.selectedImagePath and the page closes, which is how PaintColorActivity's onResume
 * receives it.
 */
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
		// imagePaths is set first because the adapter's pictures() returns that field.
		photoGrid.setAdapter(new PhotoGalleryAdapter(this, this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume so the screen mode is applied again after coming back.
		AppGlobals.applyScreenMode(this);
	}

	/** The album pictures (image loader URIs, after the title in item 0); a tap picks one for the colouring page and goes back. */
	static class PhotoGalleryAdapter extends PictureGridAdapter {
		private final PhotoGalleryActivity activity;

		PhotoGalleryAdapter(Context context, PhotoGalleryActivity activity) {
			super(context, ImageView.ScaleType.CENTER_CROP, 3);
			this.activity = activity;
		}

		@Override
		String[] pictures() {
			return activity.imagePaths;
		}

		@Override
		void onPictureClick(String path) {
			// Stored before finish so the screen underneath finds the path when it resumes.
			AppGlobals.selectedImagePath = path;
			activity.finish();
		}
	}
}
