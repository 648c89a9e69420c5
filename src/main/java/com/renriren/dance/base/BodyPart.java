package com.renriren.dance.base;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * One template step (AnimalTemplateFactory.parsePart): a body part with its type, outline path,
 * bounds and pivot in stage coordinates. path defaults to null; StageLayout.addStep ignores parts
 * without one.
 */
public class BodyPart {
    /** The step id from the template. */
    public int stepId;
    public int partType;
    public String title = "";
    public float completeRatio = 0.8f;
    public int minMoveCount = 12;
    public Path path;
    public RectF bounds = new RectF();
    public float pivotX;
    public float pivotY;
}
