package fennelor.kidspaint;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import fennelor.kidspaint.common.BaseActivity;

public class BackgroundActivity extends BaseActivity {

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
			imagePaths = getResources().getStringArray(R.array.pbizhi);
		} else {
			imagePaths = getResources().getStringArray(R.array.vbizhi);
		}
		photoGrid.setAdapter(new BackgroundAdapter(this, this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppGlobals.applyScreenMode(this);
	}

}
