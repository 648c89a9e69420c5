/*
 * Holds mutable voyage progress: per-slot colors with a mask of the slots the player has set, plus
 * distances, angles, straw flags and per-side arrow and burst counts. StoryProgressStore reads and
 * writes the fields directly, and reset clears the journey but keeps the coloring.
 */
package com.renriren.story.caochuanjiejian;

/** Voyage progress: boat colors, distances, headings, straws and arrow counts. */
public final class VoyageState {
    public static final int COLOR_COUNT = 7;
    public static final int SLOT_0 = 0;
    public static final int SLOT_1 = 1;
    public static final int SLOT_2 = 2;
    public static final int SLOT_3 = 3;
    public static final int SLOT_4 = 4;
    public static final int SLOT_5 = 5;
    public static final int SLOT_6 = 6;

    /**
     * Seven defaults, one for each slot 0 to 6.
     */
    public static final int[] DEFAULT_COLORS = new int[] {
            -5801643, -7907265, -10991553, -10122349, -858679,
            -2575996, -10991553,
    };

    /**
     * Cloned so that each instance owns its array and setColor never changes the shared defaults.
     */
    public final int[] colors = DEFAULT_COLORS.clone();
    /**
     * Bit N is set once slot N has been colored through setColor.
     */
    public int colorMask;
    public int selectedSlot;
    public float sailDistance;
    public float returnDistance;
    public float heading = 0f;
    public float turnAngle;
    public float horizon = 350f;
    public float rudder;
    public float drift;
    public boolean leftStraw;
    public boolean rightStraw;
    public int connections;
    public int nearArrows;
    public int farArrows;
    public int pending;
    public int collected;
    public int nearBursts;
    public int farBursts;

    public int getColorMask() { return colorMask; }
    public int getSelectedSlot() { return selectedSlot; }
    public float getSailDistance() { return sailDistance; }
    public float getReturnDistance() { return returnDistance; }
    public float getHeading() { return heading; }
    public float getTurnAngle() { return turnAngle; }
    public float getHorizon() { return horizon; }
    public boolean isLeftStraw() { return leftStraw; }
    public boolean isRightStraw() { return rightStraw; }
    public int getConnections() { return connections; }
    public int getCollected() { return collected; }
    public int getNearBursts() { return nearBursts; }
    public int getFarBursts() { return farBursts; }

    /**
     * Side 0 is the near side; any other value reads the far side.
     */
    public int arrowsAt(int side) {
        return side == 0 ? nearArrows : farArrows;
    }

    /**
     * Arrows beyond the 36 near or 42 far cap are dropped, matching the limits load applies.
     */
    public void addArrow(int side) {
        if (side == 0) {
            nearArrows = Math.min(36, nearArrows + 1);
        } else {
            farArrows = Math.min(42, farArrows + 1);
        }
    }

    /**
     * An out-of-range slot changes nothing; a valid slot 3 sets mask bit value 8.
     */
    public void setColor(int slot, int color) {
        if (slot >= 0 && slot < colors.length) {
            colors[slot] = color;
            colorMask |= 1 << slot;
        }
    }

    /**
     * colors, colorMask and selectedSlot are left alone, so the coloring carries over to a replay.
     */
    public void reset() {
        connections = 0;
        nearArrows = 0;
        farArrows = 0;
        pending = 0;
        collected = 0;
        sailDistance = 0f;
        returnDistance = 0f;
        heading = 0f;
        turnAngle = 0f;
        horizon = 350f;
        rudder = 0f;
        drift = 0f;
        leftStraw = false;
        rightStraw = false;
        nearBursts = 0;
        farBursts = 0;
    }
}
