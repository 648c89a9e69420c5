package com.norlarix.studio.brush;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.jallalin.studio.pattern.BrushParams;
import com.norlarix.studio.pattern.PatternManager;

import path.PathPoint;

/**
 * 
 * Draws spark elements onto the canvas using the pattern manager.
 * 
 *
 */
public class SparkBrush extends Brush {
	
	
	private String logTag = "SparkBrush";
	
	/** Stores the last position value */
	protected PathPoint position = new PathPoint(0, 0);
	
	protected Rect bounds = new Rect();
	
	/**
	 * Constructor
	 */
	public SparkBrush() {
	
	}

	/**
	 * Constructor
	 * @param brushType The ID value
	 * @param mgr A PatternManager instance
	 */
	public SparkBrush(int brushType, PatternManager mgr) {
		
		type = brushType;
		target = mgr;
		spacing = 100;
		size = 100;
		enabled = false;
		smoothEnabled = false;
		fillEnabled = false;
		// Without a manager, target is left unset. isInsideRadius reads target, so drawPoint needs
		// a manager from setTarget.
		if (mgr != null) {
			mgr.setGlowStyle(brushType);
			BrushParams style = mgr.currentGlowStyle;
			positionY = style.maxSize;
			positionX = style.minSize;
		}
		seed = System.currentTimeMillis();
	}
	
	/**
	 * Alpha is not used by this brush
	 */
	public void setAlpha(int a) {
	}

	/**
	 * Nothing to release
	 */
	public void onReset() {
	}
	
	/**
	 * Reseeds the random generator
	 */
	public void setupPaint() {
		// Reseeding with the stored seed makes the spark sequence repeat on each setup.
		random.setSeed(seed);
	}
	
	/**
	 * No stroke parameters
	 */
	public float[] getStrokeParams() {
		return null;
	}

	/**
	 * Returns a randomized offset value based on the dimension and scale 
	 * @param base Size Base size value
	 * @param scale Scale of size 0-1
	 * @return The scaled size value
	 */
	protected int randomOffset(int base, float scale) {
		int val = (int)(base * scale);
		// Base 40 with scale 0.5 gives val 20 and an offset in -10..9, because the upper bound is
		// exclusive.
		return randomInRange(-val / 2, val / 2);	
	}

	/**
	 * Get a random integer value within a specified range.
	 * @param min Minimum allowed value
	 * @param max Maximum allowed value
	 * @return Random value between min and max
	 */
	protected int randomInRange(int min, int max) {
		int res = min;
		// nextInt excludes its bound, so results lie in [min, max-1], and max must exceed min.
		res += random.nextInt(max - min);
		return res;
	}
	
	/**
	 * Checks whether the point lies within the glow radius around the last
	 * drawn position.
	 */
	public boolean isInsideRadius(float x, float y) {
		
			float r1 = target.brushMask.getWidth();
			// The radius is the mask width times radiusScale. The test compares squared distances
			// to avoid a square root.
			r1 = r1 * target.currentGlowStyle.radiusScale;
			
			float dx = x - position.x;
			float dy = y - position.y;
		
			return (dx * dx) + (dy * dy) < (r1 * r1);
	}
	
	/**
	 * Draws the brush texture to the canvas using a random
	 * set of sizes and rotations.
	 * @param canvas Canvas instance to draw on
	 * @param x1 x Position
	 * @param y1 y Position
	 * @return The dirty area, or null on failure
	 */
	public Rect drawSparks(Canvas canvas, float x1, float y1) {
		
		int x = (int)x1;
		int y = (int)y1;
		dirtyRectTotal.setEmpty();
		int saveCount = canvas.getSaveCount();
		try {
		int w = target.brushMask.getWidth();
		int h = target.brushMask.getHeight();
		
		// Bounds reach past the mask on every side. offsetTo later moves only the top-left corner
		// and keeps the size.
		bounds.set(-2, -2, w + 4, h + 4);
		
		// Each call draws from one to sparkCount sparks, so sparkCount must be positive.
		int numRays = random.nextInt(target.currentGlowStyle.copyCount) + 1;
		for (int i=0; i<numRays; i++) {
			transform.reset();
			int dx = - w / 2;
			int dy = - h / 2;
			
			canvas.save();
			transform.setTranslate(x, y);
			float jitter = target.currentGlowStyle.jitterRange;
			if (jitter != 0) {
				transform.postTranslate(randomOffset(w, jitter), randomOffset(h, jitter));
			}
			int rot = target.currentGlowStyle.rotationRange;
			if (rot != 0) transform.preRotate(randomInRange(-rot / 2, rot / 2));
			int sz;
			if (target.currentGlowStyle.randomSize)
				sz = randomInRange((int)positionX, (int)positionY);
			else
				sz = (int) (size);
			int s = 1;
			// The scale maps the mask width to sz pixels: a 64-pixel mask with sz 32 gives 0.5. No
			// scale is applied at exactly 1.
			float scale = (float) sz * s / w;
			if (scale != 1) transform.preScale(scale, scale);	
			canvas.concat(transform);
			paint.setFilterBitmap(true);
			paint.setColor(0xffffffff);

			// The mask is drawn white with normal blending. The glow is then drawn in the brush
			// color with SCREEN, which only lightens what is below.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
			canvas.drawBitmap(target.brushMask, dx, dy, paint);
			paint.setColor(color);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
			canvas.drawBitmap(target.glowMask, dx, dy, paint);
			
			canvas.restore();
			
			//union bounds based on quadrant
			bounds.offsetTo(dx,  dy);
			dirtyRectTotal.union(mapDirtyRect(bounds));
		}
		
		return dirtyRectTotal;
		}
		catch(Exception e) {
			canvas.restoreToCount(saveCount);
			e.printStackTrace();
		}
		catch(Error e) {
			canvas.restoreToCount(saveCount);
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns a random color from the color source, or red
	 * if there is none
	 */
	protected int getColor() {

		int c = 0xffff0000;
		if (colorSource != null)
			c = colorSource.nextRandom();
		
		return c;
	}
	
	/**
	 * Draw the brush texture with randomized effects
	 */
	public Rect drawPoint(Canvas canvas, float x, float y) {
		dirtyRectTotal.setEmpty();
		// Sparks appear only once the point leaves the radius around the last spark position,
		// which then moves. drawEmpty does the same without moving it.
		if (!isInsideRadius(x, y)) {
			drawSparks(canvas, x, y);
			position.x = x;
			position.y = y;
		}
		return dirtyRectTotal;
	}

	public void setPosition(float x, float y) {
	}
	
	/**
	 * Applies the glow style of this brush type from the pattern manager
	 */
	public void setTarget(PatternManager mgr) {
		target = mgr;
		if (mgr != null) {
			mgr.setGlowStyle(type);
			BrushParams style = mgr.currentGlowStyle;
			positionY = style.maxSize;
			positionX = style.minSize;
		}
	}
	
	public void setParams(float[] params) {
		return;
	}
	
	/**
	 * Draws sparks outside the glow radius without moving the last position
	 */
	public Rect drawEmpty(Canvas canvas, float x, float y) {
		dirtyRectTotal.setEmpty();
		if (!isInsideRadius(x, y)) {
			drawSparks(canvas, x, y);
		}
		return dirtyRectTotal;
	}
	
	/**
	 * Update the paint values based on user configuration 
	 */
	public void updatePaint() {
		resetSize();
		if (followColor) {
			color = getColor();;
		}
		setupPaint();
	}
	
	/**
	 * Resets the last position
	 */
	public void startStroke(float x, float y) {
		// The position resets to the origin, not the start point, so the first point draws unless
		// it lies within the radius of (0, 0).
		position.x = 0;
		position.y = 0;
	}
}
