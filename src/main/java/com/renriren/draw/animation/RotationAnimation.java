package com.renriren.draw.animation;

import com.renriren.draw.base.DrawPart;

/**
 * 旋转动画渲染器。
 * <p>支持两种旋转模式：平面旋转和水平深度旋转。</p>
 * <p>水平深度旋转模式会将旋转角度投影到 X:Z 平面，模拟绕 Y 轴旋转的透视效果。</p>
 * <p>配置参数：fromDegrees/toDegrees（起始/结束角度）、turns（圈数）、
 * direction（方向）、mode/rotationMode/axis（旋转模式）、pivotMode（轴心模式）。</p>
 */
public final class RotationAnimation implements DrawTrackRenderer {

    /**
     * 应用深度旋转效果。
     * <p>将旋转角度投影到 X:Z 平面，X 方向按投影长度缩放、Y 方向保持不变，
     * 再按投影角度旋转，模拟绕 Y 轴旋转时的透视效果。</p>
     *
     * @param track          旋转配置
     * @param degrees        当前旋转角度（度）
     * @param state          燃烧状态累加器
     */
    private void applyDepthRotation(DrawAnimationTrack track, float degrees, BurstState state) {
        float radians = (float) Math.toRadians(degrees);
        float centerDepth = (float) Math.cos(radians);
        // depthRatio is clamped to [0, 1] and scales only the sine term. For example, at 90° with
        // the default 0.12, centerDepth is 0 and depth is 0.12.
        float depth = clamp(track.getFloat("depthRatio", 0.12f), 0f, 1f)
                * (float) Math.sin(radians);
        // Clamped to [0.01, 1] so the projected X scale never collapses to zero.
        float minScale = clamp(track.getFloat("minProjectionScale", 0.06f), 0.01f, 1f);
        // In that 90° case the X scale is 0.12 and the angle is 90°. At 0° they are 1 and 0°; at
        // 180° they are 1 and 180°.
        float projectedScale = clampedHypot(centerDepth, depth, minScale);
        float projectedDegrees = angleDegrees(centerDepth, depth);

        state.scale(projectedScale, 1f);
        state.rotate(projectedDegrees);
    }

    /**
     * 应用轴心模式。
     *
     * @param track 动画配置（取自 pivotMode: part/attach/custom）
     * @param part  当前部件
     * @param state 燃烧状态累加器
     */
    private void applyPivot(DrawAnimationTrack track, DrawPart part, BurstState state) {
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

    /**
     * 数值钳制到 [min, max] 范围。
     *
     * @param value 输入值
     * @param min   下限
     * @param max   上限
     * @return 钳制后的值
     */
    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** 判断是否为深度旋转模式（仅匹配 "horizontal_depth" 等关键词） */
    private boolean isDepthMode(DrawAnimationTrack track) {
        // Lookup order is rotationMode, then mode, then axis. A blank value falls through to the
        // next key.
        String mode = track.getString("rotationMode", "");
        if (mode == null || mode.trim().isEmpty()) {
            mode = track.getString("mode", "");
        }
        if (mode == null || mode.trim().isEmpty()) {
            mode = track.getString("axis", "flat");
        }
        // Matching ignores surrounding whitespace and case. Any other value, including the default
        // "flat", gives a plain rotation.
        mode = mode == null ? "" : mode.trim();
        return "horizontal_depth".equalsIgnoreCase(mode)
                || "depth_horizontal".equalsIgnoreCase(mode)
                || "horizontal_3d".equalsIgnoreCase(mode)
                || "depth".equalsIgnoreCase(mode)
                || "y".equalsIgnoreCase(mode);
    }

    /**
     * The result is never below 0.01, even when minimum is smaller.
     */
    static float clampedHypot(float x, float y, float minimum) {
        float raw = (float) Math.hypot(x, y);
        float floor = Math.max(0.01f, minimum);
        return Math.max(floor, raw);
    }

    /**
     * atan2 takes y first. The result lies in (-180, 180] degrees.
     */
    static float angleDegrees(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y, x));
    }

    /**
     * 渲染旋转动画。
     * <p>角度插值: angle = fromDegrees + (toDegrees - fromDegrees) * progress。
     * 若未指定 toDegrees，则根据 turns（圈数）和 direction（方向）计算结束角度：
     * to = from + 360 * turns * direction。</p>
     * <p>在深度模式下，旋转角度投影到 X:Z 平面形成透视错觉。</p>
     *
     * @param track    动画配置
     * @param part     绘画部件
     * @param progress 归一化进度 [0, 1]
     * @param state    燃烧状态累加器
     */
    @Override
    public void render(DrawAnimationTrack track, DrawPart part, float progress, BurstState state) {
        float fromDegrees = track.getFloat("fromDegrees", 0.0f);
        float toDegrees;
        if (track.hasFloat("toDegrees")) {
            toDegrees = track.getFloat("toDegrees", 360.0f);
        } else {
            float turns = track.getFloat("turns", 1.0f);
            float direction = track.getFloat("direction", 1.0f);
            // direction is a float multiplier. For example, from 30 with turns 2 and direction -1
            // gives to = -690.
            toDegrees = fromDegrees + (360.0f * turns * direction);
        }
        float degrees = fromDegrees + ((toDegrees - fromDegrees) * progress);
        // The pivot is chosen before either rotation mode runs, so both modes share it.
        applyPivot(track, part, state);
        if (isDepthMode(track)) {
            applyDepthRotation(track, degrees, state);
            return;
        }
        state.rotate(degrees);
    }
}
