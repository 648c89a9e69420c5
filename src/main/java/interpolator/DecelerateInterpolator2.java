/*
 * Eases out as 1 − (1 − input)^(2·factor), starting fast and slowing down. The default factor 1
 * uses the squared shortcut, so input 0.5 gives 0.75.
 */
package interpolator;

/**
 * DecelerateInterpolator 减速插值器，快速开始，然后减速。
 */
public class DecelerateInterpolator2 implements Interpolator {
    private float factor = 1.0f;

    public DecelerateInterpolator2() {
    }

    public DecelerateInterpolator2(float factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        if (factor == 1.0f) {
            return 1.0f - (1.0f - input) * (1.0f - input);
        } else {
            return (float)(1.0f - Math.pow((1.0f - input), 2 * factor));
        }
    }
}
