package com.renriren.story.simaguangzagang;

/**
 * Story state machine for 司马光砸缸. Sima Guang is coloured, walks and plays ball in the yard,
 * a friend falls into the jar, help is called, the stone is found, lifted and thrown, the jar
 * cracks and breaks, the water runs out, the friend is dried with a towel and everyone cheers.
 * update() moves the self-running stages on once their minimum time has passed and their line
 * has been spoken; the input methods move the rest. Every stage entry goes through setStage.
 */
public final class SiMaStoryEngine {
    public enum Stage {
        COLORING,
        AWAKEN,
        INTRO,
        PLAY,
        FALL,
        CALL_HELP,
        THINK,
        FIND_STONE,
        LIFT_STONE,
        AIM_STONE,
        IMPACT,
        CRACKING,
        WATER_OUT,
        RESCUE,
        TOWEL,
        CELEBRATE,
        END
    }

    /** Effects: audio/sima_sfx_&lt;name&gt;. */
    public enum Cue {
        ALARM,
        AWAKE,
        BALL,
        BIRD,
        BRUSH,
        CHEER,
        JAR_BREAK,
        JAR_CRACK,
        RESCUE_SUCCESS,
        STEP,
        STONE_PICKUP,
        STONE_SWING,
        TOWEL,
        WATER_FLOW,
        WATER_SPLASH
    }

    /** Background tracks: audio/sima_bgm_&lt;name&gt;. */
    public enum Music {
        PAINT,
        COURTYARD,
        CONCERN,
        RESCUE,
        WARM
    }

    public interface StoryListener {
        void onLine(SiMaCopy.Line line);
        void onColorPicked(String colorName);
        void onMusic(Music music);
        void onCue(Cue cue);
        /** True once the line has been spoken to its end. */
        boolean canPlayLine(SiMaCopy.Line line);
        /** The state changed in a way worth saving. */
        void onProgress();
    }

    /** The colouring swatches; SiMaCopy.COLOR_NAMES names them in the same order. */
    public static final int[] PALETTE = {
            0xFF6FB8F0, 0xFF4FC4C0, 0xFF72C05B, 0xFFF5CF4A, 0xFFF39A3C,
            0xFFE2574C, 0xFFF29CC0, 0xFF8E6CC8, 0xFF9C6B4E, 0xFF3A3A44
    };

    /** The player's walk in the yard, world x; the jar stands past the end of it. */
    private static final float WALK_START = 240f;
    private static final float WALK_END = 875f;
    private static final float WALK_SPEED = 170f;
    /** Balls bounced before the friend climbs the jar. */
    private static final int BOUNCES_TO_PLAY = 3;
    /** The friend in the jar: where the stone has to land. */
    private static final float TARGET_X = 995f;
    private static final float TARGET_Y = 484f;
    private static final float TARGET_RADIUS = 90f;
    /** The wet friend, where the towel has to go. */
    private static final float FRIEND_X = 1430f;
    private static final float FRIEND_Y = 574f;
    private static final float BASKET_X = 1320f;
    private static final float BASKET_Y = 571f;

    public final StageState coloring = new StageState();
    public final JarRuntime jar = new JarRuntime();

    public Stage stage = Stage.COLORING;
    public float stageTime;
    public float elapsedTime;
    /** The player's place in the yard (world x). */
    public float playerY = WALK_START;
    /** The world x at the centre of the screen. */
    public float cameraY = WALK_START;
    /** The ball's place (world x). */
    public float ballY = 520f;
    public int bounceCount;
    /** How many times the story has been started from the colouring. */
    public int restartCount;
    public boolean helpCalled;
    public float helpStartTime = -1f;
    public float helpProgress;
    public boolean stoneFound;
    public boolean stoneHeld;
    public float liftProgress;
    public float aimStrength;
    public boolean rescued;
    public boolean towelPlaced;
    public float towelProgress;

    private final StoryListener listener;
    private SiMaCopy.Line line;

    public SiMaStoryEngine(StoryListener listener) {
        this.listener = listener;
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float clamp01(float value) {
        return clamp(value, 0f, 1f);
    }

    /** 3t²−2t³ on the input clamped to 0..1. */
    public static float smoothStep(float value) {
        float t = clamp01(value);
        return t * t * (3f - 2f * t);
    }

    public void setStage(Stage target) {
        stage = target;
        stageTime = 0f;
        switch (target) {
            case PLAY:
                bounceCount = 0;
                break;
            case CALL_HELP:
                helpCalled = false;
                helpStartTime = -1f;
                helpProgress = 0f;
                break;
            case LIFT_STONE:
                liftProgress = 0f;
                break;
            case AIM_STONE:
                aimStrength = 0f;
                break;
            case IMPACT:
                jar.strike();
                break;
            case WATER_OUT:
                jar.shatter();
                break;
            case RESCUE:
                rescued = true;
                break;
            case TOWEL:
                towelPlaced = false;
                towelProgress = 0f;
                break;
            default:
                break;
        }
        enter(target);
        listener.onProgress();
    }

    /** Plays the current stage's music and line again (after restoring or a debug start). */
    public void restartStage() {
        stageTime = 0f;
        enter(stage);
    }

    private void enter(Stage target) {
        switch (target) {
            case COLORING:
                listener.onMusic(Music.PAINT);
                speak(SiMaCopy.Line.COLOR);
                break;
            case AWAKEN:
                listener.onMusic(Music.COURTYARD);
                listener.onCue(Cue.AWAKE);
                speak(SiMaCopy.Line.AWAKEN);
                break;
            case INTRO:
                listener.onMusic(Music.COURTYARD);
                listener.onCue(Cue.BIRD);
                speak(SiMaCopy.Line.INTRO);
                break;
            case PLAY:
                listener.onMusic(Music.COURTYARD);
                speak(SiMaCopy.Line.PLAY);
                break;
            case FALL:
                listener.onMusic(Music.CONCERN);
                listener.onCue(Cue.WATER_SPLASH);
                speak(SiMaCopy.Line.FALL);
                break;
            case CALL_HELP:
                listener.onMusic(Music.CONCERN);
                speak(SiMaCopy.Line.HELP);
                break;
            case THINK:
                listener.onMusic(Music.CONCERN);
                speak(SiMaCopy.Line.THINK);
                break;
            case FIND_STONE:
                listener.onMusic(Music.RESCUE);
                speak(SiMaCopy.Line.FIND_STONE);
                break;
            case LIFT_STONE:
                listener.onMusic(Music.RESCUE);
                speak(SiMaCopy.Line.LIFT);
                break;
            case AIM_STONE:
                listener.onMusic(Music.RESCUE);
                speak(SiMaCopy.Line.AIM);
                break;
            case IMPACT:
                listener.onMusic(Music.RESCUE);
                listener.onCue(Cue.JAR_CRACK);
                speak(SiMaCopy.Line.IMPACT);
                break;
            case CRACKING:
                listener.onCue(Cue.JAR_CRACK);
                speak(SiMaCopy.Line.CRACK);
                break;
            case WATER_OUT:
                listener.onCue(Cue.JAR_BREAK);
                listener.onCue(Cue.WATER_FLOW);
                speak(SiMaCopy.Line.WATER);
                break;
            case RESCUE:
                listener.onCue(Cue.RESCUE_SUCCESS);
                speak(SiMaCopy.Line.RESCUE);
                break;
            case TOWEL:
                listener.onMusic(Music.WARM);
                speak(SiMaCopy.Line.TOWEL);
                break;
            case CELEBRATE:
                listener.onMusic(Music.WARM);
                listener.onCue(Cue.CHEER);
                speak(SiMaCopy.Line.CELEBRATE);
                break;
            case END:
                listener.onMusic(Music.WARM);
                speak(SiMaCopy.Line.END);
                break;
            default:
                break;
        }
    }

    private void speak(SiMaCopy.Line next) {
        line = next;
        listener.onLine(next);
    }

    private boolean spoken(SiMaCopy.Line expected) {
        return listener.canPlayLine(expected);
    }

    /** True once the stage's line has been spoken. */
    public boolean canAdvanceLine() {
        return line == null || listener.canPlayLine(line);
    }

    public void update(float rawDelta, boolean dragging) {
        float dt = Math.max(0f, Math.min(rawDelta, 0.05f));
        elapsedTime += dt;
        stageTime += dt;
        boolean walking = dragging && stage == Stage.PLAY && playerY < WALK_END;
        coloring.advance(dt, walking, coloring.isDirty());
        jar.update(dt);
        cameraY += (cameraTarget() - cameraY) * Math.min(1f, dt * 2.5f);

        switch (stage) {
            case AWAKEN:
                if (stageTime >= 2.2f && spoken(SiMaCopy.Line.AWAKEN)) setStage(Stage.INTRO);
                break;
            case INTRO:
                if (stageTime >= 2.0f && spoken(SiMaCopy.Line.INTRO)) setStage(Stage.PLAY);
                break;
            case PLAY:
                if (walking) {
                    playerY = Math.min(WALK_END, playerY + WALK_SPEED * dt);
                    // The ball is always kicked ahead of the player; it waits there for him.
                    ballY = Math.max(ballY, playerY + 60f);
                }
                if (playerY >= WALK_END && bounceCount >= BOUNCES_TO_PLAY && spoken(SiMaCopy.Line.PLAY)) {
                    setStage(Stage.FALL);
                }
                break;
            case FALL:
                if (stageTime >= 1.6f && spoken(SiMaCopy.Line.FALL)) setStage(Stage.CALL_HELP);
                break;
            case CALL_HELP:
                if (helpCalled) {
                    // The grown-up runs over in 1.8 s, too late to reach the jar in time.
                    helpProgress = clamp01((stageTime - helpStartTime) / 1.8f);
                    if (helpProgress >= 1f) setStage(Stage.THINK);
                }
                break;
            case THINK:
                if (stageTime >= 1.5f && spoken(SiMaCopy.Line.THINK)) setStage(Stage.FIND_STONE);
                break;
            case IMPACT:
                if (stageTime >= 1.0f && spoken(SiMaCopy.Line.IMPACT)) setStage(Stage.CRACKING);
                break;
            case CRACKING:
                if (jar.damage == JarRuntime.Damage.OPENING && stageTime >= 1.6f && spoken(SiMaCopy.Line.CRACK)) {
                    setStage(Stage.WATER_OUT);
                }
                break;
            case WATER_OUT:
                // The rescue line may come while the water line still plays; the view queues it.
                if (stageTime >= 2.2f) setStage(Stage.RESCUE);
                break;
            case RESCUE:
                if (stageTime >= 2.15f && spoken(SiMaCopy.Line.RESCUE)) setStage(Stage.TOWEL);
                break;
            case TOWEL:
                if (towelPlaced) {
                    towelProgress = Math.min(1f, towelProgress + dt / 1.6f);
                    if (towelProgress >= 1f) setStage(Stage.CELEBRATE);
                }
                break;
            case CELEBRATE:
                if (stageTime >= 2.5f && spoken(SiMaCopy.Line.CELEBRATE)) setStage(Stage.END);
                break;
            default:
                break;
        }
    }

    private float cameraTarget() {
        switch (stage) {
            case COLORING: case AWAKEN: case INTRO: return WALK_START;
            case PLAY: return playerY + 70f;
            case FALL: case CALL_HELP: case THINK: return 1005f;
            case FIND_STONE: case LIFT_STONE: return 970f;
            case AIM_STONE: case IMPACT: case CRACKING: case WATER_OUT: return 1010f;
            case RESCUE: return 990f;
            default: return 1390f;
        }
    }

    /* ---------------- colouring ---------------- */

    public void selectColor(int index) {
        if (stage != Stage.COLORING || index < 0 || index >= PALETTE.length) return;
        coloring.pending = index;
        listener.onColorPicked(SiMaCopy.COLOR_NAMES[index]);
        listener.onProgress();
    }

    public void paintColor(int region) {
        if (stage != Stage.COLORING || region < 0 || region >= StageState.LIMB_COUNT) return;
        coloring.setColor(region, PALETTE[coloring.pending]);
        listener.onCue(Cue.BRUSH);
        listener.onProgress();
    }

    /** Starts the story once at least one part is painted. */
    public void finishColoring() {
        if (stage != Stage.COLORING || !coloring.isDirty()) return;
        restartCount++;
        playerY = WALK_START;
        cameraY = WALK_START;
        ballY = 520f;
        bounceCount = 0;
        helpCalled = false;
        helpStartTime = -1f;
        helpProgress = 0f;
        stoneFound = false;
        stoneHeld = false;
        liftProgress = 0f;
        aimStrength = 0f;
        rescued = false;
        towelPlaced = false;
        towelProgress = 0f;
        jar.reset();
        setStage(Stage.AWAKEN);
    }

    /* ---------------- the yard ---------------- */

    /** A tap on the ball kicks it ahead of the player. */
    public void bounceBall() {
        if (stage != Stage.PLAY) return;
        bounceCount++;
        ballY = clamp(playerY + 150f, 250f, 1650f);
        listener.onCue(Cue.BALL);
        listener.onProgress();
    }

    /** A tap on the grown-up calls for help; they set off running. */
    public void callHelp() {
        if (stage != Stage.CALL_HELP || helpCalled || !spoken(SiMaCopy.Line.HELP)) return;
        helpCalled = true;
        helpStartTime = stageTime;
        listener.onCue(Cue.ALARM);
        listener.onProgress();
    }

    public void findStone() {
        if (stage != Stage.FIND_STONE || stoneFound) return;
        stoneFound = true;
        listener.onCue(Cue.STEP);
        setStage(Stage.LIFT_STONE);
    }

    /** An upward drag of {@code height} design units lifts the stone; 110 lifts it all the way. */
    public void liftStone(float height) {
        if (stage != Stage.LIFT_STONE) return;
        liftProgress = Math.max(liftProgress, clamp01(height / 110f));
    }

    /** Letting go: a stone lifted high enough is held, otherwise it drops back. */
    public void pickUpStone() {
        if (stage != Stage.LIFT_STONE) return;
        if (liftProgress < 0.9f) {
            liftProgress = 0f;
            return;
        }
        liftProgress = 1f;
        stoneHeld = true;
        listener.onCue(Cue.STONE_PICKUP);
        setStage(Stage.AIM_STONE);
    }

    /** How close the dragged stone (world x, y) is to the jar's side. */
    public void updateAim(float x, float y) {
        if (stage != Stage.AIM_STONE) return;
        float distance = (float) Math.hypot(x - TARGET_X, y - TARGET_Y);
        aimStrength = clamp01(1f - distance / 400f);
    }

    /** Releasing the stone over the jar throws it; anywhere else it comes back to the hand. */
    public void throwStone(float x, float y) {
        if (stage != Stage.AIM_STONE) return;
        if (Math.hypot(x - TARGET_X, y - TARGET_Y) > TARGET_RADIUS) {
            aimStrength = 0f;
            return;
        }
        stoneHeld = false;
        aimStrength = 1f;
        listener.onCue(Cue.STONE_SWING);
        setStage(Stage.IMPACT);
    }

    /** A drag from the towel basket to the wet friend gives them the towel. */
    public void dragTowel(float fromX, float fromY, float toX, float toY) {
        if (stage != Stage.TOWEL || towelPlaced) return;
        if (Math.hypot(fromX - BASKET_X, fromY - BASKET_Y) > 62f) return;
        if (Math.hypot(toX - FRIEND_X, toY - FRIEND_Y) > 80f) return;
        towelPlaced = true;
        towelProgress = 0f;
        listener.onCue(Cue.TOWEL);
        listener.onProgress();
    }
}
