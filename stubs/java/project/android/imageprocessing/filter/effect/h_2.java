// Stand-in for a filter of the library (obfuscated effect.h_2): a sized effect; keeps its size. No GL: it hands its input on unchanged.
package project.android.imageprocessing.filter.effect;

public class h_2 extends project.android.imageprocessing.filter.BasicFilter {

    private final int size;

    public h_2(int size) {
        this.size = size;
    }
}
