/*
 * Builds a scrolling grid of 50 level tiles inside the given RelativeLayout. Each tile is a
 * thumbnail loaded through Glide, with a level title and a "score/10" label placed to its right. A
 * level whose stored score is 10 also gets a small check overlay and a clickable reload overlay.
 * Every clickable view shares the one listener, and indexOfViewId turns a clicked view's id back
 * into a 1-based level number. showPreview swaps mainView between two bitmaps.
 */
package com.galvotra.findthedifference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.bumptech.glide.Glide;

import fennelor.kidspaint.KidsApplication;
import fennelor.kidspaint.business.AppConfig;
import fennelor.kidspaint.common.NullSafeClickEffectListener;
import fennelor.kidspaint.foundation.networkdata.model.ZjFindDiffItem;

public final class LevelGridView {

	/**
	 * Sizes the three view arrays and bounds both the build loop and the id search in
	 * indexOfViewId.
	 */
	private final int levelCount = 50;

	/**
	 * Equal-width cells per row. Each level takes two cells, its thumbnail and its text column, so
	 * a row holds columns / 2 levels.
	 */
	private final int columns;

	Context context;

	RelativeLayout layout;

	ImageView mainView;

	ImageView leftView;
	ImageView rightView;

	Bitmap normalBitmap;
	Bitmap dimmedBitmap;

	private ImageView[] thumbnails = new ImageView[levelCount];

	private Button[] levelTitles = new Button[levelCount];
	private Button[] scoreLabels = new Button[levelCount];

	private ImageView checkIcon;
	private ImageView reloadIcon;
	private ImageView hintIcon;

	Bitmap checkBitmap;
	Bitmap reloadBitmap;


	@SuppressLint("ResourceType") public LevelGridView(Context context,
			RelativeLayout layout, NullSafeClickEffectListener listener,
			int fullWidth, GameDatabase database) {

		this.context = context;

		DisplayMetrics metrics = this.context.getResources()
				.getDisplayMetrics();

		this.layout = layout;

		// Screen width in inches, halved, truncated and doubled, so columnI is always even. For
		// example, 1080 px at 400 xdpi gives 2.7 / 2 = 1.35, then 1, then 2.
		int columnI = (int) (fullWidth / metrics.xdpi / 2);
		columnI *= 2;

		// Because columnI is even, 0 or 2 gives 4 columns, 4 gives 8, and 6 or more gives 10.
		if (columnI <= 2) this.columns = 4;
		else if (columnI >= 5) this.columns = 10;
		else this.columns = columnI * 2;

		// One spare cell's width is split into gaps. With 1080 px and 4 columns, imageSize is 216
		// and space is 216 / 5 = 43.
		final int imageSize = fullWidth / (this.columns + 1);

		final int space = imageSize / (this.columns + 1);

		// imageSize / 7 is integer division before the float conversion, so 216 gives 30, not
		// 30.86.
		final float levelTextSize = imageSize / 7;
		final float scoreTextSize = imageSize / 5;


		LayoutParams currentLayout;  // current layout params

		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes the overlay images at their stored pixel size instead of scaling them to screen
		// density.
		options.inScaled = false;

		String name = "raw/check";
		Bitmap checkImage = BitmapFactory.decodeResource(this.context.getResources(),
				this.context.getResources()
						.getIdentifier(name, null, this.context.getPackageName()),
				options);
		name = "raw/reload";
		Bitmap reloadImage = BitmapFactory.decodeResource(this.context.getResources(),
				this.context.getResources()
						.getIdentifier(name, null, this.context.getPackageName()),
				options);

		BitmapFactory.Options scaleOptions = new BitmapFactory.Options();
		scaleOptions.inScaled = true;
		scaleOptions.inSampleSize = 8;

		for (int currentLevel = 0; currentLevel < levelCount; ++currentLevel) {

			// Levels are stored 1-based. The string is parsed with Integer.valueOf below, so a
			// non-numeric score throws NumberFormatException.
			String correctScore = database.getLevelScore(currentLevel + 1);

			// Each level starts at cell currentLevel * 2. For level index 3 with the numbers
			// above, the cell is 6 % 4 = 2, so left is 2 * 216 + 3 * 43 = 561. The row is 6 / 4 =
			// 1, so top is 259 + 43 + 108 = 410.
			int startLeft = (currentLevel * 2) % this.columns * imageSize
					+ (((currentLevel * 2) % this.columns) + 1) * space;
			int startTop =
					(((currentLevel * 2) / this.columns) * (imageSize + space))
							+ space + imageSize / 2;

			currentLayout = new LayoutParams(imageSize, imageSize);
			currentLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			currentLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			currentLayout.leftMargin = startLeft;
			currentLayout.topMargin = startTop;

			thumbnails[currentLevel] = new ImageView(this.context);
			// Ids are offset per view kind: thumbnails 1–50, titles 301–350, scores 601–650,
			// reload overlays 2001–2050. indexOfViewId relies on these ranges not overlapping.
			thumbnails[currentLevel].setId(currentLevel + 1);
			thumbnails[currentLevel].setScaleType(ScaleType.CENTER_CROP);
			thumbnails[currentLevel].setBackgroundColor(Color.argb(255, 0, 0, 0));

			// The configured item list must have at least 50 entries, or get throws
			// IndexOutOfBoundsException.
			Glide.with(KidsApplication.instance).load(AppConfig.INSTANCE.getFindDiffItems().get(currentLevel)
					.getSmall()).into(thumbnails[currentLevel]);
			layout.addView(thumbnails[currentLevel], currentLayout);
			thumbnails[currentLevel].setOnClickListener(listener);

			// Both overlays share the thumbnail's top-left corner. The reload view covers the
			// whole thumbnail and is added after it, so it draws on top.
			if (Integer.valueOf(correctScore) == 10) {

				int subImageSize = imageSize / 3;

				currentLayout =
						new LayoutParams(subImageSize, subImageSize);
				currentLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				currentLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				currentLayout.leftMargin = startLeft;
				currentLayout.topMargin = startTop;

				ImageView checkView = new ImageView(this.context);
				checkView.setImageBitmap(checkImage);
				layout.addView(checkView, currentLayout);

				currentLayout =
						new LayoutParams(imageSize, imageSize);
				currentLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				currentLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				currentLayout.leftMargin = startLeft;
				currentLayout.topMargin = startTop;

				ImageView reloadView = new ImageView(this.context);
				// indexOfViewId does not search reload ids, so it returns 0 for a click on a
				// reload overlay.
				reloadView.setId(currentLevel + 2001);
				reloadView.setImageBitmap(reloadImage);
				layout.addView(reloadView, currentLayout);
				reloadView.setOnClickListener(listener);

			}

			currentLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Relative rules refer to the thumbnail by id, which is why the id is set before these
			// rules are built.
			currentLayout.addRule(RelativeLayout.RIGHT_OF, thumbnails[currentLevel].getId());
			currentLayout.addRule(RelativeLayout.ALIGN_TOP, thumbnails[currentLevel].getId());

			levelTitles[currentLevel] = new Button(this.context);
			levelTitles[currentLevel].setId(currentLevel + 301);
			levelTitles[currentLevel].setWidth(imageSize);
			levelTitles[currentLevel].setBackgroundColor(Color.argb(0, 0, 0, 0));
			levelTitles[currentLevel].setText("\u5173\u5361 " + (currentLevel + 1));
			levelTitles[currentLevel].setTextColor(Color.argb(255, 255, 255, 255));
			levelTitles[currentLevel].setTextSize(TypedValue.COMPLEX_UNIT_PX,
					levelTextSize);
			levelTitles[currentLevel].setTypeface(null, Typeface.BOLD);
			layout.addView(levelTitles[currentLevel], currentLayout);
			levelTitles[currentLevel].setOnClickListener(listener);

			currentLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			currentLayout.addRule(RelativeLayout.RIGHT_OF, thumbnails[currentLevel].getId());
			// Stacks the score under the title, in the same text column right of the thumbnail.
			currentLayout.addRule(RelativeLayout.BELOW, levelTitles[currentLevel].getId());

			scoreLabels[currentLevel] = new Button(this.context);
			scoreLabels[currentLevel].setId(currentLevel + 601);
			scoreLabels[currentLevel].setWidth(imageSize);
			scoreLabels[currentLevel].setBackgroundColor(Color.argb(0, 0, 0, 0));
			scoreLabels[currentLevel].setText(correctScore + "/10");

			if (Integer.valueOf(correctScore) == 10) {
				scoreLabels[currentLevel].setTextColor(Color.argb(255, 60,
						240, 60));

			} else {
				scoreLabels[currentLevel].setTextColor(Color.argb(255, 255,
						255, 255));
			}
			scoreLabels[currentLevel].setTextSize(TypedValue.COMPLEX_UNIT_PX,
					scoreTextSize);
			scoreLabels[currentLevel].setTypeface(null, Typeface.BOLD);
			layout.addView(scoreLabels[currentLevel], currentLayout);
			scoreLabels[currentLevel].setOnClickListener(listener);

		}
	}

	/**
	 * Scans the levels in order and returns the 1-based level whose thumbnail, title or score has
	 * this id, or 0 when none does.
	 */
	public final int indexOfViewId(int viewId) {

		int currentLevel = 0;
		do {

			if (viewId == thumbnails[currentLevel].getId()) {
				return currentLevel + 1;
			}

			if (viewId == levelTitles[currentLevel].getId()) {
				return currentLevel + 1;
			}

			if (viewId == scoreLabels[currentLevel].getId()) {
				return currentLevel + 1;
			}

			++currentLevel;

		} while (currentLevel < levelCount);

		return 0;

	}

	public final void showPreview(float progress) {
		// Only an exact 1.0f shows the normal bitmap. Any other value, even 0.999f, shows the
		// dimmed one.
		if (progress == 1.0f) mainView.setImageBitmap(normalBitmap);
		else mainView.setImageBitmap(dimmedBitmap);

	}

}
