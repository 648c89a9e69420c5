package fennelor.kidspaint;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import fennelor.kidspaint.common.BaseActivity;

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

}
