/*
 * Plain mutable record of one saved drawing for an animal type: its metadata, trial progress
 * counters, and an ordered list of strokes, each a polyline tagged with step, part and brush.
 */
package com.renriren.dance;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class AnimalWork {
    public String id;
    public int animalType;
    public String animalName;
    public long updatedAt;
    public String thumbnailPath;
    public float scale;
    public int canvasWidth;
    public int canvasHeight;
    public int stepCount;
    public boolean trial = false;
    public int trialStepLimit = 0;
    public int completedStepCount = 0;
    public final List<Stroke> strokes = new ArrayList<>();

    public static class Stroke {
        public int color;
        public int partType;
        public int stepId;
        public int brushType = 0;
        public final List<PointF> points = new ArrayList<>();
    }
}
