/*
 * Draws the touch path as a round-capped stroke with a soft normal blur, and redraws the whole
 * path on each draw call.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * 毛笔
 */
public class MarkerStyle extends PaintStyle {

	/**
	 * 毛笔
	 */
	public MarkerStyle(View view,Canvas canvas) {
		super(view,canvas);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		// The blur follows defaultWidth, not the current width: 20 gives about 6.67.
		float blur = defaultWidth / 3;
		blur = blur == 0 ? 1 : blur;
		paint.setMaskFilter( new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
		paint.setPathEffect(null);
	}

	@Override
	public void draw() {
		canvas.drawPath(path, paint);
	}
	
}
