// Stand-in for a filter of the library (obfuscated effect.u_2): a single-value effect; keeps its value. No GL: it hands its input on unchanged.
package project.android.imageprocessing.filter.effect;

public class u_2 extends project.android.imageprocessing.filter.BasicFilter {

    private final float value;

    public u_2(float value) {
        this.value = value;
    }
}
