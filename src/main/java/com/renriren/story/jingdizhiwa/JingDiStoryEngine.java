/*
 * Keeps all story state in public fields so it can be read from outside for drawing and saving,
 * and steps it through the Stage sequence. update() is called every frame: it clamps the delta,
 * advances the frog's jump and the eased blends, and then checks the current stage's exit test
 * unless stageLocked is set. The touch methods only change fields that belong to the current
 * stage. setStage resets the entered stage's counters, sends its music, cue and line to the
 * listener, and then asks for a save. reloadStage replays an entry without touching progress.
 */
package com.renriren.story.jingdizhiwa;

/**
 * Story state machine for 井底之蛙. The frog is coloured, jumps about the well, splashes and swims,
 * jumps up to the well's mouth and boasts; the turtle comes, cannot get in, and tells of the sky
 * and the sea; the frog imagines rowing across the sea and understands how small its well is.
 * update() moves the self-running stages on once their minimum time has passed and their line has
 * been spoken; the input methods move the rest. Every stage entry goes through setStage.
 */
public final class JingDiStoryEngine {
    /**
     * Ordinal order matters here: update and reloadStage treat every stage from TURTLE_ENTER
     * onwards as outside the well and push seaBlend to 1.
     */
    public enum Stage {
        COLORING,
        AWAKEN,
        WELL_JUMP,
        WELL_SPLASH,
        WELL_SWIM,
        WELL_HOLE,
        PROUD,
        TURTLE_ENTER,
        INVITE,
        TURTLE_BUMP,
        TURTLE_TRY,
        LOOK_SKY,
        DREAM_START,
        OCEAN_EXPLORE,
        DREAM_END,
        REALIZE,
        END
    }

    /** Effects: audio/jingdi_sfx_&lt;name&gt;. */
    public enum Cue {
        BUMP,
        CRAB,
        DISCOVER,
        DREAM,
        FISH,
        FROG,
        JUMP,
        LAND,
        LEAF,
        OCEAN_SWIM,
        PAINT,
        SEAWEED,
        SPLASH,
        SWIM,
        TURTLE_STEP,
        WAVE,
        WIN
    }

    /** Background tracks: audio/jingdi_bgm_&lt;name&gt;. */
    public enum Music {
        COLOR,
        WELL,
        OCEAN,
        END
    }

    public interface EngineListener {
        void onSaveRequested();
        boolean isLineFinished(JingDiCopy.Line line);
        void onColorPicked(String name);
        void onLine(JingDiCopy.Line line);
        void onCue(Cue cue);
        void onMusic(Music music);
    }

    /** The colouring swatches (lily pads); JingDiCopy.COLOR_NAMES names them in the same order. */
    public static final int[] PAINT_COLORS = {
            0xFF8BD66E, 0xFF4FA85A, 0xFF4FC4C0, 0xFF6FB8F0, 0xFFF5CF4A,
            0xFFF39A3C, 0xFFE2574C, 0xFFF29CC0, 0xFF8E6CC8, 0xFF9C6B4E
    };

    /** Jumps about the well before the frog may splash in. */
    private static final int JUMPS_TO_SPLASH = 2;
    /** Swimming distance (design units) before the frog climbs back out. */
    private static final float SWIM_DISTANCE = 260f;
    /**
     * This is the water band in design y. swimTo keeps the frog's y inside 600..720, and
     * WELL_SPLASH ends only once the frog rests at y ≥ 600.
     */
    private static final float WATER_TOP = 600f;
    private static final float WATER_BOTTOM = 720f;
    /** Where the turtle's foot is when it has been pulled all the way (design x). */
    private static final float PULL_START_X = 355f;
    /**
     * A full pull is 120 units of leftward drag. x = 355 gives 0 and x = 235 gives 1; for example,
     * x = 295 gives (355 − 295) / 120 = 0.5.
     */
    private static final float PULL_SPAN = 120f;

    /**
     * A frog.progress below 0 means no jump is in flight, and the landing and stage-exit tests
     * depend on that sign.
     */
    public final SwimAnimator frog = new SwimAnimator();
    public final BoatGameModel ocean = new BoatGameModel();

    public Stage stage = Stage.COLORING;
    public float stageTime;
    public float totalTime;
    /** How many times the story has been started from the colouring. */
    public int restartCount;
    /**
     * jumpCount counts the jumps started in WELL_JUMP. swimJumped and holeJumped record that the
     * one exit jump of their stage has begun.
     */
    public int jumpCount;
    public boolean swimJumped;
    public boolean holeJumped;
    /**
     * pullProgress is the raw pull in 0..1, and pullTurtle only ever raises it. pullEased trails
     * behind it every frame, and it is pullEased that ends TURTLE_TRY.
     */
    public float pullProgress;
    public float pullEased;
    /**
     * dragSky fills this 0..1; LOOK_SKY ends at 1.
     */
    public float skyProgress;
    /** 0 = inside the well, 1 = the hill outside. */
    public float seaBlend;
    /** 0 = the real scene, 1 = the imagined sea. */
    public float dreamBlend;
    /**
     * Each flag makes its checkpoint's cue and line fire only once. Entering OCEAN_EXPLORE clears
     * all four.
     */
    public boolean fishFound;
    public boolean seaweedFound;
    public boolean waveFound;
    public boolean goalFound;
    /** Set by the view while a finger drives the frog, so no stage change cuts in. */
    public boolean stageLocked;

    private final EngineListener listener;
    /**
     * This is the last line spoken. It is null until the first speak, and isLineReady treats null
     * as ready.
     */
    private JingDiCopy.Line line;
    /**
     * swimDistance adds up the path of the current swim. lastSwimX and lastSwimY hold the previous
     * finger point, so each call adds only the newest step.
     */
    private float swimDistance;
    private float lastSwimX;
    private float lastSwimY;

    public JingDiStoryEngine(EngineListener listener) {
        this.listener = listener;
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** 3t²−2t³ on the input clamped to 0..1. */
    public static float smoothstep(float value) {
        // For example, smoothstep(0.5) = 0.25 · 2 = 0.5 and smoothstep(0.25) = 0.0625 · 2.5 ≈
        // 0.156.
        float t = clamp(value, 0f, 1f);
        return t * t * (3f - 2f * t);
    }

    public void setStage(Stage target) {
        // Only the counters of the stage being entered are reset here; the fields of other stages
        // keep their values.
        stage = target;
        stageTime = 0f;
        switch (target) {
            case WELL_JUMP:
                jumpCount = 0;
                break;
            case WELL_SWIM:
                swimJumped = false;
                swimDistance = 0f;
                break;
            case WELL_HOLE:
                holeJumped = false;
                break;
            case TURTLE_TRY:
                pullProgress = 0f;
                pullEased = 0f;
                break;
            case LOOK_SKY:
                // LOOK_SKY starts with the pull shown as complete. TURTLE_TRY exits at pullEased ≥
                // 0.99, and this snaps the ease the rest of the way.
                pullEased = 1f;
                skyProgress = 0f;
                break;
            case OCEAN_EXPLORE:
                // The sea appears at full strength, whatever value DREAM_START's ramp ended on.
                dreamBlend = 1f;
                ocean.reset();
                fishFound = false;
                seaweedFound = false;
                waveFound = false;
                goalFound = false;
                break;
            default:
                break;
        }
        // The save request comes after the entry, so the saved stage is already the new one.
        enter(target);
        listener.onSaveRequested();
    }

    /** Plays the current stage's music and line again (after loading or a debug start). */
    public void reloadStage() {
        // Unlike setStage, this resets no counters and asks for no save. From TURTLE_ENTER onwards
        // the scene is outside at once instead of fading in over 1.2 s.
        stageTime = 0f;
        if (stage.ordinal() >= Stage.TURTLE_ENTER.ordinal()) seaBlend = 1f;
        if (stage == Stage.OCEAN_EXPLORE) dreamBlend = 1f;
        enter(stage);
    }

    private void enter(Stage target) {
        // Not every stage sends music; stages without onMusic leave the current track playing.
        switch (target) {
            case COLORING:
                listener.onMusic(Music.COLOR);
                speak(JingDiCopy.Line.COLOR);
                break;
            case AWAKEN:
                listener.onMusic(Music.WELL);
                listener.onCue(Cue.FROG);
                speak(JingDiCopy.Line.AWAKEN);
                break;
            case WELL_JUMP:
                listener.onMusic(Music.WELL);
                speak(JingDiCopy.Line.WELL_JUMP);
                break;
            case WELL_SPLASH:
                listener.onMusic(Music.WELL);
                speak(JingDiCopy.Line.WELL_SPLASH);
                break;
            case WELL_SWIM:
                listener.onMusic(Music.WELL);
                speak(JingDiCopy.Line.WELL_SWIM);
                break;
            case WELL_HOLE:
                listener.onMusic(Music.WELL);
                speak(JingDiCopy.Line.WELL_HOLE);
                break;
            case PROUD:
                listener.onCue(Cue.FROG);
                speak(JingDiCopy.Line.PROUD);
                break;
            case TURTLE_ENTER:
                listener.onCue(Cue.TURTLE_STEP);
                speak(JingDiCopy.Line.TURTLE_ENTER);
                break;
            case INVITE:
                speak(JingDiCopy.Line.INVITE);
                break;
            case TURTLE_BUMP:
                listener.onCue(Cue.BUMP);
                speak(JingDiCopy.Line.TURTLE_BUMP);
                break;
            case TURTLE_TRY:
                speak(JingDiCopy.Line.TURTLE_TRY);
                break;
            case LOOK_SKY:
                speak(JingDiCopy.Line.LOOK_SKY);
                break;
            case DREAM_START:
                listener.onMusic(Music.OCEAN);
                listener.onCue(Cue.DREAM);
                speak(JingDiCopy.Line.DREAM_START);
                break;
            case OCEAN_EXPLORE:
                listener.onMusic(Music.OCEAN);
                listener.onCue(Cue.WAVE);
                speak(JingDiCopy.Line.OCEAN_EXPLORE);
                break;
            case DREAM_END:
                listener.onCue(Cue.DREAM);
                speak(JingDiCopy.Line.DREAM_END);
                break;
            case REALIZE:
                listener.onMusic(Music.END);
                speak(JingDiCopy.Line.REALIZE);
                break;
            case END:
                listener.onMusic(Music.END);
                listener.onCue(Cue.WIN);
                speak(JingDiCopy.Line.END);
                break;
            default:
                break;
        }
    }

    private void speak(JingDiCopy.Line next) {
        line = next;
        listener.onLine(next);
    }

    private boolean spoken(JingDiCopy.Line expected) {
        // Asks about one named line rather than the last line spoken, so a stage's exit waits for
        // its own line even after another line has replaced it.
        return listener.isLineFinished(expected);
    }

    /** True once the last line spoken has ended; input waits for it. */
    public boolean isLineReady() {
        return line == null || listener.isLineFinished(line);
    }

    public void update(float rawDelta) {
        // The delta is clamped to 0..0.05 s, so a long stall advances at most 50 ms in one frame,
        // and a negative delta counts as 0.
        float dt = Math.max(0f, Math.min(rawDelta, 0.05f));
        totalTime += dt;
        stageTime += dt;
        boolean wasJumping = frog.progress >= 0f;
        frog.advance(dt, totalTime);
        // A landing is when progress crosses from ≥ 0 to < 0 during this frame's advance. Landings
        // in WELL_SWIM and WELL_SPLASH play the splash cue; any other landing plays the land cue.
        boolean landed = wasJumping && frog.progress < 0f;
        if (landed) listener.onCue(stage == Stage.WELL_SWIM || stage == Stage.WELL_SPLASH ? Cue.SPLASH : Cue.LAND);
        // Each frame closes min(1, 6·dt) of the gap. At dt 0.05 that is 30%, so going from 0
        // toward 1 passes 0.99 after 13 frames (0.7^13 ≈ 0.0097).
        pullEased += (pullProgress - pullEased) * Math.min(1f, dt * 6f);
        if (stage.ordinal() >= Stage.TURTLE_ENTER.ordinal()) {
            // seaBlend goes from 0 to 1 over 1.2 s and never decreases here; only tryAwaken sets
            // it back to 0.
            seaBlend = Math.min(1f, seaBlend + dt / 1.2f);
        }
        if (stage == Stage.DREAM_START) {
            // dreamBlend stays at 0 until 2.1 s, then eases to 1 by 2.85 s, which is the stage's
            // earliest exit. At 2.475 s it is smoothstep(0.5) = 0.5.
            dreamBlend = smoothstep((stageTime - 2.1f) / 0.75f);
        } else if (stage == Stage.DREAM_END) {
            // It eases from 1 back to 0 over the first 1.2 s, which is also DREAM_END's minimum
            // time.
            dreamBlend = 1f - smoothstep(stageTime / 1.2f);
        }
        // While locked, the clocks, the jump and the blends above keep running; only the stage
        // tests below are skipped.
        if (stageLocked) return;

        switch (stage) {
            case AWAKEN:
                if (stageTime >= 1.8f && spoken(JingDiCopy.Line.AWAKEN)) setStage(Stage.WELL_JUMP);
                break;
            case WELL_JUMP:
                // The stage moves on only after the second jump has landed, so the frog is never
                // mid-air at the change.
                if (jumpCount >= JUMPS_TO_SPLASH && frog.progress < 0f) setStage(Stage.WELL_SPLASH);
                break;
            case WELL_SPLASH:
                if (frog.posY >= WATER_TOP && frog.progress < 0f) setStage(Stage.WELL_SWIM);
                break;
            case WELL_SWIM:
                if (swimJumped && frog.progress < 0f) setStage(Stage.WELL_HOLE);
                break;
            case WELL_HOLE:
                if (holeJumped && frog.progress < 0f) setStage(Stage.PROUD);
                break;
            case PROUD:
                if (stageTime >= 1.5f && spoken(JingDiCopy.Line.PROUD)) setStage(Stage.TURTLE_ENTER);
                break;
            case TURTLE_ENTER:
                if (stageTime >= 2.1f && spoken(JingDiCopy.Line.TURTLE_ENTER)) setStage(Stage.INVITE);
                break;
            case INVITE:
                if (stageTime >= 1.0f && spoken(JingDiCopy.Line.INVITE)) setStage(Stage.TURTLE_BUMP);
                break;
            case TURTLE_BUMP:
                if (stageTime >= 2.2f && spoken(JingDiCopy.Line.TURTLE_BUMP)) setStage(Stage.TURTLE_TRY);
                break;
            case TURTLE_TRY:
                // This tests the eased value rather than the raw pull, so the stage changes only
                // once the animation has caught up.
                if (pullEased >= 0.99f) setStage(Stage.LOOK_SKY);
                break;
            case LOOK_SKY:
                if (skyProgress >= 1f) setStage(Stage.DREAM_START);
                break;
            case DREAM_START:
                if (stageTime >= 2.85f && spoken(JingDiCopy.Line.DREAM_START)) setStage(Stage.OCEAN_EXPLORE);
                break;
            case OCEAN_EXPLORE:
                updateOcean(dt);
                break;
            case DREAM_END:
                if (stageTime >= 1.2f && spoken(JingDiCopy.Line.DREAM_END)) setStage(Stage.REALIZE);
                break;
            case REALIZE:
                if (stageTime >= 2.0f && spoken(JingDiCopy.Line.REALIZE)) setStage(Stage.END);
                break;
            default:
                break;
        }
    }

    private void updateOcean(float dt) {
        ocean.update(dt);
        // The swim cue is sent on every frame that the boat is touched and moving faster than 15
        // in either direction.
        if (ocean.touched && Math.abs(ocean.getBoatSpeed()) > 15f) listener.onCue(Cue.OCEAN_SWIM);
        // The checkpoints are tested in order on each frame. If one frame passes two of them, both
        // lines are spoken and the later one becomes the current line.
        if (!fishFound && ocean.passedFirstCheckpoint) {
            fishFound = true;
            listener.onCue(Cue.FISH);
            speak(JingDiCopy.Line.FISH);
            listener.onSaveRequested();
        }
        if (!seaweedFound && ocean.passedSecondCheckpoint) {
            seaweedFound = true;
            listener.onCue(Cue.SEAWEED);
            speak(JingDiCopy.Line.SEAWEED);
            listener.onSaveRequested();
        }
        if (!waveFound && ocean.passedThirdCheckpoint) {
            waveFound = true;
            listener.onCue(Cue.WAVE);
            speak(JingDiCopy.Line.WAVE);
            listener.onSaveRequested();
        }
        if (!goalFound && ocean.atFinish) {
            goalFound = true;
            listener.onCue(Cue.DISCOVER);
            speak(JingDiCopy.Line.GOAL);
            listener.onSaveRequested();
        }
        // The sea is left only once the goal line has been heard to its end.
        if (goalFound && spoken(JingDiCopy.Line.GOAL)) setStage(Stage.DREAM_END);
    }

    /* ---------------- colouring ---------------- */

    public void pickColor(int index) {
        if (stage != Stage.COLORING || index < 0 || index >= PAINT_COLORS.length) return;
        // The chosen swatch index is stored in frog.changeCount, and paintAt reads it back as the
        // PAINT_COLORS index.
        frog.changeCount = index;
        listener.onColorPicked(JingDiCopy.COLOR_NAMES[index]);
        listener.onSaveRequested();
    }

    public void paintAt(int region) {
        // Regions are bounded by SwimAnimator.PALETTE_SIZE, not by PAINT_COLORS.length.
        if (stage != Stage.COLORING || region < 0 || region >= SwimAnimator.PALETTE_SIZE) return;
        frog.setColor(region, PAINT_COLORS[frog.changeCount]);
        listener.onCue(Cue.PAINT);
        listener.onSaveRequested();
    }

    /** Starts the story once at least one part is painted. */
    public void tryAwaken() {
        // Does nothing unless frog.isDirty(). Each accepted start clears the progress of earlier
        // runs, so a second run begins again in the well.
        if (stage != Stage.COLORING || !frog.isDirty()) return;
        restartCount++;
        frog.reset();
        jumpCount = 0;
        swimJumped = false;
        holeJumped = false;
        pullProgress = 0f;
        pullEased = 0f;
        skyProgress = 0f;
        seaBlend = 0f;
        dreamBlend = 0f;
        ocean.reset();
        setStage(Stage.AWAKEN);
    }

    /* ---------------- the well ---------------- */

    /** The frog jumps to (x, y): about the ledge, into the water, or up to the well's mouth. */
    public void tapAt(float x, float y) {
        // Taps are ignored while a jump is in flight, so every counted jump lands before the next
        // one can start.
        if (frog.progress >= 0f) return;
        switch (stage) {
            case WELL_JUMP:
                frog.startMove(x, y);
                jumpCount++;
                break;
            case WELL_SPLASH:
                frog.startMove(x, y);
                break;
            case WELL_HOLE:
                // Only one jump counts in WELL_HOLE; any later tap returns before a cue or a save.
                if (holeJumped) return;
                holeJumped = true;
                frog.startMove(x, y);
                break;
            default:
                return;
        }
        // Only accepted jumps reach this point; stages that take no taps returned in the default
        // case.
        listener.onCue(Cue.JUMP);
        listener.onSaveRequested();
    }

    /** The frog swims after the finger; after a good swim it climbs back onto the ledge. */
    public void swimTo(float x, float y) {
        // Dragging is ignored once the exit jump has begun or while any jump is in flight.
        if (stage != Stage.WELL_SWIM || swimJumped || frog.progress >= 0f) return;
        // In design units, x is kept in 70..350 and y in the water band.
        float nx = clamp(x, 70f, 350f);
        float ny = clamp(y, WATER_TOP, WATER_BOTTOM);
        // The first move of a drag measures from the frog's current spot, so the gap between the
        // frog and the finger counts toward the distance.
        if (!frog.dragging) {
            frog.dragging = true;
            lastSwimX = frog.posX;
            lastSwimY = frog.posY;
        }
        // The frog turns only for moves longer than 5 units, so small jitter does not flip it.
        if (Math.abs(nx - frog.posX) > 5f) frog.direction = nx > frog.posX ? 1f : -1f;
        frog.posX = nx;
        frog.posY = ny;
        // The distance is Manhattan: a move of (30, 40) adds 70, so about four such moves reach
        // 260.
        swimDistance += Math.abs(nx - lastSwimX) + Math.abs(ny - lastSwimY);
        lastSwimX = nx;
        lastSwimY = ny;
        listener.onCue(Cue.SWIM);
        if (swimDistance >= SWIM_DISTANCE) {
            swimJumped = true;
            // After a long enough swim the frog jumps back to its start point, and WELL_SWIM ends
            // when that jump lands.
            frog.startMove(SwimAnimator.START_X, SwimAnimator.START_Y);
            listener.onCue(Cue.JUMP);
            listener.onSaveRequested();
        }
    }

    /* ---------------- the turtle ---------------- */

    /** Dragging the turtle's foot left (design x) helps it out of the well's mouth. */
    public void pullTurtle(float x) {
        if (stage != Stage.TURTLE_TRY) return;
        float pulled = clamp((PULL_START_X - x) / PULL_SPAN, 0f, 1f);
        // Only forward progress counts. Dragging back to the right neither lowers the pull nor
        // plays the step cue.
        if (pulled > pullProgress) {
            pullProgress = pulled;
            listener.onCue(Cue.TURTLE_STEP);
        }
    }

    /** An upward drag of 185 design units looks all the way up at the sky. */
    public void dragSky(float dy) {
        // Only upward drags (negative dy) count, and skyProgress never goes down. A dy of −92.5
        // adds 0.5.
        if (stage != Stage.LOOK_SKY || dy >= 0f) return;
        skyProgress = Math.min(1f, skyProgress - dy / 185f);
    }
}
