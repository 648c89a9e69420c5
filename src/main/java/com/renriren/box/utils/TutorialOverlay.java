/*
 * Dims the whole screen with a translucent black rectangle and draws a title and a wrapped,
 * centred text, both picked by kind from two parallel string tables. onAction only sets finished
 * on a touch release; hiding the overlay is left to whoever reads that flag.
 */
package com.renriren.box.utils;

import android.graphics.Color;
import android.graphics.Paint;

import com.renriren.box.GameState;
import com.renriren.box.R;
import com.renriren.engine.Event;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;
import com.renriren.engine.TouchInput;

/**
 * An explanation shown over the level: 1 to 3 when a special piece first appears in arcade, 4 to
 * 6 on the three tutorial levels. A tap closes it and sets finished.
 */
public class TutorialOverlay extends GameObject {
	/**
	 * Parallel with TEXTS: index i of each belongs to the same tutorial, so both tables must
	 * change together.
	 */
	private static final int[] TITLES = { R.string.tutorial01_title, R.string.tutorial02_title,
			R.string.tutorial03_title, R.string.tutorial04_title, R.string.tutorial05_title,
			R.string.tutorial06_title };
	private static final int[] TEXTS = { R.string.tutorial01_text, R.string.tutorial02_text,
			R.string.tutorial03_text, R.string.tutorial04_text, R.string.tutorial05_text,
			R.string.tutorial06_text };

	public boolean finished = false;
	private final TitleLabel title;
	private final Event text;
	private final Paint dimPaint = new Paint();

	public TutorialOverlay(int kind) {
		// Clamps kind to 1..6 and makes it zero-based, so 0 or less shows the first tutorial and 7
		// or more the last.
		int index = Math.max(1, Math.min(TITLES.length, kind)) - 1;
		title = new TitleLabel();
		title.setText(Graphics.getString(TITLES[index]));
		// Moves the title from TitleLabel's top position down to a third of the screen height.
		title.setY(GameState.displayHeight / 3);
		text = new Event();
		text.setTypeface(GameState.font);
		text.setTextColor(Color.WHITE);
		text.setFontSize(Graphics.dpToPx(20));
		text.setAlignment(Event.CENTER);
		text.setWrap(true);
		text.setX(0);
		text.setBoxWidth(GameState.displayWidth);
		text.setY(GameState.displayHeight / 2);
		text.setText(Graphics.getString(TEXTS[index]));
		dimPaint.setColor(Color.argb(160, 0, 0, 0));
	}

	@Override
	public void onAction() {
		// A release anywhere closes it.
		if (TouchInput.released) {
			finished = true;
		}
	}

	@Override
	public void onRender() {
		Graphics.canvas.drawRect(0, 0, GameState.displayWidth, GameState.displayHeight, dimPaint);
		title.onRender();
		text.onRender();
	}
}
