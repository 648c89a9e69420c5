package com.renriren.story.nangyingyedu;

import java.util.ArrayDeque;

/**
 * Story flow of 囊萤夜读: colour the firefly, the day and the night come, the first firefly is
 * tapped, the lamp finds fireflies in the summer night, they are put into the bag, the bag lights
 * the pages, time passes and the fireflies are let go. Positions are fractions of the viewport
 * (x of its width, in a scene three widths wide; y of its height).
 */
final class NangYingStoryEngine {
    enum Stage {
        COLORING, INTRO, DAY_STUDY, NIGHT_FALL, FIRST_FIREFLY, EXPLORE, BAG_PREPARE, GATHER, READING,
        TIME_PASSING, RELEASE, END
    }

    /** Moods; StoryAudioPlayer picks the clip for each. */
    enum Music { DRAW, DAY, NIGHT, STUDY, END }

    /** Clips audio/nangying_sfx_&lt;name&gt;. */
    enum Cue { BAG, FLOWER, FLY, FOUND, GLOW, HOME, LAMP, LEAF, PAGE, TAP, WATER, WIN }

    interface StoryCallbacks {
        /** Persists the state. */
        void flush();
        void showText(String text);
        /** A burst at (x, y), fractions of the viewport. */
        void spawnEffect(float x, float y);
        void showLine(NangYingCopy.Line line);
        boolean isLineDone(NangYingCopy.Line line);
        void playMusic(Music music);
        void playCue(Cue cue);
    }

    static final int[] COLOR_PALETTE = {
            0xFFFFD54A, 0xFFFF9F43, 0xFFEF5350, 0xFFF48FB1, 0xFFAB7BE0,
            0xFF4F9DE8, 0xFF4DD0C8, 0xFF7CCB63, 0xFF9C7052, 0xFFFFFFFF
    };
    /** The uncoloured firefly, one colour per CharacterDrawer part. */
    static final int[] DEFAULT_PALETTE = {
            0xFFF3EEDC, 0xFFF6F1E2, 0xFFE4DCCB, 0xFFE4DCCB, 0xFFEDE6D5,
            0xFFEDE6D5, 0xFFF6F1E2, 0xFFF6F1E2, 0xFFE4DCCB, 0xFFE4DCCB
    };
    static final int FIREFLY_COUNT = 12;
    /** Fireflies the lamp finds before the bag is brought. */
    static final int FIREFLY_GOAL = 7;
    static final int FULL_BAG = 0xFF;
    static final int ALL_PAGES = 0b111;

    private final StoryCallbacks callbacks;
    private final ArrayDeque<NangYingCopy.Line> queue = new ArrayDeque<>();
    private NangYingCopy.Line currentLine;

    Stage stage = Stage.COLORING;
    float stageTime;
    float globalTime;
    final int[] parts = DEFAULT_PALETTE.clone();
    int selectedColor;
    boolean colorChanged;
    int foundMask;
    int pageMask;
    int bagMask;
    int seed = 0x5EED;
    boolean bagHasFirst;
    boolean homeOpened;
    boolean lampOn;
    float lampX = 0.69f, lampY = 0.47f;
    float bagX = 1.18f, bagY = 0.53f;
    float homeX = 0.46f, homeY = 0.57f;
    /** Scroll target in viewport widths (0..2), and the eased scroll in design units. */
    float glowLevel;
    float smoothedGlow;
    final float[] fireflyTimers = new float[FIREFLY_COUNT];
    float glowTimer;
    float bagProgress;
    float releaseTimer;
    /** The firefly's glow, the stage's fade-in (0..1) and how dark the night is (0 day .. 1 night). */
    float pulse = 1f;
    float fade = 1f;
    float scale;

    NangYingStoryEngine(StoryCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    void update(float dt, float viewWidth) {
        globalTime += dt;
        stageTime += dt;
        fade = Math.min(1f, fade + dt / 0.8f);
        pulse = 0.78f + 0.22f * (float) Math.sin(globalTime * 2.2f);
        float night = stage.ordinal() <= Stage.DAY_STUDY.ordinal() ? 0f
                : stage == Stage.NIGHT_FALL ? smoothstep(stageTime / 2.5f) : 1f;
        scale += (night - scale) * Math.min(1f, 3f * dt);
        for (int i = 0; i < FIREFLY_COUNT; i++) {
            if ((foundMask & (1 << i)) != 0) fireflyTimers[i] += dt;
        }
        glowTimer = Math.max(0f, glowTimer - dt);
        bagProgress += (countInBag() / 8f - bagProgress) * Math.min(1f, 4f * dt);
        if (homeOpened) releaseTimer += dt;
        if (stage == Stage.EXPLORE) glowLevel = clamp(lampX - 0.5f, 0f, 2f);
        smoothedGlow += (glowLevel * viewWidth - smoothedGlow) * Math.min(1f, 4f * dt);
        if (!queue.isEmpty() && isLineFinished()) {
            currentLine = queue.removeFirst();
            callbacks.showLine(currentLine);
        }
        switch (stage) {
            case INTRO: after(3.0f, Stage.DAY_STUDY); break;
            case DAY_STUDY: after(2.5f, Stage.NIGHT_FALL); break;
            case NIGHT_FALL: after(2.5f, Stage.FIRST_FIREFLY); break;
            case EXPLORE: if (countFound() >= FIREFLY_GOAL && glowTimer <= 0f) after(0.5f, Stage.BAG_PREPARE); break;
            case BAG_PREPARE: after(1.35f, Stage.GATHER); break;
            case READING: if (pageMask == ALL_PAGES) after(0.5f, Stage.TIME_PASSING); break;
            case TIME_PASSING: after(3.0f, Stage.RELEASE); break;
            case RELEASE: if (homeOpened && releaseTimer >= 3.2f) after(0f, Stage.END); break;
            default: break;
        }
    }

    private void after(float seconds, Stage next) {
        if (stageTime >= seconds && isIdle()) setStage(next);
    }

    private boolean isLineFinished() {
        return currentLine == null || callbacks.isLineDone(currentLine);
    }

    /** No line is waiting and the current one has been heard to its end. */
    boolean isIdle() {
        return queue.isEmpty() && isLineFinished();
    }

    void selectColor(int index) {
        if (stage != Stage.COLORING || index < 0 || index >= COLOR_PALETTE.length) return;
        selectedColor = index;
        callbacks.showText(NangYingCopy.COLOR_NAMES[index]);
    }

    void paintPart(int part) {
        if (stage != Stage.COLORING || part < 0 || part >= parts.length) return;
        parts[part] = COLOR_PALETTE[selectedColor];
        colorChanged = true;
        callbacks.playCue(Cue.TAP);
        callbacks.flush();
    }

    void startStory() {
        if (stage == Stage.COLORING && colorChanged) setStage(Stage.INTRO);
    }

    /** The first firefly is tapped: the lamp goes out to find more. */
    void startExplore() {
        if (stage != Stage.FIRST_FIREFLY || !isIdle()) return;
        callbacks.playCue(Cue.GLOW);
        setStage(Stage.EXPLORE);
    }

    void moveLamp(float x, float y) {
        if (stage != Stage.EXPLORE) return;
        lampX = clamp(x, 0.12f, 2.86f);
        lampY = clamp(y, 0.25f, 0.80f);
    }

    /** A firefly found by the lamp; each one counts once. */
    void catchFirefly(int index, float effectX, float effectY) {
        if (stage != Stage.EXPLORE || index < 0 || index >= FIREFLY_COUNT || (foundMask & (1 << index)) != 0) return;
        foundMask |= 1 << index;
        fireflyTimers[index] = 0f;
        glowTimer = 0.65f;
        callbacks.spawnEffect(effectX, effectY);
        callbacks.playCue(Cue.FOUND);
        int found = countFound();
        if (found == 1) say(NangYingCopy.Line.DISCOVER_ONE);
        else if (found == 4) say(NangYingCopy.Line.DISCOVER_MORE);
        callbacks.flush();
    }

    int countFound() {
        return Integer.bitCount(foundMask);
    }

    void moveBag(float x, float y) {
        if (stage != Stage.GATHER) return;
        bagX = clamp(x, 0.12f, 2.86f);
        bagY = clamp(y, 0.34f, 0.76f);
    }

    boolean bagContains(int item) {
        return (bagMask & (1 << item)) != 0;
    }

    int countInBag() {
        return Integer.bitCount(bagMask & FULL_BAG);
    }

    boolean isBagFull() {
        return (bagMask & FULL_BAG) == FULL_BAG;
    }

    /** Item 0 is the coloured firefly, 1..7 the ones found. */
    void addFireflyToBag(int item) {
        if (stage != Stage.GATHER || item < 0 || item >= 8 || bagContains(item)) return;
        bagMask |= 1 << item;
        if (item == 0) bagHasFirst = true;
        callbacks.playCue(Cue.BAG);
        if (isBagFull()) say(NangYingCopy.Line.GATHER_DONE);
        callbacks.flush();
    }

    /** The full bag reaches the desk: it becomes the reading light. */
    void turnOnLamp() {
        if (stage != Stage.GATHER || !isBagFull() || lampOn) return;
        lampOn = true;
        homeX = 0.46f;
        homeY = 0.57f;
        callbacks.playCue(Cue.LAMP);
        setStage(Stage.READING);
    }

    void readPage(int page) {
        if (stage != Stage.READING || page < 0 || page > 2 || (pageMask & (1 << page)) != 0) return;
        pageMask |= 1 << page;
        callbacks.playCue(Cue.PAGE);
        if (pageMask == ALL_PAGES) say(NangYingCopy.Line.READING_DONE);
        else if (Integer.bitCount(pageMask) == 1) say(NangYingCopy.Line.READING_FIRST);
        callbacks.flush();
    }

    /** Opens the bag and lets the fireflies go. */
    void openHome() {
        if (stage != Stage.RELEASE || homeOpened) return;
        homeOpened = true;
        releaseTimer = 0f;
        callbacks.playCue(Cue.HOME);
        say(NangYingCopy.Line.RELEASE_DONE);
        callbacks.flush();
    }

    /** The bag item of the i-th firefly that flies out (the found ones, last first). */
    int releaseIndex(int i) {
        int seen = 0;
        for (int item = 7; item >= 1; item--) {
            if (!bagContains(item)) continue;
            if (seen++ == i) return item;
        }
        return 7 - Math.max(0, Math.min(6, i));
    }

    /** The bag's contents while the fireflies leave it one by one (0.62 s apart, four of them). */
    int releaseBagMask() {
        if (!homeOpened) return bagMask;
        int mask = bagMask;
        int gone = Math.min(4, (int) (releaseTimer / 0.62f) + 1);
        for (int i = 0; i < gone; i++) mask &= ~(1 << releaseIndex(i));
        return mask;
    }

    /** Plays the current stage's music and line again; a stage resumed at night starts dark. */
    void replay() {
        scale = stage.ordinal() > Stage.NIGHT_FALL.ordinal() ? 1f : 0f;
        if (stage == Stage.BAG_PREPARE || stage == Stage.GATHER) glowLevel = clamp(bagX - 0.5f, 0f, 2f);
        enter();
    }

    void setStage(Stage next) {
        stage = next;
        stageTime = 0f;
        fade = 0f;
        if (next == Stage.COLORING) {
            foundMask = pageMask = bagMask = 0;
            bagHasFirst = homeOpened = lampOn = false;
            releaseTimer = 0f;
        }
        if (next == Stage.EXPLORE) {
            lampX = 0.69f;
            lampY = 0.47f;
        }
        if (next == Stage.BAG_PREPARE || next == Stage.GATHER) glowLevel = clamp(bagX - 0.5f, 0f, 2f);
        if (next == Stage.READING || next == Stage.TIME_PASSING || next == Stage.RELEASE) glowLevel = 0f;
        if (next == Stage.END) callbacks.playCue(Cue.WIN);
        enter();
        callbacks.flush();
    }

    private void enter() {
        queue.clear();
        currentLine = null;
        switch (stage) {
            case COLORING: callbacks.playMusic(Music.DRAW); say(NangYingCopy.Line.COLOR); break;
            case INTRO: callbacks.playMusic(Music.DAY); say(NangYingCopy.Line.INTRO); break;
            case DAY_STUDY: callbacks.playMusic(Music.DAY); say(NangYingCopy.Line.DAY_STUDY); break;
            case NIGHT_FALL: callbacks.playMusic(Music.NIGHT); say(NangYingCopy.Line.NIGHT_FALL); break;
            case FIRST_FIREFLY: callbacks.playMusic(Music.NIGHT); say(NangYingCopy.Line.FIRST_FIREFLY); break;
            case EXPLORE: callbacks.playMusic(Music.NIGHT); say(NangYingCopy.Line.EXPLORE); break;
            case BAG_PREPARE: callbacks.playMusic(Music.NIGHT); say(NangYingCopy.Line.BAG_PREPARE); break;
            case GATHER: callbacks.playMusic(Music.NIGHT); say(NangYingCopy.Line.GATHER); break;
            case READING: callbacks.playMusic(Music.STUDY); say(NangYingCopy.Line.READING); break;
            case TIME_PASSING: callbacks.playMusic(Music.STUDY); say(NangYingCopy.Line.TIME_PASSING); break;
            case RELEASE: callbacks.playMusic(Music.NIGHT); say(NangYingCopy.Line.RELEASE); break;
            case END: callbacks.playMusic(Music.END); say(NangYingCopy.Line.END); break;
            default: break;
        }
    }

    private void say(NangYingCopy.Line line) {
        if (currentLine == null || (queue.isEmpty() && callbacks.isLineDone(currentLine))) {
            currentLine = line;
            callbacks.showLine(line);
        } else {
            queue.addLast(line);
        }
    }

    static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    static float clamp01(float value) {
        return clamp(value, 0f, 1f);
    }

    static float smoothstep(float value) {
        float t = clamp01(value);
        return t * t * (3f - 2f * t);
    }
}
