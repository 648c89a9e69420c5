/*
 * Produces a still-image video from the file at request.layerPath. The image is drawn fit and
 * centered over the request's background color into fps × 3 frames, e.g. 75 frames at 25 fps. The
 * request must be non-null. A blank, missing or undecodable path throws IllegalArgumentException
 * before any frame is written.
 */
package com.jallalin.colorbook.video;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.io.File;

public class FinalImageVideoReplayProvider implements DrawVideoReplayProvider {

    private final DrawVideoExportRequest request;

    public FinalImageVideoReplayProvider(DrawVideoExportRequest request) {
        this.request = request;
    }

    /**
     * Image 2000x1000 into 1080x1920 gives scale min(0.54, 1.92) = 0.54, so a 1080x540 image at
     * left 0, top (1920 - 540) / 2 = 690.
     */
    private static Matrix makeFitCenterMatrix(
            int srcW,
            int srcH,
            int dstW,
            int dstH
    ) {
        Matrix m = new Matrix();

        float scale = Math.min(
                dstW * 1.0f / srcW,
                dstH * 1.0f / srcH
        );

        m.setScale(scale, scale);

        float left = (dstW - srcW * scale) / 2.0f;
        float top = (dstH - srcH * scale) / 2.0f;

        m.postTranslate(left, top);

        return m;
    }

    @Override
    public void replay(DrawVideoFrameSink frameSink) throws Exception {
        if (request.layerPath == null || request.layerPath.trim().isEmpty()) {
            throw new IllegalArgumentException("layerPath 不能为空");
        }

        File file = new File(request.layerPath);
        if (!file.exists()) {
            throw new IllegalArgumentException("图片不存在：" + request.layerPath);
        }

        Bitmap bitmap = BitmapFactory.decodeFile(request.layerPath);
        if (bitmap == null) {
            throw new IllegalArgumentException("图片解码失败：" + request.layerPath);
        }

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        Matrix m = makeFitCenterMatrix(
                bitmap.getWidth(),
                bitmap.getHeight(),
                request.videoWidth,
                request.videoHeight
        );

        // Math.max keeps at least one frame when fps is 0 or less.
        int frameCount = Math.max(1, request.fps * 3);

        try {
            for (int i = 0; i < frameCount; i++) {
                // Checked before every frame; DrawVideoExporter treats this InterruptedException
                // as a cancel.
                if (frameSink.isCancelled()) {
                    throw new InterruptedException("视频导出已取消");
                }

                Canvas canvas = frameSink.lockCanvas();

                canvas.drawColor(request.videoBackgroundColor);
                canvas.drawBitmap(bitmap, m, paint);

                // The last frame reports 100; with 75 frames the first reports (int) 1.33 = 1.
                int progress = (int) ((i + 1) * 100.0f / frameCount);
                frameSink.unlockCanvasAndSubmit(canvas, progress);
            }
        } finally {
            // Recycled on every exit, including cancellation and sink failures.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
