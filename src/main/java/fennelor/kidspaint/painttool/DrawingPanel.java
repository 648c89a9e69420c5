/*
 * Paints finger strokes onto the view's own drawing-cache bitmap in one of several brush modes
 * chosen by the int mode field. onTouch wraps the drawing cache in a Canvas on the first touch. It
 * then sends ACTION_DOWN to beginStroke or stampAlong, ACTION_MOVE to continueStroke or
 * stampAlong, and ACTION_UP to endStroke. While a finger is down, the in-progress stroke lives in
 * currentPath and the per-mode lists, and onDraw draws it over the cache. endStroke commits it
 * into the cache through drawCurrentStroke. The blurred colored paint and the white line paint
 * built in initPaints are shared across modes, and modes 8 and 9 recolor the blurred one.
 */
package fennelor.kidspaint.painttool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DrawingPanel extends ImageView implements View.OnTouchListener{
	  private static final String TAG = DrawingPanel.class.getSimpleName();

	  

	/**
	 * Copied into paint only once, in initPaints, so a later assignment alone reaches only the tap
	 * gradient in endStroke. Mode 8 sets both this and paint on each ACTION_DOWN.
	 */
	public int color = Color.RED;
	/**
	 * Base size in pixels for blob width and blur, line width (half), stamp half-extent, tap
	 * radius and spray spread. initPaints reads it only once. Modes 7, 10 and 11 take random
	 * values modulo it, so it must be nonzero there.
	 */
	public int brushSize = 12;
	private Path currentPath;
	Paint paint;

	/**
	 * Set by the first touch, after which the drawing cache is never fetched again.
	 */
	boolean cacheReady = false;
	Bitmap drawingCache;
	private Canvas canvas;
	private float lastX;
	private float lastY;
	/**
	 * True once continueStroke has added a curve segment to the current stroke. endStroke treats
	 * false as a tap.
	 */
	boolean moved = false;

	/**
	 * Drawn by drawStamp for mode 6.
	 */
	ShapeDrawable stampDrawable;
	Bitmap stampBitmap;
	private Paint linePaint;
	int mode = 1;
	/*
	 * mode == 0, 5 - plain line
	 * mode == 1 - blob stroke
	 * mode == 2 - eraser
	 * mode == 3, 4 - bitmap stamp
	 * mode == 6 - shape stamps along the stroke
	 * mode == 7, 10 - jitter strokes
	 * mode == 8 - blob stroke with a random color
	 * mode == 9 - randomly colored segments
	 * mode == 11 - spray points
	 */

	Bitmap snapshot = null;
	
	/**
	 * Mode 9 colors, indexed by path: drawCurrentStroke paints strokePaths.get(i) in
	 * strokeColors.get(i).
	 */
	List<Integer> strokeColors = new ArrayList<Integer>();
	List<Path> strokePaths = new ArrayList<Path>();
  
	  
	// Random generator for randomly colored strokes
	Random random = new Random();


	/**
	 * Starts empty; only beginStroke replaces it, and only in mode 10. Modes 7 and 10 both iterate
	 * whatever list is here.
	 */
	List<JitterStroke> jitterStrokes = new ArrayList<JitterStroke>();
 
	

	public DrawingPanel(Context context) {
		super(context);
		initPaints();
	}

	public DrawingPanel(Context context, AttributeSet attrs) {
		super(context,attrs);
		initPaints();
	}

	public DrawingPanel(Context context,AttributeSet attrs,int defStyle){
		super(context,attrs,defStyle);
		initPaints();
	}

 
 
 
	/**
	 * Shared setup for the three constructors. It registers the view as its own touch listener so
	 * touches reach onTouch. With the default brushSize of 12, the line paint is 6 wide and the
	 * blob paint 12 wide with a 12 pixel solid blur.
	 */
	private void initPaints(){
		
		// allow the view to take focus and touches
		setFocusable(true);
		setFocusableInTouchMode(true);

		// The line paints are the "foreground"
		linePaint = new Paint();
		linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		linePaint.setDither(true);
		linePaint.setAntiAlias(true);
		linePaint.setColor(Color.WHITE);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		linePaint.setStrokeWidth(brushSize / 2);

		// The blob paint is the "background", a soft, blurry stroke
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(color);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(brushSize);
		paint.setMaskFilter(new BlurMaskFilter(brushSize,
				BlurMaskFilter.Blur.SOLID));

		currentPath = new Path();
		setOnTouchListener(this);
  }
  
 
	/**
	 * Bounds form a square of side 2 * brushSize centered on (x, y). With brushSize 12 at (100,
	 * 50), they run from 88,38 to 112,62.
	 */
	private void drawStamp(int x, int y) {
		stampDrawable.setBounds(x - brushSize, y - brushSize, x + (brushSize),
				y + brushSize);
		stampDrawable.draw(canvas);
	}	
	/**
	 * Starts a fresh mode 11 spray. It clears circlePoints, draws a small blob-paint circle at the
	 * origin (beginStroke has just set lastX/lastY to x, y), then adds random points around (x, y)
	 * and draws them as white dots.
	 */
	private void sprayDots(int x, int y){
		circlePoints = new ArrayList<Point>();
		canvas.drawCircle(lastX,lastY,brushSize / 5,paint);
		// Java's % keeps the sign of the random int, so abs gives a count from 0 to 19.
		int cnt = Math.abs(random.nextInt() % 20);
		for(int i = 0; i <cnt; i++){
			// Offsets fall between -(brushSize - 1) and brushSize - 1, for example -11 to 11 when
			// brushSize is 12.
			int dx = random.nextInt() % brushSize;
			int dy = random.nextInt() % brushSize;
			Point p = new Point(dx + x,dy + y);
			circlePoints.add(p);

			Paint dotPaint = new Paint();
			dotPaint.setStyle(Paint.Style.FILL);
			dotPaint.setColor(Color.WHITE);
			for(Point pt: circlePoints){
				canvas.drawCircle(pt.x,pt.y,brushSize / 10,dotPaint);				
			}
		}
	}
	
	/**
	 * Spray dot centers for the current mode 11 stroke, filled by sprayDots and continueStroke and
	 * redrawn by drawCurrentStroke.
	 */
	List<Point> circlePoints = new ArrayList<Point>();
	/**
	 * Draws the in-progress stroke for the current mode onto either the view canvas (the preview
	 * from onDraw) or the cache canvas (the commit from endStroke). Modes 3, 4 and 6 draw nothing
	 * here because they stamp straight into the cache.
	 */
	private void drawCurrentStroke(Canvas onCanvas){
		if ( mode == 1 || mode == 8) {
			onCanvas.drawPath(currentPath, paint);
			onCanvas.drawPath(currentPath, linePaint);
		} else if ( mode == 2 && onCanvas == canvas) {
			Paint ep = new Paint(linePaint);
			ep.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
			ep.setColor(0);
			onCanvas.drawPath(currentPath, ep);
		} else if ( mode == 2 ||  mode == 0 || mode == 5) {
			onCanvas.drawPath(currentPath, linePaint);
		} else if (mode == 7) {
			onCanvas.drawPath(currentPath, linePaint);
			Paint jp = new Paint();
			jp.setFlags(Paint.ANTI_ALIAS_FLAG);
			jp.setDither(true);
			jp.setColor(Color.WHITE);
			jp.setStyle(Paint.Style.STROKE);
			jp.setStrokeJoin(Paint.Join.ROUND);
			jp.setStrokeCap(Paint.Cap.ROUND);
			jp.setStrokeWidth(0);
			for (JitterStroke stroke : jitterStrokes) {
				Path p = stroke.getPath();
				onCanvas.drawPath(p, jp);
			}
		} else if ( mode == 9) {
			// Each segment keeps the color it got when it was created, so paint is left holding
			// the last segment's color.
			for (int i = 0; i < strokePaths.size(); i++) {
				paint.setColor(strokeColors.get(i));
				onCanvas.drawPath(strokePaths.get(i), paint);
			}
			onCanvas.drawPath(currentPath, linePaint);
		} else if ( mode == 10) {
			onCanvas.drawPath(currentPath, paint);
			// The jitter strokes use a hairline copy of linePaint.
			Paint hp = new Paint(linePaint);
			hp.setStrokeWidth(0);
			for (JitterStroke stroke : jitterStrokes) {
				Path p = stroke.getPath();
				onCanvas.drawPath(p, hp);
			}
		} else if ( mode == 11) {
			// The blob path goes under the dots, which are redrawn from circlePoints on every
			// call.
			onCanvas.drawPath(currentPath, paint);
			Paint dotPaint = new Paint();
			dotPaint.setStyle(Paint.Style.FILL);
			dotPaint.setColor(Color.WHITE);
			for(Point pt : circlePoints){
			     onCanvas.drawCircle(pt.x,pt.y, brushSize / 10 , dotPaint);
            }
		}
	}
 
	 /**
	  * Shows nothing until the first touch sets drawingCache. After that it blits the cache and
	  * overlays the live stroke, and it falls back to the ImageView's own drawing if the cache was
	  * recycled.
	  */
	 protected void onDraw(Canvas canvas) {
		if (drawingCache != null) {
			if (drawingCache.isRecycled()) {
				super.onDraw(canvas);
			} else {
				canvas.drawBitmap(drawingCache, 0, 0, null);
 
				drawCurrentStroke(canvas);
			}
		}
		
	}
	 
	 protected void onSizeChanged (int w, int h, int oldw, int oldh){
		super.onSizeChanged(w, h, oldw, oldh);
	}
  
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		float touchX = event.getX();
		float touchY = event.getY();

		// The canvas draws straight into the bitmap returned by getDrawingCache, so everything
		// committed through it is what onDraw blits back.
		if (!cacheReady) {
			drawingCache = view.getDrawingCache();
			canvas = new Canvas(drawingCache);
			cacheReady = true;
		}

		// check for action
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			// reset our path
			currentPath.reset();
			currentPath.moveTo(touchX, touchY);

			// keep a copy of the canvas
			snapshot = drawingCache.copy(Bitmap.Config.ARGB_8888, true);

			// replace strokes with new one if using color feature
			if (mode == 9) {
				// A mode 9 stroke starts with one random opaque color and one path at the touch
				// point. continueStroke appends further color and path pairs.
				strokeColors = new ArrayList<Integer>();
				int col = Color.argb(255, random.nextInt(256), random
						.nextInt(256), random.nextInt(256));
				strokeColors.add(col);
				paint.setColor(col);
				strokePaths = new ArrayList<Path>();
				Path p = new Path();
				p.moveTo(touchX, touchY);
				strokePaths.add(p);
			}else if(mode == 8){
				// One random opaque color for the whole stroke, also stored in color so the tap
				// gradient in endStroke matches it.
				int col = Color.argb(255,random.nextInt(256),random.nextInt(256),random.nextInt(256));
				paint.setColor(col);
				color = col;
			}

			beginStroke(touchX, touchY);

			// beginStroke has just set lastX/lastY to the touch point, so stampAlong sees zero
			// distance here: it draws no stamp and only resets the origin. Mode 3 also skips
			// invalidate by breaking early.
			if (mode == 3) {
				stampAlong(stampBitmap, touchX, touchY);
				break;
			} else if (mode == 4) {
				// custom brush
			} else {
				stampAlong(stampBitmap, touchX, touchY);
			}

			invalidate();

			break;
		case MotionEvent.ACTION_MOVE:

			// stampAlong moves lastX/lastY only when the distance is under one step. Otherwise
			// each move stamps from the unchanged origin toward the finger.
			if (mode == 3 || mode == 4) {
				// custom
				stampAlong(stampBitmap, touchX, touchY);
			} else {
				continueStroke(touchX, touchY);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:

			if ( mode == 3 || mode == 4) {
				// The final stamp lands with its top-left corner at lastX/lastY.
				canvas.drawBitmap(stampBitmap, lastX, lastY, null);
			}

			endStroke();
			break;
		}

		return true;
	}

	/**
	 * Resets the origin and moved, then prepares per-mode state. Mode 7 re-offsets the existing
	 * jitter strokes, mode 10 builds a new random set, and mode 11 sprays the first dots.
	 */
	private void beginStroke(float touchX, float touchY) {
		// remember our line origin
		lastX = touchX;
		lastY = touchY;

		moved = false;

		if (mode == 7) {
			for (int i = 0; i < jitterStrokes.size(); i++) {
				// Evaluated left to right as (nextInt % brushSize) / 2. With brushSize 12 that is
				// (-11..11) / 2, which truncates to -5..5.
				jitterStrokes.get(i).setOffsetX(random.nextInt() % brushSize / 2);
				jitterStrokes.get(i).setOffsetY(random.nextInt() % brushSize / 2);
				jitterStrokes.get(i).moveTo(touchX, touchY);
			}
		}
		if (mode == 10) {
			jitterStrokes = new ArrayList<JitterStroke>();
			// Gives 0 to brushSize - 1 jitter strokes. A count of 0 leaves the mode 10 stroke with
			// only its blob path.
			int cnt = Math.abs(random.nextInt() % brushSize);
			for (int i = 0; i < cnt; i++) {
				JitterStroke s = new JitterStroke();
				jitterStrokes.add(s);
			}
			for (JitterStroke s : jitterStrokes) {
				s.setOffsetX(random.nextInt() % brushSize / 2);
				s.setOffsetY(random.nextInt() % brushSize / 2);
				s.moveTo(touchX, touchY);
			}
		}

		if(mode == 11){
			sprayDots((int)touchX,(int) touchY);
		}
	}

	/**
	 * Finishes the stroke into the cache bitmap. A stroke that never set moved first gets a
	 * per-mode tap mark. Then drawCurrentStroke commits the path on the cache canvas.
	 */
	private void endStroke() {
		// set the path to end at the last touched point
		currentPath.lineTo(lastX, lastY);

		// Only a stroke that never passed the move threshold gets a tap mark in the cache bitmap
		// here.
		if (!moved) {

			// The color gradient runs from white at the tap to color at three brush sizes out. The
			// circle has radius brushSize, so only the inner third of that ramp shows.
			if (mode == 1 || mode == 8 ) {

				// circular gradients
				Shader shader = new RadialGradient(lastX, lastY, brushSize * 3,
						Color.WHITE, color, Shader.TileMode.CLAMP);
				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint.setShader(shader);
				canvas.drawCircle(lastX, lastY, brushSize, paint);

				// Overlays a white sheen that is fully transparent at the center and rises toward
				// alpha 0x88 at the gradient's edge.
				Shader shader2 = new RadialGradient(lastX, lastY, brushSize * 3,
						0x00FFFFFF, 0x88FFFFFF, Shader.TileMode.CLAMP);

				Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint2.setShader(shader2);
				canvas.drawCircle(lastX, lastY, brushSize, paint2);

			}

			if (mode == 2) {
				// in eraser mode, clear a circle
				Paint ep = new Paint(Paint.ANTI_ALIAS_FLAG);
				ep.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
				ep.setColor(0);
				canvas.drawCircle(lastX, lastY, brushSize, ep);
			}

			// Filled dot of radius brushSize in the line paint's color.
			if ( mode == 0) {
 
				Paint fillPaint = new Paint();
				fillPaint.set(linePaint);
				fillPaint.setStyle(Paint.Style.FILL);
				canvas.drawCircle(lastX, lastY, brushSize, fillPaint);
			}

			// The tap gets a full blob circle plus its dots. Emptying the list afterwards keeps
			// the commit below from drawing them again.
			if (mode == 11){
				canvas.drawCircle(lastX,lastY,brushSize,paint);
				Paint dotPaint = new Paint();
				dotPaint.setStyle(Paint.Style.FILL);
				dotPaint.setColor(Color.WHITE);
				for(Point pt : circlePoints){
				     canvas.drawCircle(pt.x,pt.y, brushSize / 10 , dotPaint);
                }
                circlePoints = new ArrayList<Point>();
			}

			if (mode == 6) {
				drawStamp((int) lastX, (int) lastY);
			}

			if (mode == 9) {
				// The segments are committed before they are dropped. strokeColors is left as it
				// is. The next ACTION_DOWN in mode 9 replaces both lists.
				drawCurrentStroke(canvas);
				currentPath = new Path();

				strokePaths = new ArrayList<Path>();
			}
		}

		// For moved strokes this is the only commit. For taps it adds the path, a single lineTo,
		// over the tap mark.
		drawCurrentStroke(canvas);
		if (mode == 2) {
			// The white preview of the path would otherwise hide the cleared pixels.
			currentPath.reset();
		}
	}

	/**
	 * Per-mode extras run first, using the old origin. Then currentPath gains a quadratic segment
	 * once the finger is more than 4 pixels away on either axis. That segment uses the old point
	 * as control and the midpoint as end, and it advances lastX/lastY and sets moved.
	 */
	private void continueStroke(float touchX, float touchY) {

		if (mode == 11){
			int dx = (int) touchX;
			int dy = (int) touchY;
			// Each move adds 0 to 19 dots within brushSize of the finger, and drawCurrentStroke
			// draws them on the next frame.
			int cnt = Math.abs(random.nextInt() % 20);

			for(int i= 0 ; i < cnt; i++){
				int tdx = random.nextInt() % brushSize;
				int tdy = random.nextInt() % brushSize;

				Point p = new Point (tdx + dx, tdy + dy);
				circlePoints.add(p);
			}

		}

		if (mode == 7 || mode == 10) {
			// calculate midpoint between lastX/Y and touchX/Y
			float midX = (lastX + touchX) / 2;
			// The jitter curves get the same smoothing as currentPath: the old point is the
			// control and the midpoint is the end.
			float midY = (lastY + touchY) / 2;

			for (int i = 0; i < jitterStrokes.size(); i++) {
				jitterStrokes.get(i).quadTo(lastX, lastY, midX, midY);
			}
		}

		if (mode == 6) {

			// calculate distance between point 1 and point 2
			float deltaX = (touchX - lastX);
			float deltaY = (touchY - lastY);

			// One stamp per max(brushSize / 10, 1) pixels of travel, with at least 2. With
			// brushSize 12 the integer divisor is 1, so a 30 pixel move gives 30 stamps.
			int stepCount = Math.round((float) Math.sqrt(deltaX * deltaX + deltaY * deltaY) / Math.max(brushSize/10, 1.0f));
			stepCount = Math.max(stepCount, 2);

			for (int i = 0; i < stepCount; i++) {
				float offsetX = deltaX * ((float) i) / stepCount;
				float offsetY = deltaY * ((float) i) / stepCount;

				drawStamp((int) (lastX + offsetX), (int) (lastY + offsetY));
			}

			// Moving the origin here means the 4 pixel check below always sees zero distance in
			// mode 6. So moved stays false, and endStroke adds a final stamp at the last point.
			lastX = touchX;
			lastY = touchY;
		}

		// About half the moves end the current segment with a curve to the midpoint and start a
		// new segment at the finger with a fresh random color.
		if (mode == 9 && random.nextBoolean()) {
			int col = Color.argb(255, random.nextInt(256), random
					.nextInt(256), random.nextInt(256));
			strokeColors.add(col);
			paint.setColor(col);
			strokePaths.get(strokePaths.size() - 1).quadTo(lastX, lastY,
					(lastX + touchX) / 2, (lastY + touchY) / 2);
			Path p = new Path();
			p.moveTo(touchX, touchY);
			strokePaths.add(p);
		}

		float dx = Math.abs(touchX - lastX);
		float dy = Math.abs(touchY - lastY);

		if (dx > 4 || dy > 4) {
			// if we have a significant move from our last, add a quad bezier
			currentPath.quadTo(lastX, lastY, (lastX + touchX) / 2,
					(lastY + touchY) / 2);

			// remember our stroke origin
			lastX = touchX;
			lastY = touchY;

			moved = true;
		}
	}
 
	/**
	 * Stamps top-left corners at i / stepCount of the way from lastX/lastY to the touch point,
	 * about 7 per brushSize along the larger axis. With brushSize 12, a 24 pixel move gives 14
	 * stamps. Under one step, it only moves the origin to the touch point.
	 */
	private void stampAlong(Bitmap stamp, float touchX, float touchY) {

		float deltaX = Math.abs(touchX - lastX);
		float deltaY = Math.abs(touchY - lastY);

		float stepsX = deltaX * 7 / brushSize;
		float stepsY = deltaY * 7 / brushSize;

		float stepCount = stepsX < stepsY ? stepsY : stepsX;
		// move the origin so it doesn't color in the very first
		// stop under you
		if (stepCount < 1) {
			lastX = touchX;
			lastY = touchY;
		}

		for (int i = 0; i < stepCount; i++) {
			float deltaStepX = (touchX - lastX) * i / stepCount;
			float deltaStepY = (touchY - lastY) * i / stepCount;

			float x = lastX + deltaStepX;
			float y = lastY + deltaStepY;
			canvas.drawBitmap(stamp, x, y, null);
			// Logs once per stamp, so long moves can produce many lines.
			Log.i(TAG, "median touch coordonate x = " + x + ", y = " + y);
		}
	}
  
	
}
