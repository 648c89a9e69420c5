// Stand-in for a filter of the library (obfuscated colour.i_2): maps dark to light between two colours; keeps them. No GL: it hands its input on unchanged.
package project.android.imageprocessing.filter.colour;

public class i_2 extends project.android.imageprocessing.filter.BasicFilter {

    private final float[] firstColour;
    private final float[] secondColour;

    public i_2(float[] firstColour, float[] secondColour) {
        this.firstColour = firstColour;
        this.secondColour = secondColour;
    }
}
