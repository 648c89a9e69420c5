/*
 * Runs one video export: it normalises and checks the request, opens a SurfaceMp4Recorder at the
 * request's size, fps and bitrate, writes one background frame, then passes an ExportFrameSink to
 * the request's replayProvider. Cancellation from the request's CancelFlag or from the listener
 * surfaces as InterruptedException and is reported through onCancel, not onError. The finally
 * block then either releases or finishes the recorder.
 */
package com.galnovex.video;

import android.graphics.Canvas;
import android.util.Log;

/**
 * 视频导出器。
 *
 * 对外提供 exportVideo / exportAsync 两个入口。
 */
public class DrawVideoExporter2 {

    private static final String TAG = "DrawVideoExporter";

    public DrawVideoExporter2() {
    }

    /**
     * 同步导出视频。
     */
    public void exportVideo(ExportRequest request, ExportListener listener) {
        SurfaceMp4Recorder recorder = null;
        boolean success = false;
        boolean canceled = false;

        try {
            if (request == null) {
                throw new IllegalArgumentException("request 不能为空");
            }

            // Defaults run first, so validate sees corrected fps and bitrate, even video sizes and
            // a filled-in outputPath.
            request.applyDefaults();
            request.validate();
            // A cancel set before the call ends here, with onCancel but no onStart and no recorder
            // created.
            throwIfCancelled(request, listener);

            if (listener != null) {
                listener.onStart();
            }

            throwIfCancelled(request, listener);

            recorder = new SurfaceMp4Recorder(
                    request.videoWidth,
                    request.videoHeight,
                    request.fps,
                    request.bitrate,
                    request.outputPath
            );

            ExportFrameSink sink = new ExportFrameSink(request, listener, recorder);

            throwIfCancelled(request, listener);
            // The first frame, at progress 0, is plain background colour drawn before the producer
            // runs.
            fillFrame(sink, request.backgroundColor, 0);
            throwIfCancelled(request, listener);

            request.replayProvider.produce(sink);
            throwIfCancelled(request, listener);

            if (listener != null) {
                // This goes straight to the listener, past the sink's duplicate filter, so 100 can
                // arrive twice if the producer already reported it.
                listener.onProgress(100);
            }

            recorder.finish();
            success = true;

            if (listener != null) {
                listener.onSuccess(request.outputPath);
            }
        } catch (InterruptedException e) {
            // 取消是正常流程，不按失败处理。
            canceled = true;
            if (listener != null) {
                listener.onCancel();
            }
        } catch (Throwable t) {
            Log.e(TAG, "视频导出失败", t);
            if (listener != null) {
                listener.onError(t);
            }
        } finally {
            if (recorder != null) {
                try {
                    // A cancelled export is only released. An export that failed without
                    // cancellation is still finished here, and a successful one is left alone
                    // because it was finished already. Errors in this cleanup are ignored.
                    if (canceled || isCancelled(request, listener)) {
                        recorder.release();
                    } else {
                        if (!success) {
                            recorder.finish();
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * 异步导出视频。
     */
    public void exportAsync(final ExportRequest request, final ExportListener listener) {
        // Returns at once; all listener callbacks then arrive on this new thread.
        Thread exportThread = new Thread(() -> runExport(request, listener), "draw-video-export-thread");
        exportThread.start();
    }

    private void runExport(ExportRequest request, ExportListener listener) {
        exportVideo(request, listener);
    }

    private void throwIfCancelled(ExportRequest request, ExportListener listener)
            throws InterruptedException {
        if (isCancelled(request, listener)) {
            throw new InterruptedException("视频导出已取消");
        }
    }

    private boolean isCancelled(ExportRequest request, ExportListener listener) {
        return (request != null && request.isCancelled())
                || (listener != null && listener.isCancelled());
    }

    private void fillFrame(FrameSink sink, int backgroundColor, int progress) throws Exception {
        Canvas canvas = sink.lockCanvas();
        canvas.drawColor(backgroundColor);
        sink.unlockCanvasAndSubmit(canvas, progress);
    }
}
