/*
 * Draws hollow circle outlines centred on touch positions and records each centre so redraw can
 * repeat them. touchMove sets the color and outline width before the inherited handling runs, and
 * draw uses lastX, lastY.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

import java.util.ArrayList;

public class CircleBrush extends PaintStyle {

	// points drawn so far, kept so the canvas can be redrawn
	private ArrayList<Point> points;

	/**
	 * A basic brush for drawing circles.
	 */
	public CircleBrush(View view, Canvas canvas) {
		super(view, canvas);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);

		// no mask filter or path effect
		paint.setMaskFilter(null);
		paint.setPathEffect(null);

		points = new ArrayList<Point>();
	}

	private void applyColor() {
		if (super.color == Color.TRANSPARENT) {
			paint.setColor(randomColor());
		} else {
			paint.setColor(super.color);
		}
		// The outline is a quarter of width and the radius is twice width, so width 8 gives a
		// circle of radius 16 with a 2-pixel outline.
		paint.setStrokeWidth(super.width / 4f);
	}

	@Override
	public void draw() {
		canvas.drawCircle(lastX, lastY, super.width * 2, paint);
		points.add(new Point((int) lastX, (int) lastY));
	}

	@Override
	public void redraw() {
		for (int i = 0; i < points.size(); ++i) {
			// With a transparent color, every redrawn circle gets a new random color.
			applyColor();
			canvas.drawCircle(points.get(i).x, points.get(i).y, super.width * 2, paint);
		}
	}

	@Override
	public void touchMove(float x, float y) {
		applyColor();
		super.touchMove(x, y);
	}
}
