/*
 * Circle-brush variant that skips the per-segment circle. Instead, drawWebLines draws a random
 * number of concentric circles centred on the grid cell under the pointer.
 */
package com.norlarix.studio.brush;

import android.graphics.Canvas;
import android.graphics.Path;

public class ScatterBrush extends CircleBrush {

	public ScatterBrush() {
		configure(1);
	}

	@Override
	protected void drawSegment(Canvas canvas, float x, float y) {
		// Empties the dirty area; the circles drawn in drawWebLines union into it.
		dirtyRectTotal.setEmpty();
	}
	
	@Override
	protected void configure(int actionId) {
		super.configure(actionId);
			type = 262;

	}

	@Override
	protected void drawWebLines(Canvas canvas, float x, float y) {

		float dx = x - lastPoint.x;
		float dy = y - lastPoint.y;
		// E.g. a move from (0,0) to (3,4) gives d = 10, centred at (50,50); with n = 4 the radii
		// are 10, 7.5, 5 and 2.5.
		float d = (float) Math.sqrt(dx * dx + dy * dy) * 2;

		// snap the center to the middle of a 100px grid cell
		float curveX = ((float) Math.floor(x / 100.0f) * 100.0f)
				+ 50.0f;
		float curveY = ((float) Math.floor(y / 100.0f) * 100.0f)
				+ 50.0f;

		// n is 0 to 9. When it is 0, separation is a division by zero, but the loop runs no times
		// and nothing is drawn.
		float n = (float) Math.floor(random.nextFloat() * 10);
		float separation = d / n;

		for (int i = 0; i < n; i += 1) {
			float v = (n - i) * separation;

			strokePath.reset();
			strokePath.addCircle(curveX, curveY, v, Path.Direction.CCW);
			canvas.drawPath(strokePath, paint);
			
			unionBounds(strokePath);
		}
	}
}
