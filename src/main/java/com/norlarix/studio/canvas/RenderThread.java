/*
 * Replays the owner's recorded strokes point by point onto its frame canvas, pushing partial
 * surface updates so the drawing appears gradually. Progress goes out through the owner's handler
 * as message 238 with a percent in arg1, and message 255 marks the end. After each point the loop
 * reads owner.state: 1 lets painting go on, 2 pauses it, and 4 stops it with a full redraw. Each
 * stroke gets a fresh PathStroker and Brush, all sharing one list of replayed strokes.
 */
package com.norlarix.studio.canvas;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Message;
import android.view.SurfaceHolder;

import com.norlarix.studio.brush.Brush;
import com.norlarix.studio.style.RenderStyle;

import path.PathPoint;
import path.PathStroker;

import java.util.ArrayList;

public class RenderThread implements Runnable {

	private SurfaceHolder holder;
	private Canvas canvas;
	/**
	 * Scales both delays: with 3, batches are spaced 60 ms apart and a paused poll sleeps 150 ms.
	 */
	private int sleepFactor = 3;	
	final PaintCanvas owner;
	
	public RenderThread(PaintCanvas target, SurfaceHolder holder) {
		owner = target;
		this.holder = holder;
	}
	
	@Override
	public void run() {
		
		// One Message is reused for every progress report; dispatchMessage runs the handler's code
		// on this thread at once, so reuse does not clash with queued delivery.
		Message msg = Message.obtain();
					
		try {
			
			msg.what = 238;
			msg.arg1 = 0;
			owner.handler.dispatchMessage(msg);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
									
			Rect lockRect = new Rect();
			Rect refreshRect = new Rect();
			Rect clipRect = new Rect();
			
			owner.exporting = true;
			
			//refresh
			
			owner.dirtyRect.set(0, 0, owner.width, owner.height);			
						
			// Both layers are wiped and the background redrawn before the surface gets a black
			// fill and a full draw, so the replay starts from an empty picture.
			owner.clearRegion(owner.frameCanvas, owner.canvasBounds);		
			owner.clearRegion(owner.strokeLayerCanvas, owner.canvasBounds);
			
			owner.drawBackground(owner.frameCanvas);
			
			canvas = holder.lockCanvas(null);
			
			if (canvas != null) {
				
				try {									
						
						canvas.drawARGB(255, 0, 0, 0);					
						canvas.setMatrix(owner.transform);						
						owner.drawToCanvas(canvas, owner.canvasBounds, true);					
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
			
			if (canvas != null)
				holder.unlockCanvasAndPost(canvas);
			
			int len = owner.strokes.size();
			
			
			// With no strokes, run ends after this first redraw without sending the 100 percent
			// report or message 255.
			if (len != 0) {
			
			
			// Every replayed stroke is added here before it is drawn, and each engine gets this
			// same list through eng.strokes.
			ArrayList<PathStroker> sketch = new ArrayList<PathStroker>();
			
			PathPoint pt;
			PathStroker strk;
			PathStroker replay;
			Brush eng;
			Rect clipBounds;
			
			int cycleCount = 0;			
			int frameCount = owner.countFrames();
			int framesDone = 0;			
					
			for (int s = 0; s < len; s++) {
				
				strk = (PathStroker) owner.strokes.get(s);
								
				replay = new PathStroker();
				sketch.add(replay);

				eng = Brush.create(strk.getBrushType(), owner.strokeListener);
				
				eng.setTarget(owner.strokeRenderer);
				
				RenderStyle style = owner.strokeListener;
				if (style != null)
					style.applyTo(eng);
				replay.setEngine(eng);
				eng.setScale(owner.density);
				
				eng.strokes = sketch;
				
				eng.setSymmetry(strk.state.symmetryMode, owner.width, owner.height);
				
				// The first point only starts the stroke. An empty point list throws here, and the
				// outer catch then ends run without message 255.
				pt = strk.points.get(0);
				
				strk.state.apply(eng);
				eng.setTool(owner.stampCache);
				eng.onEnd();
				replay.startStroke(pt, true);
				
				owner.applyBrushState(eng);		
				
				// A single-point stroke has no segments, so merge and end it here.
				if (strk.points.size() == 1) {
					owner.applyStrokeLayer(owner.frameCanvas, replay);
					owner.clearRegion(owner.strokeLayerCanvas, replay.bounds);
					owner.resetDrawState();
					replay.endStroke();
				}
								
				// Drawing starts at index 1 because index 0 was consumed by startStroke.
				for (int p = 1; p < strk.points.size(); p++) {
							
					pt = strk.points.get(p);
					eng.setParams(pt.values);
														
					
					if (p < strk.points.size() - 1) {
										
						//regular dab at this point
						if (eng.dabEnabled && cycleCount < owner.frameStep) {
							
								clipBounds = owner.drawDab(owner.frameCanvas, replay, eng, pt, true, true);
						}
						else {
							clipBounds = owner.drawSegment(owner.frameCanvas, replay, eng, pt, true, true);
						}					
						
					}
					
					else {
						
						//final dab.
															
						clipBounds = owner.drawSegment(owner.frameCanvas, replay, eng, pt, true, false);
						owner.applyStrokeLayer(owner.frameCanvas, replay);
						owner.clearRegion(owner.strokeLayerCanvas, replay.bounds);
						
					}
												
					
					// Each point's drawn area is clipped to the canvas and added to the batch's
					// dirty area.
					clipRect.set(clipBounds);
					clipRect.intersect(owner.canvasBounds);					
					refreshRect.union(clipRect);
					cycleCount++;
										
					// A refresh happens after frameStep + 1 points or at a stroke's last point,
					// whichever comes first.
					if (cycleCount > owner.frameStep || p == strk.points.size() - 1) {													
						
											
						
						refreshRect.intersect(owner.canvasBounds);
						// lockRect is mapped from refreshRect before refreshRect is passed to
						// inflateRect with 3.
						owner.mapRect(refreshRect, lockRect);
						owner.inflateRect(refreshRect, 3);
												
						canvas = holder.lockCanvas(lockRect);								
						
						if (canvas != null) {
							
							try {
								
								canvas.save();
								canvas.setMatrix(owner.transform);							
								owner.drawToCanvas(canvas, refreshRect, true);
								canvas.restore();
								
							} catch (Exception e) {
								e.printStackTrace();
							} finally {
							
								holder.unlockCanvasAndPost(canvas);					
								
							}
							
						}
						
						
						// Emptied so the next batch's union starts from that batch's first clip
						// instead of growing across batches.
						refreshRect.setEmpty();
						lockRect.setEmpty();
						
						
						
						framesDone += cycleCount;
						// Example: with 200 counted frames and 50 done, arg1 is 50 * 100 / 200 =
						// 25.
						int percent = framesDone * 100 / frameCount;
						
						msg.what = 238;
						msg.arg1 = percent;
						owner.handler.dispatchMessage(msg);
																	
						try {
							Thread.sleep(sleepFactor * 20);
						} catch (InterruptedException e) {						
							e.printStackTrace();
						}
						
						cycleCount = 0;
																												
					}
					
								
					// At the stroke's last point the layer is merged into the frame, the stroke's
					// area of the layer is cleared, and the stroke ends before the next one
					// begins.
					if (p == strk.points.size() - 1) {
												
						owner.applyStrokeLayer(owner.frameCanvas, replay);
						owner.clearRegion(owner.strokeLayerCanvas, replay.bounds);
						owner.resetDrawState();
						replay.endStroke();
												
					}
					
					//wait until painting may go on; finish when stopped
					while (true) {
						
						int state = owner.state;
						
						if (state == 1) {
							break; 
						}
						
						if (state == 4) {
							
							//stopped: clear the stroke layer, redraw the whole canvas and finish
							try {
								
								canvas = holder.lockCanvas(null);
								// The stroke layer is turned off and cleared, then drawToCanvas is
								// called with false so only the finished frame shows.
								owner.useLayer = false;
								owner.clearRegion(owner.strokeLayerCanvas, owner.canvasBounds);
								
								if (canvas != null) {
									
									try {
										
										canvas.setMatrix(owner.transform);
										owner.drawToCanvas(canvas, owner.canvasBounds, false);
										
									} catch (Exception e) {
										e.printStackTrace();
									} finally {
										
										holder.unlockCanvasAndPost(canvas);
										
									}
									
								}
								
							} catch (IllegalArgumentException e) {
								e.printStackTrace();
							} catch (Exception e) {
								e.printStackTrace();
							}
							
							owner.state = 4;
							owner.handler.sendEmptyMessage(255);
							return;
							
						}
						
						if (state == 2) {
							//paused: sleep.
							
							try {
								Thread.sleep(sleepFactor * 50);
							} catch (InterruptedException e) {						
								e.printStackTrace();
							}
							
						}
						
					}
					
				}
				
			}
			
			//end of main loop
						
			//reflect state in progress bar			
			msg.what = 238;
			// All strokes are done, so the bar is set to full before state 4 and the end message
			// are sent.
			msg.arg1 = 100;
			owner.handler.dispatchMessage(msg);
			owner.state = 4;
			
			owner.handler.sendEmptyMessage(255);
						 			
			}				
			
		} catch (Exception e) {
			// Any other failure ends the thread here with only a stack trace and no end message.
			e.printStackTrace();
		}
						
	}	
	
}
