package com.jallalin.studio.pattern;

/**
 * Settings of one glow-pattern brush (PatternManager.patternConfigs): the brush and glow mask
 * resources and how SparkBrush scatters its dabs. When randomSize is set a dab size is drawn
 * from maxSize up to minSize.
 */
public class BrushParams {

    public int id;
    public int brushMaskRes;
    public int glowMaskRes;
    public int flags;
    public int minSize;
    public int maxSize;
    public float radiusScale;
    public float jitterRange;
    public int rotationRange;
    public int copyCount;
    public boolean randomSize;
    public boolean tinted;

    public BrushParams(int id, int brushMaskRes, int glowMaskRes, int flags, int minSize, int maxSize,
                       float radiusScale, float jitterRange, int rotationRange, int copyCount,
                       boolean randomSize, boolean tinted) {
        this.id = id;
        this.brushMaskRes = brushMaskRes;
        this.glowMaskRes = glowMaskRes;
        this.flags = flags;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.radiusScale = radiusScale;
        this.jitterRange = jitterRange;
        this.rotationRange = rotationRange;
        this.copyCount = copyCount;
        this.randomSize = randomSize;
        this.tinted = tinted;
    }
}
