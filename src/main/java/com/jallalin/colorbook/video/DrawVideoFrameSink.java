/*
 * Callers lock a canvas, draw, then unlock and submit it with a progress percentage; it also
 * exposes sizes, fps and cancellation.
 */
package com.jallalin.colorbook.video;

import android.graphics.Canvas;

/**
 * Canvas 帧输出抽象。
 */
public interface DrawVideoFrameSink {

    int getVideoWidth();

    int getVideoHeight();

    int getFps();

    int getCanvasWidth();

    int getCanvasHeight();

    boolean isCancelled();

    Canvas lockCanvas() throws Exception;

    void unlockCanvasAndSubmit(Canvas canvas, int progress) throws Exception;

    void submitFrame(int progress) throws Exception;
}
