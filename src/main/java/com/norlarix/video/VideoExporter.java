/*
 * Turns an ExportRequest into the shared exporter's request. The replay provider loads the strokes
 * file into a fresh canvas and draws it into the exporter's sink. Listener events are passed on to
 * the progress listener and the callback, and a cancel is turned into an exception once the
 * exporter returns.
 */
package com.norlarix.video;

import android.graphics.Matrix;

import com.galnovex.video.DrawVideoExporter2;
import com.galnovex.video.NoOpExportListener;
import com.norlarix.studio.canvas.PaintCanvas;
import com.norlarix.studio.canvas.ab.NorlarixWorkRemover;

/**
 * Replays a symmetry work's strokes file into an mp4, through the shared mp4 exporter
 * (com.galnovex.video). export runs on the calling thread.
 */
public class VideoExporter {

    public interface Callback {
        void onSuccess(String videoPath);

        void onError(Throwable error);
    }

    /**
     * The callback hears success or failure. A cancelled export throws InterruptedException
     * instead, and the callback hears nothing.
     */
    public void export(final ExportRequest request, final Callback callback) throws InterruptedException {
        com.galnovex.video.ExportRequest out = new com.galnovex.video.ExportRequest();
        out.context = request.context;
        out.canvasWidth = request.width;
        out.canvasHeight = request.height;
        out.videoWidth = request.outputWidth;
        out.videoHeight = request.outputHeight;
        out.fps = request.frameRate;
        out.bitrate = request.bitRate;
        out.fileName = request.fileName;
        out.cancelFlag = request.cancelFlag;
        // Each call of the provider builds its own canvas and releases it in the finally, even
        // when loading or replay throws.
        out.replayProvider = sink -> {
            PaintCanvas canvas = new PaintCanvas(request.context);
            try {
                if (!NorlarixWorkRemover.loadStrokeFile(canvas, request.strokePath, request.backgroundPath)) {
                    // An unreadable strokes file fails the replay with this exception instead of
                    // producing an empty video.
                    throw new IllegalStateException("cannot read strokes: " + request.strokePath);
                }
                // The canvas is scaled to fit the video and centred in it.
                float scale = Math.min(sink.getVideoWidth() / (float) canvas.width,
                        sink.getVideoHeight() / (float) canvas.height);
                // For example, a 1000x500 canvas in a 720x720 video gives scale min(0.72, 1.44) =
                // 0.72. The drawing is 720x360, shifted by (0, 180) to centre it.
                Matrix transform = new Matrix();
                transform.setScale(scale, scale);
                transform.postTranslate((sink.getVideoWidth() - canvas.width * scale) / 2f,
                        (sink.getVideoHeight() - canvas.height * scale) / 2f);
                canvas.exportVideo(sink, transform, null, request.speed);
            } finally {
                canvas.release();
            }
        };
        // Set from the listener's onCancel and checked once exportVideo has returned.
        final boolean[] cancelled = {false};
        new DrawVideoExporter2().exportVideo(out, new NoOpExportListener() {
            @Override
            public void onProgress(int progress) {
                if (request.progressListener != null) {
                    request.progressListener.onProgress(progress);
                }
            }

            @Override
            public void onCancel() {
                cancelled[0] = true;
            }

            @Override
            public void onSuccess(String outputPath) {
                callback.onSuccess(outputPath);
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
            }
        });
        // Thrown only after the exporter has returned, so the callback has not been called for a
        // cancel.
        if (cancelled[0]) {
            throw new InterruptedException("视频导出已取消");
        }
    }
}
