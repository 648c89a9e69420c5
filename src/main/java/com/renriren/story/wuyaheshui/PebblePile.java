/*
 * Tracks the pebbles in the bottle: a list of landed pebbles, at most one pebble in mid-fall with
 * its progress and start point, and a seven-bit mask of ground slots already taken. startFall or
 * drop creates the falling pebble at the next slot position. advanceFall moves it along and
 * appends it to the list when it lands. The slot mask is changed separately, through occupySlot
 * and setTakenMask.
 */
package com.renriren.story.wuyaheshui;

import java.util.ArrayList;
import java.util.List;

/** Pebbles dropped into the bottle, plus a bit mask of the ground slots already taken. */
public final class PebblePile {
    public static final float FIRST_PEBBLE_RADIUS = 21.5f;
    /**
     * Pebble i uses entry i - 1, pebble 0 uses FIRST_PEBBLE_RADIUS, and indexes past the end reuse
     * the last entry.
     */
    public static final float[] PEBBLE_RADII = {
        22f, 21f, 22.5f, 22f, 21.5f, 23f, 22f
    };
    public static final int[] PEBBLE_COLORS = {
        0xff9baec3, 0xffc5afa0, 0xffb0a0c3, 0xffbdccb3,
        0xff9baec3, 0xffc5afa0, 0xffb0a0c3
    };
    public static final int RADIUS_COUNT = PEBBLE_RADII.length;
    /**
     * With seven radii this is 127, one bit per ground slot.
     */
    private static final int FULL_MASK = (1 << RADIUS_COUNT) - 1;
    /**
     * Eight positions, one more than RADIUS_COUNT; a pebble index past the end reuses the last
     * position.
     */
    private static final float[] SLOT_X = {
        -39f, 0f, 39f, -20f, 20f, -39f, 0f, 39f
    };
    private static final float[] SLOT_Y = {
        578f, 578f, 578f, 537f, 537f, 496f, 496f, 496f
    };

    public static float areaOf(float radius) { return (float)Math.PI * radius * radius; }

    public static Pebble pebbleAt(int i, int color) {
        float r = (i == 0) ? FIRST_PEBBLE_RADIUS : PEBBLE_RADII[Math.min(i - 1, RADIUS_COUNT - 1)];
        int safe = Math.min(i, SLOT_X.length - 1);
        return new Pebble(r, areaOf(r), SLOT_X[safe], SLOT_Y[safe], color);
    }

    public static final class Pebble {
        public final float radius, area, x, y;
        public final int color;
        public float progress;
        public Pebble(float radius, float area, float x, float y, int color) {
            this.radius = radius; this.area = area; this.x = x; this.y = y; this.color = color;
        }
    }

    public final List<Pebble> pebbles = new ArrayList<>();
    public Pebble falling;
    public float fallProgress, fallFromX, fallFromY;
    private int takenMask;

    /**
     * Returns -1 when all seven slots are taken.
     */
    public int firstFreeSlot() {
        for (int i = 0; i < RADIUS_COUNT; i++) if (isSlotFree(i)) return i;
        return -1;
    }

    public boolean isSlotFree(int i) { return i >= 0 && i < RADIUS_COUNT && (takenMask & (1 << i)) == 0; }
    public int freeCount() { return RADIUS_COUNT - Integer.bitCount(takenMask); }
    public int getTakenMask() { return takenMask; }
    public boolean isFalling() { return falling != null; }

    public void reset() { pebbles.clear(); falling = null; fallProgress = 0; takenMask = 0; }
    /**
     * Bits beyond the seven slots are dropped.
     */
    public void setTakenMask(int mask) { takenMask = mask & FULL_MASK; }

    public boolean occupySlot(int slot) {
        if (!isSlotFree(slot)) return false;
        takenMask |= 1 << slot;
        return true;
    }
    public void drop(float r, float fromX, float fromY) {
        int[] palette = {
            0xffaba6bc, 0xffb9a38f, 0xff8daabd, 0xffd5b7a5, 0xffada1c0
        };
        // Colors cycle through the five-entry palette by landed count, so the sixth pebble repeats
        // the first color.
        startFall(r, fromX, fromY, palette[pebbles.size() % palette.length]);
    }

    public void startFall(float requestedRadius, float fromX, float fromY, int color) {
        // A second call while a pebble is still falling is ignored.
        if (falling != null) return;
        int slot = pebbles.size();
        float radius = Math.max(9f, Math.min(23f, requestedRadius));
        int safe = Math.min(slot, SLOT_X.length - 1);
        falling = new Pebble(radius, areaOf(radius), SLOT_X[safe], SLOT_Y[safe], color);
        fallFromX = fromX;
        fallFromY = fromY;
        fallProgress = 0;
    }

    /**
     * Returns the pebble on the call where it lands, and null otherwise. Landing needs a
     * fallProgress of at least 0.94, so two calls with delta 0.5 reach 1.0 and land on the second.
     */
    public Pebble advanceFall(float delta) {
        if (falling == null) return null;
        fallProgress += delta;
        falling.progress = Math.min(1f, fallProgress / .94f);
        if (falling.progress >= 1f) {
            Pebble landed = falling;
            pebbles.add(landed);
            falling = null;
            return landed;
        }
        return null;
    }
}
