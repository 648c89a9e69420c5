/*
 * Holds fog and night levels and an animation phase. Each frame, advance moves both levels part of
 * the way toward targets chosen from the journey state.
 */
package com.renriren.story.caochuanjiejian;

/** Fog and night levels that ease toward targets for the current part of the voyage. */
public final class WeatherState {
    public float fog;
    public float night;
    public float phase;

    public void setLevels(float fog, float night) {
        this.fog = clampUnit(fog);
        this.night = clampUnit(night);
    }

    public void advance(
            float deltaSeconds,
            boolean journeyStarted,
            boolean returning,
            float horizonProgress,
            float returnProgress) {
        phase += deltaSeconds * 8f;
        float targetFog = 0.05f;
        float targetNight = 0f;
        if (journeyStarted) {
            // When journeyStarted is true it wins over returning: fog rises from 0.27 to 0.94 and
            // night from 0.47 to 0.94 as the horizon advances.
            targetFog = 0.27f + clampUnit(horizonProgress) * 0.67f;
            targetNight = 0.47f + clampUnit(horizonProgress) * 0.47f;
        } else if (returning) {
            float rise = clampUnit(returnProgress);
            // At rise 0 the targets are fog 0.84 and night 0.94; at rise 1 they are fog 0.06 and
            // night 0.
            targetFog = 0.06f + (1f - rise) * 0.78f;
            targetNight = (1f - rise) * 0.94f;
        }
        // The blend is capped at 1 so a long frame lands on the target instead of overshooting it;
        // a 0.1 s outbound frame closes 8.5% of the gap.
        float transition = Math.min(1f, deltaSeconds * (returning ? 1.3f : 0.85f));
        fog += (targetFog - fog) * transition;
        night += (targetNight - night) * transition;
    }

    private static float clampUnit(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
