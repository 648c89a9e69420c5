package com.jallalin.colorbook.video;

import android.graphics.Canvas;

import com.galnovex.video.SurfaceMp4Recorder;

/**
 * Hands replay frames to the recorder and checks for cancellation around every lock and submit;
 * progress goes to the callback clamped to 0..100, without repeats.
 */
class SurfaceDrawVideoFrameSink implements DrawVideoFrameSink {

    private final DrawVideoExportRequest request;
    private final DrawVideoExportCallback callback;
    private final SurfaceMp4Recorder recorder;
    private int lastProgress = -1;

    SurfaceDrawVideoFrameSink(DrawVideoExportRequest request,
                              DrawVideoExportCallback callback,
                              SurfaceMp4Recorder recorder) {
        this.request = request;
        this.callback = callback;
        this.recorder = recorder;
    }

    @Override
    public Canvas lockCanvas() throws Exception {
        if (isCancelled()) {
            throw new InterruptedException("视频导出已取消");
        }
        Canvas canvas = recorder.acquireCanvas();
        if (canvas == null) {
            throw new RuntimeException("获取视频 Canvas 失败");
        }
        return canvas;
    }

    @Override
    public void unlockCanvasAndSubmit(Canvas canvas, int progress) throws Exception {
        if (canvas == null) {
            return;
        }
        recorder.submitFrame(canvas);
        if (isCancelled()) {
            throw new InterruptedException("视频导出已取消");
        }
        int clamped = Math.max(0, Math.min(100, progress));
        if (clamped != lastProgress) {
            lastProgress = clamped;
            if (callback != null) {
                callback.onProgress(clamped);
            }
        }
    }

    @Override
    public void submitFrame(int progress) throws Exception {
        unlockCanvasAndSubmit(lockCanvas(), progress);
    }

    @Override
    public boolean isCancelled() {
        return (request != null && request.isCancelled())
                || (callback != null && callback.isCancelled());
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
}
