package com.renriren.dance.base;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * An animal template mapped onto the stage (AnimalTemplateFactory): its parts ("steps") in file
 * order, their joined outline, the face center, hit box and body/head rects, and the offset of the
 * stage base below the animal (stageOffsetY, read by every stage drawer).
 */
public class StageLayout {
    public int animalType;
    public String animalName = "";
    public float offsetX = 0f;
    public float offsetY = 0f;
    public float scale = 1f;
    public float faceCenterX = 0f;
    public float faceCenterY = 0f;
    public float stageOffsetY = 0f;
    public float hitHalfWidth = 0f;
    public float hitHalfHeight = 0f;
    public final RectF bodyRect = new RectF();
    public final RectF headRect = new RectF();
    /** Bounds of the first LEFT_EYE / RIGHT_EYE part (type 22 / 23), or null. */
    public RectF leftEye;
    public RectF rightEye;
    /** Ground shadow ovals under the animal; null when the template has none. */
    public RectF shadowOval;
    public RectF secondShadowOval;

    public final List<BodyPart> parts = new ArrayList<>();
    public final Path outline = new Path();

    /**
     * Null parts or parts without a path are ignored. addPath copies the current geometry, so
     * later edits to part.path don't reach the outline.
     */
    public void addStep(BodyPart part) {
        if (part == null || part.path == null) {
            return;
        }
        parts.add(part);
        outline.addPath(part.path);
        if (part.partType == 22 && leftEye == null) {
            leftEye = new RectF(part.bounds);
        } else if (part.partType == 23 && rightEye == null) {
            rightEye = new RectF(part.bounds);
        }
    }
}
