/*
 * Draws each move as a quadrilateral spanning the old and new points, widened sideways by the
 * length of the move. A transparent fill is drawn first, then the shape is drawn with the main
 * paint. prevX and prevY carry the last point from one call to the next and are reset on touch
 * down.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class RibbonStyle extends PaintStyle {

	private static final float HALF_PI = (float) (Math.PI / 2);
	private static final float COS_HALF_PI = (float) Math.cos(HALF_PI);;
	private static final float SIN_HALF_PI = (float) Math.sin(HALF_PI);;
	private static final Path sharedPath = new Path();
	private Paint fillPaint;

	private float prevX;
	private float prevY;

	public RibbonStyle(Context _context, View _view, Canvas _canvas) {
		super(_view, _canvas);
		fillPaint = new Paint();
		fillPaint.setColor(Color.TRANSPARENT);
		fillPaint.setStyle(Paint.Style.FILL);

	}

	private void drawRibbon(float x, float y) {
		float x2 = x - prevX;
		float y2 = y - prevY;

		// These lines turn (x2,y2) a quarter turn to about (-y2, x2). For prev (0,0) and new
		// (10,0), the corners are (0,-10), (0,10), (10,10) and (10,-10).
		float x2R = COS_HALF_PI * x2 - SIN_HALF_PI * y2;
		float y2R = SIN_HALF_PI * x2 + COS_HALF_PI * y2;

		sharedPath.reset();
		sharedPath.moveTo(prevX - x2R, prevY - y2R);
		sharedPath.lineTo(prevX + x2R, prevY + y2R);
		sharedPath.lineTo(x + x2R, y + y2R);
		sharedPath.lineTo(x - x2R, y - y2R);
		sharedPath.close();

		canvas.drawPath(sharedPath, fillPaint);
		canvas.drawPath(sharedPath, paint);

		prevX = x;
		prevY = y;
	}

	@Override
	public void draw() {
		drawRibbon(lastX, lastY);
	}

	@Override
	public void touchDown(float x, float y) {
		super.touchDown(x, y);
		prevX = x;
		prevY = y;
		paint.setStrokeWidth((int) (width / 4));
	}
}
