/*
 * Base class for the drawing brushes. A static factory maps a stroke's type code to a concrete
 * brush, and shared stroke code turns touch points into a smoothed quadratic path. A stroke starts
 * with startStroke, and each drawPoint (or drawEmpty, to end exactly on a point) extends the curve
 * through drawStroke. drawStroke hands the result to drawPath or, for some types, to a subclass's
 * drawCurve. drawPath paints the path once, then once more for each matrix that setSymmetry built,
 * and reports the painted area in dirtyRectTotal. Subclasses supply parameters, paint setup and
 * size rules through the overridable hooks.
 */
package com.norlarix.studio.brush;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.norlarix.studio.curve.CurveFitter;
import com.norlarix.studio.pattern.PatternManager;
import com.norlarix.studio.style.RenderStyle;
import com.norlarix.color.RandomColorPicker;
import path.PathPoint;
import path.PathStroker;

import java.util.ArrayList;
import java.util.Random;

public abstract class Brush {
	
	public Random random = new Random();

	public int number;

	public int strokeIndex = 0;
	/**
	 * When true, drawStroke appends each new segment to the existing path; when false, it rebuilds
	 * the path from startPoint so only the latest segment is drawn.
	 */
	public boolean hasStart = false;
	public boolean isFinished = false;

	public int type;
	protected int flags = 1;
	public float spacing;
	protected float size;
	protected float scale = 1;
	public float positionX;
	public float positionY;
	public int mode = 0;

	/**
	 * These three points hold the current quadratic segment. startPoint is where it begins (the
	 * previous midpoint), lastPoint2 is the last raw input point and serves as the curve's control
	 * point, and controlPoint is the midpoint where the segment ends.
	 */
	protected PathPoint startPoint = new PathPoint();
	protected PathPoint lastPoint2 = new PathPoint();
	protected PathPoint controlPoint = new PathPoint();
	protected Path path = new Path();

	public CurveFitter tool;
	
	/**
	 * Starts at 2, but symmetryMatrices stays null until setSymmetry runs.
	 */
	public int symmetryMode = 2;
	public int symmetryKind = 1;
	
	RectF boundsF = new RectF();
	RectF unionF = new RectF();
	public RectF mappedF = new RectF();
	public Rect dirtyRect = new Rect();
	
	/**
	 * Scratch rect shared by updateDirtyRect and mapDirtyRect, so the rect that mapDirtyRect
	 * returns is overwritten by the next call of either.
	 */
	Rect unionRect = new Rect();

	protected Matrix transform = new Matrix();

	private String name = "Brush";
	

	protected float baseScale = 1.0f;

	/**
	 * Indicates whether this brush enabled or not.
	 */
	public boolean enabled;
	/**
	 * Indicates the current opacity of the brush.
	 */
	public int alpha = 255;
	public PatternManager target;
	public int alphaMax = 255;
	public int color = Color.WHITE;
	public boolean smoothing = false;

	public boolean autoReset = true;
	
	public boolean useSymmetry = false;
	public boolean flagsC = false;
	public boolean flagsA = false;
	public boolean flagsB = false;
	public boolean useSource;
	public boolean jitterEnabled;
	public int stepCount = 5;

	public int layer;

	/**
	 * Area touched by the latest draw; drawPath returns this same instance, so a caller that keeps
	 * it must copy it before the next draw.
	 */
	public Rect dirtyRectTotal = new Rect();

	public long time;

	public int sampleCount;
	/** The painting's strokes so far; the sketchy brushes draw toward points of the last ones. */
	public ArrayList<PathStroker> strokes;

	// Settings each brush sets in its constructor and reads while drawing.
	public long seed;
	public int historyDepth, lookback, paramCount, passes, passCount, colorSeed, pointIndex, variant;
	public int baseAlpha, tileWidth, tileHeight, cellWidth, cellHeight, strokeAlpha = 255;
	public boolean smooth, smoothed, smoothEnabled, randomColor, followColor, cycleEnabled, randomWidth;
	public boolean fillEnabled, clipped, bounded, isDotted, autoRotate, followsTarget, isFixedSize, isLinked;
	public boolean isRepeating, randomSize, isLooping, continuous, tapered, jitterPosition, jitterRotation;
	public boolean dabEnabled, alphaEnabled;

	/**
	 * Builds count - 1 rotations, and the unrotated drawing supplies the remaining copy. The step
	 * is 360 / count in integer degrees, e.g. count 8 gives 45, 90 … 315.
	 */
	private void buildRotationSymmetry(int count, int width, int height) {		
		symmetryMatrices = new Matrix[count - 1];
		int angle = 360 / count;

		for (int i = 0; i < count - 1; i++) {
			symmetryMatrices[i] = new Matrix();
			symmetryMatrices[i].reset();
			// Moving the centre to the origin first and back after rotating makes each rotation
			// pivot on (width / 2, height / 2).
			symmetryMatrices[i].setTranslate(-width / 2, -height / 2);
			symmetryMatrices[i].postRotate((i + 1) * angle);
			symmetryMatrices[i].postTranslate(width / 2, height / 2);
		}
	
	}
	
	/**
	 * Builds count rotations 360 / count degrees apart, each drawn plain and mirrored, minus the
	 * plain unrotated copy that the original drawing supplies. For count 3 this gives five
	 * matrices: mirrored at 0, plain at 120, mirrored at 120, plain at 240 and mirrored at 240.
	 */
	private void buildRadialSymmetry(int count, int width, int height) {
		count = count * 2;
		symmetryMatrices = new Matrix[count - 1];
		int angle = 720 / count;
		for (int i = 0; i < count - 1; i++) {
			symmetryMatrices[i] = new Matrix();
			symmetryMatrices[i].reset();
			symmetryMatrices[i].setTranslate(-width / 2, -height / 2);
			
			// every other copy is mirrored before it is rotated
			if (i % 2 == 0) {
				symmetryMatrices[i].postScale(-1, 1);
			}
			// (i + 1) / 2 gives the steps 0, 1, 1, 2, 2 for i = 0..4, so each plain copy shares
			// its angle with the mirrored one before it.
			symmetryMatrices[i].postRotate(((i + 1) / 2) * angle);
			symmetryMatrices[i].postTranslate(width / 2, height / 2);			
		}
	
	}

	/**
	 * Any type not listed falls through to StampBrush2, so an unknown code still yields a brush.
	 * Codes 265 and 269 both give FilledBandBrush. Brushes built here with a PatternManager
	 * argument get null, which setTarget can replace.
	 */
	public static Brush create(int type, RenderStyle colorSettings) {

		switch (type) {
		// Each case builds the brush whose constructor records that same type, so a stroke
		// replays with the brush it was drawn with.
		case 39:
			return new RainbowBrush();
		case 40:
			return new SweepGradientBrush();
		case 41:
			return new PenInkBrush();
		case 50:
			return new DotBrush();
		case 51:
			return new ShapeBrush(6);
		case 53:
			return new NeonBrush(6);
		case 55:
			return new WatercolorBrush(1);
		case 64:
			return new SketchBrush2(6);
		case 80:
			return new BlurBrush();
		case 81:
			return new LineBrush();
		case 96:
			return new EmbossBrush();
		case 112:
			return new EraserBrush();
		case 129:
			return new NeonNecklaceBrush(6);
		case 130:
			return new GeometricBrush(6);
		case 131:
			return new SparkBrush(type, null);
		case 132:
			return new XfermodeBrush(type, null);
		case 144:
			return new ColorSampleBrush();
		case 256:
			return new SketchyBrush();
		case 257:
			return new FurBrush();
		case 258:
			return new LongFurBrush();
		case 259:
			return new SketchWebBrush();
		case 260:
			return new CircleBrush();
		case 261:
			return new BandBrush();
		case 262:
			return new ScatterBrush();
		case 263:
			return new FadeBrush();
		case 264:
			return new SketchBrush();
		case 265:
		case 269:
			return new FilledBandBrush();
		case 266:
			return new RibbonBrush();
		case 267:
			return new RainbowRibbonBrush();
		case 268:
			return new FilledCircleBrush();
		case 270:
			return new StrandBrush();
		case 271:
			return new ExtendedStrandBrush();
		case 272:
			return new SketchyLineBrush();
		case 512:
		case 528:
		case 544:
		case 560:
		case 576:
		case 592:
		case 608:
		case 624:
		case 640:
		case 641:
		case 642:
		case 656:
		case 768:
		case 784:
			return new PatternBrush(type, null);
		case 785:
			return new JitterBrush(type, null);
		case 1105:
			return new StampBrush(type, null);
		case 1106:
			return new TextureBrush(type, null);
		case 1107:
			return new TileTextureBrush(type, null);
		default:
			return new StampBrush2(type, null);
		}

	}

	public void preparePaint() {

	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	/**
	 * Extends the path by one segment without drawing it. The previous raw point becomes the
	 * control point, and the curve ends at the midpoint to the new point; e.g. lastPoint2 (0,0)
	 * and (10,20) end the segment at (5,10), which then becomes the next segment's start.
	 */
	public void quadTo(float x, float y) {

		controlPoint.x = (lastPoint2.x + x) / 2;
		controlPoint.y = (lastPoint2.y + y) / 2;

		path.quadTo(lastPoint2.x, lastPoint2.y, controlPoint.x, controlPoint.y);
		startPoint.copyFrom(controlPoint);

		lastPoint2.set(x, y);
	}

	public abstract void setParams(float[] params);

	public Bitmap bitmap;
	public int samples;
	protected RandomColorPicker colorSource;
	protected Paint paint = new Paint();

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public void onEnd() {

	}

	public void onReset() {

	}
	
	protected Matrix[] symmetryMatrices;

	public void setupPaint() {

	}

	/**
	 * Grows dirtyRectTotal to cover its image under every symmetry matrix. mapRect yields the
	 * bounding box of each transformed rect, so rotated copies can add area the stroke did not
	 * touch.
	 */
	public void updateDirtyRect() {
		unionRect.set(dirtyRectTotal);
		for (Matrix matrix: symmetryMatrices) {
			mappedF.set(dirtyRectTotal);
			matrix.mapRect(mappedF);
			toRect(mappedF, dirtyRect);
			unionRect.union(dirtyRect);
		}	
		dirtyRectTotal.set(unionRect);
	}
	
	/**
	 * Types 512 and above, plus 129, 131 and 132, pass the three points to drawCurve; all other
	 * types pass the path to drawPath.
	 */
	protected Rect drawStroke(Canvas canvas) {
		if (hasStart) {
			path.quadTo(lastPoint2.x, lastPoint2.y, controlPoint.x,
					controlPoint.y);
		} else {
			path.reset();
			path.moveTo(startPoint.x, startPoint.y);
			path.quadTo(lastPoint2.x, lastPoint2.y, controlPoint.x,
					controlPoint.y);
		}
		
		if (type >= 512 || type == 129 || type == 131 || type == 132) {

			return drawCurve(canvas, startPoint, lastPoint2, controlPoint);
		} else {
			return drawPath(canvas, path);
		}
	}

	
	/**
	 * The segment ends halfway to the new point, so the curve trails the input by half a step and
	 * joins smoothly. The points advance only after drawing, because drawStroke reads their old
	 * values.
	 */
	public Rect drawPoint(Canvas canvas, float x, float y) {
		controlPoint.x = (lastPoint2.x + x) / 2;
		controlPoint.y = (lastPoint2.y + y) / 2;

		Rect rect = drawStroke(canvas);
		startPoint.copyFrom(controlPoint);
		lastPoint2.set(x, y);
		
		return rect;

	}

	/**
	 * dirtyRectTotal is first set from the plain path, so updateDirtyRect can grow it over the
	 * symmetric copies; in mode 1 the plain bounds alone are returned.
	 */
	public Rect drawPath(Canvas canvas, Path path) {
		try {
			canvas.drawPath(path, paint);
			updateBounds(path);
			if (symmetryMode != 1) {
				for (Matrix matrix: symmetryMatrices) {
					canvas.save();
					canvas.concat(matrix);
					canvas.drawPath(path, paint);
					canvas.restore();
				}	
				updateDirtyRect();
				return dirtyRectTotal;
			} 
		} catch (NullPointerException err) {
			// Reached, for instance, when symmetryMatrices was never built; the plain path is
			// already on the canvas, but an empty area is reported.
			dirtyRectTotal.setEmpty();
			return dirtyRectTotal;
		} catch (Error error) {
			// Errors raised while drawing, such as running out of memory, are also swallowed and
			// reported as an empty area.
			dirtyRectTotal.setEmpty();
			return dirtyRectTotal;
		}
		return dirtyRectTotal;
	}

	/**
	 * The base version draws nothing and returns null, so drawStroke yields null for the curve
	 * types unless a subclass overrides this.
	 */
	public Rect drawCurve(Canvas canvas, PathPoint start, PathPoint point,
			PathPoint point2) {
		
		return null;
	}

	/**
	 * Returns the shared unionRect, with coordinates truncated to whole pixels.
	 */
	public Rect mapDirtyRect(Rect dirtyRect) {
		mappedF.set(dirtyRect);
		transform.mapRect(mappedF);
		toRect(mappedF, unionRect);
		return unionRect;
	}

	protected void resetSize() {

	}

	public void setSizeValue(float size) {
		this.size = adjustSize(size);
	}

	/**
	 * Re-runs adjustSize on the current size, so a subclass's size rule is applied again; in the
	 * base class this changes nothing.
	 */
	public void setPosition(float x, float y) {
		positionY = y;
		positionX = x;
		size = adjustSize(size);

	}

	/**
	 * Bit 2 turns on useSource and bit 4 turns on jitterEnabled; e.g. 6 sets both and 1 sets
	 * neither.
	 */
	public void setFlags(int flags) {
		this.flags = flags;
		useSource = (flags & 2) == 2;
		jitterEnabled = (flags & 4) == 4;
	}

	/**
	 * Modes 2 and 3 mirror across the vertical and horizontal lines, 4 adds both mirrors and their
	 * combination, 17 to 19 rotate into 5, 6 or 8 copies, and the listed modes from 25 to 38 make
	 * 3 to 10 mirrored pairs. Any other mode keeps the previous symmetryMatrices.
	 */
	public void setSymmetry(int mode, int width, int height) {
		this.symmetryMode = mode;

		if (mode == 2) {
			symmetryMatrices = new Matrix[1];
			symmetryMatrices[0] = new Matrix();
			symmetryMatrices[0].reset();
			symmetryMatrices[0].setScale(-1, 1);
			// Maps x to width - 1 - x, e.g. with width 100, x 10 goes to 89.
			symmetryMatrices[0].postTranslate( width - 1, 0);
		} else
		if (mode == 3) {
			symmetryMatrices = new Matrix[1];
			symmetryMatrices[0] = new Matrix();
			symmetryMatrices[0].reset();
			symmetryMatrices[0].setScale(1, -1);
			symmetryMatrices[0].postTranslate( 0, height - 1);
		} else if (mode == 4) {
			symmetryMatrices = new Matrix[3];
			symmetryMatrices[0] = new Matrix();
			symmetryMatrices[0].reset();
			symmetryMatrices[0].setScale(-1, 1);
			symmetryMatrices[0].postTranslate( width - 1, 0);
			
			symmetryMatrices[1] = new Matrix();
			symmetryMatrices[1].reset();
			symmetryMatrices[1].setScale(1, -1);
			symmetryMatrices[1].postTranslate( 0, height - 1);

			symmetryMatrices[2] = new Matrix();
			symmetryMatrices[2].reset();
			symmetryMatrices[2].setScale(-1, -1);
			// Flips both axes, which reflects the stroke through the centre into the diagonally
			// opposite quadrant.
			symmetryMatrices[2].postTranslate( width - 1, height - 1);			
		} else if (mode == 17) {

			buildRotationSymmetry(5, width, height);

		} else if (mode == 18) {

			buildRotationSymmetry(6, width, height);

		} else if (mode == 19) {

			buildRotationSymmetry(8, width, height);
			
		} else if (mode == 25) {
			buildRadialSymmetry(3, width, height);
		} else if (mode == 32) {
			buildRadialSymmetry(4, width, height);			
		} else if (mode == 33) {
			buildRadialSymmetry(5, width, height);
		} else if (mode == 34) {
		
			buildRadialSymmetry(6, width, height);
		} else if (mode == 36) {
			
			buildRadialSymmetry(8, width, height);
		} else if (mode == 37) {
			
			buildRadialSymmetry(9, width, height);
		} else if (mode == 38) {
			buildRadialSymmetry(10, width, height);	
			
		}
	}

	public abstract float[] getStrokeParams();

	/**
	 * The tint rewrites the bitmap in place, one pixel at a time, so its cost grows with the
	 * bitmap's area.
	 */
	public void setColor(int color) {
		this.color = color;
		if (bitmap != null) {
			tintBitmap(bitmap, color);
		}
	}

	// keeps each pixel's alpha and replaces its RGB with the given color
	private void tintBitmap(Bitmap bitmap, int color) {
		if (bitmap != null) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				for (int x = 0; x < bitmap.getWidth(); x++) {
					int rgb = bitmap.getPixel(x, y);
					// The alpha of color itself is ignored.
					rgb = (rgb & 0xFF000000) | (color & 0xFFFFFF);
					bitmap.setPixel(x, y, rgb);
				}
			}
		}
	}

	/**
	 * Pads the path bounds by the full stroke width on every side and clamps only left and top to
	 * 0; e.g. bounds 10..50 with width 4 give 6..54.
	 */
	protected void updateBounds(Path path) {
		path.computeBounds(boundsF, false);
		float right = boundsF.right + paint.getStrokeWidth();
		float left = boundsF.left - paint.getStrokeWidth();
		float top = boundsF.top - paint.getStrokeWidth();
		float bottom = boundsF.bottom + paint.getStrokeWidth();
		
		dirtyRectTotal.set(Math.max((int) left, 0), Math.max((int)top, 0), (int) right, (int) bottom);
	}

	protected void updateBoundsWithWidth(Path path, float width) {
		path.computeBounds(boundsF, false);
		float right = boundsF.right + width;
		float left = boundsF.left - width;
		float top = boundsF.top - width;
		float bottom = boundsF.bottom + width;
		
		dirtyRectTotal.set(Math.max((int) left, 0), Math.max((int)top, 0), (int) right, (int) bottom);
	}

	/**
	 * Grows the existing dirtyRectTotal instead of replacing it, so several shapes drawn in one
	 * step report one combined area.
	 */
	protected void unionBounds(Path path) {
		path.computeBounds(unionF, false);
		float right = unionF.right + paint.getStrokeWidth();
		float left = unionF.left - paint.getStrokeWidth();
		float top = unionF.top - paint.getStrokeWidth();
		float bottom = unionF.bottom + paint.getStrokeWidth();
		
		dirtyRectTotal.union(Math.max((int) left, 0), Math.max((int)top, 0), (int) right, (int) bottom);
	
	}

	/**
	 * The casts truncate toward zero, so 3.9 becomes 3 and -2.7 becomes -2; right and bottom can
	 * lose part of a pixel.
	 */
	public void toRect(RectF rectSrc, Rect rectDst) {
		rectDst.left  = (int) rectSrc.left;
		rectDst.right   = (int) rectSrc.right;
		rectDst.bottom = (int) rectSrc.bottom;
		rectDst.top = (int) rectSrc.top;
	}

	public void setColorSource(RandomColorPicker rand) {
		colorSource = rand;
	}

	public void setTool(CurveFitter curve) {
		tool = curve;
	}

	public void setTarget(PatternManager target) {
		this.target = target;

	}

	protected float adjustSize(float size) {
		return size;
	}

	/**
	 * Ends the segment exactly at (x, y) rather than at a midpoint, and leaves startPoint and
	 * lastPoint2 unchanged.
	 */
	public Rect drawEmpty(Canvas canvas, float x, float y) {
		controlPoint.x = x;
		controlPoint.y = y;

		return drawStroke(canvas);

	}

	public void updatePaint() {
		
	}
	

	
	/**
	 * Both points start at (x, y), so the first drawPoint draws a straight piece from the touch
	 * point to the first midpoint.
	 */
	public void startStroke(float x, float y) {
		startPoint.set(x, y);
		lastPoint2.set(x, y);
		path.reset();
		path.moveTo(x, y);
	}

}
