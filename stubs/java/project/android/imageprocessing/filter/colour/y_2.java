// Stand-in for a filter of the library (obfuscated colour.y_2): a tone-curve filter; keeps its curve points (all, red, green, blue). No GL: it hands its input on unchanged.
package project.android.imageprocessing.filter.colour;

import android.graphics.Point;

public class y_2 extends project.android.imageprocessing.filter.BasicFilter {

    private final Point[][] curves;

    public y_2(Point[] all, Point[] red, Point[] green, Point[] blue) {
        curves = new Point[][] {all, red, green, blue};
    }
}
