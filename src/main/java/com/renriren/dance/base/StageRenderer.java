package com.renriren.dance.base;

import android.graphics.Canvas;

/**
 * Background gets raw dimensions; stage base gets a computed layout and the pose's pulse.
 */
public interface StageRenderer {
    void drawBackground(Canvas canvas, int width, int height, float bias, float tilt, float zoom, float spin);

    void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse, float rise, float press, float lean, float sway, float tilt, float zoom, float spin);
}
