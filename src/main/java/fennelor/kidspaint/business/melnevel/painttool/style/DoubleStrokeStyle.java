/*
 * Draws the path twice: first a wide round stroke in the main paint, then a thin line in a random
 * color on top.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class DoubleStrokeStyle extends PaintStyle {

	private Paint secondPaint;

	public DoubleStrokeStyle(View _view, Canvas _canvas) {
		super(_view, _canvas);
		paint.setStrokeWidth(defaultWidth);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setPathEffect(null);

		secondPaint = new Paint();
		secondPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		secondPaint.setAntiAlias(true);
		secondPaint.setStrokeCap(Paint.Cap.ROUND);
		secondPaint.setDither(true);
		secondPaint.setStyle(Paint.Style.STROKE);
		secondPaint.setColor(randomColor());
		// The inner width is fixed here at a quarter of the default, so 20 gives 5. Later changes
		// to paint do not reach secondPaint.
		secondPaint.setStrokeWidth(paint.getStrokeWidth()/4);
	}

	@Override
	public void draw() {
		canvas.drawPath(path, paint);
		canvas.drawPath(path, secondPaint);
	}
}
