// Stand-in for a filter of the library (obfuscated processing.f0_2): a sized processing filter; keeps its passes and size. No GL: it hands its input on unchanged.
package project.android.imageprocessing.filter.processing;

public class f0_2 extends project.android.imageprocessing.filter.BasicFilter {

    private final int passes;
    private float size;

    public f0_2(int passes, float size) {
        this.passes = passes;
        this.size = size;
    }

    public void L(float size) {
        this.size = size;
    }
}
