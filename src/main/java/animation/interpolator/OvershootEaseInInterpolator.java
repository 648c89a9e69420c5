/*
 * Eases in with a cubic curve that dips below 0 before accelerating to 1, with the overshoot field
 * setting the depth of the dip.
 */
package animation.interpolator;

public class OvershootEaseInInterpolator implements Interpolator {

    private float overshoot = 2.0f;

    public OvershootEaseInInterpolator() {
    }

    public OvershootEaseInInterpolator(final float t) {
        overshoot = t;
    }

    @Override
    public float getInterpolation(final float input) {
        // Input 1 gives (overshoot + 1) - overshoot = 1.
        return input * input * ((overshoot + 1) * input - overshoot);
    }
}
