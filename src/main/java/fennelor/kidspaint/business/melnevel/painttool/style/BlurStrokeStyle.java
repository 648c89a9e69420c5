/*
 * Draws the touch path as a round-capped stroke with an outer blur halo whose radius is half the
 * default width.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class BlurStrokeStyle extends PaintStyle {

	public BlurStrokeStyle(View _view, Canvas _canvas) {
		super(_view, _canvas);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		float _r = defaultWidth / 2.0f;
		// A radius of zero becomes 1, because BlurMaskFilter rejects a radius that is not
		// positive.
		paint.setMaskFilter(new BlurMaskFilter((_r == 0) ? 1 : _r, BlurMaskFilter.Blur.OUTER));
		paint.setPathEffect(null);
	}

	@Override
	public void draw() {
		canvas.drawPath(path, paint);
	}
}
