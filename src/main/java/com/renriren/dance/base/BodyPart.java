package com.renriren.dance.base;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * path defaults to null. StageLayout.addPart ignores parts without a path.
 */
public class BodyPart {
    public int id;
    public int group;
    public String name = "";
    public Path path;
    public RectF bounds = new RectF();
    public RectF clip = new RectF();
    public float centerX;
    public float centerY;
    public float weight = 0.78f;
    public float size = 30f;
    public int segments = 8;
    public float angle = 0f;
    public float ratio = 0.58f;
    public static class JointPoint {
        public float x;
        public float y;
        public boolean active;
    }

    /**
     * Final and never null. Joints are added in place.
     */
    public final List<JointPoint> joints = new ArrayList<>();
}
