/*
 * Mutable settings for one export: callers set the public fields, and the exporter calls
 * applyDefaults before validate. applyDefaults replaces non-positive fps, bitrate, key-frame
 * interval and video sizes with the field defaults, rounds odd video sizes up and builds an
 * outputPath when none is set. validate then rejects a missing context or producer and
 * non-positive sizes.
 */
package com.galnovex.video;

import android.content.Context;
import android.graphics.Color;

import java.io.File;

public class ExportRequest {

    public Context context;

    /**
     * 画布宽高。
     */
    public int canvasWidth;
    public int canvasHeight;

    /**
     * 最终视频尺寸。
     * 默认按 9:16 竖屏视频导出：1080x1920。
     */
    public int videoWidth = 1080;
    public int videoHeight = 1920;

    public int fps = 25;

    /**
     * 码率。
     * 默认 4Mbps。
     */
    public int bitrate = 4_000_000;

    /**
     * 关键帧间隔。
     */
    public int keyFrameInterval = 2;

    public long frameDurationMs = 800;

    /**
     * 背景色。
     */
    public int backgroundColor = Color.WHITE;

    public String title;

    /**
     * 图片路径。
     */
    public String layerPath;

    /**
     * 帧生成回调。
     */
    public FrameProducer replayProvider;

    /**
     * 输出 MP4 文件名。
     */
    public String fileName;

    /**
     * 最终 MP4 输出路径。为空时根据 fileName 自动生成。
     */
    public String outputPath;

    /**
     * 预留临时目录字段。
     */
    public String tempDir;

    public boolean deleteOnFail = true;

    /**
     * 外部取消标记。
     */
    public CancelFlag cancelFlag;

    public void validate() {
        if (context == null) {
            throw new IllegalArgumentException("context 不能为空");
        }
        // Canvas sizes get no defaults, so a canvas size of 0 always fails here.
        if (canvasWidth <= 0 || canvasHeight <= 0) {
            throw new IllegalArgumentException("canvasWidth/canvasHeight 不正确");
        }
        if (videoWidth <= 0 || videoHeight <= 0) {
            throw new IllegalArgumentException("videoWidth/videoHeight 不正确");
        }
        if (outputPath == null || outputPath.trim().isEmpty()) {
            throw new IllegalArgumentException("outputPath 不能为空");
        }
        if (replayProvider == null) {
            throw new IllegalArgumentException("replayProvider 不能为空");
        }
    }

    /**
     * This is false when no CancelFlag is set, so such a request can only be cancelled through its
     * listener.
     */
    public boolean isCancelled() {
        return cancelFlag != null && cancelFlag.isCancelled();
    }


    public void applyDefaults() {
        if (fps <= 0) {
            fps = 25;
        }
        if (bitrate <= 0) {
            bitrate = 4_000_000;
        }
        if (keyFrameInterval <= 0) {
            keyFrameInterval = 2;
        }
        if (videoWidth <= 0) {
            videoWidth = 1080;
        }
        if (videoHeight <= 0) {
            videoHeight = 1920;
        }

        // 宽高调整为偶数。
        if (videoWidth % 2 != 0) {
            // Rounds up: for example, a width of 1081 becomes 1082.
            videoWidth += 1;
        }
        if (videoHeight % 2 != 0) {
            videoHeight += 1;
        }

        // Used only when outputPath is blank. The name comes from fileName or a timestamped
        // default, and .mp4 is appended unless the name already ends with it exactly, so "clip"
        // gives "clip.mp4".
        if (outputPath == null || outputPath.trim().isEmpty()) {
            String name = fileName;
            if (name == null || name.trim().isEmpty()) {
                name = "magic_draw_video_" + System.currentTimeMillis();
            }
            if (!name.endsWith(".mp4")) {
                name = name + ".mp4";
            }

            File dir = null;
            // Directories are tried in order: video_preview under the external cache dir, then
            // under the internal cache dir, then a fixed /sdcard path when there is no context.
            if (context != null && context.getExternalCacheDir() != null) {
                dir = new File(context.getExternalCacheDir(), "video_preview");
            }
            if (dir == null && context != null) {
                dir = new File(context.getCacheDir(), "video_preview");
            }
            if (dir == null) {
                dir = new File("/sdcard/MagicDrawVideoPreview");
            }
            if (!dir.exists()) {
                dir.mkdirs();
            }
            outputPath = new File(dir, name).getAbsolutePath();
        }
    }
}
