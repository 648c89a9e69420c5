// Stand-in for a filter of the library (obfuscated colour.c_2): a single-value colour filter; keeps its value. No GL: it hands its input on unchanged.
package project.android.imageprocessing.filter.colour;

public class c_2 extends project.android.imageprocessing.filter.BasicFilter {

    private float value;

    public c_2(float value) {
        this.value = value;
    }

    public void M(float value) {
        this.value = value;
    }
}
