/*
 * Tracks pan and zoom, where screen = content * scale + offset. Scale is clamped to [1, MAX_ZOOM],
 * and each offset is kept in [view * (1 - scale), 0] so the content always covers the whole view.
 * zoomAround keeps the content point under the old focus pinned under the new focus. Changing the
 * view size resets to identity.
 */
package com.renriren.simpledraw;

final class ViewportTransform {

    static final float MAX_ZOOM = 5f;

    private float scale = 1f;
    private float offsetX;
    private float offsetY;
    private float viewWidth;
    private float viewHeight;

    float getScale() { return scale; }
    float getOffsetX() { return offsetX; }
    float getOffsetY() { return offsetY; }

    void setViewSize(float width, float height) {
        viewWidth = Math.max(0f, width);
        viewHeight = Math.max(0f, height);
        reset();
    }

    void reset() {
        scale = 1f;
        offsetX = 0f;
        offsetY = 0f;
    }

    void applyTransform(float nextScale, float nextOffsetX, float nextOffsetY) {
        scale = Math.max(1f, Math.min(MAX_ZOOM, nextScale));
        // For example, with width 1000 and scale 2, offsetX is kept in [-1000, 0], so neither edge
        // of the content can move inside the view.
        offsetX = Math.min(0f, Math.max(viewWidth * (1f - scale), nextOffsetX));
        offsetY = Math.min(0f, Math.max(viewHeight * (1f - scale), nextOffsetY));
        // At scale 1 both ranges are already [0, 0]; this just sets the offsets directly.
        if (scale <= 1f) {
            offsetX = 0f;
            offsetY = 0f;
        }
    }

    void zoomAround(float oldFocusX, float oldFocusY, float newFocusX,
            float newFocusY, float factor) {
        // A zero, negative, NaN or infinite factor would break the content mapping, so it is
        // ignored.
        if (!Float.isFinite(factor) || factor <= 0f) return;
        // The focus is mapped to content coordinates with the current transform, before scale
        // changes.
        float localX = toContentX(oldFocusX);
        float localY = toContentY(oldFocusY);
        float nextScale = Math.max(1f, Math.min(MAX_ZOOM, scale * factor));
        applyTransform(nextScale,
                newFocusX - localX * nextScale,
                newFocusY - localY * nextScale);
    }

    float toContentX(float screenX) {
        return (screenX - offsetX) / scale;
    }

    float toContentY(float screenY) {
        return (screenY - offsetY) / scale;
    }
}
