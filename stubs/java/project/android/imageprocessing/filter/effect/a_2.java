// Stand-in for a filter of the library (obfuscated effect.a_2): a spot effect at a point; keeps its position, scale, size and strength. No GL: it hands its input on unchanged.
package project.android.imageprocessing.filter.effect;

import android.graphics.PointF;

public class a_2 extends project.android.imageprocessing.filter.BasicFilter {

    protected final PointF position;
    protected final float scale;
    protected final float size;
    protected final float strength;

    public a_2(PointF position, float scale, float size, float strength) {
        this.position = position;
        this.scale = scale;
        this.size = size;
        this.strength = strength;
    }
}
