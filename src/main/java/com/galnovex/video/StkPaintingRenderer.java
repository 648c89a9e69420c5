/*
 * Turns a saved painting file into video frames for a FrameSink. produce checks its inputs,
 * decodes the gzip-compressed painting into a PaintEngine, and takes the canvas size from the
 * request or, if unset, from the painting. It then resizes the engine, optionally sets a
 * background bitmap, and lets the engine emit frames through a matrix that scales the canvas into
 * the video size. The engine is released whether or not export succeeds.
 */
package com.galnovex.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.galnovex.studio.render.PaintEngine;
import com.galnovex.studio.document.io.PaintFileCodec;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.zip.GZIPInputStream;

/**
 * STK 作品视频渲染器
 */
public class StkPaintingRenderer implements FrameProducer {

    private final Context context;
    private final ExportRequest request;

    public StkPaintingRenderer(Context context, ExportRequest request) {
        // Holds the application context rather than the caller's context; a null context is kept
        // as null and rejected only when produce runs.
        this.context = context == null ? null : context.getApplicationContext();
        this.request = request;
    }

    @Override
    public void produce(FrameSink sink) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context 不能为空");
        }
        if (request == null) {
            throw new IllegalArgumentException("request 不能为空");
        }

        PaintEngine painting = null;
        try {
            // 创建绘图数据对象
            painting = new PaintEngine(context);

            // 读取指定的 .stk 文件数据
            loadStkFile(painting, request.title);

            // 如果导出分辨率未指定，就自动使用作品原始分辨率。
            if (request.canvasWidth <= 0) {
                // The resolved size is written back into the shared request object, so the caller
                // sees the painting's size afterwards.
                request.canvasWidth = painting.canvasWidth;
            }

            // 如果导出分辨率未指定，就自动使用作品原始分辨率。
            if (request.canvasHeight <= 0) {
                request.canvasHeight = painting.canvasHeight;
            }

            // 宽高仍无效时无法继续。
            if (request.canvasWidth <= 0 || request.canvasHeight <= 0) {
                throw new RuntimeException("无法确定画布宽高");
            }

            // 使用当前画布尺寸对绘图引擎再次设置一次。
            boolean setSuccess = painting.setSize(request.canvasWidth, request.canvasHeight);
            // Resizing after loading makes the engine canvas match the export size even when it
            // differs from the painting's own size.
            if (!setSuccess) {
                throw new RuntimeException("创建绘画引擎画布失败");
            }

            // 应用静态背景
            applyBackground(painting, request.tempDir);

            // 视频输出渲染
            painting.exportVideo(
                    sink,                          // 视频输出渲染
                    computeFitMatrix(             // 视频适配
                            request.canvasWidth,
                            request.canvasHeight,
                            request.videoWidth,
                            request.videoHeight
                    ),
                    new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG), // 抗锯齿 + 位图过滤画笔配置
                    request.keyFrameInterval
            );

        } finally {
            if (painting != null) {
                try {
                    // Release errors are swallowed so they cannot replace an exception thrown by
                    // loading or export.
                    painting.release();
                } catch (Throwable ignore) {
                }
            }
        }
    }

    /**
     * 加载背景图片，文件不存在或解码失败时忽略
     */
    private static void applyBackground(PaintEngine painting, String tempDir) {
        if (painting == null) return;
        // The tempDir value is used as the path of the image file itself; a blank path, a missing
        // file, undecodable data or any thrown error leave the background unchanged.
        if (tempDir == null || tempDir.trim().isEmpty()) return;

        try {
            File f = new File(tempDir);
            if (f.exists()) {
                Bitmap bgLoaded = BitmapFactory.decodeFile(tempDir);
                if (bgLoaded != null) {
                    painting.setBackgroundBitmap(bgLoaded);
                }
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * 读取 gzip 压缩的 .stk 文件并解析到绘图对象
     */
    private static void loadStkFile(PaintEngine painting, String stkPath) throws Exception {
        if (painting == null) {
            throw new IllegalArgumentException("painting 不能为空");
        }
        if (stkPath == null || stkPath.trim().isEmpty()) {
            throw new IllegalArgumentException("stkPath 不能为空");
        }

        File stkFile = new File(stkPath);
        if (!stkFile.exists()) {
            throw new IllegalArgumentException("stk 文件不存在：" + stkPath);
        }

        PaintFileCodec codec = new PaintFileCodec();

        BufferedInputStream bis = null;
        GZIPInputStream gis = null;
        DataInputStream dis = null;

        try {
            // Bytes flow from file to buffer to gzip inflater to DataInputStream, so the codec
            // reads typed values from decompressed data; if the gzip header is bad, gis stays null
            // and only bis is closed below.
            bis = new BufferedInputStream(new FileInputStream(stkFile));
            gis = new GZIPInputStream(bis);
            dis = new DataInputStream(gis);
            codec.readFile(painting, dis);

        } finally {
            // Each close is guarded on its own, so a failing outer close still lets the inner
            // streams be closed.
            if (dis != null) {
                try {
                    dis.close();
                } catch (Throwable ignore) {
                }
            }
            if (gis != null) {
                try {
                    gis.close();
                } catch (Throwable ignore) {
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (Throwable ignore) {
                }
            }
        }
    }

    /**
     * 作品分辨率适配到画布显示区域
     */
    private static Matrix computeFitMatrix(int srcW, int srcH, int dstW, int dstH) {
        Matrix matrix = new Matrix();
        // Any non-positive size gives the identity matrix, leaving frames unscaled.
        if (srcW <= 0 || srcH <= 0 || dstW <= 0 || dstH <= 0) {
            return matrix;
        }
        // 计算缩放比例（保持比例）
        float scale = Math.min((float) dstW / (float) srcW, (float) dstH / (float) srcH);
        // 计算居中位移
        float dx = (dstW - srcW * scale) / 2.0f;
        // For a 1000x500 canvas in a 1920x1080 video, scale is min(1.92, 2.16) = 1.92, the content
        // becomes 1920x960, dx = 0 and dy = 60.
        float dy = (dstH - srcH * scale) / 2.0f;
        // 应用变换
        matrix.setScale(scale, scale);
        // The translation is applied after the scale, so dx and dy are in video pixels.
        matrix.postTranslate(dx, dy);
        return matrix;
    }
}
