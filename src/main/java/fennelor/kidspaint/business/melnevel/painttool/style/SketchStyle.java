/*
 * For each drawn point, adds short random strokes along the lines toward nearby earlier points;
 * successive points are never joined directly. xs and ys are never cleared, so points from every
 * stroke take part.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public class SketchStyle extends PaintStyle {

	private ArrayList<Float> xs = new ArrayList<Float>();
	private ArrayList<Float> ys = new ArrayList<Float>();

	public SketchStyle(Context _context, View _view, Canvas _canvas) {
		super(_view, _canvas);
		paint.setStyle(Paint.Style.STROKE);
	}

	private void drawSketch(float x, float y) {
		xs.add(x);
		ys.add(y);
		Iterator<Float> _xs = xs.iterator();
		Iterator<Float> _ys = ys.iterator();
		float _x, _y;
		while (_xs.hasNext()) {
			_x = _xs.next();
			_y = _ys.next();

			float dx = _x - x;
			float dy = _y - y;
			float md = random.nextFloat();
			float hps = dx * dx + dy * dy;
			// Only points within sqrt(4000), about 63 px, qualify, and nearer ones are chosen more
			// often.
			if (hps < 2 * 2000 && random.nextFloat() > (hps / (2 * 2000))) {
				dx *= md;
				dy *= md;
				// The line covers the middle of the gap between the two points: 20 px apart with
				// md 0.25, it runs from 5 to 15, plus up to 2 px of jitter.
				canvas.drawLine(x + dx, y + dy,
						_x - dx + (random.nextFloat() * 2), _y - dy
								+ (random.nextFloat() * 2), paint);
			}
		}
	}

	@Override
	public void draw() {
		drawSketch(lastX, lastY);
	}

	@Override
	public void touchDown(float x, float y) {
		super.touchDown(x, y);
		paint.setStrokeWidth((int) width);
		paint.setAlpha(100);
	}
}
