/*
 * Stamps a bitmap centred on touch positions, spaced out by distance, and records each position so
 * redraw can stamp it again. Nothing is drawn until setBitmaps or setBitmapsAndScale supplies an
 * outer bitmap. With an inner bitmap, both bitmaps are tinted and the inner one is drawn inset.
 * Without one, a single stamp is drawn, scaled and optionally mirrored. touchDown only records the
 * start, touchMove stamps once the finger has moved far enough, and touchUp stamps once more.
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

public class ImageStampBrush extends PaintStyle {

	private Bitmap stamp = null;
	private Bitmap innerStamp = null;
	private float scale = 1;
	private boolean useMirror = false;
	private float spacing = 1.2f;

	private Bitmap mirrored = null;
	private Matrix flipMatrix = null;

	// points drawn so far, kept so the canvas can be redrawn
	private ArrayList<Point> points = null;

	public ImageStampBrush(Context context, View view, Canvas canvas) {
		super(view, canvas);

		points = new ArrayList<Point>();

		paint.setStyle(Paint.Style.FILL_AND_STROKE);

		// no filter!
		paint.setMaskFilter(null);

		// matrix for the mirrored stamp; flips horizontally at random
		flipMatrix = new Matrix();

		// Half the time the flip is horizontal. Otherwise the matrix stays the identity and the
		// mirrored bitmap is an unflipped copy. The choice is made once per brush.
		if (random.nextInt(10) % 2 == 0) {
			flipMatrix.setScale(-1f, 1f);
		}
	}

	/** Draw a stamp under the touch point */
	private void stampAt(float x, float y) {
		if (stamp == null) {
			return;
		}

		if (innerStamp != null) {
			ColorFilter colorFilter = null;
			if (super.color == Color.TRANSPARENT) {
				// Multiplying by 0 and adding the color replaces every pixel's RGB with that color
				// while keeping the bitmap's alpha.
				colorFilter = new LightingColorFilter(0x000000, randomColor());
			} else {
				colorFilter = new LightingColorFilter(0x000000, super.color);
			}
			paint.setColorFilter(colorFilter);

			float w = super.width * 2;
			Bitmap outerBitmap = stamp;
			Bitmap innerBitmap = innerStamp;

			// keep the stamp's half-size at least 20 pixels
			if (w < 20) {
				w = 20;
			}

			// For example, width 6 gives w 12, which is raised to 20. The outer stamp is then
			// 40x40, and the inner one, inset 10 on each side, is 20x20.
			int left = (int) (x - w);
			int top = (int) (y - w);
			int right = (int) (x + w);
			int bottom = (int) (y + w);

			canvas.drawBitmap(outerBitmap, null, new Rect(left, top, right,
					bottom), paint);
			canvas.drawBitmap(innerBitmap, null, new Rect(left + 10, top + 10,
					right - 10, bottom - 10), paint);

		} else {

			// Width 30 at scale 1.5 gives a half-size of 45, so the stamp is 90x90.
			float w = super.width * scale;

			// keep the stamp's half-size at least 20 pixels
			if (w < 20) {
				w = 20;
			}

			int left = (int) (x - w);
			int top = (int) (y - w);
			int right = (int) (x + w);
			int bottom = (int) (y + w);

			if (useMirror && mirrored != null) {
				canvas.drawBitmap(mirrored, null, new Rect(left, top, right,
						bottom), paint);
			} else {
				canvas.drawBitmap(stamp, null, new Rect(left, top, right,
						bottom), paint);
			}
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
		paint.setStrokeWidth(super.width);
		lastX = x;
		lastY = y;
	}

	@Override
	public void touchMove(float x, float y) {
		float dx = Math.abs(x - lastX);
		float dy = Math.abs(y - lastY);
		// The threshold is width * scale * spacing on either axis, so width 10 at scale 1 needs 12
		// pixels. Inner-bitmap mode uses the same threshold even though its size ignores scale.
		if (dx >= (super.width * scale * spacing)
				|| dy >= (super.width * scale * spacing)) {
			lastX = x;
			lastY = y;
			draw();
			view.invalidate();
		}
	}

	@Override
	public void touchUp(float x, float y) {
		// This stamps at lastX, lastY, not at the lift point, so a tap without movement stamps
		// once at the touch-down point.
		draw();
		view.invalidate();
	}

	public void setBitmaps(Bitmap outer, Bitmap inner) {
		stamp = outer;
		innerStamp = inner;

		// Any exception leaves mirrored null, and stampAt then draws the plain stamp.
		try {
			mirrored = Bitmap.createBitmap(outer, 0, 0, outer.getWidth(),
					stamp.getHeight(), flipMatrix, true);
		} catch (Exception e) {
			mirrored = null;
		}
	}

	public void setBitmapsAndScale(Bitmap outer, Bitmap inner, boolean mirror,
			float scale) {
		stamp = outer;
		innerStamp = inner;
		useMirror = mirror;
		this.scale = scale;

		try {
			mirrored = Bitmap.createBitmap(outer, 0, 0, outer.getWidth(),
					stamp.getHeight(), flipMatrix, true);
		} catch (Exception e) {
			mirrored = null;
		}
	}
}
