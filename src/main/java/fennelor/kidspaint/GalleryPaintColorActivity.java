/*
 * Shows a grid of saved coloured pictures and rebuilds the list on every resume. onResume shows
 * the loading indicator, clears items and lists the files on a new thread.
 * GalleryPaintColorHandler receives the list on the main looper, appends it, hides the indicator,
 * shows the error tip when the list is empty and sets a new GalleryAdapter.
 */
package fennelor.kidspaint;

import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;

import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.GridView;

import java.util.List;
import fennelor.kidspaint.common.BaseActivity;

public class GalleryPaintColorActivity extends BaseActivity
{
	GridView photoGrid;
	/**
	 * Bound to the main looper so it can touch views even though the list is built on a worker
	 * thread.
	 */
	Handler handler = new GalleryPaintColorHandler(this);
	ArrayList<String> items = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery_main);
		
		findViewById(R.id.back).setOnClickListener(new GalleryBackClickListener(this));
		
		photoGrid = (GridView)findViewById(R.id.multi_photo_grid);
	}
	
	@Override
    protected void onResume()
	{
		super.onResume();
		AppGlobals.applyScreenMode(this);
		showLoading();
		// Cleared before each load because the handler only appends; without it every resume would
		// duplicate the pictures.
		items.clear();
		new Thread(new GalleryLoadRunnable(this)).start();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	/** Back: leaves the gallery. */
	static class GalleryBackClickListener implements View.OnClickListener {
		private final GalleryPaintColorActivity activity;

		GalleryBackClickListener(GalleryPaintColorActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}

	/** Lists the coloured pictures that the colouring page saved, newest first. */
	static class GalleryLoadRunnable implements Runnable {
		private final GalleryPaintColorActivity activity;

		GalleryLoadRunnable(GalleryPaintColorActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			List<String> paths = MainViewGalleryActivity.GalleryHelper.listImages(PaintColorActivity.getWorksDir(activity), "");
			// The what value 0 is never checked, and the handler treats msg.obj as the list of
			// paths.
			activity.handler.obtainMessage(0, paths).sendToTarget();
		}
	}

	/** On the main thread: shows the listed pictures; a tap opens one in the detail screen. */
	static class GalleryPaintColorHandler extends Handler {
		private final GalleryPaintColorActivity activity;

		GalleryPaintColorHandler(GalleryPaintColorActivity activity) {
			super(Looper.getMainLooper());
			this.activity = activity;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			activity.items.addAll((List<String>) msg.obj);
			activity.dismissLoading();
			// The error tip shows only when nothing was found.
			activity.findViewById(R.id.error_tip).setVisibility(activity.items.isEmpty() ? View.VISIBLE : View.GONE);
			activity.photoGrid.setAdapter(new MainViewGalleryActivity.GalleryAdapter(activity, activity.items));
		}
	}
}
