/*
 * Strokes the touch path with an emboss mask filter for a raised look. The stroke width is
 * refreshed from width on every touch down.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.view.View;

class EmbossLineStyle extends PaintStyle {
	public EmbossLineStyle(View _view, Canvas _canvas) {
		super(_view, _canvas);
		float[] direction = new float[] { 10.0f, 10.0f, 10.0f };
		// Light comes from direction (10,10,10), with ambient 0.1, specular 5 and a blur radius of
		// 10.
		EmbossMaskFilter filter = new EmbossMaskFilter(direction, 0.1f, 5, 10);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setMaskFilter(filter);
		paint.setPathEffect(null);
	}

	@Override
	public void draw() {
		canvas.drawPath(path, paint);
	}

	@Override
	public void touchDown(float x, float y) {
		super.touchDown(x, y);
		paint.setStrokeWidth((int) width);
	}
}
