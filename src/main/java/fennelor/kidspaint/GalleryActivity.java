/*
 * Shows the drawings saved in the app's external pictures folder in a grid. Each resume shows the
 * loading dialog, clears photoPaths and starts a GalleryLoader thread to list the files. The
 * loader posts the list to GalleryHandler, which runs on the main looper and so can touch views.
 * It appends the paths, dismisses the loading dialog, shows error_tip only for an empty list, and
 * sets a new adapter.
 */
package fennelor.kidspaint;

import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;
import fennelor.kidspaint.common.BaseActivity;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import java.io.File;

public class GalleryActivity extends BaseActivity {
	GridView photoGrid;

	Handler handler = new GalleryHandler(this);

	List<String> photoPaths = new ArrayList<String>();

	@Override
	protected void onResume() {
		super.onResume();
		showLoading();
		// Cleared before each reload, so coming back to the screen does not list the drawings
		// twice.
		photoPaths.clear();
		new Thread(new GalleryLoader(this)).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery_main);
		findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
		photoGrid = (GridView) findViewById(R.id.multi_photo_grid);
	}

	/** Back: leaves the gallery. */
	static class BackClickListener implements View.OnClickListener {
		private final GalleryActivity activity;

		BackClickListener(GalleryActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}

	/**
	 * Lists the drawings saved in the app's pictures folder (where the drawing page saves them),
	 * newest first, and hands them to the handler.
	 */
	static class GalleryLoader implements Runnable {
		private final GalleryActivity activity;

		GalleryLoader(GalleryActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
			ArrayList<String> paths = MainViewGalleryActivity.GalleryHelper.listImages(dir, "");
			// Message what is 0 and obj is the path list; the handler reads only obj.
			activity.handler.obtainMessage(0, paths).sendToTarget();
		}
	}

	/** On the main thread: shows the listed drawings in the grid, or the tip when there are none. */
	static class GalleryHandler extends Handler {
		private final GalleryActivity activity;

		GalleryHandler(GalleryActivity activity) {
			super(Looper.getMainLooper());
			this.activity = activity;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			// photoPaths is read by the handler on the main thread and the loader never touches
			// it, so the list changes on one thread only.
			activity.photoPaths.addAll((List<String>) msg.obj);
			activity.dismissLoading();
			boolean empty = activity.photoPaths.isEmpty();
			activity.findViewById(R.id.error_tip).setVisibility(empty ? View.VISIBLE : View.GONE);
			activity.photoGrid.setAdapter(new MainViewGalleryActivity.GalleryAdapter(activity, activity.photoPaths));
		}
	}
}
