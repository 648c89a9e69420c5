/*
 * Replays a coloring painting's strokes into video frames on an offscreen copy. replay validates
 * the inputs and builds a new Painting at the request's canvas size. It copies in the line art and
 * final color layer bitmaps, plus the source's brush settings, listener and strokes. The copy then
 * renders into the sink through a matrix that fits the canvas, centered, in the video frame. The
 * offscreen painting is released on every exit.
 */
package com.jallalin.colorbook.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.jallalin.studio.stroke.Stroker;
import com.jallalin.studio.painting.Painting;

public class ColorBookVideoReplayProvider implements DrawVideoReplayProvider {

    private final Context context;
    private final DrawVideoExportRequest request;
    private final Painting sourcePainting;
    private final Bitmap sourceLineBitmap;
    private final Bitmap finalColorLayerBitmap;

    public ColorBookVideoReplayProvider(
            Context context,
            DrawVideoExportRequest request,
            Painting sourcePainting,
            Bitmap sourceLineBitmap,
            Bitmap finalColorLayerBitmap
    ) {
        // Holding the application context keeps a short-lived context such as an activity from
        // being retained; a null context stays null and is rejected in replay.
        this.context = context == null ? null : context.getApplicationContext();
        this.request = request;
        this.sourcePainting = sourcePainting;
        this.sourceLineBitmap = sourceLineBitmap;
        this.finalColorLayerBitmap = finalColorLayerBitmap;
    }

    /**
     * Scales the canvas (dstW x dstH) uniformly to fit the video frame and centers it. Canvas
     * 1000x1000 in 1080x1920 gives scale min(1.08, 1.92) = 1.08, left 0, top (1920 - 1080) / 2 =
     * 420. Any non-positive size yields the identity matrix.
     */
    private static Matrix makeFitCenterMatrix(int dstW, int dstH, int videoW, int videoH) {
        Matrix m = new Matrix();

        if (dstW <= 0 || dstH <= 0 || videoW <= 0 || videoH <= 0) {
            return m;
        }

        float scale = Math.min(
                videoW * 1.0f / dstW,
                videoH * 1.0f / dstH
        );

        m.setScale(scale, scale);

        float left = (videoW - dstW * scale) / 2.0f;
        float top = (videoH - dstH * scale) / 2.0f;
        m.postTranslate(left, top);

        return m;
    }

    @Override
    public void replay(DrawVideoFrameSink sink) throws Exception {
        // All checks run before any allocation, so bad input throws IllegalArgumentException
        // without creating a canvas.
        if (context == null) {
            throw new IllegalArgumentException("context 不能为空");
        }
        if (request == null) {
            throw new IllegalArgumentException("request 不能为空");
        }
        if (sourcePainting == null) {
            throw new IllegalArgumentException("sourcePainting 不能为空");
        }

        if (request.canvasWidth <= 0 || request.canvasHeight <= 0) {
            throw new IllegalArgumentException(
                    "画布尺寸异常：" + request.canvasWidth + "x" + request.canvasHeight
            );
        }

        Painting replayPainting = null;
        try {
            replayPainting = new Painting(context);

            float density = context.getResources().getDisplayMetrics().density;

            // 按屏幕密度换算回放分辨率
            replayPainting.setBrushScale(
                    240.0f * density,
                    240.0f * density
            );

            // resize reports failure by its return value, which is turned into an exception here
            // so nothing is drawn onto an uncreated canvas.
            boolean created = replayPainting.resize(
                    request.canvasWidth,
                    request.canvasHeight
            );
            if (!created) {
                throw new RuntimeException("创建涂色视频离屏画布失败");
            }

            // Bitmap.copy makes new bitmaps, so the replay painting never holds the caller's
            // instances; null or recycled sources are skipped.
            if (sourceLineBitmap != null && !sourceLineBitmap.isRecycled()) {
                replayPainting.setLineArt(
                        sourceLineBitmap.copy(Bitmap.Config.ARGB_8888, false)
                );
            }

            if (finalColorLayerBitmap != null && !finalColorLayerBitmap.isRecycled()) {
                replayPainting.setVideoFinalColorLayerBitmap(
                        finalColorLayerBitmap.copy(Bitmap.Config.ARGB_8888, false)
                );
            }

            replayPainting.setBackgroundColor(sourcePainting.getBackgroundColor());
            replayPainting.setBrushType(sourcePainting.brushType);
            replayPainting.setBrushColor(sourcePainting.brushColor);
            replayPainting.setBrushRadius(sourcePainting.brushRadius);
            replayPainting.setBrushWidth(sourcePainting.brushWidth);
            replayPainting.setBrushAlpha(sourcePainting.brushAlpha);
            replayPainting.brushOpacity = sourcePainting.brushOpacity;
            replayPainting.brushStyle = sourcePainting.brushStyle;
            replayPainting.setListener(sourcePainting.listener);
            replayPainting.setHasLineArt(sourcePainting.hasLineArt());

            if (sourcePainting.getStrokes() != null) {
                for (Object obj : sourcePainting.getStrokes()) {
                    // Only Stroker entries are replayed; other objects in the list are skipped.
                    if (obj instanceof Stroker) {
                        replayPainting.addStroke((Stroker) obj);
                    }
                }
            }

            Matrix videoMatrix = makeFitCenterMatrix(
                    request.canvasWidth,
                    request.canvasHeight,
                    request.videoWidth,
                    request.videoHeight
            );

            // Anti-aliasing and bitmap filtering smooth the scaled canvas as it is drawn into the
            // video frame.
            Paint videoPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

            replayPainting.replayOfflineForVideo(
                    sink,
                    videoMatrix,
                    videoPaint,
                    request.frameStepInterval
            );
        } finally {
            // Errors from release are swallowed so they cannot replace an exception already thrown
            // from the try block.
            if (replayPainting != null) {
                try {
                    replayPainting.release();
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
