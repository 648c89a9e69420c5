/*
 * Holds the state of a side-scrolling boat game in which the boat moves right only while the
 * player touches, steers toward a target height, and must pass three checkpoints in order before
 * it can reach the finish. The input methods onDrag, onRelease, tryGrabCheckpoint and
 * tryGrabFinish set the touch and grab flags and the target height. update(dt) then moves the
 * boat, eases the camera scrollX, moves the drifting items, and marks checkpoints and the finish.
 * Input arrives in screen coordinates and is compared with world positions minus scrollX.
 * canFinish reports completion once the finger is lifted and the boat has rested at the finish.
 */
package com.renriren.story.jingdizhiwa;

public final class BoatGameModel {
    public static final float FIRST_CHECKPOINT_X = 920f;
    public static final float FIRST_CHECKPOINT_Y = 337f;
    public static final float SECOND_CHECKPOINT_X = 2040f;
    public static final float SECOND_CHECKPOINT_Y = 608f;
    public static final float THIRD_CHECKPOINT_X = 3120f;
    public static final float THIRD_CHECKPOINT_Y = 247f;
    public static final float FINISH_X = 4040f;
    public static final float FINISH_Y = 403f;
    public static final int ITEM_COUNT = 23;

    private static final float LANE_OFFSET = 17f;
    private static final float TOP_LINE = 245f;
    private static final float BOTTOM_LINE = 590f;
    private static final float BOAT_ACCEL = 192f;
    private static final float ACCEL_RESPONSE = 5.0f;
    private static final float STEER_RESPONSE = 4.8f;
    private static final float CHECKPOINT_RADIUS_X = 86f;
    private static final float CHECKPOINT_RADIUS_Y = 76f;

    /**
     * Parallel per-item arrays indexed 0..ITEM_COUNT-1; itemX, itemVelocity and the bounds set by
     * reset drive the per-frame motion, while itemY, itemScale and itemSpeed stay fixed after
     * reset.
     */
    private final float[] itemX = new float[ITEM_COUNT];
    private final float[] itemY = new float[ITEM_COUNT];
    private final float[] itemVelocity = new float[ITEM_COUNT];
    private final float[] itemScale = new float[ITEM_COUNT];
    private final float[] itemSpeed = new float[ITEM_COUNT];
    private final float[] itemMinX = new float[ITEM_COUNT];
    private final float[] itemMaxX = new float[ITEM_COUNT];

    public float boatX;
    public float boatY;
    public float scrollX;
    public float lastBoatX;
    private float targetY;
    private float boatSpeed;
    private float elapsedTime;
    private float dwellTime;
    private float timeScale = 1f;
    private float zoom = 1f;

    public boolean touched;
    public boolean passedFirstCheckpoint;
    public boolean passedSecondCheckpoint;
    public boolean passedThirdCheckpoint;
    public boolean grabbingFinish;
    public boolean grabbingCheckpoint;
    public boolean atFinish;
    private int grabbedCheckpoint = -1;

    public BoatGameModel() {
        reset();
    }

    public void reset() {
        boatX = 160f;
        boatY = 405f;
        scrollX = 0f;
        lastBoatX = boatX;
        targetY = 405f;
        boatSpeed = 0f;
        touched = false;
        grabbingCheckpoint = false;
        grabbingFinish = false;
        atFinish = false;
        passedFirstCheckpoint = false;
        passedSecondCheckpoint = false;
        passedThirdCheckpoint = false;
        grabbedCheckpoint = -1;
        elapsedTime = 0f;
        zoom = 1f;
        timeScale = 1f;
        dwellTime = 0f;
        for (int i = 0; i < ITEM_COUNT; i++) {
            // The remainder binds before the addition, so x = 330 + (i*347 % 3490); for example i
            // = 11 gives 3817 % 3490 = 327 and x = 657.
            float x = 330f + i * 347 % 3490;
            itemX[i] = x;
            // Each item wanders within a range whose half-width is 85 + (i % 4) * 21, so between
            // 85 and 148 units around its start.
            itemMinX[i] = x - 85f - (i % 4) * 21f;
            itemMaxX[i] = x + 85f + (i % 4) * 21f;
            // The height is 253 + (i*127 % 343), which falls within 253..595; for example i = 3
            // gives 381 % 343 = 38 and y = 291.
            itemY[i] = 253f + i * 127 % 343;
            itemSpeed[i] = 23f + i * 17 % 37;
            // Items with i % 3 == 0 or i % 4 == 1 start moving left (i = 0, 1, 3, 5...), and the
            // others start moving right (i = 2, 4...).
            itemVelocity[i] = (i % 3 == 0 || i % 4 == 1 ? -1f : 1f) * itemSpeed[i];
            // Scale runs from 0.70 up to 1.06, because i*13 % 37 is at most 36.
            itemScale[i] = 0.70f + (i * 13 % 37) / 100f;
        }
    }

    /**
     * Only x is clamped to the map width; y is used as given.
     */
    public void onDrag(float x, float y, float mapWidth) {
        x = clamp(x, 0f, mapWidth);
        // Dragging onto the finish marker grabs it once every checkpoint is passed; otherwise the drag steers.
        boolean nearFinish = Math.abs(x - (FINISH_X - scrollX)) < 90f && Math.abs(y - (FINISH_Y + 8f)) < 100f;
        if (allCheckpointsPassed() && nearFinish) {
            tryGrabFinish(x, y);
        } else if (!grabbingCheckpoint && !grabbingFinish) {
            // Steering follows the finger shifted up by LANE_OFFSET and is kept within 245..590;
            // while a checkpoint or the finish is grabbed, drag height is ignored.
            targetY = clamp(y - LANE_OFFSET, TOP_LINE, BOTTOM_LINE);
        }
        touched = true;
    }

    /**
     * Lifting the finger stops the boat at once rather than letting it coast, and drops any grab.
     */
    public void onRelease() {
        touched = false;
        boatSpeed = 0f;
        grabbingFinish = false;
        grabbingCheckpoint = false;
        grabbedCheckpoint = -1;
    }

    /**
     * Only the next unpassed checkpoint can be grabbed, inside a box of ±90 horizontally and ±100
     * vertically around its screen position.
     */
    public boolean tryGrabCheckpoint(float screenX, float screenY) {
        int index = nextCheckpointIndex();
        if (index < 0) {
            return false;
        }

        float checkpointScreenX = checkpointX(index) - scrollX;
        if (Math.abs(screenX - checkpointScreenX) > 90f || Math.abs(screenY - checkpointY(index)) > 100f) {
            return false;
        }

        grabbedCheckpoint = index;
        grabbingCheckpoint = true;
        touched = true;
        return true;
    }

    /**
     * The finish hit box is centred 8 units below FINISH_Y, matching the test in onDrag.
     */
    public boolean tryGrabFinish(float screenX, float screenY) {
        if (!allCheckpointsPassed()) {
            return false;
        }

        if (Math.abs(screenX - (FINISH_X - scrollX)) > 90f || Math.abs(screenY - (FINISH_Y + 8f)) > 100f) {
            return false;
        }

        grabbingFinish = true;
        grabbingCheckpoint = false;
        grabbedCheckpoint = -1;
        touched = true;
        return true;
    }

    public void update(float dt) {
        // A zero or negative step is ignored, so elapsedTime never goes backward.
        if (dt <= 0f) {
            return;
        }

        elapsedTime += dt;
        int checkpointIndex = nextCheckpointIndex();
        float targetWorldX;
        float targetCenterY;
        if (checkpointIndex >= 0) {
            targetWorldX = checkpointX(checkpointIndex);
            targetCenterY = checkpointY(checkpointIndex) - LANE_OFFSET;
        } else {
            targetWorldX = FINISH_X;
            targetCenterY = FINISH_Y;
        }
        float distanceToTarget = targetWorldX - boatX;

        // Near the target (within 360 units) or while grabbing, the boat auto-aims at it; for
        // example the second checkpoint gives 608 - 17 = 591, which is clamped to 590.
        if (touched && (distanceToTarget < 360f || grabbingCheckpoint || grabbingFinish)) {
            targetY = clamp(targetCenterY, TOP_LINE, BOTTOM_LINE);
        }

        float desiredSpeed = touched && !atFinish ? BOAT_ACCEL : 0f;
        // Within 63 units of the target but more than 54 units off its height, the boat halts
        // until steering lines it up.
        if (distanceToTarget < 63f && Math.abs(boatY - targetCenterY) > 54f) {
            desiredSpeed = 0f;
        }
        if (!touched) {
            boatSpeed = 0f;
        } else {
            // Speed eases exponentially toward the desired value; with dt = 0.1 the factor is 0.5,
            // so a standing boat reaches 96 in one step.
            boatSpeed += (desiredSpeed - boatSpeed) * Math.min(1f, ACCEL_RESPONSE * dt);
            // Negative speed never moves the boat backward, and x stays within 42..FINISH_X.
            boatX = clamp(boatX + Math.max(0f, boatSpeed) * dt, 42f, FINISH_X);
            boatY += (targetY - boatY) * Math.min(1f, STEER_RESPONSE * dt);
        }

        // The camera aims to keep the boat 166 units from the left edge, never scrolling before 0,
        // and eases there at rate 4.5 per second.
        float desiredScrollX = Math.max(0f, boatX - 166f);
        scrollX += (desiredScrollX - scrollX) * Math.min(1f, 4.5f * dt);
        lastBoatX = boatX;

        timeScale = 1f;
        zoom = 1f;

        // Items swim away from a nearby boat and turn around at the ends of their range.
        for (int i = 0; i < ITEM_COUNT; i++) {
            float desiredVelocity = itemVelocity[i];
            boolean nearBoat = Math.abs(boatX - itemX[i]) < 85f && Math.abs(boatY - itemY[i]) < 75f;
            if (nearBoat) {
                float fleeSpeed = itemX[i] >= boatX ? itemSpeed[i] : -itemSpeed[i];
                desiredVelocity = fleeSpeed;
            } else {
                desiredVelocity = itemVelocity[i] >= 0f ? itemSpeed[i] : -itemSpeed[i];
            }
            // The range-end checks come after the flee choice, so reaching within 6 units of a
            // bound overrides fleeing and turns the item around.
            if (itemX[i] <= itemMinX[i] + 6f) {
                desiredVelocity = itemSpeed[i];
            }
            if (itemX[i] >= itemMaxX[i] - 6f) {
                desiredVelocity = -itemSpeed[i];
            }

            // Velocity eases at rate 6 per second, and the clamp stops an item from overshooting
            // its range.
            itemVelocity[i] += (desiredVelocity - itemVelocity[i]) * Math.min(1f, 6f * dt);
            itemX[i] = clamp(itemX[i] + itemVelocity[i] * dt, itemMinX[i], itemMaxX[i]);
        }

        // Recomputed after movement; the boat's Y plus LANE_OFFSET must be within 76 of the
        // checkpoint and its X within 86, and at most one checkpoint is passed per update.
        int activeCheckpoint = nextCheckpointIndex();
        if (activeCheckpoint >= 0
                && Math.abs(boatX - checkpointX(activeCheckpoint)) < CHECKPOINT_RADIUS_X
                && Math.abs((boatY + LANE_OFFSET) - checkpointY(activeCheckpoint)) < CHECKPOINT_RADIUS_Y) {
            if (activeCheckpoint == 0) {
                passedFirstCheckpoint = true;
            } else if (activeCheckpoint == 1) {
                passedSecondCheckpoint = true;
            } else {
                passedThirdCheckpoint = true;
            }
            grabbingCheckpoint = false;
            grabbedCheckpoint = -1;
        }

        // This finish box is narrower than the grab box and uses FINISH_Y without the lane offset.
        boolean nearFinish = Math.abs(boatX - FINISH_X) < 43f && Math.abs(boatY - FINISH_Y) < 65f;

        // atFinish is cleared only by reset, while dwellTime accumulates only on consecutive
        // frames inside the box and returns to 0 as soon as the boat leaves.
        if (allCheckpointsPassed() && nearFinish) {
            atFinish = true;
            grabbingFinish = false;
            dwellTime += dt;
        } else {
            dwellTime = 0f;
        }
    }

    public boolean allCheckpointsPassed() {
        return passedFirstCheckpoint && passedSecondCheckpoint && passedThirdCheckpoint;
    }

    /**
     * Returns the first unset flag in order (0, 1 or 2), or -1 when all are set, even if the
     * public flags were set out of order.
     */
    public int nextCheckpointIndex() {
        if (!passedFirstCheckpoint) {
            return 0;
        }

        if (!passedSecondCheckpoint) {
            return 1;
        }

        if (!passedThirdCheckpoint) {
            return 2;
        }

        return -1;
    }

    /**
     * Any index other than 0 or 1 yields the third checkpoint, and checkpointY below follows the
     * same rule.
     */
    private static float checkpointX(int index) {
        if (index == 0) {
            return FIRST_CHECKPOINT_X;
        }
        if (index == 1) {
            return SECOND_CHECKPOINT_X;
        }
        return THIRD_CHECKPOINT_X;
    }

    private static float checkpointY(int index) {
        if (index == 0) {
            return FIRST_CHECKPOINT_Y;
        }
        if (index == 1) {
            return SECOND_CHECKPOINT_Y;
        }
        return THIRD_CHECKPOINT_Y;
    }

    public float getBoatSpeed() {
        return boatSpeed;
    }

    public float getTimeScale() {
        return timeScale;
    }

    public float getZoom() {
        return zoom;
    }

    public boolean canFinish() {
        // This needs the finger lifted, at least 0.65 s at the finish, and more than 6 s since
        // reset.
        return !touched && atFinish && dwellTime >= 0.65f && elapsedTime > 6f;
    }

    /**
     * The comparisons are strict, so an item exactly at worldY is counted by neither this method
     * nor countItemsAbove.
     */
    public int countItemsBelow(float worldY) {
        int count = 0;
        for (float y : itemY) {
            if (y < worldY) {
                count++;
            }
        }
        return count;
    }

    public int countItemsAbove(float worldY) {
        int count = 0;
        for (float y : itemY) {
            if (y > worldY) {
                count++;
            }
        }
        return count;
    }

    public int getItemDirection(int index) {
        // Zero velocity counts as facing right.
        return itemVelocity[index] >= 0f ? 1 : -1;
    }

    public float getItemScale(int index) {
        return itemScale[index];
    }

    public float getItemX(int index) {
        return itemX[index];
    }

    public float getItemY(int index) {
        return itemY[index];
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
