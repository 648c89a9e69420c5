/*
 * Runs the story as a stage machine: action methods such as buildBridge or repairSky move forward
 * only when called in their matching stage, and update() moves the timed stages on once the stage
 * has run long enough and its narration line has finished. Every change of stage goes through
 * enterStage, which resets stageTime, saves progress, picks the music and shows that stage's line
 * through the listener. Counters, flags and progress values are public fields that callers can
 * read, and syncProgress rebuilds them from the stage alone.
 */
package com.renriren.story.nuwabutian;

import java.util.ArrayList;

public final class NuWaStoryEngine {
    /**
     * Declaration order matters, because syncProgress compares ordinals; reordering or inserting
     * constants changes which flags a restored stage implies.
     */
    public enum Stage {
        COLORING, INTRO, SKY_BREAK, HELP_BRIDGE, BRIDGE_CROSS, VALLEY_VINE, VALLEY_YELLOW, RIVER_CLEAR,
        RIVER_LIFT, RIVER_BLUE, SUMMIT_MIST, STONES_COMPLETE, FURNACE_DRAG, REFINE, DECORATE, DECORATE_DONE,
        SKY_REPAIR, SKY_HEALED, TURTLE, PILLAR_LIFT, PILLARS_DONE, DRAGON_STORM, FLOOD_BARRIER, WATER_RECEDES,
        RESTORE_WORLD, CELEBRATE, KNOWLEDGE, END
    }

    public enum Music { COLORING, VILLAGE, VALLEY, RIVER, MAGIC, SKY, CELEBRATE }

    public enum Fx { PAINT, WAKE, RUMBLE, STONE, SWOOSH, WATER, BRIDGE, REFINE, SPARK, REPAIR, COMPLETE,
        PILLAR, WIND, RAINBOW, CELEBRATE }

    public interface EngineListener {
        void saveProgress();
        void showLine(NuWaCopy.Line line);
        boolean isLineDone(NuWaCopy.Line line);
        void playFx(Fx fx);
        void playMusic(Music music);
    }

    /**
     * Points are stored flat as alternating x and y values, each clamped to the range -1 to 1.
     */
    public static final class Stroke {
        public final ArrayList<Float> points = new ArrayList<>();
        public int color;
        public Stroke(int color) { this.color = color; }
    }

    public static final int[] palette = { 0xffe76b60, 0xfff2ce65, 0xff43a99d, 0xfff6f2e8, 0xff343d50 };
    public static final int[] order = { 0, 2, 1, 3, 4 };
    private final EngineListener listener;
    public Stage stage = Stage.COLORING;
    public int colorIndex;
    public int paintedMask;
    public int stoneMask;
    public int repairCount;
    public int refineCount;
    public int pillarCount;
    public int roundIndex;
    public int variant;
    /**
     * Nine entries, one per colour key accepted by applyColor; reset leaves them and paintedMask
     * alone, so colouring carries over into later rounds.
     */
    public final int[] paintColors = { 0xffc7a4e9, 0xfff1b9d4, 0xfff1c2d8, 0xfff5dea1,
            0xffebc461, 0xff86cdae, 0xff78c996, 0xffffdea1, 0xff91b9ec };
    public float stageTime;
    public float totalTime;
    public float repairPulse;
    public float bridgeProgress;
    public float pillarProgress;
    public float celebrateProgress;
    public float furnacePulse;
    public float decorateTimer;
    public float strokeLength;
    /**
     * 1 means fully flooded; WATER_RECEDES eases it down and stages from RESTORE_WORLD on force it
     * to 0.
     */
    public float floodLevel = 1f;
    public boolean rainbowShown;
    public boolean waterReceded;
    public boolean dragonDefeated;
    public boolean pillarsPlaced;
    public boolean riverLifted;
    public boolean bridgeBuilt;
    /**
     * Starts far in the past so the first placePillar call passes the 0.75 second cooldown.
     */
    public float lastPillarTime = -100f;
    public final ArrayList<Stroke> strokes = new ArrayList<>();

    public NuWaStoryEngine(EngineListener listener) {
        this.listener = listener;
    }

    public static float clamp01(float value) { return Math.max(0f, Math.min(1f, value)); }
    public static float smoothstep(float x) { float v = clamp01(x); return v * v * (3f - 2f * v); }

    /**
     * Each stage needs a NuWaCopy.Line constant with the same name, because Enum.valueOf throws
     * IllegalArgumentException for an unknown name. Silent entry skips the save and is used only
     * by replayStage.
     */
    private void enterStage(Stage next, boolean silent) {
        stage = next;
        stageTime = 0;
        if (!silent) listener.saveProgress();
        switch (next) {
            case COLORING -> listener.playMusic(Music.COLORING);
            case INTRO, SKY_BREAK, HELP_BRIDGE, BRIDGE_CROSS -> listener.playMusic(Music.VILLAGE);
            case VALLEY_VINE, VALLEY_YELLOW, SUMMIT_MIST -> listener.playMusic(Music.VALLEY);
            case RIVER_CLEAR, RIVER_LIFT, RIVER_BLUE -> listener.playMusic(Music.RIVER);
            case FURNACE_DRAG, REFINE, DECORATE, DECORATE_DONE -> listener.playMusic(Music.MAGIC);
            case SKY_REPAIR, SKY_HEALED, TURTLE, PILLAR_LIFT, PILLARS_DONE, DRAGON_STORM,
                    FLOOD_BARRIER, WATER_RECEDES -> listener.playMusic(Music.SKY);
            case RESTORE_WORLD, CELEBRATE, KNOWLEDGE, END -> listener.playMusic(Music.CELEBRATE);
        }
        listener.showLine(NuWaCopy.Line.valueOf(next.name()));
    }

    // True once the stage has run for the given time and its narration line has finished.
    private boolean isReadyAfter(float seconds) { return stageTime >= seconds && listener.isLineDone(NuWaCopy.Line.valueOf(stage.name())); }

    /**
     * Runs only from COLORING, so a second call after the story has begun does nothing.
     */
    public void start() {
        if (stage != Stage.COLORING) return;
        reset();
        listener.playFx(Fx.WAKE);
        setStage(Stage.INTRO);
    }

    /**
     * The round is incremented before reset so that variant cycles 0, 1, 2 (round 4 gives 4 % 3 =
     * 1).
     */
    public void nextRound() { roundIndex++; reset(); setStage(Stage.COLORING); }

    /**
     * decorateTimer -1 means painting has not started, which keeps update from auto-finishing
     * DECORATE.
     */
    private void reset() {
        repairCount = 0;
        refineCount = 0;
        pillarCount = 0;
        stoneMask = 0;
        lastPillarTime = -100f;
        furnacePulse = 0;
        rainbowShown = false;
        waterReceded = false;
        dragonDefeated = false;
        pillarsPlaced = false;
        riverLifted = false;
        bridgeBuilt = false;
        repairPulse = 0;
        celebrateProgress = 0;
        pillarProgress = 0;
        bridgeProgress = 0;
        floodLevel = 1;
        strokeLength = 0;
        decorateTimer = -1;
        strokes.clear();
        variant = roundIndex % 3;
    }

    /**
     * Out-of-range input is clamped instead of rejected, so 12 selects 9 and -3 selects 0.
     */
    public void selectColor(int index) { if (stage == Stage.COLORING) colorIndex = Math.max(0, Math.min(9, index)); }

    /**
     * Records the key as bit colorKey in paintedMask; key 3 sets 0b1000.
     */
    public boolean applyColor(int colorKey) {
        if (stage != Stage.COLORING || colorKey < 0 || colorKey >= paintColors.length) return false;
        paintColors[colorKey] = NuWaCopy.stoneColors[colorIndex];
        paintedMask |= (1 << colorKey);
        listener.playFx(Fx.PAINT);
        listener.saveProgress();
        return true;
    }

    /**
     * The five collecting actions use bits 0 to 4 in story order, so a full set is 31.
     */
    private void collectStone(int stoneIndex) {
        stoneMask |= (1 << stoneIndex);
        listener.playFx(Fx.STONE);
        listener.saveProgress();
    }

    /**
     * At most 60 strokes. A new stroke sets decorateTimer back to -1, pausing auto-finish until
     * startPainting is called again.
     */
    public boolean beginStroke(int color) {
        if (stage != Stage.DECORATE || strokes.size() >= 60) return false;
        strokes.add(new Stroke(color));
        decorateTimer = -1;
        return true;
    }

    /**
     * Points join the most recent stroke, which holds at most 160 floats (80 points).
     */
    public void addStrokePoint(float x, float y) {
        if (stage != Stage.DECORATE || strokes.isEmpty()) return;
        Stroke stroke = strokes.get(strokes.size() - 1);
        int size = stroke.points.size();
        if (size >= 160) return;
        // Moves shorter than 0.05 (squared 0.0025) are dropped. Each accepted move adds its
        // distance times 65, so one minimal step adds 3.25, and reaching the 15 that update
        // requires takes about 0.23 of travel.
        if (size >= 2) {
            float dx = x - stroke.points.get(size - 2);
            float dy = y - stroke.points.get(size - 1);
            if (dx * dx + dy * dy < 0.0025f) return;
            strokeLength += (float) Math.hypot(dx, dy) * 65f;
        }
        stroke.points.add(Math.max(-1f, Math.min(1f, x)));
        stroke.points.add(Math.max(-1f, Math.min(1f, y)));
    }

    /**
     * Starts the decorate countdown that update advances.
     */
    public void startPainting() {
        if (stage != Stage.DECORATE) return;
        decorateTimer = 0;
        listener.playFx(Fx.PAINT);
        listener.saveProgress();
    }

    /**
     * Finishing by hand needs at least one stroke but not the length or time that the automatic
     * finish requires.
     */
    public boolean finishDecorating() {
        if (stage != Stage.DECORATE || strokes.isEmpty()) return false;
        setStage(Stage.DECORATE_DONE);
        return true;
    }

    public boolean buildBridge() {
        if (stage != Stage.HELP_BRIDGE) return false;
        bridgeBuilt = true;
        listener.playFx(Fx.BRIDGE);
        setStage(Stage.BRIDGE_CROSS);
        return true;
    }

    public boolean clearVine() {
        if (stage != Stage.VALLEY_VINE) return false;
        collectStone(0);
        setStage(Stage.VALLEY_YELLOW);
        return true;
    }

    public boolean openValley() {
        if (stage != Stage.VALLEY_YELLOW) return false;
        collectStone(1);
        setStage(Stage.RIVER_CLEAR);
        return true;
    }

    public boolean liftRiver() {
        if (stage != Stage.RIVER_CLEAR) return false;
        riverLifted = true;
        listener.playFx(Fx.WATER);
        setStage(Stage.RIVER_LIFT);
        return true;
    }

    public boolean completeRiverLift() {
        if (stage != Stage.RIVER_LIFT) return false;
        collectStone(2);
        setStage(Stage.RIVER_BLUE);
        return true;
    }

    public boolean climbToSummit() {
        if (stage != Stage.RIVER_BLUE) return false;
        collectStone(3);
        setStage(Stage.SUMMIT_MIST);
        return true;
    }

    public boolean completeStones() {
        if (stage != Stage.SUMMIT_MIST) return false;
        collectStone(4);
        setStage(Stage.STONES_COMPLETE);
        return true;
    }

    /**
     * furnacePulse acts as a cooldown: 0.56 seconds must decay in update before the next tap
     * counts. The fifth refine moves to REFINE.
     */
    public boolean refineStone() {
        if (stage != Stage.FURNACE_DRAG || refineCount >= 5 || furnacePulse > 0) return false;
        refineCount++;
        furnacePulse = 0.56f;
        listener.playFx(Fx.STONE);
        listener.saveProgress();
        if (refineCount == 5) {
            listener.playFx(Fx.REFINE);
            setStage(Stage.REFINE);
        }
        return true;
    }

    /**
     * Patches must be repaired in order: target has to equal repairCount, so 0, 1, 2, 3, 4. The
     * last one plays COMPLETE. The stage does not change here; update moves to SKY_HEALED once all
     * five are repaired.
     */
    public boolean repairSky(int target) {
        if (stage != Stage.SKY_REPAIR || target != repairCount || target >= 5) return false;
        repairCount++;
        repairPulse = 1.05f;
        listener.playFx(target == 4 ? Fx.COMPLETE : Fx.REPAIR);
        listener.saveProgress();
        return true;
    }

    public boolean defeatDragon() {
        if (stage != Stage.DRAGON_STORM) return false;
        dragonDefeated = true;
        listener.playFx(Fx.SWOOSH);
        setStage(Stage.FLOOD_BARRIER);
        return true;
    }

    /**
     * Taps closer than 0.75 seconds of totalTime apart are refused. pillarProgress steps in
     * quarters, so the third pillar gives 0.75.
     */
    public boolean placePillar() {
        if (stage != Stage.PILLAR_LIFT || pillarCount >= 4 || totalTime - lastPillarTime < 0.75f) return false;
        pillarCount++;
        pillarsPlaced = true;
        lastPillarTime = totalTime;
        pillarProgress = pillarCount / 4f;
        listener.playFx(Fx.PILLAR);
        listener.saveProgress();
        return true;
    }

    public boolean receedWater() {
        if (stage != Stage.FLOOD_BARRIER) return false;
        waterReceded = true;
        listener.playFx(Fx.WATER);
        setStage(Stage.WATER_RECEDES);
        return true;
    }

    public boolean showRainbow() {
        if (stage != Stage.RESTORE_WORLD) return false;
        rainbowShown = true;
        listener.playFx(Fx.RAINBOW);
        setStage(Stage.CELEBRATE);
        return true;
    }

    public boolean finishKnowledge() {
        if (stage != Stage.KNOWLEDGE) return false;
        setStage(Stage.END);
        return true;
    }

    /**
     * Re-enters the current stage with stageTime 0, replaying its music and line without saving.
     */
    public void replayStage() { enterStage(stage, true); }

    // Brings flags and counters in line with the current stage.
    public void syncProgress() {
        // A saved END resumes at KNOWLEDGE so the last step can be finished again.
        if (stage == Stage.END) stage = Stage.KNOWLEDGE;
        if (stage == Stage.BRIDGE_CROSS) bridgeProgress = 1f;
        if (stage.ordinal() >= Stage.BRIDGE_CROSS.ordinal()) bridgeBuilt = true;
        if (stage.ordinal() >= Stage.RIVER_LIFT.ordinal()) riverLifted = true;
        // 31 sets all five stone bits.
        if (stage.ordinal() >= Stage.STONES_COMPLETE.ordinal()) stoneMask = 31;
        if (stage.ordinal() > Stage.FURNACE_DRAG.ordinal()) refineCount = 5;
        if (stage == Stage.PILLARS_DONE || stage.ordinal() > Stage.PILLARS_DONE.ordinal()) pillarCount = 4;
        if (stage.ordinal() >= Stage.PILLARS_DONE.ordinal()) pillarsPlaced = true;
        if (stage.ordinal() >= Stage.DRAGON_STORM.ordinal()) pillarProgress = 1f;
        // Runs after the pillar lines above have already checked PILLAR_LIFT, so only the stage
        // moves here.
        if (stage == Stage.PILLAR_LIFT && pillarCount >= 4) stage = Stage.PILLARS_DONE;
        if (stage.ordinal() >= Stage.FLOOD_BARRIER.ordinal()) dragonDefeated = true;
        if (stage.ordinal() >= Stage.WATER_RECEDES.ordinal()) waterReceded = true;
        if (stage.ordinal() >= Stage.RESTORE_WORLD.ordinal()) floodLevel = 0f;
        if (stage.ordinal() >= Stage.CELEBRATE.ordinal()) celebrateProgress = 1f;
        // Placed before the next line so a restored SKY_HEALED also gets repairCount 5.
        if (stage == Stage.SKY_REPAIR && repairCount == 5) stage = Stage.SKY_HEALED;
        if (stage.ordinal() >= Stage.SKY_HEALED.ordinal()) repairCount = 5;
    }

    public void setStage(Stage next) { enterStage(next, false); }

    public void update(float delta) {
        // Each frame's step is capped at 0.05 seconds, so a 0.2 second hitch advances the timers
        // by only 0.05; negative deltas count as 0.
        float dt = Math.max(0f, Math.min(0.05f, delta));
        totalTime += dt;
        stageTime += dt;
        repairPulse = Math.max(0f, repairPulse - dt);
        furnacePulse = Math.max(0f, furnacePulse - dt);
        // Auto-finish needs at least one stroke, a total length over 15 and painting started, then
        // 3.5 seconds of painting and a narration that is ready after 1.2 seconds.
        if (stage == Stage.DECORATE && strokes.size() > 0 && strokeLength > 15f && decorateTimer >= 0) {
            decorateTimer += dt;
            if (decorateTimer >= 3.5f && isReadyAfter(1.2f)) setStage(Stage.DECORATE_DONE);
        }
        // Eases from 0 to 1 over 2.6 seconds; at 1.3 seconds smoothstep(0.5) gives 0.5.
        if (stage == Stage.BRIDGE_CROSS) bridgeProgress = smoothstep(stageTime / 2.6f);
        // Waits 0.82 seconds after the fourth pillar so its effect can play before the stage
        // changes.
        if (stage == Stage.PILLAR_LIFT && pillarCount >= 4 && totalTime - lastPillarTime >= 0.82f && isReadyAfter(0.6f)) {
            setStage(Stage.PILLARS_DONE);
        }
        if (stage == Stage.PILLARS_DONE) pillarProgress = 1f;
        // Falls from 1 to 0 over 3.2 seconds, reaching 0.5 at 1.6 seconds.
        if (stage == Stage.WATER_RECEDES) floodLevel = 1f - smoothstep(stageTime / 3.2f);
        if (stage == Stage.CELEBRATE) celebrateProgress = 1f;

        switch (stage) {
            case INTRO -> { if (isReadyAfter(3.5f)) setStage(Stage.SKY_BREAK); }
            case SKY_BREAK -> { if (isReadyAfter(4f)) setStage(Stage.HELP_BRIDGE); }
            case BRIDGE_CROSS -> { if (isReadyAfter(3f)) setStage(Stage.VALLEY_VINE); }
            case STONES_COMPLETE -> { if (isReadyAfter(3f)) setStage(Stage.FURNACE_DRAG); }
            case REFINE -> { if (isReadyAfter(4f)) setStage(Stage.DECORATE); }
            case DECORATE_DONE -> { if (isReadyAfter(2.4f)) setStage(Stage.SKY_REPAIR); }
            // repairPulse must decay from 1.05 first, so the last repair's pulse finishes before
            // the sky is healed.
            case SKY_REPAIR -> { if (repairCount >= 5 && repairPulse <= 0f && isReadyAfter(1.5f)) setStage(Stage.SKY_HEALED); }
            case SKY_HEALED -> { if (isReadyAfter(3.8f)) setStage(Stage.TURTLE); }
            case TURTLE -> { if (isReadyAfter(3f)) setStage(Stage.PILLAR_LIFT); }
            case PILLARS_DONE -> { if (isReadyAfter(3.5f)) setStage(Stage.DRAGON_STORM); }
            case WATER_RECEDES -> { if (isReadyAfter(3.5f)) setStage(Stage.RESTORE_WORLD); }
            case CELEBRATE -> { if (isReadyAfter(4.5f)) setStage(Stage.KNOWLEDGE); }
            default -> { }
        }
    }
}
