/*
 * Lets the user pick a picture from seven categories and opens the drawing screen with it as a
 * type 1 background. Each category is a string array whose first element is its title and whose
 * other elements are its pictures. The chosen category survives restarts in the "study_new_file"
 * preferences. A title tap saves its index and array resource id, and onCreate restores the title
 * highlight and grid from them, falling back to study_shuiguo. A tapped picture cell is hidden
 * while the drawing screen is open and shown again on the next resume.
 */
package fennelor.kidspaint;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import fennelor.kidspaint.adapter.ImageGridAdapter;
import fennelor.kidspaint.customerviews.lib.MultiColumnListView;
import fennelor.kidspaint.customerviews.lib.internal.OnItemClickListener;
import fennelor.kidspaint.customerviews.lib.internal.PLA_AdapterView;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.business.babydraw.DrawActivity;

public class StudyNewActivity extends BaseActivity implements OnItemClickListener
{
	static final String TAG = StudyNewActivity.class.getSimpleName();
	ArrayList<String> backgrounds = new ArrayList<String>();
	ArrayList<String> titles;
	MultiColumnListView photoGrid;
	private ListView titleList;
	StudyTitleAdapter titleAdapter;
	private CheckBox rotateCheckBox;
	int selectedIndex = -1;
	/**
	 * The one cell hidden by the last picture tap; onResume makes it visible and clears this
	 * field.
	 */
	private View hiddenCell;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_study_new);
		
		findViewById(R.id.back).setOnClickListener(new StudyBackClickListener(this));
		
		photoGrid = (MultiColumnListView) findViewById(R.id.multi_photo_grid);
		rotateCheckBox = (CheckBox)findViewById(R.id.checkRotate);
		rotateCheckBox.setVisibility(View.GONE);
		
		titleList = (ListView) findViewById(R.id.titleList);
		titles = new ArrayList<String>();
		
        // Title order must match the arrays list in onTitleClick, because both use the same
        // position.
        titles.add("2131034115==" + getResources().getStringArray(R.array.study_shuiguo)[0]);
        titles.add("2131034113==" + getResources().getStringArray(R.array.study_jianzhu)[0]);
        titles.add("2131034114==" + getResources().getStringArray(R.array.study_dongwu)[0]);
        titles.add("2131034117==" + getResources().getStringArray(R.array.study_jiaotong)[0]);
        titles.add("2131034116==" + getResources().getStringArray(R.array.study_shuicai)[0]);
        titles.add("2131034118==" + getResources().getStringArray(R.array.study_renwu)[0]);
        titles.add("2131034112==" + getResources().getStringArray(R.array.study_danao)[0]);

		titleAdapter = new StudyTitleAdapter(this, this);
		titleList.setAdapter(titleAdapter);
		SharedPreferences settings = getSharedPreferences("study_new_file", Context.MODE_PRIVATE);		
		// Restores the last tapped title, or the first title when nothing is saved.
		titleAdapter.setSelectedIndex(settings.getInt("last_index", 0));
		
		// 0 means no category was saved yet; otherwise the stored id is used as the array resource
		// as it is.
		if (getLastResourceId(this)==0){
			backgrounds = CommonUtils.toList(getResources().getStringArray(R.array.study_shuiguo));
		}
		else
			backgrounds = CommonUtils.toList(getResources().getStringArray(getLastResourceId(this)));
		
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
        if (hiddenCell != null)
        {
        	hiddenCell.setVisibility(View.VISIBLE);
        	hiddenCell = null;
        }
    }
	
	@Override
	public final void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id)
	{
		View imageView = view.findViewById(R.id.imageView);
		// Cells without a tag are ignored, and a false tag only shows the download-wait toast.
		if (imageView!=null && imageView.getTag()!=null)
		{
			Boolean downPic = (Boolean)imageView.getTag();
			if (downPic)
			{
				// The cell stays hidden until the next onResume, and only the latest tapped cell
				// is remembered.
				view.setVisibility(View.GONE);
				hiddenCell = view;
				Intent intent = new Intent(StudyNewActivity.this, DrawActivity.class)
								.putExtra("cavas_background", backgrounds.get(position))
								.putExtra("canvas_background_type", 1);
				startActivity(intent);
				overridePendingTransition(0, 0);
			} 
			else 
			{
				Toast.makeText(this, getResources().getString(R.string.download_waiting_tip), Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	public static void saveLastIndex(Context context, int index)
	{
		SharedPreferences settings = context.getSharedPreferences("study_new_file", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("last_index", index);
		// commit writes synchronously, so the value is stored before the method returns.
		editor.commit();
	}
	
	/**
	 * Returns 0 when no category has been saved.
	 */
	private static int getLastResourceId(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("study_new_file", Context.MODE_PRIVATE);		
		return settings.getInt("last_resource_id", 0);
	}
	
	/**
	 * Stores the array resource id that getLastResourceId reads back in onCreate.
	 */
	public static void saveLastResourceId(Context context, int id)
	{
		SharedPreferences settings = context.getSharedPreferences("study_new_file", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("last_resource_id", id);
		editor.commit();
	}

	/** Back: leaves the page. */
	static class StudyBackClickListener implements View.OnClickListener {
		private final StudyNewActivity activity;

		StudyBackClickListener(StudyNewActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}

	/** The category titles ("icon id==title"); a tap shows that category's pictures. */
	static class StudyTitleAdapter extends CategoryTitleAdapter {
		private final StudyNewActivity activity;

		StudyTitleAdapter(Context context, StudyNewActivity activity) {
			super(context, activity.titles);
			this.activity = activity;
		}

		@Override
		void onTitleClick(int position) {
			int[] arrays = {R.array.study_shuiguo, R.array.study_jianzhu, R.array.study_dongwu, R.array.study_jiaotong,
					R.array.study_shuicai, R.array.study_renwu, R.array.study_danao};
			// Both the index and the array id are saved on every tap, so the next onCreate
			// restores the same highlight and grid.
			saveLastIndex(activity, position);
			saveLastResourceId(activity, arrays[position]);
			activity.backgrounds = CommonUtils.toList(activity.getResources().getStringArray(arrays[position]));
			activity.backgrounds.remove(0);
			activity.photoGrid.setAdapter(new ImageGridAdapter(activity, activity.backgrounds));
		}
	}
}
