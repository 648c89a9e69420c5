// Stand-in for a filter of the library (obfuscated colour.v_2): a saturation filter; keeps its saturation. No GL: it hands its input on unchanged.
package project.android.imageprocessing.filter.colour;

public class v_2 extends project.android.imageprocessing.filter.BasicFilter {

    private float saturation;

    public v_2(float saturation) {
        this.saturation = saturation;
    }

    public void L(float saturation) {
        this.saturation = saturation;
    }
}
