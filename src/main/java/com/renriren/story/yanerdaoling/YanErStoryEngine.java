/*
 * Runs an interactive story as a stage machine whose public fields a renderer reads each frame.
 * Callers feed frame time into update, which eases the horizon, figure and crowd values. It moves
 * to the next stage once that stage's minimum time has passed and the listener reports the current
 * line done. setStage is the single entry point to each stage: it starts the music, cue and
 * narration through EngineListener, then calls onStateChanged. Input methods act only in the
 * stages they check. The experiment tracks progress in three bell flags, and the garden tracks a
 * bell count and bitmask while the garden runtime handles the animals.
 */
package com.renriren.story.yanerdaoling;

public final class YanErStoryEngine {
    public static final float BASE_Y = 400f;
    public static final float LOW_HORIZON = 578f;
    public static final float HIGH_HORIZON = 780f;
    public static final float SCREEN_SPAN = 1000f;
    public static final int PALETTE_SIZE = 9;
    /**
     * update walks these stages in declaration order from ARRIVAL to END but never leaves COLORING
     * or END on its own; beginStory and nextRound do that.
     */
    public enum Stage { COLORING, ARRIVAL, PLAY_BELL, THIEF_ENTERS, CAN_NOT_MOVE, WITH_HAMMER, LOUD_BELL, COVER_EARS, OUTSIDE_HEARS, PEOPLE_COME, STORY_REVEAL, EXPERIMENT_INTRO, EXPERIMENT, GARDEN_TRANSITION, GARDEN, END }

    public enum Music { COLOR, COURTYARD, MYSTERY, GARDEN, HAPPY }
    public enum Cue { PAINT, BELL_SOFT, BELL_MEDIUM, BELL_STRONG, STEP, WOOD, SQUEAK, SURPRISE, DOOR, BIRD, DOG, FROG, POP, DISCOVERY, WIN }
    /**
     * isLineDone gates almost every timed stage change, so a listener that never reports a line as
     * done holds the story on that stage.
     */
    public interface EngineListener {
        void onStateChanged();
        void onColorSelected(int colorIndex);
        void onLineShown(YanErCopy.Line line);
        boolean isLineDone(YanErCopy.Line line);
        void playMusic(Music music);
        void playCue(Cue cue);
    }

    public static final int[] PALETTE = {
            0xFF42A7A3, 0xFF8BD0F1, 0xFFF2C76A, 0xFFF49A9B, 0xFFB49DE5,
            0xFF80BF7D, 0xFFF5A85E, 0xFF4BA9D3, 0xFFFFE7CC, 0xFFB58963
    };
    private final EngineListener listener;
    /**
     * Holds the most recently spoken line; null means there is no narration to wait for, and
     * isLineFinished then returns true.
     */
    private YanErCopy.Line pendingLine;
    /**
     * Total clamped time since construction; it is the clock for bell debouncing and garden animal
     * timestamps.
     */
    public float elapsed;
    /**
     * Reset to 0 by setStage but not by replayStage, so a replay keeps counting toward the stage's
     * minimum time.
     */
    public float stageTime;
    public float sway;
    public float tilt;
    public float thiefProgress;
    public float lastBellStrength;
    public final int[] canvasColors = {
            0xFF55AFA8, 0xFFC19C66, 0xFF9CC9B6, 0xFF9CC9B6,
            0xFFD7B57A, 0xFFE7B97C, 0xFFCBAB80, 0xFF72AFA0, 0xFFA87859
    };
    public int selectedColor = 0;
    /**
     * Bit i is set once cell i is painted, so all nine cells painted gives 511.
     */
    public int paintedMask = 0;
    public int roundCount = 0;
    public int bellCount = 0;
    public int gardenBellCount = 0;
    public int gardenBellMask = 0;
    public Stage stage = Stage.COLORING;
    public float horizonY = 400f;
    public float horizonScale = 1f;
    public float bellStrength = 0f;
    /**
     * This and the other "time since" fields start at 30, so checks such as timeSinceBell > 1.5
     * already pass before any bell has rung.
     */
    public float timeSinceBell = 30f;
    public float anchorY = 480f;
    public float figureY = 965f;
    public float facing = -1f;
    public float crowdX = 1040f;
    public float timeSinceHit = 30f;
    /**
     * Starting at -10 lets an unscripted ring at elapsed 0 pass the 0.33 s debounce.
     */
    public float lastBellTime = -10f;
    public float timeSinceGardenBell = 30f;
    public float coverAmount = 0f;
    public boolean earsCovered = false;
    public boolean firstBellHeard = false;
    public boolean secondBellHeard = false;
    public boolean thirdBellHeard = false;
    public boolean coverLineShown = false;
    public boolean discoverLineShown = false;
    public boolean lineSpoken = false;
    public boolean dirty = false;
    final YanErGardenAnimalRuntime garden = new YanErGardenAnimalRuntime();
    /**
     * Only onDrag writes this, and sceneTopY uses it as the pan target during the garden
     * transition.
     */
    private float lastDragY = 940f;
    public YanErStoryEngine(EngineListener listener) { this.listener = listener; }

    public static float clamp(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }

    /**
     * Clamps to 0..1 and eases with 3v²−2v³; for example 0.25 gives 0.0625 × 2.5 = 0.15625, and
     * 0.5 gives 0.5.
     */
    public static float smoothstep(float value) {
        value = clamp(value, 0f, 1f);
        return value * value * (3f - 2f * value);
    }

    /**
     * Replacing pendingLine makes isLineFinished wait on the newest line rather than on an earlier
     * one.
     */
    private void speakLine(YanErCopy.Line line) { pendingLine = line; listener.onLineShown(line); }

    public void beginStory() { if (isColoring()) setStage(Stage.ARRIVAL); }

    public boolean isColoring() { return stage == Stage.COLORING; }

    /**
     * Stages without a case here, such as EXPERIMENT, start with no line, so pendingLine keeps the
     * previous stage's line. onStateChanged runs last, after all stage-specific resets.
     */
    public void setStage(Stage next) {
        stage = next;
        stageTime = 0f;
        lineSpoken = false;
        switch (next) {
            case ARRIVAL:
                listener.playMusic(Music.COURTYARD); speakLine(YanErCopy.Line.ARRIVE); break;
            case PLAY_BELL:
                speakLine(YanErCopy.Line.PLAY); break;
            case THIEF_ENTERS:
                listener.playMusic(Music.MYSTERY);
                figureY = 720f; thiefProgress = 0f; speakLine(YanErCopy.Line.THIEF); break;
            case CAN_NOT_MOVE:
                speakLine(YanErCopy.Line.HEAVY); listener.playCue(Cue.SQUEAK); break;
            case WITH_HAMMER:
                speakLine(YanErCopy.Line.HAMMER); break;
            case LOUD_BELL:
                // The scripted flag skips both the stage gate and the debounce. ringBell also
                // calls onStateChanged, so entering this stage notifies twice.
                ringBell(1f, true); listener.playCue(Cue.SURPRISE); speakLine(YanErCopy.Line.LOUD); break;
            case COVER_EARS:
                speakLine(YanErCopy.Line.COVER); break;
            case OUTSIDE_HEARS:
                speakLine(YanErCopy.Line.OUTSIDE); break;
            case PEOPLE_COME:
                listener.playCue(Cue.DOOR); speakLine(YanErCopy.Line.PEOPLE); break;
            case STORY_REVEAL:
                speakLine(YanErCopy.Line.REVEAL); break;
            case EXPERIMENT_INTRO:
                // Clears the experiment flags and bellCount so the ears-open, covered, open-again
                // sequence starts fresh, even when the stage is re-entered.
                listener.playMusic(Music.COURTYARD); facing = 1f; earsCovered = false; coverAmount = 0f;
                firstBellHeard = secondBellHeard = thirdBellHeard = coverLineShown = discoverLineShown = false;
                bellCount = 0; speakLine(YanErCopy.Line.EXPERIMENT); break;
            case GARDEN_TRANSITION:
                listener.playMusic(Music.GARDEN); speakLine(YanErCopy.Line.GARDEN); break;
            case GARDEN:
                // Resets the garden counters and animals, but speaks no line, so the END check in
                // update does not wait on narration.
                gardenBellCount = 0; gardenBellMask = 0; garden.resetAll(); break;
            case COLORING:
                listener.playMusic(Music.COLOR); speakLine(YanErCopy.Line.COLOR); break;
            case END:
                listener.playMusic(Music.HAPPY); listener.playCue(Cue.WIN); speakLine(YanErCopy.Line.FINISH); break;
            default: break;
        }
        listener.onStateChanged();
    }

    /**
     * Reaches 1 at 3.38 s, just before update switches to GARDEN at 3.5 s. Outside
     * GARDEN_TRANSITION it returns 0, so sceneTopY then returns the plain horizon.
     */
    public float gardenTransitionProgress() {
        if (stage != Stage.GARDEN_TRANSITION) return 0f;
        return smoothstep(stageTime / 3.38f);
    }

    /**
     * Interpolates from the horizon toward a drag-based target, floored at horizon + 190. With
     * background and lastDragY 940, the target is max(1285, 970) = 1285. Halfway through the
     * transition, smoothstep gives 0.5, so the result is 780 + 505 × 0.5 = 1032.5.
     */
    public float sceneTopY(boolean background) {
        float top = background ? HIGH_HORIZON : LOW_HORIZON;
        float panLimit = top + 190f;
        float target = background ? lastDragY + 345f : lastDragY + 145f;
        target = Math.max(target, panLimit);
        return top + (target - top) * gardenTransitionProgress();
    }

    public float gardenVisibility() {
        if (stage == Stage.GARDEN_TRANSITION) return smoothstep(stageTime / 2.5f);
        return stage == Stage.GARDEN || stage == Stage.END ? 1f : 0f;
    }

    /**
     * Cells 0..8 map to canvasColors and to mask bits, and writes are only accepted while
     * coloring.
     */
    public void paintCell(int index) {
        if (!isColoring() || index < 0 || index >= 9) return;
        canvasColors[index] = PALETTE[selectedColor];
        paintedMask |= 1 << index;
        listener.playCue(Cue.PAINT); listener.onStateChanged();
    }

    public boolean isLineFinished() { return pendingLine == null || listener.isLineDone(pendingLine); }

    /**
     * Clears the story and garden progress and returns to COLORING. canvasColors, paintedMask and
     * selectedColor are not touched, so the painting carries into the next round.
     */
    public void nextRound() {
        roundCount++; bellCount = 0; gardenBellCount = 0; gardenBellMask = 0; thirdBellHeard = false;
        secondBellHeard = false; firstBellHeard = false; earsCovered = false; coverLineShown = false;
        discoverLineShown = false; coverAmount = 0f; timeSinceHit = 30f; timeSinceBell = 30f;
        bellStrength = 0f; horizonY = 400f; horizonScale = 1f; figureY = 720f; crowdX = 1040f;
        setStage(Stage.COLORING);
    }

    /**
     * Restarts narration for the current stage without resetting stageTime or progress. COLORING
     * is re-entered through setStage, and END starts a new round.
     */
    public void replayStage() {
        if (stage == Stage.COLORING) { reenterStage(); return; }
        if (stage == Stage.END) { nextRound(); return; }
        lineSpoken = false;
        Music music = Music.COURTYARD;
        if (stage == Stage.THIEF_ENTERS || stage == Stage.CAN_NOT_MOVE || stage == Stage.WITH_HAMMER || stage == Stage.LOUD_BELL ||
                stage == Stage.COVER_EARS || stage == Stage.OUTSIDE_HEARS || stage == Stage.PEOPLE_COME ||
                stage == Stage.STORY_REVEAL) music = Music.MYSTERY;
        else if (stage == Stage.GARDEN_TRANSITION || stage == Stage.GARDEN) music = Music.GARDEN;
        // Clearing pendingLine first means that stages with no line here, such as GARDEN, count as
        // finished.
        listener.playMusic(music); pendingLine = null;
        switch (stage) {
            case ARRIVAL:
                speakLine(YanErCopy.Line.ARRIVE); break;
            case PLAY_BELL:
                speakLine(YanErCopy.Line.PLAY); break;
            case THIEF_ENTERS:
                speakLine(YanErCopy.Line.THIEF); break;
            case CAN_NOT_MOVE:
                speakLine(YanErCopy.Line.HEAVY); break;
            case WITH_HAMMER:
                speakLine(YanErCopy.Line.HAMMER); break;
            case LOUD_BELL:
                speakLine(YanErCopy.Line.LOUD); break;
            case COVER_EARS:
                speakLine(YanErCopy.Line.COVER); break;
            case OUTSIDE_HEARS:
                speakLine(YanErCopy.Line.OUTSIDE); break;
            case PEOPLE_COME:
                speakLine(YanErCopy.Line.PEOPLE); break;
            case STORY_REVEAL:
                speakLine(YanErCopy.Line.REVEAL); break;
            case EXPERIMENT_INTRO:
                speakLine(YanErCopy.Line.EXPERIMENT); break;
            case EXPERIMENT:
                // Repeats the furthest experiment line reached so far, so a replay does not
                // narrate an earlier step.
                if (discoverLineShown) speakLine(YanErCopy.Line.EXPERIMENT_DISCOVER);
                else if (coverLineShown) speakLine(YanErCopy.Line.EXPERIMENT_COVER);
                else speakLine(YanErCopy.Line.EXPERIMENT); break;
            case GARDEN_TRANSITION:
                speakLine(YanErCopy.Line.GARDEN); break;
            default: break;
        }
    }

    public void selectColor(int index) {
        if (!isColoring() || index < 0 || index >= PALETTE.length) return;
        selectedColor = index; listener.onColorSelected(index); listener.onStateChanged();
    }

    /**
     * Always updates the garden bounds. lastDragY changes only when y exceeds x by more than 20.
     */
    public void onDrag(float x, float y) { garden.setBounds(x, y); if (y > x + 20f) lastDragY = y; }

    public void reenterStage() { setStage(stage); }

    /**
     * Returns false when the ring is ignored. Unscripted rings count only in PLAY_BELL, EXPERIMENT
     * and GARDEN, and need at least 0.33 s since the last ring.
     */
    public boolean ringBell(float strength, boolean scripted) {
        if (!scripted && stage != Stage.PLAY_BELL && stage != Stage.EXPERIMENT && stage != Stage.GARDEN) {
            return false;
        }
        if (elapsed - lastBellTime < 0.33f && !scripted) return false;
        // Even a very light tap rings at 0.18; 0.3 plays BELL_SOFT, 0.6 BELL_MEDIUM, and anything
        // from 0.75 up plays BELL_STRONG.
        strength = clamp(strength, 0.18f, 1f);
        lastBellTime = elapsed; timeSinceBell = 0f; bellStrength = strength; timeSinceHit = 0f;
        lastBellStrength = strength;
        if (strength < 0.4f) listener.playCue(Cue.BELL_SOFT);
        else if (strength < 0.75f) listener.playCue(Cue.BELL_MEDIUM);
        else listener.playCue(Cue.BELL_STRONG);
        if (stage == Stage.PLAY_BELL) bellCount++;
        if (stage == Stage.EXPERIMENT) {
            bellCount++;
            // Experiment steps: ring with ears open, then covered, then open again.
            if (!firstBellHeard && !earsCovered) firstBellHeard = true;
            else if (firstBellHeard && earsCovered && !secondBellHeard) secondBellHeard = true;
            else if (secondBellHeard && !earsCovered && !thirdBellHeard) thirdBellHeard = true;
        }
        if (stage == Stage.GARDEN) {
            gardenBellCount++; timeSinceGardenBell = 0f;
            // Stronger rings set a longer duration for the animals leaving: 2.1, 2.9 or 3.9
            // depending on the same strength bands as the cues.
            garden.startLeavingAll(elapsed, strength < 0.4f ? 2.1f : strength < 0.75f ? 2.9f : 3.9f);
            // Each of the first four rings sets one more bit, so the mask reaches 15 on the fourth
            // ring.
            if (gardenBellCount >= 1) gardenBellMask |= 1;
            if (gardenBellCount >= 2) gardenBellMask |= 2;
            if (gardenBellCount >= 3) gardenBellMask |= 4;
            if (gardenBellCount >= 4) gardenBellMask |= 8;
            // The cue cycles by count: ring 1 is BIRD, ring 2 is DOG, ring 3 is FROG, ring 4 is
            // BIRD again.
            Cue cue = gardenBellCount % 3 == 0 ? Cue.FROG : gardenBellCount % 3 == 1 ? Cue.BIRD : Cue.DOG;
            listener.playCue(cue);
        }
        listener.onStateChanged(); return true;
    }

    /**
     * Nonzero only from 0.12 s to 1.01 s into LOUD_BELL. d runs 0..1 over that window, and the
     * swing peaks at 1 when stageTime is 0.565.
     */
    public float bellSwing() {
        if (stage != Stage.LOUD_BELL) return 0f;
        float d = clamp((stageTime - 0.12f) / 0.89f, 0f, 1f);
        return stageTime < 0.12f || stageTime > 1.01f ? 0f : (float) Math.pow(Math.sin(d * Math.PI), 1.08f);
    }

    /**
     * Returns 1 or 0 as a float rather than a boolean, covering the stages from the thief's entry
     * through the experiment intro.
     */
    public float isMidStory() {
        switch (stage) {
            case THIEF_ENTERS:
            case CAN_NOT_MOVE:
            case WITH_HAMMER:
            case LOUD_BELL:
            case COVER_EARS:
            case OUTSIDE_HEARS:
            case PEOPLE_COME:
            case STORY_REVEAL:
            case EXPERIMENT_INTRO:
                return 1f;
            default:
                return 0f;
        }
    }

    /**
     * Ears can be toggled only after the first open-ear ring, so that ring is always heard
     * uncovered.
     */
    public void toggleEars() {
        if (stage != Stage.EXPERIMENT || !firstBellHeard) return;
        earsCovered = !earsCovered; listener.playCue(Cue.POP); listener.onStateChanged();
    }

    public void update(float seconds) {
        // Capping a step at 0.05 s keeps a long frame gap from skipping a stage's animation or
        // minimum time in one jump.
        seconds = clamp(seconds, 0f, 0.05f); elapsed += seconds; stageTime += seconds; timeSinceBell += seconds;
        timeSinceHit += seconds; timeSinceGardenBell += seconds;
        float target = earsCovered ? 1f : 0f;
        // Exponential ease toward fully covered or uncovered; a 0.05 s step covers 35% of the
        // remaining gap.
        coverAmount += (target - coverAmount) * Math.min(1f, seconds * 7f);
        if (stage == Stage.GARDEN) garden.updateAll(seconds, elapsed);
        float targetScale = 1f, targetY = 400f;
        switch (stage) {
            case PEOPLE_COME: targetY = 640f; targetScale = 0.9f; break;
            case OUTSIDE_HEARS: targetY = 950f; targetScale = 0.88f; break;
            case EXPERIMENT_INTRO: case EXPERIMENT: targetY = 545f; targetScale = 0.72f; break;
            case GARDEN_TRANSITION: case GARDEN: case END: targetY = 560f; targetScale = 0.71f; break;
            default: break;
        }
        // Both values ease by up to 2.1 × seconds of the gap per step, so a 0.05 s frame moves
        // 10.5% of the way toward the stage's target.
        horizonY += (targetY - horizonY) * Math.min(1f, seconds * 2.1f); horizonScale += (targetScale - horizonScale) * Math.min(1f, seconds * 2.1f);
        if (stage == Stage.THIEF_ENTERS) {
            // The thief fades in over 1.4 s, while the figure rises from 720 to 500 between 0.38 s
            // and 3.43 s.
            thiefProgress = smoothstep(stageTime / 1.4f); figureY = 720f - smoothstep((stageTime - 0.38f) / 3.05f) * 220f; facing = -1f;
        } else if (stage == Stage.CAN_NOT_MOVE) { figureY = 500f; sway = (float) Math.sin(stageTime * 10f) * 0.07f; }
        else if (stage == Stage.WITH_HAMMER || stage == Stage.LOUD_BELL || stage == Stage.COVER_EARS) { figureY = 500f; sway = 0f; }
        else if (stage == Stage.OUTSIDE_HEARS || stage == Stage.PEOPLE_COME || stage == Stage.STORY_REVEAL) figureY = 500f;
        else if (stage == Stage.EXPERIMENT_INTRO) { figureY = 500f + smoothstep(stageTime / 3.25f) * 870f; facing = 1f; }
        // The crowd slides in from 1040 to 580 while people come, then back out to 1100 during the
        // reveal.
        if (stage == Stage.PEOPLE_COME) crowdX = 1040f - smoothstep(stageTime / 3.9f) * 460f;
        else if (stage == Stage.STORY_REVEAL) crowdX = 580f + smoothstep(stageTime / 2.8f) * 520f;
        boolean done = isLineFinished();
        // Each experiment line is spoken only once the previous line is done. The early return
        // stops the stage chain below from acting on the same frame.
        if (stage == Stage.EXPERIMENT && secondBellHeard && !coverLineShown && done) {
            coverLineShown = true; speakLine(YanErCopy.Line.EXPERIMENT_COVER); return;
        } else if (stage == Stage.EXPERIMENT && thirdBellHeard && coverLineShown && !discoverLineShown && done) {
            discoverLineShown = true; listener.playCue(Cue.DISCOVERY); speakLine(YanErCopy.Line.EXPERIMENT_DISCOVER); return;
        }
        // At most one stage change happens per frame. Each step needs its minimum stageTime plus
        // the current line done. EXPERIMENT also needs all three bells, the discover line and 1.5
        // s of quiet. END needs six garden rings, mask 15, 22 s, every animal home and 3 s since
        // the last bell.
        if (stage == Stage.ARRIVAL && stageTime > 2.2f && done) setStage(Stage.PLAY_BELL);
        else if (stage == Stage.PLAY_BELL && bellCount >= 2 && stageTime > 3.5f && done) setStage(Stage.THIEF_ENTERS);
        else if (stage == Stage.THIEF_ENTERS && stageTime > 3.8f && done) setStage(Stage.CAN_NOT_MOVE);
        else if (stage == Stage.CAN_NOT_MOVE && stageTime > 3.8f && done) setStage(Stage.WITH_HAMMER);
        else if (stage == Stage.WITH_HAMMER && stageTime > 2.5f && done) setStage(Stage.LOUD_BELL);
        else if (stage == Stage.LOUD_BELL && stageTime > 2.6f && done) setStage(Stage.COVER_EARS);
        else if (stage == Stage.COVER_EARS && stageTime > 2.8f && done) setStage(Stage.OUTSIDE_HEARS);
        else if (stage == Stage.OUTSIDE_HEARS && stageTime > 3.4f && done) setStage(Stage.PEOPLE_COME);
        else if (stage == Stage.PEOPLE_COME && stageTime > 4.1f && done) setStage(Stage.STORY_REVEAL);
        else if (stage == Stage.STORY_REVEAL && stageTime > 2.8f && done) setStage(Stage.EXPERIMENT_INTRO);
        else if (stage == Stage.EXPERIMENT_INTRO && stageTime > 3.6f && done) setStage(Stage.EXPERIMENT);
        else if (stage == Stage.EXPERIMENT && firstBellHeard && secondBellHeard && thirdBellHeard && discoverLineShown && done && timeSinceBell > 1.5f) setStage(Stage.GARDEN_TRANSITION);
        else if (stage == Stage.GARDEN_TRANSITION && stageTime > 3.5f && done) setStage(Stage.GARDEN);
        else if (stage == Stage.GARDEN && gardenBellCount >= 6 && gardenBellMask == 15 && stageTime >= 22f && garden.allHome() && timeSinceBell > 3f) setStage(Stage.END);
    }
}
