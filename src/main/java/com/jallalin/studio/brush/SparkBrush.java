/*
 * Stamps one or more copies of the PatternManager's brush mask, plus a glow mask tinted with the
 * brush color, at each touch point. Each copy is moved, turned and scaled at random as the current
 * pattern config allows. drawStroke skips points inside a circle around the last stamped point,
 * whose radius is the mask width times radiusScale. applyState reseeds the sampler from seed, so
 * each prepare replays the same random sequence.
 */
package com.jallalin.studio.brush;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.jallalin.studio.pattern.PatternManager;
import com.jallalin.studio.stroke.StrokePoint;

public class SparkBrush extends BaseBrush {
	protected StrokePoint origin = new StrokePoint(0, 0);
	protected Rect bounds = new Rect();
	private String logTag = "SparkBrush";

	public SparkBrush(int brushID, PatternManager patterns) {
		super();
		styleId = brushID;
		this.patterns = patterns;
		initialSize = 100;
		fixedSize = 300;
		fillEnabled = false;
		useSource = false;
		hasTexture = false;

		// Sizes are read from the style's config only when patterns is supplied; setStyle must
		// come first so currentConfig matches this brush.
		if (patterns != null) {
			patterns.setStyle(brushID);
			minSize = patterns.currentConfig.minSize;
			maxSize = patterns.currentConfig.maxSize;
		}
		// Seeded from the clock, so each instance gets its own spark layout, replayed from the
		// start on each applyState.
		seed = System.currentTimeMillis();
	}

	@Override
	public void strokeTo(float left, float top) {
	}

	@Override
	public void setWidth(int linewidth) {
	}

	@Override
	public Rect paintAt(Canvas canvas, float xPos, float yPos) {
		dirtyRect.setEmpty();

		// Unlike drawStroke, paintAt does not move origin, so a tap is only tested against the
		// last stroke point.
		if (isInside(xPos, yPos)) {
			return dirtyRect;
		}
		drawSparks(canvas, xPos, yPos);
		return dirtyRect;
	}

	@Override
	public Rect drawStroke(Canvas canvas, float xPos, float yPos) {
		dirtyRect.setEmpty();

		if (isInside(xPos, yPos)) {
			return dirtyRect;
		}
		drawSparks(canvas, xPos, yPos);
		origin.x = xPos;
		origin.y = yPos;
		return dirtyRect;
	}

	@Override
	public float[] getParams() {
		return null;
	}

	@Override
	public void setParams(float[] args) {
	}

	public boolean isInside(float xPos, float yPos) {
		float radius = patterns.brushMask.getWidth()
				* patterns.currentConfig.radiusScale;
		xPos -= origin.x;
		yPos -= origin.y;
		// Squared distances avoid a square root: a 64-wide mask with radiusScale 0.5 gives radius
		// 32, so a point 20 away counts as inside and nothing is drawn.
		return xPos * xPos + yPos * yPos < radius * radius;
	}

	@Override
	public void setPosition(float x, float y) {
		origin.x = 0;
		origin.y = 0;
	}

	public Rect drawSparks(Canvas canvas, float xPos, float yPos) {
		int ix = (int) xPos, iy = (int) yPos;
		// Recorded so a failure partway through the loop can unwind any save still open before its
		// restore.
		int saveCount = canvas.getSaveCount();
		try {
			dirtyRect.setEmpty();
			int width = patterns.brushMask.getWidth();
			int height = patterns.brushMask.getHeight();
			bounds.set(-2, -2, width + 4, height + 4);

			// nextInt(copyCount) returns 0..copyCount-1, so from 1 to copyCount stamps; a
			// copyCount that is not positive makes nextInt throw, which is caught below and gives
			// null.
			int dabcount = sampler.nextInt(patterns.currentConfig.copyCount) + 1;
			for (int i = 0; i < dabcount; i++) {
				matrix.reset();
				// Drawing at minus half the mask size centers the mask on the matrix origin.
				int left = -width / 2, top = -height / 2;
				canvas.save();
				// The translate to the touch point is set first and the jitter is post-applied in
				// canvas space, while rotation and scale are pre-applied so they act about the
				// stamp center.
				matrix.setTranslate(ix, iy);

				float jitter = patterns.currentConfig.jitterRange;
				if (jitter != 0) {
					matrix.postTranslate(jitter(width, jitter),
							jitter(height, jitter));
				}
				int ang = patterns.currentConfig.rotationRange;
				if (ang != 0) {
					matrix.preRotate(randomRange(-ang / 2, ang / 2));
				}
				// Turns the chosen pixel size into a factor of the mask width: fixedSize 300 on a
				// 100-wide mask gives a scale of 3.
				float s = (patterns.currentConfig.randomSize ? randomRange(
						(int) maxSize, (int) minSize) : (int) fixedSize)
						* 1f / width;
				if (s != 1) {
					matrix.preScale(s, s);
				}

				canvas.concat(matrix);

				// The white mask is drawn normally, then the glow is laid over it in SCREEN mode
				// with the brush color, which can only lighten.
				paint.setFilterBitmap(true);
				paint.setColor(0xffFFFFFF);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
				canvas.drawBitmap(patterns.brushMask, left, top, paint);

				paint.setColor(color);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
				canvas.drawBitmap(patterns.glowMask, left, top, paint);
				canvas.restore();

				bounds.offsetTo(left, top);
				dirtyRect.union(finishRect(bounds));
			}
			return dirtyRect;
		} catch (Exception e) {
			canvas.restoreToCount(saveCount);
			e.printStackTrace();
		} catch (Error e) {
			canvas.restoreToCount(saveCount);
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * step is range times ratio, so 100 and 0.2 give 20 and a shift in [-10, 10).
	 */
	protected int jitter(int range, float ratio) {
		int step = (int) (range * ratio);
		return randomRange(-step / 2, step / 2);
	}

	protected int randomRange(int min, int max) {
		int range = max - min;
		// nextInt excludes its bound, so the result lies in [min, max); it needs max greater than
		// min, or nextInt throws.
		return sampler.nextInt(range) + min;
	}

	@Override
	public void setTip(PatternManager patterns) {
		this.patterns = patterns;
		if (patterns != null) {
			patterns.setStyle(styleId);
			minSize = patterns.currentConfig.minSize;
			maxSize = patterns.currentConfig.maxSize;
		}
	}

	@Override
	public void prepare() {
		saveState();
		if (useRandomColor) {
			// Takes the color picker's random color, or opaque red when there is no picker.
			color = sourceColor();
		}
		applyState();
	}

	@Override
	public void applyState() {
		sampler.setSeed(seed);
	}

	@Override
	public void release() {
	}

	@Override
	public void dispose() {
		super.dispose();
		sampler = null;
		bounds = null;
	}

	/**
	 * Obtain the color from the assigned color picker if there is one, else
	 * return red.
	 * */
	protected int sourceColor() {
		return (colorPicker != null) ? colorPicker.randomColor() : 0xFFFF0000;
	}
}
