/*
 * A reward coin that floats up and back down. show places it below the bottom edge at the
 * horizontal center, onAction moves it through three phases (ease up to mid-screen, pause, ease
 * back down), and onRender draws an animated coin with a "+amount" label. After the third phase
 * both flags are cleared, so it stays hidden until show runs again; reset hides it at once.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.TextBox;
import com.jalreto.game.engine.ex.BaseEntity;

public final class Coin extends BaseEntity {

	public static final int[] frameIds = {
	// @formatter:off
			66, 67, 69, 68
	// @formatter:on
	};

	private int frameIndex;
	private float progress;
	private Paint textPaint;
	private Paint outlinePaint;
	private String text;
	private int phase;

	public Coin() {
		super();
		textPaint = TextBox.createPaint(25, Color.WHITE, true, false, true);
		textPaint.setTypeface(Typeface.DEFAULT);
		textPaint.setTextAlign(Paint.Align.RIGHT);
		outlinePaint = TextBox.createPaint(25, Color.BLACK, true, false, true);
		outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		outlinePaint.setTypeface(Typeface.DEFAULT);
		outlinePaint.setTextAlign(Paint.Align.RIGHT);
		outlinePaint.setStrokeWidth(3);
	}

	public void reset() {
		text = null;
		renderEnabled = false;
		actionEnabled = false;
	}

	public void show(int x, int y, int amount) {
		text = "+" + amount;
		progress = 0;
		phase = 0;
		position.x = GameEngine.halfWidth;
		position.y = GameEngine.screenHeight + 50;
		renderEnabled = true;
		actionEnabled = true;
	}

	@Override
	public void onAction() {
		if (actionEnabled == false) {
			return;
		}
		switch (phase) {
		case 0:
			// Each phase runs until progress reaches 1, then progress restarts at 0 and phase
			// advances. The 0.05 steps take about 20 ticks and the 0.01 pause about 100.
			position.y = MathUtils.easeOut(GameEngine.screenHeight + 50, GameEngine.halfHeight, progress);
			progress += 0.05;
			break;
		case 1:
			progress += 0.01;
			break;
		case 2:
			position.y = MathUtils.easeIn(GameEngine.halfHeight, GameEngine.screenHeight + 50, progress);
			progress += 0.05;
			break;
		}
		if (progress >= 1.0f) {
			progress = 0;
			phase++;
			if (phase >= 3) {
				renderEnabled = false;
				actionEnabled = false;
			}
		}
	}

	@Override
	public void onRender() {
		if (renderEnabled == false) {
			return;
		}
		if (actionEnabled == false) {
			return;
		}
		// frameIndex cycles from 0 to 31 and each bitmap is held for 8 renders; for example, index
		// 17 selects frameIds[2].
		frameIndex = (frameIndex + 1) % (frameIds.length * 8);
		Bitmap bmp = GameEngine.getBitmap(frameIds[frameIndex / 8]);
		GameEngine.drawBitmap(bmp, (int) position.x, (int) position.y);
		if (text != null) {
			// The black stroked copy is drawn first so the white fill on top of it appears
			// outlined.
			GameEngine.drawText(text, (int) position.x, (int) position.y + 25, outlinePaint);
			GameEngine.drawText(text, (int) position.x, (int) position.y + 25, textPaint);
		}
	}
}
