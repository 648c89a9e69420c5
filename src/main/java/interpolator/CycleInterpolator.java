/*
 * Returns |sin(cycles·π·input)|, so the value rises and falls between 0 and 1. With the default 2,
 * inputs 0.25 and 0.75 give 1, while 0, 0.5 and 1 give 0.
 */
package interpolator;

/**
 * CycleInterpolator 动画按照正弦曲线循环变化
 */
public class CycleInterpolator implements Interpolator {
    private int cycles = 2;//默认为两个周期

    public CycleInterpolator() {
    }

    public CycleInterpolator(int cycles) {
        this.cycles = cycles;
    }

    @Override
    public float getInterpolation(float input) {//取绝对值，结果不为负数
        return (float) Math.abs(Math.sin(cycles * Math.PI *input));
    }

}
