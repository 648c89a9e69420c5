/*
 * Returns progress unchanged, giving constant-rate motion with no easing.
 */
package animation.interpolator;

public class LinearInterpolator2 implements Interpolator {

    @Override
    public float getInterpolation(final float input) {
        return input;
    }
}
