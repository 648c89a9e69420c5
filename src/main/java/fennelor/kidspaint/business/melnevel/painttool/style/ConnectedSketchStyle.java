/*
 * Joins successive points with lines and adds faint cross-strokes near stored points, picked at
 * random with nearer points more likely. The lists are never cleared, so points from earlier
 * strokes take part and the work per point grows.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public class ConnectedSketchStyle extends PaintStyle {

	private ArrayList<Float> xs = new ArrayList<Float>();
	private ArrayList<Float> ys = new ArrayList<Float>();
	private float prevX;
	private float prevY;

	public ConnectedSketchStyle(Context _context, View _view, Canvas _canvas) {
		super(_view, _canvas);

		paint.setStyle(Paint.Style.STROKE);
	}

	private void drawConnectedSketch(float x, float y) {
		xs.add(x);
		ys.add(y);

		// Draw segment from the last touch position to the new one.
		canvas.drawLine(prevX, prevY, x, y, paint);

		Iterator<Float> _xs = xs.iterator();
		Iterator<Float> _ys = ys.iterator();
		float _x, _y;
		while (_xs.hasNext()) {
			_x = _xs.next();
			_y = _ys.next();

			float dx = _x - x;
			float dy = _y - y;
			float hps = dx * dx + dy * dy;
			// Only points within sqrt(2000), about 44.7 px, qualify. A point 20 px away has hps
			// 400 and a 0.8 chance, and the new point itself always passes as a zero-length line.
			if (hps < 2000 && random.nextFloat() > (hps / 2000)) {
				// Halving centres the stroke on the stored point, and the stroke is as long as the
				// gap: stored (0,0) with new (20,0) gives (-10,0) to (10,0).
				dx *= 0.5f;
				dy *= 0.5f;
				canvas.drawLine(_x + dx, _y + dy, _x - dx, _y - dy, paint);
			}
		}

		// Keep the position for the next segments.
		prevX = x;
		prevY = y;
	}

	@Override
	public void draw() {
		drawConnectedSketch(lastX, lastY);
	}

	@Override
	public void touchDown(float x, float y) {
		super.touchDown(x, y);
		prevX = x;
		prevY = y;

		paint.setStrokeWidth((int) width);
		paint.setAlpha(100);
	}
}
