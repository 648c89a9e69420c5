// Stand-in for a filter of the library (obfuscated effect.q_2): an edge/quantise effect; keeps its threshold, levels and line width. No GL: it hands its input on unchanged.
package project.android.imageprocessing.filter.effect;

public class q_2 extends project.android.imageprocessing.filter.BasicFilter {

    private final float threshold;
    private final float levels;
    private float lineWidth;

    public q_2(float threshold, float levels, float lineWidth) {
        this.threshold = threshold;
        this.levels = levels;
        this.lineWidth = lineWidth;
    }

    public void P(int lineWidth) {
        this.lineWidth = lineWidth;
    }
}
