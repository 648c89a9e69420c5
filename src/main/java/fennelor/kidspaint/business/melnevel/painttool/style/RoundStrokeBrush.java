/*
 * Strokes the touch path with round joins and caps.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class RoundStrokeBrush extends PaintStyle {

	/**
	 * A basic brush. Very simple.
	 */
	public RoundStrokeBrush(View view, Canvas canvas) {
		super(view, canvas);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		// Width is read only here, so later width changes do not reach draw.
		paint.setStrokeWidth(super.width);
	}

	@Override
	public void draw() {
		canvas.drawPath(path, paint);
	}
}
