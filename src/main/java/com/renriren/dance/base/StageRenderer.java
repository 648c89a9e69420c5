package com.renriren.dance.base;

import android.graphics.Canvas;

/**
 * Background gets raw dimensions; stage base gets a computed layout and the pose's pulse.
 */
public interface StageRenderer {
    void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale, float seconds);

    void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse, float centerX, float centerY, float offsetX, float offsetY, float shiftX, float scale, float seconds);
}
