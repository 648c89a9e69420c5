/*
 * Frame target that a producer draws into, one lockCanvas and unlockCanvasAndSubmit pair per
 * frame, exposing the video and canvas sizes and the fps.
 */
package com.galnovex.video;

import android.graphics.Canvas;

/**
 * 统一帧提交接口。
 */
public interface FrameSink {
    Canvas lockCanvas() throws Exception;

    void unlockCanvasAndSubmit(Canvas canvas, int progress) throws Exception;

    /**
     * 锁定画布并直接提交一帧。
     *
     * @param progress 当前进度，建议 0 - 100
     */
    void submitFrame(int progress) throws Exception;

    boolean isCancelled();

    int getVideoWidth();

    int getVideoHeight();

    int getCanvasWidth();

    int getCanvasHeight();

    int getFps();
}
