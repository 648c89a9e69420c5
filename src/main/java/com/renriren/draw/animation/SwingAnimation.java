package com.renriren.draw.animation;

import com.renriren.draw.base.DrawPart;

/**
 * 摇摆动画渲染器。
 * <p>围绕中心角度执行周期性正弦摆动，适合制造飘动、摆动等效果。</p>
 * <p>配置参数：centerDegrees（中心角度）、amplitudeDegrees（摆幅）、
 * cycles（周期数）、phase（相位）。</p>
 */
public final class SwingAnimation implements DrawTrackRenderer {

    private static final double TWO_PI = Math.PI * 2.0d;

    /**
     * 渲染摇摆动画。
     * <p>angle = centerDegrees + amplitudeDegrees * sin(2π * (progress * cycles + phase))</p>
     *
     * @param track    动画配置
     * @param part     绘画部件
     * @param progress 归一化进度 [0, 1]
     * @param state    燃烧状态累加器
     */
    @Override
    public void render(DrawAnimationTrack track, DrawPart part, float progress, BurstState state) {
        float centerDegrees = track.getFloat("centerDegrees", 0.0f);
        float amplitudeDegrees = track.getFloat("amplitudeDegrees", 6.0f);
        float cycles = track.getFloat("cycles", 1.0f);
        float phase = track.getFloat("phase", 0.0f);
        // With defaults the angle stays within [center - 6, center + 6]. Progress 0.25 with cycles
        // 1 reaches the +6 peak.
        float degrees = centerDegrees + (amplitudeDegrees * (float) Math.sin(TWO_PI * (progress * cycles + phase)));
        applyPivot(track, part, state);
        state.rotate(degrees);
    }

    /**
     * 应用轴心模式。
     *
     * @param track 动画配置（取自 "pivotMode"：part/attach/custom，
     *              custom 模式需要 "pivotX"、"pivotY"）
     * @param part  当前部件
     * @param state 燃烧状态累加器
     */
    private void applyPivot(DrawAnimationTrack track, DrawPart part, BurstState state) {
        // Unlike the other renderers here, this defaults to "attach", so the part pivots at its
        // attach anchor unless configured otherwise.
        String pivotMode = track.getString("pivotMode", "attach");
        if ("attach".equalsIgnoreCase(pivotMode)) {
            state.setPivot(part.getAttachAnchorX(), part.getAttachAnchorY());
            return;
        }
        // A missing pivotX or pivotY falls back to the part's start coordinate on that axis.
        if ("custom".equalsIgnoreCase(pivotMode)) {
            state.setPivot(
                    track.getFloat("pivotX", part.getPivotX()),
                    track.getFloat("pivotY", part.getPivotY()));
        }
    }
}
