/*
 * Erases along the touch path with a roughened stroke whose width is read at each draw.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DiscretePathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

public class EraserBrush extends PaintStyle {

	/**
	 * A basic eraser brush.
	 */
	public EraserBrush(View view, Canvas canvas) {
		super(view, canvas);

		// DST_OUT removes destination pixels in proportion to the source alpha, so the opaque
		// black set in draw clears them fully.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);

		DiscretePathEffect dpe = new DiscretePathEffect(3, 5);
		paint.setPathEffect(dpe);

		paint.setMaskFilter(null);
	}

	@Override
	public void draw() {
		paint.setColor(Color.BLACK);
		paint.setStrokeWidth(super.width);
		canvas.drawPath(path, paint);
	}
}
