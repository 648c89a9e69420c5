/*
 * Strokes the touch path with its corners rounded to a 10-pixel radius by CornerPathEffect, and
 * with no mask filter.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.view.View;

public class CornerStyle extends PaintStyle {
	public CornerStyle(View _view, Canvas _canvas) {
		super(_view, _canvas);
		paint.setStyle(Paint.Style.STROKE);
		CornerPathEffect c = new CornerPathEffect(10);
		paint.setPathEffect(c);
		paint.setMaskFilter(null);
	}

	@Override
	public void draw() {
		canvas.drawPath(path, paint);
	}
}
