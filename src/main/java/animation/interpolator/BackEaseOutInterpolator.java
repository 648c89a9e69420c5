/*
 * Maps progress in 0..1 to a curve that rises fast, overshoots above 1 and settles back, with the
 * overshoot field setting how far it goes.
 */
package animation.interpolator;

public class BackEaseOutInterpolator implements Interpolator {
    private float overshoot = 2f;

    public BackEaseOutInterpolator() {
    }

    public BackEaseOutInterpolator(final float t) {
        overshoot = t;
    }

    @Override
    public float getInterpolation(final float input) {
        // Input 0 gives -1 + 1 = 0, and input 1 gives 1.
        return (input - 1f) * (input - 1f) * ((overshoot + 1f) * (input - 1.0f) + overshoot) + 1.0f;
    }
}
