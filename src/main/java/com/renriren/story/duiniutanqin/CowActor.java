/*
 * Holds one animated animal's state: a timed mode, walk and idle phases, a walk blend, and seven
 * color slots with a bitmask of which slots have been painted. update must run each frame before
 * draw, because it advances the phases, eases the blend, counts the timers down and returns the
 * mode to 0 when its timer ends. setMode starts a timed mode that update later clears. draw turns
 * mode and blend into a hop or walk bob and optional mirroring, then hands the frame to
 * AnimalRenderer.drawAnimalFrame, which also serves slot picking.
 */
package com.renriren.story.duiniutanqin;

import android.graphics.Canvas;
import android.graphics.Paint;

final class CowActor {
    /**
     * Both the length of colors and the number of bits in dirtyMask; slots 0 to 6 map to bits 0 to
     * 6.
     */
    static final int colorCount = 7;

    final int[] colors = {
            -8947072, -8947072,
            -2574923, -3880,
            -2574923, -11512740, -11512740
    };
    int frame = 0;
    int mode;
    float walkPhase, phase, blend, flashTimer, stateTimer, originX = 235f, originY = 585f;
    boolean facingRight = true;
    boolean calm;
    int dirtyMask;

    void update(float dt, boolean walking) {
        phase += dt;
        if (walking) { walkPhase += dt; }
        float targetBlend = walking ? 1f : 0f;
        // Eases blend toward 1 while walking and toward 0 otherwise; min caps the factor at 1 so a
        // long frame cannot overshoot. With dt 0.1 while walking the factor is 0.5, so blend goes
        // from 0 to 0.5.
        blend += (targetBlend - blend) * Math.min(1f, dt * (walking ? 5f : 6f));

        if (flashTimer > 0f) { flashTimer = Math.max(0f, flashTimer - dt); }
        if (stateTimer > 0f) { stateTimer = Math.max(0f, stateTimer - dt); }
        // Return to the idle mode once the current mode's timer has run out.
        if (stateTimer == 0f && mode != 0) { mode = 0; }
    }

    void setMode(int m) {
        mode = m;
        // Mode 3 runs 3.2 s, which draw's hop progress also divides by; mode 2 runs 2.0 s and any
        // other mode 1.4 s.
        stateTimer = m == 3 ? 3.2f : m == 2 ? 2.0f : 1.4f;
        if (m == 1) { flashTimer = 1.5f; }
    }

    boolean isDirty() { return dirtyMask != 0; }

    /**
     * True only when all seven bits are set: (1 << 7) - 1 = 127.
     */
    boolean isFullyPainted() { return dirtyMask == (1 << colorCount) - 1; }

    void setColor(int slot, int color) {
        // Out-of-range slots are ignored, so they neither change colors nor mark the mask.
        if (slot < 0 || slot >= colorCount) { return; }
        colors[slot] = color;
        dirtyMask |= 1 << slot;
    }

    int pickSlot(float x, float y, float time) {
        return AnimalRenderer.pickColorAt(x, y, originX, originY, time);
    }

    float getMouthOpen() {
        if (mode == 3) { return 0f; }
        if (flashTimer > 0f || mode == 1) { return 0.65f; }
        // When idle and not calm the mouth opening swings between 0.04 and 0.36.
        return calm ? 0.06f : 0.2f + (float) Math.sin(phase * 2.1f) * 0.16f;
    }

    void draw(Canvas canvas, Paint paint, float time) {
        canvas.save();

        float songRoll = 0f;
        if (mode == 3) {
            // Three successive hops of decreasing height over the mode's duration.
            float progress = Math.max(0f, Math.min(0.99999f, 1f - Math.max(0f, stateTimer) / 3.2f));
            float segmentPos = progress * 3f;
            int segmentIndex = (int) segmentPos;
            float segmentProgress = segmentPos - segmentIndex;
            float arch = (float) Math.sin(segmentProgress * Math.PI);
            float scale;
            if (segmentIndex == 0) { scale = 1f; }
            else if (segmentIndex == 1) { scale = 0.89f; }
            else { scale = 0.77f; }
            songRoll = arch * arch * scale;
            float jumpOffset = 26f * (float) Math.pow(Math.max(0f, arch), 1.12f) * scale;
            // Nonzero only in the first 11% and last 10% of each hop, pushing the body down by up
            // to 2 px.
            float contactSquash = segmentProgress < 0.11f ? segmentProgress / 0.11f : (segmentProgress > 0.9f ? (1f - segmentProgress) / 0.1f : 0f);
            canvas.translate(0f, -jumpOffset + 2.0f * Math.max(0f, contactSquash));
        } else if (blend > 0.01f) {
            canvas.translate(0f, -2.7f * blend * Math.abs((float) Math.sin(walkPhase * 7f)));
        }
        // Mirrors about originX rather than x = 0, so the animal flips in place.
        if (!facingRight) {
            canvas.translate(originX, 0f);
            canvas.scale(-1f, 1f);
            canvas.translate(-originX, 0f);
        }

        AnimalRenderer.drawAnimalFrame(canvas, paint, originX, originY, time, colors, phase, walkPhase, getMouthOpen(), mode == 2 ? 1f : 0f, 0f, blend, songRoll);
        canvas.restore();
    }
}
