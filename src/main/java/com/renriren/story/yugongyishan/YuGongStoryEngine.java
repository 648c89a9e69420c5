/*
 * Drives a linear story from colouring through digging, hauling stones, seasons and a relay to the
 * mountain being moved. It holds the stage, per-stage timers and the shared paint, dig and stone
 * state. The host calls update each frame: timers advance, and once a stage's minimum time has
 * passed and the listener reports its spoken line finished, the story moves on. The try and set
 * methods take user input and act only in their own stage. enterStage zeroes timers and starts
 * music, effects and speech through the listener.
 */
package com.renriren.story.yugongyishan;

public final class YuGongStoryEngine {
    public enum Stage {
        COLORING,
        AWAKEN,
        INTRO,
        DETOUR,
        MEETING,
        START_WORK,
        DIG,
        LOAD,
        TRAVEL,
        UNLOAD,
        RETURN,
        MOUNTAIN_CHANGE,
        WISE,
        REPLY,
        SEASONS,
        RELAY,
        GODS,
        MOVE,
        CELEBRATE,
        END
    }

    public enum Music {
        DRAW,
        VILLAGE,
        WORK,
        JOURNEY,
        THINK,
        SEASONS,
        MAGIC,
        CELEBRATE
    }

    public enum Fx {
        PAINT,
        TAP,
        HOP,
        DIG,
        BIG_STONE,
        LOAD,
        STEP,
        BRIDGE,
        WATER,
        UNLOAD,
        LEAF,
        RELAY,
        MAGIC,
        LIFT,
        WIN
    }

    public interface StoryListener {
        void onStateChanged();
        void speak(YuGongCopy.Line line);
        boolean isLineFinished(YuGongCopy.Line line);
        void playFx(Fx fx);
        void playMusic(Music track);
    }

    public final PaintState paint = new PaintState();
    public final DigProgress progress = new DigProgress();
    public final StoneSlots stones = new StoneSlots();

    public Stage stage = Stage.COLORING;
    public float travelProgress;
    public float returnProgress;
    public float unloadProgress;
    public float loadFlash;
    public float digProgress;
    public int digCount;
    public float seasonsProgress;
    public float seasonsTime;
    public float seasonsBlend;
    public float relayProgress;
    public float relayFlash;
    public float stageTime;
    public float totalTime;
    public float pulse;
    public float detourProgress;
    public boolean started;
    public boolean ready;
    public boolean relayDone;
    public boolean unloadDone;
    /**
     * Splits DETOUR into a walk phase and a short DETOUR_DONE phase. It is set once the walk
     * reaches 1 and the DETOUR line has finished.
     */
    private boolean detourDone;
    /**
     * Each of these flags makes BRIDGE play only once per TRAVEL or RETURN. They are cleared on
     * entering those stages.
     */
    private boolean bridgeShown;
    private boolean returnBridgeShown;

    private final StoryListener listener;

    public YuGongStoryEngine(StoryListener listener) {
        this.listener = listener;
    }

    /**
     * Both conditions must hold. INTRO, for example, waits at least 4.5 s even if speech ends
     * sooner, and longer if speech runs on.
     */
    private boolean isCueReady(float minStageSeconds, YuGongCopy.Line line) {
        return stageTime >= minStageSeconds && listener.isLineFinished(line);
    }

    public void setStage(Stage target) {
        enterStage(target, false);
    }

    /**
     * Replays the current stage's music, effects and line and zeroes its timers. Passing
     * restoreOnly true skips onStateChanged.
     */
    public void reenterStage() {
        enterStage(stage, true);
    }

    public void update(float rawDelta) {
        // The delta is clamped to 0..0.05 s, so a stall or a negative delta advances every timer
        // in this method by at most 50 ms per call.
        float delta = Math.max(0f, Math.min(rawDelta, 0.05f));
        stageTime += delta;
        totalTime += delta;
        // 流光速度：已有石头装车时放慢
        int sealsLoaded = stones.countOf(StoneSlots.SLOT_LOADED);
        float shineSpeed = sealsLoaded > 0 ? 3.5f : 5.0f;
        paint.shine += delta * shineSpeed;
        // After tryUnload succeeds, the unload animation fills over 1.2 s.
        if (stage == Stage.UNLOAD && unloadDone) {
            unloadProgress = Math.min(1f, unloadProgress + delta / 1.2f);
        }
        paint.flash = Math.max(0f, paint.flash - delta);
        loadFlash = Math.max(0f, loadFlash - delta);
        // When a big stone exists in DIG, digProgress climbs to 1 over 1.15 s until slot 2 is
        // claimed. After that, or in LOAD, it drains over 1.6 s.
        if ((stage == Stage.DIG || stage == Stage.LOAD) && stones.bigStone > 0) {
            if (stones.slots[2] == StoneSlots.SLOT_EMPTY && stage == Stage.DIG) {
                digProgress = Math.min(1f, digProgress + delta / 1.15f);
            } else {
                digProgress = Math.max(0f, digProgress - delta / 1.6f);
            }
        }
        pulse = Math.max(0f, pulse - delta);
        // The relay fills by itself over 2.7 s. tryFinishRelay needs it at 0.999.
        if (stage == Stage.RELAY && relayProgress < 1f) {
            relayProgress = Math.min(1f, relayProgress + delta / 2.7f);
        }
        // The seasons overlay fades in over 0.75 s during SEASONS and out over 1.35 s afterwards.
        if (stage == Stage.SEASONS) {
            seasonsTime += delta;
            seasonsBlend = Math.min(1f, seasonsBlend + delta / 0.75f);
        } else if (seasonsBlend > 0f) {
            seasonsBlend = Math.max(0f, seasonsBlend - delta / 1.35f);
        }

        // Only one branch runs per call. A stage entered here starts being checked on the next
        // update, with stageTime back at 0.
        if (stage == Stage.AWAKEN && isCueReady(3.2f, YuGongCopy.Line.AWAKEN)) {
            setStage(Stage.INTRO);
        } else if (stage == Stage.INTRO && isCueReady(4.5f, YuGongCopy.Line.INTRO)) {
            setStage(Stage.DETOUR);
        } else if (stage == Stage.DETOUR && detourProgress >= 1f) {
            if (!detourDone && listener.isLineFinished(YuGongCopy.Line.DETOUR)) {
                detourDone = true;
                stageTime = 0f;
                listener.playFx(Fx.STEP);
                speakLine(YuGongCopy.Line.DETOUR_DONE);
                listener.onStateChanged();
            } else if (detourDone && isCueReady(1.15f, YuGongCopy.Line.DETOUR_DONE)) {
                setStage(Stage.MEETING);
            }
        } else if (stage == Stage.MEETING && isCueReady(5.0f, YuGongCopy.Line.MEETING)) {
            setStage(Stage.START_WORK);
        } else if (stage == Stage.START_WORK && isCueReady(2.6f, YuGongCopy.Line.START_WORK)) {
            setStage(Stage.DIG);
        } else if (stage == Stage.DIG && digCount == 3 && isCueReady(2.2f, YuGongCopy.Line.DIG_DONE)) {
            setStage(Stage.LOAD);
        } else if (stage == Stage.LOAD && stones.countOf(StoneSlots.SLOT_LOADED) == 3
                && isCueReady(1.6f, YuGongCopy.Line.LOAD_DONE)) {
            setStage(Stage.TRAVEL);
        } else if (stage == Stage.UNLOAD && unloadDone && unloadProgress >= 1f
                && isCueReady(1.6f, YuGongCopy.Line.UNLOAD)) {
            // returnProgress is zeroed here because entering RETURN does not reset it.
            returnProgress = 0f;
            setStage(Stage.RETURN);
        } else if (stage == Stage.RETURN) {
            // RETURN animates without input over 4.3 s. BRIDGE fires once at 0.29, about 1.25 s
            // in.
            returnProgress = Math.min(1f, returnProgress + delta / 4.3f);
            if (!returnBridgeShown && returnProgress >= 0.29f) {
                returnBridgeShown = true;
                listener.playFx(Fx.BRIDGE);
            }
            if (returnProgress >= 1f && isCueReady(4.3f, YuGongCopy.Line.RETURN)) {
                setStage(Stage.MOUNTAIN_CHANGE);
            }
        } else if (stage == Stage.MOUNTAIN_CHANGE && isCueReady(3.6f, YuGongCopy.Line.MOUNTAIN_CHANGE)) {
            setStage(Stage.WISE);
        } else if (stage == Stage.WISE && isCueReady(3.6f, YuGongCopy.Line.WISE)) {
            setStage(Stage.REPLY);
        } else if (stage == Stage.REPLY && isCueReady(4.7f, YuGongCopy.Line.REPLY)) {
            setStage(Stage.SEASONS);
        } else if (stage == Stage.SEASONS) {
            // seasonsProgress fills over 7.2 s and is mirrored into progress.seasons. At 1 with
            // three stones, computeSpeed gives 0.025*3+0.04 = 0.115, under the 0.12 cap.
            seasonsProgress = Math.min(1f, seasonsProgress + delta / 7.2f);
            progress.seasons = seasonsProgress;
            if (seasonsProgress >= 1f && isCueReady(7.2f, YuGongCopy.Line.SEASONS)) {
                setStage(Stage.RELAY);
            }
        } else if (stage == Stage.RELAY && relayDone && isCueReady(1.8f, YuGongCopy.Line.RELAY_DONE)) {
            setStage(Stage.GODS);
        } else if (stage == Stage.GODS && isCueReady(5.0f, YuGongCopy.Line.GODS)) {
            setStage(Stage.MOVE);
        } else if (stage == Stage.MOVE) {
            // The lift starts 0.45 s into MOVE and eases over 5.2 s, finishing at 5.65 s; the
            // stage can end from 6.9 s. At stageTime 3.05 the input is 0.5 and the eased output is
            // 0.5.
            progress.moveProgress = easeInOut((stageTime - 0.45f) / 5.2f);
            if (isCueReady(6.9f, YuGongCopy.Line.MOVE)) {
                setStage(Stage.CELEBRATE);
            }
        } else if (stage == Stage.CELEBRATE && isCueReady(5.0f, YuGongCopy.Line.CELEBRATE)) {
            setStage(Stage.END);
        }
    }

    /**
     * The host drives the detour walk. Each call adds the delta, clamped to 0.05, times 0.185, or
     * 0.235 when boosted. A full walk therefore takes about 5.4 s, or 4.3 s boosted, of summed
     * delta.
     */
    public void advanceDetour(float delta, boolean boosted) {
        if (stage != Stage.DETOUR || detourProgress >= 1f) {
            return;
        }
        float clamped = Math.max(0f, Math.min(0.05f, delta));
        float rate = boosted ? 0.235f : 0.185f;
        detourProgress = Math.min(1f, detourProgress + clamped * rate);
    }

    /**
     * Every entry zeroes stageTime, loadFlash and pulse. onStateChanged runs before the stage's
     * audio and line unless restoreOnly is true. Stages with their own counters reset them here,
     * for example DETOUR, UNLOAD, SEASONS and RELAY.
     */
    private void enterStage(Stage target, boolean restoreOnly) {
        stage = target;
        stageTime = 0f;
        loadFlash = 0f;
        pulse = 0f;
        if (!restoreOnly) {
            listener.onStateChanged();
        }
        switch (target) {
            case COLORING:
                listener.playMusic(Music.DRAW);
                speakLine(YuGongCopy.Line.COLORING);
                break;
            case AWAKEN:
                listener.playMusic(Music.VILLAGE);
                listener.playFx(Fx.HOP);
                speakLine(YuGongCopy.Line.AWAKEN);
                break;
            case INTRO:
                speakLine(YuGongCopy.Line.INTRO);
                break;
            case DETOUR:
                detourDone = false;
                speakLine(YuGongCopy.Line.DETOUR);
                break;
            case MEETING:
                speakLine(YuGongCopy.Line.MEETING);
                break;
            case START_WORK:
                listener.playMusic(Music.WORK);
                speakLine(YuGongCopy.Line.START_WORK);
                break;
            case DIG:
                // If a big stone was already found, DIG starts fully dug at 1 instead of 0.
                digProgress = stones.bigStone > 0 ? 1f : 0f;
                speakLine(YuGongCopy.Line.DIG);
                break;
            case LOAD:
                speakLine(YuGongCopy.Line.LOAD);
                break;
            case TRAVEL:
                bridgeShown = false;
                listener.playMusic(Music.JOURNEY);
                speakLine(YuGongCopy.Line.TRAVEL);
                break;
            case UNLOAD:
                unloadProgress = 0f;
                speakLine(YuGongCopy.Line.UNLOAD);
                break;
            case RETURN:
                returnBridgeShown = false;
                listener.playMusic(Music.JOURNEY);
                speakLine(YuGongCopy.Line.RETURN);
                break;
            case MOUNTAIN_CHANGE:
                listener.playMusic(Music.WORK);
                speakLine(YuGongCopy.Line.MOUNTAIN_CHANGE);
                break;
            case WISE:
                listener.playMusic(Music.THINK);
                speakLine(YuGongCopy.Line.WISE);
                break;
            case REPLY:
                speakLine(YuGongCopy.Line.REPLY);
                break;
            case SEASONS:
                seasonsProgress = 0f;
                progress.seasons = 0f;
                seasonsTime = 0f;
                listener.playMusic(Music.SEASONS);
                speakLine(YuGongCopy.Line.SEASONS);
                break;
            case RELAY:
                relayFlash = 0f;
                relayProgress = 0f;
                speakLine(YuGongCopy.Line.RELAY);
                break;
            case GODS:
                listener.playMusic(Music.MAGIC);
                speakLine(YuGongCopy.Line.GODS);
                break;
            case MOVE:
                listener.playFx(Fx.LIFT);
                speakLine(YuGongCopy.Line.MOVE);
                break;
            case CELEBRATE:
                listener.playMusic(Music.CELEBRATE);
                listener.playFx(Fx.WIN);
                speakLine(YuGongCopy.Line.CELEBRATE);
                break;
            case END:
                speakLine(YuGongCopy.Line.END);
                break;
            default:
                break;
        }
    }

    /**
     * Clears the story's counters and flags. The stage, both clocks, the painted colours, the
     * selection and filledMask are left alone, so the painted character carries into AWAKEN.
     */
    private void resetProgress() {
        stones.reset();
        progress.reset();
        digCount = 0;
        digProgress = 0f;
        relayProgress = 0f;
        relayFlash = 0f;
        seasonsProgress = 0f;
        loadFlash = 0f;
        unloadProgress = 0f;
        returnProgress = 0f;
        travelProgress = 0f;
        detourProgress = 0f;
        pulse = 0f;
        seasonsBlend = 0f;
        seasonsTime = 0f;
        started = false;
        ready = false;
        relayDone = false;
        unloadDone = false;
        detourDone = false;
        returnBridgeShown = false;
        bridgeShown = false;
        paint.finished = false;
        paint.fade = 0f;
    }

    private void speakLine(YuGongCopy.Line line) {
        listener.speak(line);
    }

    /**
     * Paints with the palette entry at paint.selected. Painting the same cell again simply
     * overwrites its colour.
     */
    public boolean tryPaint(int index) {
        if (stage != Stage.COLORING || index < 0 || index >= PaintState.COLOR_COUNT) {
            return false;
        }
        paint.paintCell(index, YuGongCopy.COLORS[paint.selected]);
        listener.playFx(Fx.PAINT);
        listener.onStateChanged();
        return true;
    }

    public boolean hasPainted() {
        return stage == Stage.COLORING && paint.filledMask != 0;
    }

    public void setPaintColor(int index) {
        if (stage == Stage.COLORING && index >= 0 && index < 10) {
            paint.selected = index;
        }
    }

    /**
     * Input is accepted once the DIG line has finished, or once a big stone exists and the
     * BIG_STONE line has finished. Slots 0 and 1 are claimed at once, and a repeat tap fails in
     * claimSlot.
     */
    public boolean tryDig(int slot) {
        if (stage != Stage.DIG || slot < 0 || slot > 2) {
            return false;
        }
        if (!listener.isLineFinished(YuGongCopy.Line.DIG)
                && !(stones.bigStone > 0 && listener.isLineFinished(YuGongCopy.Line.BIG_STONE))) {
            return false;
        }
        // The first tap on slot 2 only reveals the big stone and claims nothing.
        if (slot == 2 && stones.bigStone == 0) {
            stones.bigStone = 1;
            digProgress = 0f;
            listener.playFx(Fx.BIG_STONE);
            listener.speak(YuGongCopy.Line.BIG_STONE);
            listener.onStateChanged();
            return false;
        }
        // Claiming slot 2 needs digProgress of at least 0.98, about 1.13 s of growth in update,
        // and the BIG_STONE line finished.
        if (slot == 2 && (digProgress < 0.98f || !listener.isLineFinished(YuGongCopy.Line.BIG_STONE))) {
            return false;
        }
        if (!stones.claimSlot(slot)) {
            return false;
        }
        // digCount and the progress mask grow together, and the third claim speaks DIG_DONE for
        // update to wait on.
        digCount++;
        progress.addStone(slot);
        listener.playFx(Fx.DIG);
        paint.flash = 0.45f;
        listener.onStateChanged();
        if (digCount == 3) {
            listener.speak(YuGongCopy.Line.DIG_DONE);
        }
        return true;
    }

    /**
     * A slot must be claimed before it can load. The third load speaks LOAD_DONE, and update moves
     * to TRAVEL 1.6 s after that line ends.
     */
    public boolean tryLoad(int slot) {
        if (stage != Stage.LOAD || !listener.isLineFinished(YuGongCopy.Line.LOAD)) {
            return false;
        }
        if (!stones.loadSlot(slot)) {
            return false;
        }
        loadFlash = 0.5f;
        listener.playFx(Fx.LOAD);
        listener.onStateChanged();
        if (stones.countOf(StoneSlots.SLOT_LOADED) == 3) {
            listener.speak(YuGongCopy.Line.LOAD_DONE);
        }
        return true;
    }

    /**
     * Progress never goes backwards: the value is clamped to 0..1 and the larger value is kept, so
     * moving from 0.8 to 0.5 leaves 0.8. BRIDGE plays once on crossing 0.69.
     */
    public void setTravelProgress(float value) {
        if (stage != Stage.TRAVEL || !listener.isLineFinished(YuGongCopy.Line.TRAVEL)) {
            return;
        }
        travelProgress = Math.max(travelProgress, clamp01(value));
        if (!bridgeShown && travelProgress >= 0.69f) {
            bridgeShown = true;
            listener.playFx(Fx.BRIDGE);
        }
    }

    /**
     * Travel needs at least 0.97. It plays WATER and then enters UNLOAD, whose entry resets
     * unloadProgress.
     */
    public boolean tryFinishTravel() {
        if (stage != Stage.TRAVEL || !listener.isLineFinished(YuGongCopy.Line.TRAVEL)
                || travelProgress < 0.97f) {
            return false;
        }
        listener.playFx(Fx.WATER);
        setStage(Stage.UNLOAD);
        return true;
    }

    /**
     * Succeeds only when all three stones are loaded. It marks them done, forces the dig mask to
     * all three bits, and starts the 1.2 s fill in update.
     */
    public boolean tryUnload() {
        if (stage != Stage.UNLOAD || !listener.isLineFinished(YuGongCopy.Line.UNLOAD)) {
            return false;
        }
        if (!stones.completeAll()) {
            return false;
        }
        unloadDone = true;
        unloadProgress = 0f;
        listener.playFx(Fx.UNLOAD);
        progress.count = 3;
        progress.mask = 0b111;
        listener.onStateChanged();
        return true;
    }

    /**
     * The RELAY_DONE line spoken here is what update waits on before moving to GODS.
     */
    public boolean tryFinishRelay() {
        if (stage != Stage.RELAY || relayProgress < 0.999f
                || !listener.isLineFinished(YuGongCopy.Line.RELAY)) {
            return false;
        }
        relayDone = true;
        relayFlash = 1f;
        paint.finished = true;
        listener.playFx(Fx.RELAY);
        listener.speak(YuGongCopy.Line.RELAY_DONE);
        listener.onStateChanged();
        return true;
    }

    /**
     * Runs only in COLORING with at least one cell painted. Progress is cleared but the colours
     * stay.
     */
    public void startAwakenIfPainted() {
        if (hasPainted()) {
            resetProgress();
            setStage(Stage.AWAKEN);
        }
    }

    /**
     * Sets the stage directly instead of through enterStage, so no music or line plays.
     * restartColoring goes through setStage and plays DRAW and the COLORING line.
     */
    public void reset() {
        paint.reset();
        resetProgress();
        totalTime = 0f;
        stageTime = 0f;
        stage = Stage.COLORING;
        listener.onStateChanged();
    }

    public void restartColoring() {
        paint.reset();
        resetProgress();
        totalTime = 0f;
        stageTime = 0f;
        setStage(Stage.COLORING);
    }

    /**
     * Rebuilds derived state from the slot array and flags without calling the listener or
     * resetting stageTime. digCount is recounted from non-empty slots, and stages whose goal is
     * already met are moved one step forward. DIG to LOAD to TRAVEL can chain within one call.
     * Stages from RELAY on get full seasons, and stages from GODS on get finished paint. In
     * COLORING it only clears progress.
     */
    public void syncStageFromCounts() {
        if (stage == Stage.COLORING) {
            resetProgress();
            return;
        }
        digCount = stones.countOf(StoneSlots.SLOT_CLAIMED)
                + stones.countOf(StoneSlots.SLOT_LOADED)
                + stones.countOf(StoneSlots.SLOT_DONE);
        if (stage == Stage.DIG && digCount == 3) {
            stage = Stage.LOAD;
        } else if (stage == Stage.DIG && stones.slots[2] == StoneSlots.SLOT_EMPTY) {
            stones.bigStone = 0;
            digProgress = 0f;
        }
        if (stage == Stage.LOAD && stones.countOf(StoneSlots.SLOT_LOADED) == 3) {
            stage = Stage.TRAVEL;
        }
        if (stage == Stage.UNLOAD && stones.countOf(StoneSlots.SLOT_DONE) == 3) {
            stage = Stage.RETURN;
            returnProgress = 0f;
        }
        if (stage == Stage.RELAY && relayDone) {
            stage = Stage.GODS;
        }
        if (stage.ordinal() >= Stage.RELAY.ordinal()) {
            seasonsProgress = 1f;
            progress.seasons = 1f;
        }
        if (stage.ordinal() >= Stage.GODS.ordinal()) {
            paint.finished = true;
        }
        if (stage == Stage.MOVE) {
            progress.moveProgress = 0f;
        }
        if (stage == Stage.CELEBRATE || stage == Stage.END) {
            progress.moveProgress = 1f;
        }
    }

    public static float clamp01(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    /**
     * Applies 3t²−2t³ to the clamped input. An input of 0.25 gives 0.15625.
     */
    public static float easeInOut(float value) {
        float t = clamp01(value);
        return t * t * (3f - 2f * t);
    }
}
