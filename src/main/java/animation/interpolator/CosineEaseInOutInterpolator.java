/*
 * Follows half a cosine wave, so inputs 0, 0.5 and 1 give 0, 0.5 and 1, and the value changes
 * slowly near both ends.
 */
package animation.interpolator;

public class CosineEaseInOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return (float) (Math.cos(Math.PI * (1.0f + input)) / 2.0f) + 0.5f;
    }
}
