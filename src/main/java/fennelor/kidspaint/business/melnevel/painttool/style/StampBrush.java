/*
 * Stamps a color-tinted bitmap at touch positions and records each position for redraw. touchDown
 * fixes the color for the stroke. Each stamp draws a new random radius, and that radius also sets
 * how far the finger must move before the next stamp. setStamps picks one bitmap at random and
 * sets whether stamps get a small random tilt.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

public class StampBrush extends PaintStyle {

	private Bitmap stamp = null;
	private int stampRadius = 80;

	private int stampColor = Color.TRANSPARENT;
	private boolean rotateStamp = false;

	// points drawn so far, kept so the canvas can be redrawn
	private ArrayList<Point> points = null;

	public StampBrush(Context context, View view, Canvas canvas) {
		super(view, canvas);

		points = new ArrayList<Point>();

		paint.setStyle(Paint.Style.FILL_AND_STROKE);

		// no filter!
		paint.setMaskFilter(null);
	}

	/** Draw a stamp under the touch point */
	private void stampAt(float x, float y) {
		if (stamp == null) {
			return;
		}
		// This multiplies each channel by stampColor, so white parts of the bitmap take the color
		// and black parts stay black.
		ColorFilter colorFilter = new LightingColorFilter(stampColor, 0x000000);
		paint.setColorFilter(colorFilter);

		// nextInt(80) gives 0 to 79, and anything below 30 is raised to 30. Radii therefore run
		// from 30 to 79, and 30 is the most likely at 31 in 80.
		stampRadius = random.nextInt(80);
		int minimumRadius = 30;
		if (stampRadius < minimumRadius) {
			stampRadius = minimumRadius;
		}

		if (rotateStamp) {
			Matrix rotate = new Matrix();
			rotate.postScale(1, 1);

			// The tilt is 0 to 19 degrees, and half the time it becomes 360 minus that value to
			// tilt the other way, so 7 becomes 353.
			int degreesToRotate = random.nextInt(20);
			if (random.nextInt(10) % 2 == 0) {
				degreesToRotate = 360 - degreesToRotate;
			}

			rotate.postRotate(degreesToRotate);
			Bitmap mirrored = Bitmap.createBitmap(stamp, 0, 0,
					stamp.getWidth(), stamp.getHeight(), rotate, true);

			canvas.drawBitmap(mirrored, null, new Rect((int) (x - stampRadius),
					(int) (y - stampRadius), (int) (x + stampRadius),
					(int) (y + stampRadius)), paint);
		} else {
			canvas.drawBitmap(stamp, null, new Rect((int) (x - stampRadius),
					(int) (y - stampRadius), (int) (x + stampRadius),
					(int) (y + stampRadius)), paint);
		}
	}

	@Override
	public void draw() {
		stampAt(lastX, lastY);
		points.add(new Point((int) lastX, (int) lastY));
	}

	@Override
	public void redraw() {
		for (int i = 0; i < points.size(); ++i) {
			stampAt(points.get(i).x, points.get(i).y);
		}
	}

	@Override
	public void touchDown(float x, float y) {
		if (super.color == Color.TRANSPARENT) {
			stampColor = randomColor();
		} else {
			stampColor = super.color;
		}

		lastX = x;
		lastY = y;
	}

	@Override
	public void touchMove(float x, float y) {
		float dx = Math.abs(x - lastX);
		float dy = Math.abs(y - lastY);
		// The threshold is the radius of the last stamp, or 80 before the first stamp, so spacing
		// varies from stamp to stamp.
		if (dx >= stampRadius || dy >= stampRadius) {
			lastX = x;
			lastY = y;
			draw();
			view.invalidate();
		}
	}

	@Override
	public void touchUp(float x, float y) {
		draw();
		view.invalidate();
	}

	public void setStamps(boolean rotateStamp, ArrayList<Bitmap> bitmaps) {
		// A null or empty list leaves the stamp and the rotate flag as they were.
		if (bitmaps != null && bitmaps.size() >= 1) {
			stamp = bitmaps.get(random.nextInt(bitmaps.size()));
			this.rotateStamp = rotateStamp;
		}
	}
}
