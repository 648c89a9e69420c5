/*
 * Tracks distance along a track, driven either by drag steps or by a smoothed speed, and gives a
 * wavy offset for any distance on it.
 */
package com.renriren.story.wangmeizhike;

/** Horizontal travel along the march track. */
public final class ScrollTrack {
    public static final float START_DISTANCE = 355f;
    public static final float HALF_TRACK = 1295f;
    public static final float END_TRACK = 1940f;
    public static final float MAX_TRACK = 2170f;

    public float distance = START_DISTANCE;
    public float sway;
    public boolean moving;

    public static float positionAt(float distance, float carWidth) {
        float clearance = 4f;
        return clearance + carWidth + waveOffset(distance);
    }

    public static float waveOffset(float value) {
        float x = value - 330f;
        float broad = (float) Math.sin(x / 196f) * 12f;
        float detail = (float) Math.sin(x / 355f + 0.5f) * 8f;
        // descent eases from 0 at distance 935 to 57 at 1300 (935+365), lowering the curve over
        // that span.
        float descent = smoothStep((value - 935f) / 365f) * 57f;
        return broad + detail - descent;
    }

    public void advance(float dragDx) {
        // Drags of 1 or less are ignored; larger ones move 0.37 per unit, at most 13 per call,
        // e.g. dx 20 gives 7.4.
        if (dragDx > 1f) distance = Math.min(MAX_TRACK, distance + Math.min(13f, dragDx * 0.37f));
    }

    public void reset() {
        distance = START_DISTANCE;
        sway = 0f;
        moving = false;
    }

    public void updateSway(float dt, boolean forwardUnlocked) {
        float target = moving ? 148f : 0f;
        // Sway eases toward 148 while moving and back to 0 when stopped, faster on stop; it is
        // then used as distance per second.
        sway += (target - sway) * Math.min(1f, dt * (moving ? 3f : 5f));
        if (forwardUnlocked) distance = Math.min(MAX_TRACK, distance + sway * dt);
    }
    private static float smoothStep(float value) {
        float x = Math.max(0f, Math.min(1f, value));
        return x * x * (3f - 2f * x);
    }
}
