package com.renriren.story.huashetianzu;

public final class ProgressMeter {
    public float feetProgress;
    public float erasedProgress;
    public float shownErased;

    public void addFeet(float segment) {
        // Each unit of segment fills 0.62 of a foot, capped at 4. For example, 0.5 adds 0.31.
        feetProgress = Math.min(4f, feetProgress + segment * 0.62f);
    }

    public boolean isFeetFull() {
        return feetProgress >= 4f;
    }

    public int feetLevel() {
        // Any partial foot counts as a level: 2.1 gives 3.
        return Math.min(4, (int) Math.ceil(feetProgress));
    }

    // Only the next foot in order (0..3) can be erased.
    public boolean tryErase(int level) {
        // The cast truncates, so 1.0 expects level 1. A full meter (4) rejects every level.
        if (level < 0 || level > 3 || level != (int) erasedProgress) return false;
        erasedProgress = Math.min(4f, erasedProgress + 1f);
        return true;
    }

    public boolean isErasedFull() {
        return erasedProgress >= 4f;
    }

    public void reset() {
        feetProgress = 0f;
        erasedProgress = 0f;
        shownErased = 0f;
    }

    public void syncShown() {
        shownErased = erasedProgress;
    }

    // Lets the displayed value catch up with the real one at a limited rate.
    public void advanceShown(float seconds) {
        float gap = erasedProgress - shownErased;
        // Closes at most 3.2 per second. For example, after 0.5 s a gap of 2 shrinks to 0.4. It
        // never moves downward.
        if (gap > 0f) shownErased += Math.min(gap, seconds * 3.2f);
    }
}
