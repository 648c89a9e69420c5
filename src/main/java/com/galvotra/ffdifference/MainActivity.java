/*
 * Supplies game 2's three hooks to the inherited screen: databaseName picks a separate progress
 * file, items returns the AppConfig answer list, and showGrid builds the level picker. showGrid
 * lays thumbnails out in rows of a fixed column count and labels each with its stored score. Each
 * cell's tag carries its 1-based level number, which the shared click listener passes to the
 * inherited play method.
 */
package com.galvotra.ffdifference;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import fennelor.kidspaint.business.AppConfig;
import fennelor.kidspaint.common.NullSafeClickEffectListener;
import fennelor.kidspaint.foundation.networkdata.model.ZjFindDiffItem;

/**
 * Find-the-difference game 2 (the holiday pictures, AppConfig's answer items): a grid of level
 * thumbnails with each level's score, then a level (LevelPlayView). Back from a level returns to
 * the grid. The caller loads the items before it starts this screen. Playing a level, back and the
 * database are game 1's (findthedifference.MainActivity); this game has its own items and grid.
 */
public class MainActivity extends com.galvotra.findthedifference.MainActivity {

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, MainActivity.class));
	}

	/**
	 * Same effect as start; both open this screen.
	 */
	public static void launch(Activity activity) {
		start(activity);
	}

	@Override
	protected String databaseName() {
		// A name distinct from game 1's keeps the two games' scores in separate database files.
		return "ffdifference";
	}

	@Override
	protected List<ZjFindDiffItem> items() {
		return AppConfig.INSTANCE.getAnswerItems();
	}

	@Override
	protected void showGrid() {
		// Clearing play marks that no level is open, which the click listener below checks before
		// starting one.
		play = null;
		List<ZjFindDiffItem> items = items();
		int width = getResources().getDisplayMetrics().widthPixels;
		// Five columns when the screen is wider than tall, else three; a 1080 px wide portrait
		// screen gives 360 px cells.
		int columns = width > getResources().getDisplayMetrics().heightPixels ? 5 : 3;
		int size = width / columns;
		NullSafeClickEffectListener listener = new NullSafeClickEffectListener(this) {
			@Override
			public void onEffectClick(View view) {
				// A level starts only while play is null, so a second tap cannot open another
				// level over one already open.
				if (play == null) play((Integer) view.getTag());
			}
		};

		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		LinearLayout row = null;
		for (int i = 0; i < items.size(); i++) {
			// A new row starts every columns-th cell; index 0 always starts one, so row is never
			// null when a cell is added.
			if (i % columns == 0) {
				row = new LinearLayout(this);
				list.addView(row);
			}
			LinearLayout cell = new LinearLayout(this);
			cell.setOrientation(LinearLayout.VERTICAL);
			cell.setGravity(Gravity.CENTER_HORIZONTAL);
			cell.setPadding(size / 12, size / 12, size / 12, size / 12);
			// The tag is the 1-based level number, the same number used for the score lookup
			// below.
			cell.setTag(i + 1);
			cell.setOnClickListener(listener);
			ImageView thumbnail = new ImageView(this);
			thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
			thumbnail.setBackgroundColor(Color.BLACK);
			Glide.with(this).load(items.get(i).getSmall()).into(thumbnail);
			// The thumbnail is 5/6 of the cell square and the padding is 1/12 per side: a 360 px
			// cell gives a 300 px thumbnail and 30 px padding.
			cell.addView(thumbnail, new LinearLayout.LayoutParams(size * 5 / 6, size * 5 / 6));
			String score = database.getLevelScore(i + 1);
			cell.addView(label("\u5173\u5361 " + (i + 1) + "  " + score + "/10",
					"10".equals(score) ? Color.rgb(60, 240, 60) : Color.WHITE, size / 8f));
			row.addView(cell, new LinearLayout.LayoutParams(size, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		ScrollView scroll = new ScrollView(this);
		scroll.setBackgroundColor(Color.rgb(120, 30, 40));
		scroll.addView(list);
		setContentView(scroll);
	}

	/**
	 * The size is taken in raw pixels, because showGrid derives it from the cell's pixel width
	 * rather than from scaled sp units.
	 */
	private TextView label(String text, int color, float textSize) {
		TextView view = new TextView(this);
		view.setText(text);
		view.setTextColor(color);
		view.setTypeface(null, Typeface.BOLD);
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		return view;
	}

}
