/*
 * Maps progress in 0..1 to an eased value that first dips below 0, then overshoots 1 before
 * settling, with the tension field setting both effects.
 */
package animation.interpolator;

public class BackEaseInOutInterpolator implements Interpolator {
    private float tension = 3.0f;

    public BackEaseInOutInterpolator() {
    }

    public BackEaseInOutInterpolator(final float t) {
        tension = t * 1.5f;
    }

    private static float easeInBack(final float t, final float s) {
        return t * t * ((s + 1) * t - s);
    }

    private static float easeOutBack(final float t, final float s) {
        return t * t * ((s + 1) * t + s);
    }

    @Override
    public float getInterpolation(final float input) {
        // Each half is scaled by 0.5 and the second half lifted by 2, so inputs 0, 0.5 and 1 give
        // 0, 0.5 and 1.
        return input < 0.5 ? 0.5f * easeInBack(input * 2, tension) : 0.5f * (easeOutBack(input * 2 - 2, tension) + 2f);
    }
}
