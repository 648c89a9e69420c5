/*
 * Accumulates a bounding box from drawn points and builds a radial gradient shader for a region.
 * The last gradient is reused while the region and colours are unchanged. Callers add points with
 * extendBounds or addPoints, read the box with fillBounds, and pass a region to getShader.
 * fillBounds falls back to a DrawPart's edges when the box is too small. reset clears the box and
 * drops the cached gradient, so the next getShader call builds a new one.
 */
package com.renriren.draw.expression;

import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.renriren.draw.base.DrawPart;

import java.util.List;

public final class ExpressionShaderCache {
    /**
     * Valid only while initialized is true.
     */
    private final RectF bounds = new RectF();
    private boolean initialized;
    private RadialGradient cachedGradient;
    /**
     * Region and colours that cachedGradient was built from, compared on each getShader call.
     */
    private float cachedLeft;
    private float cachedTop;
    private float cachedRight;
    private float cachedBottom;
    private int cachedCenterColor;
    private int cachedMiddleColor;
    private int cachedEdgeColor;

    public boolean isInitialized() {
        return initialized;
    }

    public void extendBounds(float x, float y) {
        if (!initialized) {
            // The first point gives a zero-size box; later points only grow it.
            bounds.set(x, y, x, y);
            initialized = true;
            return;
        }
        if (x < bounds.left) {
            bounds.left = x;
        }
        if (x > bounds.right) {
            bounds.right = x;
        }
        if (y < bounds.top) {
            bounds.top = y;
        }
        if (y > bounds.bottom) {
            bounds.bottom = y;
        }
    }

    public void addPoints(List<PointF> points) {
        if (points == null || points.isEmpty()) {
            return;
        }
        for (PointF point : points) {
            if (point == null) {
                continue;
            }
            extendBounds(point.x, point.y);
        }
    }

    public Shader getShader(RectF region, ExpressionConfig config) {
        // A null or empty region returns null, so callers must handle a missing shader. config
        // must be non-null.
        if (region == null || region.isEmpty()) {
            return null;
        }
        int centerColor = config.getColorCenter();
        int middleColor = config.getColorMiddle();
        int edgeColor = config.getColorEdge();
        // Edges are compared within 0.01 so tiny float drift does not force a rebuild.
        boolean sameBounds = nearlyEqual(cachedLeft, region.left)
                && nearlyEqual(cachedTop, region.top)
                && nearlyEqual(cachedRight, region.right)
                && nearlyEqual(cachedBottom, region.bottom);
        boolean sameColors = cachedCenterColor == centerColor
                && cachedMiddleColor == middleColor
                && cachedEdgeColor == edgeColor;
        if (cachedGradient != null && sameBounds && sameColors) {
            return cachedGradient;
        }
        // For region (0,0)-(100,50), the radius is 82 and the centre is (40,16). The floor of 1
        // keeps the radius positive for tiny regions.
        float radius = Math.max(1f, Math.max(region.width(), region.height()) * 0.82f);
        cachedGradient = new RadialGradient(
                region.left + region.width() * 0.40f,
                region.top + region.height() * 0.32f,
                radius,
                new int[]{centerColor, middleColor, edgeColor},
                new float[]{0f, 0.58f, 1f},
                Shader.TileMode.CLAMP);
        cachedLeft = region.left;
        cachedTop = region.top;
        cachedRight = region.right;
        cachedBottom = region.bottom;
        cachedCenterColor = centerColor;
        cachedMiddleColor = middleColor;
        cachedEdgeColor = edgeColor;
        return cachedGradient;
    }

    public void reset() {
        bounds.setEmpty();
        initialized = false;
        // The cached coordinates and colours are left as they are, but a null gradient forces a
        // rebuild anyway.
        cachedGradient = null;
    }

    public void fillBounds(DrawPart feature, RectF output) {
        if (output == null) {
            return;
        }
        // The accumulated box is used only if it is wider and taller than 0.5. A single point or a
        // thin line falls back to the feature's edges, or to an empty output when the feature is
        // null.
        if (initialized && bounds.width() > 0.5f && bounds.height() > 0.5f) {
            output.set(bounds);
            return;
        }
        if (feature != null) {
            output.set(feature.getLeft(), feature.getTop(), feature.getRight(), feature.getBottom());
        } else {
            output.setEmpty();
        }
    }

    private boolean nearlyEqual(float left, float right) {
        return Math.abs(left - right) < 0.01f;
    }
}
