/*
 * Splits progress in half. The first half runs the pull-back curve on doubled progress, and the
 * second runs the overshoot curve on progress shifted into −1..0; each result is scaled into
 * 0..0.5 or 0.5..1. With the default stored tension 3, input 0.25 gives −0.125, 0.5 gives 0.5,
 * 0.75 gives 1.125, and 1 gives 1.
 */
package interpolator;

/**
 * AnticipateOvershootInterpolator 起始时先回拉，结束时越过目标再返回
 * 默认张力 tension 2.0f（内部乘以 1.5f）：调整 tension 可以控制回拉与越过的偏移量
 */
public class AnticipateOvershootInterpolator implements Interpolator {
    /**
     * Stored already multiplied by 1.5, so both helpers receive the scaled value.
     */
    private float tension;

    public AnticipateOvershootInterpolator() {
        tension = 2.0f * 1.5f;
    }

    public AnticipateOvershootInterpolator(float tension) {
        this.tension = tension * 1.5f;
    }

    private static float easeAnticipate(float input, float tension) {
        return input * input * ((tension + 1.0f) * input - tension);
    }

    private static float easeOvershoot(float input, float tension) {
        return input * input * ((tension + 1.0f) * input + tension);
    }

    @Override
    public float getInterpolation(float input) {//前半段预测回拉，后半段越过再回弹
        if (input < 0.5f) {//进度小于一半时，把进度*2映射到0-1再执行回拉函数
            return 0.5f * easeAnticipate(input * 2.0f, tension);
        } else {//进度大于一半时，把进度映射到-1-0执行越过函数，再整体缩放回0.5-1
            return 0.5f * (easeOvershoot(input * 2.0f - 2.0f, tension) + 2.0f);
        }
    }
}
