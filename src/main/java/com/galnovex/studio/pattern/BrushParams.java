package com.galnovex.studio.pattern;

/**
 * Settings of one firework brush tip (PatternManager.fireworkStyles): the tip bitmap, stamp
 * spacing, scale, position jitter, rotation range and how many copies each stamp draws.
 */
public class BrushParams {

    public int styleId;
    public int resId;
    public int flags;
    public int spacingY;
    public int spacingX;
    public float scale;
    public float jitter;
    public int rotationRange;
    public int copies;
    public boolean randomSize;
    public boolean tinted;

    public BrushParams(int styleId, int resId, int flags, int spacingY, int spacingX, float scale,
                       float jitter, int rotationRange, int copies, boolean randomSize, boolean tinted) {
        this.styleId = styleId;
        this.resId = resId;
        this.flags = flags;
        this.spacingY = spacingY;
        this.spacingX = spacingX;
        this.scale = scale;
        this.jitter = jitter;
        this.rotationRange = rotationRange;
        this.copies = copies;
        this.randomSize = randomSize;
        this.tinted = tinted;
    }
}
