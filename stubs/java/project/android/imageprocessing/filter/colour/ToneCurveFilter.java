// Stand-in for a filter of the library: a tone-curve filter; keeps its curve points (all, red, green, blue). No GL: it hands its input on unchanged.
package project.android.imageprocessing.filter.colour;

import android.graphics.Point;

public class ToneCurveFilter extends project.android.imageprocessing.filter.BasicFilter {

    private final Point[][] curves;

    public ToneCurveFilter(Point[] all, Point[] red, Point[] green, Point[] blue) {
        curves = new Point[][] {all, red, green, blue};
    }
}
