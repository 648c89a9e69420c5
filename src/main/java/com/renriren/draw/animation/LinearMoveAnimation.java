/*
 * Translates a part along a straight segment between two offsets read from the animation track,
 * optionally going out and back within one progress run. The resulting offset is added to the
 * burst state through translate.
 */
package com.renriren.draw.animation;

import com.renriren.draw.base.DrawPart;

public final class LinearMoveAnimation implements DrawTrackRenderer {

    @Override
    public void render(DrawAnimationTrack track, DrawPart part, float progress, BurstState state) {
        // With no track or no state nothing is translated, and part is never read.
        if (track == null || state == null) {
            return;
        }
        float fromX = track.getFloat("fromX", 0f);
        float fromY = track.getFloat("fromY", 0f);
        float toX = track.getFloat("toX", 0f);
        float toY = track.getFloat("toY", 0f);
        boolean pingPong = track.getBoolean("pingPong", true);

        float t = clamp01(progress);
        if (pingPong) {
            // Ping-pong folds progress into a tent shape: 0 maps to 0, 0.5 to 1 and 1 back to 0.
            // So progress 0.25 gives t = 1 - |0.5 - 1| = 0.5, and the part ends where it started.
            t = 1f - Math.abs((t * 2f) - 1f);
        }

        float dx = lerp(fromX, toX, t);
        float dy = lerp(fromY, toY, t);
        state.translate(dx, dy);
    }

    private float clamp01(float value) {
        if (value <= 0f) {
            return 0f;
        }
        if (value >= 1f) {
            return 1f;
        }
        return value;
    }

    private float lerp(float from, float to, float t) {
        return from + ((to - from) * t);
    }
}
