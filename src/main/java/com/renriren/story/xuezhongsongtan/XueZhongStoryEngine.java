/*
 * Runs an interactive story as a stage machine and leaves drawing, sound, text display and saving
 * to the host callback. Input methods such as collect, applyItem, paintCell, pourRice and ringBell
 * each act only in their own stage, and several also wait for canAct, which holds until the host
 * reports the last shown line finished. update, called every frame, eases the camera target,
 * advances the walk, and moves between stages on timers. setStage is the single path that clears
 * per-stage flags, shows the line and music for the new stage and saves. enterStage jumps to a
 * stage silently, rebuilding the masks and positions earlier stages would have left.
 */
package com.renriren.story.xuezhongsongtan;

public final class XueZhongStoryEngine {
    /**
     * The engine sends every sound, text line, swatch and save request through this host;
     * isLineFinished is the only way it learns that a shown line has finished.
     */
    interface StoryCallback {
        boolean isLineFinished(XueZhongCopy.Line line);
        void playMusicTrack(Music music);
        void playCueSound(Cue cue);
        void showLineText(XueZhongCopy.Line line);
        void saveProgress();
        void showSwatch(int index);
    }

    enum Music { COLOR, SNOW, LOAD, JOURNEY, WARM }
    enum Cue { PAINT, STEP, SNOW, CLOTH, RICE, COAL, DOOR, FROST, DONKEY, WHEEL, BELL, FIRE, SUCCESS, POP, WOOD, SCARF }
    /**
     * The declaration order is load-bearing: enterStage and update compare ordinals to treat runs
     * of stages as ranges, such as HOUSE2_REVEAL through RICE_WARM sharing one camera height, so
     * reordering or inserting stages changes those ranges.
     */
    enum Stage { COLORING, AWAKEN, SNOW, PALACE, ORDER, LOAD, READY, TRAVEL_ONE, SNOW_CLEAR, HOUSE1_REVEAL, COAT, COAT_WARM, TRAVEL_TWO, HOUSE2_REVEAL, RICE, RICE_POUR, RICE_WARM, TRAVEL_THREE, HOUSE3_REVEAL, COAL, COAL_WARM, TOWN, END }

    static final float GROUND_Y = 580f, FIRST_STEP_Y = GROUND_Y + 670f, SECOND_STEP_Y = GROUND_Y + 1300f, THIRD_STEP_Y = GROUND_Y + 1940f;
    static final float POUR_DONE_TIME = .72f, SNOW_CLEAR_TIME = .82f, WOBBLE_LIMIT = .85f, AWAKEN_TIME = 3.05f, PACE_TIME = 2.35f;
    static final float SNOW_Y = 200f, ARRIVE_TOLERANCE = 18f;
    /**
     * Colours are ARGB ints; paletteIndex selects one and paintCell copies it into a cell.
     */
    static final int[] PALETTE = {0xffb88762,0xffdfba92,0xfff4e6c5,0xff665045,0xfff4b66e,0xffe76e69,0xfff2a9bd,0xff9ecde9,0xffa8ce9f,0xffaa99c9};

    final StoryCallback host;
    /**
     * pendingLine is the line canAct waits on; it and the four flags here are cleared on every
     * setStage.
     */
    private boolean loaded; private XueZhongCopy.Line pendingLine; private float lastStepDistance; private boolean awakenDone; private boolean snowArrived;
    final int[] paintColors = SnowCharacterPainter.getColors(); Stage stage = Stage.COLORING; float riceTimer = 0f;
    float totalTime = 0f, stageTime = 0f, currentY = GROUND_Y, targetY = GROUND_Y, wobble = 0f, progress = 0f, riceProgress = 0f;
    int fireMask = 0, warmMask = 0, paletteIndex = 0, donkeyCount = 0; boolean walking = false, snowReady = false, bellRung = false, snowDone = false;
    float snowTimer = 0f; float townCurve = 0f; float townTimer = 0f;

    XueZhongStoryEngine(StoryCallback host) { this.host = host; }
    static float clamp(float v, float min, float max) { return Math.max(min, Math.min(max, v)); }
    private void playCue(Cue cue) { host.playCueSound(cue); }
    private void showLine(XueZhongCopy.Line line) { pendingLine = line; host.showLineText(line); }
    private void playMusic(Music track) { host.playMusicTrack(track); }

    /**
     * Items 0, 1 and 2 map to bits 1, 2 and 4, so a fireMask of 7 means all three are in; a repeat
     * collect plays no cue and saves nothing.
     */
    void collect(int item) { if (!isLoaded() || item < 0 || item > 2) return; int mask = 1 << item; if ((fireMask & mask) == 0) { fireMask |= mask; playCue(item == 0 ? Cue.CLOTH : item == 1 ? Cue.RICE : Cue.COAL); host.saveProgress(); } if (fireMask == 7 && loaded && canAct()) setStage(Stage.READY); }
    boolean isLoaded() { return stage == Stage.LOAD && loaded; }
    /**
     * Out-of-range indices are clamped, so 15 picks the last of the ten colours and -3 the first.
     */
    void selectColor(int index) { if (stage == Stage.COLORING) { paletteIndex = Math.max(0, Math.min(index, PALETTE.length - 1)); host.showSwatch(paletteIndex); } }
    /**
     * Each call adds delta to progress; for example three calls of 0.4 reach 1.2, clamped to 1,
     * which plays the frost cue and opens the matching item stage.
     */
    void updateReveal(float delta) { if (!canAct()) return; if (stage != Stage.HOUSE1_REVEAL && stage != Stage.HOUSE2_REVEAL && stage != Stage.HOUSE3_REVEAL) return; progress = clamp(progress + delta, 0f, 1f); if (progress >= 1f) { playCue(Cue.FROST); setStage(stage == Stage.HOUSE1_REVEAL ? Stage.COAT : stage == Stage.HOUSE2_REVEAL ? Stage.RICE : Stage.COAL); } }
    /**
     * Reaching full progress only raises snowDone; update then waits SNOW_CLEAR_TIME before
     * sending the walk on.
     */
    void updateSnowClear(float delta) { if (stage != Stage.SNOW_CLEAR || !canAct() || snowDone || delta <= 0f) return; progress = clamp(progress + delta, 0f, 1f); playCue(Cue.SNOW); if (progress >= 1f) { snowDone = true; snowTimer = 0f; host.saveProgress(); } }

    // Jumps straight to a stage, restoring the masks and positions that stage implies.
    void enterStage(Stage target) { stage = target; if (target.ordinal() > Stage.LOAD.ordinal()) fireMask = 7; else if (target == Stage.LOAD) fireMask = 0; if (target.ordinal() >= Stage.COAT_WARM.ordinal()) warmMask |= 1; if (target.ordinal() >= Stage.RICE_WARM.ordinal()) warmMask |= 2; if (target.ordinal() >= Stage.COAL_WARM.ordinal()) warmMask |= 4; if (target.ordinal() >= Stage.HOUSE3_REVEAL.ordinal()) { currentY = 2395f; targetY = currentY + 35f; } else if (target.ordinal() >= Stage.HOUSE2_REVEAL.ordinal()) { currentY = 1755f; targetY = currentY + 35f; } else if (target.ordinal() >= Stage.HOUSE1_REVEAL.ordinal()) { currentY = 1125f; targetY = currentY + 35f; } else if (target == Stage.SNOW_CLEAR) { currentY = GROUND_Y + 280f; targetY = currentY + 75f; } else { currentY = GROUND_Y; targetY = GROUND_Y; } }
    /**
     * Returns true only when the item matches the waiting stage: 0 for COAT, 1 for RICE, 2 for
     * COAL.
     */
    boolean applyItem(int item) { if (!canAct()) return false; if (item == 0 && stage == Stage.COAT) { playCue(Cue.CLOTH); setStage(Stage.COAT_WARM); return true; } if (item == 1 && stage == Stage.RICE) { playCue(Cue.RICE); setStage(Stage.RICE_POUR); return true; } if (item == 2 && stage == Stage.COAL) { playCue(Cue.COAL); setStage(Stage.COAL_WARM); return true; } return false; }
    /**
     * previous is null when called from restartStage, so the LOAD and SNOW_CLEAR branches skip
     * their resets and restartStage does that work itself.
     */
    void setStage(Stage target) { Stage previous = stage; stage = target; stageTime = 0f; walking = false; wobble = 0f; pendingLine = null; awakenDone = false; snowArrived = false; loaded = false; switch (target) { case COLORING: showLine(XueZhongCopy.Line.COLOR); playMusic(Music.COLOR); break; case AWAKEN: playMusic(Music.SNOW); break; case PALACE: showLine(XueZhongCopy.Line.PALACE); break; case ORDER: showLine(XueZhongCopy.Line.ORDER); break; case LOAD: currentY = GROUND_Y; if (previous == Stage.ORDER) fireMask = 0; playMusic(Music.LOAD); break; case READY: showLine(XueZhongCopy.Line.READY); playCue(Cue.SUCCESS); break; case TRAVEL_ONE: case TRAVEL_TWO: case TRAVEL_THREE: showLine(target == Stage.TRAVEL_ONE ? XueZhongCopy.Line.ROAD : target == Stage.TRAVEL_TWO ? XueZhongCopy.Line.ROAD_TWO : XueZhongCopy.Line.ROAD_THREE); playMusic(Music.JOURNEY); break; case SNOW_CLEAR: if (previous == Stage.TRAVEL_ONE) { progress = 0f; snowDone = false; snowTimer = 0f; } showLine(XueZhongCopy.Line.SNOW_CLEAR); break; case HOUSE1_REVEAL: case HOUSE2_REVEAL: case HOUSE3_REVEAL: progress = 0f; showLine(target == Stage.HOUSE1_REVEAL ? XueZhongCopy.Line.HOUSE_ONE : target == Stage.HOUSE2_REVEAL ? XueZhongCopy.Line.HOUSE_TWO : XueZhongCopy.Line.HOUSE_THREE); break; case COAT: showLine(XueZhongCopy.Line.COAT); break; case COAT_WARM: warmMask |= 1; showLine(XueZhongCopy.Line.COAT_WARM); playCue(Cue.SUCCESS); playMusic(Music.WARM); break; case RICE: showLine(XueZhongCopy.Line.RICE); break; case RICE_POUR: warmMask |= 2; riceTimer = 0f; showLine(XueZhongCopy.Line.RICE_POUR); break; case RICE_WARM: warmMask |= 2; showLine(XueZhongCopy.Line.RICE_WARM); playCue(Cue.SUCCESS); playMusic(Music.WARM); break; case COAL: showLine(XueZhongCopy.Line.COAL); break; case COAL_WARM: warmMask |= 4; showLine(XueZhongCopy.Line.COAL_WARM); playCue(Cue.SUCCESS); playMusic(Music.WARM); break; case TOWN: donkeyCount = 0; bellRung = false; townTimer = 0f; townCurve = 0f; showLine(XueZhongCopy.Line.TOWN); playMusic(Music.WARM); break; case END: showLine(XueZhongCopy.Line.END); playMusic(Music.WARM); break; default: break; } host.saveProgress(); }
    void ring() { ringBell(); }
    /**
     * Restarts the town timers so the curve in update begins at zero from the moment of ringing;
     * later calls return false.
     */
    boolean ringBell() { if (stage == Stage.TOWN && !bellRung) { bellRung = true; townCurve = 0f; townTimer = 0f; playCue(Cue.BELL); host.saveProgress(); return true; } return false; }
    void paintCell(int index) { if (stage == Stage.COLORING && index >= 0 && index < paintColors.length) { paintColors[index] = PALETTE[paletteIndex]; playCue(Cue.PAINT); host.saveProgress(); } }
    /**
     * Taps before the bell alternate cues: the first tap gives count 1 and a bell, the second
     * count 2 and a donkey.
     */
    void tapTown() { if (stage == Stage.TOWN && !bellRung) { donkeyCount++; playCue(donkeyCount % 2 == 0 ? Cue.DONKEY : Cue.BELL); } }
    /**
     * riceProgress is cleared only by reset and startAwaken; once it reaches 1, update counts
     * POUR_DONE_TIME before RICE_WARM.
     */
    void pourRice(float delta) { if (stage != Stage.RICE_POUR || !canAct() || riceProgress >= 1f || delta <= 0f) return; riceProgress = clamp(riceProgress + delta, 0f, 1f); playCue(Cue.RICE); if (riceProgress >= 1f) host.saveProgress(); }

    void setWalking(boolean walking) { this.walking = walking; }
    /**
     * With no pending line the player may act at once; otherwise input waits until the host
     * finishes that line.
     */
    boolean canAct() { return pendingLine == null || host.isLineFinished(pendingLine); }

    void reset() { warmMask = 0; fireMask = 0; progress = 0f; riceProgress = 0f; snowReady = false; snowDone = false; snowTimer = 0f; bellRung = false; townTimer = 0f; townCurve = 0f; currentY = GROUND_Y; targetY = GROUND_Y; setStage(Stage.COLORING); }
    /**
     * Clearing snow keeps at most 0.42 of the progress made, unless the snow had already been
     * cleared, when progress starts from zero.
     */
    void restartStage() { Stage restart = stage; if (restart == Stage.SNOW_CLEAR) { if (snowReady) { snowReady = false; progress = 0f; } else progress = clamp(progress, 0f, .42f); snowDone = false; snowTimer = 0f; }
        if (restart == Stage.LOAD && fireMask == 7) fireMask = 0;
        if (restart == Stage.RICE_POUR) warmMask |= 2;
        // Nulling stage first makes setStage see no previous stage, so its transition-only resets
        // are skipped and the state prepared above is kept.
        stage = null; setStage(restart); }
    /**
     * Only leaves COLORING, clearing the same run state reset clears except the bell and town
     * timers, while keeping the painted colours.
     */
    void startAwaken() { if (stage == Stage.COLORING) { warmMask = 0; fireMask = 0; riceProgress = 0f; snowReady = false; progress = 0f; snowDone = false; snowTimer = 0f; currentY = GROUND_Y; targetY = GROUND_Y; setStage(Stage.AWAKEN); } }

    void update(float delta) {
        // Capping dt at 0.07 stops a long frame from jumping the walk, timers or camera ahead.
        float dt = clamp(delta, 0f, 0.07f); totalTime += dt; stageTime += dt;
        // Pick where the camera should settle for the current stage, then ease towards it.
        float switchY = stage == Stage.SNOW || stage == Stage.PALACE || stage == Stage.ORDER ? SNOW_Y : GROUND_Y;
        if (stage == Stage.LOAD || stage == Stage.READY || stage == Stage.COLORING || stage == Stage.AWAKEN) switchY = GROUND_Y;
        if (stage == Stage.TRAVEL_ONE || stage == Stage.TRAVEL_TWO || stage == Stage.TRAVEL_THREE || stage == Stage.SNOW_CLEAR) switchY = currentY + 75f;
        if (stage.ordinal() >= Stage.HOUSE1_REVEAL.ordinal() && stage.ordinal() <= Stage.COAT_WARM.ordinal()) switchY = 1160f;
        if (stage.ordinal() >= Stage.HOUSE2_REVEAL.ordinal() && stage.ordinal() <= Stage.RICE_WARM.ordinal()) switchY = 1790f;
        if (stage.ordinal() >= Stage.HOUSE3_REVEAL.ordinal()) switchY = 2430f;
        // Moves a fraction of the remaining gap each frame: at dt 0.05 the factor is 0.14, so from
        // 580 towards 200 the target moves about 53 to roughly 527.
        targetY += (switchY - targetY) * Math.min(1f, 2.8f * dt);
        // The wait is capped at SNOW_CLEAR_TIME; snowReady keeps the next walk through TRAVEL_ONE
        // from stopping for snow again.
        if (stage == Stage.SNOW_CLEAR && snowDone) { snowTimer = Math.min(SNOW_CLEAR_TIME, snowTimer + dt); if (snowTimer >= SNOW_CLEAR_TIME) { snowDone = false; snowReady = true; progress = 0f; setStage(Stage.TRAVEL_ONE); } }
        if (stage == Stage.RICE_POUR && riceProgress >= 1f) { riceTimer = Math.min(POUR_DONE_TIME, riceTimer + dt); if (riceTimer >= POUR_DONE_TIME && canAct()) setStage(Stage.RICE_WARM); }
        // Lines for SNOW and LOAD appear only once the eased camera is within ARRIVE_TOLERANCE of
        // its goal, so text never shows mid-pan.
        if (stage == Stage.SNOW && !snowArrived && Math.abs(targetY - SNOW_Y) <= ARRIVE_TOLERANCE) { snowArrived = true; showLine(XueZhongCopy.Line.SNOW); }
        if (stage == Stage.LOAD && !loaded && Math.abs(targetY - GROUND_Y) <= ARRIVE_TOLERANCE) { loaded = true; showLine(XueZhongCopy.Line.LOAD); }
        if (stage == Stage.AWAKEN && !awakenDone && stageTime >= AWAKEN_TIME) { awakenDone = true; showLine(XueZhongCopy.Line.AWAKEN); }
        // The else-if chain allows at most one timed transition per frame, and each one also waits
        // on canAct.
        if (stage == Stage.AWAKEN && awakenDone && stageTime >= AWAKEN_TIME + PACE_TIME && canAct()) setStage(Stage.SNOW);
        else if (stage == Stage.LOAD && loaded && fireMask == 7 && canAct()) setStage(Stage.READY);
        else if (stage == Stage.SNOW && snowArrived && stageTime > 2.5f && canAct()) setStage(Stage.PALACE);
        else if (stage == Stage.PALACE && stageTime > 3.4f && canAct()) setStage(Stage.ORDER);
        else if (stage == Stage.ORDER && stageTime > 2.1f && canAct()) setStage(Stage.LOAD);
        else if (stage == Stage.READY && stageTime > 2f && canAct()) setStage(Stage.TRAVEL_ONE);
        else if (stage == Stage.COAT_WARM && stageTime > 4.2f && canAct()) setStage(Stage.TRAVEL_TWO);
        else if (stage == Stage.RICE_WARM && stageTime > 4.5f && canAct()) setStage(Stage.TRAVEL_THREE);
        else if (stage == Stage.COAL_WARM && stageTime > 5.1f && canAct()) setStage(Stage.TOWN);
        // Smoothstep the town scene after the bell; success plays once when the curve completes.
        if (stage == Stage.TOWN && bellRung) { townTimer += dt; float t = clamp(townTimer / 1.65f, 0f, 1f); townCurve = t * t * (3f - 2f * t); if (townTimer >= 1.65f && townTimer - dt < 1.65f) playCue(Cue.SUCCESS); if (townTimer >= 2.45f && canAct()) setStage(Stage.END); }
        // Walking stops whenever a line is still showing, and the wobble then decays at five units
        // per second.
        if ((stage == Stage.TRAVEL_ONE || stage == Stage.TRAVEL_TWO || stage == Stage.TRAVEL_THREE) && walking && canAct()) {
            float stop = stage == Stage.TRAVEL_ONE ? 1125f : stage == Stage.TRAVEL_TWO ? 1755f : 2395f;
            // At 125 units per second the first walk from 580 reaches the snow point at 860 after
            // about 2.24 seconds.
            currentY = Math.min(stop, currentY + 125f * dt); wobble = 1f;
            // lastStepDistance holds the time of the last step cue, spacing step sounds at least
            // 0.42 seconds apart.
            if (totalTime - lastStepDistance > .42f) { playCue(Cue.STEP); lastStepDistance = totalTime; }
            // On the first pass the snow-clearing stop comes before the house, and setStage also
            // cuts walking off.
            if (stage == Stage.TRAVEL_ONE && !snowReady && currentY >= GROUND_Y + 280f) { walking = false; setStage(Stage.SNOW_CLEAR); }
            else if (currentY >= stop - 0.1f) { walking = false; setStage(stage == Stage.TRAVEL_ONE ? Stage.HOUSE1_REVEAL : stage == Stage.TRAVEL_TWO ? Stage.HOUSE2_REVEAL : Stage.HOUSE3_REVEAL); playCue(Cue.DOOR); }
        } else wobble = Math.max(0f, wobble - dt * 5f);
    }

}
