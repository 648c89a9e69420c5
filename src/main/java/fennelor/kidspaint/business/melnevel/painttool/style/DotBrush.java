package fennelor.kidspaint.business.melnevel.painttool.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

import java.util.ArrayList;

public class DotBrush extends PaintStyle {

	// points drawn so far, kept so the canvas can be redrawn
	private ArrayList<Point> points;

	/**
	 * A dot brush. Like a normal brush but instead of being a continuous line,
	 * it's a series of dots.
	 */
	public DotBrush(View view, Canvas canvas) {
		super(view, canvas);

		paint.setStyle(Paint.Style.STROKE);

		points = new ArrayList<Point>();
	}

	private void applyColor() {
		if (super.color == Color.TRANSPARENT) {
			paint.setColor(randomColor());
		} else {
			paint.setColor(super.color);
		}
		// Dot diameter is 2.5 times the width, e.g. width 8 gives 20-pixel dots.
		paint.setStrokeWidth(super.width * 2.5f);
	}

	@Override
	public void draw() {
		canvas.drawPoint(lastX, lastY, paint);
		// The position is truncated to whole pixels before it is stored for redraw.
		points.add(new Point((int) lastX, (int) lastY));
	}

	@Override
	public void redraw() {
		for (int i = 0; i < points.size(); ++i) {
			// Colours are not stored, so with a random colour every redrawn dot gets a new one.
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
