package com.renriren.story.wuyaheshui;

/**
 * Story state machine for 乌鸦喝水. The crow is coloured, flies (held and dragged) to the jar,
 * fails to reach the water twice, tries the big stone, the leaf and a pebble, drops the pebbles
 * in one by one until the water reaches the mouth, then drinks. update() moves the self-running
 * stages on once their minimum time has passed and their line has been spoken; the input methods
 * move the rest. Every stage entry goes through setStage.
 */
public final class CrowStoryEngine {
    public enum Stage {
        COLORING,
        AWAKEN,
        FLY,
        FOUND,
        TRY_DRINK,
        IDEA,
        PEBBLES,
        READY,
        DRINK,
        SUCCESS,
        END
    }

    /** Effects: audio/crow_sfx_&lt;name&gt;. */
    public enum Cue {
        BIG_STONE,
        BIRD,
        LEAF,
        PAINT,
        SIP,
        SPARKLE,
        SPLASH,
        STEP,
        STONE,
        WATER,
        WIN,
        WINGS
    }

    /** Background tracks: audio/crow_bgm_&lt;name&gt;. */
    public enum Music {
        COLOR,
        JOURNEY,
        PUZZLE,
        WATER,
        HAPPY
    }

    /** The three things tried in the jar at IDEA. */
    public enum ObjectChoice {
        BIG_STONE,
        LEAF,
        PEBBLE
    }

    public interface Host {
        /** The state changed in a way worth saving. */
        void saveProgress();
        void showColorName(String name);
        void showLine(CrowCopy.Line line);
        boolean isLineSpoken(CrowCopy.Line line);
        void playCue(Cue cue);
        void playMusic(Music music);
    }

    /** The colouring swatches; CrowCopy.COLOR_NAMES names them in the same order. */
    public static final int[] PALETTE = {
            0xFF30343F, 0xFF5B6270, 0xFF6FB8F0, 0xFF4FC4C0, 0xFF72C05B,
            0xFFF5CF4A, 0xFFF39A3C, 0xFFE2574C, 0xFFF29CC0, 0xFF8E6CC8
    };

    /** The crow's flight along the world: it starts at 135 and finds the jar at 1550. */
    static final float FLIGHT_START = 135f;
    static final float FLIGHT_END = 1550f;
    /** Past this point the jar comes into sight and NEAR is spoken once. */
    private static final float NEAR_POINT = 1150f;
    private static final float FLIGHT_SPEED = 260f;
    private static final float FLIGHT_TOP = 245f;
    private static final float FLIGHT_BOTTOM = 480f;
    /** The camera's resting place with the jar in view. */
    private static final float JAR_VIEW = 1650f;
    private static final int SMALL_STONE_COLOR = 0xFFADB3C8;

    public final CrowPalette coloring = new CrowPalette();
    public final ExplorationRuntime exploration = new ExplorationRuntime();
    public final PebblePile pebbles = new PebblePile();
    public final WaterLevel water = new WaterLevel();

    public Stage stage = Stage.COLORING;
    public float stageTime;
    public float elapsed;
    /** How many times the story has been started from the colouring. */
    public int runs;
    /** The crow's place along the world (x), FLIGHT_START to FLIGHT_END. */
    public float birdHeight = FLIGHT_START;
    /** The crow's flying height (y), dragged by the finger. */
    public float dragHeight = 345f;
    /** The world x at the centre of the screen. */
    public float displayHeight = FLIGHT_START;
    public int failCount;
    public int splashCount;
    public boolean firstSplash;
    public boolean nearShown;
    public boolean flyMoreShown;
    public boolean bigStoneDropped;
    public boolean leafDropped;
    public boolean stoneDropped;

    private final Host host;
    private CrowCopy.Line line;
    private boolean flapping;

    public CrowStoryEngine(Host host) {
        this.host = host;
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** 3t²−2t³ on the input clamped to 0..1. */
    public static float smoothStep(float value) {
        float t = clamp(value, 0f, 1f);
        return t * t * (3f - 2f * t);
    }

    public void setStage(Stage target) {
        stage = target;
        stageTime = 0f;
        enter(target);
        host.saveProgress();
    }

    /** Plays the current stage's music and line again (after loading or a debug start). */
    public void reenterStage() {
        stageTime = 0f;
        if (stage == Stage.FLY) displayHeight = birdHeight;
        enter(stage);
    }

    private void enter(Stage target) {
        switch (target) {
            case COLORING:
                host.playMusic(Music.COLOR);
                speak(CrowCopy.Line.COLOR);
                break;
            case AWAKEN:
                host.playMusic(Music.JOURNEY);
                host.playCue(Cue.BIRD);
                speak(CrowCopy.Line.AWAKEN);
                break;
            case FLY:
                host.playMusic(Music.JOURNEY);
                speak(CrowCopy.Line.FLY);
                break;
            case FOUND:
                host.playCue(Cue.STEP);
                speak(CrowCopy.Line.FOUND);
                break;
            case TRY_DRINK:
                host.playMusic(Music.PUZZLE);
                speak(CrowCopy.Line.TRY);
                break;
            case IDEA:
                host.playMusic(Music.PUZZLE);
                speak(CrowCopy.Line.IDEA);
                break;
            case PEBBLES:
                host.playMusic(Music.WATER);
                speak(CrowCopy.Line.PEBBLES);
                break;
            case READY:
                host.playMusic(Music.WATER);
                host.playCue(Cue.WATER);
                speak(CrowCopy.Line.READY);
                break;
            case DRINK:
                host.playCue(Cue.SIP);
                // The crow drinks: the water goes down for a moment.
                water.drainTimer = 1.2f;
                speak(CrowCopy.Line.DRINK);
                break;
            case SUCCESS:
                host.playMusic(Music.HAPPY);
                host.playCue(Cue.WIN);
                speak(CrowCopy.Line.SUCCESS);
                break;
            case END:
                host.playMusic(Music.HAPPY);
                host.playCue(Cue.SPARKLE);
                speak(CrowCopy.Line.END);
                break;
            default:
                break;
        }
    }

    private void speak(CrowCopy.Line next) {
        line = next;
        host.showLine(next);
    }

    private boolean lineDone(CrowCopy.Line expected) {
        return host.isLineSpoken(expected);
    }

    /** True once the line last spoken has ended; input waits for it. */
    public boolean isLineDone() {
        return line == null || host.isLineSpoken(line);
    }

    public void update(float rawDelta) {
        float dt = Math.max(0f, Math.min(rawDelta, 0.05f));
        elapsed += dt;
        stageTime += dt;
        coloring.advance(dt, flapping, stage == Stage.SUCCESS || stage == Stage.END);
        exploration.advance(dt);
        water.drain(dt);
        water.approachTarget(dt);
        PebblePile.Pebble landed = pebbles.advanceFall(dt);
        if (landed != null) onPebbleLanded(landed);

        switch (stage) {
            case AWAKEN:
                if (stageTime >= 2.6f && lineDone(CrowCopy.Line.AWAKEN)) setStage(Stage.FLY);
                break;
            case FLY:
                if (flapping) {
                    birdHeight = Math.min(FLIGHT_END, birdHeight + FLIGHT_SPEED * dt);
                    if (!nearShown && birdHeight >= NEAR_POINT) {
                        nearShown = true;
                        speak(CrowCopy.Line.NEAR);
                    }
                }
                displayHeight = birdHeight;
                if (birdHeight >= FLIGHT_END) {
                    flapping = false;
                    setStage(Stage.FOUND);
                }
                break;
            case FOUND:
                displayHeight += (JAR_VIEW - displayHeight) * Math.min(1f, dt * 3f);
                if (stageTime >= 1.65f && lineDone(CrowCopy.Line.FOUND)) {
                    displayHeight = JAR_VIEW;
                    setStage(Stage.TRY_DRINK);
                }
                break;
            case IDEA:
                if (splashCount > 0 && !pebbles.isFalling() && lineDone(CrowCopy.Line.FIRST_PEBBLE)) {
                    setStage(Stage.PEBBLES);
                }
                break;
            case DRINK:
                if (stageTime >= 2.0f && lineDone(CrowCopy.Line.DRINK)) setStage(Stage.SUCCESS);
                break;
            case SUCCESS:
                if (stageTime >= 1.6f && lineDone(CrowCopy.Line.SUCCESS)) setStage(Stage.END);
                break;
            default:
                break;
        }
    }

    private void onPebbleLanded(PebblePile.Pebble landed) {
        // A pebble sinks and pushes up as much water as it takes room.
        water.addVolume(landed.area);
        splashCount = pebbles.pebbles.size();
        host.playCue(Cue.SPLASH);
        if (stage == Stage.IDEA && !firstSplash) {
            firstSplash = true;
            speak(CrowCopy.Line.FIRST_PEBBLE);
        } else if (stage == Stage.PEBBLES) {
            if (water.isFull()) {
                setStage(Stage.READY);
                return;
            }
            if (pebbles.freeCount() == 3) speak(CrowCopy.Line.WATER_RISE);
        }
        host.saveProgress();
    }

    /* ---------------- colouring ---------------- */

    public void selectColor(int index) {
        if (stage != Stage.COLORING || index < 0 || index >= PALETTE.length) return;
        coloring.stamp = index;
        host.showColorName(CrowCopy.COLOR_NAMES[index]);
        host.saveProgress();
    }

    public void paintSegment(int zone) {
        if (stage != Stage.COLORING || zone < 0 || zone >= CrowPalette.COLOR_COUNT) return;
        coloring.setColor(zone, PALETTE[coloring.stamp]);
        host.playCue(Cue.PAINT);
        host.saveProgress();
    }

    /** Starts the story once at least one part is painted. */
    public void tryAwaken() {
        if (stage != Stage.COLORING || !coloring.isDirty()) return;
        runs++;
        clearProgress();
        setStage(Stage.AWAKEN);
    }

    /* ---------------- flight ---------------- */

    public void beginFlap() {
        if (stage != Stage.FLY) return;
        flapping = true;
        host.playCue(Cue.WINGS);
    }

    public void dragTo(float y) {
        if (stage != Stage.FLY) return;
        dragHeight = clamp(y, FLIGHT_TOP, FLIGHT_BOTTOM);
    }

    /** Letting go before the jar is in sight asks once to fly on. */
    public void endFlap() {
        if (!flapping) return;
        flapping = false;
        if (stage == Stage.FLY && !flyMoreShown && !nearShown && birdHeight > FLIGHT_START) {
            flyMoreShown = true;
            speak(CrowCopy.Line.FLY_MORE);
        }
        host.saveProgress();
    }

    /* ---------------- at the jar ---------------- */

    /** A try at the water with the jar as it is: it fails twice, then the crow has to think. */
    public void retryDrink() {
        if (stage != Stage.TRY_DRINK || failCount >= 2) return;
        failCount++;
        host.playCue(Cue.SIP);
        speak(failCount == 1 ? CrowCopy.Line.FAIL_ONE : CrowCopy.Line.FAIL_TWO);
        host.saveProgress();
    }

    /** After the second failed try has been told, the crow gets its idea. */
    public void escalateToIdea() {
        if (stage == Stage.TRY_DRINK && failCount >= 2 && lineDone(CrowCopy.Line.FAIL_TWO)) {
            setStage(Stage.IDEA);
        }
    }

    /**
     * Drops a tried object at the jar mouth (x in world units). The big stone does not fit and
     * goes back to (fromX, fromY); the leaf floats without raising the water; the small stone
     * sinks and raises it, which leads on to the pebbles. Returns whether it went into the jar.
     */
    public boolean dropObject(ObjectChoice choice, float x, float y, float fromX, float fromY) {
        if (stage != Stage.IDEA || exploration.isAnimating() || pebbles.isFalling()) return false;
        switch (choice) {
            case BIG_STONE:
                bigStoneDropped = true;
                exploration.returnBigStone(x, y, fromX, fromY);
                host.playCue(Cue.BIG_STONE);
                speak(CrowCopy.Line.BIG_STONE);
                host.saveProgress();
                return false;
            case LEAF:
                if (exploration.leafDropped) return false;
                leafDropped = true;
                exploration.dropLeaf(x, y);
                host.playCue(Cue.LEAF);
                speak(CrowCopy.Line.LEAF);
                host.saveProgress();
                return true;
            case PEBBLE:
                if (stoneDropped) return false;
                stoneDropped = true;
                pebbles.startFall(PebblePile.FIRST_PEBBLE_RADIUS, x, y, SMALL_STONE_COLOR);
                host.playCue(Cue.STONE);
                host.saveProgress();
                return true;
            default:
                return false;
        }
    }

    public boolean canPlacePebble() {
        return stage == Stage.PEBBLES && !pebbles.isFalling() && !water.isFull();
    }

    /** Drops ground pebble {@code slot} from (x, y) into the jar. */
    public boolean placePebble(int slot, float x, float y) {
        if (!canPlacePebble() || !pebbles.occupySlot(slot)) return false;
        pebbles.startFall(PebblePile.PEBBLE_RADII[slot], x, y, PebblePile.PEBBLE_COLORS[slot]);
        host.playCue(Cue.STONE);
        host.saveProgress();
        return true;
    }

    public void startDrink() {
        if (stage == Stage.READY) setStage(Stage.DRINK);
    }

    /* ---------------- replay ---------------- */

    /** Back to the colouring with the crow's colours kept. */
    public void reset() {
        flapping = false;
        clearProgress();
        elapsed = 0f;
        setStage(Stage.COLORING);
    }

    private void clearProgress() {
        birdHeight = FLIGHT_START;
        displayHeight = FLIGHT_START;
        dragHeight = 345f;
        failCount = 0;
        splashCount = 0;
        firstSplash = false;
        nearShown = false;
        flyMoreShown = false;
        bigStoneDropped = false;
        leafDropped = false;
        stoneDropped = false;
        exploration.reset();
        pebbles.reset();
        water.reset(WaterLevel.START_VOLUME);
    }
}
