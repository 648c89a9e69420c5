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
    private final float scale;
    private final int repeatCount;
    private final PointF origin;
    private final RectF bounds;
    private final List<DrawPathCommand> commands;

    public DrawStep(int stepId,
                    String partId,
                    String label,
                    float scale,
                    int repeatCount,
                    PointF origin,
                    RectF bounds,
                    List<DrawPathCommand> commands) {
        this.stepId = stepId;
        this.partId = partId == null ? "" : partId;
        this.label = label == null ? "" : label;
        // Scale is kept in [0.1, 1]. For example, 2 becomes 1 and 0 becomes 0.1.
        this.scale = clamp(scale, 0.1f, 1f);
        // Zero or negative repeat counts become 1.
        this.repeatCount = Math.max(1, repeatCount);
        // PointF and RectF are mutable, so they are copied on the way in and again in the getters.
        this.origin = origin == null ? new PointF() : new PointF(origin.x, origin.y);
        this.bounds = bounds == null ? new RectF() : new RectF(bounds);
        // The list is copied, so later changes to the caller's list do not reach this step.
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

    public float getScale() {
        return scale;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public PointF getOrigin() {
        return new PointF(origin.x, origin.y);
    }

    public RectF getBounds() {
        return new RectF(bounds);
    }

    public List<DrawPathCommand> getCommands() {
        return commands;
    }

    public Path toPath() {
        // Builds a new Path on every call, replaying the commands in order.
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
