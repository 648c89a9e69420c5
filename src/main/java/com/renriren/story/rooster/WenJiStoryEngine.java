/*
 * Runs the story as a state machine: the view calls update each frame with the seconds since the
 * last one, and the input methods change state only in the stages where they apply. Every stage
 * change goes through setStage, which resets the per-stage counters, calls enter to start the
 * stage's music, cues and line through Host, and then calls saveProgress. Timed stages advance in
 * update through after, which also waits until Host reports the current line shown, so slow
 * narration holds a stage. The engine also owns the sword swing, the follower arm and the stroke
 * trail, which update advances every frame.
 */
package com.renriren.story.rooster;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Story flow of 闻鸡起舞: colour Zu Ti, the rooster crows at night (tap it), the friends get up and
 * practise in the courtyard (draw the sword's light), through the seasons to the morning, a free
 * dance, and the ending. Timed stages move on once their time has passed and their line is over.
 */
final class WenJiStoryEngine {
    /**
     * COLORING waits for start, ROOSTER_CROW for a rooster tap, FIRST_DANCE and DUET for
     * DANCE_GOAL counted strokes, and FREE_DANCE for finishFreeDance; END is never left by update,
     * only by restart.
     */
    enum Stage {
        COLORING, INTRO, NIGHT_ROOM, ROOSTER_CROW, WAKE, PREPARE, COURTYARD, FIRST_DANCE, FRIEND_JOIN,
        DUET, SEASONS, MORNING, FREE_DANCE, GROWN, KNOWLEDGE, END
    }

    /** Clips audio/wenji_bgm_&lt;name&gt;. */
    enum Music { COLOR, NIGHT, DANCE, SEASONS, MORNING }

    /** Clips audio/wenji_sfx_&lt;name&gt;. */
    enum Cue {
        ARC, AUTUMN, CIRCLE, CROW, DOOR, DUET, FLAP, FOOTSTEP, LEAF, PAINT, SPRING, SUMMER, SUNRISE, SWING,
        SWORD_READY, WAKE, WIN, WINTER
    }

    /**
     * isLineShown is the only way the engine learns that narration has ended; timed stages, the
     * rooster tap and finishFreeDance all wait on it.
     */
    interface Host {
        /** Persists the state. */
        void saveProgress();
        void showColorName(String text);
        void showLine(WenJiCopy.Line line);
        void playCue(Cue cue);
        void playMusic(Music music);
        boolean isLineShown(WenJiCopy.Line line);
    }

    /** A dashed shape the child's stroke may follow. */
    static final class Guide {
        private final Path path = new Path();

        /**
         * Angles are in degrees, clockwise from the positive x axis in screen coordinates, as
         * Path.addArc takes them.
         */
        Guide(RectF bounds, float startAngle, float sweep) {
            path.addArc(bounds, startAngle, sweep);
        }

        Path path() {
            return path;
        }
    }

    /**
     * Same order as WenJiCopy.COLOR_NAMES; colorIndex picks one and paintSwatch copies it into
     * paintColors.
     */
    static final int[] SWATCH_COLORS = {
            0xFFE8453C, 0xFFF59A2F, 0xFFF6D13B, 0xFF5DBB63, 0xFF38C3B4,
            0xFF3F7FD6, 0xFF8B63D9, 0xFFF08CB8, 0xFF8D6E4F, 0xFFC9D3DC
    };
    /**
     * Regions 0 to 9 are accepted by paintSwatch, and each one sets its own bit of paintMask.
     */
    static final int REGION_COUNT = 10;
    /** Strokes shorter than this (stage units) are not counted as a sword move. */
    static final float STROKE_MIN = 140f;
    /** Counted strokes a dance stage needs before it moves on. */
    static final int DANCE_GOAL = 2;
    /**
     * Fill for unpainted regions, written on construction and on restart.
     */
    private static final int BLANK = 0xFFEDE6DA;
    /** Zu Ti's shoulder in the courtyard (figure at 145, 589, scale 0.91). */
    private static final float SHOULDER_X = 145f + 26f * 0.91f, SHOULDER_Y = 589f - 122f * 0.91f;

    private final Host host;
    /**
     * The line the current stage asked for, or null when it has none; isLineFinished waits on it.
     */
    private WenJiCopy.Line line;

    Stage stage = Stage.COLORING;
    /**
     * Seconds since the last setStage; after compares it with each stage's minimum.
     */
    float stageTime;
    /**
     * Seconds since construction; neither setStage nor restart resets it.
     */
    float elapsed;
    final int[] paintColors = new int[REGION_COUNT];
    /**
     * Bit i is set once region i is painted; start needs at least one bit set.
     */
    int paintMask;
    int colorIndex;
    /**
     * Set when END is entered and cleared only by restart.
     */
    boolean storyCompleted;
    /**
     * Strokes of at least STROKE_MIN ended in the current stage; setStage sets it back to 0.
     */
    int danceCount;
    final SwordSwing swing = new SwordSwing();
    /** The friend's sword, which follows Zu Ti's a moment later. */
    final TrailTracker arm = new TrailTracker();
    final PointTrail trail = new PointTrail();
    /**
     * A circle of radius 90 centred at (145, 470); a 359-degree sweep stops one degree short of
     * closing it.
     */
    final Guide leftGuide = new Guide(new RectF(55f, 380f, 235f, 560f), 0f, 359f);
    /**
     * Centre (310, 470), radius 90, from 200 to 340 degrees clockwise, which with y pointing down
     * is the upper half of the circle.
     */
    final Guide rightGuide = new Guide(new RectF(220f, 380f, 400f, 560f), 200f, 140f);
    /**
     * triggerFlap sets it to 1 and update drains it at 1.2 per second, so it is back at 0 after
     * about 0.83 s.
     */
    float flapPulse;
    /**
     * Runs from 0 to 4 during SEASONS; its integer part is the current season.
     */
    float seasonProgress;
    /**
     * Both this and arcPulse are set to 1 by a counted stroke and drain at 1 per second.
     */
    float circlePulse;
    float arcPulse;
    /**
     * True only between beginStroke in a dance stage and the next endStroke, endDrag or setStage;
     * extendStroke ignores moves otherwise.
     */
    private boolean stroking;
    private float strokeLength, lastX, lastY;

    WenJiStoryEngine(Host host) {
        this.host = host;
        java.util.Arrays.fill(paintColors, BLANK);
    }

    /**
     * dt is in seconds. The swing, arm, trail and pulses advance in every stage; only the switch
     * below depends on the stage.
     */
    void update(float dt) {
        elapsed += dt;
        stageTime += dt;
        swing.step(dt);
        arm.track(dt, swing.angle);
        trail.age(dt);
        flapPulse = Math.max(0f, flapPulse - dt * 1.2f);
        circlePulse = Math.max(0f, circlePulse - dt);
        arcPulse = Math.max(0f, arcPulse - dt);
        switch (stage) {
            case INTRO: after(2.45f, Stage.NIGHT_ROOM); break;
            case NIGHT_ROOM: after(2.5f, Stage.ROOSTER_CROW); break;
            case WAKE: after(3.5f, Stage.PREPARE); break;
            case PREPARE: after(1.5f, Stage.COURTYARD); break;
            case COURTYARD: after(2.5f, Stage.FIRST_DANCE); break;
            // The 0.8 s counts from stage entry, not from the second stroke, and strokes after the
            // goal still raise danceCount.
            case FIRST_DANCE: if (danceCount >= DANCE_GOAL) after(0.8f, Stage.FRIEND_JOIN); break;
            case FRIEND_JOIN: after(2.05f, Stage.DUET); break;
            case DUET: if (danceCount >= DANCE_GOAL) after(0.8f, Stage.SEASONS); break;
            case SEASONS: {
                // One season takes 2.5 s, so the stage lasts at least 10 s. A cue plays when the
                // integer part changes: 1 at 2.5 s gives SUMMER, 2 at 5 s AUTUMN, 3 at 7.5 s
                // WINTER; SPRING comes from enter, and reaching 4 plays nothing.
                int before = (int) seasonProgress;
                seasonProgress = Math.min(4f, seasonProgress + dt / 2.5f);
                int now = (int) seasonProgress;
                if (now != before && now < 4) host.playCue(seasonCue(now));
                // With a minimum of 0 s, only the line holds the stage once all four seasons have
                // passed.
                if (seasonProgress >= 4f) after(0f, Stage.MORNING);
                break;
            }
            case MORNING: after(2.4f, Stage.FREE_DANCE); break;
            case GROWN: after(2.5f, Stage.KNOWLEDGE); break;
            case KNOWLEDGE: after(1.5f, Stage.END); break;
            default: break;
        }
    }

    /**
     * Both conditions must hold, so a line that Host never reports as shown keeps the stage where
     * it is.
     */
    private void after(float seconds, Stage next) {
        if (stageTime >= seconds && isLineFinished()) setStage(next);
    }

    /**
     * update passes only 1, 2 and 3; 0 maps to SPRING and anything above 2 to WINTER.
     */
    private static Cue seasonCue(int season) {
        return season == 0 ? Cue.SPRING : season == 1 ? Cue.SUMMER : season == 2 ? Cue.AUTUMN : Cue.WINTER;
    }

    /**
     * A stage without a line, such as KNOWLEDGE, never waits on narration.
     */
    boolean isLineFinished() {
        return line == null || host.isLineShown(line);
    }

    boolean isDanceStage() {
        return stage == Stage.FIRST_DANCE || stage == Stage.DUET || stage == Stage.FREE_DANCE;
    }

    void selectColor(int index) {
        // Ignored outside COLORING or for an index outside the swatches; the colour name is read
        // with the same index.
        if (stage != Stage.COLORING || index < 0 || index >= SWATCH_COLORS.length) return;
        colorIndex = index;
        host.showColorName(WenJiCopy.COLOR_NAMES[index]);
    }

    void paintSwatch(int region) {
        if (stage != Stage.COLORING || region < 0 || region >= REGION_COUNT) return;
        // Uses the colour last selected; before any selectColor, and after restart, that is swatch
        // 0.
        paintColors[region] = SWATCH_COLORS[colorIndex];
        paintMask |= 1 << region;
        host.playCue(Cue.PAINT);
        host.saveProgress();
    }

    /** Ends the colouring once anything is painted. */
    void start() {
        // With nothing painted, the stage stays COLORING.
        if (stage == Stage.COLORING && paintMask != 0) setStage(Stage.INTRO);
    }

    void beginStroke(float x, float y) {
        if (!isDanceStage()) return;
        stroking = true;
        strokeLength = 0f;
        lastX = x;
        lastY = y;
        trail.breakStroke();
        trail.addPoint(x, y);
        aimAt(x, y);
    }

    void extendStroke(float x, float y) {
        if (!stroking) return;
        // Length adds up straight segments between reported points: moves (0, 0) to (30, 40) to
        // (30, 140) add 50 and then 100, and 150 reaches STROKE_MIN.
        strokeLength += (float) Math.hypot(x - lastX, y - lastY);
        lastX = x;
        lastY = y;
        trail.addPoint(x, y);
        aimAt(x, y);
    }

    /** A stroke long enough counts as one sword move of the stage. */
    void endStroke() {
        if (!stroking) return;
        stroking = false;
        trail.breakStroke();
        // A short stroke ends without a count, cue, pulse or save.
        if (strokeLength < STROKE_MIN) return;
        danceCount++;
        // stroking can only be true in a dance stage, so the last branch is reached only in
        // FREE_DANCE.
        if (stage == Stage.FIRST_DANCE) {
            circlePulse = 1f;
            host.playCue(Cue.CIRCLE);
        } else if (stage == Stage.DUET) {
            arcPulse = 1f;
            host.playCue(Cue.ARC);
        } else {
            host.playCue(Cue.SWING);
        }
        host.saveProgress();
    }

    /** Drops a stroke that was cancelled. */
    void endDrag() {
        // Unlike endStroke, this never counts the stroke, however long it was.
        stroking = false;
        trail.breakStroke();
    }

    private void aimAt(float x, float y) {
        // Radians with y pointing down, the convention SwordSwing uses for its tip. The shoulder
        // works out to (168.66, 477.98), so a touch at (288.66, 477.98) gives 0 (straight right)
        // and one straight above it gives -π/2.
        swing.targetAngle = (float) Math.atan2(y - SHOULDER_Y, x - SHOULDER_X);
    }

    /** The rooster is tapped. At night this wakes the friends. */
    void triggerFlap() {
        // The pulse and FLAP cue happen on every tap in any stage; only ROOSTER_CROW with its line
        // finished moves on.
        flapPulse = 1f;
        host.playCue(Cue.FLAP);
        if (stage == Stage.ROOSTER_CROW && isLineFinished()) {
            host.playCue(Cue.CROW);
            setStage(Stage.WAKE);
        }
    }

    /** Ends the free dance once the child has danced in it. */
    boolean finishFreeDance() {
        // Returns false and changes nothing until at least one stroke in this stage has counted
        // and the FREE_DANCE line is shown.
        if (stage != Stage.FREE_DANCE || danceCount <= 0 || !isLineFinished()) return false;
        host.playCue(Cue.WIN);
        setStage(Stage.GROWN);
        return true;
    }

    /** Starts over from colouring. */
    void restart() {
        // elapsed is kept; setStage resets the per-stage counters, starts the colouring music and
        // line, and saves.
        java.util.Arrays.fill(paintColors, BLANK);
        paintMask = 0;
        colorIndex = 0;
        storyCompleted = false;
        setStage(Stage.COLORING);
    }

    /** Plays the current stage's music and line again. */
    void replay() {
        // Skips setStage, so stageTime, danceCount, stroking and the trail are kept; only the
        // line, music and cues start again.
        enter();
    }

    void setStage(Stage next) {
        stage = next;
        stageTime = 0f;
        // Clearing stroking here means a drag that spans a stage change is not counted in the new
        // stage.
        danceCount = 0;
        stroking = false;
        trail.clear();
        // Reset only on entering SEASONS, so afterwards it stays at 4.
        if (next == Stage.SEASONS) seasonProgress = 0f;
        if (next == Stage.END) storyCompleted = true;
        enter();
        host.saveProgress();
    }

    private void enter() {
        // Cleared first so that a stage without a say call, such as KNOWLEDGE, has no line to wait
        // on.
        line = null;
        switch (stage) {
            case COLORING: music(Music.COLOR); say(WenJiCopy.Line.COLOR); break;
            case INTRO: music(Music.NIGHT); say(WenJiCopy.Line.INTRO); break;
            case NIGHT_ROOM: music(Music.NIGHT); say(WenJiCopy.Line.NIGHT); break;
            // ROOSTER_CROW, WAKE and PREPARE do not call music, so the track from the previous
            // stage keeps playing.
            case ROOSTER_CROW: host.playCue(Cue.CROW); say(WenJiCopy.Line.ROOSTER); break;
            case WAKE: host.playCue(Cue.WAKE); say(WenJiCopy.Line.WAKE); break;
            case PREPARE: host.playCue(Cue.DOOR); say(WenJiCopy.Line.PREPARE); break;
            case COURTYARD: music(Music.DANCE); host.playCue(Cue.FOOTSTEP); say(WenJiCopy.Line.COURTYARD); break;
            case FIRST_DANCE: music(Music.DANCE); host.playCue(Cue.SWORD_READY); say(WenJiCopy.Line.FIRST); break;
            case FRIEND_JOIN: music(Music.DANCE); host.playCue(Cue.FOOTSTEP); say(WenJiCopy.Line.FRIEND_JOIN); break;
            case DUET: music(Music.DANCE); host.playCue(Cue.DUET); say(WenJiCopy.Line.DUET); break;
            case SEASONS: music(Music.SEASONS); host.playCue(Cue.SPRING); say(WenJiCopy.Line.SEASONS); break;
            case MORNING: music(Music.MORNING); host.playCue(Cue.SUNRISE); say(WenJiCopy.Line.MORNING); break;
            case FREE_DANCE: music(Music.MORNING); say(WenJiCopy.Line.FREE_DANCE); break;
            case GROWN: music(Music.MORNING); say(WenJiCopy.Line.GROWN); break;
            case KNOWLEDGE: music(Music.MORNING); host.playCue(Cue.LEAF); break;
            case END: music(Music.MORNING); say(WenJiCopy.Line.COMPLETE); break;
            default: break;
        }
    }

    private void music(Music music) {
        host.playMusic(music);
    }

    private void say(WenJiCopy.Line next) {
        line = next;
        host.showLine(next);
    }

    /**
     * Clamps to 0..1 and then returns 3t² − 2t³, whose slope is 0 at both ends; 0.25 gives 0.0625
     * × 2.5 = 0.15625.
     */
    static float smoothstep(float value) {
        float t = Math.max(0f, Math.min(1f, value));
        return t * t * (3f - 2f * t);
    }
}
