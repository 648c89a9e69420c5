/*
 * Scales a part between two factors per axis using a raised-cosine wave read from the animation
 * track. It first picks a pivot from the track's pivot mode, then applies both factors to the
 * burst state.
 */
package com.renriren.draw.animation;

import com.renriren.draw.base.DrawPart;

/**
 * 脉冲缩放动画渲染器。
 * <p>使用余弦函数实现平滑的缩放脉动效果，在 minScale 和 maxScale 之间来回缩放。</p>
 * <p>配置参数：minScale/maxScale（缩放范围）、cycles（周期数）、
 * pivotMode（轴心模式）、phase（相位）。</p>
 */
public final class PulseScaleAnimation implements DrawTrackRenderer {

    private static final double TWO_PI = Math.PI * 2.0d;

    @Override
    public void render(DrawAnimationTrack track, DrawPart part, float progress, BurstState state) {
        float minScale = track.getFloat("minScale", 1.0f);
        float maxScale = track.getFloat("maxScale", 1.06f);
        // Per-axis bounds fall back to the shared minScale and maxScale, so setting only maxScaleY
        // stretches Y while X still follows the shared range.
        float minScaleX = track.getFloat("minScaleX", minScale);
        float maxScaleX = track.getFloat("maxScaleX", maxScale);
        float minScaleY = track.getFloat("minScaleY", minScale);
        float maxScaleY = track.getFloat("maxScaleY", maxScale);

        float cycles = track.getFloat("cycles", 1f);
        float phase = track.getFloat("phase", 0f);
        // s runs from 0 up to 1 and back once per cycle. With the defaults, progress 0 gives s = 0
        // and scale 1.0, and progress 0.5 gives s = 1 and scale 1.06.
        float s = 0.5f * (1f - (float) Math.cos(TWO_PI * (progress * cycles + phase)));

        float scaleX = lerp(minScaleX, maxScaleX, s);
        float scaleY = lerp(minScaleY, maxScaleY, s);

        applyPivot(track, part, state);
        state.scale(scaleX, scaleY);
    }

    private float lerp(float a, float b, float t) {
        return a + ((b - a) * t);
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
        // Only attach and custom call setPivot, matched ignoring case; part and any other value
        // leave the state's pivot as it was. In custom mode a missing pivotX or pivotY falls back
        // to the part's own pivot on that axis.
        String pivotMode = track.getString("pivotMode", "part");
        if ("attach".equalsIgnoreCase(pivotMode)) {
            state.setPivot(part.getAttachAnchorX(), part.getAttachAnchorY());
            return;
        }
        if ("custom".equalsIgnoreCase(pivotMode)) {
            state.setPivot(
                    track.getFloat("pivotX", part.getPivotX()),
                    track.getFloat("pivotY", part.getPivotY()));
        }
    }
}
