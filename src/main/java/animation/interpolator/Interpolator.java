package animation.interpolator;

/**
 * Custom Interpolator interface
 */

public interface Interpolator {
    /**
     * Maps progress to an eased value; outputs may leave 0..1 or not end at 1.
     */
    float getInterpolation(float input);
}
