/*
 * Runs a linear story as a state machine over Stage: update(dt) advances the clocks and moves on
 * once the stage's required player action is recorded, enough time has passed and the listener
 * reports that the stage's narration line is done. Input methods such as paintSegment, wakeUp,
 * pullRope, markLeaf, the mark methods and advanceGrain act only in their own stage. They set a
 * bit or counter, stamp stageStart, and report an effect and a checkpoint through Callbacks.
 * enterStage is where stageTime is reset, music is chosen and the stage's line is shown. All state
 * sits in public fields that callers can read or write directly.
 */
package com.renriren.story.cangjie;

/**
 * Story stage progression driven by elapsed time, player actions and narration callbacks.
 */
public final class CangJieStoryEngine {

    /**
     * Number of grains to collect in GRAIN_RAIN; reaching it starts the hold timer and forces a
     * checkpoint.
     */
    public static final int grainGoal = 9;
    /**
     * Never reset by the engine, while stageTime is zeroed by enterStage; both grow by the clamped
     * dt in update.
     */
    public float totalTime;
    public float stageTime;
    /**
     * Incremented only by restart.
     */
    public int runCount;
    /**
     * One colour per paintable segment, eight in all; paintSegment overwrites entries from
     * CangJieCopy.PALETTE.
     */
    public final int[] palette = {0xFF71B5A8, 0xFFE8C982, 0xFFA9CBC2, 0xFFA9CBC2, 0xFFE89A6D,
            0xFFC9776B, 0xFFBD976E, 0xFFE8D29C};
    public int paletteIndex;
    /**
     * Bit i is set once segment i has been painted.
     */
    public int paintMask;
    public Stage stage = Stage.COLORING;
    public float holdTime;
    public float idleLevel = .5f;
    public float pullLevel;
    public float ropeProgress;
    /**
     * Negative means no action has completed in the current stage, which heldLongEnough rejects;
     * markStageStart overwrites it with the current stageTime.
     */
    public float stageStart = -100f;
    public int grainCount;
    /** Where the basket stands in GRAIN_RAIN, as a fraction of the width (the view drags it). */
    public float grainPosition = .5f;
    public int natureCount;
    /**
     * Each mask keeps one bit per sub-stage; discoverMask bit 1 is the leaf from TRACK_REVEAL, and
     * bits 2 to 16 are the four NATURE stages.
     */
    public int discoverMask;
    public int magicMask;
    public int signMask;
    public int teachMask;
    public int mixupMask;
    private final Callbacks listener;

    public CangJieStoryEngine(Callbacks listener) { this.listener = listener; }
    private void markStageStart() { stageStart = stageTime; }
    /**
     * Measures time since the last completed action. For example, with stageStart 1.2 and
     * stageTime 2.0 the gap is 0.8, which passes a 0.8 s check.
     */
    private boolean heldLongEnough(float seconds) { return stageTime - stageStart >= seconds && stageStart >= 0;}
    public static float clamp01(float value) { return Math.max(0, Math.min(1, value)); }

    /**
     * Requires a minimum time in the stage and the listener's word that this stage's line
     * finished; Line.valueOf throws IllegalArgumentException unless Line has a constant named
     * exactly like the stage.
     */
    private boolean canAdvance(float minimumSeconds) {
        return stageTime >= minimumSeconds
                && listener.isLineDone(CangJieCopy.Line.valueOf(stage.name()));
    }

    /**
     * Clamps to 0..1, then applies 3v²−2v³; for example 0.25 gives 0.15625 and 0.5 gives 0.5.
     */
    public static float smoothstep(float v) { v = clamp01(v); return v*v*(3-2*v); }

    /**
     * Clearing stageStart to the sentinel makes every held check wait for a fresh action in the
     * new stage; stages without a music case make no playMusic call.
     */
    private void enterStage(Stage next, boolean restoring) {
        stage = next; stageTime = 0; holdTime = 0; stageStart = -100;
        // Restoring re-enters the same stage after a checkpoint load, so it skips saving a
        // checkpoint again.
        if (!restoring) listener.onCheckpoint();
        switch (stage) {
            case COLORING: listener.playMusic(Music.COLORING); break;
            case AWAKEN: case ROPE_INTRO: listener.playMusic(Music.VILLAGE); break;
            case TRACK_REVEAL: listener.playMusic(Music.RIVER); break;
            case NATURE_SUN: listener.playMusic(Music.DISCOVERY); break;
            case CREATE_SHAN: listener.playMusic(Music.MAGIC); break;
            case MAIL_WATER: case MIXUP_INTRO: listener.playMusic(Music.VILLAGE); break;
            case TEACH_RI: listener.playMusic(Music.EVENING); break;
            case GRAIN_RAIN: listener.playMusic(Music.CELEBRATE); break;
            default: break;
        }
        listener.showLine(CangJieCopy.Line.valueOf(stage.name()));
    }

    /**
     * Only the COLORING stage can be woken; calls in any later stage do nothing.
     */
    public void wakeUp() { if (stage == Stage.COLORING) { goToStage(Stage.AWAKEN); listener.playEffect(Fx.HOP); } }

    public void markMixup() {
        // Bit 1 is the tree mix-up and bit 2 the mountain mix-up; other stages give 0 and are
        // ignored.
        int bit = stage == Stage.MIXUP_TREE ? 1 : stage == Stage.MIXUP_MOUNTAIN ? 2 : 0;
        if (bit != 0 && (mixupMask & bit) == 0) { mixupMask |= bit; markStageStart(); listener.playEffect(Fx.RIGHT); listener.onCheckpoint(); }
    }

    public void markMagic() {
        int bit;
        switch (stage) {
            case CREATE_SHAN: bit = 1; break;
            case CREATE_RI: bit = 2; break;
            case CREATE_YUE: bit = 4; break;
            case CREATE_MU: bit = 8; break;
            default: return;
        }
        // The bit guard makes repeat taps no-ops, so the effect, timer stamp and checkpoint happen
        // once per sub-stage.
        if ((magicMask & bit) == 0) { magicMask |= bit; markStageStart(); listener.playEffect(Fx.MAGIC); listener.onCheckpoint(); }
    }

    public void markSign() {
        int bit = stage == Stage.MAIL_WATER ? 1 : stage == Stage.MAIL_TREE ? 2 : stage == Stage.MAIL_MOUNTAIN ? 4 : 0;
        if (bit != 0 && (signMask & bit) == 0) { signMask |= bit; markStageStart(); listener.playEffect(Fx.SIGN); listener.onCheckpoint(); }
    }

    public void markDiscover() {
        int bit;
        // Numbering starts at 2 because bit 1 of discoverMask belongs to markLeaf.
        switch (stage) {
            case NATURE_SUN: bit = 2; break;
            case NATURE_MOUNTAIN: bit = 4; break;
            case NATURE_RIVER: bit = 8; break;
            case NATURE_MOON: bit = 16; break;
            default: return;
        }
        if ((discoverMask & bit) == 0) { discoverMask |= bit; markStageStart(); listener.playEffect(Fx.DISCOVER); listener.onCheckpoint(); }
    }

    public void goToStage(Stage next) { enterStage(next, false); }

    /**
     * Counts grains up to the goal and checkpoints on every third grain, which with a goal of 9
     * means after grains 3, 6 and 9.
     */
    public void advanceGrain() {
        if (stage == Stage.GRAIN_RAIN && grainCount < grainGoal) {
            grainCount++;
            // Only the final grain starts the hold timer that GRAIN_RAIN's exit waits on.
            if (grainCount == grainGoal) markStageStart();
            listener.playEffect(Fx.GRAIN);
            if (grainCount % 3 == 0 || grainCount == grainGoal) listener.onCheckpoint();
        }
    }

    public void markLight() {
        int bit = stage == Stage.TEACH_RI ? 1 : stage == Stage.TEACH_MU ? 2 : stage == Stage.TEACH_SHAN ? 4 : stage == Stage.TEACH_YUE ? 8 : 0;
        if (bit != 0 && (teachMask & bit) == 0) { teachMask |= bit; markStageStart(); listener.playEffect(Fx.LIGHT); listener.onCheckpoint(); }
    }

    /**
     * Assigns stage directly instead of calling enterStage, so no timers, music or line change
     * here. The END branch wipes progress back to COLORING without touching runCount or calling
     * onCheckpoint.
     */
    public void updateStage() {
        if (stage == Stage.AWAKEN) stage = Stage.ROPE_INTRO;
        if (stage == Stage.ROPE_PULL && ropeProgress >= 1) stage = Stage.ROPE_THOUGHT;
        if (stage == Stage.TRACK_REVEAL && (discoverMask & 1) != 0) stage = Stage.TRACK_FOLLOW;
        if (stage == Stage.GRAIN_RAIN && grainCount >= grainGoal) stage = Stage.GRAIN_DONE;
        if (stage == Stage.END) { stage = Stage.COLORING; holdTime = 0; ropeProgress = 0; idleLevel = .5f; grainCount = 0; natureCount = 0; teachMask = 0; mixupMask = 0; signMask = 0; magicMask = 0; discoverMask = 0; }
    }

    /**
     * Indices 0 to 7 match the eight palette entries; paletteIndex is clamped to 0..9 before it is
     * looked up, so 12 reads entry 9 and −1 reads entry 0.
     */
    public boolean paintSegment(int index) {
        if (stage != Stage.COLORING || index < 0 || index >= 8) return false;
        palette[index] = CangJieCopy.PALETTE[Math.min(9, Math.max(0, paletteIndex))];
        paintMask |= 1 << index;
        listener.playEffect(Fx.PAINT); listener.onCheckpoint(); return true;
    }

    /**
     * Negative amounts are ignored and progress tops out at 1. The effect fires only on the pull
     * that crosses 1: from 0.9, a pull of 0.3 triggers it, and later pulls find previous already
     * at 1.
     */
    public void pullRope(float amount) {
        if (stage != Stage.ROPE_PULL) return;
        float previous = ropeProgress;
        ropeProgress = clamp01(ropeProgress + Math.max(0, amount));
        if (previous < 1 && ropeProgress >= 1) { markStageStart(); listener.playEffect(Fx.ROPE); listener.onCheckpoint(); }
    }

    /**
     * Resets the progress fields and counters but leaves palette and paintMask as they are, then
     * enters COLORING, which saves a checkpoint and plays the colouring music.
     */
    public void restart() {
        runCount++; holdTime = 0; ropeProgress = 0; idleLevel = .5f; grainCount = 0; natureCount = 0;
        teachMask = 0; mixupMask = 0; signMask = 0; magicMask = 0; discoverMask = 0;
        goToStage(Stage.COLORING);
    }

    public void markLeaf() {
        if (stage == Stage.TRACK_REVEAL && (discoverMask & 1) == 0) {
            discoverMask |= 1; markStageStart(); listener.playEffect(Fx.LEAF); listener.onCheckpoint();
        }
    }

    /**
     * Replays the current stage's music and line without saving a checkpoint, as after a restore.
     */
    public void reenterStage() { enterStage(stage, true); }

    public void update(float dt) {
        // Each step is capped at 50 ms, so a 200 ms frame advances the clocks by only 0.05 s, and
        // a negative dt adds nothing.
        dt = Math.max(0, Math.min(.05f, dt)); totalTime += dt; stageTime += dt;
        // Each call makes at most one transition; COLORING waits for wakeUp, and END has no case,
        // so it stays until updateStage or restart.
        switch (stage) {
            // Story-only stages need just canAdvance; stages with a task also need their bit plus
            // a hold since the action.
            case AWAKEN: if (canAdvance(2.7f)) goToStage(Stage.ROPE_INTRO); break;
            case ROPE_INTRO: if (canAdvance(4f)) goToStage(Stage.ROPE_PULL); break;
            // If the leaf is found at stageTime 0.3, the earliest exit is at 1.1, provided the
            // line is done by then.
            case TRACK_REVEAL: if ((discoverMask & 1) != 0 && heldLongEnough(.8f) && canAdvance(.7f)) goToStage(Stage.TRACK_FOLLOW); break;
            case NATURE_SUN: if ((discoverMask & 2) != 0 && heldLongEnough(.8f) && canAdvance(.7f)) goToStage(Stage.NATURE_MOUNTAIN); break;
            case CREATE_SHAN: if ((magicMask & 1) != 0 && heldLongEnough(2.15f) && canAdvance(2f)) goToStage(Stage.CREATE_RI); break;
            case MAIL_WATER: if ((signMask & 1) != 0 && heldLongEnough(1.1f) && canAdvance(1.2f)) goToStage(Stage.MAIL_TREE); break;
            case MIXUP_INTRO: if (canAdvance(3.2f)) goToStage(Stage.MIXUP_TREE); break;
            case TEACH_RI: if ((teachMask & 1) != 0 && heldLongEnough(1.05f) && canAdvance(1f)) goToStage(Stage.TEACH_MU); break;
            // The hold is measured from the ninth grain, which advanceGrain stamps.
            case GRAIN_RAIN: if (grainCount >= grainGoal && heldLongEnough(1.05f) && canAdvance(1.5f)) goToStage(Stage.GRAIN_DONE); break;
            case ROPE_PULL: if (ropeProgress >= 1 && heldLongEnough(.8f) && canAdvance(.6f)) goToStage(Stage.ROPE_THOUGHT); break;
            case ROPE_THOUGHT: if (canAdvance(4.1f)) goToStage(Stage.TRACK_REVEAL); break;
            case TRACK_FOLLOW: if (canAdvance(.5f)) goToStage(Stage.TRACK_INSIGHT); break;
            case TRACK_INSIGHT: if (canAdvance(.5f)) goToStage(Stage.NATURE_SUN); break;
            case NATURE_MOUNTAIN: if ((discoverMask & 4) != 0 && heldLongEnough(.8f) && canAdvance(.7f)) goToStage(Stage.NATURE_RIVER); break;
            case NATURE_RIVER: if ((discoverMask & 8) != 0 && heldLongEnough(.8f) && canAdvance(.7f)) goToStage(Stage.NATURE_MOON); break;
            case NATURE_MOON: if ((discoverMask & 16) != 0 && heldLongEnough(.8f) && canAdvance(.7f)) goToStage(Stage.NATURE_DONE); break;
            case NATURE_DONE: if (canAdvance(3f)) goToStage(Stage.CREATE_SHAN); break;
            case CREATE_RI: if ((magicMask & 2) != 0 && heldLongEnough(2.15f) && canAdvance(2f)) goToStage(Stage.CREATE_YUE); break;
            case CREATE_YUE: if ((magicMask & 4) != 0 && heldLongEnough(2.15f) && canAdvance(2f)) goToStage(Stage.CREATE_MU); break;
            case CREATE_MU: if ((magicMask & 8) != 0 && heldLongEnough(2.15f) && canAdvance(2f)) goToStage(Stage.CREATE_DONE); break;
            case CREATE_DONE: if (canAdvance(3f)) goToStage(Stage.MAIL_WATER); break;
            case MAIL_TREE: if ((signMask & 2) != 0 && heldLongEnough(1.1f) && canAdvance(1.2f)) goToStage(Stage.MAIL_MOUNTAIN); break;
            case MAIL_MOUNTAIN: if ((signMask & 4) != 0 && heldLongEnough(1.1f) && canAdvance(1.2f)) goToStage(Stage.MAIL_DONE); break;
            case MAIL_DONE: if (canAdvance(3f)) goToStage(Stage.MIXUP_INTRO); break;
            case MIXUP_TREE: if ((mixupMask & 1) != 0 && heldLongEnough(.8f) && canAdvance(.7f)) goToStage(Stage.MIXUP_MOUNTAIN); break;
            case MIXUP_MOUNTAIN: if ((mixupMask & 2) != 0 && heldLongEnough(.8f) && canAdvance(.7f)) goToStage(Stage.MIXUP_DONE); break;
            case MIXUP_DONE: if (canAdvance(3.3f)) goToStage(Stage.TEACH_RI); break;
            case TEACH_MU: if ((teachMask & 2) != 0 && heldLongEnough(1.05f) && canAdvance(1f)) goToStage(Stage.TEACH_SHAN); break;
            case TEACH_SHAN: if ((teachMask & 4) != 0 && heldLongEnough(1.05f) && canAdvance(1f)) goToStage(Stage.TEACH_YUE); break;
            case TEACH_YUE: if ((teachMask & 8) != 0 && heldLongEnough(1.05f) && canAdvance(1f)) goToStage(Stage.TEACH_DONE); break;
            case TEACH_DONE: if (canAdvance(4f)) goToStage(Stage.GRAIN_RAIN); break;
            case GRAIN_DONE: if (canAdvance(3f)) goToStage(Stage.FINALE); break;
            case FINALE: if (canAdvance(5f)) goToStage(Stage.END); break;
            default: break;
        }
    }

    /**
     * Declaration order follows the path update takes, from COLORING to END.
     */
    public enum Stage { COLORING, AWAKEN, ROPE_INTRO, ROPE_PULL, ROPE_THOUGHT, TRACK_REVEAL,
        TRACK_FOLLOW, TRACK_INSIGHT, NATURE_SUN, NATURE_MOUNTAIN, NATURE_RIVER, NATURE_MOON,
        NATURE_DONE, CREATE_SHAN, CREATE_RI, CREATE_YUE, CREATE_MU, CREATE_DONE,
        MAIL_WATER, MAIL_TREE, MAIL_MOUNTAIN, MAIL_DONE, MIXUP_INTRO, MIXUP_TREE,
        MIXUP_MOUNTAIN, MIXUP_DONE, TEACH_RI, TEACH_MU, TEACH_SHAN, TEACH_YUE, TEACH_DONE,
        GRAIN_RAIN, GRAIN_DONE, FINALE, END }
    /**
     * isLineDone gates every timed advance, and onCheckpoint follows each recorded step of
     * progress.
     */
    public interface Callbacks {
        boolean isLineDone(CangJieCopy.Line line);
        void playMusic(Music music);
        void playEffect(Fx effect);
        void showLine(CangJieCopy.Line line);
        void onCheckpoint();
    }
    /**
     * StoryAudio builds asset names from these constant names, lowercased, so renaming a constant
     * needs a matching asset.
     */
    public enum Music { COLORING, VILLAGE, RIVER, DISCOVERY, MAGIC, EVENING, CELEBRATE }
    public enum Fx { PAINT, HOP, ROPE, LEAF, FOOT, DISCOVER, DRAW, MAGIC, SIGN, WRONG,
        RIGHT, LIGHT, GRAIN, CELEBRATE }
}
