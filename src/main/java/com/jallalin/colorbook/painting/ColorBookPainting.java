/*
 * Implements a coloring-book canvas on top of Painting. Brush strokes are drawn into a shared ARGB
 * temp layer, cut to the line-art segment chosen by a SegmentSelector, and composited over an
 * RGB_565 base bitmap. A copy of the line art is then drawn over the page with fillColor. Strokes
 * whose brush type is 144 fill the whole selected segment at once instead of following points. A
 * background replay thread redraws every stored stroke onto the base and reports progress through
 * the handler, while startReplay, requestPauseReplay and stopReplay steer it through replayState.
 * resize must run first because it creates every bitmap and canvas, and release tears them down
 * only once.
 */
package com.jallalin.colorbook.painting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;

import com.jallalin.colorbook.segment.SegmentSelector;
import com.jallalin.imaging.BitmapCopier;
import com.jallalin.studio.brush.BaseBrush;
import com.jallalin.studio.painting.Painting;
import com.jallalin.studio.stroke.StrokePoint;
import com.jallalin.studio.stroke.Stroker;

import java.util.ArrayList;
import java.util.Random;

public class ColorBookPainting extends Painting {
	/**
	 * Replays every stored stroke onto colorLayerCanvas, which stashOnscreen points at the base,
	 * and pushes each redrawn area to the SurfaceHolder so the page is rebuilt on screen step by
	 * step.
	 */
	class replayPaintingThread implements Runnable {
		public replayPaintingThread(SurfaceHolder holder) {
			this.holder = holder;
		}

		@Override
		public void run() {
			try {
				Rect clip = new Rect();
				Rect union = new Rect();
				Rect mapped = new Rect();
				
				Message msg;
				// accum counts replayed points, so replayPercent = accum * 100 / totalPoints; for
				// example, 150 of 600 points gives 25.
				int replayPercent = 0, accum = 0, totalPoints;
				
				try {
					// 238: replay progress message, arg1 holds the percentage
					msg = handler.obtainMessage();							
					msg.what = 238;
					msg.arg1 = replayPercent;
					handler.dispatchMessage(msg);
					// Starts from a blank page: the whole canvas is dirty, the color layer is
					// painted white and the temp layer is cleared before the first full-surface
					// frame is posted.
					replaying = true;
					dirtyRect.set(0, 0, canvasWidth, canvasHeight);
					colorLayerCanvas.drawColor(0xffffffff);
					clearCanvasArea(tempLayerCanvas, clipRect);
					canvas = holder.lockCanvas(null);
					if (canvas != null) {
						canvas.setMatrix(viewMatrix);
						renderRegion(canvas, clipRect, true);
						holder.unlockCanvasAndPost(canvas);
					}
					
					// With no strokes, nothing is replayed and only the finally block reports the
					// end.
					final int size = strokes.size();
					if (size != 0) {
						Rect rect;
						// All replay brushes share this list, and each new replay stroker is
						// appended to it, so a brush can reach the strokes replayed before it.
						ArrayList<Stroker> strokeList = new ArrayList<Stroker>();
						int steps = 0;
						totalPoints = countStrokePoints();

						for (int i = 0; i < size; i++) {
							Stroker stroker = (Stroker) strokes.get(i);
							Stroker replayStroker = new Stroker();
							strokeList.add(replayStroker);
							BaseBrush replayBrush = BaseBrush.create(stroker.getStateType(), listener);
							replayBrush.setAssets(assets);
							replayStroker.setBrush(replayBrush);
							replayBrush.setDensity(density);
							replayBrush.strokeList = strokeList;
							replayBrush.setSize(stroker.state.pixelMode, canvasWidth, canvasHeight);
							
							// The first recorded point anchors the stroke: the segment under it is
							// selected, so every stroke needs at least one point.
							StrokePoint point = stroker.points.get(0);
							stroker.state.applyTo(replayBrush);
							replayBrush.setCurveFitter(brushCache);
							
							// A fill stroke paints the whole selected segment in one call, and
							// only the selection bounds, mapped to surface coordinates, are locked
							// and redrawn.
							if (replayBrush.type == 144) {
								if (colorLayer != null) {
									colorLayer.selectAt((int)point.x, (int)point.y);
								}
								applyBrushState(replayBrush);
								colorLayer.segmenter.draw(colorLayerCanvas, colorLayer.getSelected(), replayBrush.getValues());
								mapRectToCanvas(colorLayer.selectionBounds, mapped);
								canvas = holder.lockCanvas(mapped);
								if (canvas != null) {
									canvas.save();
									canvas.setMatrix(viewMatrix);
									renderRegion(canvas, colorLayer.selectionBounds, true);
									canvas.restore();
									holder.unlockCanvasAndPost(canvas);
								}
								// Waits on the shared state: 1 goes on after a 300 ms pause so
								// each fill stays visible, 4 redraws the full page without layer
								// blending, reports the end and leaves the thread, and 2 polls
								// every 50 ms until it is resumed or stopped.
								while (true) {
									if (replayState == 1) {
										try {
											Thread.sleep(300);
										} catch (InterruptedException e) {
											e.printStackTrace();
										}
										break;
									} else if (replayState == 4) {
										try {
											canvas = holder.lockCanvas(null);										
											useLayerBlend = false;
											clearCanvasArea(tempLayerCanvas, clipRect);
											if (canvas != null) {
												canvas.setMatrix(viewMatrix);
												renderRegion(canvas, clipRect, false);
												holder.unlockCanvasAndPost(canvas);
											}
										} catch (IllegalArgumentException e) {
											e.printStackTrace();
										}	
										handler.sendEmptyMessage(255);	
										replayState = 4;
										return;
									} else if (replayState == 2) {
										try {
											Thread.sleep(50);
										} catch (InterruptedException e) {
											e.printStackTrace();
										}	
									}
								}
							}
							else {
							
								if (colorLayer != null) {
									colorLayer.selectAt((int)point.x, (int)point.y);
								}
								replayStroker.beginStroke(point, true);
								applyBrushState(replayBrush);
								
								// Point 0 began the stroke, so drawing starts at 1. Intermediate
								// points use the fast whole-stroke redraw while a layer brush is
								// under visibleSteps steps, and the last point uses the variant
								// draw and composites the stroke layer.
								for (int j = 1; j < stroker.points.size(); j++) {	
									point = stroker.points.get(j);
									replayBrush.setValues(point.values);
									if (j < stroker.points.size() - 1) {
										if (replayBrush.usesLayer && steps < visibleSteps) {
											rect = drawSegmentFast(colorLayerCanvas, replayStroker, replayBrush, point, true, true);
										} else {
											rect = drawSegment(colorLayerCanvas, replayStroker, replayBrush, point, true, true);
										}
									} else {
										rect = drawSegment(colorLayerCanvas, replayStroker, replayBrush, point, true, false);
										drawStrokeLayer(colorLayerCanvas, replayStroker);
										clearCanvasArea(tempLayerCanvas, replayStroker.bounds);
									}
									// Each segment's area is clipped to the canvas and gathered
									// into union, so one surface update covers several segments.
									clip.set(rect);
									clip.intersect(clipRect);
									union.union(clip);
									steps++;
									
									// Flushes once more than visibleSteps segments have gathered,
									// or at the stroke's last point; with visibleSteps 10 that is
									// after 11 segments. The 3-pixel inflate happens after
									// mapping, so it widens only the area rendered, not the locked
									// surface rect.
									if (steps > visibleSteps || j == stroker.points.size() - 1) {
										union.intersect(clipRect);
										mapRectToCanvas(union, mapped);
										inflateRect(union, 3);
										canvas = holder.lockCanvas(mapped);
										if (canvas != null) {
											canvas.save();	
											canvas.setMatrix(viewMatrix);
											renderRegion(canvas, union, true);
											canvas.restore();
											holder.unlockCanvasAndPost(canvas);
										}
										
										union.setEmpty();
										mapped.setEmpty();
										accum += steps;
										steps = 0;
										replayPercent = accum * 100 / totalPoints;
										
										// The same Message object is filled and dispatched again
										// for every progress update.
										msg.what = 238;
										msg.arg1 = replayPercent;
										handler.dispatchMessage(msg);
										
										try {
											Thread.sleep(20);
										} catch (InterruptedException e) {
											e.printStackTrace();
										}
									}
									
									// Closes the stroke before the next recorded stroke starts:
									// the layer is composited, the temp area is cleared, the paint
									// state is reset and the stroker ends.
									if (j == stroker.points.size() - 1) {
										drawStrokeLayer(colorLayerCanvas, replayStroker);
										clearCanvasArea(tempLayerCanvas, replayStroker.bounds);
										resetPaintState();
										replayStroker.endStroke();
									}
									// Same pause handling as for fills, except that state 1
									// continues at once, without the 300 ms delay.
									while (true) {
										if (replayState == 1) {
											break;
										} else if (replayState == 4) {
											try {
												canvas = holder.lockCanvas(null);										
												useLayerBlend = false;
												clearCanvasArea(tempLayerCanvas, clipRect);
												if (canvas != null) {
													canvas.setMatrix(viewMatrix);
													renderRegion(canvas, clipRect, false);
													holder.unlockCanvasAndPost(canvas);
												}
											} catch (IllegalArgumentException e) {
												e.printStackTrace();
											}	
											handler.sendEmptyMessage(255);	
											replayState = 4;
											return;
										} else if (replayState == 2) {
											try {
												Thread.sleep(50);
											} catch (InterruptedException e) {
												e.printStackTrace();
											}	
										}
									}
								}
							}
						}
						
						// Reports 100 percent and the end of the replay after the last stroke.
						msg.what = 238;
						msg.arg1 = 100;
						handler.dispatchMessage(msg);
						handler.sendEmptyMessage(255);
						replayState = 4;
					}
				} catch (Exception e) {
					e.printStackTrace();
				} catch (Error e) {
					e.printStackTrace();					
				}		
			} finally {
				// 255: replay finished message
				handler.sendEmptyMessage(255);
				replayState = 4;
			}
		}
		
		/**
		 * Holds the surface canvas between lockCanvas and unlockCanvasAndPost; it is null when the
		 * surface could not be locked.
		 */
		private Canvas canvas;		
		private SurfaceHolder holder;
	}

	/**
	 * Scratch bitmap used to cut the temp layer to the selected segment; resize allocates it at
	 * canvas size.
	 */
	private Bitmap layerBitmap = null;
	private Canvas layerCanvas = null;
	/**
	 * SRC_IN keeps source pixels only where the destination already has alpha, which is what turns
	 * layerBitmap into a mask.
	 */
	PorterDuffXfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
	Paint paint = new Paint();
	public ColorBookPainting(Context context) {
		super(context);
		undoLimit = 20;
	}

	/**
	 * Has the selector draw the selected region of rect into layerBitmap, then draws the temp
	 * layer over it with SRC_IN inside rect, so stroke paint survives only where the selector
	 * drew. An empty rect does nothing.
	 */
	private void drawLayerRegion(Rect rect) {
		if (rect.isEmpty()) {
			return;
		}
		paint.setAlpha(255);
		paint.setXfermode(srcInXfermode);
		if (colorLayer != null) {
			colorLayer.drawRegion(layerBitmap, rect);
		}
		layerCanvas.save();
		layerCanvas.clipRect(rect);	
		layerCanvas.drawBitmap(tempLayerBitmap, 0, 0, paint);	
		layerCanvas.restore();
	}
	
	@Override
	public boolean hasLineArt() {
		return true;
	}

	@Override
	public Bitmap getLineArtBitmap() {
		// Paints the fill bitmap black on white into the shared overlay bitmap, so the returned
		// bitmap is overwritten by the next composite.
		overlayCanvas.drawColor(0xffffffff);
		drawFillColor(overlayCanvas, 0xff000000);
		return overlayBitmap;
	}
	
	@Override
	public BaseBrush createBrush() {
		BaseBrush brush = super.createBrush();
		// Brush type 112 is forced to white.
		if (brushType == 112) {
			brush.setColor(0xffffffff);
		}
		return brush;
	}

	@Override
	public Bitmap getCompositeBitmap() {
		tempLayerCanvas.save();
		tempLayerCanvas.clipRect(clipRect);
		tempLayerCanvas.drawColor(0xffffffff);
		tempLayerCanvas.drawBitmap(baseBitmap, 0, 0, null);	
		drawExtras(tempLayerCanvas);
		tempLayerCanvas.restore();
		return tempLayerBitmap;
	}

	@Override
	public void resetCanvases() {
		clearCanvasArea(tempLayerCanvas, clipRect);
		clearCanvasArea(baseCanvas, clipRect);
		baseCanvas.drawColor(0xffffffff);
		clearCanvasArea(scratchCanvas, clipRect);
		scratchCanvas.drawColor(0xffffffff);
		clearCanvasArea(overlayCanvas, clipRect);
		strokes.clear();
		recentStrokes.clear();
		clearUndoStack();
		clearRedoStack();
		strokeIndex = -1;
	}

	/**
	 * Saves the base pixels under the "onscreen" key, then aims the color-layer fields at the base
	 * so the replay draws there; restoreOnscreen undoes both steps.
	 */
	public void stashOnscreen() {
		fileManager.put(baseBitmap, "onscreen");
		colorLayerCanvas = baseCanvas;
		colorLayerBitmap = baseBitmap;
	}
	
	/**
	 * srcMode copies the saved pixels over the base. The loaded bitmap is recycled right after,
	 * and the color-layer fields are detached.
	 */
	public void restoreOnscreen() {
		Bitmap bitmap = fileManager.get("onscreen");
		Paint filterPaint = new Paint();
		filterPaint.setXfermode(srcMode);
		baseCanvas.drawBitmap(bitmap, 0, 0, filterPaint);
		bitmap.recycle();
		colorLayerCanvas = null;
		colorLayerBitmap = null;
	}

	@Override
	public void requestPauseReplay() {
		// 1: replaying, 2: paused
		if (replayState == 1) {
			replayState = 2;
		}
	}

	@Override
	public void stopReplay() {
		// 4: replay finished
		if (replayState != 4) {			
			replayState = 4;
			boolean retry = true;
			replayCancelled = true;
			while (retry) {
				try {
					replayThread.join();
					retry = false;
				} catch (InterruptedException e) {}
			}
			restoreOnscreen();
		}
	}
	
    @Override
    public void onRelease() {
		// Called on release of the pointer; the segmenter draws its blocks straight onto the base.
		colorLayer.segmenter.drawBlocks(baseCanvas);    	
    }
    
	/**
	 * Static, so every instance draws its fill bitmap with the same color.
	 */
	public static int fillColor = 0xff000000;
	private Bitmap fillBitmap = null;
	private SegmentSelector colorLayer;
	
	@Override
	public int getPixelColor(int x, int y) {
    	// Clamps to the canvas; for example, x = -5 reads column 0 and x = canvasWidth reads
    	// canvasWidth - 1. The pixel comes from the temp layer, not the base.
    	x = Math.min(Math.max(0, x), canvasWidth - 1);
    	y = Math.min(Math.max(0, y), canvasHeight - 1);
    	return tempLayerBitmap.getPixel(x, y);
	}

	@Override
	public Rect drawSegmentFast(Canvas canvas, Stroker stroker, BaseBrush brush, StrokePoint point, boolean drawMarks, boolean requestBitmap) {
		if (brush.type == 16) return null;
		final int type = brush.type;
		final Canvas dc = tempLayerCanvas;
		Rect rect;
		try {
			stroker.bounds.intersect(clipRect);	
			if (brush.usesLayer && !stroker.bounds.isEmpty()) {
				clearCanvasArea(tempLayerCanvas, stroker.bounds);
			}	
			rect = stroker.drawAllPoints(dc, brush);
			if (rect == null) return null;
			rect.intersect(clipRect);	
			return rect;
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		dirtyRect.setEmpty();
		return dirtyRect;
	}

	@Override
	public Rect beginStroke(float x, float y) {
		if (brushType == 16) {
			Log.e(logTag, "null brush");
			dirtyRect.setEmpty();
			return dirtyRect;
		}
		// getCompositeBitmap (save, share, video export) leaves the page in the shared temp layer,
		// which finishStroke lays over the base; a stroke starts it clear.
		clearCanvasArea(tempLayerCanvas, clipRect);
		super.beginStroke(x, y);
		if (colorLayer != null) {
			colorLayer.selectAt((int)x, (int)y);
		}
		// A fill paints the selected segment straight into the base and reports the selection
		// bounds as both the stroke bounds and the dirty area; other brushes have drawn nothing
		// yet, so their area is empty.
		if (brushType == 144) {
			colorLayer.segmenter.draw(baseCanvas, colorLayer.getSelected(), currentBrush.getValues());
			currentStroke.bounds.set(colorLayer.selectionBounds);
			return colorLayer.selectionBounds;
		} else {
			dirtyRect.setEmpty();
			return dirtyRect;
		}
	}

	@Override
	public void setLineArt(Bitmap bitmap) {
		// Line-art fields are reset before any new art is set. A non-null bitmap gets a fresh
		// selector and a copy kept as fillBitmap for drawExtras, while null keeps the previous
		// fill bitmap.
		this.lineArtBitmap = null;
		this.hasLineArt = false;
		backgroundColor = 0xffffffff;
		if (bitmap != null) {
			replaceLayer(bitmap);
			System.gc();
			fillBitmap = BitmapCopier.copy(bitmap);
		}
	}

	@Override
	public Rect drawSegment(Canvas canvas, Stroker stroker, BaseBrush brush, StrokePoint point, boolean drawMarks, boolean requestBitmap) {
		if (brush.type == 16) return null;
		if (brush.type == 144) {
			dirtyRect.setEmpty();
			return dirtyRect;
		}	
		final Canvas dc = tempLayerCanvas;
		Rect rect;
		try {
			stroker.bounds.intersect(clipRect);
			if (brush.usesLayer && !stroker.bounds.isEmpty()) {
				clearCanvasArea(tempLayerCanvas, stroker.bounds);
			}
			if (requestBitmap) {
				rect = stroker.strokePoint(dc, point, drawMarks);
			} else {	
				rect = stroker.strokePointVariant(dc, point, drawMarks);
			}
			if (rect == null) return null;
			rect.intersect(clipRect);	
			return rect;
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		dirtyRect.setEmpty();
		return dirtyRect;
	}

	@Override
	protected Rect replayStrokeList(Canvas canvas, Stroker stroker, ArrayList strokeList) {
		if (stroker.getStateType() == 144) {
			if (colorLayer != null) {
				StrokePoint point = stroker.points.get(0);
				colorLayer.selectAt((int)point.x, (int)point.y);
			}
			colorLayer.segmenter.draw(canvas, colorLayer.getSelected(), stroker.state.colorInfo);
			return colorLayer.selectionBounds;
		}
		Rect rect, union = new Rect();
		StrokePoint point;
		BaseBrush replayBrush = BaseBrush.create(stroker.getStateType(), listener);
		replayBrush.setAssets(assets);
		replayBrush.setCurveFitter(brushCache);
		replayBrush.setDensity(density);
		stroker.state.applyTo(replayBrush);
		replayBrush.strokeList = strokeList;
		replayBrush.setSize(stroker.state.pixelMode, canvasWidth, canvasHeight);

		// these brush types draw the whole stroke at once
		if (stroker.getStateType() == 53 
					|| stroker.getStateType() == 96
					|| stroker.getStateType() == 51) {
			return stroker.drawAllPoints(canvas, replayBrush);
		}
	
		Stroker replayStroker = new Stroker();
		replayStroker.setBrush(replayBrush);
		replayBrush.strokeList.add(replayStroker);
		point = stroker.points.get(0);
		replayStroker.beginStroke(point, true);

		if (colorLayer != null) {
			colorLayer.selectAt((int)point.x, (int)point.y);
		}
		
		applyBrushState(replayBrush);
		
		for (int i = 1; i < stroker.points.size(); i++) {	
			point = stroker.points.get(i);
			replayBrush.setValues(point.values);
			// requestBitmap is true for every point except the last, which takes the variant path.
			rect = drawSegment(canvas, replayStroker, replayBrush, point, true, i < stroker.points.size() - 1);
			tempRect.set(rect);
			tempRect.intersect(clipRect);
			union.union(tempRect);
			// Only after the last point is the finished temp layer composited onto the canvas and
			// its area cleared.
			if (i == stroker.points.size() - 1) {
				drawStrokeLayer(canvas, replayStroker);
				clearCanvasArea(tempLayerCanvas, replayStroker.bounds);
			}	
		}
		resetPaintState();
		return union;
	}

	@Override
	public void release() {
		try {
			// hasLineArt serves here as the released flag, so a second call returns at once.
			if (hasLineArt) return;
			hasLineArt = true;
			try {
				if (replayThread != null && replayThread.isAlive()) {
					replayState = 4;
					replayCancelled = true;
					boolean retry = true;
					while (retry) {
						try {
							// Each attempt waits at most 200 ms, and it repeats only when
							// interrupted.
							replayThread.join(200);
							retry = false;
						} catch (InterruptedException e) { }
					}
					replayThread = null;
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
			fileManager = null;
			currentStroke = null;
			context = null;
			baseCanvas = null;
			colorLayerCanvas = null;
			colorLayerBitmap = null;
			scratchCanvas = null;
			overlayCanvas = null;
			tempLayerCanvas = null;
			layerCanvas = null;
			layerPaint = null;
			currentBrush = null;
			replayThread = null;
			brightPalette = null;
			darkPalette = null;
			try {
				if (strokes != null) {
					strokes.clear();
					strokes = null;
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
			try {
				if (recentStrokes != null) {
					recentStrokes.clear();
					recentStrokes = null;
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
			try {
				if (assets != null) {
					assets.release();
					assets = null;
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
			try {
				if (brushCache != null) {
					brushCache.clear();
					brushCache = null;
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
			try {
				if (colorLayer != null) {
					colorLayer.release();
					colorLayer = null;
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
			try {
				if (lineArtBitmap != null && !lineArtBitmap.isRecycled()) {
					lineArtBitmap.recycle();
				}
				lineArtBitmap = null;
			} catch (Throwable e) {
				e.printStackTrace();
			}
			try {
				if (baseBitmap != null && !baseBitmap.isRecycled()) {
					baseBitmap.recycle();
				}
				baseBitmap = null;
			} catch (Throwable e) {
				e.printStackTrace();
			}
			try {
				if (scratchBitmap != null && !scratchBitmap.isRecycled()) {
					scratchBitmap.recycle();
				}
				scratchBitmap = null;
			} catch (Throwable e) {
				e.printStackTrace();
			}
			try {
				if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
					overlayBitmap.recycle();
				}
				overlayBitmap = null;
			} catch (Throwable e) {
				e.printStackTrace();
			}
			try {
				if (fillBitmap != null && !fillBitmap.isRecycled()) {
					fillBitmap.recycle();
				}
				fillBitmap = null;
			} catch (Throwable e) {
				e.printStackTrace();
			}
			try {
				if (tempLayerBitmap != null && !tempLayerBitmap.isRecycled()) {
					tempLayerBitmap.recycle();
				}
				tempLayerBitmap = null;
			} catch (Throwable e) {
				e.printStackTrace();
			}
			try {
				if (layerBitmap != null && !layerBitmap.isRecycled()) {
					layerBitmap.recycle();
				}
				layerBitmap = null;
			} catch (Throwable e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * The old selector is released before a new one is built over the bitmap; null keeps the
	 * current selector.
	 */
	public void replaceLayer(Bitmap bitmap) {
		if (bitmap != null) {
			if (colorLayer != null) {
				colorLayer.release();
				colorLayer = null;
			}
			colorLayer = new SegmentSelector();
			colorLayer.setBitmap(bitmap);
		}
	}
	
	@Override
	protected void compositeLayer(Bitmap layerBitmap, Rect clip) {
		if (clip.isEmpty()) return;
		layerPaint.setAlpha(layerAlpha);
		layerPaint.setXfermode(srcOverMode);
		clearCanvasArea(overlayCanvas, clip);
		overlayCanvas.save();
		overlayCanvas.clipRect(clip);
		overlayCanvas.drawBitmap(layerBitmap, 0, 0, null);
		if (colorLayer == null) {
			overlayCanvas.drawBitmap(tempLayerBitmap, 0, 0, layerPaint);
		} else {
			drawLayerRegion(clip);
			overlayCanvas.drawBitmap(this.layerBitmap, 0, 0, layerPaint);	
		}
		overlayCanvas.restore();
		if (colorLayer != null) {
			colorLayer.clearRect(this.layerBitmap, clip);
		}
	}

	@Override
	public void drawExtras(Canvas canvas) {
		Paint paint = new Paint();
		paint.setColor(fillColor);
		canvas.drawBitmap(fillBitmap, 0, 0, paint);
	}

	/**
	 * Same draw with a caller-chosen color; getLineArtBitmap passes black.
	 */
	public void drawFillColor(Canvas canvas, int color) {
		Paint paint = new Paint();
		paint.setColor(color);
		canvas.drawBitmap(fillBitmap, 0, 0, paint);
	}

	@Override
	public void renderRegion(Canvas canvas, Rect clip, boolean hiRez) {
		if (canvas == null) return;
		if (clip == null) {
			tempLayerCanvas.save();
			tempLayerCanvas.clipRect(clipRect);
			tempLayerCanvas.drawColor(0xffffffff);	
			tempLayerCanvas.drawBitmap(baseBitmap, 0, 0, null);	
			drawExtras(tempLayerCanvas);
			tempLayerCanvas.restore();
			canvas.drawBitmap(tempLayerBitmap, 0, 0, null);
		} else {
			Bitmap bitmap = (hiRez ? colorLayerBitmap : baseBitmap);
			if (useLayerBlend) {					
				if (!clip.isEmpty()) {
					tempRect2.set(clip);
					// Skips work when a non-empty clip misses the selection; for example, clip
					// (0,0,10,10) against selection (50,50,80,80) draws nothing.
					if (colorLayer != null && !tempRect2.intersect(colorLayer.selectionBounds)) {
						return;
					}
				}		
				compositeLayer(bitmap, clip);
				canvas.save();
				canvas.drawBitmap(overlayBitmap, 0, 0, null);
				drawExtras(canvas);
				canvas.restore();
				clearCanvasArea(overlayCanvas, clip);
			} else {	
				tempLayerCanvas.save();
				tempLayerCanvas.clipRect(clipRect);
				tempLayerCanvas.drawColor(0xffffffff);
				tempLayerCanvas.drawBitmap(baseBitmap, 0, 0, null);	
				drawExtras(tempLayerCanvas);
				tempLayerCanvas.restore();
				canvas.drawBitmap(tempLayerBitmap, 0, 0, null);
			}			
		}		
	}
	
	Random random2 = new Random();
	Rect tempRect2 = new Rect();
	@Override
	protected void drawStrokeLayer(Canvas canvas, Stroker stroker) {
		if (stroker.bounds.isEmpty()) return;
		BaseBrush brush = stroker.getBrush();
		if (brush != null && brush.hasAlpha) {
			layerPaint.setAlpha(brush.alpha);
		} else {
			layerPaint.setAlpha(255);
		}
		layerPaint.setXfermode(srcOverMode);
		canvas.save();
		canvas.clipRect(stroker.bounds);
		if (colorLayer == null) {
			canvas.drawBitmap(tempLayerBitmap, 0, 0, layerPaint);
		} else {
			drawLayerRegion(stroker.bounds);
			canvas.drawBitmap(layerBitmap, 0, 0, layerPaint);	
		}
		canvas.restore();
		if (colorLayer != null) {
			colorLayer.clearRect(this.layerBitmap, stroker.bounds);
		}
	}

	@Override
	public void startReplay(SurfaceHolder holder) {
		if (replayState == 1) return;
		if (replayState == 2) {
			replayState = 1;
			return;
		}
		stashOnscreen();
		replayState = 1;
		replayThread = new Thread(new replayPaintingThread(holder));
		replayCancelled = false;		
		replayThread.start();
	}

	@Override
	protected void applyBrushState(BaseBrush brush) {
		if (brush.type == 144) {
			useLayerBlend = false;
		} else {
			useLayerBlend = true;
		}
		if (!brush.hasAlpha) {
			layerAlpha = 255;
		} else {
			layerAlpha = brush.alpha;
		}
	}

	@Override
	public void setHasLineArt(boolean value) {
		hasLineArt = false;
	}

	@Override
	public boolean resize(int width, int height) {
		try {
			canvasWidth = width;
			canvasHeight = height;
			clipRect = new Rect(0, 0, width, height);
			dirtyRect.set(clipRect);
		
			if (baseBitmap != null) {
				baseBitmap.recycle();
				baseBitmap = null;
			}
			baseBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
			baseCanvas = new Canvas(baseBitmap);
			baseCanvas.drawColor(0xffffffff);
			
			if (tempLayerBitmap != null) {
				tempLayerBitmap.recycle();
				tempLayerBitmap = null;
			}
			tempLayerBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			tempLayerCanvas = new Canvas(tempLayerBitmap);
			clearCanvasArea(tempLayerCanvas, clipRect);
			
			if (layerBitmap != null) {
				layerBitmap.recycle();
				layerBitmap = null;
			}
			layerBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			layerCanvas = new Canvas(layerBitmap);
			clearCanvasArea(layerCanvas, clipRect);
			
			if (overlayBitmap != null) {
				overlayBitmap.recycle();
				overlayBitmap = null;
			}
			overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			overlayCanvas = new Canvas(overlayBitmap);
			clearCanvasArea(overlayCanvas, clipRect);
			
			if (scratchBitmap != null) {
				scratchBitmap.recycle();
				scratchBitmap = null;
			}
			scratchBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			scratchCanvas = new Canvas(scratchBitmap);
			clearCanvasArea(scratchCanvas, clipRect);
			scratchCanvas.drawColor(0xffffffff);		
			return true;
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			throw e;
		}
	}
}
