/*
 * Holds the whole state of the interactive 揠苗助长 story and moves it through its stages. update(dt)
 * advances the timers and eases the sky values. It also moves the story on by itself once a stage
 * has played long enough and its narration has gone quiet, or after a hard time limit. The touch
 * methods change counters and bitmasks for pulling, weeding, watering and growing, and set
 * stageDone when a goal is met; update waits for that flag before leaving the stage. Every sound,
 * line, particle and redraw goes out through the single EngineListener given to the constructor.
 */
package com.renriren.story.bamiaozhuzhang;

import java.util.Arrays;
import java.util.Random;

/**
 * 《揠苗助长》互动故事引擎：保存故事状态，推进时间与阶段。
 */
public final class BaMiaoStoryEngine {
    public static final int WATER_SLOT_COUNT = 9;
    /**
     * Three weeds, one bit each: (1<<3)-1 = 7 (binary 111), so weedMask equals this only after all
     * three are cleared.
     */
    public static final int FULL_WEED_MASK = (1 << 3) - 1;
    /**
     * Nine slots give (1<<9)-1 = 511; waterMask reaches this only when every slot has been
     * watered.
     */
    public static final int FULL_WATER_MASK = (1 << WATER_SLOT_COUNT) - 1;
    /**
     * Palette indexed by selectedColor. selectColor uses the same index into
     * BaMiaoCopy.colorNames, so that array needs at least as many entries.
     */
    public static final int[] COLORS = new int[]{
            0xFF8BE76B, 0xFF3EBD69, 0xFFA8D445, 0xFFFFD458,
            0xFFFFA64C, 0xFFFF98B9, 0xFFC8A7F8, 0xFF7CC9F5,
            0xFF79E1C9, 0xFF40BBA0
    };
    // 拔苗顺序：最后两株互换；浇水也按这个顺序提示下一株。
    public static final int[] PULL_ORDER = new int[]{0, 1, 2, 3, 4, 5, 6, 8, 7};

    /**
     * The order comes from the code: startAwakening leaves COLORING, and tryRewind leaves WILTED.
     * update drives the other steps, ending PULL→EVENING→WILTED, REWIND→WEEDS→WATER→DAYS→END.
     */
    public enum Stage {
        COLORING, AWAKEN, FARMER, PULL, EVENING, WILTED, REWIND, WEEDS, WATER, DAYS, END
    }

    /**
     * StoryAudioController turns each name into a sound asset, so POUR becomes "bamiao_sfx_pour".
     */
    public enum Cue {
        TAP, MAGIC, POP, HAT, WILT, REWIND, WEED, POUR, GROW, WIN
    }

    public enum Music {
        DRAW, FIELD, MISCHIEF, EVENING, SAD, MAGIC, GROWTH, END
    }

    /**
     * If isAudioBusy is not overridden, isStageReady passes at the minimum time. If isLineFinished
     * is not overridden, canRewind is never true.
     */
    public interface EngineListener {
        void onStateChanged();
        void speakLine(BaMiaoCopy.Line line);
        void speakColorName(String name);
        /** @param kind 0 拔苗，1 除草与浇水，2 长高 */
        void spawnParticles(float nx, float ny, int kind);
        default boolean isAudioBusy() { return false; }
        default boolean isLineFinished(BaMiaoCopy.Line line) { return false; }
        void playCue(Cue cue);
        void playMusic(Music music);
    }

    /** 四个可涂色槽位，初始两种颜色交替。 */
    public final int[] colors = new int[]{COLORS[0], COLORS[1], COLORS[0], COLORS[1]};
    public Stage stage = Stage.COLORING;
    public int selectedColor = 0;
    public boolean painted;
    /**
     * Count of seedlings pulled so far; it is also the index into PULL_ORDER of the next one to
     * pull.
     */
    public int pullCount = 0;
    /**
     * Bit n is set once weed n (0..2) has been swept away.
     */
    public int weedMask = 0;
    /**
     * Number of growth taps in DAYS, 0..3.
     */
    public int growCount = 0;
    /**
     * Bit n is set once slot n has been watered; the bits may fill in any order.
     */
    public int waterMask = 0;
    public boolean waterDone = false;
    public int lastWaterIndex = -1;
    public float elapsedTime = 0f;
    /**
     * Reset on every stage entry, and again when a goal is completed, so the wait in update is
     * counted from that moment.
     */
    public float stageTime = 0f;
    /**
     * Oscillates between 0 and 1 with a period of 2π/3.5 ≈ 1.8 s.
     */
    public float pulse = 0f;
    /**
     * growCount/3, so 1/3, 2/3 and then 1; smoothedProgress eases toward it.
     */
    public float growTarget = 0f;
    public float smoothedProgress = 0f;
    /**
     * 0 means idle. A positive value counts up from 0.001 to 3 s, then drops back to 0.
     */
    public float growTimer = 0f;
    public float darkness = 0f;
    public float brightness = 0.28f;
    public float fadeIn = 0f;
    public float hatTimer = 0f;
    public float pourTimer = 0f;
    /** 杂草位置抖动的随机种子。 */
    public int randomSeed = new Random().nextInt();

    /** 每株禾苗是否已被拔高：0 未拔，1 已拔。 */
    public float[] flowerScales = new float[WATER_SLOT_COUNT];

    // interaction
    /** 当前按住的槽位；-1 表示没有按住。 */
    public int selectedSlot = -1;
    /** 是否正在按住拔苗或除草。 */
    public boolean touching = false;
    /**
     * X where the current press began. Pull and weed distances are measured leftward from here.
     */
    public float touchStartX = 0f;
    /** 拔苗拉动进度 0..1，达到 0.38 才算拔出。 */
    public float pullHold = 0f;
    public float glowLevel = 0f;
    public float shimmerLevel = 0f;
    public float wobbleLevel = 0f;

    private boolean paused = false;
    /**
     * Set by the touch handlers once a stage's goal is met. It is cleared on every stage entry and
     * gates the automatic exits in update.
     */
    private boolean stageDone = false;
    private final EngineListener listener;

    public BaMiaoStoryEngine(EngineListener listener) {
        this.listener = listener;
    }

    /**
     * Clamps the input to 0..1, then returns 3t²−2t³; for example 0.25 → 0.0625 × 2.5 = 0.15625,
     * and 0.5 stays 0.5.
     */
    public static float smoothstep(float value) {
        float t = Math.max(0f, Math.min(1f, value));
        return t * t * (3f - 2f * t);
    }

    public void update(float dt) {
        // Clamps the step to 0..0.05 s, so a 1 s hitch moves time forward by only 50 ms and a
        // negative dt does nothing.
        float delta = Math.max(0f, Math.min(0.05f, dt));
        stageTime += delta;
        elapsedTime += delta;
        pulse = (float) (0.5 + 0.5 * Math.sin(elapsedTime * 3.5));
        if (hatTimer > 0f) hatTimer = Math.max(0f, hatTimer - delta);
        // Exponential ease: with a 0.05 s step the value covers 8.5% of the remaining gap in each
        // frame.
        smoothedProgress += (growTarget - smoothedProgress) * Math.min(1f, delta * 1.7f);
        // After growFlower starts it, the timer runs for 3 s and then resets to 0. DAYS→END waits
        // for that reset.
        if (growTimer > 0f) {
            growTimer += delta;
            if (growTimer >= 3f) growTimer = 0f;
        }
        if (pourTimer > 0f) pourTimer = Math.max(0f, pourTimer - delta);
        // The fade-in rises over 2.2 s in every stage except COLORING and AWAKEN.
        if (stage == Stage.FARMER || stage == Stage.PULL || stage == Stage.EVENING
                || stage == Stage.WILTED || stage == Stage.REWIND || stage == Stage.WEEDS
                || stage == Stage.WATER || stage == Stage.DAYS || stage == Stage.END) {
            fadeIn = Math.min(1f, fadeIn + delta / 2.2f);
        }

        float targetBrightness = 0.28f;
        if (stage == Stage.EVENING || stage == Stage.WILTED) targetBrightness = 0.87f;
        else if (stage == Stage.REWIND) targetBrightness = 0.28f;
        else if (stage == Stage.DAYS) {
            // During a growth the sky gets a sine-shaped bump. At growTimer 1.5 s the target is
            // 0.28+0.62×sin(π/2) = 0.90, and it is back to 0.28 at 3 s.
            targetBrightness = 0.28f + (growTimer > 0f
                    ? 0.62f * (float) Math.sin(Math.min(1f, growTimer / 3f) * Math.PI) : 0f);
        }
        // Eases faster during REWIND (1.8 instead of 0.65 per second) so the rewind brightens
        // quickly.
        brightness += (targetBrightness - brightness) * Math.min(1f, delta * (stage == Stage.REWIND ? 1.8f : 0.65f));

        // 傍晚与枯萎时天色渐暗，其余阶段渐亮。
        float targetDarkness = 0f;
        if (stage == Stage.WILTED || stage == Stage.EVENING) targetDarkness = 1f;
        darkness += (targetDarkness - darkness)
                * Math.min(1f, delta * (stage == Stage.REWIND ? 1.1f : 0.4f));

        // The else-if chain allows at most one stage change per update call.
        if (stage == Stage.AWAKEN && isStageReady(4.4f, 12.0f)) {
            setStage(Stage.FARMER);
        } else if (stage == Stage.FARMER && isStageReady(8.0f, 18.0f)) {
            setStage(Stage.PULL);
        } else if (stage == Stage.EVENING && isStageReady(7.2f, 17.0f)) {
            setStage(Stage.WILTED);
        } else if (stage == Stage.REWIND && stageTime > 4.7f) {
            Arrays.fill(flowerScales, 0f);
            darkness = 0f;
            growTarget = 0f;
            brightness = 0.28f;
            setStage(Stage.WEEDS);
        } else if (stage == Stage.PULL && pullCount == PULL_ORDER.length && stageDone && isStageReady(3.0f, 15.0f)) {
            setStage(Stage.EVENING);
        } else if (stage == Stage.WEEDS && weedMask == FULL_WEED_MASK && stageDone && isStageReady(1.1f, 12.0f)) {
            setStage(Stage.WATER);
        } else if (stage == Stage.WATER && waterDone && stageDone && isStageReady(2.7f, 14.0f)) {
            setStage(Stage.DAYS);
        } else if (stage == Stage.DAYS && growCount == 3 && stageDone && growTimer == 0f && isStageReady(3.5f, 20.0f)) {
            setStage(Stage.END);
        }
    }

    public void startAwakening() {
        // Has an effect only while colouring; calls from any other stage are ignored.
        if (stage == Stage.COLORING) setStage(Stage.AWAKEN);
    }

    /** 重新开始故事；withColoring 为 true 时从涂色开始，否则直接从禾苗醒来开始。 */
    public void restart(boolean withColoring) {
        pullCount = 0;
        weedMask = 0;
        growCount = 0;
        // A new seed, so the jittered weed positions differ on each run.
        randomSeed = new Random().nextInt();
        waterMask = 0;
        waterDone = false;
        lastWaterIndex = -1;
        growTarget = 0f;
        smoothedProgress = 0f;
        growTimer = 0f;
        darkness = 0f;
        brightness = 0.28f;
        fadeIn = 0f;
        hatTimer = 0f;
        pourTimer = 0f;
        Arrays.fill(flowerScales, 0f);
        setStage(withColoring ? Stage.COLORING : Stage.AWAKEN);
    }

    public void selectColor(int colorIndex) {
        // Ignored outside COLORING or for an index outside the palette. A valid pick repaints all
        // four slots at once and speaks the colour name.
        if (stage != Stage.COLORING || colorIndex < 0 || colorIndex >= COLORS.length) return;
        selectedColor = colorIndex;
        Arrays.fill(colors, COLORS[colorIndex]);
        painted = true;
        playCue(Cue.TAP);
        listener.speakColorName(BaMiaoCopy.colorNames[colorIndex]);
        listener.onStateChanged();
    }

    /** 涂色阶段：把一个槽位涂成当前选中的颜色。 */
    public void paintSlot(int slot) {
        // Paints with the colour chosen last in selectColor (index 0 until one is picked).
        if (stage == Stage.COLORING && slot >= 0 && slot < colors.length) {
            colors[slot] = COLORS[selectedColor];
            painted = true;
            playCue(Cue.TAP);
            listener.onStateChanged();
        }
    }

    public void tryRewind() { if (canRewind()) setStage(Stage.REWIND); }
    /**
     * Requires at least 1.6 s in WILTED and the listener's report that the WILTED line has
     * finished.
     */
    public boolean canRewind() { return stage == Stage.WILTED && stageTime >= 1.6f && listener.isLineFinished(BaMiaoCopy.Line.WILTED); }

    public void setStage(Stage next) { enterStage(next, false); }
    /**
     * Re-enters the current stage, replaying its music and line and resetting stageTime, stageDone
     * and touch state, but without calling onStateChanged.
     */
    public void replayStage() { enterStage(stage, true); }

    /**
     * Each entry clears any press in progress, so a drag cannot carry over into the next stage.
     */
    private void enterStage(Stage next, boolean sameStage) {
        stage = next;
        stageTime = 0f;
        touching = false;
        selectedSlot = -1;
        pullHold = 0f;
        stageDone = false;
        switch (stage) {
            case COLORING:
                listener.playMusic(Music.DRAW);
                speakLine(BaMiaoCopy.Line.COLOR); break;
            case AWAKEN:
                listener.playMusic(Music.FIELD);
                speakLine(BaMiaoCopy.Line.AWAKEN);
                playCue(Cue.MAGIC);
                break;
            case FARMER:
                listener.playMusic(Music.FIELD);
                speakLine(BaMiaoCopy.Line.FARMER);
                break;
            case PULL:
                listener.playMusic(Music.MISCHIEF);
                speakLine(BaMiaoCopy.Line.PULL_START);
                break;
            case EVENING:
                listener.playMusic(Music.EVENING);
                speakLine(BaMiaoCopy.Line.EVENING);
                break;
            case WILTED:
                listener.playMusic(Music.SAD);
                speakLine(BaMiaoCopy.Line.WILTED);
                playCue(Cue.WILT);
                break;
            case REWIND:
                listener.playMusic(Music.MAGIC);
                speakLine(BaMiaoCopy.Line.REWIND);
                playCue(Cue.REWIND);
                break;
            case WEEDS:
                listener.playMusic(Music.FIELD);
                speakLine(BaMiaoCopy.Line.WEEDS);
                break;
            case WATER:
                listener.playMusic(Music.FIELD);
                speakLine(BaMiaoCopy.Line.WATER);
                break;
            case DAYS:
                listener.playMusic(Music.GROWTH);
                speakLine(BaMiaoCopy.Line.DAYS);
                break;
            case END:
                listener.playMusic(Music.END);
                speakLine(BaMiaoCopy.Line.END);
                playCue(Cue.WIN);
                break;
        }
        if (!sameStage) listener.onStateChanged();
    }

    private void playCue(Cue cue) {
        listener.playCue(cue);
    }

    private void speakLine(BaMiaoCopy.Line line) {
        listener.speakLine(line);
    }

    /**
     * Example for AWAKEN (4.4, 12.0): at 5 s with the audio quiet it returns true; if audio is
     * still playing it waits, up to 12 s at most.
     */
    private boolean isStageReady(float minimumSeconds, float maximumSeconds) {
        return stageTime >= minimumSeconds && (stageTime >= maximumSeconds || !listener.isAudioBusy());
    }

    /**
     * pullCount 7 gives PULL_ORDER[7] = 8, and pullCount 9 gives -1, which no slot matches.
     */
    public int currentPullTarget() {
        return pullCount < PULL_ORDER.length ? PULL_ORDER[pullCount] : -1;
    }

    /**
     * First unwatered slot in PULL_ORDER order; with 0–6 watered this returns 8 before 7, and it
     * returns -1 once all are watered.
     */
    public int nextWaterSlot() {
        for (int slot : PULL_ORDER) if ((waterMask & (1 << slot)) == 0) return slot;
        return -1;
    }

    /**
     * 拔苗：开始按住当前该拔的那株禾苗。
     */
    public boolean beginPull(int slot, float x) {
        // Only the current target in PULL_ORDER can be grabbed, and none once the stage is done.
        if (stage != Stage.PULL || slot != currentPullTarget() || stageDone) return false;
        touching = true;
        selectedSlot = slot;
        touchStartX = x;
        pullHold = 0f;
        return true;
    }

    /**
     * 拔苗：按住拖动时按向左的距离更新拉动进度 0..1。
     */
    public void updatePull(float x) {
        if (!touching || stage != Stage.PULL) return;
        // A drag of 115 units to the left gives full progress; dragging right clamps to 0. For
        // example, 44 units left gives about 0.38.
        pullHold = Math.max(0f, Math.min(1f, (touchStartX - x) / 115f));
    }

    /**
     * 拔苗：松手。拉动不足时回到可重拔状态；足够则拔高当前禾苗。
     */
    public void releasePull() {
        if (!touching || stage != Stage.PULL) return;
        touching = false;
        // Below the 0.38 threshold the pull is cancelled with only a tap sound, and the same
        // seedling stays the target.
        if (pullHold < 0.38f) {
            pullHold = 0f;
            playCue(Cue.TAP);
            return;
        }
        flowerScales[selectedSlot] = 1f;
        pullCount++;
        pullHold = 0f;
        // Particle position uses column slot%3 and row slot/3; slot 7 gives (0.275+0.225,
        // 0.530+2×0.102) = (0.5, 0.734).
        listener.spawnParticles(0.275f + (selectedSlot % 3) * 0.225f,
                0.530f + (selectedSlot / 3) * 0.102f, 0);
        playCue(Cue.POP);
        // Narration milestones at the 1st, 3rd, 6th and 9th pull. The 9th also finishes the stage
        // and restarts its clock for the 3 s wait.
        if (pullCount == 1) speakLine(BaMiaoCopy.Line.PULL_FIRST);
        else if (pullCount == 3) { hatTimer = 1.4f; playCue(Cue.HAT); speakLine(BaMiaoCopy.Line.PULL_SECOND); }
        else if (pullCount == 6) speakLine(BaMiaoCopy.Line.PULL_ALMOST);
        else if (pullCount == PULL_ORDER.length) { speakLine(BaMiaoCopy.Line.PULL_CHILD); stageDone = true; stageTime = 0f; }
        listener.onStateChanged();
    }

    /** 除草：开始按住一株还没拔掉的杂草（共 3 株）。 */
    public boolean beginWeed(int slot, float x) {
        // Only slots 0..2 that are still uncleared can be grabbed; once all three are cleared,
        // every call is refused.
        if (stage != Stage.WEEDS || slot < 0 || slot >= 3 || (weedMask & (1 << slot)) != 0) return false;
        selectedSlot = slot;
        touchStartX = x;
        pullHold = 0f;
        touching = true;
        return true;
    }

    /**
     * 除草：松手。向左划过足够距离才拔掉这株杂草，否则只播放轻点音效。
     */
    public void releaseWeed(float currentX) {
        if (!touching || stage != Stage.WEEDS) return;
        // A sweep counts only if it goes more than 47 units to the left of the press point.
        boolean swept = touchStartX - currentX > 47f;
        touching = false;
        if (!swept) {
            playCue(Cue.TAP);
            return;
        }
        weedMask |= (1 << selectedSlot);
        playCue(Cue.WEED);
        // The particle appears at that weed's jittered position from GrassJitter with the same
        // seed, raised by 0.022.
        listener.spawnParticles(GrassJitter.offsetX(selectedSlot, randomSeed),
                GrassJitter.offsetY(selectedSlot, randomSeed) - 0.022f, 1);
        if (weedMask == FULL_WEED_MASK) {
            speakLine(BaMiaoCopy.Line.WEED_SUCCESS);
            stageDone = true;
            stageTime = 0f;
        }
        listener.onStateChanged();
    }

    /**
     * 浇水：给一株禾苗浇水，每株只浇一次；浇上时返回 true。
     */
    public boolean pourWater(int slot) {
        // Refuses repeat pours on a slot and any pour after completion; unlike pulling, slots can
        // be watered in any order.
        if (stage != Stage.WATER || slot < 0 || slot >= WATER_SLOT_COUNT || waterDone || (waterMask & (1 << slot)) != 0) return false;
        waterMask |= (1 << slot);
        lastWaterIndex = slot;
        pourTimer = 1.65f;
        playCue(Cue.POUR);
        // Uses the same 3×3 grid as pulling, but the first row sits at 0.560.
        listener.spawnParticles(0.275f + (slot % 3) * 0.225f, 0.560f + (slot / 3) * 0.102f, 1);
        if (waterCount() == 1) speakLine(BaMiaoCopy.Line.WATER_FIRST);
        // Watering slot 7 adds an extra line, except when it is the ninth slot, where
        // WATER_SUCCESS is spoken instead.
        if (slot == 7 && waterCount() != WATER_SLOT_COUNT) speakLine(BaMiaoCopy.Line.WATER_HERO);
        if (waterMask == FULL_WATER_MASK) {
            waterDone = true;
            speakLine(BaMiaoCopy.Line.WATER_SUCCESS);
            stageDone = true;
            stageTime = 0f;
        }
        listener.onStateChanged();
        return true;
    }

    public int waterCount() { return Integer.bitCount(waterMask); }

    /** 长日阶段：让禾苗长高一次，最多三次。 */
    public void growFlower() {
        // Capped at three growths; stageDone blocks further taps after the third.
        if (stage != Stage.DAYS || growCount >= 3 || stageDone) return;
        growCount++;
        growTarget = growCount / 3f;
        // A small positive value starts the 3 s growth timer in update.
        growTimer = 0.001f;
        playCue(Cue.GROW);
        listener.spawnParticles(0.5f, 0.56f, 2);
        speakLine(growCount == 1 ? BaMiaoCopy.Line.GROW_ONE : growCount == 2 ? BaMiaoCopy.Line.GROW_TWO : BaMiaoCopy.Line.GROW_THREE);
        if (growCount == 3) { stageDone = true; stageTime = 0f; }
        listener.onStateChanged();
    }

}
