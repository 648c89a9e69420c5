/*
 * Draws nothing as a background and reports itself as never animating.
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;

public final class NoneStage extends BaseStage {
    public static final String NAME = "none";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void drawBackground(Canvas canvas, StageFrame frame) {
    }

    @Override
    public boolean isAnimating() {
        return false;
    }
}
