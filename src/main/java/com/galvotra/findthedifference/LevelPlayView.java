package com.galvotra.findthedifference;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import fennelor.kidspaint.foundation.networkdata.model.ZjFindDiffItem;

/**
 * One level of a find-the-difference game: a bar (back, level title, score) over the two pictures
 * b1 and b2, side by side on a wide area, else one above the other. A tap on either picture inside
 * a circle of the level (LevelData) that is not found yet marks it found on both pictures, with a
 * particle burst, raises the score and stores it when it beats the level's stored score. Any other
 * tap is not counted.
 */
public final class LevelPlayView extends LinearLayout {

	/** LevelData coordinates are pixels of a 1024 x 900 picture (its circles reach y 900). */
	static final int PICTURE_WIDTH = 1024;
	static final int PICTURE_HEIGHT = 900;

	private final int level;
	private final GameDatabase database;
	final ScoreTable table = new ScoreTable();
	private final int[] circleX = new int[10];
	private final int[] circleY = new int[10];
	private final int[] radius = new int[10];
	int found;

	final TextView scoreView;
	final Picture first;
	final Picture second;
	private final List<CharacterInfo> bursts = new ArrayList<>();
	private long lastFrame;

	public LevelPlayView(Context context, int level, ZjFindDiffItem item,
			GameDatabase database, OnClickListener back, int width, int height) {
		super(context);
		this.level = level;
		this.database = database;
		setOrientation(VERTICAL);
		setBackgroundColor(Color.rgb(40, 60, 110));

		// Records are four ints each: level, x, y, radius.
		for (int i = 0; i + 3 < LevelData.levelData.length && table.size < 10; i += 4) {
			if (LevelData.levelData[i] == level) {
				table.ids[table.size] = table.size;
				circleX[table.size] = LevelData.levelData[i + 1];
				circleY[table.size] = LevelData.levelData[i + 2];
				radius[table.size] = LevelData.levelData[i + 3];
				table.size++;
			}
		}

		int barHeight = height / 10;
		LinearLayout bar = new LinearLayout(context);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		Button backButton = new Button(context);
		backButton.setText("\u8fd4\u56de");
		backButton.setOnClickListener(back);
		bar.addView(backButton);
		TextView title = barText(context, "\u5173\u5361 " + level, barHeight);
		bar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		scoreView = barText(context, "", barHeight);
		bar.addView(scoreView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
		showScore();

		LinearLayout pictures = new LinearLayout(context);
		pictures.setGravity(Gravity.CENTER);
		height -= barHeight;
		boolean sideBySide = width > height;
		pictures.setOrientation(sideBySide ? HORIZONTAL : VERTICAL);
		// Each picture keeps the picture shape and fits its half of the area.
		int w = sideBySide ? width / 2 : width;
		int h = sideBySide ? height : height / 2;
		if (w * PICTURE_HEIGHT > h * PICTURE_WIDTH) w = h * PICTURE_WIDTH / PICTURE_HEIGHT;
		else h = w * PICTURE_HEIGHT / PICTURE_WIDTH;
		first = new Picture(context);
		second = new Picture(context);
		LayoutParams params = new LayoutParams(w, h);
		params.setMargins(2, 2, 2, 2);
		pictures.addView(first, params);
		pictures.addView(second, new LayoutParams(params));
		addView(pictures, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

		Glide.with(context).load(item.getB1()).into(first);
		Glide.with(context).load(item.getB2()).into(second);
	}

	private static TextView barText(Context context, String text, int barHeight) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.WHITE);
		view.setTypeface(null, Typeface.BOLD);
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, barHeight / 2.5f);
		return view;
	}

	private void showScore() {
		if (table.size > 0 && found == table.size) {
			scoreView.setText("\u5168\u90e8\u627e\u5230\u4e86! " + found + "/" + table.size);
		} else {
			scoreView.setText(found + "/" + table.size);
		}
	}

	/**
	 * A tap at picture pixel (x, y). Returns whether it found a difference.
	 */
	final boolean tap(float x, float y) {
		for (int i = 0; i < table.size; i++) {
			float dx = x - circleX[i];
			float dy = y - circleY[i];
			if (table.found[i] == 0 && dx * dx + dy * dy <= radius[i] * radius[i]) {
				table.markFound(i);
				found++;
				if (found > Integer.valueOf(database.getLevelScore(level))) {
					database.setLevelScore(level, found);
				}
				showScore();
				bursts.add(new CharacterInfo(found, circleX[i], circleY[i]));
				lastFrame = 0;
				first.invalidate();
				second.invalidate();
				return true;
			}
		}
		return false;
	}

	/** One of the two pictures; it draws the found circles and the bursts over the image. */
	final class Picture extends ImageView {

		private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final Paint spark = new Paint(Paint.ANTI_ALIAS_FLAG);

		Picture(Context context) {
			super(context);
			setScaleType(ScaleType.FIT_XY);
			setBackgroundColor(Color.BLACK);
			ring.setStyle(Paint.Style.STROKE);
			ring.setColor(Color.RED);
			spark.setColor(Color.YELLOW);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			float sx = getWidth() / (float) PICTURE_WIDTH;
			float sy = getHeight() / (float) PICTURE_HEIGHT;
			ring.setStrokeWidth(Math.max(2, getWidth() / 150f));
			for (int i = 0; i < table.size; i++) {
				if (table.found[i] == 1) {
					canvas.drawCircle(circleX[i] * sx, circleY[i] * sy, radius[i] * sx, ring);
				}
			}
			if (bursts.isEmpty()) return;
			// The second picture draws the frame the first one advanced.
			if (this == first) advanceBursts();
			for (CharacterInfo burst : bursts) {
				for (int i = 0; i + 1 < burst.vertexBuffer.limit(); i += 2) {
					canvas.drawCircle(burst.vertexBuffer.get(i) * sx,
							burst.vertexBuffer.get(i + 1) * sy, 2 * sx + 1, spark);
				}
			}
			postInvalidateDelayed(16);
			if (this == first) second.postInvalidateDelayed(16);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN && getWidth() > 0) {
				tap(event.getX() * PICTURE_WIDTH / getWidth(),
						event.getY() * PICTURE_HEIGHT / getHeight());
			}
			return true;
		}
	}

	private void advanceBursts() {
		long now = android.os.SystemClock.uptimeMillis();
		float elapsed = lastFrame == 0 ? 0 : now - lastFrame;
		lastFrame = now;
		for (int i = bursts.size() - 1; i >= 0; i--) {
			if (bursts.get(i).update(elapsed)) bursts.remove(i);
		}
	}

}
