package com.galnovex.studio.core.state;

/**
 * The drawing screen's starting state for a canvas: display density, the brush mode a new canvas
 * starts with, and a saved background colour when there is one.
 */
public abstract class CanvasState {
    public float density = 1f;

    public abstract int getDefaultBrushMode();

    public abstract int getBackgroundColor();

    /** True when no saved state is held, so the screen keeps its own background. */
    public abstract boolean isEmpty();
}
