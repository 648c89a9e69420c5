/*
 * Stick-figure picker: a list of eight category titles beside a grid of the chosen category's
 * figures, plus a rotate switch whose state is kept in preferences. A title tap swaps
 * defaultTitles for that category's array and refreshes the grid. A figure tap starts DrawActivity
 * with the figure's path as a type-2 canvas background, the same extras BackgroundActivity sends.
 */
package fennelor.kidspaint;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.content.Context;
import android.content.Intent;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import fennelor.kidspaint.business.babydraw.DrawActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ListView;

import fennelor.kidspaint.business.common.customerviews.SwitchButton;

import java.util.ArrayList;
import fennelor.kidspaint.common.BaseActivity;

public class StickNewActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

	GridView photoGrid;
	private ListView titleList;
	ArrayList<String> titles;
	StickTitleAdapter titleAdapter;
	
	private SwitchButton rotateSwitch = null;
	/**
	 * Mirrors the switch. At start it is read back from "sitck_new_file" / "last_rotate", and it
	 * is false when that was never set.
	 */
	boolean rotateEnabled = false;
	
	/**
	 * The array the grid shows, title entry included. It starts as stick_shuye to match the first
	 * title.
	 */
	String[] defaultTitles;
	/**
	 * Index of the last title tapped; -1 until one is tapped.
	 */
	int selectedIndex = -1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stick_new_main);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		photoGrid = (GridView) findViewById(R.id.multi_photo_grid);
		// Mode 0 gets five columns; other modes get three.
		if (AppGlobals.screenMode == 0) {
			photoGrid.setNumColumns(5);
		} else {
			photoGrid.setNumColumns(3);
		}
		rotateSwitch = (SwitchButton) findViewById(R.id.checkRotate);
		rotateSwitch.setOnCheckedChangeListener(this);
		// Mode 0 is Context.MODE_PRIVATE.
		rotateEnabled = getSharedPreferences("sitck_new_file", 0).getBoolean("last_rotate", false);
		rotateSwitch.setChecked(rotateEnabled);
		 titleList = (ListView)findViewById(R.id.titleList);
		 titles = new ArrayList<String>();
		 // Only item 0 of each array is taken as its title. This order must match the arrays list
		 // in StickTitleAdapter.onTitleClick, which is indexed by list position.
		 titles.add(""+getResources().getStringArray(R.array.stick_shuye)[0]);
		 titles.add(""+getResources().getStringArray(R.array.stick_hudie)[0]);
		 titles.add(""+getResources().getStringArray(R.array.stick_shuiguo)[0]);
		 titles.add(""+getResources().getStringArray(R.array.stick_baobaokatong)[0]);
		 titles.add(""+getResources().getStringArray(R.array.stick_haidi)[0]);
		 titles.add(""+getResources().getStringArray(R.array.stick_chebiao)[0]);
		 titles.add(""+getResources().getStringArray(R.array.stick_qiche)[0]);
		 titles.add(""+getResources().getStringArray(R.array.stick_shengdan)[0]);
		 titleAdapter = new StickTitleAdapter(this, this);
		 titleList.setAdapter(titleAdapter);
		 defaultTitles = getResources().getStringArray(R.array.stick_shuye);
		  
		photoGrid.setAdapter(new StickGridAdapter(this,this));
		 
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppGlobals.applyScreenMode(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean enabled) {
		rotateEnabled = enabled;
		// Saved at once on every change so the next start restores it.
		SharedPreferences sharedPref = getSharedPreferences("sitck_new_file", 0);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putBoolean("last_rotate", rotateEnabled);
		editor.commit();
	}

	/** The category titles ("icon id==title"); a tap shows that category's pictures. */
	static class StickTitleAdapter extends CategoryTitleAdapter {
		private final StickNewActivity activity;

		StickTitleAdapter(Context context, StickNewActivity activity) {
			super(context, activity.titles);
			this.activity = activity;
		}

		@Override
		void onTitleClick(int position) {
			// Same order as the titles built in onCreate, so position 2 maps to stick_shuiguo.
			int[] arrays = {R.array.stick_shuye, R.array.stick_hudie, R.array.stick_shuiguo, R.array.stick_baobaokatong,
					R.array.stick_haidi, R.array.stick_chebiao, R.array.stick_qiche, R.array.stick_shengdan};
			activity.selectedIndex = position;
			// Replacing the field is enough, because the grid adapter reads it through pictures()
			// when notified.
			activity.defaultTitles = activity.getResources().getStringArray(arrays[position]);
			((BaseAdapter) activity.photoGrid.getAdapter()).notifyDataSetChanged();
		}
	}

	/**
	 * The stick figures of the chosen category (its array less the title); a tap opens the drawing
	 * page with the figure as a sticker.
	 */
	static class StickGridAdapter extends PictureGridAdapter {
		private final StickNewActivity activity;

		StickGridAdapter(Context context, StickNewActivity activity) {
			super(context, ImageView.ScaleType.FIT_CENTER, 5);
			this.activity = activity;
		}

		@Override
		String[] pictures() {
			return activity.defaultTitles;
		}

		@Override
		void onPictureClick(String path) {
			activity.startActivity(new Intent(activity, DrawActivity.class)
					.putExtra("cavas_background", path)
					.putExtra("canvas_background_type", 2));
		}
	}
}
