/*
 * Draws straight dashed segments between successive drawn points, 10 px on and 20 px off.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.view.View;

public class DashedLineStyle extends PaintStyle {

	private float prevX;
	private float prevY;

	public DashedLineStyle(Context _context, View _view, Canvas _canvas) {
		super(_view, _canvas);
	}

	private void drawLine(float x, float y) {
		// Each segment is drawn on its own, so the dash pattern restarts at phase 0 and a segment
		// shorter than 10 px comes out solid.
		canvas.drawLine(prevX, prevY, x, y, paint);
		prevX = x;
		prevY = y;
	}

	@Override
	public void draw() {
		drawLine(lastX, lastY);
	}

	@Override
	public void touchDown(float x, float y) {
		super.touchDown(x, y);
		prevX = x;
		prevY = y;
		paint.setStyle(Paint.Style.STROKE);
		float[] intervals = new float[] { 10, 20 };
		PathEffect pathEffect = new DashPathEffect(intervals, 0);
		paint.setPathEffect(pathEffect);
		paint.setStrokeWidth((int) width);
	}
}
