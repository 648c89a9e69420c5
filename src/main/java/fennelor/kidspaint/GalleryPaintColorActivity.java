package fennelor.kidspaint;

import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;

import fennelor.kidspaint.customerviews.lib.MultiColumnListView;
import fennelor.kidspaint.common.BaseActivity;

public class GalleryPaintColorActivity extends BaseActivity
{
	MultiColumnListView photoGrid;
	Handler handler = new GalleryPaintColorHandler(this);
	ArrayList<String> items = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery_main);
		
		findViewById(R.id.back).setOnClickListener(new GalleryBackClickListener(this));
		
		photoGrid = (MultiColumnListView)findViewById(R.id.multi_photo_grid);
	}
	
	@Override
    protected void onResume()
	{
		super.onResume();
		AppGlobals.applyScreenMode(this);
		showLoadingDialog(R.string.loading);
		items.clear();
		new Thread(new GalleryLoadRunnable(this)).start();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
}
