package com.jalreto.game.engine;

import java.util.Random;

/**
 * Interpolation, easing, random numbers and rectangle tests used by the sprites and scenes.
 * Every interpolation takes a progress t from 0 (start) to 1 (end).
 */
public final class MathUtils {

    private static final Random random = new Random();

    private MathUtils() {
    }

    public static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    public static float lerpFloat(float a, float b, float t) {
        return lerp(a, b, t);
    }

    /** Fast at the start, slowing to the end. */
    public static float easeOut(float a, float b, float t) {
        float u = 1 - t;
        return lerp(a, b, 1 - u * u);
    }

    /** Slow at the start, speeding to the end. */
    public static float easeIn(float a, float b, float t) {
        return lerp(a, b, t * t);
    }

    /** Slow at both ends. */
    public static float ease(float a, float b, float t) {
        return lerp(a, b, t * t * (3 - 2 * t));
    }

    public static int slideIn(float from, float to, float t) {
        return (int) easeOut(from, to, t);
    }

    public static int slideOut(float from, float to, float t) {
        return (int) easeIn(from, to, t);
    }

    public static int tweenIn(float from, float to, float t) {
        return (int) easeOut(from, to, t);
    }

    public static int tweenOut(float from, float to, float t) {
        return (int) easeIn(from, to, t);
    }

    /** Swings from min to max and back as phase runs over one turn (2 pi). */
    public static float wave(float min, float max, float phase) {
        return lerp(min, max, (float) (Math.sin(phase) + 1) / 2f);
    }

    public static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    public static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }

    public static int round(float v) {
        return Math.round(v);
    }

    public static int sign(float v) {
        return v > 0 ? 1 : (v < 0 ? -1 : 0);
    }

    public static float toRadians(float degrees) {
        return (float) Math.toRadians(degrees);
    }

    /** size, but never below min. */
    public static int fitSize(int size, int min) {
        return Math.max(size, min);
    }

    public static int randomInt(int bound) {
        return bound <= 0 ? 0 : random.nextInt(bound);
    }

    public static int nextInt(int bound) {
        return randomInt(bound);
    }

    public static int random(int bound) {
        return randomInt(bound);
    }

    /** From min (included) to max (excluded). */
    public static int randomRange(int min, int max) {
        return min + randomInt(max - min);
    }

    public static float randomFloat(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    public static boolean randomBoolean() {
        return random.nextBoolean();
    }

    /** From -size/2 to size/2. */
    public static int randomOffset(int size) {
        return randomInt(size + 1) - size / 2;
    }

    public static boolean containsPoint(int left, int top, int right, int bottom, int x, int y) {
        return x >= left && x <= right && y >= top && y <= bottom;
    }

    public static boolean pointInRect(int left, int top, int right, int bottom, int x, int y) {
        return containsPoint(left, top, right, bottom, x, y);
    }

    public static boolean inRect(int left, int top, int right, int bottom, int x, int y) {
        return containsPoint(left, top, right, bottom, x, y);
    }

    public static boolean rectsOverlap(int left1, int top1, int right1, int bottom1,
                                       int left2, int top2, int right2, int bottom2) {
        return left1 < right2 && left2 < right1 && top1 < bottom2 && top2 < bottom1;
    }

    /** Whether the first rectangle lies wholly inside the second. */
    public static boolean rectInside(int left1, int top1, int right1, int bottom1,
                                     int left2, int top2, int right2, int bottom2) {
        return left1 >= left2 && right1 <= right2 && top1 >= top2 && bottom1 <= bottom2;
    }
}
