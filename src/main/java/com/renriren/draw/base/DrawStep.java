/*
 * Describes one step of a drawing: the part it draws, a label, the required completion ratio and
 * move count, a pivot, bounds and path commands. Inputs are copied on construction, and points and
 * rectangles are copied again on read, so a step never changes after creation. toPath turns the
 * commands into a fresh Path.
 */
package com.renriren.draw.base;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DrawStep {

    private final int stepId;
    private final String partId;
    private final String label;
    private final float completeRatio;
    private final int minMoveCount;
    private final PointF pivot;
    private final RectF bounds;
    private final List<DrawPathCommand> commands;

    public DrawStep(int stepId,
                    String partId,
                    String label,
                    float completeRatio,
                    int minMoveCount,
                    PointF pivot,
                    RectF bounds,
                    List<DrawPathCommand> commands) {
        this.stepId = stepId;
        // A null part id or label becomes an empty string, so these getters never return null.
        this.partId = partId == null ? "" : partId;
        this.label = label == null ? "" : label;
        // completeRatio is kept in [0.1, 1]. For example, 2 becomes 1 and 0 becomes 0.1.
        this.completeRatio = clamp(completeRatio, 0.1f, 1f);
        // Zero or negative move counts become 1.
        this.minMoveCount = Math.max(1, minMoveCount);
        // Pivot and bounds are copied, so later changes to the caller's objects do not reach the
        // step. A null pivot gives a zero point and null bounds give an empty rectangle.
        this.pivot = pivot == null ? new PointF() : new PointF(pivot.x, pivot.y);
        this.bounds = bounds == null ? new RectF() : new RectF(bounds);
        // The command list is copied and wrapped read-only, while the command objects themselves
        // are shared.
        this.commands = commands == null
                ? Collections.<DrawPathCommand>emptyList()
                : Collections.<DrawPathCommand>unmodifiableList(new ArrayList<>(commands));
    }

    public int getStepId() {
        return stepId;
    }

    public String getPartId() {
        return partId;
    }

    public String getLabel() {
        return label;
    }

    public float getCompleteRatio() {
        return completeRatio;
    }

    public int getMinMoveCount() {
        return minMoveCount;
    }

    public PointF getPivot() {
        return new PointF(pivot.x, pivot.y);
    }

    public RectF getBounds() {
        return new RectF(bounds);
    }

    public List<DrawPathCommand> getCommands() {
        return commands;
    }

    /**
     * Builds a new Path on every call by applying each command in list order, so callers may
     * modify the result freely.
     */
    public Path toPath() {
        Path path = new Path();
        for (DrawPathCommand command : commands) {
            command.applyTo(path);
        }
        return path;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
