package fennelor.kidspaint;

import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;
import fennelor.kidspaint.common.BaseActivity;

public class GalleryActivity extends BaseActivity {
	GridView photoGrid;

	Handler handler = new GalleryHandler(this);

	List<String> photoPaths = new ArrayList<String>();

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume clears the paths and reloads them on a new thread; the dialog stays until
		// dismissLoading or onPause.
		showLoading(R.string.loading);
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
}
