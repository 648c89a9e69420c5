/*
 * Runs the story as a stage machine. The public input methods act only in their own stage and only
 * while isLineReady holds, and update drives timed changes and the scale beam each frame. Stage
 * changes here go through enterStage, which clears per-stage state, asks the Host for music and
 * cues, and shows the stage's line. showLine records that line as currentLine, so later input and
 * automatic transitions wait until the Host says it can be shown.
 */
package com.renriren.story.caochongchengxiang;

public final class CaoChongStoryEngine {
    public enum Stage {
        COLORING, AWAKEN, INTRO, OFFICIALS, IDEA, BOARD, SINK, MARK, LEAVE,
        STONES, MATCH, WEIGH, REVEAL, CELEBRATE, END
    }

    public enum Music { COLOR, RIVER, DISCOVERY, PUZZLE, CELEBRATE }
    public enum Cue { COLOR, STEP, BOARD, TRUMPET, WATER, MARK, STONE, STONE_DROP, SPLASH, CLICK, WIN, SCALE }

    /**
     * Ten ARGB colors. selectColor bounds its index by this length, and pickColor paints with
     * palette[colorState.selected].
     */
    public static final int[] palette = {
            0xFFADB7BE, 0xFFD6DDE0, 0xFF7B8992, 0xFF8DA9BA, 0xFFC6B7A6, 0xFFF3E8D6,
            0xFFE7BDC4, 0xFFB4A9C3, 0xFF8FCCEF, 0xFFFFC979
    };

    /**
     * Callbacks the engine needs from its owner: audio, line display, the canShowLine gate behind
     * isLineReady, the speech-done check used in AWAKEN, and a change notice.
     */
    public interface Host {
        void playClip(String key);
        void playMusic(Music music);
        void playCue(Cue cue);
        void onLine(CaoChongCopy.Line line);
        boolean canShowLine(CaoChongCopy.Line line);
        void onAwakenStarted();
        boolean isSpeechDone();
        void onStateChanged();
    }

    public final ColoringState colorState = new ColoringState();
    public final ScaleBeam scale = new ScaleBeam();
    public final ArrowLoadout stones = new ArrowLoadout();
    public Stage stage = Stage.COLORING;
    public float elapsedTime;
    public float stageTime;
    /**
     * Drag progress from 0 to 1 for BOARD and LEAVE. tryBoardOrSink and tryMark set it back to 0.
     */
    public float progress;
    public boolean marked;
    public boolean weighed;
    /**
     * Weigh slider value from 0 to 1. It starts at 0.8, cancelWeigh restores the drag's start
     * value, and a successful weigh snaps it to 0.47.
     */
    public float scaleTarget = 0.8f;
    public boolean touched;
    /**
     * Highest value passed to markHeld in the current stage. tryMark needs it to reach 22.
     */
    public float peakValue;

    private final Host host;
    private boolean awakenPlayed;
    private boolean gestureActive;
    private boolean moved;
    private float dragStartValue;
    /**
     * Seconds the full, balanced load has held in STONES. Once it passes 0.68 the stage moves to
     * MATCH.
     */
    private float holdTimer;
    private float cooldown;
    /**
     * stoneWarned suppresses STONE_FIRST after the first drop. stoneOverflow keeps STONE_TOO_MUCH
     * from repeating while the total stays above MAX_STONES.
     */
    private boolean stoneWarned;
    private boolean stoneOverflow;
    private CaoChongCopy.Line currentLine;
    private CaoChongCopy.Line lastLine;

    public CaoChongStoryEngine(Host host) { this.host = host; }

    public void selectColor(int index) {
        if (stage == Stage.COLORING && index >= 0 && index < palette.length) {
            colorState.selected = index;
            host.playClip(CaoChongCopy.COLOR_NAMES[index]);
            host.onStateChanged();
        }
    }

    public void pickColor(int part) {
        // There are seven paintable parts, 0 to 6, and each takes the color chosen by the last
        // selectColor call.
        if (stage == Stage.COLORING && part >= 0 && part < 7) {
            colorState.setPart(part, palette[colorState.selected]);
            host.playCue(Cue.COLOR);
            host.onStateChanged();
        }
    }

    public boolean tryAwaken() {
        // Leaving COLORING requires at least one painted part.
        if (stage == Stage.COLORING && colorState.hasAnyPart()) { enterStage(Stage.AWAKEN); return true; }
        return false;
    }

    public boolean tryBeginWeigh() {
        if (stage == Stage.WEIGH && !weighed && isLineReady()) {
            gestureActive = true;
            moved = false;
            // The start value lets cancelWeigh restore the slider and lets moveScale measure how
            // far the drag has gone.
            dragStartValue = scaleTarget;
            return true;
        }
        return false;
    }

    public void moveScale(float value) {
        if (gestureActive && stage == Stage.WEIGH && !weighed && isLineReady()) {
            scaleTarget = CaoChongMath.clamp01(value);
            // A drag counts only after moving at least 0.115 from its start. Going from 0.8 to
            // 0.68 (0.12) sets moved, while 0.8 to 0.7 (0.1) does not.
            if (Math.abs(scaleTarget - dragStartValue) >= 0.115f) moved = true;
        }
    }

    public void cancelWeigh() { if (gestureActive) { scaleTarget = dragStartValue; gestureActive = false; moved = false; } }

    public boolean finishWeigh(float value) {
        if (gestureActive && stage == Stage.WEIGH && !weighed && isLineReady()) {
            moveScale(value); gestureActive = false;
            // Success needs both a real drag and a final value accepted by
            // CaoChongMath.isNearTarget. weighed then unlocks REVEAL.
            if (moved && CaoChongMath.isNearTarget(scaleTarget)) {
                moved = false; scaleTarget = 0.47f; weighed = true;
                host.playCue(Cue.SCALE); showLine(CaoChongCopy.Line.WEIGH_DONE); host.onStateChanged(); return true;
            }
            // On a failed release the slider stays where it was dropped, and the next drag must
            // again move 0.115.
            moved = false; host.onStateChanged();
        }
        return false;
    }

    public boolean dropStone(int starter) {
        // addBundle decides whether the drop is accepted, and only an accepted drop plays a cue
        // and picks a line.
        if (stage == Stage.STONES && isLineReady() && stones.addBundle(starter)) {
            host.playCue(Cue.STONE_DROP); updateStoneLine(true); return true;
        }
        return false;
    }

    public boolean removeStone(int id) {
        if (stage == Stage.STONES && isLineReady() && stones.removeById(id)) { updateStoneLine(false); return true; }
        return false;
    }

    /**
     * These are manual versions of transitions that update also makes after 1.15 s (MARK) or 1.05
     * s (WEIGH) once the flag is set.
     */
    public void tryLeave() { if (stage == Stage.MARK && marked && isLineReady()) enterStage(Stage.LEAVE); }
    public void tryReveal() { if (stage == Stage.WEIGH && weighed && isLineReady()) enterStage(Stage.REVEAL); }
    public void markHeld(float value) { if (stage == Stage.MARK && isLineReady()) { touched = true; peakValue = Math.max(peakValue, value); } }
    /**
     * Negative deltas are ignored, so progress only grows and is capped at 1.
     */
    public void advanceLeave(float delta) { if ((stage == Stage.BOARD || stage == Stage.LEAVE) && isLineReady()) progress = clamp01(progress + Math.max(0, delta)); }

    public void update(float deltaSeconds) {
        // The step is clamped to 0–0.05 s, so a long pause cannot jump timers or animation ahead.
        float dt = Math.min(0.05f, Math.max(0, deltaSeconds));
        elapsedTime += dt; stageTime += dt;
        float beam = 0;
        // The beam target depends on the stage. SINK and MARK use the full MAX_STONES, BOARD eases
        // it up and LEAVE eases it down, and the stone stages use the real total. For example,
        // BOARD at progress 0.5 gives smoothstep 0.5, a target of 5.5. COLORING through IDEA stay
        // at 0.
        if (stage == Stage.MARK || stage == Stage.SINK) beam = ScaleBeam.MAX_STONES;
        else if (stage == Stage.BOARD) beam = ScaleBeam.MAX_STONES * smoothstep(progress);
        else if (stage == Stage.LEAVE) beam = ScaleBeam.MAX_STONES * (1 - smoothstep(progress));
        else if (stage == Stage.STONES || stage == Stage.MATCH || stage == Stage.WEIGH || stage == Stage.REVEAL || stage == Stage.CELEBRATE || stage == Stage.END) beam = stones.getTotal();
        scale.setTarget(beam); scale.step(dt, elapsedTime);
        colorState.animate(dt, elapsedTime, stage == Stage.BOARD || stage == Stage.LEAVE || stage == Stage.AWAKEN, stage == Stage.MATCH || stage == Stage.CELEBRATE || stage == Stage.END);
        if (cooldown > 0) cooldown = Math.max(0, cooldown - dt);
        // MATCH needs exactly MAX_STONES, a settled and balanced beam, and over 0.68 s of
        // continuous hold. Any failing frame in STONES sets the hold back to zero.
        if (stage == Stage.STONES && stones.getTotal() == ScaleBeam.MAX_STONES && isLineReady() && scale.isBalanced(0)) { holdTimer += dt; if (holdTimer > 0.68f) enterStage(Stage.MATCH); }
        else if (stage == Stage.STONES) holdTimer = 0;
        // AWAKEN first waits for its line, then calls onAwakenStarted once per entry, then waits
        // for speech. stageTime keeps counting through these waits, so the 3.7 s check may already
        // pass when speech ends.
        if (stage == Stage.AWAKEN) {
            if (!isLineReady()) return;
            if (!awakenPlayed) { awakenPlayed = true; host.onAwakenStarted(); }
            if (!host.isSpeechDone()) return;
        } else if (!isLineReady()) return;

        // Timed stages advance after their delay. SINK also waits for the beam to settle, while
        // MARK and WEIGH wait for their success flag. COLORING, BOARD, LEAVE, STONES and END never
        // advance here.
        switch (stage) {
            case AWAKEN: if (stageTime > 3.7f) enterStage(Stage.INTRO); break;
            case INTRO: if (stageTime > 2.6f) enterStage(Stage.OFFICIALS); break;
            case OFFICIALS: if (stageTime > 2.2f) enterStage(Stage.IDEA); break;
            case IDEA: if (stageTime > 2.1f) enterStage(Stage.BOARD); break;
            case SINK: if (stageTime > 1.6f && scale.isSettled()) enterStage(Stage.MARK); break;
            case MARK: if (marked && stageTime > 1.15f) enterStage(Stage.LEAVE); break;
            case MATCH: if (stageTime > 2.5f) enterStage(Stage.WEIGH); break;
            case WEIGH: if (weighed && stageTime > 1.05f) enterStage(Stage.REVEAL); break;
            case REVEAL: if (stageTime > 3.6f) enterStage(Stage.CELEBRATE); break;
            case CELEBRATE: if (stageTime > 3.2f) enterStage(Stage.END); break;
            default: break;
        }
    }

    private void updateStoneLine(boolean dropped) {
        // Every stone change restarts the balance hold.
        holdTimer = 0; cooldown = 0.55f; int total = stones.getTotal();
        CaoChongCopy.Line line = null;
        // Above the limit, the warning is shown only on the first change that overflows.
        // stoneWarned is set too, so dropping back below the limit leads to STONE_MORE.
        if (total > ScaleBeam.MAX_STONES) { if (!stoneOverflow) line = CaoChongCopy.Line.STONE_TOO_MUCH; stoneOverflow = stoneWarned = true; }
        else {
            stoneOverflow = false;
            // Emptying the pan clears lastLine, so a later partial load can say STONE_MORE again.
            if (total == 0) lastLine = null;
            else if (total < ScaleBeam.MAX_STONES) {
                // The first drop in the stage says STONE_FIRST. Later changes below the limit say
                // STONE_MORE unless it was the last line. An exact MAX_STONES says nothing.
                if (dropped && !stoneWarned) { stoneWarned = true; line = CaoChongCopy.Line.STONE_FIRST; }
                else if (lastLine != CaoChongCopy.Line.STONE_MORE) line = CaoChongCopy.Line.STONE_MORE;
            }
        }
        if (line != null) { lastLine = line; showLine(line); }
        host.onStateChanged();
    }

    /**
     * Re-enters the current stage, replaying its music and line and clearing its per-stage state.
     */
    public void restart() { enterStage(stage); }
    /**
     * From colorState, only progress, swing and glow are zeroed here. Stones, flags and the line
     * memory are cleared before returning to COLORING.
     */
    public void reset() { colorState.progress = colorState.swing = colorState.glow = 0; scale.reset(); stones.clear(); marked = weighed = false; scaleTarget = 0.8f; progress = 0; stoneWarned = stoneOverflow = false; lastLine = null; enterStage(Stage.COLORING); }
    /**
     * currentLine is null only before the first showLine.
     */
    public boolean isLineReady() { return currentLine == null || host.canShowLine(currentLine); }

    public void enterStage(Stage next) {
        stage = next; stageTime = 0; holdTimer = 0; touched = false; peakValue = 0; gestureActive = moved = false;
        if (next == Stage.AWAKEN) awakenPlayed = false;
        // Each entry into WEIGH restarts the slider at 0.8 and requires a new weigh.
        if (next == Stage.WEIGH) { weighed = false; scaleTarget = 0.8f; }
        switch (next) {
            case COLORING: host.playMusic(Music.COLOR); showLine(CaoChongCopy.Line.COLOR); break;
            case AWAKEN: host.playMusic(Music.DISCOVERY); showLine(CaoChongCopy.Line.AWAKEN); break;
            case INTRO: host.playMusic(Music.RIVER); showLine(CaoChongCopy.Line.INTRO); break;
            case OFFICIALS: showLine(CaoChongCopy.Line.OFFICIALS); break;
            case IDEA: showLine(CaoChongCopy.Line.IDEA); break;
            case BOARD: showLine(CaoChongCopy.Line.BOARD); break;
            case SINK: host.playCue(Cue.WATER); showLine(CaoChongCopy.Line.SINK); break;
            // ready is cleared so the beam cannot count as balanced until tryMark succeeds.
            case MARK: marked = false; scale.ready = false; scale.weight = 0; showLine(CaoChongCopy.Line.MARK); break;
            case LEAVE: showLine(CaoChongCopy.Line.LEAVE); break;
            // When stones are already present on entry, STONE_FIRST is skipped, and an existing
            // overflow does not repeat its warning.
            case STONES: stoneWarned = stones.getTotal() > 0; stoneOverflow = stones.getTotal() > ScaleBeam.MAX_STONES; lastLine = null; host.playMusic(Music.PUZZLE); showLine(CaoChongCopy.Line.STONES); break;
            case MATCH: host.playMusic(Music.DISCOVERY); host.playCue(Cue.WIN); showLine(CaoChongCopy.Line.MATCH); break;
            case WEIGH: showLine(CaoChongCopy.Line.WEIGH); break;
            case REVEAL: showLine(CaoChongCopy.Line.REVEAL); break;
            case CELEBRATE: host.playMusic(Music.CELEBRATE); host.playCue(Cue.TRUMPET); showLine(CaoChongCopy.Line.CELEBRATE); break;
            case END: showLine(CaoChongCopy.Line.END); break;
        }
        host.onStateChanged();
    }

    public boolean tryBoardOrSink() {
        // Once progress reaches 0.94, BOARD leads to SINK with the BOARD cue and LEAVE leads to
        // STONES with the STEP cue.
        if ((stage == Stage.BOARD || stage == Stage.LEAVE) && isLineReady() && progress >= 0.94f) {
            boolean sink = stage == Stage.BOARD; progress = 0;
            host.playCue(sink ? Cue.BOARD : Cue.STEP); enterStage(sink ? Stage.SINK : Stage.STONES); return true;
        }
        return false;
    }

    public boolean tryMark() {
        // Needs a touch in this stage with a peak of at least 22. Success sets scale.ready, which
        // isBalanced needs later in STONES.
        if (stage == Stage.MARK && isLineReady() && touched && !(peakValue < 22f)) {
            marked = true; scale.ready = true; scale.weight = 0; host.playCue(Cue.MARK); progress = 0; showLine(CaoChongCopy.Line.MARK_DONE); host.onStateChanged(); return true;
        }
        return false;
    }

    private void showLine(CaoChongCopy.Line line) { currentLine = line; host.onLine(line); }

    public static float clamp01(float value) { return Math.max(0, Math.min(1, value)); }
    /**
     * Cubic ease 3v² − 2v³ on the clamped input, mapping 0 to 0, 0.5 to 0.5 and 1 to 1.
     */
    public static float smoothstep(float value) { value = clamp01(value); return value * value * (3 - value * 2); }
}
