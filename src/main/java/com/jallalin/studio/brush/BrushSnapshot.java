package com.jallalin.studio.brush;

/**
 * Plain copy of a brush's settings. The constructor and applyTo must pair fields the same way.
 */
public class BrushSnapshot {

    public int type;
    public float spacing;
    public int color;
    /**
     * Stays 255 only for snapshots made by the no-arg constructor.
     */
    public int alpha = 255;
    public boolean antiAlias;
    public boolean dithered;
    public boolean filled;
    public int shape;
    public int spread;
    public long seed;
    public int repeats;
    public int mirrorCount;
    /** Brush style given to init on replay. */
    public int style;
    /** Pixel mode given to setSize on replay. */
    public int pixelMode;
    /** The brush's point values when the stroke began; a fill is replayed in colorInfo's colour. */
    public float[] colorInfo;

    public BrushSnapshot() {}

    public BrushSnapshot(BaseBrush brush) {
        type = brush.type;
        spacing = brush.spacing;
        color = brush.color;
        alpha = brush.alpha;
        antiAlias = brush.antiAlias;
        dithered = brush.dithered;
        filled = brush.filled;
        shape = brush.shape;
        spread = brush.spread;
        seed = brush.seed;
        repeats = brush.repeats;
        mirrorCount = brush.mirrorCount;
        style = brush.styleId;
        colorInfo = brush.getValues();
    }

    public void applyTo(BaseBrush brush) {
        brush.type = type;
        brush.spacing = spacing;
        brush.color = color;
        brush.alpha = alpha;
        brush.antiAlias = antiAlias;
        brush.dithered = dithered;
        brush.filled = filled;
        brush.shape = shape;
        brush.spread = spread;
        brush.seed = seed;
        brush.repeats = repeats;
        brush.mirrorCount = mirrorCount;
    }
}
