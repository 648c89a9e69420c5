/*
 * Eases in by raising progress to the power 2 × factor, so motion starts slow and speeds up; the
 * exponent is computed once in the constructor.
 */
package animation.interpolator;

/**
 * Custom Interpolator for animation starting slow and speeding up
 */
public class PowerEaseInInterpolator implements Interpolator {

    private float factor;
    /**
     * Exponent for the general path; for example, factor 2 gives input to the fourth power.
     */
    private float doubleFactor;

    public PowerEaseInInterpolator()
    {
       factor = 1;
       doubleFactor = factor * 2;
    }

    public PowerEaseInInterpolator(final float factor)
    {
        this.factor = factor;
        this.doubleFactor = factor * 2;
    }

    @Override
    public float getInterpolation(final float input) {
        // Factor 1 takes a plain square instead of calling Math.pow, which matches exponent 2.
        if (factor == 1)
        {
            return input * input;
        }
        else
        {
            return (float)Math.pow(input, doubleFactor);
        }
    }
}
