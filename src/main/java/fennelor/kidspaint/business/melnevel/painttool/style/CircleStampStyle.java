/*
 * For each drawn point, draws up to nine concentric outline circles centred in the 50-pixel grid
 * cell that holds the point; their size grows with how far the touch moved.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class CircleStampStyle extends PaintStyle {

	private float prevX = 0.0f;
	private float prevY = 0.0f;

	public CircleStampStyle(Context _context, View _view,
			Canvas _canvas) {
		super(_view, _canvas);
		paint.setStyle(Paint.Style.STROKE);
	}

	private void drawCircles(float x, float y) {
		float newX = x - prevX;
		float newY = y - prevY;
		int distance = (int) (Math.sqrt(newX * newX + newY * newY) * 2);
		// For x=130, floor(2.6)*50+25 = 125, the centre of that cell.
		int rx = (int) (Math.floor(x / 50) * 50 + 25);
		int ry = (int) (Math.floor(y / 50) * 50 + 25);
		int stepCount = random.nextInt(9) + 1;
		// A 10 px move gives distance 20; with stepCount 4 the step is 5 and the radii are 20, 15,
		// 10 and 5. When distance is below stepCount the step is 0.
		int step = distance / stepCount;
		for (int i = 0; i < stepCount; i++) {
			canvas.drawCircle(rx, ry, (stepCount - i) * step, paint);
		}
		prevX = x;
		prevY = y;
	}

	@Override
	public void draw() {
		drawCircles(lastX, lastY);
	}

	@Override
	public void touchDown(float x, float y) {
		super.touchDown(x, y);
		prevX = x;
		prevY = y;
		paint.setStrokeWidth((int) (width / 10));
	}
}
