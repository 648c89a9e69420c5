/*
 * Moves a position toward a target at a capped speed and drops a mark every 29 units travelled.
 * Each mark is tagged with one of four lanes along a track whose length scales with screen width,
 * and update is the per-frame entry point.
 */
package com.renriren.story.qirenyoutian;

import java.util.ArrayList;

public final class BeatTracker {
    public static final class BeatMark {
        public float x;
        public float age;
        public int lane;

        BeatMark(float x, int lane) {
            this.x = x;
            this.lane = lane;
        }
    }

    public final ArrayList<BeatMark> marks = new ArrayList<>();
    public float position = 185;
    public float target = 185;
    public boolean moving;
    public float travel;
    public int hitCount;
    public int hitMask;

    public float trackLength(float phoneWidth) {
        return Math.max(1200F, phoneWidth * 3F);
    }

    public float hitLine(float phoneWidth) {
        return trackLength(phoneWidth) - phoneWidth * .3F;
    }

    public float scrollOffset(float phoneWidth) {
        return QiRenStoryEngine.clamp(position - phoneWidth * .54F,
                0, trackLength(phoneWidth) - phoneWidth);
    }

    public void reset(float start) {
        marks.clear();
        position = start;
        target = start;
        moving = false;
        hitCount = 0;
        hitMask = 0;
        travel = 0;
    }

    public int laneOf(float x, float total) {
        float ratio = x / trackLength(total);
        // Lanes split the track at 30, 56 and 78 percent. The total argument is the screen width,
        // not the track length.
        return ratio < .3F ? 0 : ratio < .56F ? 1 : ratio < .78F ? 2 : 3;
    }

    public boolean isNearHitLine(float width) {
        return position >= hitLine(width) - 27;
    }

    public int update(float dt, float width) {
        // The step is capped at 176 units per second in either direction, so a gap of 100 at dt .1
        // closes by 17.6 this frame.
        float distance = Math.max(-dt * 176, Math.min(dt * 176, target - position));
        position += distance;
        moving = Math.abs(distance) > .04F;
        // A frame that emits a mark returns before the ageing pass. The list keeps at most 28
        // marks, dropping the oldest.
        if (moving && (travel += Math.abs(distance)) > 29) {
            travel -= 29;
            hitCount++;
            int lane = laneOf(position, width);
            hitMask |= 1 << lane;
            marks.add(new BeatMark(position, lane));
            if (marks.size() > 28) marks.remove(0);
            return lane;
        }
        for (int i = marks.size() - 1; i >= 0; i--) {
            BeatMark mark = marks.get(i);
            mark.age += dt;
            if (mark.age > 4.1F) marks.remove(i);
        }
        return -1;
    }
}
