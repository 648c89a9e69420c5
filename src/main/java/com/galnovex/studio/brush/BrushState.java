/*
 * Snapshot of twelve plain brush fields, taken from one brush and written back to it or to
 * another.
 */
package com.galnovex.studio.brush;

public class BrushState {

    public BrushState(Brush brush) {
        this.type = brush.type;
        this.size = brush.size;
        this.color = brush.color;
        this.alpha = brush.alpha;
        this.mirrored = brush.mirrored;
        this.jitterRotation = brush.jitterRotation;
        this.jitterPosition = brush.jitterPosition;
        this.spacing = brush.spacing;
        this.layer = brush.layer;
        this.startTime = brush.startTime;
        this.repeat = brush.repeat;
        this.symmetry = brush.symmetry;
    }

    /**
     * Writes fields directly, so adjustSize, the colorLayer refill and the transforms rebuild of
     * the setters do not run; symmetry changes while transforms still match the old type.
     */
    public void applyTo(Brush brush) {
        brush.type = this.type;
        brush.size = this.size;
        brush.color = this.color;
        brush.alpha = this.alpha;
        brush.mirrored = this.mirrored;
        brush.jitterRotation = this.jitterRotation;
        brush.jitterPosition = this.jitterPosition;
        brush.spacing = this.spacing;
        brush.layer = this.layer;
        brush.startTime = this.startTime;
        brush.repeat = this.repeat;
        brush.symmetry = this.symmetry;
    }

    /**
     * An empty state has alpha 255 and everything else zero or false, so applying it sets symmetry
     * and repeat to 0.
     */
    public BrushState() {
    }

    public int type;
    public float size;
    public int color;
    public int alpha = 255;
    public boolean mirrored;
    public boolean jitterRotation;
    public boolean jitterPosition;
    public int spacing;
    public int layer;
    public long startTime;
    public int repeat;
    public int symmetry;

}
