/*
 * Eases out by mirroring a power curve as 1 - (1 - input)^(2 × factor), so motion is fast at first
 * and slows near 1.
 */
package animation.interpolator;

public class PowerEaseOutInterpolator implements Interpolator {
    private float factor = 1;

    public PowerEaseOutInterpolator() {
    }

    public PowerEaseOutInterpolator(final float factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(final float input) {
        if (factor == 1) {
            // Factor 1 is the squared case without Math.pow; for example, input 0.5 gives 1 - 0.25
            // = 0.75.
            return 1f - (1f - input) * (1f - input);
        } else {
            return (float) (1 - Math.pow(1f - input, 2 * factor));
        }
    }
}
