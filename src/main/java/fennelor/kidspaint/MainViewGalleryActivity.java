package fennelor.kidspaint;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import fennelor.kidspaint.common.BaseActivity;

public class MainViewGalleryActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView babyGalleryView;
	private ImageView childGalleryView;
	private ImageView paintGalleryView;
	private ImageView backButton;
	GridView galleryGrid;
	ArrayList<String> items;

	GalleryHelper helper;
	GalleryAdapter adapter;

	private String currentAlbum;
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
		selectTab(babyGalleryView);
	}

	private void loadGallery(String group, String suffix) {
		showProgress(R.string.loading);
		items.clear();
		new Thread(new GalleryLoadTask(this,group,suffix)).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppGlobals.selectedImagePath = null;
		loadGallery(currentAlbum, currentSuffix);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backbutton:
			finish();
			break;
		case R.id.baby_gallery:
			selectTab(v);
			currentAlbum = "";
			currentSuffix = "_babyx";
			loadGallery(currentAlbum, currentSuffix);
			break;
		case R.id.child_gallery:
			selectTab(v);
			currentAlbum = "album";
			currentSuffix = "";
			loadGallery(currentAlbum, currentSuffix);
			break;
		case R.id.paint_gallery:
			selectTab(v);
			currentAlbum = "";
			currentSuffix = "";
			loadGallery(currentAlbum, currentSuffix);
			break;
		}
	}

	private void selectTab(View view) {
		String strColor = (String) view.getTag();
		babyGalleryView.setBackgroundColor(0);
		childGalleryView.setBackgroundColor(0);
		paintGalleryView.setBackgroundColor(0);
		view.setBackgroundColor(Color.parseColor(strColor));
	}
	
}
