/*
 * Drives and draws a looping circular progress indicator: a ring bitmap with a pie-shaped wedge of
 * a second bitmap that sweeps clockwise from the top as a cycle of durationMs passes. onAction
 * turns wall-clock time into a fraction from 0 to 1 and wraps at the end of each cycle; onRender
 * reads the stored progress. The clock is held in three fields: startMs, the time counting last
 * began, with 0 meaning not started; pausedMs, the time banked before that; and fraction, the
 * result. pause and resume are meant to be called in pairs around a stop.
 */
package com.renriren.box.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;

import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;

/**
 * A progress object that repeats every "durationSeconds" seconds.
 */
public class ArcProgress extends GameObject {
	float durationMs;
	float progress;
	float startMs;
	Bitmap ringBitmap;

	int centerX, centerY;

	float fraction;
	float pausedMs = 0;
	Bitmap handleBitmap;

	public ArcProgress(long durationSeconds, int centerX, int centerY) {
		super();
		ringBitmap = Graphics.loadBitmap(27);
		handleBitmap = Graphics.loadBitmap(28);
		// The cycle length is kept in milliseconds, so 3 seconds becomes 3000.
		this.durationMs = durationSeconds * 1000;
		this.startMs = 0;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	public void reset() {
		startMs = android.os.SystemClock.elapsedRealtime();
		pausedMs = 0;
		fraction = 0;
	}

	public void restart(float duration) {
		durationMs = duration * 1000;
		startMs = android.os.SystemClock.elapsedRealtime();
		pausedMs = 0;
		fraction = 0;
		priority=0;
	}

	public void pause() {
		// Banks the time run since startMs. resume then moves startMs to now, so the stopped
		// interval is never counted.
		pausedMs += +SystemClock.elapsedRealtime() - startMs;
	}

	public void resume() {
		startMs = SystemClock.elapsedRealtime();
	}

	@Override
	public void onAction() {
		// A zero startMs means the clock has not been started, so the first frame starts it.
		if (startMs==0) startMs=SystemClock.elapsedRealtime();
		float timeMs = pausedMs + SystemClock.elapsedRealtime() - startMs;
		fraction = timeMs /durationMs;

		// At the end of a cycle the clock restarts from now and keeps only the overshoot for this
		// frame. For example, with a duration of 10000 ms and 10500 ms elapsed, the fraction is
		// 1.05 and becomes 0.05.
		if (fraction > 1) {
			pausedMs = 0;
			fraction = (fraction - 1);
			startMs = android.os.SystemClock.elapsedRealtime();
		}
		progress = fraction;
	}

	@Override
	public void onRender() {
		Graphics.drawBitmap(ringBitmap, centerX, centerY);
		Path path = new Path();
		// The path starts at the centre of the arc's bounds and runs straight up to the arc's
		// start point. The bounds run from one handle width and height before the centre point to
		// two after it, so their middle is offset by half the handle size.
		path.moveTo(centerX + handleBitmap.getWidth() / 2, centerY
				+ handleBitmap.getHeight() / 2);
		path.lineTo(centerX + handleBitmap.getWidth() / 2, centerY
				- handleBitmap.getHeight());
		// In Android angles, 270 degrees is the top of the oval. A positive sweep of progress
		// times 360 turns clockwise, so a progress of 0.25 gives a quarter wedge. close draws the
		// edge back to the centre.
		path.arcTo(new RectF(centerX - handleBitmap.getWidth(), centerY
				- handleBitmap.getHeight(), centerX + handleBitmap.getWidth()*2,
				centerY + handleBitmap.getHeight()*2), 270, progress * 360);
		path.close();
		Paint paint = new Paint();
		// CLAMP repeats the bitmap's edge pixels wherever the wedge reaches outside the bitmap.
		Shader shader = new BitmapShader(handleBitmap, Shader.TileMode.CLAMP,
				Shader.TileMode.CLAMP);
		Matrix matrix = new Matrix();
		// Moves the shader so that the bitmap's origin sits next to centerX and centerY, lining
		// the fill up with the drawn ring.
		matrix.setTranslate(centerX - 1, centerY - 1);
		shader.setLocalMatrix(matrix);
		paint.setShader(shader);
		Graphics.canvas.drawPath(path, paint);
	}
}
