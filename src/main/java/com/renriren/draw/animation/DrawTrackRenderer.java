/*
 * Single-method contract taking a track, part, density and burst state.
 */
package com.renriren.draw.animation;

import com.renriren.draw.base.DrawPart;

public interface DrawTrackRenderer {
    void render(DrawAnimationTrack track, DrawPart feature, float density, BurstState burst);
}
