/*
 * Identity curve: returns progress unchanged, which gives constant-speed motion.
 */
package interpolator;

/**
 * LinearInterpolator 线性插值器，匀速运动
 */
public class LinearInterpolator2 implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return input;
    }
}
