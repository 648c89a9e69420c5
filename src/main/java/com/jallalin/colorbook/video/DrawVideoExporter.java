/*
 * Runs one export in order: normalize and validate the request, open an MP4 recorder, write a
 * blank background frame, then let the replay provider draw the remaining frames. The recorder is
 * finished at the end. Cancellation is polled between steps from both the request's token and the
 * callback and is raised as InterruptedException, which leads to onCancel. Any other failure goes
 * to onError. Every callback runs on the exporting thread.
 */
package com.jallalin.colorbook.video;

import android.graphics.Canvas;
import android.util.Log;

import com.galnovex.video.SurfaceMp4Recorder;

import java.io.File;

public class DrawVideoExporter {

    private static final String TAG = "DrawVideoExporter";

    public void exportAsync(
            DrawVideoExportRequest request,
            DrawVideoExportCallback callback
    ) {
        // Starts a new thread per call, so callbacks arrive off the caller's thread.
        new Thread(() -> exportSync(request, callback), "draw-video-export-thread").start();
    }

    public void exportSync(
            DrawVideoExportRequest request,
            DrawVideoExportCallback callback
    ) {
        SurfaceMp4Recorder recorder = null;
        boolean cancelled = false;
        try {
            if (request == null) {
                throw new IllegalArgumentException("request 不能为空");
            }

            // normalize must come first so checkValid sees the defaults and the generated
            // outputPath.
            request.normalize();
            request.checkValid();

            checkCancelled(request, callback);
            if (callback != null) {
                callback.onStart();
            }

            checkCancelled(request, callback);
            recorder = new SurfaceMp4Recorder(
                    request.videoWidth,
                    request.videoHeight,
                    request.fps,
                    request.bitRate,
                    request.outputPath
            );

            DrawVideoFrameSink frameSink = new SurfaceDrawVideoFrameSink(
                    request,
                    callback,
                    recorder
            );

            checkCancelled(request, callback);
            // The first frame is a plain fill at progress 0, before any replayed content.
            writeBlankFrame(frameSink, request.videoBackgroundColor, 0);

            checkCancelled(request, callback);
            request.replayProvider.replay(frameSink);

            checkCancelled(request, callback);
            if (callback != null) {
                callback.onProgress(100);
            }

            recorder.finish();
            // Cleared so the finally block does not finish the recorder a second time.
            recorder = null;

            if (callback != null) {
                callback.onSuccess(request.outputPath);
            }
        } catch (InterruptedException e) {
            cancelled = true;
            if (callback != null) {
                callback.onCancel();
            }
        } catch (Throwable throwable) {
            Log.e(TAG, "视频导出失败", throwable);
            if (callback != null) {
                callback.onError(throwable);
            }
        } finally {
            // A recorder still set here means the export did not complete; on cancellation it is
            // released and the partial file deleted, otherwise finish is called on it.
            if (recorder != null) {
                try {
                    if (cancelled || isCancelled(request, callback)) {
                        recorder.release();
                        new File(request.outputPath).delete();
                    } else {
                        recorder.finish();
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }

    private void writeBlankFrame(
            DrawVideoFrameSink frameSink,
            int color,
            int progress
    ) throws Exception {
        Canvas canvas = frameSink.lockCanvas();
        canvas.drawColor(color);
        frameSink.unlockCanvasAndSubmit(canvas, progress);
    }

    /**
     * Either source cancelling is enough; both may be null.
     */
    private boolean isCancelled(DrawVideoExportRequest request, DrawVideoExportCallback callback) {
        if (request != null && request.isCancelled()) {
            return true;
        }
        return callback != null && callback.isCancelled();
    }

    private void checkCancelled(DrawVideoExportRequest request, DrawVideoExportCallback callback)
            throws InterruptedException {
        if (isCancelled(request, callback)) {
            throw new InterruptedException("视频导出已取消");
        }
    }
}
