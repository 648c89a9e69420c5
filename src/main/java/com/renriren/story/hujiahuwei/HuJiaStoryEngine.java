/*
 * Runs the story as a timed state machine that depends on no Android types. The host calls
 * update(dt) every frame, input methods (paintCell, moveWalk, dragCamera, finishFree and others)
 * change progress, and the getters turn that state into positions for drawing. All sound and
 * speech go out through StoryPresenter. Each stage entry clears the line queue and queues that
 * stage's line. Lines are then spoken one at a time, and a stage only advances on its own once
 * nothing is pending and its minimum time has passed. After persisted fields are restored,
 * normalizeState repairs them and restartStage re-enters the current stage without wiping its
 * progress.
 */
package com.renriren.story.hujiahuwei;

import com.renriren.story.hujiahuwei.HuJiaCopy.Line;

import java.util.ArrayDeque;

/** Pure-logic game state (no Android dependencies). */
public final class HuJiaStoryEngine {
    /**
     * Seconds for the pan to the free-play area; update's stage exit and getRevealProgress both
     * use it, so the pan finishes exactly when the stage switches to FREE.
     */
    public static final float TRANSITION_DURATION = 4.3f;

    /**
     * The engine's only output. isLineDone is polled every update to decide when the next queued
     * line may start; flush is called after non-recover stage entries, paints, noticed animals and
     * walk milestones.
     */
    public interface StoryPresenter {
        void playMusic(Music music);
        void playEffect(Fx effect);
        void speakLine(Line line);
        boolean isLineDone(Line line);
        void flush();
    }

    /**
     * AWAKEN through REVEAL and SECRET_INTRO advance in declared order on timers. COLORING is left
     * through startAwaken, SECRET through tigerRevealed, and FREE through freeReady; KNOWLEDGE has
     * no automatic exit.
     */
    public enum Stage { COLORING, AWAKEN, ENCOUNTER, CLAIM, DOUBT, PROPOSE, WALK, PROUD, BELIEVE, REVEAL, SECRET_INTRO, SECRET, FREE_TRANSITION, FREE, KNOWLEDGE }
    public enum Fx { PAINT, TAP, HOP, STEP, LEAF, RABBIT, DEER, MONKEY, BIRDS, FOX, SURPRISE, SECRET, WIN }
    public enum Music { COLORING, FOREST, WALK, SECRET, CELEBRATE }

    private final StoryPresenter presenter;
    public final Backdrop coloring = new Backdrop();
    public final ForestAnimalReactionRuntime runtime = new ForestAnimalReactionRuntime();
    /**
     * Index i of animalNoticed matches runtime.nearAnimals[i] and the RABBIT/DEER/MONKEY/BIRDS
     * order used in update. animalEscaped holds one flag per far animal, so each escape effect
     * plays once per FREE entry.
     */
    private final boolean[] animalNoticed = new boolean[4];
    private final boolean[] animalEscaped = new boolean[8];
    /**
     * currentLine is the line being spoken; lineQueue holds the lines still waiting behind it.
     */
    private final ArrayDeque<Line> lineQueue = new ArrayDeque<>();
    private Line currentLine;

    public Stage stage = Stage.COLORING;
    public float stageTime, totalTime, cameraX = 2606f, cameraTarget = 2728f, hintProgress;
    public float walkProgress, freeProgress;
    public float extraTime;
    /**
     * stepTimer paces step sounds, walkTimer paces periodic flushes while walking, and freeTimer
     * counts how long FREE has sat idle at its end.
     */
    private float stepTimer, walkTimer, freeTimer;
    private float transitionStartX = 2606f;
    public boolean isMoving, knowledgeDone, freeReady;
    /**
     * ENCOUNTER lasts at least max(4, encounterTime) seconds.
     */
    public float encounterTime = 6.0f;
    public boolean facingRight = true, wasFacingRight = true;
    /**
     * Seconds since the last turn in FREE; any value of 0.25 or more means the turn animation is
     * over.
     */
    public float turnProgress = 1.0f;
    public int tigerHideCount, surpriseCount;
    public boolean tigerRevealed;
    private boolean tigerVisible;

    public HuJiaStoryEngine(StoryPresenter presenter) {
        this.presenter = presenter;
    }

    public boolean canAwaken() {
        return stage == Stage.COLORING && coloring.hasChanges();
    }

    public void startAwaken() {
        if (!canAwaken()) return;
        // A new run clears the completion flag that normalizeState uses to send a finished
        // KNOWLEDGE back to COLORING.
        knowledgeDone = false;
        setStage(Stage.AWAKEN);
    }

    public void setStage(Stage next) {
        enterStage(next, false);
    }

    /**
     * When recover is true (from restartStage), restored progress is kept and no flush is issued;
     * when it is false, the stage starts fresh.
     */
    private void enterStage(Stage next, boolean recover) {
        stage = next;
        stageTime = 0f;
        isMoving = false;
        // Lines left from the previous stage are dropped so they never play over the new stage.
        lineQueue.clear();
        currentLine = null;
        switch (next) {
            case COLORING -> {
                presenter.playMusic(Music.COLORING);
                enqueueLine(Line.COLORING);
            }
            case AWAKEN -> {
                presenter.playMusic(Music.FOREST);
                presenter.playEffect(Fx.HOP);
                enqueueLine(Line.AWAKEN);
            }
            case ENCOUNTER -> enqueueLine(Line.ENCOUNTER);
            case CLAIM -> enqueueLine(Line.CLAIM);
            case DOUBT -> enqueueLine(Line.DOUBT);
            case PROPOSE -> enqueueLine(Line.PROPOSE);
            case WALK -> {
                if (!recover) {
                    walkProgress = 0f;
                    runtime.resetNear();
                    for (int i = 0; i < animalNoticed.length; i++) animalNoticed[i] = false;
                }
                presenter.playMusic(Music.WALK);
                enqueueLine(Line.WALK_HINT);
            }
            case PROUD -> enqueueLine(Line.PROUD);
            case BELIEVE -> enqueueLine(Line.BELIEVE);
            case REVEAL -> enqueueLine(Line.REVEAL);
            case SECRET_INTRO -> {
                if (!recover) {
                    // The camera jumps left and update pans it back to 2606 at 23.5/s, which takes
                    // (2606-2520)/23.5 ≈ 3.7 s, inside the 4 s intro.
                    cameraX = 2520f;
                    cameraTarget = 2715f;
                    tigerHideCount = surpriseCount = 0;
                    tigerRevealed = false;
                    runtime.resetMid();
                }
                presenter.playMusic(Music.SECRET);
                enqueueLine(Line.SECRET_INTRO);
            }
            case SECRET -> {
                // Rebuilt from the restored camera so that a tiger already shown is not counted as
                // a new surprise on the next tick.
                if (recover) tigerVisible = getTigerReveal() >= 0.42f;
                enqueueLine(Line.FOX_ALONE);
            }
            case FREE_TRANSITION -> {
                // The pan starts from wherever the camera is, so getTransitionX moves smoothly
                // from there to 3600.
                transitionStartX = cameraX;
                facingRight = true;
                wasFacingRight = true;
                turnProgress = 1f;
                presenter.playMusic(Music.FOREST);
                if (!recover) enqueueLine(Line.FREE_PLAY);
            }
            case FREE -> {
                if (!recover) {
                    freeProgress = 0.08040201f;
                    facingRight = true;
                }
                freeReady = false;
                freeTimer = 0f;
                // These resets run on recover too, so escaped far animals come back and their
                // effects can play again.
                runtime.resetFar();
                wasFacingRight = facingRight;
                turnProgress = 1f;
                for (int i = 0; i < animalEscaped.length; i++) animalEscaped[i] = false;
                presenter.playMusic(Music.FOREST);
            }
            case KNOWLEDGE -> {
                knowledgeDone = true;
                presenter.playMusic(Music.CELEBRATE);
                presenter.playEffect(Fx.WIN);
                enqueueLine(Line.KNOWLEDGE);
            }
        }
        if (!recover) presenter.flush();
    }

    public void restartStage() {
        enterStage(stage, true);
    }

    private void enqueueLine(Line line) {
        lineQueue.addLast(line);
    }

    /**
     * Called once per update. A spoken line blocks the queue until the presenter reports it done;
     * only then is the next line popped and spoken.
     */
    private void advanceLine() {
        if (currentLine != null && !presenter.isLineDone(currentLine)) return;
        if (currentLine != null) currentLine = null;
        if (!lineQueue.isEmpty()) {
            currentLine = lineQueue.removeFirst();
            presenter.speakLine(currentLine);
        }
    }

    private boolean isIdle() {
        return currentLine == null && lineQueue.isEmpty();
    }

    public void update(float dt) {
        // Clamps dt to [0, 0.05]. A 0.2 s hitch counts as 0.05 s, so no timer or stage threshold
        // jumps forward by more than 50 ms in one frame.
        dt = Math.min(.05f, Math.max(0, dt));
        totalTime += dt;
        stageTime += dt;
        coloring.lastY += dt;
        coloring.lastX += dt;
        coloring.startY += dt;
        // startX advances 6.3 per second while moving and 4 per second during the free transition;
        // otherwise it stays put.
        if (isMoving) coloring.startX += 6.3f * dt;
        else if (stage == Stage.FREE_TRANSITION) coloring.startX += dt * 4f;
        turnProgress += dt;
        stepTimer += dt;
        // During continuous movement in WALK or FREE the presenter is flushed every 1.25 s; any
        // pause resets the count.
        if (isMoving && (stage == Stage.WALK || stage == Stage.FREE)) {
            walkTimer += dt;
            if (walkTimer >= 1.25f) {
                walkTimer = 0f;
                presenter.flush();
            }
        } else {
            walkTimer = 0f;
        }
        // A step sound plays about every 0.48 s while walking and throughout the automatic
        // transition.
        if ((isMoving || stage == Stage.FREE_TRANSITION) && stepTimer > .48f) {
            stepTimer = 0;
            presenter.playEffect(Fx.STEP);
        }
        if (stage == Stage.WALK) {
            // The first time each near animal reaches NOTICE, its line is queued behind any
            // pending ones and its effect plays at once. The flag keeps each animal from
            // repeating.
            runtime.updateNear(WaveMath.leadFromUnit(walkProgress), dt);
            for (int i = 0; i < 4; i++) {
                ForestAnimalReactionRuntime.Animal a = runtime.nearAnimals[i];
                if (!animalNoticed[i] && a.state == ForestAnimalReactionRuntime.State.NOTICE) {
                    animalNoticed[i] = true;
                    enqueueLine(new Line[]{Line.RABBIT, Line.DEER, Line.MONKEY, Line.BIRDS}[i]);
                    presenter.playEffect(new Fx[]{Fx.RABBIT, Fx.DEER, Fx.MONKEY, Fx.BIRDS}[i]);
                    presenter.flush();
                }
            }
        } else if (stage == Stage.SECRET || stage == Stage.SECRET_INTRO) {
            if (stage == Stage.SECRET_INTRO) {
                // Both values rise to their defaults and stop there; cameraTarget goes from 2715
                // to 2728 at 3.5/s.
                cameraX = Math.min(2606f, cameraX + dt * 23.5f);
                cameraTarget = Math.min(2728f, cameraTarget + dt * 3.5f);
            }
            // The tiger stays hidden during the intro, so its reveal only counts once SECRET
            // begins.
            float reveal = stage == Stage.SECRET_INTRO ? 0 : getTigerReveal();
            runtime.updateMid(cameraX, reveal, dt);
            if (stage == Stage.SECRET) {
                // Crossing reveal 0.42 upward counts a surprise, and only the first one queues
                // TIGER_VISIBLE. Crossing downward bumps tigerHideCount, which the && evaluates
                // only on that edge, and only the first hide queues TRY_AGAIN.
                boolean shown = reveal >= .42f;
                if (shown && !tigerVisible) {
                    surpriseCount++;
                    presenter.playEffect(Fx.SURPRISE);
                    if (surpriseCount == 1) enqueueLine(Line.TIGER_VISIBLE);
                } else if (!shown && tigerVisible && ++tigerHideCount == 1) {
                    enqueueLine(Line.TRY_AGAIN);
                }
                tigerVisible = shown;
                // The scene is solved after at least two reveals, one hide and 8 s in SECRET, with
                // no speech pending.
                if (surpriseCount >= 2 && tigerHideCount >= 1 && stageTime > 8f && isIdle()) tigerRevealed = true;
            }
        } else if (stage == Stage.FREE) {
            runtime.updateFar(WaveMath.tailPosition(freeProgress), dt);
            for (int i = 0; i < runtime.farAnimals.length; i++) {
                ForestAnimalReactionRuntime.Animal a = runtime.farAnimals[i];
                if (!animalEscaped[i] && a.state == ForestAnimalReactionRuntime.State.ESCAPE) {
                    animalEscaped[i] = true;
                    presenter.playEffect(new Fx[]{Fx.RABBIT, Fx.DEER, Fx.MONKEY, Fx.BIRDS}[i % 4]);
                }
            }
            // The end of the path has to be held, with no speech pending, for 1.15 s of continuous
            // ticks; any other tick restarts the count.
            if (freeProgress >= .999f && isIdle()) freeTimer += dt;
            else freeTimer = 0;
            freeReady = freeTimer >= 1.15f;
        }
        advanceLine();
        // Automatic moves are checked only when idle, so each stage's line finishes first.
        // stageTime keeps counting during speech, so each threshold is a minimum measured from
        // stage entry.
        if (!isIdle()) return;
        switch (stage) {
            case AWAKEN -> {
                if (stageTime > 2.7f) setStage(Stage.ENCOUNTER);
            }
            case ENCOUNTER -> {
                if (stageTime > Math.max(4, encounterTime)) setStage(Stage.CLAIM);
            }
            case CLAIM -> {
                if (stageTime > 3f) setStage(Stage.DOUBT);
            }
            case DOUBT -> {
                if (stageTime > 2.4f) setStage(Stage.PROPOSE);
            }
            case PROPOSE -> {
                if (stageTime > 3.2f) setStage(Stage.WALK);
            }
            case WALK -> {
                // Reaching the end is not enough: all four near animals must also have been
                // noticed.
                if (walkProgress > .999f && allNoticed() && stageTime > 8) setStage(Stage.PROUD);
            }
            case PROUD -> {
                if (stageTime > 2.5f) setStage(Stage.BELIEVE);
            }
            case BELIEVE -> {
                if (stageTime > 2.8f) setStage(Stage.REVEAL);
            }
            case REVEAL -> {
                if (stageTime > 3.5f) setStage(Stage.SECRET_INTRO);
            }
            case SECRET_INTRO -> {
                if (stageTime > 4f) {
                    // Starting hidden lets the first upward crossing in SECRET register as a
                    // surprise.
                    tigerVisible = false;
                    setStage(Stage.SECRET);
                }
            }
            case SECRET -> {
                if (tigerRevealed) setStage(Stage.FREE_TRANSITION);
            }
            case FREE_TRANSITION -> {
                if (stageTime >= TRANSITION_DURATION) setStage(Stage.FREE);
            }
            case FREE -> {
                // This happens by itself after 9 s; finishFree lets the player leave sooner once
                // freeReady is set.
                if (freeReady && stageTime > 9f) setStage(Stage.KNOWLEDGE);
            }
            default -> {
            }
        }
    }

    private boolean allNoticed() {
        for (boolean b : animalNoticed)
            if (!b) return false;
        return true;
    }

    static float clamp01(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    static float smoothstep(float value) {
        float t = clamp01(value);
        // Hermite ease of the clamped value; 0.25 maps to 0.0625*2.5 = 0.15625 and 0.5 maps to
        // 0.5.
        return t * t * (3f - t * 2f);
    }

    public float getWalkAngle() {
        // Returns NaN in FREE and KNOWLEDGE, where there is no walk angle.
        return stage == Stage.FREE || stage == Stage.KNOWLEDGE ? Float.NaN : WaveMath.leadPosition(walkProgress);
    }

    public float getTigerReveal() {
        // Reveal runs from 0 at cameraX 2626 to 1 at 2670; for example 2648 gives smoothstep(0.5)
        // = 0.5. The SECRET drag range 2599–2680 covers the whole curve.
        return smoothstep((cameraX - 2626f) / 44f);
    }

    public float getScrollX() {
        if (stage == Stage.FREE_TRANSITION) return getTransitionX();
        return stage == Stage.FREE || stage == Stage.KNOWLEDGE ? WaveMath.tailPosition(freeProgress) : WaveMath.leadFromUnit(walkProgress);
    }

    public float getTurnScale() {
        if (stage != Stage.FREE) return 1f;
        // The sprite narrows to 1-0.72 = 0.28 at turnProgress 0.125 (sin π/2) and is back to full
        // width at 0.25.
        return turnProgress >= .25f ? 1f : 1f - .72f * (float) Math.sin(clamp01(turnProgress / .25f) * Math.PI);
    }

    public boolean isTurning() {
        // Uses the old facing for the first 0.125 s and the new one after that, so the switch
        // happens when getTurnScale is narrowest; the result is true while that facing is left.
        return stage == Stage.FREE && (turnProgress < .125f ? !wasFacingRight : !facingRight);
    }

    public float getRevealProgress() {
        return smoothstep(stageTime / TRANSITION_DURATION);
    }

    public float getTransitionX() {
        // Eased pan toward 3600; from a start of 2606 it is at 2606 + 994*0.5 = 3103 halfway
        // through.
        return transitionStartX + (3600f - transitionStartX) * getRevealProgress();
    }

    /**
     * Meant to be called every frame while input is held; isMoving stays true until stopMoving. In
     * WALK the full path takes 2150/120 ≈ 17.9 s. In FREE it takes 3980/165 ≈ 24 s going right,
     * and the player moves slower going left.
     */
    public void moveWalk(float dt, boolean rightInput) {
        if (stage != Stage.WALK && stage != Stage.FREE) return;
        dt = Math.max(0, Math.min(dt, .05f));
        isMoving = true;
        if (stage == Stage.WALK) {
            walkProgress = clamp01(walkProgress + dt * 120f / 2150f);
        } else {
            // A change of direction restarts the turn animation and keeps the old facing for
            // isTurning.
            if (facingRight != rightInput) {
                wasFacingRight = facingRight;
                facingRight = rightInput;
                turnProgress = 0;
            }
            float speed = rightInput ? 165f : -130f;
            freeProgress = clamp01(freeProgress + dt * speed / 3980f);
        }
        if (stage == Stage.WALK && walkProgress > .999f) presenter.flush();
    }

    public void stopMoving() {
        isMoving = false;
    }

    public void dragCamera(float dx) {
        if (stage != Stage.SECRET) return;
        // In SECRET the drag is clamped to 2599–2680; in any other stage the call is ignored.
        cameraX = Math.max(2599f, Math.min(2680f, cameraX + dx));
    }

    public void startFreeTransition() {
        setStage(Stage.FREE_TRANSITION);
    }

    public void finishFree() {
        if (stage == Stage.FREE && freeReady) setStage(Stage.KNOWLEDGE);
    }

    public void paintCell(int cell) {
        // Only cells 0–8 are accepted, and only while coloring.
        if (stage != Stage.COLORING || cell < 0 || cell >= 9) return;
        coloring.paintSlot(cell);
        presenter.playEffect(Fx.PAINT);
        presenter.flush();
    }

    public void selectColoringLine(int value) {
        if (stage != Stage.COLORING || value < 0 || value >= HuJiaCopy.COLOR_VALUES.length) return;
        coloring.paletteIndex = value;
        lineQueue.clear();
        // Skips the queue: the colour line is spoken at once and becomes currentLine, so
        // advanceLine waits for it to finish.
        currentLine = HuJiaCopy.colorLineAt(value);
        presenter.speakLine(currentLine);
        presenter.flush();
    }

    /**
     * Speaks again without queueing. It repeats the current line if there is one, otherwise the
     * stage's default line.
     */
    public void replayLine() {
        if (currentLine != null) {
            presenter.speakLine(currentLine);
            return;
        }
        Line line = lineFor(stage);
        if (line != null) presenter.speakLine(line);
    }

    private Line lineFor(Stage value) {
        return switch (value) {
            case COLORING -> Line.COLORING;
            case AWAKEN -> Line.AWAKEN;
            case KNOWLEDGE -> Line.KNOWLEDGE;
            case FREE, FREE_TRANSITION -> Line.FREE_PLAY;
            case SECRET -> Line.TRY_AGAIN;
            // Uses the Line constant with the same name as the stage; valueOf throws when there is
            // none, and then nothing is spoken.
            default -> {
                try {
                    yield Line.valueOf(value.name());
                } catch (RuntimeException e) {
                    yield null;
                }
            }
        };
    }

    public void resetGame() {
        knowledgeDone = false;
        hintProgress = 0;
        freeReady = false;
        setStage(Stage.COLORING);
    }

    /**
     * Bit i is set when animal i was noticed; for example, animals 0 and 2 give 0b0101 = 5.
     */
    int encodeAnimalMask() {
        int value = 0;
        for (int i = 0; i < animalNoticed.length; i++) {
            if (animalNoticed[i]) value |= 1 << i;
        }
        return value;
    }

    void restoreAnimalMask(int value) {
        // Exact inverse of encodeAnimalMask; bits above 3 are ignored.
        for (int i = 0; i < animalNoticed.length; i++) animalNoticed[i] = (value & 1 << i) != 0;
    }

    public void normalizeState() {
        if (stage == null) stage = Stage.COLORING;
        // A run that reached KNOWLEDGE is restored as a fresh COLORING session.
        if (stage == Stage.KNOWLEDGE && knowledgeDone) stage = Stage.COLORING;
        walkProgress = clamp01(Float.isNaN(walkProgress) || Float.isInfinite(walkProgress) ? 0 : walkProgress);
        freeProgress = clamp01(Float.isNaN(freeProgress) || Float.isInfinite(freeProgress) ? 0 : freeProgress);
        // Non-finite values fall back to the defaults. The clamp 2520–2680 spans from the intro
        // start position to the drag maximum.
        cameraX = Float.isNaN(cameraX) || Float.isInfinite(cameraX) ? 2606f : Math.max(2520f, Math.min(2680f, cameraX));
        cameraTarget = Float.isNaN(cameraTarget) || Float.isInfinite(cameraTarget) ? 2728f : Math.max(2715f, Math.min(2728f, cameraTarget));
        surpriseCount = Math.max(0, surpriseCount);
        tigerHideCount = Math.max(0, tigerHideCount);
        // Transient timers and queued lines start fresh.
        stageTime = 0;
        isMoving = false;
        lineQueue.clear();
        currentLine = null;
        walkTimer = 0;
        if (stage == Stage.WALK) {
            for (int i = 0; i < runtime.nearAnimals.length; i++) {
                ForestAnimalReactionRuntime.Animal a = runtime.nearAnimals[i];
                // Animals already passed (lead more than 174 beyond them) count as noticed.
                // Noticed animals are forced fully hidden so they do not react again, and
                // allNoticed can still pass.
                if (WaveMath.leadFromUnit(walkProgress) > a.distance + 174) animalNoticed[i] = true;
                if (animalNoticed[i]) {
                    a.state = ForestAnimalReactionRuntime.State.HIDDEN;
                    a.hideProgress = 1;
                }
            }
        }
        if (stage == Stage.SECRET) tigerVisible = getTigerReveal() >= .42f;
    }
}
