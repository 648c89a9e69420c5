/*
 * Callback that changes a track's drawing part at a track-local time, given the shared wave.
 */
package com.renriren.draw.animation;

import com.renriren.draw.base.DrawPart;

/**
 * 逐时间轨的修饰器：
 * <pre>apply(track, feature, localTime, wave)</pre>
 */
public interface TrackModifier {

    void apply(DrawAnimationTrack track, DrawPart feature, float localTime, DirectionalWaveState wave);
}
