package com.jalreto.game.engine.tmp;

/**
 * Named sequence of frames, played in array order.
 */
public final class Animation2 {
    public AnimationFrame[] frames;
    /**
     * The name of the animation.
     */
    public String name;
}
