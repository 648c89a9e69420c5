/*
 * Draws the touch path as a chain of leaf shapes placed along it by a PathDashPathEffect. setWidth
 * must run before the first draw, because only setWidth builds the leaf. touchMove adds smoothed
 * segments and draws them, and every fourth counted move cuts the path back.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.view.View;

public class PathDashBrush extends PaintStyle {

	private float startX;
	private float startY;
	private Path dashPath;
	private int dashOffset;
	private int pointCount = 0;

	/**
	 * A brush that repeats a leaf-shaped dash along the touch path.
	 */
	public PathDashBrush(View view, Canvas canvas) {
		super(view, canvas);

		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setMaskFilter(null);
	}

	private void buildDashPath(float width) {
		int w = (int) width;
		dashPath = new Path();
		dashPath.moveTo(0, 0);
		// The leaf runs from (0,0) to (2w,0), bulging toward (w,w) and back toward (w,-w), so
		// width 5 gives a 10-pixel leaf.
		dashPath.cubicTo(0, 0, w, w, w * 2, 0);
		dashPath.cubicTo(w * 2, 0, w, -w, 0, 0);
	}

	@Override
	public void draw() {
		PathDashPathEffect ppe = new PathDashPathEffect(dashPath,
				super.width * 4, dashOffset,
				PathDashPathEffect.Style.ROTATE);
		paint.setPathEffect(ppe);
		dashOffset = (int) (dashOffset + super.width * 4);
		canvas.drawPath(path, paint);
	}

	@Override
	public void setWidth(float width) {
		super.width = width;
		buildDashPath(width);
	}

	@Override
	public void touchMove(float x, float y) {
		float dx = Math.abs(x - lastX);
		float dy = Math.abs(y - lastY);
		if (dx >= 4 || dy >= 4) {
			// after a few segments, restart the path from the previous point
			++pointCount;

			// smooth the path with a curve to the midpoint
			path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
			lastX = x;
			lastY = y;
			draw();
			view.invalidate();

			if (pointCount > 3) {
				pointCount = 0;
				path.reset();
				// The path restarts at startX, startY, which still holds the point before this
				// move, so the new path joins the one already drawn.
				path.moveTo(startX, startY);
			}
			startX = lastX;
			startY = lastY;
		}
	}
}
