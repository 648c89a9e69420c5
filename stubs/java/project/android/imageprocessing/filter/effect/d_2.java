// Stand-in for a filter of the library (obfuscated effect.d_2): a single-value effect; keeps its value. No GL: it hands its input on unchanged.
package project.android.imageprocessing.filter.effect;

public class d_2 extends project.android.imageprocessing.filter.BasicFilter {

    private final float value;

    public d_2(float value) {
        this.value = value;
    }
}
