/*
 * Raises progress to the power 2·factor, so motion starts slow and speeds up. The default factor 1
 * gives input², and factor 1.5 turns input 0.5 into 0.125.
 */
package interpolator;

/**
 * AccelerateInterpolator 加速插值器，动画开始时变化较慢，结束时变化较快
 */
public class AccelerateInterpolator2 implements Interpolator {
    private float factor = 1.0f;//默认的加速因子
    /**
     * Always 2·factor, fixed by the constructor that ran.
     */
    private float exponent;

    public AccelerateInterpolator2() {
        exponent = factor * 2.0f;
    }

    public AccelerateInterpolator2(float factor) {
        this.factor = factor;
        exponent = this.factor * 2.0f;
    }

    @Override
    public float getInterpolation(float input) {
        if (factor == 1.0f) {//factor==1 时是常规的二次加速
            return input * input;//用乘法代替pow
        } else {//可修调曲线柔和度
            return (float)Math.pow(input, exponent);
        }
    }
}
