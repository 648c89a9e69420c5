/*
 * Maps progress to a cosine ease-in-out curve: input 0 gives 0, 0.5 gives 0.5, and 1 gives 1.
 */
package interpolator;

/**
 * AccelerateDecelerateInterpolator 加速减速插值器，先加速后减速
 */
public class AccelerateDecelerateInterpolator2 implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return (float)(Math.cos((input + 1) * Math.PI) / 2.0f) + 0.5f;
    }
}
