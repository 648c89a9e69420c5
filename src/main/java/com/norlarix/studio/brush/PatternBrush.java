package com.norlarix.studio.brush;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;

import com.norlarix.studio.curve.CurveFitter;
import com.norlarix.studio.pattern.PatternManager;

import path.PathPoint;

/**
 * 
 * Draws elements copied from a tiled pattern onto the canvas.
 * 
 *
 */
public class PatternBrush extends Brush {
	
	protected Rect bounds = new Rect();
	
	protected PointF startPoint3 = new PointF();
	protected PointF controlPoint3 = new PointF();
	protected PointF endPoint = new PointF();
	private String logTag4 = "PatternBrush";
	
	/** A copy of the alpha value that's adjusted on setup */
	protected int alphaValue;

	/**
	 * Constructor
	 * @param type Brush ID
	 * @param ptnMgr A PatternManager instance
	 */
	public PatternBrush(int type, PatternManager ptnMgr) {
		
		this.type = type;

		//use a subset of the standard controls
		spacing = 20;
		size = 50;
		enabled = false;
		// Without a manager, target and the position values are left as they are. setupPaint,
		// buildTile and updatePaint all read target.
		if (ptnMgr != null) {
			target = ptnMgr;
			positionY = ptnMgr.getBrushSize(type);
			positionX = ptnMgr.getBrushStep(type);
		}
		smoothEnabled = true;
		fillEnabled = true;
		alpha = 50;
		// This is only a starting copy; setupPaint recomputes it.
		alphaValue = alpha;
	}
	
	/**
	 * Sets the max paint alpha value
	 */
	public void setAlpha(int a) {
		alpha = a;
	}

	/**
	 * Unload texture
	 */
	public void onReset() {
		bitmap = null;
	}
	
	/**
	 * Adjusts the paint alpha to the pattern scale and reseeds the random generator
	 */
	public void setupPaint() {
	
		float scale = target.getBrushScale(type);
		// High base alpha, or a point count above size, keeps baseAlpha unchanged. Otherwise alpha
		// is divided by the pattern scale: baseAlpha 100 at scale 2 gives 50.
		if (baseAlpha > 210) {
			alphaValue = baseAlpha;
		}
		else
		if (stepCount > size) {
			alphaValue = baseAlpha;
		}
		else {
			alphaValue = (int) (baseAlpha / scale);
		}
		paint.setAlpha(alphaValue);
		// Reseeding with the stored seed makes the jitter repeat identically every time the paint
		// is set up.
		random.setSeed(seed);
	}
	
	/**
	 * No paint to get
	 */
	public float[] getStrokeParams() {
		return null;
	}

	/**
	 * Applies randomized jitter to the canvas
	 * @param x x position
	 * @param y y position
	 */
	protected void applyTransform(Canvas canvas, int x, int y) {
	
		transform.setTranslate((float)x, (float)y);
		if (jitterPosition) {
			// Position jitter is 0 to 9 pixels per axis.
			transform.postTranslate(random.nextInt(10) , random.nextInt(10));
		}
		if (jitterRotation) {
			// preRotate turns about the translated point, so the centred tile spins about its own
			// centre, by 0 to 39 degrees.
			transform.preRotate((float)random.nextInt(40));
		}
		canvas.concat(transform);	
	}

	/**
	 * Get a random color value 
	 */
	protected int getPatternColor() {

		int c = 0xffff0000;
		if (colorSource != null)
			c = colorSource.nextRandom();
		
		return c;
	}
	
	/**
	 * Create the base pattern tile 
	 */
	protected void buildTile() {
		// The tile is built once and cached until onReset clears bitmap, so later size or color
		// changes need a reset first.
		if (bitmap == null) {
			bitmap = target.buildPattern(type, (int)size, color);
			tileWidth = bitmap.getWidth();
			tileHeight = bitmap.getHeight();
			bounds.set(0, 0, tileWidth, tileHeight);
		}
	}
	
	/**
	 * Draws the pattern tile at each point of the fitted curve
	 */
	public Rect drawCurve(Canvas canvas, PathPoint startPt, PathPoint controlPt, PathPoint endPt) {
		try {
		startPoint3.set(startPt.x, startPt.y);
		controlPoint3.set(controlPt.x, controlPt.y);
		endPoint.set(endPt.x, endPt.y);

		if (tool == null) {
			Log.e(logTag4, "no quad tool ");
			tool = new CurveFitter();
		}
		// stepCount from updatePaint serves as the fitting tolerance.
		tool.setTolerance(stepCount);
		tool.fit(startPoint3, controlPoint3, endPoint);
		
		int count = tool.getPointCount();
		PointF pt;
		PointF[] pts = tool.getPoints();

		//clear old dirty 
		dirtyRectTotal.setEmpty();

		buildTile();
		
		//draw each bitmap as a segment
		for (int i=0; i<count; i++) {
			// the tile is centred on the translated point
			int x = -tileWidth / 2;
			int y = -tileHeight / 2;
			canvas.save();
			pt = pts[i];
			applyTransform(canvas, (int)pt.x, (int)pt.y);
			canvas.drawBitmap(bitmap, x, y, paint);

			canvas.restore();
			
			//union bounds based on quadrant
			bounds.offsetTo(x,  y);
			dirtyRectTotal.union(mapDirtyRect(bounds));
		}

		//draw symmetry
		if (symmetryMode != 1) {
			
			for (Matrix matrix : symmetryMatrices) {
				
				canvas.save();
				canvas.concat(matrix);
				for (int ix=0; ix<count; ix++) {
					// Symmetry copies skip the jitter transform and centre the plain tile on each
					// fitted point.
					canvas.drawBitmap(bitmap, (int)(pts[ix].x - tileWidth / 2), (int)(pts[ix].y-tileHeight/2), paint);
				}
				canvas.restore();
			}

			updateDirtyRect();
			
		}
		
		return dirtyRectTotal;
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		catch(Error e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Set the width/height scaler value and limit the base
	 * brush size
	 */
	public void setPosition(float x, float y) {
		// Both values are capped at 100 with no lower bound, then size is passed through
		// adjustSize again.
		positionY = Math.min(100, y);
		positionX = Math.min(100, x);
		size = adjustSize(size);
	}
	
	/**
	 * Sets the configuration of the brush based on the textured pattern type. 
	 */
	public void setTarget(PatternManager ptnMgr) {
		target = ptnMgr;
		positionY = ptnMgr.getBrushSize(type);
		positionX = ptnMgr.getBrushStep(type);
	}
	
	/**
	 * Ignored by this brush
	 */
	public void setParams(float[] params) {
		return;
	}
	
	/**
	 * Update the paint values based on user configuration 
	 */
	public void updatePaint() {
		resetSize();
		// stepCount depends on the size restored by resetSize, and setupPaint reads stepCount, so
		// this order matters.
		stepCount = target.getBrushCount(type, (int)size);
		if (followColor) {
			color = getPatternColor();
		}
		setupPaint();
	}
}
