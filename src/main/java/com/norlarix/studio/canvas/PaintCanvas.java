/*
 * Keeps a painting as a list of recorded strokes plus five same-size ARGB bitmaps: a base bitmap
 * of committed pixels, a stroke layer for the stroke in progress, a preview scratch bitmap, a
 * frame bitmap for composed output, and an undo bitmap holding the state before the oldest
 * undoable stroke. Touch input goes beginStroke, moveStroke, endStroke; each stroke draws into the
 * layer and is merged into the base at the end, then recorded as an undo tile. Undo and redo
 * restore a tile's area from the undo bitmap and replay the strokes the tile lists. exportVideo
 * replays every stroke point by point into the frame bitmap and submits frames to a FrameSink,
 * ending on a fading card. resize must run before any drawing, since it creates the bitmaps, their
 * canvases and canvasBounds.
 */
package com.norlarix.studio.canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.norlarix.color.PaletteStyle;
import com.norlarix.color.RandomColorPicker;
import com.norlarix.studio.brush.Brush;
import com.norlarix.studio.canvas.remover.WorkRemover;
import com.norlarix.studio.curve.CurveFitter;
import com.norlarix.studio.pattern.PatternManager;
import com.norlarix.studio.style.RenderStyle;
import com.galnovex.video.FrameSink;

import path.PathPoint;
import path.PathStroker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;
import java.util.Stack;

import fennelor.kidspaint.R;

public class PaintCanvas implements Serializable {
	
	/**
	 * The stroke between beginStroke and endStroke; while a stroke is active it is also the last
	 * element of strokes.
	 */
	protected PathStroker currentStroke;
	protected float screenXdpi;
	protected float screenYdpi;
	/**
	 * Recorded strokes in drawing order; createBrush hands this same list to each new brush, and
	 * release sets it to null.
	 */
	protected ArrayList strokes = new ArrayList();
	/**
	 * Index of the newest stroke, -1 when there is none; beginStroke does not move it, so it
	 * reaches strokes.size() - 1 only once endStroke, redo or addStroke increments it.
	 */
	protected int strokeIndex = -1;
	protected String title = "Painting";
	public Brush brush;
	public WorkRemover listener;
	public int width,height;
	protected Context context;
	public PatternManager strokeRenderer;
	public Rect canvasBounds;
	/**
	 * Committed strokes; drawToCanvas and getCompositedFrame draw the background first and this
	 * bitmap over it.
	 */
	protected Bitmap baseBitmap = null;
	protected Canvas baseCanvas = null;
	protected Bitmap backgroundImage = null;
	protected boolean hasBackgroundImage = false;
	/**
	 * Every brush type except 112 draws the active stroke here (see drawSegment); applyStrokeLayer
	 * later merges it into a target canvas.
	 */
	protected Bitmap strokeLayerBitmap = null;
	protected Canvas strokeLayerCanvas = null;
	/**
	 * Set by applyBrushState; while useLayer is true, drawToCanvas shows base plus layer through
	 * the preview bitmap.
	 */
	protected int layerAlpha = 0xFF;
	protected boolean useLayer = false;
	protected PorterDuffXfermode srcOverMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
	protected PorterDuffXfermode srcMode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
	protected PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
	protected Paint layerPaint = new Paint();
	/**
	 * Scratch target of compositeLayer; drawToCanvas clears the drawn area again after each use.
	 */
	protected Bitmap previewBitmap = null;
	protected Canvas previewCanvas = null;
	/**
	 * Target of getCompositedFrame and of exportVideo; getPixel samples this bitmap, not the base.
	 */
	protected Bitmap frameBitmap = null;
	protected Canvas frameCanvas = null;
	/**
	 * One bitmap shared by every undo tile as its previewBitmap; commitOldestUndo bakes strokes
	 * into it.
	 */
	protected Bitmap undoBitmap = null;
	protected Canvas undoCanvas = null;
	protected Handler handler;
	protected Thread thread;
	protected boolean stopRequested;
	
	/**
	 * One reused Rect; beginStroke and the error paths return this instance, so a caller that
	 * keeps it sees its contents change on a later call.
	 */
	protected Rect dirtyRect = new Rect();
	public boolean unchanged = true;
	
	/**
	 * Current tool settings; createBrush copies them into each new brush, so a change takes effect
	 * at the next beginStroke.
	 */
	public int brushType = 129;
	public int brushMode = 6;
	public int brushColor = Color.WHITE;
	public float brushWidth = 5.0f;
	public int opacity = 255;
	public int alpha = 255;
	public int mirrorMode = 37;
	protected RenderStyle strokeListener = null;
	public boolean dabOnly = false;
	/**
	 * startPoint and lastPoint let endStroke recognise a tap whose end equals its start.
	 */
	protected PathPoint startPoint = new PathPoint();
	protected PathPoint lastPoint = new PathPoint();
	/**
	 * Field initialisers run before this body, so density is already 1.0 and stays so when ctx is
	 * null.
	 */
	public PaintCanvas(Context ctx) {
		
		brightTexture = new RandomColorPicker(32,PaletteStyle.BRIGHT_COLOR);
		darkTexture = new RandomColorPicker(32,PaletteStyle.DARK_COLOR);
		stampCache = new CurveFitter();
		context = ctx;
		strokeRenderer = new PatternManager(context);
		if (context != null) {
			density = context.getResources().getDisplayMetrics().density;
		}
	}

	/**
	 * Clamps into the bitmap, e.g. width 800: x = -5 reads column 0 and x = 900 reads column 799.
	 */
	public int getPixel(int x,int y) {
		
		x = Math.min(Math.max(0,x),width-1);
		y = Math.min(Math.max(0,y),height-1);
		return frameBitmap.getPixel(x, y);
	}

	/**
	 * Brush type 16 logs and returns an empty rect without starting a stroke. Otherwise the redo
	 * stack is dropped, a brush is built from the current settings, and the new stroker is
	 * appended to strokes before its first point is added.
	 */
	public Rect beginStroke(float x,float y) {
		
		if (brushType == 16) {
			Log.e(title,"null brush");
			dirtyRect.setEmpty();
			return dirtyRect;
		}
		strokeActive = true;
		clearRedo();
		startPoint.x = x;
		startPoint.y = y;
		brush = createBrush();
		currentStroke = new PathStroker();
		
		strokes.add(currentStroke);
		currentStroke.setEngine(brush);
		currentStroke.startStroke(new PathPoint(x,y),false);
		dirtyRect.setEmpty();
		applyBrushState(brush);
		return dirtyRect;
	}

	public void setBrushColor(int v) {
		
		brushColor = v;
	}
	
	/**
	 * Draws at the origin into the committed bitmap; a null image is ignored, but baseCanvas
	 * exists only after resize.
	 */
	public void drawImage(Bitmap image) {
		
		if (image != null)
			baseCanvas.drawBitmap(image, 0,0, null);
	}

	/**
	 * Returns null for brush type 16 or when the stroker reports nothing drawn. Except for type
	 * 112, the given canvas is replaced by the stroke layer. The stroker's own bounds are clipped
	 * to the canvas first. Dab brushes clear that area of the layer before each draw, so the layer
	 * is repainted rather than accumulated. trim true adds a point with addPoint, false with
	 * extendStroke. A NullPointerException, such as before resize, is printed and gives the empty
	 * shared rect.
	 */
	public Rect drawSegment(Canvas canvas,PathStroker stroker,Brush brush,PathPoint pt,boolean incremental,boolean trim) {
		
		if (brush.type == 16)
			return null;
		if (brush.type != 112)
			canvas = strokeLayerCanvas;
		try {
			stroker.bounds.intersect(canvasBounds);
			if (brush.dabEnabled && !stroker.bounds.isEmpty())
				clearRegion(strokeLayerCanvas, stroker.bounds);
			Rect rect = null;
			if (trim)
				rect = stroker.addPoint(canvas,pt,incremental);
			else
				rect = stroker.extendStroke(canvas, pt, incremental);
			if (rect == null)
				return null;
			rect.intersect(canvasBounds);
			return rect;
		}
		catch (NullPointerException e) {e.printStackTrace();}
		dirtyRect.setEmpty();
		return dirtyRect;
	}

	protected boolean strokeActive = false;

	/**
	 * Same brush-type routing, clipping and dab clearing as drawSegment, but draws the single
	 * point with drawPoint.
	 */
	public Rect drawDab(Canvas canvas,PathStroker stroker,Brush brush,PathPoint pt,boolean incremental,boolean trim) {
		
		if (brush.type == 16)
			return null;
		if (brush.type != 112)
			canvas = strokeLayerCanvas;
		try {
			stroker.bounds.intersect(canvasBounds);
			if (brush.dabEnabled && !stroker.bounds.isEmpty())
				clearRegion(strokeLayerCanvas, stroker.bounds);
			Rect rect = null;
			rect = stroker.drawPoint(canvas,pt);
			if (rect == null)
				return null;
			rect.intersect(canvasBounds);
			return rect;
		}
		catch (NullPointerException e) {e.printStackTrace();}
		dirtyRect.setEmpty();
		return dirtyRect;
	}

	/**
	 * Maps src through transform and rounds the float result into dst.
	 */
	protected void mapRect(Rect src,Rect dst) {
		
		RectF rect = new RectF(src);
		transform.mapRect(rect);
		rect.round(dst);
	}

	/**
	 * Returns null when no stroke is active; baseCanvas is the real target only for type 112
	 * brushes.
	 */
	public Rect moveStroke(float x,float y) {
		
		if (strokeActive == false)
			return null;
		return drawSegment(baseCanvas,currentStroke,brush,new PathPoint(x,y),false,true);
	}

	public void setBrushType(int v) {
		
		brushType = v;
	}

	/**
	 * Redraws background and base onto the given canvas, wipes the stroke's area of the layer and
	 * removes the last recorded stroke; it relies on currentStroke being that last element. No
	 * undo tile or stroke index change is made, as none was made for it yet.
	 */
	public void discardCurrentStroke(Canvas canvas) {
		
		drawBackground(canvas);
		Paint paint = new Paint();
		paint.setFilterBitmap(true);
		canvas.drawBitmap(baseBitmap,0,0, paint);
		clearRegion(strokeLayerCanvas, currentStroke.bounds);
		resetDrawState();
		currentStroke.endStroke();
		strokes.remove(strokes.size() - 1);
	}
	 
	public boolean isUnchanged() {
		return unchanged;
	}

	public boolean isEmpty() {
		ArrayList list = strokes;
		return list == null || list.size() == 0;
	}

	/**
	 * Returns null for type 16 or when no stroke is active.
	 */
	public Rect endStroke(float x,float y) {
		
		Rect rect = null;
		if (brushType == 16 || strokeActive == false)
			return null;
		lastPoint.x = x;
		lastPoint.y = y;
		// A tap would give a zero-length final segment, so the end is nudged half a pixel: a tap
		// at (100, 200) finishes at (100.5, 200.5); lastPoint keeps the raw point.
		if (lastPoint.equals(startPoint)) {
			x += 0.5f;
			y += 0.5f;
		}
		rect = drawSegment(baseCanvas,currentStroke,brush,new PathPoint(x,y),false,false);
		// The layer must be merged into the base before its area is cleared, or the finished
		// stroke would be lost.
		applyStrokeLayer(baseCanvas, currentStroke);
		clearRegion(strokeLayerCanvas, currentStroke.bounds);
		resetDrawState();
		// The index is incremented before the tile is pushed, so the tile stores the new stroke's
		// position.
		strokeIndex++;
		unchanged = false;
		pushUndoState(currentStroke,strokeIndex);
		currentStroke.endStroke();
		if (rect != null)
			dirtyRect.set(rect);
		strokeActive = false;
		return rect;
	}

	/**
	 * Recycles the bitmaps and drops references, leaving the object unusable. All steps share one
	 * try block, so an exception at any step skips the rest and is only printed.
	 */
	public void release() {
		
		try {
			strokes.clear();
			strokes = null;
			currentStroke = null;
			history.clear();
			history = null;
			clearUndo();
			clearRedo();
			strokeRenderer.release();
			strokeRenderer = null;
			if (backgroundImage != null && backgroundImage.isRecycled() == false) {
				backgroundImage.recycle();
				backgroundImage = null;
			}
			context = null;
			baseCanvas = null;
			if (baseBitmap != null && baseBitmap.isRecycled() == false) {
				baseBitmap.recycle();
				baseBitmap = null;
			}
			frameCanvas = null;
			if (frameBitmap != null && frameBitmap.isRecycled() == false) {
				frameBitmap.recycle();
				frameBitmap = null;
			}
			if (undoBitmap != null && undoBitmap.isRecycled() == false) {
				undoBitmap.recycle();
				undoBitmap = null;
			}
			undoCanvas = null;
			if (previewBitmap != null && previewBitmap.isRecycled() == false) {
				previewBitmap.recycle();
				previewBitmap = null;
			}
			previewCanvas = null;
			if (strokeLayerBitmap != null && strokeLayerBitmap.isRecycled() == false) {
				strokeLayerBitmap.recycle();
				strokeLayerBitmap = null;
			}
			strokeLayerCanvas = null;
			layerPaint = null;
			brush = null;
			thread = null;
			brightTexture = null;
			darkTexture = null;
			stampCache.clear();
			stampCache = null;
			listener = null;
		}
		catch (Exception e) {e.printStackTrace();}
	}

	public void setBrushMode(int v) {
		
		brushMode = v;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}
 
	public void setOpacity(int v) {
		
		opacity = v;
	}
	public boolean hasBackgroundImage() {
		
		return hasBackgroundImage;
	}

	public Bitmap getBackgroundImage() {
		
		return backgroundImage;
	}

	/**
	 * The brush gets the dark random palette when the background is white and the bright one
	 * otherwise. The style listener runs after the settings so it can override them; dabOnly
	 * forces one sample, and type 112 over a background image gets a transparent colour.
	 */
	public Brush createBrush() {
		Brush brush = Brush.create(brushType,strokeListener);
		brush.setTool(stampCache);
		brush.setTarget(strokeRenderer);
		brush.strokes = strokes;
		brush.setScale(density);
		if (backgroundColor == Color.WHITE) {
			brush.setColorSource(darkTexture);
		}
		else {
			brush.setColorSource(brightTexture);
		}
		brush.setColor(brushColor);
		brush.setAlpha(opacity);
		brush.setSizeValue(brushWidth);
		brush.setFlags(brushMode);
		brush.strokeAlpha = alpha;
		brush.setSymmetry(mirrorMode,width,height);
		if (strokeListener != null) {
			strokeListener.applyTo(brush);
		}
		if (dabOnly) {
			brush.sampleCount = 1;
		}
		if (brushType == 112 && backgroundImage != null)
			brush.setColor(Color.TRANSPARENT);
		return brush;
	}

	protected ArrayList pendingStrokes = new ArrayList();
	/**
	 * Strokes already baked into the undo bitmap, capped at 25 by commitOldestUndo; replays use
	 * copies of it as the brush's stroke list.
	 */
	protected ArrayList history = new ArrayList();
	protected final int maxHistory = 5;
	/**
	 * At most maxUndo tiles; pushing one more commits the oldest.
	 */
	protected ArrayList undoStack = new ArrayList();
	protected Stack redoStack = new Stack();
	protected int maxUndo = 10;
	/**
	 * Counters drop below zero on repeated undo or redo with nothing left; the toast shows only
	 * when one first reaches -1, and a successful call resets it to 0.
	 */
	protected int undoCount = 0;
	protected int redoCount = 0;
	/**
	 * 4 initially; startRendering sets 1, requestPause moves 1 to 2, and stopRendering and the end
	 * of exportVideo set 4.
	 */
	public int state = 4;
	public boolean suspended = false;
	protected float density = 1.0f;

	/**
	 * SRC mode replaces preview pixels, alpha included, rather than blending over them; failures
	 * are swallowed.
	 */
	public void copyBaseToPreview() {
		
		try {
			Paint paint = new Paint();
			paint.setXfermode(srcMode);
			if (previewCanvas != null)
				previewCanvas.drawBitmap(baseBitmap,0,0, paint);
		}
		catch (Exception e) {}
	}

	/**
	 * Each tile is reset before the list is emptied.
	 */
	protected void clearRedo() {
		
		for (int i=0;i<redoStack.size();i++) {
			Tile tile = (Tile)redoStack.get(i);
			tile.reset();
		}
		redoStack.clear();
	}

	/**
	 * Same SRC copy as copyBaseToPreview, into the undo bitmap.
	 */
	public void copyBaseToUndo() {
		
		try {
			Paint paint = new Paint();
			paint.setXfermode(srcMode);
			if (undoCanvas != null)
				undoCanvas.drawBitmap(baseBitmap,0,0, paint);
		}
		catch (Exception e) {}
	}

	/**
	 * The brush comes from the stroke's saved state, not the current settings. Types 53, 96 and 51
	 * render in one call through strokeToPath. Other strokes are redrawn point by point on a fresh
	 * stroker appended to the given list, which is why callers pass copyHistory() rather than
	 * history. All points but the last use addPoint; the last uses extendStroke and then merges
	 * the layer into the canvas. The result is the union of the clipped rects drawn.
	 */
	protected Rect replayStroke(Canvas canvas,PathStroker src,ArrayList history) {
		
		Rect result = new Rect();
		Brush tempBrush = Brush.create(src.getBrushType(),strokeListener);
		tempBrush.setTarget(strokeRenderer);
		tempBrush.setTool(stampCache);
		tempBrush.setScale(density);
		if (strokeListener != null)
			strokeListener.applyTo(tempBrush);
		src.state.apply(tempBrush);
		tempBrush.strokes = history;
		tempBrush.setSymmetry(src.state.symmetryMode,width,height);
		if (src.getBrushType() == 53 || src.getBrushType() == 96 || src.getBrushType() == 51)
			return src.strokeToPath(canvas,tempBrush);
		PathStroker stroker = new PathStroker();
		stroker.setEngine(tempBrush);
		tempBrush.strokes.add(stroker);
		stroker.startStroke(src.points.get(0),true);
		tempBrush.onEnd();
		applyBrushState(tempBrush);
		for (int i=1;i<src.points.size();i++) {
			PathPoint pt = src.points.get(i);
			tempBrush.setParams(pt.values);
			tempRect.set(drawSegment(canvas,stroker,tempBrush,pt,true,i < src.points.size() - 1));
			tempRect.intersect(canvasBounds);
			result.union(tempRect);
			if (i == src.points.size() - 1) {
				applyStrokeLayer(canvas, stroker);
				clearRegion(strokeLayerCanvas, stroker.bounds);
			}
		}
		resetDrawState();
		return result;
	}

	protected void resetDrawState() {
		
		useLayer = false;
		layerAlpha = 255;
	}

	public ArrayList getStrokes() {
		
		return strokes;
	}

	/**
	 * Background and base only, clipped to the canvas; the stroke layer is not included. Returns
	 * null if drawing throws.
	 */
	public Bitmap getCompositedFrame() {
		
		try {
			frameCanvas.save();
			frameCanvas.clipRect(canvasBounds);
			drawBackground(frameCanvas);
			frameCanvas.drawBitmap(baseBitmap,0,0, null);
			frameCanvas.restore();
			return frameBitmap;
		}
		catch (Exception e) {e.printStackTrace();}
		return null;
	}

	public void setBrushWidth(float v) {
		
		brushWidth = v;
	}

	public Bitmap getBaseBitmap() {
		return baseBitmap;
	}
	
	/**
	 * Overwrites brushWidth with 5 per 240 dpi horizontally: 480 dpi gives 10.0, 160 dpi gives
	 * about 3.33.
	 */
	public void setScreenDpi(float x,float y) {
		screenXdpi = x;
		screenYdpi = y;
		float scale = 5.0f;
		brushWidth = scale * x / 240.0f;
	}
	
	public void setBackgroundColor(int color) {
		
		backgroundColor = color;
	}
 
	protected void clearUndo() {
		for (int i=0;i<undoStack.size();i++) {
			Tile tile = (Tile)undoStack.get(i);
			tile.reset();
		}
		undoStack.clear();
	}
	
	/**
	 * With no background image the base and undo bitmaps are filled with the background colour, so
	 * later undo restores copy matching pixels.
	 */
	public void reset() {
		try {
			clearRegion(strokeLayerCanvas,canvasBounds);
			clearRegion(baseCanvas,canvasBounds);
			clearRegion(undoCanvas,canvasBounds);
			clearRegion(previewCanvas,canvasBounds);
			strokes.clear();
			history.clear();
			clearUndo();
			clearRedo();
			strokeIndex = -1;
			if (backgroundImage == null){
				backgroundPaint.setColor(backgroundColor);
				baseCanvas.drawRect(canvasBounds, backgroundPaint);
				undoCanvas.drawRect(canvasBounds, backgroundPaint);
			}
		}
		catch (Exception e) {e.printStackTrace();}
	}
	/**
	 * Shared by reset and drawBackground, which set its colour each time before use.
	 */
	Paint backgroundPaint = new Paint();

	/**
	 * The previous image is recycled before the new one is stored; the flag follows whether the
	 * new bitmap is null.
	 */
	public void setBackgroundImage(Bitmap bitmap) {
		
		if (backgroundImage != null && backgroundImage.isRecycled() == false) {
			backgroundImage.recycle();
			backgroundImage = null;
		}
		backgroundImage = bitmap;
		hasBackgroundImage = bitmap != null;
	}

	/**
	 * Changes only the flag; drawBackground checks the flag, not the image.
	 */
	public void setHasBackgroundImage(boolean v) {
		
		hasBackgroundImage = v;
	}
	
	/**
	 * Black by default; createBrush picks the dark palette only when this is exactly white.
	 */
	protected int backgroundColor = Color.BLACK;

	/**
	 * Marks the whole painting for redraw, so a new background colour or image shows on the next
	 * frame; the background is drawn under the stroke layer, not into it.
	 */
	public void refreshBackground() {
		if (canvasBounds != null)
			dirtyRect.set(canvasBounds);
	}

	/**
	 * Brings the stroke counter in line with the strokes held, as after loading a work.
	 */
	public void refreshState() {
		if (strokes == null)
			return;
		// Three loaded strokes give index 2; an empty list gives -1 and leaves unchanged as it
		// was.
		strokeIndex = strokes.size() - 1;
		if (strokes.size() > 0)
			unchanged = false;
	}

	public int getStrokeCount() {
		
		return strokes.size();
	}

	/**
	 * Types other than 112 and 144 are shown through the layer; layer alpha is the brush alpha
	 * only when alphaEnabled is set, otherwise opaque.
	 */
	protected void applyBrushState(Brush brush) {
		
		if (brush.type != 112 && brush.type != 144)
			useLayer = true;
		else
			useLayer = false;
		if (brush.alphaEnabled == false)
			layerAlpha = 255;
		else
			layerAlpha = brush.alpha;
	}

	/**
	 * Draws the layer over the canvas clipped to the stroke's bounds with SRC_OVER, using the
	 * brush alpha when alphaEnabled; empty bounds draw nothing.
	 */
	protected void applyStrokeLayer(Canvas canvas,PathStroker stroker) {
		
		if (stroker.bounds.isEmpty())
			return;
		Brush strokeBrush = stroker.getEngine();
		if (strokeBrush != null && strokeBrush.alphaEnabled)
			layerPaint.setAlpha(strokeBrush.alpha);
		else
			layerPaint.setAlpha(255);
		layerPaint.setXfermode(srcOverMode);
		canvas.save();
		canvas.clipRect(stroker.bounds);
		canvas.drawBitmap(strokeLayerBitmap,0,0, layerPaint);
		canvas.restore();
	}

	/**
	 * Clears the area of the preview, then draws the base and the layer over it at layerAlpha
	 * inside bounds; drawToCanvas shows the result.
	 */
	protected void compositeLayer(Bitmap base,Rect bounds) {
		
		if (bounds.isEmpty())
			return;
		layerPaint.setAlpha(layerAlpha);
		layerPaint.setXfermode(srcOverMode);
		clearRegion(previewCanvas,bounds);
		previewCanvas.save();
		previewCanvas.clipRect(bounds);
		previewCanvas.drawBitmap(base,0,0, null);
		previewCanvas.drawBitmap(strokeLayerBitmap,0,0, layerPaint);
		previewCanvas.restore();
	}

	/**
	 * Empty here; the frame-step setters call it after each change.
	 */
	protected void onStateChanged() {
		
	}

	/**
	 * Within exportVideo, dab brushes use drawDab for this many points after each submitted frame;
	 * the value stays in 1 to maxFrameStep (12).
	 */
	public int getFrameStep() {
		
		return frameStep;
	}

	protected int frameStep = 2;
	protected int maxFrameStep = 12;

	/**
	 * Grows the rect by amount on every side, e.g. (10, 10, 20, 20) by 3 becomes (7, 7, 23, 23); a
	 * negative amount shrinks it, and nothing clips the result.
	 */
	public void inflateRect(Rect rect,int amount) {
		
		rect.left -= amount;
		rect.right += amount;
		rect.top -= amount;
		rect.bottom += amount;
	}

	public void increaseFrameStep() {
		
		frameStep++;
		if (frameStep > maxFrameStep)
			frameStep = maxFrameStep;
		onStateChanged();
	}

	/**
	 * A set flag draws the image unscaled at the origin; otherwise canvasBounds is filled with the
	 * background colour. Exceptions are printed.
	 */
	protected void drawBackground(Canvas canvas) {
		
		try {
			Paint paint = new Paint();
			paint.setFilterBitmap(true);
			if (hasBackgroundImage) {
				canvas.drawBitmap(backgroundImage, 0,0, paint);
				return;
			}
			backgroundPaint.setColor(backgroundColor);
			canvas.drawRect(canvasBounds, backgroundPaint);
		}
		catch (Exception e) {e.printStackTrace();}
	}

	// Clears the given area of the canvas to transparent.
	protected void clearRegion(Canvas canvas,Rect rect) {
		
		try {
			// The CLEAR transfer mode zeroes every covered pixel whatever the paint colour, so the
			// rectangle becomes fully transparent.
			clearPaint.setColor(0xFFFFFF);
			clearPaint.setStyle(Paint.Style.FILL);
			clearPaint.setXfermode(clearMode);
			tempRectF.set(rect);
			clipPath.reset();
			clipPath.addRect(tempRectF, Path.Direction.CW);
			canvas.drawPath(clipPath, clearPaint);
		}
		catch (NullPointerException e) {}
	}

	public void decreaseFrameStep() {
		
		if (frameStep > 1)
			frameStep--;
		onStateChanged();
	}

	Random random = new Random();

	/**
	 * A null clip means the whole canvas. drawFrame picks frameBitmap over baseBitmap. In layer
	 * mode the result goes through the preview bitmap, which is cleared again so the next call
	 * starts empty. A filtering paint is used whenever transform is not identity.
	 */
	public void drawToCanvas(Canvas canvas, Rect clipRect,boolean drawFrame) {
		if (canvas == null)
			return;
		if (clipRect == null) {
			clipRect = canvasBounds;
		}
		drawBackground(canvas);
		Bitmap src = null;
		if (drawFrame == false) {
			src = baseBitmap;
		} else {
			src = frameBitmap;
		}
		Paint paint = new Paint();
		paint.setFilterBitmap(true);
		if (useLayer) {
			compositeLayer(src, clipRect);
			canvas.save();
			if (transform.isIdentity()) {
				canvas.drawBitmap(previewBitmap, 0,0, null);
			} else {
				canvas.drawBitmap(previewBitmap, 0, 0, paint);
			}
			canvas.restore();
			clearRegion(previewCanvas, clipRect);
			return;
		} else {
			if (transform.isIdentity())
				canvas.drawBitmap(src, 0, 0, null);
			else
				canvas.drawBitmap(src, 0, 0, paint);
		}
	}
	
	/**
	 * setTransform copies values into this matrix, so later changes to the caller's matrix do not
	 * reach it.
	 */
	public Matrix transform = new Matrix();

	/**
	 * Reused by every clearRegion call.
	 */
	Path clipPath = new Path();
	Paint clearPaint = new Paint();

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setTransform(Matrix v) {
		transform.set(v);
	}

	/**
	 * Each tile lists the previous tile's strokes plus its own, so it names every stroke since the
	 * undo bitmap snapshot: strokes A, B, C give tiles [A], [A, B], [A, B, C]. The tile area is
	 * the stroke's bounds clipped to the canvas. When an eleventh tile pushes past maxUndo, the
	 * oldest is committed. Argument, null and out-of-memory errors are ignored, and the tile may
	 * then be missing.
	 */
	protected void pushUndoState(PathStroker stroke,int index) {
		
		try {
			Tile tile = new Tile(this);
			tile.index = index;
			tile.slide = stroke;
			tile.bounds = new Rect(stroke.bounds);
			tile.bounds.intersect(canvasBounds);
			tile.previewBitmap = undoBitmap;
			if (undoStack.size() == 0) {
				tile.brushPoints = new ArrayList();
				tile.brushPoints.add(stroke);
			}
			else {
				Tile seed = (Tile)undoStack.get(undoStack.size() - 1);
				ArrayList recorded = new ArrayList();
				for (int i=0;i<seed.brushPoints.size();i++) {
					recorded.add(seed.brushPoints.get(i));
				}
				recorded.add(stroke);
				tile.brushPoints = recorded;
			}
			undoStack.add(tile);
			undoCount = 0;
			if (undoStack.size() > maxUndo) {
				commitOldestUndo();
			}
		}
		catch (IllegalArgumentException e) {
		}
		catch (NullPointerException e) {
		}
		catch (OutOfMemoryError e) {
		}
	}

	/**
	 * The oldest stroke is replayed into the undo bitmap and moved to history, and is dropped from
	 * the front of every later tile's list: [A, B] and [A, B, C] become [B] and [B, C].
	 */
	protected void commitOldestUndo() {
		
		Tile tile = (Tile)undoStack.get(0);
		ArrayList recorded = copyHistory();
		replayStroke(undoCanvas,tile.slide,recorded);
		history.add(tile.slide);
		if (history.size() > 25)
			history.remove(0);
		for (int i=1;i<undoStack.size();i++) {
			Tile item = (Tile)undoStack.get(i);
			item.brushPoints.remove(0);
		}
		Tile tile1 = (Tile)undoStack.get(0);
		tile1.reset();
		undoStack.remove(0);
	}

	/**
	 * A shallow copy, so replayStroke can append its stroker without changing history.
	 */
	protected ArrayList copyHistory() {
		
		ArrayList history = new ArrayList();
		for (int i=0;i<this.history.size();i++) {
			history.add((PathStroker)this.history.get(i));
		}
		return history;
	}

	/**
	 * An empty stroke list with leftover tiles drops them first. The newest tile's area is
	 * restored from the undo bitmap with SRC, then every stroke in its list but the last is
	 * replayed inside that clip: tile [A, B, C] redraws A and B. The tile moves to the redo stack,
	 * and its bounds are returned for redrawing.
	 */
	public Rect undo() {
	
		if (strokes.size() == 0) {
			if (undoStack.size() > 0) {
				undoStack.clear();
				undoCount = 0;
			}
		}
		if (undoStack.size() == 0) {
			undoCount--;
			if (undoCount == -1)
					Toast.makeText(context, "没更多撤销了", Toast.LENGTH_SHORT).show();
			return null;
		}
		Tile tile = (Tile)undoStack.get(undoStack.size() - 1);
		undoStack.remove(undoStack.size() - 1);
		baseCanvas.save();
		baseCanvas.clipRect(tile.bounds);
		Paint paint = new Paint();
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
		baseCanvas.drawBitmap(tile.previewBitmap,0,0, paint);
		ArrayList recorded = copyHistory();
		for (int i=0;i<tile.brushPoints.size()-1;i++) {
			replayStroke(baseCanvas, (PathStroker)tile.brushPoints.get(i), recorded);
		}
		baseCanvas.restore();
		strokes.remove(strokes.size() - 1);
		strokeIndex--;
		redoStack.push(tile);
		redoCount = 0;
		unchanged = false;
		return tile.bounds;
	}

	/**
	 * Restores the tile's area from the undo bitmap and replays every stroke it lists, its own
	 * included, then returns the tile to the undo stack. The redo stack is not cleared here;
	 * beginStroke does that.
	 */
	public Rect redo() {
		
		if (redoStack.isEmpty()) {
			redoCount--;
			if (redoCount == -1)
					Toast.makeText(context, "没更多恢复了", Toast.LENGTH_SHORT).show();
			return null;
		}
		Tile tile = (Tile)redoStack.pop();
		strokes.add(tile.slide);
		strokeIndex++;
		baseCanvas.save();
		baseCanvas.clipRect(tile.bounds);
		Paint paint = new Paint();
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
		baseCanvas.drawBitmap(tile.previewBitmap,0,0, paint);
		ArrayList recorded = copyHistory();
		for (int i=0;i<tile.brushPoints.size();i++) {
			replayStroke(baseCanvas, (PathStroker)tile.brushPoints.get(i), recorded);
		}
		baseCanvas.restore();
		undoStack.add(tile);
		undoCount = 0;
		return tile.bounds;
	}

	public void setStrokeListener(RenderStyle listener) {
		
		strokeListener = listener;
	}

	protected CurveFitter stampCache;

	protected RandomColorPicker brightTexture;
	protected RandomColorPicker darkTexture;

	/**
	 * State 1 does nothing and state 2 resumes without a new thread. Otherwise a new render thread
	 * starts, with stopRequested reset before start.
	 */
	public void startRendering(SurfaceHolder holder) {
		
		if (state == 1)
			return;
		else if (state == 2) {
			state = 1;
			return;
		}
		state = 1;
		thread = new Thread(new RenderThread(this,holder));
		stopRequested = false;
		thread.start();
	}
 
	/**
	 * Appends without drawing or pushing an undo tile, but keeps strokeIndex in step.
	 */
	public void addStroke(PathStroker stroker) {
		
		strokes.add(stroker);
		strokeIndex++;
	}
	
	public void onDrawOverlay(Canvas canvas) {
		
	}
	protected Rect tempRect = new Rect();

	/**
	 * Integer percent clamped to 0 to 100, with 100 for a goal of zero or less: 37 of 120 gives
	 * 3700 / 120 = 30.
	 */
	private int percent(int count,int goal) {
		
		if (goal <= 0)
			return 100;
		return Math.min(100,Math.max(0,100 * count / goal));
	}

	/**
	 * Joins the render thread, retrying on each interruption until it has ended.
	 */
	public void stopRendering() {
		if (state == 4) {
			return;
		}
		state = 4;
		stopRequested = true;
		boolean retry = true;
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

	RectF tempRectF = new RectF();
	
	public void requestPause() {
		if (state == 1)
			state = 2;
	}
	
	/**
	 * Recreates all five bitmaps and clears each, so existing pixels are lost and strokes are not
	 * redrawn. Tiles are pointed at the new undo bitmap. At 1080 x 1920 each bitmap takes
	 * 8,294,400 bytes, about 41 MB for the five. Returns false on any failure, possibly with only
	 * some bitmaps replaced.
	 */
	public boolean resize(int width,int height) {
		try {
			this.width = width;
			this.height = height;
			canvasBounds = new Rect(0,0,width,height);
			dirtyRect.set(canvasBounds);
			if (baseBitmap != null) {
				baseBitmap.recycle();
				baseBitmap = null;
			}
			baseBitmap = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
			baseCanvas = new Canvas(baseBitmap);
			clearRegion(baseCanvas, canvasBounds);
			if (strokeLayerBitmap != null) {
				strokeLayerBitmap.recycle();
				strokeLayerBitmap = null;
			}
			strokeLayerBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			strokeLayerCanvas = new Canvas(strokeLayerBitmap);
			clearRegion(strokeLayerCanvas, canvasBounds);
			if (previewBitmap != null) {
				previewBitmap.recycle();
				previewBitmap = null;
			}
			previewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			previewCanvas = new Canvas(previewBitmap);
			clearRegion(previewCanvas, canvasBounds);
			if (frameBitmap != null) {
				frameBitmap.recycle();
				frameBitmap = null;
			}
			frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			frameCanvas = new Canvas(frameBitmap);
			clearRegion(frameCanvas, canvasBounds);
			if (undoBitmap != null) {
				undoBitmap.recycle();
				undoBitmap = null;
			}
			undoBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			undoCanvas = new Canvas(undoBitmap);
			clearRegion(undoCanvas, canvasBounds);
			for (int i=0;i<undoStack.size();i++)
				((Tile)undoStack.get(i)).previewBitmap = undoBitmap;
			for (int i=0;i<redoStack.size();i++)
				((Tile)redoStack.get(i)).previewBitmap = undoBitmap;
			return true;
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Replays each stroke into the frame bitmap with a fresh brush from its saved state, using
	 * replayedStrokes as the stroke list. A frame is submitted at 0%, every recordsPerFrame
	 * points, at each stroke's last point, and once more at 100% before the ending frames. With no
	 * strokes or no points only the 100% frame follows. Strokes of 5 and 1 points with
	 * recordsPerFrame 2 give progress 0, 33, 66, 83 and 100. Cancellation throws
	 * InterruptedException, and the finally block sets state back to 4.
	 */
	public void exportVideo(FrameSink frameSink, Matrix videoTransform, Paint paint, int recordsPerFrame) throws Exception {
		if (frameSink == null) {
			throw new IllegalArgumentException("frameSink 不能为空");
		}
		if (recordsPerFrame <= 0) {
			recordsPerFrame = 1;
		}
		try {
			checkCancelled(frameSink);
			exporting = true;
			state = 1;
			dirtyRect.set(0, 0, width, height);
			clearRegion(frameCanvas, canvasBounds);
			clearRegion(this.strokeLayerCanvas, canvasBounds);
			drawBackground(frameCanvas);
			drawFrame(frameSink, videoTransform, 0);
			if (strokes == null || strokes.size() == 0) {
				drawFrame(frameSink, videoTransform, 100);
				return;
			}
			int replayedStrokeCount = strokes.size();
			int totalRecords = countFrames();
			if (totalRecords <= 0) {
				drawFrame(frameSink, videoTransform, 100);
				return;
			}
			ArrayList replayedStrokes = new ArrayList();
			Rect drawnRect = new Rect();
			Rect strokeRect = new Rect();
			// 根据笔画中的轨迹动态渲染
			int finishedRecords = 0;
			PathStroker _stroker = null;
			for (int i = 0; i < replayedStrokeCount; i++) {
				checkCancelled(frameSink);
				Object dataNode;
				if ((dataNode = strokes.get(i)) instanceof PathStroker &&
						(_stroker = (PathStroker)dataNode) != null &&
						// 一笔轨迹数据
						(_stroker.points != null) &&
						// 轨迹数据总数
						(_stroker.points.size()) != 0 &&
						// 轨迹数据的画笔
						(_stroker.state != null)) {
					PathStroker source = new PathStroker();
					replayedStrokes.add(source);
					// 笔刷
					Brush brush = Brush.create(_stroker.getBrushType(), strokeListener);
					// A stroke whose brush cannot be created is skipped with no frame.
					if (brush != null) {
						brush.setTarget(strokeRenderer);
						if (strokeListener != null) {
							strokeListener.applyTo(brush);
						}
						source.setEngine(brush);
						brush.setScale(density);
						// 关联已有笔画画笔
						brush.strokes = replayedStrokes;
						// 对称模式
						brush.setSymmetry(_stroker.state.symmetryMode, width, height);
						// 第一个轨迹点
						PathPoint point0 = _stroker.points.get(0);
						_stroker.state.apply(brush);
						brush.setTool(stampCache);
						brush.onEnd();
						// 一笔
						source.startStroke(point0, true);
						applyBrushState(brush);
						if (_stroker.points.size() == 1) {
							// 如果只有一个位置的笔画, 也渲染正确
							finishedRecords++;
							drawFrame(frameSink, videoTransform, percent(finishedRecords, totalRecords));
							source.endStroke();
							continue;
						}
						drawnRect.setEmpty();
						// 渲染轨迹的各个轨迹点
						int frameRecords = 0;
						for (int j = 1; j < _stroker.points.size(); j++) {
							checkCancelled(frameSink);
							Object data2;
							if (((data2 = _stroker.points.get(j)) instanceof PathPoint) &&
									(point0 = (PathPoint) data2) != null) {
								// 当前位置数据
								brush.setParams(point0.values);
								// 是否为当前笔画的最后位置
								boolean isLastPoint = j == _stroker.points.size() - 1;

								Rect rect;
								if (!isLastPoint) {
									// Dab brushes draw single points for the first frameStep
									// points after each submitted frame.
									if (brush.dabEnabled && frameRecords < frameStep) {
										rect = drawDab(frameCanvas, source, brush, point0, true, true);
									} else {
										rect = drawSegment(frameCanvas, source, brush, point0, true, true);
									}
								} else {
									// The last point uses extendStroke, and the layer is then
									// merged into the frame bitmap before its area is cleared.
									rect = drawSegment(frameCanvas, source, brush, point0, true, false);
									applyStrokeLayer(frameCanvas, source);
									clearRegion(strokeLayerCanvas, source.bounds);
								}
								if (rect != null && !rect.isEmpty()) {
									strokeRect.set(rect);
									strokeRect.intersect(canvasBounds);
									drawnRect.union(strokeRect);
								}
								frameRecords++;
								// Both a full batch and a stroke's last point force a frame, so
								// every stroke ends on a submitted frame.
								boolean shouldRefresh = frameRecords >= recordsPerFrame || isLastPoint;

								if (shouldRefresh){
									finishedRecords += frameRecords;
									drawFrame(frameSink, videoTransform,percent(finishedRecords, totalRecords));

									drawnRect.setEmpty();
									frameRecords = 0;
								}
								if (isLastPoint) {
									applyStrokeLayer(frameCanvas, source);
									clearRegion(strokeLayerCanvas, source.bounds);
									resetDrawState();
									source.endStroke();
									continue;
								}
							}
						}
						continue;
					}
				}
			}
			drawFrame(frameSink, videoTransform,100);
			drawEndingFrames(frameSink, videoTransform);
		} finally {
			state = 4;
		}
	}
	
	/**
	 * Throwing unwinds exportVideo at the next check, between points or frames.
	 */
	private void checkCancelled(FrameSink frameSink) throws InterruptedException {
		if (frameSink != null && frameSink.isCancelled()) {
			throw new InterruptedException("视频导出已取消");
		}
	}

	/**
	 * The sink canvas is filled white, videoTransform is applied only to the painting, and the
	 * frame bitmap is drawn over it; the finally block submits the canvas with its percent even if
	 * drawing throws.
	 */
	private void drawFrame(FrameSink frameSink, Matrix videoTransform, int percent) throws Exception {
		checkCancelled(frameSink);
		Canvas canvas = frameSink.lockCanvas();
		try {
			canvas.drawColor(Color.WHITE);
			canvas.save();
			if (null != videoTransform) {
				canvas.concat(videoTransform);
			}
			drawToCanvas(canvas, canvasBounds, true);
			canvas.restore();
		} finally {
			frameSink.unlockCanvasAndSubmit(canvas, percent);
		}
	}

	/**
	 * Same as drawFrame, but the ending card is drawn after restore, in the sink canvas's
	 * untransformed coordinates.
	 */
	private void drawEndingFrame(FrameSink frameSink, Matrix videoTransform, int percent, float progress,
	                              Bitmap logo) throws Exception {
		checkCancelled(frameSink);
		Canvas canvas = frameSink.lockCanvas();
		try {
			canvas.drawColor(Color.WHITE);
			canvas.save();
			if (null != videoTransform) {
				canvas.concat(videoTransform);
			}
			drawToCanvas(canvas, canvasBounds, true);
			canvas.restore();
			drawEndingBrand(canvas, progress, logo);
		} finally {
			frameSink.unlockCanvasAndSubmit(canvas, percent);
		}
	}

	/**
	 * An fps of zero or less becomes 25. The loop is inclusive, so 30 fps gives 66 + 1 = 67 frames
	 * with progress 0 to 1. The logo is decoded from a drawable resource and recycled in the
	 * finally block.
	 */
	private void drawEndingFrames(FrameSink frameSink, Matrix videoTransform) throws Exception {
		if (frameSink == null) {
			return;
		}
		int fps = frameSink.getFps();
		if (fps <= 0) {
			fps = 25;
		}
		int totalFrames = Math.max(1, (int) (fps * 2.2f));
		Bitmap logo = null;
		try {
			if (context != null) {
				logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
			}
			for (int i = 0; i <= totalFrames; i++) {
				checkCancelled(frameSink);
				float progress = totalFrames <= 0 ? 1f : (i * 1f / totalFrames);
				drawEndingFrame(frameSink, videoTransform, 100, progress, logo);
			}
		} finally {
			if (logo != null && !logo.isRecycled()) {
				logo.recycle();
			}
		}
	}

	/**
	 * 在导出帧上淡入淡出品牌片尾：白卡 + 徽章 + 文字。
	 * @param canvas 目标画布
	 * @param progress 0~1，0~0.2 淡入，0.2~0.66 停留，剩余淡出
	 * @param logo 图标（可为 null，仅画文字）
	 */
	private void drawEndingBrand(Canvas canvas, float progress, Bitmap logo) {
		if (canvas == null) {
			return;
		}
		try {
			int width = canvas.getWidth();
			int height = canvas.getHeight();
			if (width <= 0 || height <= 0) {
				return;
			}
			progress = Math.max(0f, Math.min(1f, progress));
			final float fadeInEnd = 0.2f;
			final float fadeOutStart = 0.66f;
			float alpha;
			// Progress 0.1 gives alpha 0.5; 0.5 gives 1; 0.83 gives 1 - 0.17 / 0.34 = 0.5.
			if (progress < fadeInEnd) {
				alpha = progress / fadeInEnd;
			} else if (progress < fadeOutStart) {
				alpha = 1f;
			} else {
				alpha = 1f - (progress - fadeOutStart) / Math.max(0.001f, 1f - fadeOutStart);
			}
			if (alpha <= 0.01f) {
				return;
			}
			// Scale eases from 0.82 to 1.0 with a cubic ease-out over the fade-in, then shrinks by
			// up to 0.04 during the fade-out, ending at 0.96.
			float reveal = Math.min(1f, progress / fadeInEnd);
			float eased = 1f - (float) Math.pow(1f - reveal, 3);
			float scale = 0.82f + eased * 0.18f;
			if (progress > fadeOutStart) {
				float outRatio = (progress - fadeOutStart) / Math.max(0.001f, 1f - fadeOutStart);
				scale -= outRatio * 0.04f;
			}

			// Sizes follow the shorter side: 1080 x 1920 gives a 91.8 px bottom margin, a logo of
			// 140.4 px times scale and a 34.56 px title.
			int minSide = Math.min(width, height);
			float centerX = width * 0.5f;
			float bottomMargin = minSide * 0.085f;
			float logoSize = minSide * 0.13f * scale;
			float titleSize = Math.max(18f, minSide * 0.032f);
			float subtitleSize = Math.max(13f, minSide * 0.022f);
			float logoGap = minSide * 0.016f;
			float lineGap = minSide * 0.006f;

			Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			titlePaint.setColor(Color.rgb(61, 43, 20));
			titlePaint.setTextAlign(Paint.Align.CENTER);
			titlePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
			titlePaint.setTextSize(titleSize);
			titlePaint.setAlpha((int) (255 * alpha));

			Paint subPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			subPaint.setColor(Color.rgb(110, 91, 66));
			subPaint.setTextAlign(Paint.Align.CENTER);
			subPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
			subPaint.setTextSize(subtitleSize);
			subPaint.setAlpha((int) (255 * 0.9f * alpha));

			String title = "孩子画画";
			String subtitle = "记录创作视频";

			Paint.FontMetrics top = titlePaint.getFontMetrics();
			Paint.FontMetrics sub = subPaint.getFontMetrics();
			float titleHeight = top.bottom - top.top;
			float subHeight = sub.bottom - sub.top;
			// Logo, title and subtitle are stacked so the block ends bottomMargin above the canvas
			// bottom.
			float blockHeight = logoSize + logoGap + titleHeight + lineGap + subHeight;
			float startY = height - bottomMargin - blockHeight;

			float logoLeft = centerX - logoSize / 2f;
			float logoTop = startY;
			float logoRight = logoLeft + logoSize;
			float logoBottom = logoTop + logoSize;
			// top.top is negative, so subtracting it puts the top of the title text logoGap below
			// the logo.
			float titleBaseline = logoBottom + logoGap - top.top;
			float subBaseline = titleBaseline + top.bottom + lineGap - sub.top;

			// The card is as wide as the widest of logo, title and subtitle, plus padding on each
			// side.
			float maxTextWidth = Math.max(Math.max(logoSize, titlePaint.measureText(title)), subPaint.measureText(subtitle));
			float padX = minSide * 0.04f;
			float padY = minSide * 0.03f;
			RectF card = new RectF(
					centerX - maxTextWidth / 2f - padX,
					startY - padY,
					centerX + maxTextWidth / 2f + padX,
					startY + blockHeight + padY
			);
			// The card and its contents rise together, by up to 1.8% of the shorter side, as it
			// eases in.
			float cardLift = minSide * 0.018f * eased;
			card.offset(0, -cardLift);
			logoTop -= cardLift;
			logoBottom -= cardLift;
			titleBaseline -= cardLift;
			subBaseline -= cardLift;

			Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			shadowPaint.setColor(Color.argb((int) (42f * alpha), 0, 0, 0));
			// The shadow is the card moved down 1% of the shorter side, at up to alpha 42.
			RectF shadow = new RectF(card);
			shadow.offset(0, minSide * 0.01f);
			float radius = minSide * 0.034f;
			canvas.drawRoundRect(shadow, radius, radius, shadowPaint);

			Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			cardPaint.setColor(Color.WHITE);
			cardPaint.setAlpha((int) (255 * 0.72f * alpha));
			canvas.drawRoundRect(card, radius, radius, cardPaint);

			Paint cardBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
			cardBorder.setStyle(Paint.Style.STROKE);
			cardBorder.setStrokeWidth(Math.max(2f, minSide * 0.004f));
			cardBorder.setColor(Color.rgb(255, 216, 132));
			cardBorder.setAlpha((int) (255 * 0.7f * alpha));
			canvas.drawRoundRect(card, radius, radius, cardBorder);

			if (logo != null && !logo.isRecycled()) {
				Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
				bitmapPaint.setAlpha((int) (255 * alpha));
				RectF dst = new RectF(logoLeft, logoTop, logoRight, logoBottom);
				canvas.drawBitmap(logo, null, dst, bitmapPaint);
			}
			canvas.drawText(title, centerX, titleBaseline, titlePaint);
			canvas.drawText(subtitle, centerX, subBaseline, subPaint);
		} catch (Throwable throwable) {
			Log.e("ColorBookVideoExport", "draw ending brand failed", throwable);
		}
	}

	/**
	 * Sums the point counts of all strokes; each entry is cast to PathStroker.
	 */
	protected int countFrames() {
		
		int frameCount = 0;
		int count = strokes.size();
		for (int i = 0; i < count; i++) {
			PathStroker stroker = (PathStroker) strokes.get(i);
			frameCount += stroker.points.size();
		}
		return frameCount;
	}
	
	protected boolean exporting;
}
