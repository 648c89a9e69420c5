/*
 * Simulates a damped spring by subtracting from 1 a cosine whose amplitude shrinks linearly to
 * zero, so the output starts at 0, swings around 1 and ends at 1.
 */
package animation.interpolator;

public final class SpringInterpolator implements Interpolator {
    private float amplitude=1;
    private boolean useAbsolute=false;
    private float mass = 0.09F;
    private float phase = 0.0F;
    private float stiffness = 12.0F;
    @Override
    public float getInterpolation(float paramFloat)
    {
        // Adding π and negating cancel out, leaving cos(ωx)·(1 - x)·amplitude with ω = sqrt(12 /
        // 0.09) ≈ 11.5; this is 1 at x 0 and 0 at x 1.
        paramFloat = (float)(-Math.cos(Math.sqrt(stiffness / mass) * paramFloat + phase + Math.PI) * (1.0F - paramFloat) * amplitude);
        if (useAbsolute) {
            return 1.0F - Math.abs(paramFloat);
        }
        return 1.0F - paramFloat;
    }
}
