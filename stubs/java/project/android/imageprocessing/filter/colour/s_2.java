// Stand-in for a filter of the library (obfuscated colour.s_2): a colour mix filter; keeps its colour and strength. No GL: it hands its input on unchanged.
package project.android.imageprocessing.filter.colour;

public class s_2 extends project.android.imageprocessing.filter.BasicFilter {

    private final float[] colour;
    private final float strength;

    public s_2(float[] colour, float strength) {
        this.colour = colour.clone();
        this.strength = strength;
    }

    public void L(float red, float green, float blue) {
        colour[0] = red;
        colour[1] = green;
        colour[2] = blue;
    }
}
