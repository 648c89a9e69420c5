package com.renriren.dance.base;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * The outline only grows. Parts list and outline are appended together in addPart.
 */
public class StageLayout {
    public float zoom = 1f;
    public float originX = 0f;
    public float originY = 0f;
    public float marginLeft = 0f;
    public float marginTop = 0f;
    public float marginRight = 0f;
    public float marginBottom = 0f;
    public float spacing = 0f;
    public int layer = 1;
    public String name = "";

    public final List<BodyPart> parts = new ArrayList<>();
    public final Path outline = new Path();
    public final RectF bounds = new RectF();
    public final RectF clipBounds = new RectF();

    /**
     * Null parts or parts without a path are ignored. addPath copies the current geometry, so
     * later edits to part.path don't reach the outline.
     */
    public void addPart(BodyPart part) {
        if (part == null || part.path == null) {
            return;
        }
        parts.add(part);
        outline.addPath(part.path);
    }
}
