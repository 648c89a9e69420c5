// Stand-in for a filter of the library (obfuscated effect.e): a sized effect; keeps its size. No GL: it hands its input on unchanged.
package project.android.imageprocessing.filter.effect;

public class e extends project.android.imageprocessing.filter.BasicFilter {

    private final int size;

    public e(int size) {
        this.size = size;
    }
}
