package com.renriren.dance.base;

import java.util.ArrayList;
import java.util.List;

/**
 * An animal's dance profile (see DanceSpecFactory): its poses, the pose sequences the big animal
 * and the small animals dance through automatically, and how often they change pose.
 */
public class DanceSpec {

    public float outScreenRatio = 0.76f;
    public long autoDanceStyleInterval = 2500L;
    public long smallAnimalDanceStyleInterval = 2100L;
    public int[] autoPoseSequence = null;
    public int[] smallAnimalPoseSequence = null;
    public final List<AnimalPose> poses = new ArrayList<>();

    /**
     * Returns {0} when empty, which matches defaultPose() for an empty spec.
     */
    private int[] collectIds() {
        if (getStepCount() <= 0) {
            return new int[]{0};
        }
        int[] out = new int[getStepCount()];
        int idx = 0;
        for (AnimalPose pose : poses) {
            if (pose != null) {
                out[idx] = pose.poseId;
                idx++;
            }
        }
        return out;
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
            if (hasPose(id)) {
                out[idx] = id;
                idx++;
            }
        }
        int[] result = new int[idx];
        System.arraycopy(out, 0, result, 0, idx);
        return result;
    }

    public DanceSpec setOutScreenRatio(float value) {
        outScreenRatio = value;
        return this;
    }

    public DanceSpec setAutoDanceStyleInterval(long value) {
        // Shorter values are raised to 600 ms.
        autoDanceStyleInterval = Math.max(600L, value);
        return this;
    }

    public DanceSpec setSmallAnimalDanceStyleInterval(long value) {
        smallAnimalDanceStyleInterval = Math.max(600L, value);
        return this;
    }

    /**
     * Replaces all poses; null entries are skipped and a later pose replaces an earlier one with
     * the same id.
     */
    public DanceSpec setPoses(AnimalPose[] items) {
        poses.clear();
        if (items == null) {
            return this;
        }
        for (AnimalPose item : items) {
            if (item == null) {
                continue;
            }
            for (int i = poses.size() - 1; i >= 0; i--) {
                if (poses.get(i).poseId == item.poseId) {
                    poses.remove(i);
                }
            }
            poses.add(item);
        }
        return this;
    }

    /**
     * Keeps the caller's array, so later changes to it show through.
     */
    public DanceSpec setAutoPoseSequence(int[] ids) {
        this.autoPoseSequence = ids;
        return this;
    }

    public DanceSpec setSmallAnimalPoseSequence(int[] ids) {
        this.smallAnimalPoseSequence = ids;
        return this;
    }

    public boolean hasPose(int id) {
        for (AnimalPose pose : poses) {
            if (pose != null && pose.poseId == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * The automatic dance order: the listed sequence if at least one of its ids exists, else
     * every pose id in list order. Never empty.
     */
    public int[] getPoseIds() {
        int[] preferred = keepPresent(autoPoseSequence);
        if (preferred.length > 0) {
            return preferred;
        }
        return collectIds();
    }

    /**
     * The small animals' order; falls back to getPoseIds(), so it is never empty.
     */
    public int[] getSmallAnimalPoseIds() {
        int[] small = keepPresent(smallAnimalPoseSequence);
        if (small.length > 0) {
            return small;
        }
        return getPoseIds();
    }

    /**
     * The first pose's id, or 0 when there are no poses.
     */
    public int defaultPose() {
        for (AnimalPose pose : poses) {
            if (pose != null) {
                return pose.poseId;
            }
        }
        return 0;
    }

    /**
     * An unknown id returns the first non-null pose. With no poses it returns a new default pose
     * each call.
     */
    public AnimalPose poseAt(int id) {
        for (AnimalPose pose : poses) {
            if (pose != null && pose.poseId == id) {
                return pose;
            }
        }
        for (AnimalPose pose : poses) {
            if (pose != null) {
                return pose;
            }
        }
        return new AnimalPose(0, "●", 0xffffc83d, AnimalPose.MODE_SWAY, 1050L);
    }

    public int getStepCount() {
        int count = 0;
        for (AnimalPose pose : poses) {
            if (pose != null) {
                count++;
            }
        }
        return count;
    }
}
