package fennelor.kidspaint;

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
	boolean rotateEnabled = false;
	
	String[] defaultTitles;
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
		if (AppGlobals.screenMode == 0) {
			photoGrid.setNumColumns(5);
		} else {
			photoGrid.setNumColumns(3);
		}
		rotateSwitch = (SwitchButton) findViewById(R.id.checkRotate);
		rotateSwitch.setOnCheckedChangeListener(this);
		rotateEnabled = getSharedPreferences("sitck_new_file", 0).getBoolean("last_rotate", false);
		rotateSwitch.setChecked(rotateEnabled);
		 titleList = (ListView)findViewById(R.id.titleList);
		 titles = new ArrayList<String>();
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
		SharedPreferences sharedPref = getSharedPreferences("sitck_new_file", 0);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putBoolean("last_rotate", rotateEnabled);
		editor.commit();
	}
}
