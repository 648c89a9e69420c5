package com.renriren.dance.base;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields are public, so assigning them directly skips the clamps in the setters.
 */
public class DanceSpec {

    public long playMs = 3400L;
    public long stepMs = 2400L;
    public float speed = 0.7f;
    public int[] preferredIds = null;
    public int[] fallbackIds = null;
    public final List<AnimalPose> poses = new ArrayList<>();

    /**
     * Returns {0} when empty, which matches firstId() and the id of defaultPose().
     */
    private int[] collectIds() {
        // count() skips nulls, so out is exactly filled and has no trailing zeros.
        if (count() <= 0) {
            return new int[]{0};
        }
        int[] out = new int[count()];
        int idx = 0;
        for (AnimalPose pose : poses) {
            if (pose != null) {
                out[idx] = pose.id;
                idx++;
            }
        }
        return out;
    }

    /**
     * Built on each call and never added to poses.
     */
    private AnimalPose defaultPose() {
        AnimalPose pose = new AnimalPose(0, "●", 0xffffc83d, 0, 1050L);
        pose.size = 16f;

        MotionConfig motion = pose.motion;
        motion.amplitude = 6f;
        motion.frequency = 2f;
        motion.stiffness = 1f;
        motion.swayX = 0.006f;
        motion.swayY = 0.006f;

        motion.radius = 10f;
        motion.gap = 8f;
        motion.jitter = 0.025f;
        return pose;
    }

    /**
     * Keeps the caller's order and duplicates, drops ids with no pose, and never returns null.
     */
    private int[] keepPresent(int[] input) {
        if (input == null || input.length == 0) {
            return new int[0];
        }
        int[] out = new int[input.length];
        int idx = 0;
        for (int id : input) {
            if (contains(id)) {
                out[idx] = id;
                idx++;
            }
        }
        if (idx <= 0) {
            return new int[0];
        }
        int[] result = new int[idx];
        System.arraycopy(out, 0, result, 0, idx);
        return result;
    }

    /**
     * Any pose with the same id is removed first, so ids stay unique. The new pose goes to the end
     * of the list.
     */
    public DanceSpec addPose(AnimalPose pose) {
        if (pose == null) {
            return this;
        }
        removeById(pose.id);
        poses.add(pose);
        return this;
    }

    public DanceSpec addAll(AnimalPose... items) {
        if (items == null || items.length == 0) {
            return this;
        }
        for (AnimalPose item : items) {
            addPose(item);
        }
        return this;
    }

    public boolean contains(int id) {
        for (AnimalPose pose : poses) {
            if (pose != null && pose.id == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Preferred ids win only if at least one of them is present. Otherwise every pose id is
     * returned in list order.
     */
    public int[] resolveIds() {
        int[] preferred = keepPresent(preferredIds);
        if (preferred.length > 0) {
            return preferred;
        }
        return collectIds();
    }

    public int firstId() {
        for (AnimalPose pose : poses) {
            if (pose != null) {
                return pose.id;
            }
        }
        return 0;
    }

    public AnimalPose leadPose() {
        for (AnimalPose pose : poses) {
            if (pose != null && pose.kind == AnimalPose.KIND_LEAD) {
                return pose;
            }
        }
        return null;
    }

    /**
     * Falls back to the first pose's id, or 0 when there are no poses.
     */
    public int leadId() {
        AnimalPose lead = leadPose();
        return lead != null ? lead.id : firstId();
    }

    /**
     * Keeps the caller's array, so later changes to it show through.
     */
    public DanceSpec setFallback(int... ids) {
        this.fallbackIds = ids;
        return this;
    }

    public DanceSpec setSpeed(float value) {
        // Zero or negative speed resets to the 0.7 default.
        if (value <= 0f) {
            this.speed = 0.7f;
        } else {
            this.speed = value;
        }
        return this;
    }

    /**
     * An unknown id returns the first non-null pose. With no poses it returns a new default pose
     * each call.
     */
    public AnimalPose poseById(int id) {
        for (AnimalPose pose : poses) {
            if (pose != null && pose.id == id) {
                return pose;
            }
        }
        for (AnimalPose pose : poses) {
            if (pose != null) {
                return pose;
            }
        }
        return defaultPose();
    }

    public int count() {
        int count = 0;
        for (AnimalPose pose : poses) {
            if (pose != null) {
                count++;
            }
        }
        return count;
    }

    public DanceSpec setPlayMs(long value) {
        // Shorter values are raised to 600 ms.
        playMs = Math.max(600L, value);
        return this;
    }

    /**
     * Falls back to resolveIds(), so it never returns an empty array.
     */
    public int[] fallbackIds() {
        int[] fallback = keepPresent(fallbackIds);
        if (fallback.length > 0) {
            return fallback;
        }
        return resolveIds();
    }

    public DanceSpec setStepMs(long value) {
        stepMs = Math.max(600L, value);
        return this;
    }

    public boolean hasPoses() {
        return count() > 0;
    }

    public boolean hasLead() {
        for (AnimalPose pose : poses) {
            if (pose != null && pose.kind == AnimalPose.KIND_LEAD) {
                return true;
            }
        }
        return false;
    }

    /**
     * The index counts null entries in poses, so it matches poses.get(i).
     */
    public int indexOf(int id) {
        for (int i = 0; i < poses.size(); i++) {
            AnimalPose pose = poses.get(i);
            if (pose != null && pose.id == id) {
                return i;
            }
        }
        return -1;
    }

    public void removeById(int id) {
        // Iterates backward so removals don't shift unvisited entries.
        for (int i = poses.size() - 1; i >= 0; i--) {
            AnimalPose pose = poses.get(i);
            if (pose != null && pose.id == id) {
                poses.remove(i);
            }
        }
    }

    /**
     * Keeps the caller's array, so later changes to it show through.
     */
    public DanceSpec preferred(int... ids) {
        this.preferredIds = ids;
        return this;
    }
}
