// Stand-in for a filter of the library (obfuscated effect.k_2): a second spot effect at a point. No GL: it hands its input on unchanged.
package project.android.imageprocessing.filter.effect;

import android.graphics.PointF;

public class k_2 extends a_2 {

    public k_2(PointF position, float scale, float size, float strength) {
        super(position, scale, size, strength);
    }
}
