package com.norlarix.studio.brush;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import com.galnovex.studio.pattern.BrushParams;
import com.norlarix.studio.pattern.PatternManager;

public class StampBrush extends SparkBrush {
	public int stampResId;

	public StampBrush(int type, PatternManager pm) {
		this.type = type;
		this.target = pm;
		spacing = 100;
		size = 100;
		smooth = false;
		clipped = false;
		bounded = false;

		// to repeat stamp effect
		seed = System.currentTimeMillis();
		paramCount = 1;
	}

	@Override
	public void setupPaint() {
		random.setSeed(seed);
	}

	@Override
	public float[] getStrokeParams() {
		float[] params = new float[paramCount];
		// always serialize as int.
		params[0] = stampResId;
		return params;
	}

	@Override
	protected int randomOffset(int currentSize, float jitter) {
		// squeeze the set of possible values to jitter around zero.
		int rangeX = (int) (currentSize * jitter);
		// With size 100 and jitter 0.5, rangeX is 50 and the offset is -25..24.
		int dx = this.randomInRange(-rangeX / 2, rangeX / 2);
		return dx;
	}

	/**
	 * @return a random int from lowerBound (inclusive) to upperBound
	 *         (exclusive), or upperBound if both are equal.
	 */
	@Override
	protected int randomInRange(int lowerBound, int upperBound) {
		// When the bounds are equal it returns that value without drawing a random number. For
		// example, rotation 1 gives -1/2 = 1/2 = 0, so 0.
		return (upperBound != lowerBound) ? random.nextInt(upperBound - lowerBound) + lowerBound
				: upperBound;
	}

	@Override
	public boolean isInsideRadius(float newx, float newy) {
		// simulate a mouse over by comparing the new x and y point to the
		// current stamp coordinates.
		Bitmap currentStamp = target.fireworkMask;

		// The radius is the scaled stamp width; a point closer than that to the last stamp counts
		// as inside.
		float dist = (currentStamp.getWidth() * target.currentFirework.scale);
		float dx = (newx - position.x);
		float dy = (newy - position.y);
		float distSquared = dist * dist;
		boolean collision = (dx * dx + dy * dy < distSquared);
		return collision;
	}

	public void drawStamp(Canvas canvas, float dx, float dy) {
		try {
			// use paint
			paint.setFilterBitmap(true);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
			canvas.drawBitmap(target.fireworkBrush, dx, dy, paint);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Rect drawStamps(Canvas canvas, float newx, float newy) {
		// Truncated to whole pixels.
		float currentXf = (int) newx;
		float currentYf = (int) newy;
		try {
			dirtyRectTotal.setEmpty();
			Bitmap currentStamp = target.fireworkMask;
			int width = currentStamp.getWidth();
			int height = currentStamp.getHeight();
			// The rect is in stamp-local coordinates; offsetTo below moves its corner to where the
			// bitmap is drawn.
			bounds.set(-2, -2, width + 4, height + 4);

			// Draws 1..count stamps; count must be positive for nextInt.
			int strokeCount = random.nextInt(target.currentFirework.copies) + 1;

			for (int i = 0; i < strokeCount; i++) {
				transform.reset();

				int newMx = -width / 2;
				int newMy = -height / 2;

				canvas.save();
				// Translate to the touch point and apply jitter in canvas space. Rotate and scale
				// act on the stamp around its own origin, and the bitmap is drawn at -width/2,
				// -height/2, so the stamp is centred on the touch.
				transform.setTranslate((int) currentXf, (int) currentYf);

				float jitter = target.currentFirework.jitter;
				if (jitter != 0) {
					transform.postTranslate(randomOffset(width, jitter), randomOffset(height, jitter));
				}

				// rotation to current rotation
				int range = target.currentFirework.rotationRange;
				if (range != 0) {
					// randomize
					range = randomInRange(-range / 2, range / 2);
					transform.preRotate(range);
				}

				// scale.
				// WARNING: must be float to get aspect ratio preserved -- otherwise
				// the ratio is converted to zero or one when cast back to float.
				float baseSize;
				if (target.currentFirework.randomSize) {
					// range of size
					baseSize = randomInRange((int) positionX, (int) positionY);
				} else {
					baseSize = (int) size;
				}
				// normalize to image size
				float scale = (baseSize * 1.0f / width);
				if (scale != 1.0f) {
					transform.preScale(scale, scale);
				}

				canvas.concat(transform);

				drawStamp(canvas, newMx, newMy);
				canvas.restore();

				// compute dirty rect only for movement of the shape mask
				bounds.offsetTo(newMx, newMy);
				Rect myRect = mapDirtyRect(bounds);
				dirtyRectTotal.union(myRect);
			}

			return dirtyRectTotal;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} catch (Error e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Picks one of the 14 ids, 1109..1122, for the next stroke.
	 */
	public void chooseStampResId() {
		// pick one of the 14 stamp ids starting at 1109.
		stampResId = (random.nextInt(14)) + 1109;
	}

	@Override
	public Rect drawPoint(Canvas canvas, float x, float y) {

		dirtyRectTotal.setEmpty();

		// reject points where the new point falls inside  the old stamp.
		// this kills overlay in a reasonable way.
		if (isInsideRadius(x, y)) {
			// Nothing is drawn and position stays put, so spacing is measured from the last stamp
			// drawn.
			return dirtyRectTotal;
		}

		drawStamps(canvas, x, y);

		position.x = x;
		position.y = y;

		return dirtyRectTotal;
	}

	@Override
	public void setTarget(PatternManager pm) {
		target = pm;

	}

	@Override
	public void setParams(float[] params) {
		stampResId = (int) params[0];

		// replace target firework
		if (target != null) {
			// Must come before reading currentFirework, which it replaces.
			target.setFirework(stampResId, color, true);
			BrushParams fw = target.currentFirework;
			// update
			positionY = fw.spacingY;
			positionX = fw.spacingX;
		}
	}

	@Override
	public Rect drawEmpty(Canvas canvas, float x, float y) {
		dirtyRectTotal.setEmpty();

		// reject points where the new point falls inside the old stamp.
		// this kills overlay in a reasonable way.
		if (isInsideRadius(x, y)) {
			return dirtyRectTotal;
		}

		// Unlike drawPoint, this does not move position.
		drawStamps(canvas, x, y);

		return dirtyRectTotal;
	}

	@Override
	public void updatePaint() {
		resetSize();

		if (useSource) {
			// allocates new color to start with
			this.color = this.colorSource.nextRandom();
		}
		// A new stamp is picked for every stroke.
		chooseStampResId();
		if (target != null) {
			// replace target firework
			target.setFirework(stampResId, color, true);
			BrushParams fw = target.currentFirework;
			// update
			positionY = fw.spacingY;
			positionX = fw.spacingX;
		}

		setupPaint();
	}

	@Override
	public void startStroke(float x, float y) {
		// reset - don't paint something before the stroke!
		position.x = 0;
		position.y = 0;
	}

}
