/*
 * Contract for a stage: a name, background and foreground drawing for a StageFrame, and time
 * control through update, restart, seek and release.
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;

public interface StageLayer {
    String getName();

    void drawBackground(Canvas canvas, StageFrame frame);

    void drawForeground(Canvas canvas, StageFrame frame);

    void update(long timeMillis);

    boolean isAnimating();

    void setStartTime(long startTimeMillis);

    void restart(long startTimeMillis);

    void seekTo(long timeMillis);

    void release();
}
