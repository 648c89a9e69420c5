/*
 * Drives a staged story as a state machine, moving forward from COLORING to COMPLETE and calling
 * back into Host for voice lines, sound cues, music and saves. A host view feeds it frame time
 * through update and user input through the on/apply/try methods. Most moves forward wait for
 * isLineFinished, so the current voice line gates both the timed advances in update and the input
 * handlers. enterStage is where every stage begins: it clears that stage's fields, starts its line
 * and saves. Progress lives in public fields so it can be stored and later rebuilt through
 * restoreState.
 */
package com.renriren.story.banmennongfu;

import java.util.ArrayDeque;

public final class BanMenStoryEngine {
    /**
     * Color table indexed by coloring.selected; its length bounds the index chooseColor accepts,
     * and paintColor reads the selected entry.
     */
    public static final int[] PALETTE = {-6498640, -9072, -8336909, -939827, -21913, -4743194, -8275334, -864424,
            -1012605, -5933};

    /**
     * Callbacks the engine makes into its owner; saveProgress is invoked after nearly every state
     * change, so implementations should expect frequent calls.
     */
    public interface Host {
        void playLine(BanMenCopy.Line line);

        void playSfx(Cue cue);

        void playColor(String text);

        /**
         * Queried each time isLineFinished runs; returning true lets the engine advance past the
         * current line.
         */
        boolean isLineVoicePlayed(BanMenCopy.Line line);

        void playMusic(Music music);

        void saveProgress();
    }

    /**
     * Declared in story order; update and the input handlers move forward through it, and restart
     * returns to COLORING.
     */
    public enum Stage {
        COLORING, INTRO, GEAR, YOUNG, BAD_WINGS, COMPARE, ADVICE,
        GRAIN, TRACE_LEFT, TRACE_RIGHT, ATTACH_LEFT, ATTACH_RIGHT, ADJUST,
        TAKEOFF, FLY, RETURN, REALIZE, COMPLETE
    }

    public enum Music { COLOR, WORKSHOP, CRAFT, FLIGHT, HAPPY }

    public enum Cue {
        PAINT, CLICK, GEAR, STEP, WOOD, TRACE, SHAPE, ATTACH,
        FLAP, DISCOVER, FLOWER, LEAF, WATER, FLY, LAND, WIN
    }

    public static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(high, value));
    }

    /**
     * Cubic ease after clamping to [0,1]: 0.25 gives 0.0625 · 2.5 = 0.15625, and 0.5 gives 0.5.
     */
    public static float smoothstep(float value) {
        float t = clamp(value, 0f, 1f);
        return t * t * (3f - 2f * t);
    }

    private final Host host;
    public final WingColorState coloring = new WingColorState();
    public final SwipeTracker grain = new SwipeTracker();
    public final FlightModel flight = new FlightModel();
    /**
     * Discovery lines raised during FLY wait here so they play one after another instead of
     * cutting off the line already playing.
     */
    private final ArrayDeque<BanMenCopy.Line> flightQueue = new ArrayDeque<>();
    public Stage stage = Stage.COLORING;
    public float totalTime;
    public float stageTime;
    public float lineElapsed;
    /**
     * Null until the first startLine, which makes isLineFinished true right after construction.
     */
    private BanMenCopy.Line currentLine;
    public boolean youngPromptShown;
    public float compareOffset;
    public int compareSide = 0;
    public boolean compareMatched;
    public boolean compareDragging;
    public boolean badWingsStarted;
    public float badWingsTimer;
    public float grainTimer;
    public float adjustOffset;
    public float adjustDecay;
    public float lastValue;
    public int gearStep;
    public int restartCount;
    public float flightTimer;
    public boolean flightFinished;
    public float idleTime;
    public float hoverTime;
    public float coastSpeed;
    public float compareTimer;
    public boolean grainDone;
    public boolean adviceTriggered;
    public boolean traceLeftDone;
    public boolean traceRightDone;
    public boolean attachLeftDone;
    public boolean attachRightDone;
    public boolean adjustComplete;
    public float gearProgress;
    public boolean adjustMoved;

    public BanMenStoryEngine(Host host) {
        this.host = host;
        reset();
    }

    /**
     * Resets lineElapsed so the 13 s fallback in isLineFinished counts from this line.
     */
    private void startLine(BanMenCopy.Line line) {
        currentLine = line;
        lineElapsed = 0f;
        host.playLine(line);
    }

    public void update(float dtMax) {
        // The frame step is capped at 0.05 s, so a 0.2 s hitch advances timers and eases by only
        // 0.05, and a negative delta counts as zero.
        float dt = clamp(dtMax, 0f, 0.05f);
        totalTime += dt;
        stageTime += dt;
        lineElapsed += dt;
        // Drag wobble falls at 3.8 per second, so the full 1.0 set by applyGearDrag fades in about
        // 0.26 s.
        adjustDecay = Math.max(0f, adjustDecay - dt * 3.8f);
        boolean flightVisible = stage == Stage.FLY || stage == Stage.RETURN
                || stage == Stage.TAKEOFF || stage == Stage.REALIZE || stage == Stage.COMPLETE;
        // Gear progress and wobble reach the wings only during ADJUST; other stages pass full
        // progress and no wobble, and the last argument is 1 only in the flight stages.
        coloring.animateWings(dt, totalTime, stage == Stage.ADJUST ? gearProgress : 1f,
                adjustOffset, stage == Stage.ADJUST ? adjustDecay : 0f, flightVisible ? 1f : 0f);
        if (stage == Stage.BAD_WINGS && badWingsStarted) badWingsTimer += dt;
        // These timers run every frame even while a line is still playing; only the stage switch
        // below waits for the line.
        if (stage == Stage.COMPARE) {
            if (compareMatched) {
                // Time after a match counts only while the finger is up; after 0.75 s the offset
                // eases home by min(1, dt · 4.8) of the gap per frame, 24% at dt 0.05.
                if (!compareDragging) compareTimer += dt;
                if (compareTimer > 0.75f)
                    compareOffset += (0f - compareOffset) * Math.min(1f, dt * 4.8f);
                // Same conditions as tryAdvice, so ADVICE also starts on its own once 1.55 s of
                // released time has passed.
                if (compareTimer > 1.55f && !compareDragging && isLineFinished()) {
                    adviceTriggered = true;
                    enterStage(Stage.ADVICE);
                }
            } else if (!compareDragging) {
                // An unmatched drag that is let go eases back faster, 32.5% of the gap per 0.05 s
                // frame.
                compareOffset += (0f - compareOffset) * Math.min(1f, dt * 6.5f);
            }
        }
        // The assignment sits after grainDone in the && chain, so grainTimer accumulates only once
        // the grain is done; the move then also waits 1.3 s, an idle tracker and the end of the
        // line.
        if (stage == Stage.GRAIN && grainDone && (grainTimer += dt) > 1.3f
                && !grain.active && isLineFinished()) {
            enterStage(Stage.TRACE_LEFT);
        }
        if (stage == Stage.FLY) {
            // A non-negative result marks a spot just reached; 0, 1 and 2 get their own cue and
            // line, and any other value gets DISCOVER and TARGET.
            int bloom = flight.update(dt);
            if (bloom >= 0) {
                host.playSfx(bloom == 0 ? Cue.FLOWER : bloom == 1 ? Cue.LEAF
                        : bloom == 2 ? Cue.WATER : Cue.DISCOVER);
                flightQueue.add(bloom == 0 ? BanMenCopy.Line.FLOWER : bloom == 1 ? BanMenCopy.Line.TREES
                        : bloom == 2 ? BanMenCopy.Line.BRIDGE : BanMenCopy.Line.TARGET);
                host.saveProgress();
            }
            // At most one queued line starts per frame, and only after the previous one has
            // finished.
            if (isLineFinished() && !flightQueue.isEmpty()) startLine(flightQueue.poll());
            // Once the flight is done, RETURN waits for queued lines to drain but no longer than
            // 11 s; lines still waiting are dropped.
            if (flight.finished) {
                flightTimer += dt;
                if ((flightQueue.isEmpty() && isLineFinished()) || flightTimer > 11f) {
                    flightQueue.clear();
                    enterStage(Stage.RETURN);
                }
            }
        }
        // The stages below advance only on elapsed stage time, and none of them moves while a
        // voice line is unfinished.
        if (!isLineFinished()) return;
        switch (stage) {
            case INTRO:
                if (stageTime > 2.2f) enterStage(Stage.GEAR);
                break;
            case YOUNG:
                // Two phases: after 2.3 s the PROUD line starts, which closes the line gate again;
                // once it ends and stageTime passes 4.3 s the story moves on.
                if (stageTime > 2.3f && !youngPromptShown) {
                    youngPromptShown = true;
                    startLine(BanMenCopy.Line.PROUD);
                } else if (youngPromptShown && stageTime > 4.3f) {
                    enterStage(Stage.BAD_WINGS);
                }
                break;
            case BAD_WINGS:
                // The WOOD cue waits for the BAD_WINGS line to finish; badWingsTimer then counts
                // in the block above, and COMPARE follows 1.75 s later.
                if (!badWingsStarted) {
                    badWingsStarted = true;
                    badWingsTimer = 0f;
                    host.playSfx(Cue.WOOD);
                } else if (badWingsTimer >= 1.75f) {
                    enterStage(Stage.COMPARE);
                }
                break;
            case ADVICE:
                if (stageTime > 2.7f) enterStage(Stage.GRAIN);
                break;
            case TAKEOFF:
                if (stageTime > 2.0f) enterStage(Stage.FLY);
                break;
            case RETURN:
                if (stageTime > 3.6f) enterStage(Stage.REALIZE);
                break;
            case REALIZE:
                if (stageTime > 4.0f) enterStage(Stage.COMPLETE);
                break;
            // The remaining stages advance only through input handlers or the per-stage blocks
            // above.
            default:
                return;
        }
    }

    /**
     * Ignored outside COMPARE, after a match, or while the line plays. compareOffset is confined
     * between 0 and newValue − targetStart: with targetStart 100 and newValue 250 the range is [0,
     * 150], so offset 240 gives 140; since |240 − 250| = 10 < 52 and 140 > 78, it matches if
     * |oldValue − newOffset| < 67.
     */
    public void onCompare(int side, float offset, float oldValue, float targetStart, float newValue, float newOffset) {
        if (stage != Stage.COMPARE || compareMatched || !isLineFinished()) return;
        compareDragging = true;
        compareSide = side == 1 ? 1 : 0;
        float min = Math.min(0f, newValue - targetStart);
        float max = Math.max(0f, newValue - targetStart);
        compareOffset = clamp(offset - targetStart, min, max);
        if (Math.abs(offset - newValue) < 52f && Math.abs(oldValue - newOffset) < 67f
                && Math.abs(compareOffset) > 78f) {
            compareMatched = true;
            compareTimer = 0f;
            host.playSfx(Cue.DISCOVER);
            host.saveProgress();
        }
    }

    /**
     * Forwards to onCompare with side 0, passing its arguments through in the order they are
     * listed here.
     */
    public void onCompareMatch(float offset, float x, float y, float newOffset, float newValue) {
        onCompare(0, offset, x, y, newOffset, newValue);
    }

    /**
     * Until this is called, compareDragging stays true, and both the post-match timer and the
     * ease-back stay frozen.
     */
    public void releaseCompare() {
        if (stage == Stage.COMPARE) compareDragging = false;
    }

    /**
     * Zeroes stageTime, clears the fields the new stage relies on, and starts the stage's line,
     * which holds later advances until it ends; every branch then falls through to the save.
     */
    public void enterStage(Stage nextStage) {
        stage = nextStage;
        stageTime = 0f;
        switch (nextStage) {
            case COLORING:
                host.playMusic(Music.COLOR);
                startLine(BanMenCopy.Line.COLOR);
                break;
            case INTRO:
                host.playMusic(Music.WORKSHOP);
                startLine(BanMenCopy.Line.INTRO);
                break;
            case GEAR:
                startLine(BanMenCopy.Line.GEAR);
                break;
            case YOUNG:
                youngPromptShown = false;
                startLine(BanMenCopy.Line.YOUNG);
                host.playSfx(Cue.STEP);
                break;
            case BAD_WINGS:
                badWingsStarted = false;
                badWingsTimer = 0f;
                startLine(BanMenCopy.Line.BAD_WINGS);
                break;
            case COMPARE:
                compareOffset = 0f;
                compareSide = 0;
                compareMatched = false;
                compareDragging = false;
                compareTimer = 0f;
                startLine(BanMenCopy.Line.COMPARE);
                break;
            case ADVICE:
                startLine(BanMenCopy.Line.ADVICE);
                break;
            case GRAIN:
                host.playMusic(Music.CRAFT);
                grain.reset();
                grainTimer = 0f;
                startLine(BanMenCopy.Line.GRAIN);
                break;
            case TRACE_LEFT:
                grain.reset();
                traceLeftDone = false;
                traceRightDone = false;
                startLine(BanMenCopy.Line.TRACE_LEFT);
                break;
            case TRACE_RIGHT:
                grain.reset();
                // Set here as well as in advanceTrace, so a stage restored straight into
                // TRACE_RIGHT still has the left side marked.
                traceLeftDone = true;
                startLine(BanMenCopy.Line.TRACE_RIGHT);
                break;
            case ATTACH_LEFT:
                startLine(BanMenCopy.Line.ATTACH_LEFT);
                break;
            case ATTACH_RIGHT:
                startLine(BanMenCopy.Line.ATTACH_RIGHT);
                break;
            case ADJUST:
                gearProgress = 0f;
                adjustOffset = 0f;
                adjustDecay = 0f;
                gearStep = 0;
                adjustComplete = false;
                adjustMoved = false;
                startLine(BanMenCopy.Line.ADJUST);
                break;
            case TAKEOFF:
                host.playSfx(Cue.WIN);
                startLine(BanMenCopy.Line.TAKEOFF);
                // The flight model is reset on TAKEOFF, not on FLY, so entering FLY again keeps
                // the flight position already held.
                flight.reset();
                break;
            case FLY:
                host.playMusic(Music.FLIGHT);
                flightFinished = false;
                flightTimer = 0f;
                flightQueue.clear();
                startLine(BanMenCopy.Line.FLIGHT);
                break;
            case RETURN:
                host.playSfx(Cue.FLY);
                startLine(BanMenCopy.Line.RETURN);
                break;
            case REALIZE:
                host.playMusic(Music.HAPPY);
                startLine(BanMenCopy.Line.REALIZE);
                break;
            case COMPLETE:
                startLine(BanMenCopy.Line.ENDING);
                host.playSfx(Cue.WIN);
                break;
            default:
                break;
        }
        host.saveProgress();
    }

    /**
     * Advances only when tracing is at least 98.5% done and the line has ended: TRACE_LEFT goes to
     * TRACE_RIGHT, and TRACE_RIGHT goes to ATTACH_LEFT.
     */
    public void advanceTrace() {
        if (!isLineFinished() || grain.progress < 0.985f) return;
        if (stage == Stage.TRACE_LEFT) {
            traceLeftDone = true;
            enterStage(Stage.TRACE_RIGHT);
        } else if (stage == Stage.TRACE_RIGHT) {
            traceRightDone = true;
            enterStage(Stage.ATTACH_LEFT);
        }
    }

    /**
     * A true argument is accepted only in ATTACH_LEFT after the left trace, attaching the left
     * wing; false is accepted only in ATTACH_RIGHT after the right trace; other calls do nothing.
     */
    public void onAttach(boolean isRight) {
        if (!isLineFinished()) return;
        if (isRight && stage == Stage.ATTACH_LEFT && traceLeftDone) {
            attachLeftDone = true;
            coloring.leftWing = true;
            host.playSfx(Cue.ATTACH);
            enterStage(Stage.ATTACH_RIGHT);
        } else if (!isRight && stage == Stage.ATTACH_RIGHT && traceRightDone) {
            attachRightDone = true;
            coloring.rightWing = true;
            host.playSfx(Cue.ATTACH);
            enterStage(Stage.ADJUST);
        }
    }

    /**
     * Both wings must be attached and the ADJUST line finished; once adjusting is complete,
     * further drags are ignored.
     */
    public void applyGearDrag(float deltaX) {
        if (stage != Stage.ADJUST || !isLineFinished() || adjustComplete
                || !attachLeftDone || !attachRightDone) {
            return;
        }
        // Each call counts at most 0.85 of movement, and moves under 0.008 are discarded, while
        // adjustOffset keeps the signed, uncapped delta.
        float delta = clamp(Math.abs(deltaX), 0f, 0.85f);
        if (delta < 0.008f) return;
        adjustMoved = true;
        adjustOffset += deltaX;
        adjustDecay = 1f;
        // Full progress needs about 18.85 units of counted movement, so at least 23 full-size
        // drags; the GEAR cue fires each time progress crosses another third (gearStep 1, 2, 3),
        // and the epsilon keeps a product like 0.99999994 from truncating to 0.
        gearProgress = clamp(gearProgress + delta / 18.849556f, 0f, 1f);
        int notch = (int) (gearProgress * 3f + 1e-5f);
        if (notch > gearStep) {
            gearStep = notch;
            host.playSfx(Cue.GEAR);
        }
        // The 0.999 threshold tolerates float shortfall in the accumulated sum.
        if (gearProgress >= 0.999f) {
            adjustComplete = true;
            host.playSfx(Cue.FLAP);
        }
        host.saveProgress();
    }

    /**
     * Runs when a drag ends: it sets a smaller wobble to fade out and moves to TAKEOFF only if
     * adjusting is complete and the line has ended; otherwise it only saves.
     */
    public void finishAdjust() {
        if (stage != Stage.ADJUST) return;
        adjustDecay = 0.36f;
        if (adjustComplete && isLineFinished()) {
            enterStage(Stage.TAKEOFF);
        } else {
            host.saveProgress();
        }
    }

    public void onGearEnd() {
        if (stage == Stage.GEAR && isLineFinished()) {
            host.playSfx(Cue.GEAR);
            enterStage(Stage.YOUNG);
        }
    }

    /**
     * Manual counterpart of the automatic advance in update, with the same conditions.
     */
    public void tryAdvice() {
        if (stage == Stage.COMPARE && compareMatched && !compareDragging
                && isLineFinished() && compareTimer > 1.55f) {
            adviceTriggered = true;
            enterStage(Stage.ADVICE);
        }
    }

    /**
     * Returns whether the story left COLORING; this needs at least one painted part.
     */
    public boolean tryFinishColoring() {
        if (stage == Stage.COLORING && coloring.hasAnyColor()) {
            enterStage(Stage.INTRO);
            return true;
        }
        return false;
    }

    public void chooseColor(int selected) {
        if (stage == Stage.COLORING && selected >= 0 && selected < PALETTE.length) {
            coloring.selected = selected;
            host.playColor(BanMenCopy.COLORS[selected]);
            host.saveProgress();
        }
    }

    public void paintColor(int part) {
        if (stage != Stage.COLORING) return;
        // Nine paintable parts, 0 to 8; each is painted with the most recently chosen color.
        if (part < 0 || part >= 9) return;
        coloring.setColor(part, PALETTE[coloring.selected]);
        host.playSfx(Cue.PAINT);
        host.saveProgress();
    }

    /**
     * Negative deltas are ignored and progress is capped at 1; DISCOVER plays once at 0.995, and
     * resetting grainTimer starts the 1.3 s wait that update checks.
     */
    public void onGrainProgress(float delta) {
        if (stage != Stage.GRAIN || !isLineFinished()) return;
        grain.progress = Math.min(1f, grain.progress + Math.max(0f, delta));
        if (grain.progress >= 0.995f && !grainDone) {
            grainDone = true;
            grainTimer = 0f;
            host.playSfx(Cue.DISCOVER);
        }
        host.saveProgress();
    }

    public void onFlightPress(float x, float y) {
        if (stage != Stage.FLY) return;
        flight.press(x, y);
    }

    public void onFlightDrag(float x, float y) {
        if (stage != Stage.FLY) return;
        flight.drag(x, y);
    }

    public void onFlightRelease() {
        if (stage != Stage.FLY) return;
        flight.release();
        host.saveProgress();
    }

    // A line counts as finished once its voice has completed, or after a 13 s fallback.
    public boolean isLineFinished() {
        return currentLine == null || host.isLineVoicePlayed(currentLine)
                || lineElapsed > 13f;
    }

    /**
     * reset leaves stage untouched, so the explicit enterStage is what plays the coloring music
     * and line; reset does not clear restartCount.
     */
    public void restart() {
        restartCount++;
        reset();
        enterStage(Stage.COLORING);
    }

    /**
     * Clears progress fields and helpers but not stage, totalTime, stageTime or restartCount, and
     * makes no host calls, so the constructor can use it.
     */
    public void reset() {
        youngPromptShown = false;
        flightFinished = false;
        adjustMoved = false;
        attachRightDone = false;
        attachLeftDone = false;
        grainDone = false;
        adviceTriggered = false;
        adjustComplete = false;
        compareDragging = false;
        compareMatched = false;
        traceRightDone = false;
        traceLeftDone = false;
        gearStep = 0;
        lineElapsed = 0f;
        flightTimer = 0f;
        idleTime = 0f;
        hoverTime = 0f;
        coastSpeed = 0f;
        adjustDecay = 0f;
        adjustOffset = 0f;
        gearProgress = 0f;
        grainTimer = 0f;
        compareTimer = 0f;
        compareOffset = 0f;
        compareSide = 0;
        badWingsStarted = false;
        badWingsTimer = 0f;
        grain.reset();
        flight.reset();
        coloring.reset();
        flightQueue.clear();
    }

    /**
     * Replays entry into the stage already held in stage while keeping progress that enterStage
     * would clear, namely grain progress in GRAIN and tracing and gear state in ADJUST, so those
     * values are captured first and written back afterwards.
     */
    public void restoreState() {
        float grainProgress = grain.progress;
        float savedGear = gearProgress;
        float savedOffset = adjustOffset;
        float flyX = flight.flyX;
        float flyY = flight.flyY;
        int reached = flight.reachedMask;
        Stage saved = stage;
        enterStage(saved);
        if (saved == Stage.GRAIN || saved == Stage.TRACE_LEFT || saved == Stage.TRACE_RIGHT) {
            grain.progress = grainProgress;
        }
        if (saved == Stage.ADJUST) {
            gearProgress = savedGear;
            adjustOffset = savedOffset;
            // Recomputed with the same formula as applyGearDrag, so notches already passed do not
            // cue again.
            gearStep = (int) (savedGear * 3f + 1e-5f);
            adjustComplete = savedGear >= 0.999f;
        }
        if (saved == Stage.FLY) {
            flight.smoothX = flyX;
            flight.flyX = flyX;
            flight.flyY = flyY;
            flight.reachedMask = reached;
            // finished is derived from the bit with value 8 in reachedMask.
            flight.finished = (reached & 8) != 0;
        }
        host.saveProgress();
    }

    /**
     * Marks the tracker active, but only in the tracing stages once their line has ended.
     */
    public void beginTrace() {
        if (stage != Stage.TRACE_LEFT && stage != Stage.TRACE_RIGHT || !isLineFinished()) return;
        grain.active = true;
        host.playSfx(Cue.TRACE);
        host.saveProgress();
    }

    /**
     * SHAPE plays only when checkSwipe reports true; progress is saved either way.
     */
    public void continueTrace(float x, float y, float prevX, float prevY, float scale) {
        if (stage != Stage.TRACE_LEFT && stage != Stage.TRACE_RIGHT || !isLineFinished()) return;
        if (grain.checkSwipe(x, y, prevX, prevY, scale)) {
            host.playSfx(Cue.SHAPE);
            host.saveProgress();
        } else {
            host.saveProgress();
        }
    }
}
