/*
 * Runs the story as a stage machine. The view is expected to call update once per frame with the
 * elapsed time and view height. update advances the sub-models (coloring, sky, stars, ground),
 * derives the sky blend and ground scrolling, and then moves to the next Stage once the stage's
 * dwell time has passed, its narration is done and no drag is active. Touch methods (press,
 * sweepSky, touchStar, slideGround, finishGesture, release) share the dragging, touched and
 * stageDone flags that gate the three play stages. enterStage resets those flags, sends music,
 * cues and narration to StoryHost, and saves progress. startWithHeight only has an effect while
 * the stage is COLORING.
 */
package com.renriren.story.qirenyoutian;

/**
 * Story state machine: stage order and timing, coloring and touch/drag
 * mechanics. Sound and display copy go through StoryHost.
 */
public final class QiRenStoryEngine {

    /**
     * Ten palette entries; coloring.variant indexes this array. The order must match
     * QiRenCopy.COLOR_NAMES.
     */
    public static final int[] PALETTE = {
        -7811903, -8142987, -9259291, -404095, -1075333,
        -1069112, -4872994, -9910322, -5273238, -9468746
    };

    /**
     * update walks these stages in declared order from INTRO onward. It never leaves COLORING,
     * which only startWithHeight exits, and END has no successor.
     */
    public enum Stage {
        COLORING, INTRO, WORRY_SKY, IMAGINE_SKY, FRIEND_ENTER, SKY_PLAY, SKY_FOUND,
        NIGHT_TRANSITION, WORRY_STARS, IMAGINE_STARS, STAR_PLAY, STARS_FOUND,
        DAWN_TRANSITION, WORRY_GROUND, IMAGINE_GROUND, GROUND_PLAY, GROUND_FOUND,
        RELIEF, END
    }

    public enum Cue {
        PAINT, WHOOSH, CLOUD, STAR, STAR_FINISH, STEP_GRASS, STEP_STONE,
        STEP_LEAF, STEP_WATER, WORRY, DREAM_SKY, DREAM_STARS, DREAM_GROUND,
        FRIEND, DISCOVERY, RELIEF, COMPLETE
    }

    public enum Music { COLOR, VILLAGE, SKY, STARS, EXPLORE }

    /**
     * isLineDone gates all advancement through canAdvance. saveProgress is called after every
     * stage change and after every scored gesture.
     */
    public interface StoryHost {
        void saveProgress();
        void showLine(QiRenCopy.Line line);
        void showColorName(String name);
        boolean isLineDone(QiRenCopy.Line line);
        void playCue(Cue cue);
        void playMusic(Music track);
    }
    // Gesture / stage state.
    public Stage stage = Stage.COLORING;
    /**
     * Seconds since the last enterStage. It is reset to 0 there and grows by the clamped dt in
     * update.
     */
    public float stageTime;
    public float totalTime;
    public boolean finished;
    public int restarts;
    /**
     * Marks that the current drag actually moved something. It is cleared by press, release,
     * finishGesture and enterStage. In SKY_PLAY, a gesture counts as a cloud only if this flag is
     * set.
     */
    private boolean touched;
    /**
     * Scored sky gestures. Three of them complete SKY_PLAY.
     */
    public int cloudCount;
    public boolean dragging;
    /**
     * Camera scroll for the ground scene. It trails coloring.spin minus 94, moving at most 215 per
     * second.
     */
    public float groundOffset;
    public final Appearance coloring = new Appearance();
    public final FlowField sky = new FlowField();
    public final NodeNetwork stars = new NodeNetwork();
    public final BeatTracker ground = new BeatTracker();
    private final StoryHost host;
    /**
     * Eased from 0 toward 1 during the night stages and back toward 0 otherwise.
     */
    public float skyBlend;
    /**
     * The height from the last update call. finishGesture uses it for the ground hit test; it
     * stays at 420 until the first update.
     */
    public float viewHeight = 420.0F;
    /**
     * Latched per stage once the play goal is met. Only enterStage clears it.
     */
    private boolean stageDone;
    /**
     * The narration the engine is waiting on. It is null for stages without narration, so
     * canAdvance lets those stages pass straight away.
     */
    private QiRenCopy.Line currentLine;

    public QiRenStoryEngine(StoryHost host) {
        this.host = host;
    }

    public void start() {
        startWithHeight(420.0F);
    }

    /**
     * This does nothing unless the stage is still COLORING, so repeated calls after the story
     * starts are ignored. The character starts at half the height, e.g. h = 420 gives spin = 210,
     * and the ground walker is reset to that same position.
     */
    public void startWithHeight(float h) {
        if (stage != Stage.COLORING) return;
        coloring.spin = h * 0.5F;
        ground.reset(coloring.spin);
        cloudCount = 0;
        sky.reset();
        stars.reset();
        skyBlend = 0.0F;
        enterStage(Stage.INTRO);
    }

    /**
     * Re-enters the current stage, which zeroes stageTime, clears gesture flags and replays its
     * music, cue and line. For GROUND_PLAY, old equals next, so the walk position is kept.
     */
    public void refreshStage() {
        enterStage(stage);
    }

    /**
     * Only works during COLORING and with idx inside coloring.colors. The region is painted with
     * the currently picked palette variant.
     */
    public void paintAt(int idx) {
        if (stage == Stage.COLORING && idx >= 0 && idx < coloring.colors.length) {
            coloring.setColor(idx, PALETTE[coloring.variant]);
            host.playCue(Cue.PAINT);
            host.saveProgress();
        }
    }

    /**
     * Only works during COLORING. The bound check against PALETTE.length also guards the
     * COLOR_NAMES lookup, because both arrays have ten entries.
     */
    public void pickColor(int idx) {
        if (stage == Stage.COLORING && idx >= 0 && idx < PALETTE.length) {
            coloring.variant = idx;
            host.showColorName(QiRenCopy.COLOR_NAMES[idx]);
            host.saveProgress();
        }
    }

    /**
     * Starts a gesture with touched cleared, so only movement inside this gesture can score.
     */
    public void press() {
        dragging = true;
        touched = false;
    }

    /**
     * Ends a gesture without scoring, unlike finishGesture. It drops any star link and snaps the
     * ground target to the current position so the walker stops. update's completion checks still
     * catch goals met before the release.
     */
    public void release() {
        dragging = false;
        touched = false;
        stars.lastNode = -1;
        ground.target = ground.position;
    }

    /**
     * Only works in STAR_PLAY. Stores the node under the touch, or a negative value for a miss,
     * and returns whether a link can start from there.
     */
    public boolean beginStarLink(float x, float y, float w, float h) {
        if (stage != Stage.STAR_PLAY) return false;
        stars.lastNode = stars.nodeAt(x, y, w, h);
        return stars.lastNode >= 0;
    }

    /**
     * Needs a start node from beginStarLink. A cue plays and the gesture is marked only when
     * connect reports a new link.
     */
    public void touchStar(float x, float y, float w, float h) {
        if (stars.lastNode < 0) return;
        if (stars.connect(x, y, w, h)) {
            host.playCue(Cue.STAR);
            touched = true;
        }
    }

    /**
     * The target moves 1.85 times dx and is clamped between 0.27·h and the hit line. For example,
     * with h = 420 the lower bound is 113.4, and dx = 10 moves the target by 18.5. Moves of 0.2 or
     * less do not mark the gesture.
     */
    public void slideGround(float dx, float h) {
        if (stage != Stage.GROUND_PLAY) return;
        ground.target = clamp(ground.target + 1.85F * dx, 0.27F * h, ground.hitLine(h));
        if (Math.abs(dx) > 0.2F) touched = true;
    }

    /**
     * The absolute x is turned into a delta from the current position, not from the target. For
     * example, position 200 and x 230 give dx = 30, so the target moves by 55.5.
     */
    public void dragGroundTo(float x, float h) {
        slideGround(x - ground.position, h);
    }

    /**
     * Does nothing unless a drag is active, so a second call for the same gesture has no effect.
     */
    public void finishGesture() {
        if (!dragging) return;
        dragging = false;
        stars.lastNode = -1;
        ground.target = ground.position;
        // Each gesture that moved clouds adds one to cloudCount; going from 2 to 3 sets stageDone.
        // The cue and save happen for every scored gesture, not only the last one.
        if (stage == Stage.SKY_PLAY && touched) {
            if (++cloudCount >= 3) stageDone = true;
            host.playCue(Cue.CLOUD);
            host.saveProgress();
        }
        // STAR_PLAY needs at least three links in total across all gestures.
        if (stage == Stage.STAR_PLAY && stars.linkCount >= 3) stageDone = true;
        if (stage == Stage.GROUND_PLAY && ground.isNearHitLine(viewHeight)) stageDone = true;
        // Star and ground progress is saved after every finished gesture in those stages, whether
        // or not the goal was reached.
        if (stage == Stage.STAR_PLAY || stage == Stage.GROUND_PLAY) host.saveProgress();
        touched = false;
    }

    public void sweepSky(float x1, float y1, float x2, float y2, float w, float h) {
        // Stirring is ignored outside SKY_PLAY and whenever skyBlend is above 0.7.
        if (stage != Stage.SKY_PLAY || skyBlend > 0.7F) return;
        sky.stir(x1, y1, x2, y2, w, h);
        touched = true;
    }

    /**
     * Resets the sub-models and appearance to fixed defaults, then enters COLORING so
     * startWithHeight can run again. groundOffset 80 equals 190 − 110, the same relation
     * GROUND_PLAY sets up.
     */
    public void restart() {
        restarts++;
        finished = false;
        cloudCount = 0;
        stars.reset();
        sky.reset();
        ground.reset(190.0F);
        groundOffset = 80.0F;
        skyBlend = 0.0F;
        coloring.spin = 190.0F;
        coloring.mood = 0.18F;
        coloring.sway = 0.0F;
        coloring.tilt = 0.0F;
        enterStage(Stage.COLORING);
    }

    /**
     * Clears stageTime, stageDone, dragging and touched before the switch, so no gesture state
     * carries over from the previous stage. Every case either shows a line or sets currentLine to
     * null, which keeps canAdvance consistent.
     */
    public void enterStage(Stage next) {
        Stage old = stage;
        stage = next;
        stageTime = 0.0F;
        stageDone = false;
        dragging = false;
        touched = false;
        switch (next) {
            case COLORING:
                host.playMusic(Music.COLOR);
                showLine(QiRenCopy.Line.COLOR);
                break;
            case INTRO:
                host.playMusic(Music.VILLAGE);
                showLine(QiRenCopy.Line.INTRO);
                break;
            case WORRY_SKY:
                host.playCue(Cue.WORRY);
                showLine(QiRenCopy.Line.WORRY_SKY);
                break;
            case IMAGINE_SKY:
                currentLine = null;
                host.playCue(Cue.DREAM_SKY);
                break;
            case FRIEND_ENTER:
                host.playCue(Cue.FRIEND);
                showLine(QiRenCopy.Line.FRIEND_ENTER);
                break;
            case SKY_PLAY:
                host.playMusic(Music.SKY);
                showLine(QiRenCopy.Line.SKY_PLAY);
                break;
            case SKY_FOUND:
                host.playCue(Cue.DISCOVERY);
                showLine(QiRenCopy.Line.SKY_FOUND);
                break;
            case NIGHT_TRANSITION:
                currentLine = null;
                host.playMusic(Music.STARS);
                break;
            case WORRY_STARS:
                showLine(QiRenCopy.Line.WORRY_STARS);
                break;
            case IMAGINE_STARS:
                currentLine = null;
                host.playCue(Cue.DREAM_STARS);
                break;
            case STAR_PLAY:
                showLine(QiRenCopy.Line.STAR_PLAY);
                break;
            case STARS_FOUND:
                host.playCue(Cue.STAR_FINISH);
                showLine(QiRenCopy.Line.STARS_FOUND);
                break;
            case DAWN_TRANSITION:
                currentLine = null;
                host.playMusic(Music.EXPLORE);
                break;
            case WORRY_GROUND:
                host.playCue(Cue.WORRY);
                showLine(QiRenCopy.Line.WORRY_GROUND);
                break;
            case IMAGINE_GROUND:
                currentLine = null;
                host.playCue(Cue.DREAM_GROUND);
                break;
            case GROUND_PLAY:
                // The ground is reset only on a real entry, so refreshStage keeps the walk
                // progress. For example, spin 210 gives groundOffset 100.
                if (old != Stage.GROUND_PLAY) {
                    ground.reset(coloring.spin);
                    groundOffset = coloring.spin - 110.0F;
                }
                showLine(QiRenCopy.Line.GROUND_PLAY);
                break;
            case GROUND_FOUND:
                host.playCue(Cue.DISCOVERY);
                showLine(QiRenCopy.Line.GROUND_FOUND);
                break;
            case RELIEF:
                host.playCue(Cue.RELIEF);
                showLine(QiRenCopy.Line.RELIEF);
                break;
            case END:
                finished = true;
                host.playCue(Cue.COMPLETE);
                showLine(QiRenCopy.Line.KNOWLEDGE);
                break;
            default:
                break;
        }
        // Progress is saved on every stage change, including the one made by restart.
        host.saveProgress();
    }

    /**
     * Returns true when no narration is pending or the host reports the pending line as finished.
     */
    public boolean canAdvance() {
        return currentLine == null || host.isLineDone(currentLine);
    }

    public static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    /**
     * Computes 3t² − 2t³ on x clamped to [0, 1]. For example, x = 0.25 gives 0.15625 and x = 0.5
     * gives 0.5.
     */
    public static float smoothstep(float x) {
        float t = clamp(x, 0.0F, 1.0F);
        return t * t * (3.0F - 2.0F * t);
    }

    public void update(float rawDt, float height) {
        viewHeight = height;
        // dt is clamped to [0, 0.05], so a 2-second stall counts as 0.05 and a negative value
        // counts as 0. This keeps the easing factors below from jumping.
        float dt = clamp(rawDt, 0.0F, 0.05F);
        totalTime += dt;
        stageTime += dt;
        coloring.advance(dt);
        sky.step(dt, totalTime);
        stars.advance(dt);
        Stage current = stage;
        int stepKind;
        // Outside GROUND_PLAY the ground is updated with zero dt, so the walker cannot move, but a
        // step kind is still returned.
        if (current == Stage.GROUND_PLAY) stepKind = ground.update(dt, height);
        else stepKind = ground.update(0.0F, height);

        // From GROUND_PLAY onward the character follows the ground walker. The camera closes the
        // gap to spin − 94 by at most 215·dt per frame. For example, with dt = 0.05, spin 300 and
        // offset 100, the offset moves by 10.75.
        if (current == Stage.GROUND_PLAY || current == Stage.GROUND_FOUND
                || current == Stage.RELIEF || current == Stage.END) {
            coloring.spin = ground.position;
            coloring.excited = ground.moving;
            float scroll = clamp(coloring.spin - 94.0F - groundOffset,
                                 -215.0F * dt, 215.0F * dt);
            groundOffset += scroll;
            // A step kind of 0 maps to stone, 1 to grass and 2 to leaf; any other non-negative
            // value maps to water.
            if (stepKind >= 0) {
                Cue cue = stepKind == 0 ? Cue.STEP_STONE
                        : stepKind == 1 ? Cue.STEP_GRASS
                        : stepKind == 2 ? Cue.STEP_LEAF : Cue.STEP_WATER;
                host.playCue(cue);
            }
            // Each value closes the fraction min(1, dt·rate) of its gap per frame. For example,
            // with dt = 0.05, mood rises from 0.18 by 0.82 × 0.075 ≈ 0.0615.
            if (stage == Stage.RELIEF) {
                coloring.mood += (1.0F - coloring.mood) * Math.min(1.0F, dt * 1.5F);
                coloring.sway += (0.43F - coloring.sway) * Math.min(1.0F, dt * 1.7F);
                coloring.tilt += (-3.4F - coloring.tilt) * Math.min(1.0F, dt * 1.6F);
            }
        } else {
            coloring.excited = false;
        }

        // The five night stages aim for 1; everything else, including DAWN_TRANSITION, aims for 0.
        // Both transitions ease more slowly, at 1.2 instead of 2.2.
        float targetBlend = (current == Stage.NIGHT_TRANSITION || current == Stage.WORRY_STARS
                || current == Stage.IMAGINE_STARS || current == Stage.STAR_PLAY
                || current == Stage.STARS_FOUND) ? 1.0F : 0.0F;
        float rate = (current == Stage.NIGHT_TRANSITION || current == Stage.DAWN_TRANSITION)
                ? 1.2F : 2.2F;
        skyBlend += (targetBlend - skyBlend) * Math.min(1.0F, dt * rate);

        // These checks catch goals met by gestures that ended through release, which never sets
        // stageDone itself.
        if (current == Stage.SKY_PLAY && cloudCount >= 3 && !dragging) stageDone = true;
        if (current == Stage.STAR_PLAY && stars.linkCount >= 3 && !dragging) stageDone = true;
        if (current == Stage.GROUND_PLAY && ground.isNearHitLine(viewHeight) && !dragging)
            stageDone = true;
        // Nothing advances while narration is pending or a drag is active. stageTime keeps growing
        // meanwhile, so a timed stage advances on the first frame after the gate opens.
        if (!canAdvance() || dragging) return;

        // Each stage advances after its own dwell time. The three play stages also need stageDone
        // and at least 2 seconds in the stage.
        switch (stage) {
            case INTRO:
                if (stageTime > 2.5F) enterStage(Stage.WORRY_SKY);
                break;
            case WORRY_SKY:
                if (stageTime > 1.25F) enterStage(Stage.IMAGINE_SKY);
                break;
            case IMAGINE_SKY:
                if (stageTime > 3.5F) enterStage(Stage.FRIEND_ENTER);
                break;
            case FRIEND_ENTER:
                if (stageTime > 1.7F) enterStage(Stage.SKY_PLAY);
                break;
            case SKY_PLAY:
                if (stageDone && stageTime > 2.0F) enterStage(Stage.SKY_FOUND);
                break;
            case SKY_FOUND:
                if (stageTime > 1.6F) enterStage(Stage.NIGHT_TRANSITION);
                break;
            case NIGHT_TRANSITION:
                if (stageTime > 2.35F) enterStage(Stage.WORRY_STARS);
                break;
            case WORRY_STARS:
                if (stageTime > 1.2F) enterStage(Stage.IMAGINE_STARS);
                break;
            case IMAGINE_STARS:
                if (stageTime > 3.4F) enterStage(Stage.STAR_PLAY);
                break;
            case STAR_PLAY:
                if (stageDone && stageTime > 2.0F) enterStage(Stage.STARS_FOUND);
                break;
            case STARS_FOUND:
                if (stageTime > 1.6F) enterStage(Stage.DAWN_TRANSITION);
                break;
            case DAWN_TRANSITION:
                if (stageTime > 2.35F) enterStage(Stage.WORRY_GROUND);
                break;
            case WORRY_GROUND:
                if (stageTime > 1.2F) enterStage(Stage.IMAGINE_GROUND);
                break;
            case IMAGINE_GROUND:
                if (stageTime > 3.5F) enterStage(Stage.GROUND_PLAY);
                break;
            case GROUND_PLAY:
                if (stageDone && stageTime > 2.0F) enterStage(Stage.GROUND_FOUND);
                break;
            case GROUND_FOUND:
                if (stageTime > 1.6F) enterStage(Stage.RELIEF);
                break;
            case RELIEF:
                if (stageTime > 2.4F) enterStage(Stage.END);
                break;
            default:
                break;
        }
    }

    /**
     * Records the line so that canAdvance waits for the host to report it done.
     */
    private void showLine(QiRenCopy.Line line) {
        currentLine = line;
        host.showLine(line);
    }
}
