// Stand-in for a filter of the library (obfuscated processing.h0_2): a threshold filter; keeps its threshold. No GL: it hands its input on unchanged.
package project.android.imageprocessing.filter.processing;

public class h0_2 extends project.android.imageprocessing.filter.BasicFilter {

    private float threshold;

    public h0_2(float threshold) {
        this.threshold = threshold;
    }

    public void L(float threshold) {
        this.threshold = threshold;
    }
}
