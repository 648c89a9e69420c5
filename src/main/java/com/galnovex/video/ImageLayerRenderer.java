/*
 * Produces a still-image video. It decodes the bitmap at layerPath and fits it centred in the
 * video size with one matrix, then draws the background and the bitmap into each of fps*3 frames.
 * The bitmap is recycled in a finally block whether the loop completes, is cancelled or fails.
 */
package com.galnovex.video;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.io.File;

public class ImageLayerRenderer implements FrameProducer {

    private final ExportRequest request;

    public ImageLayerRenderer(ExportRequest request) {
        this.request = request;
    }

    @Override
    public void produce(FrameSink frameSink) throws Exception {
        // These checks throw IllegalArgumentException, which the exporter reports through onError,
        // not onCancel.
        if (request.layerPath == null || request.layerPath.trim().isEmpty()) {
            throw new IllegalArgumentException("layerPath 不能为空");
        }
        if (!new File(request.layerPath).exists()) {
            throw new IllegalArgumentException("图片不存在：" + request.layerPath);
        }

        Bitmap src = BitmapFactory.decodeFile(request.layerPath);
        if (src == null) {
            throw new IllegalArgumentException("图片解码失败：" + request.layerPath);
        }

        Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        try {
            Matrix matrix = computeFitMatrix(
                    src.getWidth(),
                    src.getHeight(),
                    request.videoWidth,
                    request.videoHeight);

            // 图片视频固定导出 3 秒。
            int totalFrames = Math.max(1, request.fps * 3);
            // At 25 fps this loops 75 times; Math.max keeps at least one frame when fps is 0 or
            // less.
            for (int i = 0; i < totalFrames; i++) {
                if (frameSink.isCancelled()) {
                    throw new InterruptedException("视频导出已取消");
                }

                Canvas canvas = frameSink.lockCanvas();
                canvas.drawColor(request.backgroundColor);
                canvas.drawBitmap(src, matrix, bitmapPaint);

                // Counts finished frames: with 75 frames, i=0 reports 1 and the last frame reports
                // 100.
                int progress = (int) (((i + 1) * 100f) / totalFrames);
                frameSink.unlockCanvasAndSubmit(canvas, progress);
            }
        } finally {
            if (!src.isRecycled()) {
                src.recycle();
            }
        }
    }

    private static Matrix computeFitMatrix(int srcWidth,
                                           int srcHeight,
                                           int dstWidth,
                                           int dstHeight) {

        Matrix matrix = new Matrix();

        // The smaller ratio makes the whole image fit; a 1000x1000 image in 1080x1920 scales by
        // 1.08 to 1080x1080.
        float scale = Math.min(
                dstWidth * 1.0f / srcWidth,
                dstHeight * 1.0f / srcHeight);

        matrix.setScale(scale, scale);

        // In that example dx is 0 and dy is (1920 - 1080) / 2 = 420, which centres the image
        // vertically.
        float dx = (dstWidth - srcWidth * scale) / 2f;
        float dy = (dstHeight - srcHeight * scale) / 2f;

        matrix.postTranslate(dx, dy);

        return matrix;
    }
}
