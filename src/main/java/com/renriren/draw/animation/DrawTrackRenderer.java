package com.renriren.draw.animation;

import com.renriren.draw.base.DrawFeature;

public interface DrawTrackRenderer {
    /**
     * Draws one animation track for a feature at the given density.
     */
    void render(DrawAnimationTrack track, DrawFeature feature, float density, BurstState burst);
}
