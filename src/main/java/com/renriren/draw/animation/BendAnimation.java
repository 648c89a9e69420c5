/*
 * Turns a BEND track into one directional wave deformation for a part. A sine of the track
 * progress swings the bend amount around a centre value. A direction is taken from the track or
 * from the part's shape and normalised, an anchor is chosen from the anchor mode, and a bend
 * length is read from the track or measured from the part's bounds. All of these go to the deform
 * state in a single start call.
 */
package com.renriren.draw.animation;

import com.renriren.draw.base.DrawPart;

/**
 * 弯折变形动画：使用方向波法则，让同一部位按时间推进到不同位置，形成流畅弯曲的变形。
 */
public final class BendAnimation implements TrackModifier {
    private static final float EPSILON = 0.0001f;
    private static final double TWO_PI = Math.PI * 2d;

    @Override
    public void apply(DrawAnimationTrack track, DrawPart partFeature, float progress, DirectionalWaveState deformState) {
        if (track == null || partFeature == null || deformState == null) {
            return;
        }

        // Cycles are kept above 0 and the falloff power at least 0.2, whatever the track holds.
        float cycles = Math.max(0.01f, track.getFloat("cycles", 1f));
        float phase = track.getFloat("phase", 0f);
        float bendX = track.getFloat("bendX", 0f);
        float bendY = track.getFloat("bendY", 0f);
        float centerBendX = track.getFloat("centerBendX", 0f);
        float centerBendY = track.getFloat("centerBendY", 0f);
        float falloffPower = Math.max(0.2f, track.getFloat("falloffPower", 2f));

        // Example: cycles 1, phase 0 and progress 0.25 give wave 1, so the end bend is the centre
        // bend plus the full bend; at progress 0.75 it is the centre minus the bend.
        float wave = (float) Math.sin((progress * cycles + phase) * TWO_PI);
        float endBendX = centerBendX + bendX * wave;
        float endBendY = centerBendY + bendY * wave;

        float directionX = track.getFloat("directionX", 0f);
        float directionY = track.getFloat("directionY", 0f);
        // With no direction given, a tall or square part uses (0, -1) and a wider one uses (1, 0).
        if (Math.abs(directionX) < EPSILON && Math.abs(directionY) < EPSILON) {
            float width = Math.abs(partFeature.getRight() - partFeature.getLeft());
            float height = Math.abs(partFeature.getBottom() - partFeature.getTop());
            if (height >= width) {
                directionX = 0f;
                directionY = -1f;
            } else {
                directionX = 1f;
                directionY = 0f;
            }
        }

        float directionLength = (float) Math.sqrt(directionX * directionX + directionY * directionY);
        if (directionLength < EPSILON) {
            return;
        }
        // Normalising makes the direction a unit vector, e.g. (3, 4) becomes (0.6, 0.8), so the
        // projections used for the length are true distances.
        directionX /= directionLength;
        directionY /= directionLength;

        // "custom" reads anchorX/anchorY and falls back to the attach anchor, "attach" uses the
        // attach anchor, "part" uses the pivot. Any other value, including the default "auto",
        // anchors on the bounds edge behind the direction.
        String anchorMode = track.getString("anchorMode", "auto");
        float anchorX;
        float anchorY;
        if ("custom".equalsIgnoreCase(anchorMode)) {
            anchorX = track.getFloat("anchorX", partFeature.getAttachAnchorX());
            anchorY = track.getFloat("anchorY", partFeature.getAttachAnchorY());
        } else if ("attach".equalsIgnoreCase(anchorMode)) {
            anchorX = partFeature.getAttachAnchorX();
            anchorY = partFeature.getAttachAnchorY();
        } else if ("part".equalsIgnoreCase(anchorMode)) {
            anchorX = partFeature.getPivotX();
            anchorY = partFeature.getPivotY();
        } else {
            float[] edgeAnchor = computeAnchorOnEdge(partFeature, directionX, directionY);
            anchorX = edgeAnchor[0];
            anchorY = edgeAnchor[1];
        }

        float effectiveLength = track.getFloat("length", 0f);
        // A length of 0, a negative value or NaN all fail this test and fall back to the measured
        // length.
        if (!(effectiveLength > EPSILON)) {
            effectiveLength = computeBendLength(partFeature, anchorX, anchorY, directionX, directionY);
        }

        // The length passed on is at least 1.
        deformState.start(anchorX, anchorY, directionX, directionY,
                endBendX, endBendY, Math.max(1f, effectiveLength), falloffPower);
    }

    /**
     * Casts a ray from the bounds centre opposite to the direction and returns where it leaves the
     * box; e.g. direction (0, -1) gives back ray (0, 1), tY is half the height and tX stays
     * infinite, so the anchor is the middle of the bottom edge.
     */
    private float[] computeAnchorOnEdge(DrawPart feature, float directionX, float directionY) {
        // Bounds are ordered first so the edge tests hold even when left/right or top/bottom are
        // swapped.
        float left = Math.min(feature.getLeft(), feature.getRight());
        float right = Math.max(feature.getLeft(), feature.getRight());
        float top = Math.min(feature.getTop(), feature.getBottom());
        float bottom = Math.max(feature.getTop(), feature.getBottom());
        float centerX = (left + right) * 0.5f;
        float centerY = (top + bottom) * 0.5f;

        float backX = -directionX;
        float backY = -directionY;
        float tX = Float.POSITIVE_INFINITY;
        float tY = Float.POSITIVE_INFINITY;

        if (backX > EPSILON) {
            tX = (right - centerX) / backX;
        } else if (backX < -EPSILON) {
            tX = (left - centerX) / backX;
        }

        if (backY > EPSILON) {
            tY = (bottom - centerY) / backY;
        } else if (backY < -EPSILON) {
            tY = (top - centerY) / backY;
        }

        float t = Math.min(nonNegativeOrInfinity(tX), nonNegativeOrInfinity(tY));
        // No edge is hit only when both components are near 0, and the centre is used then.
        if (!Float.isFinite(t)) {
            return new float[]{centerX, centerY};
        }

        float anchorX = centerX + backX * t;
        float anchorY = centerY + backY * t;
        // Clamping absorbs rounding so the anchor never lands outside the box.
        return new float[]{clamp(anchorX, left, right), clamp(anchorY, top, bottom)};
    }

    /**
     * Length is the farthest projection of the four corners onto the direction from the anchor;
     * e.g. an anchor at the bottom centre with direction (0, -1) on a part 100 high gives 100.
     */
    private float computeBendLength(DrawPart partFeature, float anchorX, float anchorY, float directionX, float directionY) {
        float maxDistance = 0f;
        maxDistance = Math.max(maxDistance, dotProduct(partFeature.getLeft(), partFeature.getTop(), anchorX, anchorY, directionX, directionY));
        maxDistance = Math.max(maxDistance, dotProduct(partFeature.getRight(), partFeature.getTop(), anchorX, anchorY, directionX, directionY));
        maxDistance = Math.max(maxDistance, dotProduct(partFeature.getLeft(), partFeature.getBottom(), anchorX, anchorY, directionX, directionY));
        maxDistance = Math.max(maxDistance, dotProduct(partFeature.getRight(), partFeature.getBottom(), anchorX, anchorY, directionX, directionY));
        // When every corner lies behind or at the anchor, the diagonal of the bounds is used
        // instead.
        if (maxDistance <= EPSILON) {
            float dx = partFeature.getRight() - partFeature.getLeft();
            float dy = partFeature.getBottom() - partFeature.getTop();
            maxDistance = (float) Math.sqrt(dx * dx + dy * dy);
        }
        return Math.max(1f, maxDistance);
    }

    private float dotProduct(float pointX, float pointY, float anchorX, float anchorY, float directionX, float directionY) {
        return (pointX - anchorX) * directionX + (pointY - anchorY) * directionY;
    }

    private float nonNegativeOrInfinity(float value) {
        // Negative or NaN hit distances lie behind the ray's start and are ruled out.
        return value < 0f || Float.isNaN(value) ? Float.POSITIVE_INFINITY : value;
    }

    private float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
