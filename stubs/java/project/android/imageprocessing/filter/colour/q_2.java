// Stand-in for a filter of the library (obfuscated colour.q_2): a single-value colour filter; keeps its value. No GL: it hands its input on unchanged.
package project.android.imageprocessing.filter.colour;

public class q_2 extends project.android.imageprocessing.filter.BasicFilter {

    private final float value;

    public q_2(float value) {
        this.value = value;
    }
}
