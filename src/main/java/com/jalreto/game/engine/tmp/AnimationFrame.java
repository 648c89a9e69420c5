package com.jalreto.game.engine.tmp;

import android.graphics.Bitmap;

/**
 * One animation frame and its display duration.
 */
public final class AnimationFrame {

    public Bitmap bitmap;
    /**
     * How long the frame is displayed.
     */
    public int duration;
}
