/*
 * Erases along the touch path: DST_OUT removes destination pixels in proportion to the stroke's
 * alpha.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

public class EraserStyle extends PaintStyle {


	public EraserStyle(View _view, Canvas _canvas) {
		super(_view, _canvas);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	@Override
	public void draw() {
		// Opaque black makes the erase full strength, and the stroke is drawn at twice width.
		paint.setColor(0xFF000000);
		paint.setStrokeWidth(width * 2);
		canvas.drawPath(path, paint);
	}
}
