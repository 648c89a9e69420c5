package fennelor.kidspaint;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;
import fennelor.kidspaint.common.BaseActivity;

public class StudyGalleryActivity extends BaseActivity {
	
	private GridView gridView;
	//图片资源列表
	private List<Integer> imageResIds = new ArrayList<Integer>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery_main);
		findViewById(R.id.back).setOnClickListener(new StudyGalleryBackClickListener(this));
		gridView = (GridView)findViewById(R.id.multi_photo_grid);
		// The twelve drawables are added unconditionally, so the error tip below is never shown
		// with this list.
		imageResIds.add(R.drawable.ta);
		imageResIds.add(R.drawable.tb);
		imageResIds.add(R.drawable.tc);
		imageResIds.add(R.drawable.td);
		imageResIds.add(R.drawable.te);
		imageResIds.add(R.drawable.tf);
		imageResIds.add(R.drawable.tg);
		imageResIds.add(R.drawable.th);
		imageResIds.add(R.drawable.ti);imageResIds.add(R.drawable.tj);
		imageResIds.add(R.drawable.tk);imageResIds.add(R.drawable.tl);
		if(imageResIds.size()<=0){
			findViewById(R.id.error_tip).setVisibility(View.VISIBLE);
		    gridView.setVisibility(View.GONE);
		}else{
		    gridView.setAdapter(new StudyGalleryAdapter(this, imageResIds));
	    }		
	}

	
}
