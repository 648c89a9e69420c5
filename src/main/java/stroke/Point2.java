package stroke;

import android.graphics.PointF;

/**
 * One recorded point of a galnovex stroke: its position and the brush values captured there
 * (Brush.getValues), which a replay hands back to the brush (Brush.setValues).
 */
public class Point2 extends PointF {
    public float[] values;

    public Point2() {
    }

    public Point2(float x, float y) {
        super(x, y);
    }
}
