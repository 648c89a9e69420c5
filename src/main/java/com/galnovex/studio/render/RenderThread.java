/*
 * Replays the engine's recorded strokes onto the surface. It first clears the preview and stroke
 * canvases and posts a full black frame with the content drawn over it. It then rebuilds each
 * stroke point by point through a freshly created brush, posting the changed area to the surface
 * in batches and reporting progress through the engine's handler. After every point it polls
 * view.renderState, so the engine can let the replay run, pause it or stop it.
 */
package com.galnovex.studio.render;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Message;
import android.view.SurfaceHolder;

import com.galnovex.studio.brush.Brush;

import java.util.ArrayList;

import stroke.Point2;
import stroke.Layer;

public class RenderThread implements Runnable {
    final PaintEngine view;
    private SurfaceHolder holder;
    private Canvas canvas;
    /**
     * Scales both sleeps: 3 * 20 = 60 ms after each posted batch, and 3 * 20 * 3 = 180 ms for each
     * check while paused.
     */
    private int frameDelay = 3;

    public RenderThread(PaintEngine view, SurfaceHolder holder) {
        this.view = view;
        this.holder = holder;
    }

    @Override
    public void run() {
        // updateRect collects the batch's dirty area in canvas coordinates, stroke holds that area
        // mapped to the surface for lockCanvas, and mappedRect holds the current segment's area.
        Rect updateRect = new Rect();
        Rect stroke = new Rect();
        Rect mappedRect = new Rect();
        // One Message is reused for every progress report; dispatchMessage handles it at once on
        // this thread, so it is never queued while its fields are changed.
        final Message replayMessage = Message.obtain();
        // The body runs once. The break on an empty stroke list leaves without the final 100
        // percent message.
        do {
            // A failure in the opening 0 percent report is printed and the replay still goes on.
            try {
                // 238: replay progress in percent
                replayMessage.what = 238;
                replayMessage.arg1 = 0;
                view.handler.dispatchMessage(replayMessage);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                view.replaying = true;

                // The whole canvas is marked dirty, because the replay redraws everything from a
                // blank state.
                view.dirtyRect.set(0, 0, view.canvasWidth, view.canvasHeight);
                view.clearRect(view.previewCanvas, view.clipRect);

                view.clearRect(view.strokeCanvas, view.clipRect);
                view.drawBackground(view.previewCanvas);
                canvas = holder.lockCanvas(null);
                if (canvas != null) {
                    try {
                        canvas.drawARGB(255, 0, 0, 0);
                        canvas.setMatrix(view.viewMatrix);
                        view.drawContent(canvas, view.clipRect, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The surface is unlocked even when drawing throws, so it is not left locked
                    // for the next frame.
                    holder.unlockCanvasAndPost(canvas);
                }

                // With no strokes the replay is marked stopped and the stop message is sent; the
                // break skips the 100 percent report.
                int totalStrokes = view.strokes.size();
                if (totalStrokes == 0) {
                    view.renderState = 4;
                    view.handler.sendEmptyMessage(255);
                    break;
                }

                int totalPoints = 0;
                int currentIndex = 0;
                int drawnPoints = 0;
                // This one list is handed to each new brush as brush.strokes and grows by one
                // working layer per stroke, so later brushes see every layer replayed so far.
                ArrayList strokeLayers = new ArrayList();
                Layer strokeLayer, workingLayer = null;
                Brush brush = null;

                // The total point count is the divisor for the progress percentage.
                totalPoints = view.countPoints();
                for (int i = 0; i < totalStrokes; i++) {
                    strokeLayer = view.strokes.get(i);
                    workingLayer = new Layer();
                    strokeLayers.add(workingLayer);

                    brush = Brush.create(strokeLayer.getBrushType(), view.brushCallback);
                    brush.setTarget(view.brushRenderer);
                    if (view.brushCallback != null)
                        view.brushCallback.apply(brush);
                    workingLayer.setBrush(brush);
                    brush.setScale(view.density);
                    brush.strokes = strokeLayers;
                    brush.setSymmetry(strokeLayer.settings.symmetry, view.canvasWidth, view.canvasHeight);

                    // The first point only begins the working layer; the loop below draws a
                    // segment for each later point, starting at index 1.
                    Point2 point = strokeLayer.points.get(0);
                    strokeLayer.settings.applyTo(brush);
                    brush.setConfig(view.brushState);
                    brush.onEnd();
                    workingLayer.begin(point, true);
                    view.applyBrushState(brush);

                    for (int j = 1; j < strokeLayer.points.size(); j++) {
                        point = strokeLayer.points.get(j);
                        brush.setValues(point.values);

                        Rect segmentRect;
                        // The last point of a stroke is drawn with the final flag false, then
                        // flushed to the preview canvas, and its bounds are cleared from the
                        // stroke canvas.
                        if (j >= strokeLayer.points.size() - 1) {
                            segmentRect = view.drawSegment(view.previewCanvas, workingLayer, brush, point, true, false);
                            view.flushStroke(view.previewCanvas, workingLayer);
                            view.clearRect(view.strokeCanvas, workingLayer.bounds);
                        } else {
                            // While the brush is still on its first points and the batch holds
                            // fewer than detailLevel points, the lighter drawSegmentLite path is
                            // used instead of drawSegment.
                            if (!brush.isFirst || currentIndex >= view.detailLevel)
                                segmentRect = view.drawSegment(view.previewCanvas, workingLayer, brush, point, true, true);
                            else
                                segmentRect = view.drawSegmentLite(view.previewCanvas, workingLayer, brush, point, true, true);
                        }

                        // A null segment adds nothing to the batch; mappedRect is emptied so the
                        // union leaves updateRect unchanged.
                        if (segmentRect == null) {
                            mappedRect.setEmpty();
                        } else {
                            mappedRect.set(segmentRect);
                        }
                        // Each segment is clipped to clipRect before it joins the batch area.
                        mappedRect.intersect(view.clipRect);
                        updateRect.union(mappedRect);
                        currentIndex++;

                        // A batch is posted once more than detailLevel points have been drawn, or
                        // at a stroke's last point; with detailLevel 4, one frame is posted every
                        // 5 points.
                        if (currentIndex > view.detailLevel || j == strokeLayer.points.size() - 1) {
                            updateRect.intersect(view.clipRect);
                            // The 3-unit inflate comes after mapping, so it widens the area given
                            // to drawContent but not the screen rect that is locked.
                            view.mapRect(updateRect, stroke);
                            view.inflate(updateRect, 3);
                            // Locking with a dirty rect limits the redraw to that region; a null
                            // canvas skips drawing, but the batch is still reset and reported.
                            canvas = holder.lockCanvas(stroke);
                            if (canvas != null) {
                                try {
                                    canvas.save();
                                    canvas.setMatrix(view.viewMatrix);
                                    view.drawContent(canvas, updateRect, true);
                                    canvas.restore();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    holder.unlockCanvasAndPost(canvas);
                                }

                            }
                            // Both rects are emptied so the next batch starts collecting from
                            // nothing.
                            updateRect.setEmpty();
                            stroke.setEmpty();

                            drawnPoints += currentIndex;
                            // Integer percentage of points drawn, for example 30 of 120 gives 25.
                            int progress = drawnPoints * 100 / totalPoints;
                            try {
                                replayMessage.what = 238;
                                replayMessage.arg1 = progress;
                                view.handler.dispatchMessage(replayMessage);
                                // Sleeps 60 ms after each posted batch; an interrupt is printed
                                // and the replay continues.
                                Thread.sleep(frameDelay * 20);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            currentIndex = 0;
                        }

                        // At the end of a stroke its pixels are flushed, the stroke canvas is
                        // cleared within its bounds, the paint state is reset and the working
                        // layer is finished.
                        if (j == strokeLayer.points.size() - 1) {
                            view.flushStroke(view.previewCanvas, workingLayer);
                            view.clearRect(view.strokeCanvas, workingLayer.bounds);
                            view.resetPaintState();
                            workingLayer.finish();
                        }

                        // 1 goes on drawing, 2 waits, 4 stops the replay
                        while (true) {
                            int state = view.renderState;
                            if (state == 1)
                                break;
                            // On stop, compositing is turned off, the stroke canvas is cleared and
                            // the full view is redrawn with the flag false; the return skips the
                            // 100 percent report.
                            if (state == 4) {
                                try {
                                    canvas = holder.lockCanvas(null);
                                    view.compositeLayer = false;
                                    view.clearRect(view.strokeCanvas, view.clipRect);
                                    if (canvas != null) {
                                        try {
                                            canvas.setMatrix(view.viewMatrix);
                                            view.drawContent(canvas, view.clipRect, false);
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
                                view.renderState = 4;
                                // 255: replay stopped
                                view.handler.sendEmptyMessage(255);
                                return;
                            }
                            // While paused, the state is checked again every 180 ms.
                            if (state == 2) {
                                try {
                                    Thread.sleep(frameDelay * 20 * 3);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                }

                // Reached only after every stroke has been replayed: sends 100 percent, then the
                // stop message.
                replayMessage.what = 238;
                replayMessage.arg1 = 100;
                view.handler.dispatchMessage(replayMessage);

                view.renderState = 4;
                view.handler.sendEmptyMessage(255);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } while (false);
    }

}
