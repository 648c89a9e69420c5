package com.renriren.dance.base;

/**
 * Defaults are identity: no offset, shear or rotation, unit scale and zoom, full opacity, anchor
 * (0.5, 0).
 */
public class PartTransform {
    public float translateX = 0f;
    public float translateY = 0f;
    public float rotation = 0f;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public boolean mirrored = false;
    public float shearX = 0f;
    public float shearY = 0f;
    public float opacity = 1f;
    public boolean clipped = false;
    public float anchorX = 0.5f;
    public float anchorY = 0f;
    public float zoom = 1f;
    public boolean dirty = false;
    public float offsetX = 0f;
    public float offsetY = 0f;
}
