package fennelor.kidspaint.business.melnevel.painttool.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public class SketchBrush extends PaintStyle {

	private ArrayList<Float> xs = new ArrayList<Float>();
	private ArrayList<Float> ys = new ArrayList<Float>();
	private Paint sparkPaint = new Paint();
	private float prevX;
	private float prevY;

	// points drawn so far
	private ArrayList<Point> points = null;

	/**
	 * Draws a line with an effect like a pencil on a paper. Between nearby
	 * points along the line, it draws thin lines hence the need for the point
	 * arrays.
	 */
	public SketchBrush(Context context, View view, Canvas canvas) {
		super(view, canvas);

		points = new ArrayList<Point>();

		paint.setStyle(Paint.Style.STROKE);
	}

	private void strokeTo(float x, float y) {
		// xs and ys are not cleared in this class, so every step scans all points kept so far,
		// including those from earlier strokes.
		xs.add(x);
		ys.add(y);

		canvas.drawLine(prevX, prevY, x, y, paint);

		Iterator<Float> xIterator = xs.iterator();
		Iterator<Float> yIterator = ys.iterator();

		while (xIterator.hasNext()) {
			float sx = xIterator.next();
			float sy = yIterator.next();
			float dx = sx - x;
			float dy = sy - y;
			// Each kept point within about 31.6 pixels (squared distance under 1000) gets a faint
			// random-coloured line, trimmed by 20% at each end.
			if ((dx * dx) + (dy * dy) < 1000) {
				sparkPaint.setARGB(35, random.nextInt(255),
						random.nextInt(255), random.nextInt(255));
				canvas.drawLine(x + (dx * .2f), y + (dy * .2f), sx - (dx * .2f),
						sy - (dy * .2f), sparkPaint);
			}
		}

		prevX = x;
		prevY = y;
	}

	@Override
	public void draw() {
		strokeTo(lastX, lastY);
		points.add(new Point((int) lastX, (int) lastY));
	}

	@Override
	public void touchDown(float x, float y) {
		super.touchDown(x, y);

		// start the stroke at the touch point
		prevX = x;
		prevY = y;

		paint.setStrokeWidth((int) super.width);
		paint.setAlpha(100);
	}
}
