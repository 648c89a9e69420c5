/*
 * Dips below zero before rising to 1. With the default tension 2 the curve is x²(3x−2), so input
 * 0.5 gives −0.125 and input 1 gives 1.
 */
package interpolator;

/**
 * AnticipateInterpolator 动画一开始先回退一段距离，再加速向前
 */
public class AnticipateInterpolator implements Interpolator {
    private float tension;

    public AnticipateInterpolator() {
        tension = 2.0f;
    }

    public AnticipateInterpolator(float tension) {
        this.tension = tension;
    }

    @Override
    public float getInterpolation(float input) {
        return input * input * ((tension + 1.0f) * input - tension);
    }
}
