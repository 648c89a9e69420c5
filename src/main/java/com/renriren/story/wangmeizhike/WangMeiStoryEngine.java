/*
 * Drives a linear story as a stage machine: input methods act only in the stages that allow them,
 * and update, called once per frame, steps the child state objects, blends mood values, plays
 * queued lines through the host and then checks the current stage's exit condition. Every stage
 * change goes through enterStage, which clears pending lines, normally saves progress, and starts
 * that stage's music, effects and lines. Most exits wait for isIdle, so those stages never end
 * while a line is still showing or queued.
 */
package com.renriren.story.wangmeizhike;

import java.util.ArrayDeque;

/** Stage, input and animation state for the Wangmei story. */
public final class WangMeiStoryEngine {
    /**
     * Declaration order matters: update compares ordinals to treat HEAR_WATER through FIND_SPRING
     * as one range and to reset stream progress in earlier stages.
     */
    public enum Stage {
        COLORING,
        INTRO,
        HOT_MARCH,
        CHECK_WATER,
        WATER_EMPTY,
        CAO_THINK,
        PLUM_FOREST,
        PLUM_PLAY,
        SHARE_IMAGINATION,
        SOLDIERS_RECOVER,
        MARCH_FORWARD,
        HEAR_WATER,
        FIND_STREAM,
        FOLLOW_STREAM,
        FIND_SPRING,
        FILL_WATER,
        WATER_FULL,
        SHARE_WATER,
        CELEBRATE,
        COMPLETE
    }

    public enum Music {
        DRAW, MARCH, DREAM, EXPLORE, SPRING, FINALE
    }

    public enum Fx {
        PAINT, BAG_SHAKE, LAST_DROP, IDEA, DREAM, PLUM_SWING, PLUM_BOUNCE, SWALLOW,
        RECOVER, FOOTSTEP, LEAVES, WATER_DISTANT, WATER_STREAM, SPRING, FILL, FULL,
        POUR, DRINK, WIN
    }

    /**
     * Callbacks the engine uses for audio, saving and line display; canPlayLine returning false
     * keeps the current line on screen and blocks later lines.
     */
    public interface Host {
        void playMusic(Music music);

        void saveProgress();

        void playEffect(Fx effect);

        void showLine(WangMeiCopy.Line line);

        boolean canPlayLine(WangMeiCopy.Line line);
    }

    public final PaintState paint = new PaintState();
    public final SwingState swing = new SwingState();
    public final ScrollTrack track = new ScrollTrack();
    public final PourState pour = new PourState();

    public Stage stage = Stage.COLORING;
    public float elapsedTime;
    public float totalTime;
    public float plumScore;
    public float plumBlend;
    public float shadeLevel;
    public float cooldown;
    /**
     * Rises from 0 to 1 over 2.15 s in HEAR_WATER through FIND_SPRING, is kept after that and is
     * zeroed in any earlier stage.
     */
    public float streamProgress;
    public int restartCount;
    public boolean springFound;
    public boolean waterChecked;
    public boolean coloringDone;

    private final ArrayDeque<WangMeiCopy.Line> lineQueue = new ArrayDeque<>();
    private final Host host;
    private WangMeiCopy.Line currentLine;
    private float lineDelay;

    public WangMeiStoryEngine(Host host) {
        this.host = host;
    }

    public static float clamp01(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    public static float smoothStep(float value) {
        float x = clamp01(value);
        return x * x * (3f - 2f * x);
    }

    private void enqueueLines(WangMeiCopy.Line... lines) {
        for (WangMeiCopy.Line line : lines) lineQueue.addLast(line);
    }

    public void setStage(Stage next) {
        enterStage(next, false);
    }

    public void markColoringDone() {
        if (stage == Stage.COLORING) coloringDone = true;
    }

    public void paintCell(int cell) {
        // Only eight cells, 0 to 7, are accepted, and only while coloring; the cell takes the
        // currently selected color.
        if (stage != Stage.COLORING || cell < 0 || cell >= 8) return;
        paint.fillCell(cell, WangMeiCopy.COLOR_VALUES[paint.colorIndex]);
        host.playEffect(Fx.PAINT);
        host.saveProgress();
    }

    public void selectColor(int index) {
        if (stage != Stage.COLORING || index < 0 || index >= WangMeiCopy.COLOR_VALUES.length) return;
        paint.colorIndex = index;
        host.saveProgress();
    }

    public void shakeBag() {
        // Works once per CHECK_WATER visit; it empties the water level and sets the flag that
        // update waits for before moving to WATER_EMPTY.
        if (stage != Stage.CHECK_WATER || waterChecked) return;
        waterChecked = true;
        paint.waterLevel = 0f;
        host.playEffect(Fx.BAG_SHAKE);
        host.saveProgress();
    }

    public void setPouring(boolean active) {
        // Ignored outside FILL_WATER, so a held pour from another stage does nothing; pourInto
        // reads this flag each frame.
        if (stage == Stage.FILL_WATER) pour.pouring = active;
    }

    public void pourWater() {
        if (stage == Stage.SHARE_WATER && pour.pourCount < 2) {
            pour.pourCount += 1;
            host.playEffect(Fx.POUR);
            host.saveProgress();
        }
    }

    public void addSwallow(int bit) {
        // bit must be 1 or 2, giving flags 2 and 4; bit 0 (flag 1) is set by update when PLUM_PLAY
        // ends, and all three are needed to leave SHARE_IMAGINATION.
        if (stage != Stage.SHARE_IMAGINATION || bit < 1 || bit > 2) return;
        int flag = 1 << bit;
        if ((swing.swallowMask & flag) != 0) return;
        swing.swallowMask |= flag;
        swing.trigger();
        host.playEffect(Fx.SWALLOW);
        host.saveProgress();
    }

    public void applySwing(float dx, float dy) {
        if (stage != Stage.PLUM_PLAY && stage != Stage.SHARE_IMAGINATION) return;
        swing.drag(dx, dy);
        // In PLUM_PLAY the full drag counts toward the 36-point goal, e.g. dx 3 and dy 4 add 7; in
        // SHARE_IMAGINATION only a tenth of horizontal drag counts.
        if (stage == Stage.PLUM_PLAY) plumScore += Math.abs(dx) + Math.abs(dy);
        else plumScore += Math.abs(dx) * 0.1f;
    }

    public void updateTrack(float dx) {
        // Dragging moves the track only while marching, following the stream, or in FIND_SPRING
        // before the spring is found.
        if (stage != Stage.MARCH_FORWARD
                && stage != Stage.FOLLOW_STREAM
                && !(stage == Stage.FIND_SPRING && !springFound)) {
            return;
        }
        track.advance(dx);
    }

    public void setTrackMoving(boolean moving) {
        boolean canMove = stage == Stage.MARCH_FORWARD
                || stage == Stage.FOLLOW_STREAM
                || (stage == Stage.FIND_SPRING && !springFound);
        track.moving = canMove && moving;
    }

    /**
     * Resets the child states and progress values, then re-enters COLORING, which saves progress
     * and queues the coloring line.
     */
    public void restart() {
        restartCount++;
        paint.reset();
        swing.reset();
        pour.reset();
        track.reset();
        springFound = false;
        waterChecked = false;
        plumScore = 0f;
        plumBlend = 0f;
        shadeLevel = 0f;
        cooldown = 0f;
        streamProgress = 0f;
        setStage(Stage.COLORING);
    }

    /**
     * preserveStream only skips the save; the stage's music, effects and lines are started again
     * either way.
     */
    private void enterStage(Stage next, boolean preserveStream) {
        stage = next;
        // Per-stage timers, pending lines and the coloring flag start fresh on every entry,
        // including re-entry of the same stage.
        elapsedTime = 0f;
        lineQueue.clear();
        currentLine = null;
        lineDelay = 0f;
        coloringDone = false;
        if (!preserveStream) host.saveProgress();
        switch (next) {
            case COLORING -> {
                host.playMusic(Music.DRAW);
                enqueueLines(WangMeiCopy.Line.COLORING);
            }
            case INTRO -> {
                host.playMusic(Music.MARCH);
                enqueueLines(WangMeiCopy.Line.INTRO);
            }
            case HOT_MARCH -> enqueueLines(WangMeiCopy.Line.HOT_DAY, WangMeiCopy.Line.THIRSTY);
            case CHECK_WATER -> enqueueLines(WangMeiCopy.Line.CHECK_WATER);
            case WATER_EMPTY -> {
                host.playEffect(Fx.LAST_DROP);
                enqueueLines(WangMeiCopy.Line.WATER_EMPTY);
            }
            case CAO_THINK -> {
                host.playEffect(Fx.IDEA);
                enqueueLines(WangMeiCopy.Line.CAO_THINK, WangMeiCopy.Line.PLUM_FOREST);
            }
            case PLUM_FOREST -> {
                host.playMusic(Music.DREAM);
                host.playEffect(Fx.DREAM);
                enqueueLines(WangMeiCopy.Line.IMAGINE_PLUM);
            }
            case PLUM_PLAY -> enqueueLines(WangMeiCopy.Line.PLUM_SWING);
            case SHARE_IMAGINATION -> enqueueLines(WangMeiCopy.Line.MOUTH_WATER, WangMeiCopy.Line.SHARE_PLUM);
            case SOLDIERS_RECOVER -> {
                host.playEffect(Fx.RECOVER);
                enqueueLines(WangMeiCopy.Line.FEEL_BETTER);
            }
            case MARCH_FORWARD -> {
                host.playMusic(Music.EXPLORE);
                enqueueLines(WangMeiCopy.Line.MOVE_FORWARD);
            }
            case HEAR_WATER -> enqueueLines(WangMeiCopy.Line.HEAR_WATER);
            case FOLLOW_STREAM -> enqueueLines(WangMeiCopy.Line.MOVE_FORWARD);
            case FILL_WATER -> {
                host.playMusic(Music.SPRING);
                enqueueLines(WangMeiCopy.Line.FILL_WATER);
            }
            case WATER_FULL -> {
                host.playEffect(Fx.FULL);
                enqueueLines(WangMeiCopy.Line.WATER_FULL);
            }
            case SHARE_WATER -> enqueueLines(WangMeiCopy.Line.SHARE_WATER);
            case CELEBRATE -> {
                host.playEffect(Fx.WIN);
                enqueueLines(WangMeiCopy.Line.SHARE_DONE, WangMeiCopy.Line.LESSON, WangMeiCopy.Line.ENDING);
            }
            case COMPLETE -> host.playMusic(Music.FINALE);
            default -> {
            }
        }
    }

    /**
     * Re-enters the current stage without saving, replaying its music and lines from the start
     * with elapsedTime reset.
     */
    public void resumeStage() {
        enterStage(stage, true);
    }

    public void update(float delta) {
        // Each step is clamped to 0..0.05 s, so a long pause advances timers by at most 50 ms and
        // a negative delta by nothing.
        float dt = Math.min(0.05f, Math.max(0f, delta));
        totalTime += dt;
        elapsedTime += dt;
        swing.step(dt);
        pour.pourInto(dt, paint);
        track.updateSway(dt, stage == Stage.MARCH_FORWARD
                || stage == Stage.FOLLOW_STREAM
                || stage == Stage.FIND_SPRING);
        if (stage.ordinal() >= Stage.HEAR_WATER.ordinal()
                && stage.ordinal() <= Stage.FIND_SPRING.ordinal()) {
            // At 2.15 s per unit, the 0.82 HEAR_WATER threshold is reached after about 1.76 s.
            streamProgress = Math.min(1f, streamProgress + dt / 2.15f);
        } else if (stage.ordinal() < Stage.HEAR_WATER.ordinal()) {
            streamProgress = 0f;
        }
        boolean plumMood = stage == Stage.PLUM_FOREST
                || stage == Stage.PLUM_PLAY
                || stage == Stage.SHARE_IMAGINATION
                || stage == Stage.SOLDIERS_RECOVER;
        float targetPlum = plumMood ? 1f : 0f;
        // Eases toward 1 in the plum stages at rate 2.1 per second; from 0 it passes the 0.92
        // PLUM_FOREST exit after about 1.2 s.
        plumBlend += (targetPlum - plumBlend) * Math.min(1f, dt * 2.1f);
        cooldown = Math.max(0f, cooldown - dt);
        advanceLine(dt);

        switch (stage) {
            case COLORING -> {
                if (coloringDone && isIdle()) setStage(Stage.INTRO);
            }
            case INTRO -> {
                if (elapsedTime > 1.55f && isIdle()) setStage(Stage.HOT_MARCH);
            }
            case HOT_MARCH -> {
                if (elapsedTime > 3.0f && isIdle()) setStage(Stage.CHECK_WATER);
            }
            case CHECK_WATER -> {
                if (waterChecked && elapsedTime > 1.0f && isIdle()) setStage(Stage.WATER_EMPTY);
            }
            case WATER_EMPTY -> {
                if (elapsedTime > 1.0f && isIdle()) setStage(Stage.CAO_THINK);
            }
            case CAO_THINK -> {
                if (elapsedTime > 1.6f && isIdle()) setStage(Stage.PLUM_FOREST);
            }
            case PLUM_FOREST -> {
                if (plumBlend > 0.92f && isIdle()) setStage(Stage.PLUM_PLAY);
            }
            case PLUM_PLAY -> {
                if (plumScore >= 36f && isIdle()) {
                    // Bit 0 of swallowMask is set here on entering the share stage, leaving bits 1
                    // and 2 for addSwallow.
                    swing.swallowMask |= 1;
                    swing.trigger();
                    host.playEffect(Fx.SWALLOW);
                    setStage(Stage.SHARE_IMAGINATION);
                }
            }
            case SHARE_IMAGINATION -> {
                // Needs all three swallow bits: 0b111 means bit 0 from PLUM_PLAY plus both
                // addSwallow calls.
                if ((swing.swallowMask & 0b111) == 0b111 && isIdle()) {
                    setStage(Stage.SOLDIERS_RECOVER);
                }
            }
            case SOLDIERS_RECOVER -> {
                if (elapsedTime > 2.1f && isIdle()) setStage(Stage.MARCH_FORWARD);
            }
            case MARCH_FORWARD -> {
                if (track.distance >= ScrollTrack.HALF_TRACK && isIdle()) {
                    track.moving = false;
                    setStage(Stage.HEAR_WATER);
                }
            }
            case HEAR_WATER -> {
                if (elapsedTime > 1.5f && isIdle() && streamProgress >= 0.82f) {
                    setStage(Stage.FOLLOW_STREAM);
                }
            }
            // FIND_STREAM has no behaviour of its own and is left for FOLLOW_STREAM on the first
            // update.
            case FIND_STREAM -> setStage(Stage.FOLLOW_STREAM);
            case FOLLOW_STREAM -> {
                if (track.distance >= ScrollTrack.END_TRACK && isIdle()) setStage(Stage.FIND_SPRING);
            }
            case FIND_SPRING -> {
                // Runs once because springFound guards it; it fires from distance 2158, 12 short
                // of the 2170 cap.
                if (!springFound && track.distance >= ScrollTrack.MAX_TRACK - 12f) {
                    track.moving = false;
                    springFound = true;
                    host.playEffect(Fx.SPRING);
                    enqueueLines(WangMeiCopy.Line.FIND_SPRING);
                    host.saveProgress();
                }
                // Checked in the same frame, but the FIND_SPRING line just queued keeps isIdle
                // false until it has played.
                if (springFound && elapsedTime > 1.2f && isIdle()) setStage(Stage.FILL_WATER);
            }
            case FILL_WATER -> {
                if (paint.waterLevel >= 0.998f && isIdle()) {
                    // Pouring is switched off before leaving so pourInto stops raising the level
                    // in later stages.
                    pour.pouring = false;
                    setStage(Stage.WATER_FULL);
                }
            }
            case WATER_FULL -> {
                if (elapsedTime > 1.8f && isIdle()) setStage(Stage.SHARE_WATER);
            }
            case SHARE_WATER -> {
                if (pour.pourCount >= 2 && isIdle()) setStage(Stage.CELEBRATE);
            }
            case CELEBRATE -> {
                if (elapsedTime > 3.0f && isIdle()) setStage(Stage.COMPLETE);
            }
            default -> {
            }
        }
    }

    /**
     * Idle means no line showing, none queued and the 0.24 s gap after the last one has run out.
     */
    public boolean isIdle() {
        return currentLine == null && lineQueue.isEmpty() && lineDelay <= 0f;
    }

    /**
     * Runs one step per frame: wait for the host to finish the current line, then wait 0.24 s,
     * then show the next queued line, so lines play one at a time with a gap.
     */
    private void advanceLine(float dt) {
        if (currentLine != null) {
            if (!host.canPlayLine(currentLine)) return;
            currentLine = null;
            lineDelay = 0.24f;
        }
        if (lineDelay > 0f) {
            lineDelay -= dt;
            return;
        }
        if (!lineQueue.isEmpty()) {
            currentLine = lineQueue.removeFirst();
            host.showLine(currentLine);
        }
    }
}
