package com.galvotra.findthedifference;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.util.List;

import fennelor.kidspaint.business.AppConfig;
import fennelor.kidspaint.common.NullSafeClickEffectListener;
import fennelor.kidspaint.foundation.networkdata.model.ZjFindDiffItem;

/**
 * Find-the-difference game 1: the level grid (LevelGridView over AppConfig's find-diff items), then
 * a level (LevelPlayView). Back from a level returns to the grid with its scores renewed. The
 * caller loads the items before it starts this screen. Game 2 (ffdifference) extends it with its own
 * items, database and grid.
 */
public class MainActivity extends Activity {

	protected GameDatabase database;
	LevelGridView grid;
	protected LevelPlayView play;

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, MainActivity.class));
	}

	public static void launch(Activity activity) {
		start(activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		database = new GameDatabase(this, databaseName());
		showGrid();
	}

	protected String databaseName() {
		return "findthedifference";
	}

	/** The items of this game's levels, level 1 first. */
	protected List<ZjFindDiffItem> items() {
		return AppConfig.INSTANCE.getFindDiffItems();
	}

	protected void showGrid() {
		play = null;
		ScrollView scroll = new ScrollView(this);
		scroll.setBackgroundColor(Color.rgb(40, 60, 110));
		RelativeLayout layout = new RelativeLayout(this);
		scroll.addView(layout);
		grid = new LevelGridView(this, layout, new NullSafeClickEffectListener(this) {
			@Override
			public void onEffectClick(View view) {
				int level = grid.indexOfViewId(view.getId());
				// The reload mark over a solved level (id 2001..2050) plays that level again.
				if (level == 0 && view.getId() > 2000) level = view.getId() - 2000;
				if (level > 0 && play == null) play(level);
			}
		}, getResources().getDisplayMetrics().widthPixels, database);
		setContentView(scroll);
	}

	protected void play(int level) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		play = new LevelPlayView(this, level, items().get(level - 1),
				database, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						showGrid();
					}
				}, metrics.widthPixels, metrics.heightPixels);
		setContentView(play);
	}

	@Override
	public void onBackPressed() {
		if (play != null) showGrid();
		else super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		database.close();
		super.onDestroy();
	}

}
