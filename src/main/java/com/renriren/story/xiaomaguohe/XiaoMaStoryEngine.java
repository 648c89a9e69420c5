/*
 * Drives the interactive story as a linear state machine of stages. Input goes through
 * paintSegment, selectColor, advanceJourney, recordWaterDepth and the try* methods, and each acts
 * only in its own stage, most of them only once the current narration line has finished. setStage
 * runs each stage's entry effects through StoryCallbacks (music, cues, one line to show) and ends
 * with commit. update clamps the time delta, advances the timers and paintState, eases the camera,
 * moves the pony on its own in some stages, and moves on to the next stage when the stage time and
 * line allow.
 */
package com.renriren.story.xiaomaguohe;

public final class XiaoMaStoryEngine {
    public enum Stage {
        COLORING, AWAKEN, HOME, LOAD_WHEAT, JOURNEY, RIVER_ARRIVE, ASK_OX, SQUIRREL_WARN,
        HESITATE, RETURN_HOME, MOTHER_ADVICE, RIVER_RETURN, TEST_WATER, TEST_DONE,
        CROSS_HALF, CROSS_MID, CROSS_FINISH, CROSS_SUCCESS, REVEAL, DELIVER_WHEAT,
        DELIVER_DONE, CELEBRATION, END
    }

    /**
     * Serves as the starting position and camera x, and, plus 10, as the left stop when the pony
     * walks home.
     */
    public static final float ALPHA_MAX = 255f;
    public static final float REVEAL_MAX = 1860f;
    public static final float LAKE_EDGE = 1092f;
    public static final float TEST_EDGE = 855f;
    public static final float WHEAT_EDGE = 1107f;
    public static final float RIVER_RETURN_TARGET = 1128f;
    public static final float JOURNEY_MAX = 1010f;
    public static final float CROSS_HALF_MAX = 1405f;
    public static final float CROSS_FINISH_MAX = 1695f;
    public static final float HOME_BANK = 2010f;
    public static final float FAR_BANK = 2025f;

    /**
     * Ten selectable colors; paintState.selectedIndex indexes into this array.
     */
    public static final int[] PALETTE = {
        0xFFC89A74, 0xFFB57958, 0xFFF5E8D5, 0xFFCBD0D5,
        0xFF775549, 0xFFE7C17E, 0xFFF3B4BC, 0xFFCBBDEE,
        0xFFA9D5F1, 0xFFABDCC9
    };

    /**
     * Receives every presentation side effect; the engine itself only keeps state.
     */
    private final StoryCallbacks callback;

    public final PaintState paintState = new PaintState();
    public Stage stage = Stage.COLORING;
    public float elapsed;
    public float stageTime;
    /**
     * The pony's world x; walking stages clamp it to the *_MAX limits.
     */
    public float position = ALPHA_MAX;
    public float cameraX = ALPHA_MAX;
    public boolean carryingWheat;
    public boolean sceneDone;
    public boolean waterTested;
    public boolean wheatDelivered;
    public float waterTestDepth;
    public float stepDistance;
    private boolean stageStarted;
    /**
     * The line that gates progress; while it is null, isLineDone reports true.
     */
    private XiaoMaCopy.Line currentLine;

    public XiaoMaStoryEngine(StoryCallbacks callback) {
        this.callback = callback;
    }

    public void reset() {
        // Only the animation timers of the paint state are cleared; painted colors stay.
        paintState.progress = 0f;
        paintState.elapsed = 0f;
        paintState.fade = 0f;
        position = ALPHA_MAX;
        cameraX = ALPHA_MAX;
        carryingWheat = false;
        sceneDone = false;
        waterTested = false;
        wheatDelivered = false;
        waterTestDepth = 0f;
        stepDistance = 0f;
        setStage(Stage.COLORING);
    }

    public void update(float deltaSeconds) {
        // Clamps the delta to [0, 0.05], so a 0.2 s hitch counts as 0.05 and a negative delta as
        // 0.
        float dt = Math.max(0f, Math.min(0.05f, deltaSeconds));
        elapsed += dt;
        stageTime += dt;
        // Walking stages select the faster paintState speed (7.5 instead of 0.58). RETURN_HOME and
        // RIVER_RETURN count only after their 0.55 s turn, and REVEAL counts only after 0.70 s
        // while the pony is still short of REVEAL_MAX.
        boolean journeyStage = stage == Stage.JOURNEY
            || (stage == Stage.RETURN_HOME && stageTime >= 0.55f)
            || (stage == Stage.RIVER_RETURN && stageTime >= 0.55f)
            || stage == Stage.CROSS_HALF
            || stage == Stage.CROSS_FINISH
            || (stage == Stage.REVEAL && stageTime > 0.70f && position < REVEAL_MAX);
        boolean calmStage = stage == Stage.CROSS_SUCCESS || stage == Stage.CELEBRATION || stage == Stage.END;
        paintState.advance(dt, journeyStage, calmStage);

        // Camera eases toward a per-stage target, usually relative to the pony's position.
        float targetCamera = ALPHA_MAX;
        if (stage == Stage.REVEAL) {
            targetCamera = 1290f;
        } else if (stage == Stage.DELIVER_WHEAT || stage == Stage.DELIVER_DONE
            || stage == Stage.CELEBRATION || stage == Stage.END) {
            targetCamera = 1925f;
        } else if (stage == Stage.ASK_OX || stage == Stage.HESITATE) {
            targetCamera = position - 72f;
        } else if (stage == Stage.SQUIRREL_WARN) {
            targetCamera = position - 45f;
        } else if (stage == Stage.TEST_WATER || stage == Stage.TEST_DONE) {
            targetCamera = position - 13f;
        } else if (stage != Stage.COLORING && stage != Stage.AWAKEN) {
            targetCamera = position;
        }
        // The same ease as the fade: at dt 0.05 the camera closes 11.75% of the gap each frame.
        cameraX += (targetCamera - cameraX) * Math.min(1f, 2.35f * dt);

        if (stage == Stage.RETURN_HOME) {
            // After the 0.55 s turn the pony walks left at 110 units per second down to 265; from
            // 1010 that takes about 6.9 s.
            if (stageTime >= 0.55f) position = Math.max(ALPHA_MAX + 10f, position - dt * 110f);
            if (position <= ALPHA_MAX + 10f && isLineDone()) {
                setStage(Stage.MOTHER_ADVICE);
            }
            // These two stages advance only here, so the timed switch below never sees them.
            return;
        }
        if (stage == Stage.RIVER_RETURN) {
            if (stageTime >= 0.55f) {
                // Walks right at 119 units per second up to 1128; from 265 that takes about 7.3 s.
                position = Math.min(RIVER_RETURN_TARGET, position + dt * 119f);
            }
            if (position >= RIVER_RETURN_TARGET && isLineDone()) setStage(Stage.TEST_WATER);
            return;
        }
        if (stage == Stage.REVEAL && stageTime > 0.70f) {
            // Starting from the crossing end at 1695, the pony reaches 1860 after about 1.6 s of
            // walking.
            position = Math.min(REVEAL_MAX, position + dt * 105f);
        }

        // Timed transitions wait for the line, but stageTime keeps counting, so once the line
        // finishes an overdue transition fires on that frame. Stages missing from the switch move
        // on only through the try* methods, or not at all for END.
        if (!isLineDone()) return;
        switch (stage) {
            case AWAKEN:
                if (stageTime >= 3.0f) setStage(Stage.HOME);
                break;
            case HOME:
                if (stageTime >= 2.4f) setStage(Stage.LOAD_WHEAT);
                break;
            case RIVER_ARRIVE:
                if (stageTime > 1.7f) setStage(Stage.ASK_OX);
                break;
            case ASK_OX:
                if (stageTime > 3.1f) setStage(Stage.SQUIRREL_WARN);
                break;
            case SQUIRREL_WARN:
                if (stageTime > 3.5f) setStage(Stage.HESITATE);
                break;
            case HESITATE:
                if (stageTime > 2.2f) setStage(Stage.RETURN_HOME);
                break;
            case MOTHER_ADVICE:
                if (stageTime > 3.2f) setStage(Stage.RIVER_RETURN);
                break;
            case TEST_DONE:
                if (stageTime > 1.8f) setStage(Stage.CROSS_HALF);
                break;
            case CROSS_MID:
                if (stageTime > 2.3f) setStage(Stage.CROSS_FINISH);
                break;
            case CROSS_SUCCESS:
                if (stageTime > 2.5f) setStage(Stage.REVEAL);
                break;
            case REVEAL:
                if (stageTime > 4.2f) setStage(Stage.DELIVER_WHEAT);
                break;
            case DELIVER_DONE:
                if (stageTime > 1.6f) setStage(Stage.CELEBRATION);
                break;
            case CELEBRATION:
                if (stageTime > 3.0f) setStage(Stage.END);
                break;
        }
    }

    /**
     * PaintState.paint would also ignore an out-of-range index; checking here as well keeps the
     * cue and commit from firing on a rejected wedge.
     */
    public void paintSegment(int wedge) {
        if (stage == Stage.COLORING && wedge >= 0 && wedge < PaintState.CELL_COUNT) {
            paintState.paint(wedge, PALETTE[paintState.selectedIndex]);
            callback.playCue(Cue.COLOR);
            callback.commit();
        }
    }

    public void selectColor(int colorIndex) {
        if (stage == Stage.COLORING && colorIndex >= 0 && colorIndex < PALETTE.length) {
            paintState.selectedIndex = colorIndex;
            callback.speakColorName(XiaoMaCopy.COLORS[colorIndex]);
            callback.commit();
        }
    }

    /**
     * At least one cell must be painted before the story can start.
     */
    public boolean tryCompleteColoring() {
        if (stage == Stage.COLORING && paintState.hasPainted()) {
            setStage(Stage.AWAKEN);
            return true;
        }
        return false;
    }

    public boolean tryLoadWheat() {
        // The carryingWheat check keeps a repeated tap from loading twice or replaying the cue.
        if (stage == Stage.LOAD_WHEAT && isLineDone() && !carryingWheat) {
            carryingWheat = true;
            callback.playCue(Cue.WHEAT);
            setStage(Stage.JOURNEY);
            return true;
        }
        return false;
    }

    /**
     * Movement is scaled by 1.5 on the journey and 0.83 in both crossing legs, while other stages
     * leave position unchanged. For example, two JOURNEY calls with movement 20 add 60 to
     * stepDistance, which fires one hoof cue and carries 16 over; a single call plays at most one
     * cue.
     */
    public void advanceJourney(float movement) {
        if (!isLineDone() || movement <= 0f) return;
        float previous = position;
        if (stage == Stage.JOURNEY) position = Math.min(JOURNEY_MAX, position + movement * 1.5f);
        else if (stage == Stage.CROSS_HALF) position = Math.min(CROSS_HALF_MAX, position + movement * 0.83f);
        else if (stage == Stage.CROSS_FINISH) position = Math.min(CROSS_FINISH_MAX, position + movement * 0.83f);
        stepDistance += Math.max(0, position - previous);
        if (stepDistance >= 44f) {
            stepDistance -= 44f;
            callback.playCue(stage == Stage.JOURNEY ? Cue.HOOF : Cue.WATER);
        }
    }

    /**
     * Keeps the deepest non-negative amount seen, so inputs of 10, 30 and then 5 leave 30.
     */
    public void recordWaterDepth(float amount) {
        if (stage == Stage.TEST_WATER && isLineDone()) {
            waterTestDepth = Math.max(waterTestDepth, Math.max(0f, amount));
        }
    }

    public boolean tryFinishWaterTest() {
        // The test completes only once the recorded depth has reached 27.
        if (stage == Stage.TEST_WATER && isLineDone() && !(waterTestDepth < 27f)) {
            waterTested = true;
            setStage(Stage.TEST_DONE);
            return true;
        }
        return false;
    }

    public boolean tryAdvanceByPosition() {
        if (!isLineDone()) return false;
        // The 0.1 tolerance absorbs float error; advanceJourney clamps to each maximum exactly.
        if (stage == Stage.JOURNEY && position >= JOURNEY_MAX - 0.1f) {
            setStage(Stage.RIVER_ARRIVE);
            return true;
        }
        if (stage == Stage.CROSS_HALF && position >= CROSS_HALF_MAX - 0.1f) {
            setStage(Stage.CROSS_MID);
            return true;
        }
        if (stage == Stage.CROSS_FINISH && position >= CROSS_FINISH_MAX - 0.1f) {
            setStage(Stage.CROSS_SUCCESS);
            return true;
        }
        return false;
    }

    public boolean tryDeliverWheat() {
        if (stage == Stage.DELIVER_WHEAT && isLineDone() && carryingWheat) {
            carryingWheat = false;
            wheatDelivered = true;
            setStage(Stage.DELIVER_DONE);
            return true;
        }
        return false;
    }

    /**
     * Re-entering the current stage resets stageTime and replays its music, cues and line; for
     * TEST_WATER it also clears the recorded depth.
     */
    public void restartStage() {
        setStage(stage);
    }

    /**
     * 1 faces right and -1 left; RETURN_HOME turns over the same 0.55 s that update waits before
     * walking, passing 0 at 0.275 s since smoothstep(0.5) is 0.5.
     */
    public float getFacing() {
        if (stage == Stage.RETURN_HOME) return 1f - smoothstep(stageTime / 0.55f) * 2f;
        if (stage == Stage.MOTHER_ADVICE) return -1f;
        if (stage == Stage.RIVER_RETURN) return -1f + smoothstep(stageTime / 0.55f) * 2f;
        return 1f;
    }

    public Stage getStage() {
        return stage;
    }

    /**
     * Before any stage has shown a line, currentLine is null and counts as done.
     */
    public boolean isLineDone() {
        return currentLine == null || callback.isLineFinished(currentLine);
    }

    /**
     * Computes 3x² - 2x³ on the clamped input, so 0.25 maps to 0.15625 and values outside [0, 1]
     * map to 0 or 1.
     */
    public static float smoothstep(float value) {
        float clamped = clamp01(value);
        return clamped * clamped * (3f - 2f * clamped);
    }

    public static float clamp01(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    private void showLine(XiaoMaCopy.Line line) {
        currentLine = line;
        callback.showLine(line);
    }

    /**
     * Every case calls showLine, so each transition replaces the gating line and input waits until
     * the host reports it finished. CROSS_FINISH reuses the CROSS_START line, and TEST_WATER
     * clears any earlier test result. commit runs once after all entry effects.
     */
    public void setStage(Stage next) {
        stage = next;
        stageTime = 0f;
        stageStarted = false;
        switch (next) {
            case COLORING:
                callback.playMusic(Music.COLOR);
                showLine(XiaoMaCopy.Line.COLOR);
                break;
            case AWAKEN:
                callback.playMusic(Music.HOME);
                callback.playCue(Cue.NEIGH);
                showLine(XiaoMaCopy.Line.AWAKEN);
                break;
            case HOME:
                showLine(XiaoMaCopy.Line.HOME);
                break;
            case LOAD_WHEAT:
                showLine(XiaoMaCopy.Line.LOAD_WHEAT);
                break;
            case JOURNEY:
                callback.playMusic(Music.JOURNEY);
                showLine(XiaoMaCopy.Line.JOURNEY);
                break;
            case RIVER_ARRIVE:
                callback.playMusic(Music.QUESTION);
                showLine(XiaoMaCopy.Line.RIVER_ARRIVE);
                break;
            case ASK_OX:
                callback.playCue(Cue.OX);
                showLine(XiaoMaCopy.Line.ASK_OX);
                break;
            case SQUIRREL_WARN:
                callback.playCue(Cue.SQUIRREL);
                showLine(XiaoMaCopy.Line.SQUIRREL_WARN);
                break;
            case HESITATE:
                showLine(XiaoMaCopy.Line.HESITATE);
                break;
            case RETURN_HOME:
                showLine(XiaoMaCopy.Line.RETURN_HOME);
                break;
            case MOTHER_ADVICE:
                showLine(XiaoMaCopy.Line.MOTHER_ADVICE);
                break;
            case RIVER_RETURN:
                showLine(XiaoMaCopy.Line.RIVER_RETURN);
                break;
            case TEST_WATER:
                waterTested = false;
                waterTestDepth = 0f;
                callback.playMusic(Music.RIVER);
                showLine(XiaoMaCopy.Line.TEST_WATER);
                break;
            case TEST_DONE:
                callback.playCue(Cue.SPLASH);
                showLine(XiaoMaCopy.Line.TEST_DONE);
                break;
            case CROSS_HALF:
                showLine(XiaoMaCopy.Line.CROSS_START);
                break;
            case CROSS_MID:
                showLine(XiaoMaCopy.Line.CROSS_MID);
                break;
            case CROSS_FINISH:
                callback.playMusic(Music.RIVER);
                showLine(XiaoMaCopy.Line.CROSS_START);
                break;
            case CROSS_SUCCESS:
                callback.playCue(Cue.NEIGH);
                callback.playCue(Cue.WIN);
                showLine(XiaoMaCopy.Line.CROSS_SUCCESS);
                break;
            case REVEAL:
                showLine(XiaoMaCopy.Line.REVEAL);
                break;
            case DELIVER_WHEAT:
                showLine(XiaoMaCopy.Line.DELIVER_WHEAT);
                break;
            case DELIVER_DONE:
                callback.playCue(Cue.MILL);
                showLine(XiaoMaCopy.Line.DELIVER_DONE);
                break;
            case CELEBRATION:
                callback.playMusic(Music.CELEBRATION);
                callback.playCue(Cue.WIN);
                showLine(XiaoMaCopy.Line.CELEBRATION);
                break;
            case END:
                showLine(XiaoMaCopy.Line.END);
                break;
        }
        callback.commit();
    }

    public enum Cue {
        COLOR, HOOF, NEIGH, WHEAT, BIRD, WATER, SPLASH, SQUIRREL, OX, STEP, MILL, WIN
    }

    public enum Music {
        COLOR, HOME, JOURNEY, QUESTION, RIVER, CELEBRATION
    }

    /**
     * commit follows each accepted paint or color choice and each setStage call.
     */
    public interface StoryCallbacks {
        void showLine(XiaoMaCopy.Line line);

        boolean isLineFinished(XiaoMaCopy.Line line);

        void playCue(Cue cue);

        void playMusic(Music music);

        void speakColorName(String name);

        void commit();
    }
}
