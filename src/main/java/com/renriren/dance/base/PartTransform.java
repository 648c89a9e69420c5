package com.renriren.dance.base;

/**
 * Output of BodyRenderer.frameFor. Defaults are identity: no offset or rotation, unit scale, no
 * bend, no alpha override.
 */
public class PartTransform {
    public float offsetX = 0f;
    public float offsetY = 0f;
    public float rotation = 0f;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public boolean bendActive = false;
    public float bendX = 0f;
    public float bendY = 0f;
    public float bendStrength = 0f;
    public boolean bendFlag = false;
    /** Bend anchor as a fraction of the part bounds, 0..1. */
    public float bendAnchorX = 0.5f;
    public float bendAnchorY = 0.5f;
    public float alpha = 1f;
    public boolean hasAlpha = false;
    public float targetX = 0f;
    public float targetY = 0f;
}
