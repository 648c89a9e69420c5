/*
 * Renders a blink track into a BurstState along one of two paths chosen on each call. A blink
 * curve is computed from the progress, repeated blinkCount times per track cycle. On the glow path
 * it drives alpha between two limits, with a breathing scale and an optional sunlight burst. On
 * the eye path it squashes the part vertically. Eye modes always take the eye path, and eye parts
 * take it too unless the mode asks for glow.
 */
package com.renriren.draw.animation;

import com.renriren.draw.base.DrawPart;

/**
 * 眨眼/发光动画：默认让部位透明度在 minAlpha~maxAlpha 之间浮动，并可叠加轻微缩放与光芒效果。
 *
 * <p>eye 类模式或眼睛部位改为按“闭眼/纵缩”逻辑执行。</p>
 */
public final class BlinkAnimation implements DrawTrackRenderer {
    private static final float TWO_PI = (float) (Math.PI * 2d);

    @Override
    public void render(DrawAnimationTrack track, DrawPart partFeature, float progress, BurstState burstState) {
        if (track == null || partFeature == null || burstState == null) {
            return;
        }

        // Clearing first means a burst exists after this call only when the glow path sets one.
        burstState.resetBurst();

        float blinkCount = Math.max(1f, track.getFloat("blinkCount", 1f));
        float phase = track.getFloat("phase", 0f);
        float closedFraction = clamp(track.getFloat("closedFraction", 0.18f), 0.04f, 0.8f);
        // Example: progress 0.6, blinkCount 2 and phase 0 give 1.2, whose fractional part 0.2 is
        // the position in the current blink.
        float cyclePosition = fraction(progress * blinkCount + phase);
        float blink = blinkCurve(cyclePosition, closedFraction);

        applyPivot(track, partFeature, burstState);

        String mode = normalizeMode(track.getString("mode", ""));
        boolean eyeMode = isEyeMode(mode);
        boolean glowMode = isGlowMode(mode);
        boolean eyeRole = partFeature.getRole() != null && partFeature.getRole().isEye();

        // Glow modes and non-eye parts take the glow path; eye parts with an empty or unknown mode
        // fall through to the eye path.
        if (!eyeMode && (glowMode || !eyeRole)) {
            applyGlowAndSunlight(track, progress, cyclePosition, blink, burstState);
        } else {
            applyEyeScale(track, blink, burstState);
        }
    }

    // ---------- emphasis：Alpha 主导 ----------

    /**
     * 默认 emphasis 实现：
     * <ul>
     *   <li>主通道：Alpha 在 minAlpha~maxAlpha 之间浮动；</li>
     *   <li>辅助：轻微 pulseScale 呼吸放大；</li>
     *   <li>可选：spawn sunlight underlay；</li>
     * </ul>
     */
    private void applyGlowAndSunlight(
            DrawAnimationTrack track,
            float progress,
            float cyclePosition,
            float blink,
            BurstState state
    ) {
        float minAlpha = clamp(track.getFloat("minAlpha", 0.32f), 0f, 1f);
        float maxAlpha = clamp(track.getFloat("maxAlpha", 1f), 0f, 1f);
        if (minAlpha > maxAlpha) {
            float tmp = minAlpha;
            minAlpha = maxAlpha;
            maxAlpha = tmp;
        }
        // The alpha passed on is maxAlpha at blink 0 and minAlpha at blink 1.
        state.fade(lerp(maxAlpha, minAlpha, blink));

        // 0 at the start of each blink cycle and 1 half way through, e.g. 0.5 at a quarter.
        float pulseCycle = 0.5f - (float) Math.cos(cyclePosition * TWO_PI) * 0.5f;

        if (track.getBoolean("pulseScaleEnabled", true)) {
            float pulseScale = clamp(track.getFloat("pulseScale", 0.04f), 0f, 0.2f);
            float finalScale = 1f + pulseScale * pulseCycle;
            state.scale(finalScale, finalScale);
        }

        if (!track.getBoolean("sunlightEnabled", true)) {
            state.resetBurst();
            return;
        }

        float sunlightStrength = clamp(track.getFloat("sunlightStrength", 0.78f), 0f, 1f);
        float sunlightPulseScale = clamp(track.getFloat("sunlightPulseScale", 0.1f), 0f, 0.3f);
        float sunlightRotateDegrees = clamp(track.getFloat("sunlightRotateDegrees", 18f), 0f, 180f);
        int sunlightRayCount = Math.max(6, Math.min(24, Math.round(track.getFloat("sunlightRayCount", 12f))));
        float sunlightRayLength = clamp(track.getFloat("sunlightRayLength", 0.72f), 0.15f, 2f);

        // The burst keeps at least 68% of its strength; with the default 0.78 it ranges from about
        // 0.53 to 0.78.
        float burstStrength = clamp(sunlightStrength * (0.68f + pulseCycle * 0.32f), 0f, 1f);
        float burstScale = 1f + pulseCycle * sunlightPulseScale;
        // Rotation follows the raw progress, so the rays swing once per track cycle however many
        // blinks it holds.
        float burstRotation = sunlightRotateDegrees * (float) Math.sin(progress * TWO_PI);
        state.setBurst(burstStrength, burstScale, burstRotation, sunlightRayCount, sunlightRayLength);
    }

    // ---------- eye mode：纵缩 ----------

    private void applyEyeScale(DrawAnimationTrack track, float blink, BurstState state) {
        float closedScaleY = clamp(track.getFloat("minScaleY", 0.08f), 0.02f, 1f);
        // Example: with the default 0.08, a fully closed blink scales height to 8% and an open one
        // leaves it at 1.
        float scaleY = lerp(1f, closedScaleY, blink);
        state.scale(1f, scaleY);
        state.resetBurst();
    }

    // ---------- 骨架辅助 ----------

    private boolean isGlowMode(String mode) {
        return "alpha".equals(mode) || "light".equals(mode) || "glow".equals(mode);
    }

    private boolean isEyeMode(String mode) {
        return "scaley".equals(mode) || "eye".equals(mode) || "eyeblink".equals(mode);
    }

    private String normalizeMode(String raw) {
        if (raw == null) {
            return "";
        }
        // E.g. "Eye-Blink" and "eye_blink" both become "eyeblink".
        return raw.trim().toLowerCase().replace("_", "").replace("-", "").replace(" ", "");
    }

    /**
     * Triangle pulse over the first closedFraction of the cycle, peaking at 1 in its middle and 0
     * for the rest; with closedFraction 0.2, positions 0.05, 0.1 and 0.15 give 0.5, 1 and 0.5.
     */
    private float blinkCurve(float cyclePosition, float closedFraction) {
        if (cyclePosition >= closedFraction) {
            return 0f;
        }
        float half = closedFraction * 0.5f;
        if (half <= 0f) {
            return 0f;
        }
        if (cyclePosition <= half) {
            return clamp(cyclePosition / half, 0f, 1f);
        }
        return clamp((closedFraction - cyclePosition) / half, 0f, 1f);
    }

    private float fraction(float value) {
        // Gives the fractional part for negative values too, e.g. -0.25 becomes 0.75, so a
        // negative phase still yields a position in [0, 1).
        return value - (float) Math.floor(value);
    }

    private float lerp(float start, float end, float amount) {
        return start + (end - start) * amount;
    }

    private float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * The default "part" leaves the pivot untouched. "custom" falls back to the part's pivot.
     */
    private void applyPivot(DrawAnimationTrack track, DrawPart partFeature, BurstState state) {
        String pivotMode = track.getString("pivotMode", "part");
        if ("attach".equalsIgnoreCase(pivotMode)) {
            state.setPivot(partFeature.getAttachAnchorX(), partFeature.getAttachAnchorY());
        } else if ("custom".equalsIgnoreCase(pivotMode)) {
            state.setPivot(track.getFloat("pivotX", partFeature.getPivotX()), track.getFloat("pivotY", partFeature.getPivotY()));
        }
    }
}
