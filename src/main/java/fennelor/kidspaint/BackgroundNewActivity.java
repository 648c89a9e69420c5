/*
 * Lets the user pick a canvas background from categories and opens the drawing screen with it.
 * Each category is a string array whose first element is its title and whose other elements are
 * its pictures. onCreate builds four "number==title" entries, choosing the last two arrays by
 * orientation, and shows the texture pictures. A title tap swaps backgrounds and the grid adapter
 * and stores the category index in backgroundType. A picture tap starts DrawActivity with that
 * picture and a type code derived from backgroundType.
 */
package fennelor.kidspaint;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import fennelor.kidspaint.adapter.ImageGridAdapter;
import fennelor.kidspaint.customerviews.lib.MultiColumnListView;
import fennelor.kidspaint.customerviews.lib.internal.OnItemClickListener;
import fennelor.kidspaint.customerviews.lib.internal.PLA_AdapterView;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.business.babydraw.DrawActivity;

public class BackgroundNewActivity extends BaseActivity implements OnItemClickListener 
{
	static final String TAG = BackgroundNewActivity.class.getSimpleName();
	/**
	 * Grid items, index-aligned with grid positions; the whole list is replaced on each title tap.
	 */
	ArrayList<String> backgrounds = new ArrayList<String>();
	ArrayList<String> titles;
	MultiColumnListView photoGrid;
	private ListView titleList;
	BackgroundTitleAdapter titleAdapter;
	private CheckBox rotateCheckBox;
	/**
	 * Stays -1 until a title is tapped, then holds that title's position, 0 to 3.
	 */
	int backgroundType = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AppGlobals.applyScreenMode(this);
		setContentView(R.layout.activity_background_new);
		
		findViewById(R.id.back).setOnClickListener(new BackgroundBackClickListener(this));
		
		photoGrid = (MultiColumnListView) findViewById(R.id.multi_photo_grid);
		rotateCheckBox = (CheckBox)findViewById(R.id.checkRotate);
		rotateCheckBox.setVisibility(View.GONE);
		
		titleList = (ListView) findViewById(R.id.titleList);
		titles = new ArrayList<String>();
        String[] textures = getResources().getStringArray(R.array.texture);
        // Titles are added in the same order as the arrays in onTitleClick: texture, onlycolor,
        // then vbizhi or pbizhi and halbum or palbum by orientation.
        titles.add("2131034121==" + textures[0]);
        titles.add("2131034122==" + getResources().getStringArray(R.array.onlycolor)[0]);
		Configuration config = getResources().getConfiguration();
		String status = "judge the status." + config.orientation;
		if (config.orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			titles.add("2131034124==" + getResources().getStringArray(R.array.vbizhi)[0]);
			String[] cameraFiles = getResources().getStringArray(R.array.halbum);
			titles.add("2131034120==" + cameraFiles[0]);
		}
		else
		{
			titles.add("2131034123==" + getResources().getStringArray(R.array.pbizhi)[0]);
			String[] cameraFiles = getResources().getStringArray(R.array.palbum);
			titles.add("2131034119==" + cameraFiles[0]);
		}
		titleAdapter = new BackgroundTitleAdapter(this, this);
		titleList.setAdapter(titleAdapter);
		
		backgrounds = CommonUtils.toList(getResources().getStringArray(R.array.texture));
		// Drops the title element so only pictures reach the grid.
		backgrounds.remove(0);
	    ImageGridAdapter adapter = new ImageGridAdapter(this, backgrounds);
		photoGrid.setAdapter(adapter);
		photoGrid.setOnItemClickListener(this);
	}
	
	@Override
    protected void onResume()
	{
        super.onResume();
        AppGlobals.applyScreenMode(this);
    }
	
	@Override
	public final void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id)
	{
		ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
		// Cells without a tag are ignored, and a false tag only shows the download-wait toast.
		if (imageView!=null && imageView.getTag()!=null)
		{
			Boolean downPic = (Boolean)imageView.getTag();
			if (downPic)
			{
				String type = backgroundType+"";
				Intent intent = new Intent(BackgroundNewActivity.this, DrawActivity.class)
								.putExtra("cavas_background", backgrounds.get(position));
						// Categories 2 and 3 send type 2, while texture, onlycolor and the
						// untouched -1 send 6. For example, tapping the album title and then a
						// picture sends 2.
						if (backgroundType == 2 || backgroundType == 3){
							intent.putExtra("canvas_background_type", 2);
						}
						else
						{
							intent.putExtra("canvas_background_type", 6);
						}
				startActivity(intent);
				// Zero animations make the switch to the drawing screen instant.
				overridePendingTransition(0, 0);
			} 
			else 
			{
				Toast.makeText(this, getResources().getString(R.string.download_waiting_tip), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/** Back: leaves the page. */
	static class BackgroundBackClickListener implements View.OnClickListener {
		private final BackgroundNewActivity activity;

		BackgroundBackClickListener(BackgroundNewActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}

	/** The category titles ("icon id==title"); a tap shows that category's pictures. */
	static class BackgroundTitleAdapter extends CategoryTitleAdapter {
		private final BackgroundNewActivity activity;

		BackgroundTitleAdapter(Context context, BackgroundNewActivity activity) {
			super(context, activity.titles);
			this.activity = activity;
		}

		@Override
		void onTitleClick(int position) {
			// Orientation is read at tap time, matching how onCreate chose the last two titles.
			boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
			int[] arrays = {R.array.texture, R.array.onlycolor, landscape ? R.array.vbizhi : R.array.pbizhi,
					landscape ? R.array.halbum : R.array.palbum};
			// position indexes arrays directly, so it must be 0 to 3, one value per title.
			activity.backgroundType = position;
			activity.backgrounds = CommonUtils.toList(activity.getResources().getStringArray(arrays[position]));
			activity.backgrounds.remove(0);
			activity.photoGrid.setAdapter(new ImageGridAdapter(activity, activity.backgrounds));
		}
	}
}
