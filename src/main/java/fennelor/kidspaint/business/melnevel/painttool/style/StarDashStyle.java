/*
 * Strokes the touch path with a row of unrotated five-pointed stars using PathDashPathEffect.
 * setWidth doubles its argument into the star's diameter and rebuilds the star, so it must run
 * before the first draw. Each draw moves dashOffset on by one spacing.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.view.View;

import fennelor.kidspaint.common.AppLogger;

public class StarDashStyle extends PaintStyle {

	protected Path starPath;
	protected int dashOffset;

	public StarDashStyle(View _view, Canvas _canvas) {
		super(_view, _canvas);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setMaskFilter(null);
	}

	private void buildStarPath(float diameter) {
		diameter = (int) diameter;
		Object[] args = new Object[1];
		args[0] = "Star Style: " + diameter;
		AppLogger.log(args);
		starPath = new Path();
		float radius = diameter / 2.0f;
		// angles of about 54 and 72 degrees, in radians
		float h = (float) (radius / Math.tan(0.9424778335276408));
		float y = (float) (diameter * Math.sin(1.2566370801612687));
		float x = (float) (diameter * Math.cos(1.2566370801612687));

		starPath.moveTo(radius, 0); // 1
		starPath.lineTo(radius - x, y); // 2
		starPath.lineTo(diameter, h); // 3
		starPath.lineTo(0, h); // 4
		starPath.lineTo(x + radius, y); // 5
		starPath.lineTo(radius, 0); // 1
	}

	@Override
	public void draw() {
		// The spacing is twice width, and width is the diameter, so setWidth(10) gives 20-px stars
		// every 40 px.
		float starDistance = width * 2.0f;
		PathDashPathEffect pde = new PathDashPathEffect(starPath, starDistance, dashOffset, PathDashPathEffect.Style.TRANSLATE);
		paint.setPathEffect(pde);
		dashOffset += starDistance;
		canvas.drawPath(path, paint);
	}

	@Override
	public void setWidth(float w) {
		width = w * 2;
		buildStarPath(width);
	}
}
