/*
 * Holds one drawable part as an immutable value: its key, parent id, z order, pivot, attach
 * anchor, bounds, two parent-follow flags, rotation factor and role. The constructor normalises
 * every input. Null strings become "" and other strings are trimmed; null points become (0,0), a
 * null rect becomes an empty RectF and a null role becomes NONE. Points and the rect are copied
 * into new objects. The PointF and RectF getters hand out fresh copies, while the scalar getters
 * read the stored fields directly.
 */
package com.renriren.draw.base;

import android.graphics.PointF;
import android.graphics.RectF;

public final class DrawPart {
    private final String key;
    private final String parentId;
    private final int zIndex;
    private final PointF pivot;
    private final PointF attachAnchor;
    private final RectF bounds;
    private final boolean followsParentDeformation;
    private final boolean followsParentRotation;
    private final float parentRotationFactor;
    private final DrawFeatureRole role;

    public DrawPart(
            final String key,
            final String parentId,
            final int zIndex,
            final PointF pivot,
            final PointF attachAnchor,
            final RectF bounds,
            final boolean followsParentDeformation,
            final boolean followsParentRotation,
            final float parentRotationFactor,
            final DrawFeatureRole role
    ) {
        // Trimming means " arm " and "arm" give the same key, and neither string field is ever
        // null.
        this.key = trimOrEmpty(key);
        this.parentId = trimOrEmpty(parentId);
        this.zIndex = zIndex;
        // Copying here means later changes to the caller's PointF do not move this part.
        this.pivot = pivot == null ? new PointF() : new PointF(pivot.x, pivot.y);
        // A missing attachAnchor collapses onto pivot, so a part given only a pivot has zero length
        // rather than ending at the origin.
        this.attachAnchor = attachAnchor == null ? new PointF(this.pivot.x, this.pivot.y) : new PointF(attachAnchor.x, attachAnchor.y);
        // A null bounds becomes an all-zero RectF, so the edge and centre getters then return 0.
        this.bounds = bounds == null ? new RectF() : new RectF(bounds);
        this.followsParentDeformation = followsParentDeformation;
        this.followsParentRotation = followsParentRotation;
        // Keeps parentRotationFactor in 0..1: 1.4 becomes 1 and -0.2 becomes 0. NaN passes through both Math
        // calls unchanged.
        this.parentRotationFactor = clamp(parentRotationFactor, 0f, 1f);
        // Because role is never null, hasRole(null) always returns false.
        this.role = role == null ? DrawFeatureRole.NONE : role;
    }

    private static float clamp(final float value, final float minimum, final float maximum) {
        return Math.max(minimum, Math.min(maximum, value));
    }

    private static String trimOrEmpty(final String value) {
        return value == null ? "" : value.trim();
    }

    public DrawFeatureRole getRole() {
        return role;
    }

    /**
     * Returns a copy, so changing the result does not change the part; the X/Y getters read the
     * same values without creating an object.
     */
    public PointF getAttachAnchor() {
        return new PointF(attachAnchor.x, attachAnchor.y);
    }

    public float getAttachAnchorX() {
        return attachAnchor.x;
    }

    public float getAttachAnchorY() {
        return attachAnchor.y;
    }

    public RectF getBounds() {
        return new RectF(bounds);
    }

    public float getBottom() {
        return bounds.bottom;
    }

    /**
     * RectF computes the centre from the stored edges, so left 10 and right 30 give 20.
     */
    public float getCenterX() {
        return bounds.centerX();
    }

    public float getCenterY() {
        return bounds.centerY();
    }

    public float getLeft() {
        return bounds.left;
    }

    public float getRight() {
        return bounds.right;
    }

    public float getTop() {
        return bounds.top;
    }

    public float getParentRotationFactor() {
        return parentRotationFactor;
    }

    public String getParentId() {
        return parentId;
    }

    public String getKey() {
        return key;
    }

    public PointF getPivot() {
        return new PointF(pivot.x, pivot.y);
    }

    public float getPivotX() {
        return pivot.x;
    }

    public float getPivotY() {
        return pivot.y;
    }

    public int getZIndex() {
        return zIndex;
    }

    /**
     * Enum constants are compared by identity.
     */
    public boolean hasRole(final DrawFeatureRole expectedRole) {
        return role == expectedRole;
    }

    public boolean followsParentDeformation() {
        return followsParentDeformation;
    }

    public boolean followsParentRotation() {
        return followsParentRotation;
    }
}
