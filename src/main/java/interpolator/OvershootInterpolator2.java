/*
 * Overshoots the end value and then settles back. With the default tension 2, input 0.75 gives
 * about 1.078, while 0 gives 0 and 1 gives 1.
 */
package interpolator;

/**
 * OvershootInterpolator 值先越过结束值，再回到结束值。
 */
public class OvershootInterpolator2 implements Interpolator {
    private float tension;

    public OvershootInterpolator2() {
        tension = 2.0f;
    }

    public OvershootInterpolator2(float tension) {
        this.tension = tension;
    }

    @Override
    public float getInterpolation(float input) {
        input-=1.0f;//把进度平移到-1-0区间
        return input*input*((tension+1.0f) * input + tension) + 1.0f;
    }
}
