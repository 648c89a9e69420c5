/*
 * Mutable settings for one video export, with defaults for size, frame rate and bit rate.
 * DrawVideoExporter calls normalize before checkValid, so defaults and an output path are in place
 * before validation.
 */
package com.jallalin.colorbook.video;

import android.content.Context;
import android.graphics.Color;

import java.io.File;

public class DrawVideoExportRequest {

    public Context context;

    public String stkPath;
    public String layerPath;
    public String backgroundPath;


    public int canvasWidth;
    public int canvasHeight;

    public int videoWidth = 1080;
    public int videoHeight = 1920;

    public int fps = 25;
    public int bitRate = 4_000_000;

    /**
     * Passed to the painting's offline replay; normalize resets values of 0 or less to 2.
     */
    public int frameStepInterval = 2;

    public long finalHoldMs = 800;
    public boolean enableFinalHold = true;

    public int videoBackgroundColor = Color.WHITE;

    public String outputPath;
    public String outputFileName;

    public DrawVideoReplayProvider replayProvider;

    /**
     * Optional; when null, the request's isCancelled always returns false.
     */
    public com.galnovex.video.CancelFlag cancelToken;

    /**
     * Throws IllegalArgumentException at the first failed check; normalize supplies no default for
     * context, canvas size or replayProvider.
     */
    public void checkValid() {
        if (context == null) {
            throw new IllegalArgumentException("context 不能为空");
        }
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

    public boolean isCancelled() {
        return cancelToken != null && cancelToken.isCancelled();
    }

    public void normalize() {
        if (fps <= 0) {
            fps = 25;
        }
        if (bitRate <= 0) {
            bitRate = 4_000_000;
        }
        if (frameStepInterval <= 0) {
            frameStepInterval = 2;
        }
        if (videoWidth <= 0) {
            videoWidth = 1080;
        }
        if (videoHeight <= 0) {
            videoHeight = 1920;
        }

        // Sizes are rounded up to even, e.g. 1079 → 1080; an odd Integer.MAX_VALUE wraps negative
        // and is then rejected by checkValid.
        if (videoWidth % 2 != 0) {
            videoWidth += 1;
        }
        if (videoHeight % 2 != 0) {
            videoHeight += 1;
        }

        if (outputPath == null || outputPath.trim().isEmpty()) {
            String name = outputFileName;
            if (name == null || name.trim().isEmpty()) {
                name = "magic_draw_video_" + System.currentTimeMillis();
            }
            // The suffix test is case-sensitive, so "clip.MP4" becomes "clip.MP4.mp4".
            if (!name.endsWith(".mp4")) {
                name = name + ".mp4";
            }

            File dir = null;
            // Directory preference: the external cache, then the internal cache, each under
            // video_preview, then a fixed path when there is no context.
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
