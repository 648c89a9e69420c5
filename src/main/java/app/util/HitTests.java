/*
 * Tests whether a scene object is rotated or scaled, and whether a point falls inside its
 * axis-aligned box, placed either by its top-left corner or by its centre.
 */
package app.util;

import scene.Positionable;
import scene.Rotatable;
import scene.Scalable;
import scene.Sizable;

public final class HitTests {

    public static final <T extends Rotatable & Scalable> boolean isTransformed(T transform) {
        // Exact float comparisons, so any nonzero angle or any scale other than exactly 1 counts.
        return transform.getAngle() != 0 || transform.getScaleX() != 1f || transform.getScaleY() != 1f;
    }

    public static final <T extends Sizable & Positionable> boolean containsPoint(T target, float aX, float aY) {
        float left = target.getX();
        float top = target.getY();
        float right = left + target.getWidth();
        float bottom = top + target.getHeight();

        // Left and top edges are inclusive, right and bottom exclusive, so boxes that share an
        // edge never both claim its points.
        return aX >= left && aY >= top && aX < right && aY < bottom;
    }

    public static final <T extends Sizable & Positionable> boolean containsPointCentered(T target, float aX, float aY) {
        float left = target.getX() - (target.getWidth() / 2f);
        float top = target.getY() - (target.getHeight() / 2f);
        float right = left + target.getWidth();
        float bottom = top + target.getHeight();

        return aX >= left && aY >= top && aX < right && aY < bottom;
    }
}
