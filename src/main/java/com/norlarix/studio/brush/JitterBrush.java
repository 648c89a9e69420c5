/*
 * Pattern brush that places each stamp with a random offset and tilt, and derives its stamp count
 * from the brush size.
 */
package com.norlarix.studio.brush;

import android.graphics.Canvas;

import com.norlarix.studio.pattern.PatternManager;

public class JitterBrush extends PatternBrush {

	public JitterBrush(int preset, PatternManager target) {
		super(preset, target);
		flagsC = true;
		flagsB = true;
	}

	@Override
	protected void applyTransform(Canvas canvas, int w, int h) {

		// setTranslate resets the reused transform, so offsets do not build up between stamps. The
		// extra shift is 0 to 9 px per axis and the tilt 0 to 24 degrees, applied before the
		// translation so the stamp turns about its own origin.
		transform.setTranslate(w, h);
		if (flagsC) {
			transform.postTranslate(random.nextInt(10), random.nextInt(10));
		}
		if (flagsB) {
			transform.preRotate(random.nextInt(25));
		}
		canvas.concat(transform);
	}

	@Override
	public void updatePaint() {
		resetSize();
		// E.g. size 100 gives 25 steps and size 60 gives 12.
		if (size > 70) {
			stepCount = (int)(size / 4);
		} else {
			stepCount = (int)(size / 5);
		}
		if (useSource) {
			color = getPatternColor();
		}

		setupPaint();
	}
}
