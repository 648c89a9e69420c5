/*
 * Strokes the touch path with a row of small arrows using PathDashPathEffect, each arrow turned to
 * follow the path's direction. setWidth builds the arrow outline, so it must run before the first
 * draw. touchMove smooths the points into curves and draws after each accepted move.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.view.View;

public class ArrowDashStyle extends PaintStyle {

	private Path arrowPath;
	private int dashOffset;
	private float prevX;
	private float prevY;
	private int pointCount;

	public ArrowDashStyle(View _view, Canvas _canvas) {
		super(_view, _canvas);
		pointCount = 0;
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setMaskFilter(null);
	}

	/**
	 * For a=5 the outline runs (5,0), (0,-5), (10,-5), (15,0), (10,5), (0,5): an arrow 15 long and
	 * 10 tall pointing along +x.
	 */
	private void buildArrowPath(float a) {
		a = (int) a;
		arrowPath = new Path();
		arrowPath.moveTo(a, 0);
		arrowPath.lineTo(0, -a);
		arrowPath.lineTo(2 * a, -a);
		arrowPath.lineTo(3 * a, 0);
		arrowPath.lineTo(2 * a, a);
		arrowPath.lineTo(0, a);
	}

	@Override
	public void draw() {
		float arrowDistance = width * 6.0f;
		PathDashPathEffect pde = new PathDashPathEffect(arrowPath, arrowDistance, dashOffset, PathDashPathEffect.Style.ROTATE);
		paint.setPathEffect(pde);
		dashOffset += arrowDistance;
		canvas.drawPath(path, paint);
	}

	@Override
	public void setWidth(float w) {
		width = w * 0.5f;
		buildArrowPath(width);
	}

	@Override
	public void touchMove(float x, float y) {
		float dx = Math.abs(x - lastX);
		float dy = Math.abs(y - lastY);

		if ((dx >= 4) || (dy >= 4)) {
			pointCount++;
			path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
			lastX = x;
			lastY = y;
			draw();
			view.invalidate();

			// After every fourth accepted move the path restarts at the previous point, so each
			// draw restamps only the last few segments.
			if (pointCount > 3) {
				pointCount = 0;
				path.reset();
				path.moveTo(prevX, prevY);
			}
			prevX = lastX;
			prevY = lastY;
		}
	}
}
