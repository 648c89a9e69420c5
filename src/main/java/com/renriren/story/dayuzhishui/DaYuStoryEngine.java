/*
 * Runs a staged story as a state machine: the player colors, explores a flood, builds two dams,
 * digs four channels, visits home three times, places rocks, plants and waters seeds, and reunites
 * before completion and an optional map view. Input methods check the stage and usually isReady(),
 * change counters or bit masks, and call setStage(). update(delta) advances the clocks, releases
 * queued lines, ends channel transits and moves timed stages on. Every stage change runs through
 * enterStage(), which clears per-stage fields, saves unless restoring, and picks music, effects
 * and lines through StoryCallbacks. Nothing gated by isReady() responds until resumeStage() has
 * set started.
 */
package com.renriren.story.dayuzhishui;

public final class DaYuStoryEngine {
    public enum Stage {
        COLORING, AWAKEN, FLOOD_EXPLORE, BLOCK_EXPERIMENT, BLOCK_RESULT, FIRST_CHANNEL,
        FIRST_FLOW, HOME_FIRST, ROCKS, HOME_SECOND, MOUNTAIN_CHANNEL, CONNECT_RIVERS,
        HOME_THIRD, FINAL_CHANNEL, SEA_FLOW, RECOVERY, SEED_WATER, FAMILY, REUNION,
        COMPLETE, MAP_VIEW
    }

    public enum Music { COLOR, STORM, DISCOVERY, RIVER, SEASONS, SEA, HOME, CELEBRATE }
    public enum Fx { PAINT, SELECT, TAP, STEP, SOIL, DAM, OVERFLOW, DIG, CHANNEL, WATER, ROCK, ROPE, LEAF, HOME, SEED, SPRINKLE, SPROUT, WIN }

    public interface StoryCallbacks {
        void saveProgress();
        void playEffect(Fx fx);
        void playMusic(Music music);
        void showLineText(DaYuCopy.Line cue);
        boolean isLineFinished(DaYuCopy.Line cue);
    }

    public final PlayerState state = new PlayerState();
    public final PaintTracker paint = new PaintTracker();

    public final BuildProgress build = new BuildProgress();
    public Stage stage = Stage.COLORING;
    /**
     * Fraction 0..1 of the timed animation in BLOCK_RESULT, FIRST_FLOW and SEA_FLOW; it is cleared
     * on each stage entry.
     */
    public float blendProgress = 0f;
    public float seedProgress = 0f;
    /**
     * Meters walked. It counts toward 155 in FLOOD_EXPLORE, and toward 35 in a home stage once the
     * player has returned home, where it restarts from zero.
     */
    public float walkDistance = 0f;
    public float totalTime = 0f;
    public float stageTime = 0f;

    /**
     * Raised to 1, 2 or 3 by the home stages with Math.max, so re-entering an earlier stage never
     * lowers it; only reset() sets it back to 0.
     */
    public int homeLevel = 0;
    /**
     * Eases toward targetLevel in update() rather than jumping.
     */
    public float displayLevel = 0f;
    /**
     * Bits 0 to 2 mark placed rock slots; 7 means all three are placed.
     */
    public int rockMask = 0;
    public int damCount = 0;
    /**
     * Same bit scheme for the three leaf slots collected in FLOOD_EXPLORE.
     */
    public int leafMask = 0;
    public boolean reunited = false;
    public boolean sprinkled = false;
    public boolean seedDone = false;
    public boolean homeReturned = false;

    private final StoryCallbacks callback;
    /**
     * Negative means no channel transit. After a channel is finished it counts seconds, and at
     * 1.05 update() moves to the next stage.
     */
    private float transitTimer = -1f;
    /**
     * Starts 5 s in the past so the first dig sound plays at once: 0 minus -5 is 5, which is above
     * the 0.23 s gap.
     */
    private float lastDigTime = -5f;
    private float targetLevel = 0f;
    private DaYuCopy.Line currentLine;
    /**
     * Line to show after currentLine finishes; while it is set, isReady() is false.
     */
    private DaYuCopy.Line pendingLine;
    private boolean started = false;

    public DaYuStoryEngine(StoryCallbacks callback) { this.callback = callback; }

    public static float clamp01(float value) { return Math.max(0f, Math.min(1f, value)); }
    /**
     * Eased 0..1 curve after clamping: 0.25 gives 0.0625 × 2.5 = 0.15625, and 0.5 gives 0.5.
     */
    public static float smoothstep(float value) { float t = clamp01(value); return t * t * (3f - 2f * t); }

    /**
     * Shared by stroke and scroll input; returns true only when the channel's coverage grew past
     * previousProgress.
     */
    private boolean onChannelTouch(int channel, float previousProgress) {
        if (paint.getProgress(channel) <= previousProgress) return false;
        state.digging = true;
        // Limits the dig sound to once per 0.23 s of story time, however many strokes arrive.
        if (totalTime - lastDigTime > 0.23f) { callback.playEffect(Fx.DIG); lastDigTime = totalTime; }
        // The transitTimer check makes the build and save happen once: after the first completing
        // touch the timer stays at 0 or more until enterStage() clears it.
        if (paint.done[channel] && transitTimer < 0f) {
            // Channels 0 to 2 map to their own build step; any other index builds the fourth.
            if (channel == 0) build.buildFirst();
            else if (channel == 1) build.buildSecond();
            else if (channel == 2) build.buildThird();
            else build.buildFourth();
            transitTimer = 0f;
            callback.playEffect(Fx.CHANNEL);
            callback.saveProgress();
        }
        return true;
    }

    // Applies a drawn stroke to the channel of the current stage.
    public boolean onPaintStroke(int channel, float previousX, float previousY, float x, float y) {
        // getChannelIndex() is -1 outside the four channel stages, so strokes there are always
        // rejected.
        if (!isReady() || getChannelIndex() != channel) return false;
        // Coverage before drawing lets onChannelTouch() tell whether this stroke added anything.
        float before = paint.getProgress(channel);
        paint.drawStroke(channel, previousX, previousY, x, y);
        return onChannelTouch(channel, before);
    }

    // Applies a scroll amount to the channel of the current stage.
    public boolean onPaintScroll(int channel, float amount) {
        if (!isReady() || getChannelIndex() != channel) return false;
        float before = paint.getProgress(channel);
        paint.fillTo(channel, amount);
        return onChannelTouch(channel, before);
    }

    /**
     * Clears the per-stage fields. When restoring, it skips saveProgress() and keeps homeReturned, so a
     * player who already returned home does not have to return again.
     */
    private void enterStage(Stage nextStage, boolean restoring) {
        stage = nextStage;
        stageTime = 0f;
        blendProgress = 0f;
        // Cancels any channel transit left from the previous stage so it cannot skip the new one.
        transitTimer = -1f;
        // Cleared before the switch so only the new stage's queued line survives.
        pendingLine = null;
        state.rockPlaced = false;
        state.digging = false;
        state.walking = false;
        if (!restoring) callback.saveProgress();
        switch (stage) {
            case COLORING: callback.playMusic(Music.COLOR); showLine(DaYuCopy.Line.COLORING); break;
            case AWAKEN: callback.playMusic(Music.STORM); showLine(DaYuCopy.Line.INTRO); break;
            case FLOOD_EXPLORE: callback.playMusic(Music.DISCOVERY); showLine(DaYuCopy.Line.FLOOD); pendingLine = DaYuCopy.Line.VILLAGE; break;
            case BLOCK_EXPERIMENT: showLine(DaYuCopy.Line.GUN_METHOD); pendingLine = DaYuCopy.Line.BLOCK_START; break;
            case BLOCK_RESULT: callback.playEffect(Fx.OVERFLOW); showLine(DaYuCopy.Line.BLOCK_HIGH); break;
            // Clears the dam and spill animation left over from the block experiment.
            case FIRST_CHANNEL: build.damStep = 0f; build.waterSpill = 0f; callback.playMusic(Music.DISCOVERY); showLine(DaYuCopy.Line.IDEA); pendingLine = DaYuCopy.Line.GUIDE_WATER; break;
            case FIRST_FLOW: callback.playEffect(Fx.CHANNEL); callback.playMusic(Music.RIVER); showLine(DaYuCopy.Line.CHANNEL_OPEN); break;
            // Each home stage raises homeLevel and sets the height that displayLevel eases toward:
            // 0.18, 0.48 and 0.80 for the first, second and third visit.
            case HOME_FIRST: if (!restoring) homeReturned = false; homeLevel = Math.max(homeLevel, 1); targetLevel = 0.18f; callback.playMusic(Music.SEASONS); showLine(DaYuCopy.Line.HOME_FIRST); break;
            case ROCKS: showLine(DaYuCopy.Line.ROCK_GUIDE); break;
            case HOME_SECOND: if (!restoring) homeReturned = false; homeLevel = Math.max(homeLevel, 2); targetLevel = 0.48f; callback.playMusic(Music.SEASONS); showLine(DaYuCopy.Line.HOME_SECOND); break;
            case MOUNTAIN_CHANNEL: showLine(DaYuCopy.Line.MOUNTAIN); break;
            case CONNECT_RIVERS: showLine(DaYuCopy.Line.CHANNEL_CONNECT); break;
            case HOME_THIRD: if (!restoring) homeReturned = false; homeLevel = Math.max(homeLevel, 3); targetLevel = 0.80f; callback.playMusic(Music.SEASONS); showLine(DaYuCopy.Line.HOME_THIRD); pendingLine = DaYuCopy.Line.YEARS_PASS; break;
            case FINAL_CHANNEL: callback.playMusic(Music.RIVER); showLine(DaYuCopy.Line.FINAL_GUIDE); break;
            case SEA_FLOW: callback.playEffect(Fx.WATER); callback.playMusic(Music.SEA); showLine(DaYuCopy.Line.WATER_TO_SEA); pendingLine = DaYuCopy.Line.FLOOD_RECEDES; break;
            case RECOVERY: callback.playMusic(Music.HOME); showLine(DaYuCopy.Line.RECOVERY); break;
            case SEED_WATER: showLine(DaYuCopy.Line.WATER_SEED); break;
            case FAMILY: callback.playMusic(Music.HOME); showLine(DaYuCopy.Line.SUCCESS); break;
            case REUNION: callback.playEffect(Fx.HOME); showLine(DaYuCopy.Line.FAMILY); break;
            case COMPLETE: callback.playMusic(Music.CELEBRATE); callback.playEffect(Fx.WIN); showLine(DaYuCopy.Line.COMPLETE); break;
            case MAP_VIEW: showLine(DaYuCopy.Line.MAP_PREVIEW); break;
        }
        // Snaps the level so a restored game shows it without easing. For non-home stages,
        // targetLevel still holds the displayLevel copied in resumeStage(), so nothing moves.
        if (restoring) displayLevel = targetLevel;
    }

    private void showLine(DaYuCopy.Line line) {
        currentLine = line;
        callback.showLineText(line);
    }

    public void update(float delta) {
        // Clamps each step to 0..0.05 s, so a 0.2 s hitch advances the story by only 0.05 s, and
        // negative deltas add nothing.
        delta = Math.max(0f, Math.min(0.05f, delta));
        totalTime += delta;
        stageTime += delta;
        // Exponential easing: at delta 0.05 the gap shrinks by 0.034 of itself per call, so moving
        // from 0 toward 0.48 the first step adds about 0.016.
        displayLevel += (targetLevel - displayLevel) * Math.min(1f, delta * 0.68f);

        if (transitTimer >= 0f) {
            transitTimer += delta;
            // After 1.05 s a channel stage moves on, and setStage() resets transitTimer to -1
            // through enterStage(); in any other stage the timer is just cancelled.
            if (transitTimer >= 1.05f) {
                switch (stage) {
                    case FIRST_CHANNEL: setStage(Stage.FIRST_FLOW); break;
                    case MOUNTAIN_CHANNEL: setStage(Stage.CONNECT_RIVERS); break;
                    case CONNECT_RIVERS: setStage(Stage.HOME_THIRD); break;
                    case FINAL_CHANNEL: setStage(Stage.SEA_FLOW); break;
                    default: transitTimer = -1f; break;
                }
            }
        }

        // The queued line follows once the current one is visible and the stage has run 0.3 s.
        if (pendingLine != null && callback.isLineFinished(currentLine) && stageTime >= 0.30f) {
            DaYuCopy.Line next = pendingLine;
            pendingLine = null;
            showLine(next);
        }

        state.update(delta, totalTime);
        build.advance(delta);

        // AWAKEN also ends by itself 1.4 s in, once ready, without a tap.
        if (stage == Stage.AWAKEN && stageTime >= 1.40f && isReady()) setStage(Stage.FLOOD_EXPLORE);
        // blendProgress is elapsed time over duration, so 1.55 s into BLOCK_RESULT gives 0.5; the
        // stage ends at 3.1 s once ready.
        if (stage == Stage.BLOCK_RESULT) { blendProgress = clamp01(stageTime / 3.10f); if (blendProgress >= 1f && isReady()) setStage(Stage.FIRST_CHANNEL); }
        if (stage == Stage.FIRST_FLOW) { blendProgress = clamp01(stageTime / 4.80f); if (blendProgress >= 1f && isReady()) setStage(Stage.HOME_FIRST); }
        // SEA_FLOW also waits until build.getRemaining() is at most 0.18, so a slow build can hold
        // the stage past 6.2 s.
        if (stage == Stage.SEA_FLOW) { blendProgress = clamp01(stageTime / 6.20f); if (blendProgress >= 1f && build.getRemaining() <= 0.18f && isReady()) setStage(Stage.RECOVERY); }
        // Seeds grow only after sprinkling and fill in 2.4 s, which takes 48 calls at 0.05 s each.
        if (stage == Stage.SEED_WATER && sprinkled) { seedProgress = Math.min(1f, seedProgress + delta / 2.40f); if (seedProgress >= 1f && isReady()) setStage(Stage.FAMILY); }
        if (stage == Stage.REUNION && stageTime >= 2.80f && isReady()) setStage(Stage.COMPLETE);
    }

    public void addWalkDistance(float meters) {
        if (!isReady()) return;
        if (stage == Stage.FLOOD_EXPLORE) {
            // Each call counts at most 70 m, so reaching 155 takes at least three calls (70, 140,
            // 210). The water level rises by the same amount, up to 405.
            float safe = Math.max(0f, Math.min(70f, meters));
            walkDistance += safe; state.waterLevel = Math.min(405f, state.waterLevel + safe); state.walking = safe > 0f;
            if (walkDistance >= 155f) setStage(Stage.BLOCK_EXPERIMENT);
            return;
        }
        // Outside FLOOD_EXPLORE, only home stages take walking, and only after tryReturnHome().
        if (!isHomeStage()) return;
        float safe = Math.max(0f, Math.min(55f, meters));
        if (!homeReturned || safe <= 0f) return;
        walkDistance += safe; state.walking = true;
        // 35 m after returning home ends the visit, and a single 55 m call is enough. The counter
        // is zeroed before setStage() so the next stage starts fresh.
        if (walkDistance >= 35f) {
            walkDistance = 0f;
            if (stage == Stage.HOME_FIRST) setStage(Stage.ROCKS);
            else if (stage == Stage.HOME_SECOND) setStage(Stage.MOUNTAIN_CHANNEL);
            else setStage(Stage.FINAL_CHANNEL);
        }
    }

    public boolean openMap() { if (stage == Stage.COMPLETE && isReady()) { setStage(Stage.MAP_VIEW); return true; } return false; }
    /**
     * Unlike openMap(), this leaves MAP_VIEW without waiting for isReady().
     */
    public boolean skipToComplete() { if (stage != Stage.MAP_VIEW) return false; setStage(Stage.COMPLETE); return true; }

    public DaYuCopy.Line getCurrentLine() { return currentLine; }

    public boolean isHomeStage() { return stage == Stage.HOME_FIRST || stage == Stage.HOME_SECOND || stage == Stage.HOME_THIRD; }
    /**
     * Returns channels 0 to 3 for FIRST_CHANNEL, MOUNTAIN_CHANNEL, CONNECT_RIVERS and
     * FINAL_CHANNEL, and -1 for every other stage.
     */
    public int getChannelIndex() { return stage == Stage.FIRST_CHANNEL ? 0 : stage == Stage.MOUNTAIN_CHANNEL ? 1 : stage == Stage.CONNECT_RIVERS ? 2 : stage == Stage.FINAL_CHANNEL ? 3 : -1; }
    /**
     * Input is accepted only after resumeStage(), with no queued line, the current line finished
     * or none shown, and at least 0.18 s into the stage.
     */
    public boolean isReady() { return started && pendingLine == null && (currentLine == null || callback.isLineFinished(currentLine)) && stageTime >= 0.18f; }
    /**
     * Marks the engine started and re-enters the current stage without saving. Copying
     * displayLevel into targetLevel keeps the level still unless the stage sets its own target.
     */
    public void resumeStage() { started = true; targetLevel = displayLevel; enterStage(stage, true); }
    public void setStage(Stage nextStage) { enterStage(nextStage, false); }

    /**
     * Returns to a fresh game with water level 206 and saves through setStage(); started is left
     * unchanged.
     */
    public void reset() {
        state.colorIndex = 0;
        paint.reset();
        build.reset();
        homeLevel = 0;
        rockMask = 0;
        damCount = 0;
        leafMask = 0;
        reunited = false;
        sprinkled = false;
        seedDone = false;
        homeReturned = false;
        targetLevel = 0f;
        displayLevel = 0f;
        seedProgress = 0f;
        blendProgress = 0f;
        walkDistance = 0f;
        state.waterLevel = 206f;
        setStage(Stage.COLORING);
    }

    public void restoreStage() {
        // Stages that only animate or wait resume at the stage they lead to, so a reload does not
        // replay them.
        if (stage == Stage.BLOCK_RESULT) stage = Stage.FIRST_CHANNEL;
        if (stage == Stage.FIRST_FLOW) stage = Stage.HOME_FIRST;
        if (stage == Stage.SEA_FLOW) stage = Stage.RECOVERY;
        if (stage == Stage.AWAKEN) stage = Stage.FLOOD_EXPLORE;
        if (stage == Stage.MAP_VIEW) stage = Stage.COMPLETE;
        // Seeds never planted send the game back to RECOVERY. REUNION goes back to FAMILY with
        // reunited cleared, so tryReunion() can run again.
        if (stage == Stage.SEED_WATER && !seedDone) stage = Stage.RECOVERY;
        if (stage == Stage.REUNION) { stage = Stage.FAMILY; reunited = false; }
        // A finished channel skips ahead. The checks run in stage order, so if channels 1 and 2
        // are both done, MOUNTAIN_CHANNEL becomes CONNECT_RIVERS and then HOME_THIRD in one call.
        if (stage == Stage.FIRST_CHANNEL && paint.isDone(0)) stage = Stage.FIRST_FLOW;
        if (stage == Stage.MOUNTAIN_CHANNEL && paint.isDone(1)) stage = Stage.CONNECT_RIVERS;
        if (stage == Stage.CONNECT_RIVERS && paint.isDone(2)) stage = Stage.HOME_THIRD;
        if (stage == Stage.FINAL_CHANNEL && paint.isDone(3)) stage = Stage.SEA_FLOW;
        // BLOCK_RESULT was already remapped above, so here only BLOCK_EXPERIMENT keeps dam
        // progress.
        boolean pastExperiment = stage == Stage.BLOCK_EXPERIMENT || stage == Stage.BLOCK_RESULT;
        build.damStep = pastExperiment ? damCount : 0f;
        if (!pastExperiment) build.waterSpill = 0f;
        // Slot 1 is the rock wall, complete when rockMask is 7; the other slots follow the four
        // channels in order.
        build.completed[0] = paint.isDone(0);
        build.completed[1] = rockMask == 7;
        build.completed[2] = paint.isDone(1);
        build.completed[3] = paint.isDone(2);
        build.completed[4] = paint.isDone(3);
    }

    /**
     * Saves only when unlockColor() reports a new unlock.
     */
    public void onPaint(int section) { if (stage == Stage.COLORING && state.unlockColor(section)) { callback.playEffect(Fx.PAINT); callback.saveProgress(); } }
    /**
     * Rejects indices outside the DaYuCopy.COLOR_VALUES range.
     */
    public void selectOption(int option) { if (stage != Stage.COLORING || option < 0 || option >= DaYuCopy.COLOR_VALUES.length) return; state.colorIndex = option; callback.playEffect(Fx.SELECT); callback.saveProgress(); }
    public boolean tryFinishColoring() { if (stage == Stage.COLORING && state.isColoringDone()) { setStage(Stage.AWAKEN); return true; } return false; }
    public boolean tryTap() { if (stage == Stage.AWAKEN && isReady()) { callback.playEffect(Fx.TAP); setStage(Stage.FLOOD_EXPLORE); return true; } return false; }
    /**
     * The third visit shows a different line. Zeroing walkDistance makes the 35 m count start from
     * the return.
     */
    public boolean tryReturnHome() { if (isHomeStage() && isReady() && !homeReturned) { homeReturned = true; walkDistance = 0f; state.homeAnnounced = true; callback.playEffect(Fx.HOME); showLine(stage == Stage.HOME_THIRD ? DaYuCopy.Line.HOME_KEEP_GOING : DaYuCopy.Line.HOME_MISSING); callback.saveProgress(); return true; } return false; }
    public boolean trySprinkle() { if (stage == Stage.SEED_WATER && isReady() && !sprinkled) { sprinkled = true; seedProgress = 0f; callback.playEffect(Fx.SPRINKLE); callback.saveProgress(); return true; } return false; }
    // Moves on to the family stage once the watered seeds have nearly finished growing.
    public boolean tryFinishSeedGrowth() { if (stage == Stage.SEED_WATER && sprinkled && !(seedProgress < 0.96f) && isReady()) { setStage(Stage.FAMILY); return true; } return false; }
    /**
     * reunited blocks a second call; restoreStage() clears it.
     */
    public boolean tryReunion() { if (stage == Stage.FAMILY && isReady() && !reunited) { reunited = true; setStage(Stage.REUNION); return true; } return false; }

    public boolean tryCollectLeaf(int slot) {
        // Only slots 0 to 2 are valid, and each can be collected once.
        if (stage != Stage.FLOOD_EXPLORE || !isReady() || slot < 0 || slot > 2) return false;
        int bit = 1 << slot;
        if ((leafMask & bit) != 0) return false;
        leafMask |= bit; callback.playEffect(Fx.TAP); callback.saveProgress(); return true;
    }

    /**
     * At most two dams. The second one enters BLOCK_RESULT, and setStage() refreshes in that case,
     * so saveProgress() is called only after the first dam.
     */
    public boolean tryDam() { if (stage != Stage.BLOCK_EXPERIMENT || !isReady() || damCount >= 2) return false; damCount++; build.damStep = damCount; callback.playEffect(Fx.DAM); if (damCount == 2) setStage(Stage.BLOCK_RESULT); else callback.saveProgress(); return true; }

    /**
     * The third distinct rock fills rockMask to 7, completes the wall and moves to HOME_SECOND,
     * whose entry saves; earlier rocks save here instead.
     */
    public boolean tryPlaceRock(int slot) {
        if (stage != Stage.ROCKS || !isReady() || slot < 0 || slot >= 3) return false;
        int bit = 1 << slot;
        if ((rockMask & bit) != 0) return false;
        rockMask |= bit; state.rockPlaced = true; callback.playEffect(Fx.ROCK);
        if (rockMask == 7) { build.completeRocks(); setStage(Stage.HOME_SECOND); }
        else callback.saveProgress();
        return true;
    }

    /**
     * seedDone also lets restoreStage() keep SEED_WATER rather than falling back to RECOVERY.
     */
    public boolean trySeed() { if (stage == Stage.RECOVERY && isReady() && !seedDone) { seedDone = true; callback.playEffect(Fx.SEED); setStage(Stage.SEED_WATER); return true; } return false; }
}
