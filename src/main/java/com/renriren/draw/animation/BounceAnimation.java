/*
 * Lifts a part by a cosine bounce each cycle and, when landing squash is positive, widens and
 * flattens it near the ground. The translation is always written; pivot and scale are set only
 * when squash is on.
 */
package com.renriren.draw.animation;

import com.renriren.draw.base.DrawPart;

/**
 * 弹跳动画：往复弹跳模式，支持落地挤压。
 */
public final class BounceAnimation implements DrawTrackRenderer {
    private static final double TWO_PI = Math.PI * 2d;

    @Override
    public void render(DrawAnimationTrack track, DrawPart partFeature, float progress, BurstState localState) {
        float height = Math.max(0f, track.getFloat("height", 30f));
        float baseX = track.getFloat("baseX", 0f);
        float baseY = track.getFloat("baseY", 0f);
        float cycles = track.getFloat("cycles", 1f);
        float phase = track.getFloat("phase", 0f);
        float landingSquash = clamp(track.getFloat("landingSquash", 0.06f), 0f, 0.35f);
        float landingSharpness = Math.max(1f, track.getFloat("landingSharpness", 7f));

        // bounce is 0 on the ground and 1 at the peak; with phase 0 each cycle starts on the
        // ground, and the default height puts the peak 30 units toward negative y.
        float bounce = 0.5f - (float) Math.cos((progress * cycles + phase) * TWO_PI) * 0.5f;
        float offsetY = -height * bounce;
        localState.translate(baseX, baseY + offsetY);

        if (!(landingSquash > 0f)) {
            return;
        }

        // Squash is strongest on the ground and fades fast with height: with the defaults it is
        // 0.06 at the ground, giving scale (1.06, 0.94), and about 0.0005 half way up.
        float squash = landingSquash * (float) Math.pow(1f - bounce, landingSharpness);
        applyPivot(track, partFeature, localState);
        localState.scale(1f + squash, 1f - squash);
    }

    private void applyPivot(DrawAnimationTrack track, DrawPart partFeature, BurstState localState) {
        // The default part mode sets no pivot; custom falls back to the part's pivot when the
        // track lacks pivotX or pivotY.
        String pivotMode = track.getString("pivotMode", "part");
        if ("attach".equalsIgnoreCase(pivotMode)) {
            localState.setPivot(partFeature.getAttachAnchorX(), partFeature.getAttachAnchorY());
        } else if ("custom".equalsIgnoreCase(pivotMode)) {
            localState.setPivot(track.getFloat("pivotX", partFeature.getPivotX()), track.getFloat("pivotY", partFeature.getPivotY()));
        }
    }

    private float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
