package interpolator;

/**
 * SpringInterpolator 弹性动画变化效果
 * amplitude: 振幅，控制弹性动画的幅度，默认为 1.0f
 * mirrored: 是否镜像，控制弹性效果的方向，默认为 false
 * mass: 质量，影响弹性动画的速度，默认为 0.09f
 * phase: 初相位，影响弹性动画的启动位置，默认为 0.0f
 * stiffness: 劲度系数，影响弹性动画的刚度，默认为 12.0f
 */
public final class SpringInterpolator implements Interpolator {
    private float amplitude;//振幅，最大位移幅度
    private boolean mirrored;//执行方向
    private float mass;// 质量
    private float phase;// 初相位，动画初始的位置
    private float stiffness;// 劲度系数

    public SpringInterpolator() {
        this.amplitude = 1.0f;
        this.mirrored = false;
        this.mass = 0.09F;
        this.phase = 0.0F;
        this.stiffness = 1.2E1F;
    }

    @Override
    public float getInterpolation(float input) {
        // The angular frequency is sqrt(12/0.09), about 11.55 rad per unit of input. The (1 -
        // input) envelope decays to 0, so the value at input 1 is 0 and the result ends at 1. At
        // input 0 the result is 0.
        float value = (float) (-Math.cos(Math.sqrt(this.stiffness / this.mass) * input + this.phase + Math.PI) * (1.0F - input) * this.amplitude);
        // Mirrored takes the absolute value, so the result never exceeds 1 and bounces only from
        // below.
        return this.mirrored? 1.0F - Math.abs(value): 1.0F - value;
    }
}
