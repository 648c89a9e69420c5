/*
 * Mutable 2D point that can also carry the brush parameter array recorded for it; equals compares
 * only x and y, by exact float equality.
 */
package path;

public class PathPoint {
    public float x, y;
    public PathPoint() {
    }

    public float[] values;

    public void set(float xx, float yy) {
        x = xx;
        y = yy;
    }

    public PathPoint(float xx, float yy) {
        x = xx;
        y = yy;
    }

    public void copyFrom(PathPoint pt) {
        x = pt.x;
        y = pt.y;
    }

    @Override
    public boolean equals(Object arg0) {
        PathPoint p = (PathPoint) arg0;
        return (p.x == x && p.y == y);
    }
}
