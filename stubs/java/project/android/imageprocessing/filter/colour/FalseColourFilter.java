// Stand-in for a filter of the library: maps dark to light between two colours; keeps them. No GL: it hands its input on unchanged.
package project.android.imageprocessing.filter.colour;

public class FalseColourFilter extends project.android.imageprocessing.filter.BasicFilter {

    private final float[] firstColour;
    private final float[] secondColour;

    public FalseColourFilter(float[] firstColour, float[] secondColour) {
        this.firstColour = firstColour;
        this.secondColour = secondColour;
    }
}
