/*
 * Runs the story as a fixed sequence of stages and keeps all interaction state in public fields
 * for the view to read. Input methods act only in their matching stage and record progress as bit
 * masks or water levels. `update(dt)` advances the timers, and once a stage's goal is met, its
 * minimum time has passed and the listener reports its line shown, it moves to the next stage.
 * Each entry resets the stage timers, saves unless it is a replay, cues music or effects, and asks
 * the listener to show the stage's line. Play begins in `COLORING`, leaves it only through
 * `startAwaken`, and stays at `END` until `restart` or `advance`.
 */
package com.renriren.story.shennongchangbaicao;

/** Pure interaction state with no Android UI dependencies. */
public final class ShenNongStoryEngine {
    /**
     * This is the minimum time spent in `GROW`. The growth curve in `update` repeats 12.4 as a
     * literal, so change both together.
     */
    public static final float GROW_WAIT = 12.4f;

    public enum Music {
        COLORING,
        VILLAGE,
        FOREST,
        FARM,
        HERBS,
        CELEBRATE
    }

    public enum Fx {
        PAINT,
        HOP,
        SEED,
        SOIL,
        PLANT,
        WATER,
        SPROUT,
        WIND,
        BUTTERFLY,
        LEAF,
        BOOK,
        HARVEST,
        CELEBRATE,
        RAIN
    }

    /**
     * `isLineShown` gates every timed transition through `stageReady`, so a listener that never
     * returns true holds the story at its current stage.
     */
    public interface StoryListener {
        void playMusic(Music music);

        void playFx(Fx fx);

        void showLine(ShenNongCopy.Line line);

        boolean isLineShown(ShenNongCopy.Line line);

        void saveProgress();
    }

    /**
     * Every name must also exist in `ShenNongCopy.Line`, otherwise `lineOf` throws
     * `IllegalArgumentException`.
     */
    public enum Stage {
        COLORING,
        AWAKEN,
        VILLAGE,
        SEED_HUNT,
        SEED_DONE,
        TILL,
        TILL_DONE,
        SOW,
        SOW_DONE,
        WATER,
        WATER_DONE,
        GROW,
        PROTECT,
        PROTECT_DONE,
        HERB_FOREST,
        HERB_DONE,
        HERB_BOOK,
        HARVEST,
        HARVEST_DONE,
        FEAST,
        END
    }

    public Stage stage = Stage.COLORING;
    public int selectedColor;
    /**
     * In each mask, bit i is set once item i is done. A full mask is 31 for five items and 7 for
     * three.
     */
    public int paintMask;
    public int seedMask;
    public int tillMask;
    public int sowMask;
    public int protectMask;
    public int herbMask;
    public int harvestMask;
    /**
     * `stageTime` is zeroed on every stage entry, while `totalTime` is never reset.
     */
    public float stageTime;
    public float totalTime;
    public float idleTimer;
    public float hintTimer;
    public float growProgress;
    public float sparkTimer;
    /**
     * -100 means no butterfly has been attracted yet. Each attraction stores the current
     * `stageTime`, so `PROTECT` waits 2.1 s after the latest one.
     */
    public float butterflyStart = -100f;
    public int restartCount;

    /**
     * Holds the seven paintable regions; the array length is the bound `paint` checks.
     */
    public final int[] paintColors = {
            -9334939, -3569073, -1324162, -7836585, -9529184,
            -1263745, -6047890
    };
    /**
     * Holds one level per field row, each kept within 0..1; a row counts as watered at 0.68.
     */
    public final float[] waterLevels = {0f, 0f, 0f, 0f, 0f};

    private final StoryListener listener;

    public ShenNongStoryEngine(StoryListener listener) {
        this.listener = listener;
    }

    public static float clamp01(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    public static float smoothStep(float progress) {
        float value = clamp01(progress);
        // Computes 3v² − 2v³ on the clamped input. For example, 0.5 gives 0.5 and 0.25 gives
        // 0.15625.
        return value * value * (3f - 2f * value);
    }

    public static ShenNongCopy.Line lineOf(Stage stage) {
        return ShenNongCopy.Line.valueOf(stage.name());
    }

    private float averageWater() {
        float sum = 0f;
        for (float value : waterLevels) {
            sum += value;
        }
        return sum / waterLevels.length;
    }

    private boolean allWatered() {
        for (float value : waterLevels) {
            // This threshold matches the one `addWater` uses for its sound effect.
            if (value < .68f) {
                return false;
            }
        }
        return true;
    }

    /**
     * Clears story progress but keeps `paintMask`, `paintColors`, `selectedColor`, `totalTime` and
     * `restartCount`, so the coloring survives a new run.
     */
    private void resetProgress() {
        seedMask = 0;
        tillMask = 0;
        sowMask = 0;
        for (int index = 0; index < waterLevels.length; index++) {
            waterLevels[index] = 0f;
        }
        growProgress = 0f;
        protectMask = 0;
        herbMask = 0;
        harvestMask = 0;
        hintTimer = 0f;
        idleTimer = 0f;
        butterflyStart = -100f;
    }

    private boolean stageReady(float minimum) {
        // A transition needs both the minimum time in the stage and confirmation that its line has
        // been shown.
        return stageTime >= minimum && listener.isLineShown(lineOf(stage));
    }

    private void enterStage(Stage next, boolean replay) {
        stage = next;
        stageTime = 0f;
        hintTimer = 0f;
        // Replays skip saving. Stages absent from the switch below cue no new music or effect.
        if (!replay) {
            listener.saveProgress();
        }
        switch (next) {
            case COLORING:
                listener.playMusic(Music.COLORING);
                break;
            case AWAKEN:
                listener.playMusic(Music.VILLAGE);
                listener.playFx(Fx.HOP);
                break;
            case VILLAGE:
                listener.playMusic(Music.VILLAGE);
                break;
            case SEED_HUNT:
                listener.playMusic(Music.FOREST);
                break;
            case TILL:
                listener.playMusic(Music.FARM);
                break;
            case HERB_FOREST:
                listener.playMusic(Music.HERBS);
                break;
            case FEAST:
                listener.playMusic(Music.CELEBRATE);
                listener.playFx(Fx.CELEBRATE);
                break;
        }
        listener.showLine(lineOf(next));
    }

    /** Enters the given stage, refreshing the listener and showing its line. */
    public void switchStage(Stage next) {
        enterStage(next, false);
    }

    public boolean paint(int region) {
        // Paint is ignored outside `COLORING` and for regions outside 0..6.
        if (stage != Stage.COLORING || region < 0 || region >= paintColors.length) {
            return false;
        }
        paintColors[region] = ShenNongCopy.PALETTE[selectedColor];
        paintMask |= 1 << region;
        listener.playFx(Fx.PAINT);
        listener.saveProgress();
        return true;
    }

    public void chooseColor(int index) {
        if (stage != Stage.COLORING) {
            return;
        }
        // Keeps the index inside the palette; for example, 15 becomes 9.
        selectedColor = Math.max(0, Math.min(ShenNongCopy.PALETTE.length - 1, index));
    }

    public void startAwaken() {
        // `allColored` holds once any single region has been painted, and only in `COLORING`, so
        // one stroke is enough to start.
        if (!allColored()) {
            return;
        }
        resetProgress();
        switchStage(Stage.AWAKEN);
    }

    public boolean allColored() {
        return stage == Stage.COLORING && paintMask != 0;
    }

    public boolean findSeed(int index) {
        // Repeated or out-of-range seeds are refused, so the effect and the save fire once per
        // seed.
        if (stage != Stage.SEED_HUNT || index < 0 || index >= 5 || (seedMask & (1 << index)) != 0) {
            return false;
        }
        seedMask |= 1 << index;
        // This short hint window decays to zero in `update`.
        hintTimer = .6f;
        listener.playFx(Fx.SEED);
        listener.saveProgress();
        return true;
    }

    public boolean addSoil(int dragStep) {
        if (stage != Stage.TILL || dragStep < 0 || dragStep >= 3 || (tillMask & (1 << dragStep)) != 0) {
            return false;
        }
        tillMask |= 1 << dragStep;
        listener.playFx(Fx.SOIL);
        listener.saveProgress();
        return true;
    }

    public boolean plant(int row) {
        if (stage != Stage.SOW || row < 0 || row >= 5 || (sowMask & (1 << row)) != 0) {
            return false;
        }
        sowMask |= 1 << row;
        listener.playFx(Fx.PLANT);
        listener.saveProgress();
        return true;
    }

    public boolean addWater(int row, float delta) {
        if (stage != Stage.WATER || row < 0 || row >= waterLevels.length || delta <= 0f) {
            return false;
        }
        float before = waterLevels[row];
        waterLevels[row] = clamp01(before + delta);
        // The effect plays only on the call that crosses 0.68. For example, 0.6 plus 0.1 gives 0.7
        // and plays it, while later additions do not.
        if (before < .68f && waterLevels[row] >= .68f) {
            listener.playFx(Fx.WATER);
        }
        // Tiny or fully clamped changes skip the save, although small deltas still accumulate in
        // memory.
        if (Math.abs(waterLevels[row] - before) > .01f) {
            listener.saveProgress();
        }
        return true;
    }

    public boolean attractButterfly(int index) {
        if (stage != Stage.PROTECT || index < 0 || index >= 3 || (protectMask & (1 << index)) != 0) {
            return false;
        }
        protectMask |= 1 << index;
        butterflyStart = stageTime;
        listener.playFx(Fx.BUTTERFLY);
        listener.saveProgress();
        return true;
    }

    public boolean collectHerb(int index) {
        if (stage != Stage.HERB_FOREST || index < 0 || index >= 5 || (herbMask & (1 << index)) != 0) {
            return false;
        }
        herbMask |= 1 << index;
        listener.playFx(Fx.LEAF);
        listener.saveProgress();
        return true;
    }

    public boolean harvest(int row) {
        if (stage != Stage.HARVEST || row < 0 || row >= 5 || (harvestMask & (1 << row)) != 0) {
            return false;
        }
        harvestMask |= 1 << row;
        listener.playFx(Fx.HARVEST);
        listener.saveProgress();
        return true;
    }

    public void replay() {
        // Re-enters the current stage without saving. This restarts its timers, music and line
        // while leaving the masks untouched.
        enterStage(stage, true);
    }

    /**
     * `paintMask` is kept, so `allColored` is already true when play returns to `COLORING`.
     */
    public void restart() {
        restartCount++;
        resetProgress();
        stageTime = 0f;
        switchStage(Stage.COLORING);
    }

    /** Moves the stage on directly where its state allows it, without notifying the listener. */
    public void advance() {
        // These direct field writes reset no timers and cue no music or lines. The checks run once
        // in order, so `END` goes only as far as `COLORING`.
        if (stage == Stage.END) {
            stage = Stage.COLORING;
        }
        if (stage == Stage.AWAKEN) {
            stage = Stage.VILLAGE;
        }
        if (stage == Stage.GROW) {
            growProgress = 0f;
        }
        if (stage.ordinal() >= Stage.PROTECT.ordinal()) {
            // From `PROTECT` onward the crops are forced to full growth, while `GROW` itself
            // starts its growth again from zero.
            growProgress = 1f;
        }
        if (stage == Stage.SEED_HUNT && seedMask == 31) {
            stage = Stage.SEED_DONE;
        }
        if (stage == Stage.TILL && tillMask == 7) {
            stage = Stage.TILL_DONE;
        }
        if (stage == Stage.SOW && sowMask == 31) {
            stage = Stage.SOW_DONE;
        }
        if (stage == Stage.WATER && allWatered()) {
            stage = Stage.WATER_DONE;
        }
        if (stage == Stage.PROTECT && protectMask == 7) {
            stage = Stage.PROTECT_DONE;
        }
        if (stage == Stage.HERB_FOREST && herbMask == 31) {
            stage = Stage.HERB_DONE;
        }
        if (stage == Stage.HARVEST && harvestMask == 31) {
            stage = Stage.HARVEST_DONE;
        }
    }

    public void update(float dt) {
        // Each step is capped at 0.05 s and negative steps count as 0. A 0.2 s frame therefore
        // advances the timers by only 0.05 s.
        dt = Math.min(.05f, Math.max(0f, dt));
        stageTime += dt;
        totalTime += dt;
        hintTimer = Math.max(0f, hintTimer - dt);
        sparkTimer = Math.max(0f, sparkTimer - dt);

        if (stage == Stage.GROW) {
            // The curve input is (t − 0.10) / 11.85, so t = 6.025 gives 0.5 and progress reaches 1
            // at about 11.95 s, before `GROW_WAIT`. Taking the max keeps progress from falling.
            growProgress = Math.max(growProgress, smoothStep((stageTime - .10f) / (12.4f - .55f)));
            // `stageTime - dt` is the previous frame's time, so each cue fires exactly once, on
            // the frame that crosses its mark.
            if (stageTime >= 1.90f && stageTime - dt < 1.90f) {
                listener.playFx(Fx.WIND);
            }
            if (stageTime >= 3.15f && stageTime - dt < 3.15f) {
                listener.playFx(Fx.RAIN);
            }
            if (stageTime >= 5.05f && stageTime - dt < 5.05f) {
                listener.playFx(Fx.SPROUT);
            }
        }

        switch (stage) {
            case AWAKEN:
                if (stageReady(2.4f)) {
                    switchStage(Stage.VILLAGE);
                }
                break;
            case VILLAGE:
                if (stageReady(5.0f)) {
                    switchStage(Stage.SEED_HUNT);
                }
                break;
            case SEED_HUNT:
                if (seedMask == 31 && stageReady(1.0f)) {
                    switchStage(Stage.SEED_DONE);
                }
                break;
            case SEED_DONE:
                if (stageReady(2f)) {
                    switchStage(Stage.TILL);
                }
                break;
            case TILL:
                if (tillMask == 7 && stageReady(.90f)) {
                    switchStage(Stage.TILL_DONE);
                }
                break;
            case TILL_DONE:
                if (stageReady(1.5f)) {
                    switchStage(Stage.SOW);
                }
                break;
            case SOW:
                if (sowMask == 31 && stageReady(.70f)) {
                    switchStage(Stage.SOW_DONE);
                }
                break;
            case SOW_DONE:
                if (stageReady(1.5f)) {
                    switchStage(Stage.WATER);
                }
                break;
            case WATER:
                if (allWatered() && stageReady(.80f)) {
                    switchStage(Stage.WATER_DONE);
                }
                break;
            case WATER_DONE:
                if (stageReady(1.6f)) {
                    switchStage(Stage.GROW);
                }
                break;
            case GROW:
                if (growProgress >= 1f && stageReady(GROW_WAIT)) {
                    switchStage(Stage.PROTECT);
                }
                break;
            case PROTECT:
                // Beyond the full mask, this also waits 2.1 s after the most recent butterfly.
                if (protectMask == 7 && stageReady(1f) && stageTime - butterflyStart >= 2.1f) {
                    switchStage(Stage.PROTECT_DONE);
                }
                break;
            case PROTECT_DONE:
                if (stageReady(1.8f)) {
                    switchStage(Stage.HERB_FOREST);
                }
                break;
            case HERB_FOREST:
                if (herbMask == 31 && stageReady(1f)) {
                    switchStage(Stage.HERB_DONE);
                }
                break;
            case HERB_DONE:
                if (stageReady(1.8f)) {
                    switchStage(Stage.HERB_BOOK);
                }
                break;
            case HERB_BOOK:
                if (stageReady(5f)) {
                    switchStage(Stage.HARVEST);
                }
                break;
            case HARVEST:
                if (harvestMask == 31 && stageReady(.80f)) {
                    switchStage(Stage.HARVEST_DONE);
                }
                break;
            case HARVEST_DONE:
                if (stageReady(1.8f)) {
                    switchStage(Stage.FEAST);
                }
                break;
            case FEAST:
                if (stageReady(5f)) {
                    switchStage(Stage.END);
                }
                break;
            // `COLORING` and `END` have no timed exit.
            default:
                break;
        }
    }
}
