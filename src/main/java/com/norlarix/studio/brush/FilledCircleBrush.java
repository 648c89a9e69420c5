/*
 * Filled variant of the circle brush: it keeps the same circle-per-segment geometry, with the
 * paint switched to fill style in both setupPaint and updatePaint.
 */
package com.norlarix.studio.brush;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class FilledCircleBrush extends CircleBrush {

	/**
	 * CircleBrush's constructor already calls configure virtually, so this class's configure runs
	 * twice during construction.
	 */
	public FilledCircleBrush() {
		configure(1);
	}
	
	@Override
	public void setupPaint() {
		super.setupPaint();
		// Set after super.setupPaint, so the fill style replaces whatever style the parent left.
		paint.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void drawSegment(Canvas canvas, float x, float y) {
		float ax = 0;
		float ay = 0;
		strokePath.reset();
		float dx = lastPoint.x - x;
		float dy = lastPoint.y - y;

		// circle whose diameter is the segment from the last point
		ax = (lastPoint.x + x) / 2;
		ay = (lastPoint.y + y) / 2;

		strokePath.addCircle(ax, ay, (float) Math.sqrt(dx * dx + dy * dy) / 2, Path.Direction.CCW);

		canvas.drawPath(strokePath, paint);
		updateBounds(strokePath);
	}


	@Override
	protected void configure(int actionId) {


		// Sets every value itself without calling super.configure, including alpha 25.
		type = 268;

		setFlags(actionId);
	
				positionY = 1;
				positionX = 1;
				size = 1;
				
				color = Color.BLACK;
						hasStart = false;
				alpha = 25;
				mode = 2;
				time = System.currentTimeMillis();
			}
	
	@Override
	public void updatePaint() {
		super.updatePaint();
		paint.setStyle(Paint.Style.FILL);
	}
}
