/*
 * Paints soft, blurred dots at touch positions and records each one so redraw can paint it again.
 * The constructor sets round strokes and a blur mask sized from defaultWidth. touchMove sets the
 * color and a stroke width of 2.5 times width before the inherited handling runs, and draw paints
 * and records the point at lastX, lastY.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

import java.util.ArrayList;

public class BlurBrush extends PaintStyle {

	// points drawn so far, kept so the canvas can be redrawn
	private ArrayList<Point> points;

	/**
	 * A basic brush that adds a blur to the current path.
	 */
	public BlurBrush(View view, Canvas canvas) {
		super(view, canvas);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);

		// no path effect
		paint.setPathEffect(null);

		// This is a third of defaultWidth, so a defaultWidth of 12 gives a radius of 4.
		// BlurMaskFilter rejects a radius of 0, so that case falls back to 1.
		float blurRadius = super.defaultWidth / 3f;
		if (blurRadius == 0) {
			blurRadius = 1f;
		}
		paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));

		points = new ArrayList<Point>();
	}

	private void applyColor() {
		if (super.color == Color.TRANSPARENT) {
			paint.setColor(randomColor());
		} else {
			paint.setColor(super.color);
		}
		paint.setStrokeWidth(super.width * 2.5f);
	}

	@Override
	public void draw() {
		canvas.drawPoint(lastX, lastY, paint);
		points.add(new Point((int) lastX, (int) lastY));
	}

	@Override
	public void redraw() {
		for (int i = 0; i < points.size(); ++i) {
			applyColor();
			canvas.drawPoint(points.get(i).x, points.get(i).y, paint);
		}
	}

	@Override
	public void touchMove(float x, float y) {
		applyColor();
		super.touchMove(x, y);
	}
}
