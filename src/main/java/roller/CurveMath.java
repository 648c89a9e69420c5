package roller;

public class CurveMath {

    /**
     * Evaluates the parabola through (x0, y0), (x1, y1), (x2, y2) at the point lying
     * the fraction x of the way from x0 to x2; out receives that point's x and y.
     */
    public static void interpolate(float x0, float y0, float x1, float y1, float x2, float y2, float x, float[] out) {
        float intervalSize = x2 - x0;
        x = intervalSize * x + x0;

        float x0mx = x - x0;
        float x0mx2 = x - x2;
        float x0mx1 = x - x1;
        float x1mx2 = x1 - x2;
        float x1mx0 = x1 - x0;
        float x2mx1 = x2 - x1;

        out[0] = x;

        float y = y0 * x0mx2 * x0mx1 / ((x0 - x2) * (x0 - x1));
        y = y + y1 * x0mx * x0mx2 / (x1mx0 * x1mx2);
        // intervalSize is x2 - x0, reused here as the denominator.
        y = y + x0mx * y2 * x0mx1 / (intervalSize * x2mx1);

        out[1] = y;
    }
}
