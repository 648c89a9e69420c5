/*
 * Runs the interactive story as a state machine with no Android dependency. Player actions (the
 * selectColor, apply, start, try and choose methods) and the per-frame update move `stage`
 * forward, and every stage change goes through setStage. setStage resets the per-stage timers and
 * sends the stage's music, narration line and player count to the EngineListener. Most steps wait
 * until the narration line shown last has finished, which isLineDone checks through pendingLine.
 * Only update advances time, so every delay and cooldown compares against elapsedTime or
 * stageTime. Callers read the public fields directly, and the listener is told to flush after each
 * batch of changes.
 */
package com.renriren.story.lanyuchongshu;

/**
 * 玩法状态机与分支规则，不依赖 Android。
 */
public final class LanYuStoryEngine {
    public enum Stage {
        COLORING,
        AWAKEN,
        PALACE_ENTER,
        YU_EXPLORE,
        ENSEMBLE,
        NANGUO_JOIN,
        KING_CHANGE,
        NANGUO_LEAVE,
        SOLO_STAGE,
        CHILD_SOLO,
        COMPARE,
        DISCOVERY,
        FREE_CONCERT,
        COMPLETE
    }

    public enum Music {
        COLOR,
        PALACE,
        NIGHT,
        CONCERT
    }

    public enum Cue {
        PAINT,
        STEP,
        PLUCK,
        CONDUCT,
        GONG,
        SCROLL,
        DOOR,
        LANTERN,
        FOOT,
        CLAP,
        WIN
    }

    /**
     * Ten ARGB colors. selectColor bounds its index by this length, and applyPaint looks up the
     * stored index here.
     */
    public static final int[] PALETTE_COLORS = {
            0xFF64899B,
            0xFF789B80,
            0xFFF2E5CC,
            0xFFA67B5B,
            0xFF655044,
            0xFFA2C38B,
            0xFFE8C77E,
            0xFFEFA9C2,
            0xFF8BC9ED,
            0xFFBBA9E8
    };

    /**
     * flush is called once after each group of the other calls, so an implementation can batch its
     * redraws until then.
     */
    public interface EngineListener {
        void showLine(LanYuCopy.Line line);
        boolean isLineFinished(LanYuCopy.Line line);
        void playCue(Cue cue);
        void playMusic(Music music);
        void setPlayerCount(int playerCount);
        void setColorLabel(String label);
        void setCompareChoice(boolean choice);
        void markSoloChoice(int chairIndex);
        void highlightNote(int noteIndex);
        void flush();
    }

    /**
     * The shared drawing state. The engine stores the chosen palette index and the painted part
     * colors here, advances it each frame and flashes it on every note.
     */
    public final CharacterPose paintBoard = new CharacterPose();
    public Stage stage = Stage.COLORING;
    public float elapsedTime;
    public float stageTime;
    public int noteCount;
    public int ensembleCount;
    public int pretendCount;
    public int soloMask;
    public int compareMask;
    public float compareBlend;
    public boolean compareChoice;
    public boolean secretUnlocked;
    public boolean soloStarted;
    public boolean lanternLit;
    public boolean clapped;
    public boolean soloRuleShown;
    public float lanternTime;
    public float soloCooldown;
    public float compareCooldown;
    public float walkProgress;
    public float scrollOffset;
    public boolean pathMoved;
    /**
     * A start of -10 makes the "time since last conduct" checks large before any conducting has
     * happened.
     */
    public float lastConductTime = -10f;
    public int lastNote = -1;
    public float lastNoteTime = -10f;
    /**
     * -1 means no note has been played yet in this stage. The timed checks in startEnsemble and
     * update require a value of zero or more.
     */
    public float yuExploreStart = -1f;
    public float childSoloStart = -1f;
    public int lastStep;

    private final EngineListener listener;
    /**
     * The line last passed to showLine. While it is null, isLineDone reports true.
     */
    private LanYuCopy.Line pendingLine;

    public LanYuStoryEngine(EngineListener listener) {
        this.listener = listener;
    }

    /**
     * Only works during COLORING. The stored index is the color that later applyPaint calls use,
     * and the label comes from LanYuCopy.pieceColors at the same index.
     */
    public boolean selectColor(int index) {
        if (stage != Stage.COLORING || index < 0 || index >= PALETTE_COLORS.length) {
            return false;
        }
        paintBoard.lastIndex = index;
        listener.setColorLabel(LanYuCopy.pieceColors[index]);
        listener.flush();
        return true;
    }

    public void update(float delta) {
        // Delta is clamped to [0, 0.05]. A 2 s frame gap therefore adds only 0.05 s to every
        // timer, and a negative delta adds nothing.
        float safeDelta = Math.max(0f, Math.min(0.05f, delta));
        elapsedTime += safeDelta;
        stageTime += safeDelta;
        // The second flag is true only while walking into the palace, and the third only in the
        // three stages where notes are played freely.
        paintBoard.advance(
                safeDelta,
                stage == Stage.PALACE_ENTER,
                stage == Stage.YU_EXPLORE || stage == Stage.CHILD_SOLO || stage == Stage.FREE_CONCERT);
        if (stage == Stage.COMPARE){
            float targetBlend = compareChoice ? 1f : 0f;
            // Eases the blend toward 0 or 1. At the capped delta the factor is 0.05 * 3.6 = 0.18,
            // so each frame covers 18% of the remaining gap. The snap below lands it exactly on
            // the target.
            compareBlend += (targetBlend - compareBlend) * Math.min(1f, safeDelta * 3.6f);
            if (Math.abs(compareBlend - targetBlend) < 0.004f) {
                compareBlend = targetBlend;
            }
        }
        // Scroll target: 0 in COLORING and AWAKEN, and 420 elsewhere. In PALACE_ENTER it is eased
        // by walk progress (progress 0.5 gives smoothStep 0.5, so 210), and in NANGUO_LEAVE it is
        // 840.
        float targetScroll = 0f;
        if (stage != Stage.COLORING && stage != Stage.AWAKEN) {
            targetScroll = 420f;
            if (stage == Stage.PALACE_ENTER) {
                targetScroll = 420f * smoothStep(walkProgress);
            } else if (stage == Stage.NANGUO_LEAVE) {
                targetScroll = 840f;
            }
        }
        // At the capped delta this closes 0.05 * 2.9 = 14.5% of the gap each frame.
        scrollOffset += (targetScroll - scrollOffset) * Math.min(1f, safeDelta * 2.9f);

        // 各阶段满足条件且旁白结束后自动推进。
        if (stage == Stage.AWAKEN && stageTime > 1.75f && isLineDone()) {
            setStage(Stage.PALACE_ENTER);
        } else if (stage == Stage.PALACE_ENTER && walkProgress >= 0.999f && !pathMoved && isLineDone()) {
            setStage(Stage.YU_EXPLORE);
        } else if (stage == Stage.ENSEMBLE && ensembleCount >= 4 && isLineDone()
                && elapsedTime - lastConductTime > 2.0f) {
            setStage(Stage.NANGUO_JOIN);
        } else if (stage == Stage.NANGUO_JOIN) {
            if (!secretUnlocked && stageTime > 1.8f && isLineDone()) {
                revealSecret();
            } else if (secretUnlocked && pretendCount > 0 && isLineDone()
                    && elapsedTime - lastConductTime > 1.7f) {
                setStage(Stage.KING_CHANGE);
            }
        } else if (stage == Stage.KING_CHANGE && !soloRuleShown && isLineDone()
                && stageTime > 2.05f) {
            showSoloRule();
        } else if (stage == Stage.NANGUO_LEAVE && lanternLit
                && stageTime - lanternTime > 2.6f && isLineDone()) {
            soloStarted = true;
            setStage(Stage.SOLO_STAGE);
        } else if (stage == Stage.CHILD_SOLO && noteCount >= 4 && isLineDone()
                && childSoloStart >= 0f && elapsedTime - childSoloStart > 4f) {
            startCompare();
        } else if (stage == Stage.COMPARE && isLineDone()) {
            if (compareMask == 0) {
                chooseCompare(true);
            } else if (compareMask == 1 && elapsedTime >= compareCooldown) {
                chooseCompare(false);
            } else if (compareMask == 3 && elapsedTime >= compareCooldown) {
                startDiscovery();
            }
        } else if (stage == Stage.DISCOVERY && isLineDone() && stageTime > 2.2f) {
            setStage(Stage.FREE_CONCERT);
        }
    }

    /**
     * Each unit of distance adds 1/390 of the path, so a distance of 39 adds 0.1. Progress is
     * split into 11 step buckets, and a STEP cue plays only on entering a new one; for example,
     * going from 0.05 to 0.1 enters bucket 1.
     */
    public boolean advanceWalk(float distance) {
        if (stage != Stage.PALACE_ENTER || distance <= 0f || walkProgress >= 1f) {
            return false;
        }
        float before = walkProgress;
        walkProgress = clamp01(walkProgress + distance / 390f);
        // After clamping at 1 a further drag gains nothing, and the call reports false.
        if (walkProgress <= before) {
            return false;
        }
        pathMoved = true;
        int nextStep = (int) (walkProgress * 11f);
        if (nextStep > lastStep) {
            lastStep = nextStep;
            listener.playCue(Cue.STEP);
            listener.flush();
        }
        return true;
    }

    public boolean completeAwaken() {
        if (stage != Stage.AWAKEN || !isLineDone()) {
            return false;
        }
        setStage(Stage.PALACE_ENTER);
        return true;
    }

    /**
     * Leaving COLORING needs at least one part whose color has changed.
     */
    public boolean completePalette() {
        if (stage != Stage.COLORING || !paintBoard.hasChangedColors()) {
            return false;
        }
        setStage(Stage.AWAKEN);
        return true;
    }

    /**
     * Chairs 0 to 2 each set a bit in soloMask. Chair 3 is accepted only after at least two of
     * them are set (for example mask 0b101) and moves to CHILD_SOLO without a cooldown. Choosing a
     * chair again replays its cue and restarts the 4 s cooldown.
     */
    public boolean tryPlaySolo(int chairIndex) {
        if (stage != Stage.SOLO_STAGE || !isLineDone() || chairIndex < 0 || chairIndex > 3) {
            return false;
        }
        if (elapsedTime < soloCooldown) {
            return false;
        }
        if (chairIndex == 3) {
            if (Integer.bitCount(soloMask) < 2) {
                return false;
            }
            setStage(Stage.CHILD_SOLO);
            return true;
        }
        soloMask |= 1 << chairIndex;
        listener.markSoloChoice(chairIndex);
        listener.playCue(Cue.GONG);
        soloCooldown = elapsedTime + 4f;
        listener.flush();
        return true;
    }

    public boolean startCompare() {
        if (stage != Stage.CHILD_SOLO || noteCount < 4 || !isLineDone()) {
            return false;
        }
        // Needs four notes in CHILD_SOLO, a count that setStage resets to zero on entering that
        // stage.
        clapped = true;
        listener.playCue(Cue.CLAP);
        setStage(Stage.COMPARE);
        return true;
    }

    public boolean chooseCompare(boolean yu) {
        if (stage != Stage.COMPARE || !isLineDone() || elapsedTime < compareCooldown) {
            return false;
        }
        // Bit 1 records the yu choice and bit 2 the other one, so a mask of 3 means both have been
        // heard.
        compareMask |= yu ? 1 : 2;
        compareChoice = yu;
        listener.setCompareChoice(yu);
        compareCooldown = elapsedTime + 4f;
        listener.flush();
        return true;
    }

    public boolean startDiscovery() {
        if (stage != Stage.COMPARE || compareMask != 3 || !isLineDone() || elapsedTime < compareCooldown) {
            return false;
        }
        setStage(Stage.DISCOVERY);
        return true;
    }

    public boolean completeConcert() {
        // The free concert must have run for at least 8 s.
        if (stage != Stage.FREE_CONCERT || !isLineDone() || stageTime < 8f) {
            return false;
        }
        setStage(Stage.COMPLETE);
        return true;
    }

    /** 发现阶段的旁白结束后进入自由演奏。 */
    public boolean startFreeConcert() {
        if (stage != Stage.DISCOVERY || !isLineDone()) return false;
        setStage(Stage.FREE_CONCERT);
        return true;
    }

    /** 结束本次行走拖动；走满且旁白结束时进入探索竽的阶段。 */
    public boolean startYuExplore() {
        if (stage != Stage.PALACE_ENTER) return false;
        pathMoved = false;
        listener.flush();
        if (walkProgress < 0.999f || !isLineDone()) return false;
        setStage(Stage.YU_EXPLORE);
        return true;
    }

    public boolean startKingChange() {
        if (stage != Stage.NANGUO_JOIN || !secretUnlocked || pretendCount == 0 || !isLineDone()) {
            return false;
        }
        setStage(Stage.KING_CHANGE);
        return true;
    }

    /**
     * Shows the rule line without changing stage. The soloRuleShown flag limits it to once per
     * stage visit and lets startNanguoLeave proceed.
     */
    public boolean showSoloRule() {
        if (stage != Stage.KING_CHANGE || !isLineDone() || soloRuleShown) {
            return false;
        }
        soloRuleShown = true;
        listener.playCue(Cue.SCROLL);
        LanYuCopy.Line line = LanYuCopy.Line.SOLO_RULE;
        pendingLine = line;
        listener.showLine(line);
        listener.flush();
        return true;
    }

    /** 独奏规则公布后进入南郭离开的阶段。 */
    public boolean startNanguoLeave() {
        if (stage != Stage.KING_CHANGE || !soloRuleShown || !isLineDone()) return false;
        setStage(Stage.NANGUO_LEAVE);
        return true;
    }

    /** 点燃灯笼（独奏前提）。 */
    public boolean lightLantern() {
        // Sets lanternTime, which both startSoloAfterLeave and update measure their delay from.
        if (stage != Stage.NANGUO_LEAVE || !isLineDone() || lanternLit) return false;
        lanternLit = true;
        lanternTime = stageTime;
        listener.playCue(Cue.LANTERN);
        LanYuCopy.Line line = LanYuCopy.Line.NANGUO_LEAVE;
        pendingLine = line;
        listener.showLine(line);
        listener.flush();
        return true;
    }

    /** 灯笼点亮片刻后进入独奏阶段。 */
    public boolean startSoloAfterLeave() {
        if (stage != Stage.NANGUO_LEAVE || !lanternLit || stageTime - lanternTime < 2.5f || !isLineDone()) return false;
        soloStarted = true;
        setStage(Stage.SOLO_STAGE);
        return true;
    }

    /** 揭开南郭的秘密并播放对应旁白。 */
    public boolean revealSecret() {
        if (stage != Stage.NANGUO_JOIN || !isLineDone() || secretUnlocked) {
            return false;
        }
        secretUnlocked = true;
        listener.playCue(Cue.DOOR);
        LanYuCopy.Line line = LanYuCopy.Line.NANGUO_SECRET;
        pendingLine = line;
        listener.showLine(line);
        listener.flush();
        return true;
    }

    /**
     * Parts 0 to 6, the same seven entries that restart copies back. Each part is painted with the
     * palette color selected last.
     */
    public boolean applyPaint(int part) {
        if (stage != Stage.COLORING || part < 0 || part >= 7) {
            return false;
        }
        paintBoard.setColor(part, PALETTE_COLORS[paintBoard.lastIndex]);
        listener.playCue(Cue.PAINT);
        listener.flush();
        return true;
    }

    /**
     * Notes 0 to 4. Repeating the same note within 0.105 s is rejected, but a different note is
     * accepted at once. The first note in YU_EXPLORE or CHILD_SOLO starts the timer that the timed
     * advances measure from.
     */
    public boolean playNote(int noteIndex) {
        if (noteIndex < 0 || noteIndex >= 5) {
            return false;
        }
        if (stage != Stage.YU_EXPLORE && stage != Stage.ENSEMBLE
                && stage != Stage.NANGUO_JOIN && stage != Stage.CHILD_SOLO
                && stage != Stage.FREE_CONCERT) {
            return false;
        }
        if (lastNote == noteIndex && elapsedTime - lastNoteTime < 0.105f) {
            return false;
        }
        lastNote = noteIndex;
        lastNoteTime = elapsedTime;
        paintBoard.flash();
        noteCount++;
        if (stage == Stage.YU_EXPLORE && yuExploreStart < 0f) {
            yuExploreStart = elapsedTime;
        }
        if (stage == Stage.CHILD_SOLO && childSoloStart < 0f) {
            childSoloStart = elapsedTime;
        }
        listener.highlightNote(noteIndex);
        // 每演奏八个音才通知一次刷新。
        if ((noteCount & 7) == 0) {
            listener.flush();
        }
        return true;
    }

    public boolean startEnsemble() {
        if (stage != Stage.YU_EXPLORE || noteCount < 4 || !isLineDone()
                || yuExploreStart < 0f || elapsedTime - yuExploreStart < 4.5f) {
            return false;
        }
        setStage(Stage.ENSEMBLE);
        return true;
    }

    public boolean startNanguoJoin() {
        if (stage != Stage.ENSEMBLE || ensembleCount < 4 || !isLineDone()) {
            return false;
        }
        setStage(Stage.NANGUO_JOIN);
        return true;
    }

    /**
     * Any direction of 0 or more counts as +1, and a negative one as -1. The result is clamped to
     * [minimum, 4], with a minimum of 1 in NANGUO_JOIN. A clamped no-op, such as +1 at a count of
     * 4, returns false and plays no cue.
     */
    public boolean adjustEnsemble(int direction) {
        if (stage != Stage.ENSEMBLE && stage != Stage.NANGUO_JOIN && stage != Stage.FREE_CONCERT) {
            return false;
        }
        if (!isLineDone()) {
            return false;
        }
        if (stage == Stage.NANGUO_JOIN && !secretUnlocked) {
            return false;
        }
        int minimum = stage == Stage.NANGUO_JOIN ? 1 : 0;
        int oldCount = ensembleCount;
        ensembleCount = Math.min(4, Math.max(minimum, ensembleCount + (direction >= 0 ? 1 : -1)));
        if (oldCount == ensembleCount) {
            return false;
        }
        lastConductTime = elapsedTime;
        listener.setPlayerCount(ensembleCount);
        listener.playCue(Cue.CONDUCT);
        // Only a strictly positive direction counts as pretending, so a direction of 0 raises the
        // count without raising pretendCount. The line is shown only on the first pretend.
        if (stage == Stage.NANGUO_JOIN && direction > 0) {
            pretendCount++;
            if (pretendCount == 1) {
                LanYuCopy.Line line = LanYuCopy.Line.NANGUO_PRETEND;
                pendingLine = line;
                listener.showLine(line);
            }
        } else if (stage == Stage.ENSEMBLE && ensembleCount == 4) {
            LanYuCopy.Line line = LanYuCopy.Line.ENSEMBLE_FULL;
            pendingLine = line;
            listener.showLine(line);
        }
        listener.flush();
        return true;
    }

    /**
     * Replays the current stage's music, player count and narration without calling setStage, so
     * stageTime and the cooldowns are kept. COLORING is the one stage sent through setStage.
     */
    public void resumeStage() {
        // 恢复当前阶段的音乐、编制与旁白。
        Stage saved = stage;
        // A start of 0 instead of -1 satisfies the started checks. Once four notes exist, the
        // required wait is then measured from elapsed time zero.
        if (saved == Stage.YU_EXPLORE && noteCount >= 4) yuExploreStart = 0f;
        if (saved == Stage.CHILD_SOLO && noteCount >= 4) childSoloStart = 0f;
        // The comparison sequence starts over from no choice.
        if (saved == Stage.COMPARE) { compareMask = 0; compareCooldown = 0f; }
        compareChoice = false;
        compareBlend = 0f;
        if (saved == Stage.COLORING) { setStage(Stage.COLORING); return; }
        pathMoved = false;
        switch (saved) {
            case NANGUO_LEAVE: listener.playMusic(Music.NIGHT); break;
            case FREE_CONCERT: listener.playMusic(Music.CONCERT); break;
            case AWAKEN: listener.playMusic(Music.COLOR); break;
            default: listener.playMusic(Music.PALACE); break;
        }
        listener.setPlayerCount(ensembleCount);
        // pendingLine is set again, so isLineDone waits for the replayed line.
        switch (saved) {
            case AWAKEN: { LanYuCopy.Line l = LanYuCopy.Line.INTRO; pendingLine = l; listener.showLine(l); break; }
            case PALACE_ENTER: { LanYuCopy.Line l = LanYuCopy.Line.WALK; pendingLine = l; listener.showLine(l); break; }
            case YU_EXPLORE: { LanYuCopy.Line l = LanYuCopy.Line.YU_INTRO; pendingLine = l; listener.showLine(l); break; }
            case ENSEMBLE: { LanYuCopy.Line l = LanYuCopy.Line.ENSEMBLE_START; pendingLine = l; listener.showLine(l); break; }
            case NANGUO_JOIN: { LanYuCopy.Line l = LanYuCopy.Line.NANGUO_ENTER; pendingLine = l; listener.showLine(l); break; }
            case KING_CHANGE: {
                LanYuCopy.Line l = soloRuleShown ? LanYuCopy.Line.SOLO_RULE : LanYuCopy.Line.KING_CHANGE;
                pendingLine = l; listener.showLine(l); break; }
            case NANGUO_LEAVE: { LanYuCopy.Line l = LanYuCopy.Line.NANGUO_WORRY; pendingLine = l; listener.showLine(l); break; }
            case SOLO_STAGE: { LanYuCopy.Line l = LanYuCopy.Line.SOLO_START; pendingLine = l; listener.showLine(l); break; }
            case CHILD_SOLO: { LanYuCopy.Line l = LanYuCopy.Line.CHILD_SOLO; pendingLine = l; listener.showLine(l); break; }
            case COMPARE: { LanYuCopy.Line l = LanYuCopy.Line.COMPARE; pendingLine = l; listener.showLine(l); break; }
            case DISCOVERY: { LanYuCopy.Line l = LanYuCopy.Line.DISCOVERY; pendingLine = l; listener.showLine(l); break; }
            case FREE_CONCERT: { LanYuCopy.Line l = LanYuCopy.Line.FREE_PLAY; pendingLine = l; listener.showLine(l); break; }
            case COMPLETE: { LanYuCopy.Line l = LanYuCopy.Line.COMPLETE; pendingLine = l; listener.showLine(l); break; }
            default: break;
        }
    }

    /** 完成后：清状态、保留配色、回到上色舞台。 */
    public boolean restart() {
        // Only allowed after COMPLETE. Resets the story progress but carries the painted part
        // colors, changed mask and palette index over to the new round.
        if (stage != Stage.COMPLETE || !isLineDone()) return false;
        int[] savedColors = paintBoard.colors.clone();
        int savedChanged = paintBoard.changedMask;
        int savedLast = paintBoard.lastIndex;
        stage = Stage.COLORING;
        noteCount = 0; ensembleCount = 0; pretendCount = 0; soloMask = 0; compareMask = 0;
        secretUnlocked = false; soloStarted = false; lanternLit = false; clapped = false;
        soloRuleShown = false; walkProgress = 0f; pathMoved = false; lastStep = 0;
        yuExploreStart = -1f; childSoloStart = -1f; compareBlend = 0f; compareChoice = false;
        // Copies exactly seven entries, matching the parts that applyPaint accepts.
        System.arraycopy(savedColors, 0, paintBoard.colors, 0, 7);
        paintBoard.changedMask = savedChanged;
        paintBoard.lastIndex = savedLast;
        setStage(Stage.COLORING);
        return true;
    }

    public boolean isLineDone() {
        // True when no line is pending or the listener reports the pending line as finished.
        return pendingLine == null || listener.isLineFinished(pendingLine);
    }

    /**
     * Resets stageTime and the repeated-note guard, clears the start markers and comparison state
     * of the stage being entered, then announces that stage.
     */
    public void setStage(Stage nextStage) {
        stage = nextStage;
        stageTime = 0f;
        lastNote = -1;
        lastNoteTime = -10f;
        if (nextStage == Stage.PALACE_ENTER) pathMoved = false;
        if (nextStage == Stage.YU_EXPLORE) yuExploreStart = -1f;
        if (nextStage == Stage.CHILD_SOLO) childSoloStart = -1f;
        if (nextStage == Stage.COMPARE) {
            compareMask = 0;
            compareChoice = false;
            compareBlend = 0f;
        }
        switch (nextStage) {
            case COLORING:
                listener.playMusic(Music.COLOR);
                LanYuCopy.Line preparation = LanYuCopy.Line.COLOR;
                pendingLine = preparation;
                listener.showLine(preparation);
                break;
            case AWAKEN:
                LanYuCopy.Line intro = LanYuCopy.Line.INTRO;
                pendingLine = intro;
                listener.showLine(intro);
                listener.playCue(Cue.PLUCK);
                break;
            case PALACE_ENTER:
                listener.playMusic(Music.PALACE);
                LanYuCopy.Line walk = LanYuCopy.Line.WALK;
                pendingLine = walk;
                listener.showLine(walk);
                break;
            case YU_EXPLORE:
                LanYuCopy.Line yu = LanYuCopy.Line.YU_INTRO;
                pendingLine = yu;
                listener.showLine(yu);
                break;
            case ENSEMBLE:
                // ENSEMBLE starts from zero players, and NANGUO_JOIN below starts from 1, matching
                // the minimum in adjustEnsemble. KING_CHANGE and SOLO_STAGE only tell the listener
                // 0 and keep the field.
                ensembleCount = 0;
                listener.setPlayerCount(0);
                LanYuCopy.Line start = LanYuCopy.Line.ENSEMBLE_START;
                pendingLine = start;
                listener.showLine(start);
                break;
            case NANGUO_JOIN:
                ensembleCount = 1;
                listener.setPlayerCount(1);
                LanYuCopy.Line nanguo = LanYuCopy.Line.NANGUO_ENTER;
                pendingLine = nanguo;
                listener.showLine(nanguo);
                break;
            case KING_CHANGE:
                listener.setPlayerCount(0);
                LanYuCopy.Line king = LanYuCopy.Line.KING_CHANGE;
                pendingLine = king;
                listener.showLine(king);
                listener.playCue(Cue.GONG);
                break;
            case NANGUO_LEAVE:
                listener.playMusic(Music.NIGHT);
                LanYuCopy.Line leave = LanYuCopy.Line.NANGUO_WORRY;
                pendingLine = leave;
                listener.showLine(leave);
                break;
            case SOLO_STAGE:
                listener.playMusic(Music.PALACE);
                listener.setPlayerCount(0);
                LanYuCopy.Line solo = LanYuCopy.Line.SOLO_START;
                pendingLine = solo;
                listener.showLine(solo);
                break;
            case CHILD_SOLO:
                // noteCount is cleared so that the child solo needs four new notes.
                noteCount = 0;
                listener.setPlayerCount(0);
                LanYuCopy.Line child = LanYuCopy.Line.CHILD_SOLO;
                pendingLine = child;
                listener.showLine(child);
                break;
            case COMPARE:
                LanYuCopy.Line compare = LanYuCopy.Line.COMPARE;
                pendingLine = compare;
                listener.showLine(compare);
                listener.setPlayerCount(0);
                break;
            case DISCOVERY:
                LanYuCopy.Line discovery = LanYuCopy.Line.DISCOVERY;
                pendingLine = discovery;
                listener.showLine(discovery);
                break;
            case FREE_CONCERT:
                ensembleCount = 0;
                listener.playMusic(Music.CONCERT);
                listener.setPlayerCount(0);
                LanYuCopy.Line free = LanYuCopy.Line.FREE_PLAY;
                pendingLine = free;
                listener.showLine(free);
                break;
            case COMPLETE:
                listener.setPlayerCount(0);
                listener.playCue(Cue.WIN);
                LanYuCopy.Line finish = LanYuCopy.Line.COMPLETE;
                pendingLine = finish;
                listener.showLine(finish);
                break;
        }
        // One flush after all the stage's announcements.
        listener.flush();
    }

    public static float clamp01(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    /**
     * 3t² - 2t³ on the clamped input, with a flat start and end. For example, 0.25 gives 0.15625,
     * and 0.5 gives 0.5.
     */
    public static float smoothStep(float value) {
        float clamped = clamp01(value);
        return clamped * clamped * (3f - clamped * 2f);
    }
}
