/*
 * Draws a faint outline oval at each point, rotated by a fixed 1 radian (about 57 degrees) around
 * that point. save and restore keep the rotation off later drawing.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class RotatedOvalStyle extends PaintStyle {

	private static final float SIZE_DIVISOR = 16.0f;
	private float prevX;
	private float prevY;
	private RectF rect;
	private float angle;

	public RotatedOvalStyle(Context _context, View _view, Canvas _canvas) {
		super(_view, _canvas);
		rect = new RectF();
		angle = 1;
		paint.setStyle(Paint.Style.STROKE);
	}

	private void drawRotatedOval(float x, float y) {
		canvas.save();
		canvas.rotate((float) (angle * 180 / Math.PI), x, y);
		// The half-sizes come from the previous point's coordinates, not from the move. A previous
		// point of (160,320) gives a 20 by 40 oval, so ovals grow toward the bottom right of the
		// canvas.
		rect.left = x - prevX / SIZE_DIVISOR;
		rect.right = x + prevX / SIZE_DIVISOR;
		rect.top = y - prevY / SIZE_DIVISOR;
		rect.bottom = y + prevY / SIZE_DIVISOR;
		canvas.drawOval(rect, paint);
		canvas.restore();
		prevX = x;
		prevY = y;
	}

	@Override
	public void draw() {
		drawRotatedOval(lastX, lastY);
	}

	@Override
	public void touchDown(float x, float y) {
		super.touchDown(x, y);
		prevX = x;
		prevY = y;
		paint.setStrokeWidth((int) width);
		paint.setAlpha(50);
	}
}
