/*
 * Groups small mutable data types used by the dance screens, all as public static nested classes
 * with public fields and simple defaults. They carry no logic apart from an animator listener base
 * with empty callbacks. The outer class has a private constructor and is used only as a namespace.
 */
package com.renriren.dance.base;

import android.animation.Animator;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class DanceModel {

    /**
     * Mutable per-item record. The first group of fields times a step from a start point to an end
     * point with scale, repeat count and done flag; the second group places a small animal.
     */
    public static class ActiveStep {
        public float startX;
        public float startY;
        public float endX;
        public float endY;
        public float scaleX = 1f;
        public float scaleY = 1f;
        public int index = 0;
        public int repeatCount = 0;
        public long startedAt = 0L;
        public long duration = 0L;
        public boolean done = false;
        /** A small animal on the dance-paint stage: its position, size, pose and facing. */
        public float x;
        public float y;
        public float scale = 1f;
        /** Cycle offset 0..1, so small animals do not move in step. */
        public float phase;
        public int poseId;
        public int styleIndex;
        public long styleStartMs;
        /** Walk direction, -1 or 1. */
        public float speed;
        /** Horizontal mirror, -1 or 1. */
        public float facing = 1f;
        public boolean dragging;
        public long lastTouchMs;
    }

    // Subclasses only need to implement onAnimationEnd.
    public abstract static class AnimationEndListener implements android.animation.Animator.AnimatorListener {

        /**
         * Left empty, so a subclass may skip overriding it.
         */
        @Override
        public void onAnimationStart(Animator animation) {

        }

        /**
         * Empty, so a cancelled animation only reaches onAnimationEnd if the animator itself calls
         * it.
         */
        @Override
        public void onAnimationCancel(Animator animation) {

        }

        /**
         * Empty; repeats need no handling by default.
         */
        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Position, size and alpha of one bubble; all fields start at zero.
     */
    public static class DanceBubble {
        public float x;
        public float y;
        public float size;
        public float alpha;
    }

    /**
     * A step's path, tick range, direction and sample points.
     */
    public static class DanceStep {
        public Path path;
        public int startTick;
        public int endTick;
        public int direction;
        /**
         * Final and created with each instance, so it is never null; clear it rather than replace
         * it.
         */
        public final List<PointF> points = new ArrayList<>();
        public int repeat = 0;
    }

    /**
     * Defaults form the identity transform: no move or rotation and unit scale.
     */
    public static class BodyTransform {
        public float translateX = 0f;
        public float translateY = 0f;
        public float rotation = 0f;
        public float scaleX = 1f;
        public float scaleY = 1f;
    }

    /**
     * Cannot be instantiated; only the nested types are used.
     */
    private DanceModel() {
    }
}
