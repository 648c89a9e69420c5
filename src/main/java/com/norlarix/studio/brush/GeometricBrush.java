package com.norlarix.studio.brush;

/**
 * Brush type 130: draws ShapeBrush's shapes, and is recorded under its own type.
 */
public class GeometricBrush extends ShapeBrush {

    public GeometricBrush(int mode) {
        super(mode);
        this.type = 130;
    }
}
