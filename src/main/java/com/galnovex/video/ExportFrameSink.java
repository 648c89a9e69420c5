/*
 * Wraps a SurfaceMp4Recorder so that producers draw through lockCanvas and unlockCanvasAndSubmit.
 * If cancellation is found after a canvas was acquired, that canvas is still passed to submitFrame
 * before InterruptedException is thrown. Progress is clamped to 0–100 and forwarded only when it
 * changes. The size and fps getters read straight from the request.
 */
package com.galnovex.video;

import android.graphics.Canvas;

/**
 * Bridges producers to the recorder and checks for cancellation around every lock and submit.
 * The colouring book's sink (jallalin colorbook.video.SurfaceDrawVideoFrameSink) extends it.
 */
public class ExportFrameSink implements FrameSink {

    private final ExportRequest request;
    private final ExportListener listener;
    private final SurfaceMp4Recorder encoder;
    /**
     * Starts at -1 so that the first clamped value, including 0, always reaches the listener.
     */
    private int lastProgress = -1;

    protected ExportFrameSink(ExportRequest request,
                    ExportListener listener,
                    SurfaceMp4Recorder encoder) {
        this.request = request;
        this.listener = listener;
        this.encoder = encoder;
    }

    @Override
    public Canvas lockCanvas() throws Exception {
        if (isCancelled()) {
            throw new InterruptedException("视频导出已取消");
        }

        Canvas canvas = encoder.acquireCanvas();
        if (canvas == null) {
            throw new RuntimeException("获取视频 Canvas 失败");
        }

        // 获取画布后再次检查取消。
        if (isCancelled()) {
            // Any error from this submit is swallowed, so the caller sees only the
            // InterruptedException.
            try {
                encoder.submitFrame(canvas);
            } catch (Throwable ignored) {
            }
            throw new InterruptedException("视频导出已取消");
        }

        return canvas;
    }

    @Override
    public void unlockCanvasAndSubmit(Canvas canvas, int progress) throws Exception {
        // A null canvas is ignored: nothing is submitted and no progress is reported.
        if (canvas == null) {
            return;
        }

        if (isCancelled()) {
            try {
                encoder.submitFrame(canvas);
            } catch (Throwable ignored) {
            }
            throw new InterruptedException("视频导出已取消");
        }

        encoder.submitFrame(canvas);
        reportProgress(progress);
    }

    @Override
    public void submitFrame(int progress) throws Exception {
        Canvas canvas = lockCanvas();
        unlockCanvasAndSubmit(canvas, progress);
    }

    @Override
    public boolean isCancelled() {
        return (request != null && request.isCancelled())
                || (listener != null && listener.isCancelled());
    }

    @Override
    public int getVideoWidth() {
        return request.videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return request.videoHeight;
    }

    @Override
    public int getCanvasWidth() {
        return request.canvasWidth;
    }

    @Override
    public int getCanvasHeight() {
        return request.canvasHeight;
    }

    @Override
    public int getFps() {
        return request.fps;
    }

    private void reportProgress(int progress) {
        // Example: 150 becomes 100 and -5 becomes 0; a later report of 100 is then dropped.
        int clamped = Math.max(0, Math.min(100, progress));
        if (clamped == lastProgress) {
            return;
        }
        lastProgress = clamped;
        if (listener != null) {
            listener.onProgress(clamped);
        }
    }
}
