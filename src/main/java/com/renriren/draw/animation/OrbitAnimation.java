/*
 * Translates a part by a pair of sine waves read from the animation track, one per axis, giving an
 * orbit around a centre offset. The burst state receives that offset through translate.
 */
package com.renriren.draw.animation;

import com.renriren.draw.base.DrawPart;

/**
 * 轨道/路径运动动画渲染器。
 * <p>使用正弦曲线在水平和垂直方向上的不同相位差驱动部件沿轨道运动。</p>
 * <p>配置参数：centerX、centerY（中心点）、amplitudeX/Y（振幅）、cycles（周期数）、
 * phase/phaseX/phaseY（相位）。</p>
 */
public final class OrbitAnimation implements DrawTrackRenderer {

    private static final double TWO_PI = Math.PI * 2.0d;

    /**
     * 渲染轨道动画。
     * <p>X 方向使用 sin，Y 方向相位偏移 0.25（约 90°），形成椭圆轨道。</p>
     *
     * @param track    动画配置
     * @param part     绘画部件
     * @param progress 归一化进度 [0, 1]
     * @param state    燃烧状态累加器
     */
    @Override
    public void render(DrawAnimationTrack track, DrawPart part, float progress, BurstState state) {
        float centerX = track.getFloat("centerX", 0.0f);
        float centerY = track.getFloat("centerY", 0.0f);
        float amplitudeX = track.getFloat("amplitudeX", 3.0f);
        float amplitudeY = track.getFloat("amplitudeY", 10.0f);
        float cycles = track.getFloat("cycles", 1.0f);
        float phase = track.getFloat("phase", 0.0f);
        float phaseX = track.getFloat("phaseX", phase);
        // By default Y runs a quarter cycle ahead of X. With the default amplitudes, progress 0
        // gives (0, 10) and progress 0.25 gives about (3, 0), tracing an ellipse.
        float phaseY = track.getFloat("phaseY", phase + 0.25f);
        // cycles sets how many laps one progress run makes; 2 gives two full loops as progress
        // goes from 0 to 1.
        float total = progress * cycles;
        float dx = centerX + (amplitudeX * (float) Math.sin(TWO_PI * (phaseX + total)));
        float dy = centerY + (amplitudeY * (float) Math.sin(TWO_PI * (phaseY + total)));
        state.translate(dx, dy);
    }
}
