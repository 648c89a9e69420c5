/*
 * Runs the story as a sequence of Stage values. update(dt) advances the clocks and body motion,
 * then moves to the next stage once the listener reports the current line finished and that
 * stage's timer or progress condition is met. Input methods (selectColor, onPaint, onStroke,
 * onMatch, onFlower) change progress. enterStage resets per-stage state, starts music and
 * narration through applyStage, and saves progress. Public fields are read and written from
 * outside for drawing and for saving and restoring.
 */
package com.renriren.story.mangrenmoxiang;

/**
 * 盲人摸象的时间线状态机。只处理阶段、计时和事件，
 * 通过监听器驱动画面刷新和声音播放。
 */
public final class MangRenStoryEngine {
    /**
     * Number of match groups. Four bits give the full matchedMask value of 15.
     */
    public static final int SLOT_COUNT = 4;
    public static final int[] PALETTE = {
            0xffadb7be, 0xff86c7f1, 0xffffafcb,
            0xffa8dab4, 0xffffdb83, 0xffc6b1ee,
            0xffffb06c, 0xfff5a999, 0xfffff6e6, 0xff93d9d0
    };
    public static final int[] GROUP_SIZES = {4, 3, 6, 5};

    public enum Stage {
        COLORING, AWAKEN, KING, EAR, TRUNK, LEG, TAIL, OTHER,
        DISAGREE, KING_GUIDE, DISCOVERY, REVEAL, MIRROR_PLAY,
        FREE_PLAY, KNOWLEDGE, END
    }

    public enum Cue {
        COLOR, STEP, HELLO, FLAP, WIND, WATER, FLOWER, STOMP, TAIL, BUBBLE, MATCH, COMPLETE, PEEK
    }

    public enum Music { COLOR, COURT, PLAY, FINISH }

    /**
     * The engine's only outlet. isLineFinished gates every timed transition in update except in
     * FREE_PLAY and MIRROR_PLAY.
     */
    public interface StoryListener {
        void speakLine(MangRenCopy.Line line);

        boolean isLineFinished(MangRenCopy.Line line);

        void playSfx(Cue cue);

        void playBgm(Music music);

        void playColorVoice(String colorName);

        void saveProgress();
    }

    private final StoryListener listener;
    public final MangRenPaintState body = new MangRenPaintState();
    public Stage stage = Stage.COLORING;
    public float stageTime;
    public float totalTime;
    public float glow;

    // 当前阶段的生长进度与部位序号。
    public float growth;
    public int partIndex = 0;
    public boolean autoPlay;
    public float freeTime;

    /**
     * One bit per matched group, from 0 to SLOT_COUNT-1.
     */
    public int matchedMask;
    public int partsShown;
    public int flowerCount;
    public int spareCount;
    /**
     * totalTime at the first entry into EAR, TRUNK, LEG and TAIL respectively, and -1 until then.
     * Later re-entries keep the first value.
     */
    public final float[] partDepths = {-1f, -1f, -1f, -1f};
    public int spareFlag;
    /**
     * stageTime at which the fourth group was matched, and -1 while DISCOVERY is incomplete.
     */
    private float completeTime = -1f;
    public float matchTime = -1f;
    /**
     * Starting at -10 lets the first stroke play its sound immediately.
     */
    private float lastStep = -10f;
    public int peekCount;
    public boolean paused;
    /**
     * Package-private and set outside this class. When true, resume takes the lighter restore path
     * instead of fully re-entering the stage.
     */
    boolean pendingResume;
    public boolean mirrorReady;
    public float mirrorProgress;
    public boolean endReached;
    private MangRenCopy.Line currentLine;

    public MangRenStoryEngine(StoryListener listener) {
        this.listener = listener;
    }

    public boolean startFromColoring() {
        if (stage != Stage.COLORING) {
            return false;
        }
        enterStage(Stage.AWAKEN);
        return true;
    }

    /**
     * partIndex maps EAR, TRUNK, LEG and TAIL to 3, 4, 5 and 6, and every other stage to 0.
     * Counters are reset only for the stage that owns them, so partsShown is cleared before
     * applyStage picks the OTHER line from it.
     */
    public void enterStage(Stage next) {
        stage = next;
        stageTime = 0f;
        glow = 0f;
        growth = 0f;
        body.reset();
        partIndex = next == Stage.EAR ? 3
                : next == Stage.TRUNK ? 4
                : next == Stage.LEG ? 5
                : next == Stage.TAIL ? 6
                : 0;
        completeTime = -1f;
        int part = next == Stage.EAR ? 0 : next == Stage.TRUNK ? 1
                : next == Stage.LEG ? 2 : next == Stage.TAIL ? 3 : -1;
        if (part >= 0 && partDepths[part] < 0f) {
            partDepths[part] = totalTime;
        }
        mirrorReady = false;
        if (next == Stage.OTHER) {
            partsShown = 0;
        }
        if (next == Stage.DISCOVERY) {
            matchedMask = 0;
        }
        if (next == Stage.MIRROR_PLAY) {
            peekCount = 0;
            mirrorProgress = 0f;
            matchTime = -1f;
            autoPlay = true;
        }
        if (next == Stage.FREE_PLAY) {
            autoPlay = true;
            freeTime = 0f;
        }
        if (next == Stage.END) {
            endReached = true;
        }
        applyStage(next);
        listener.saveProgress();
    }

    /**
     * Each stage requests its music and narration. END reuses the KNOWLEDGE line with FINISH
     * music. playBgm in the controller ignores a request for the track already playing.
     */
    private void applyStage(Stage next) {
        switch (next) {
            case COLORING:
                listener.playBgm(Music.COLOR);
                showLine(MangRenCopy.Line.COLOR);
                break;
            case AWAKEN:
                listener.playBgm(Music.COURT);
                listener.playSfx(Cue.HELLO);
                showLine(MangRenCopy.Line.INTRO);
                break;
            case KING:
                listener.playBgm(Music.COURT);
                showLine(MangRenCopy.Line.KING);
                break;
            case EAR:
                listener.playBgm(Music.COURT);
                showLine(MangRenCopy.Line.EAR);
                break;
            case TRUNK:
                listener.playBgm(Music.PLAY);
                showLine(MangRenCopy.Line.TRUNK);
                break;
            case LEG:
                listener.playBgm(Music.PLAY);
                showLine(MangRenCopy.Line.LEG);
                break;
            case TAIL:
                listener.playBgm(Music.PLAY);
                showLine(MangRenCopy.Line.TAIL);
                break;
            case OTHER:
                listener.playBgm(Music.PLAY);
                // partsShown 0, 1 and 2 pick TUSK, HEAD and BACK, and any higher value picks
                // BELLY.
                showLine(partsShown == 0 ? MangRenCopy.Line.TUSK
                        : partsShown == 1 ? MangRenCopy.Line.HEAD
                        : partsShown == 2 ? MangRenCopy.Line.BACK : MangRenCopy.Line.BELLY);
                break;
            case DISAGREE:
                listener.playBgm(Music.PLAY);
                showLine(MangRenCopy.Line.DISAGREE);
                break;
            case KING_GUIDE:
                listener.playBgm(Music.PLAY);
                showLine(MangRenCopy.Line.KING_GUIDE);
                break;
            case DISCOVERY:
                listener.playBgm(Music.PLAY);
                showLine(MangRenCopy.Line.DISCOVER);
                break;
            case REVEAL:
                listener.playBgm(Music.PLAY);
                listener.playSfx(Cue.COMPLETE);
                showLine(MangRenCopy.Line.REVEAL);
                break;
            case MIRROR_PLAY:
                listener.playBgm(Music.PLAY);
                showLine(MangRenCopy.Line.MIRROR);
                break;
            case FREE_PLAY:
                listener.playBgm(Music.PLAY);
                showLine(MangRenCopy.Line.FREE_PLAY);
                break;
            case KNOWLEDGE:
                listener.playBgm(Music.PLAY);
                showLine(MangRenCopy.Line.KNOWLEDGE);
                break;
            case END:
                listener.playBgm(Music.FINISH);
                showLine(MangRenCopy.Line.KNOWLEDGE);
                break;
            default:
                break;
        }
    }

    private void showLine(MangRenCopy.Line line) {
        currentLine = line;
        listener.speakLine(line);
    }

    /**
     * Only allowed while coloring. The same index selects the palette color and the spoken name in
     * TEXT_COLORS.
     */
    public void selectColor(int index) {
        if (stage != Stage.COLORING || index < 0 || index >= PALETTE.length) {
            return;
        }
        body.colorIndex = index;
        listener.playColorVoice(MangRenCopy.TEXT_COLORS[index]);
        listener.saveProgress();
    }

    /**
     * An out-of-range slot is ignored by setColor, but the effect still plays and progress is
     * still saved.
     */
    public void onPaint(int slot) {
        if (stage != Stage.COLORING) {
            return;
        }
        body.setColor(slot, PALETTE[body.colorIndex]);
        listener.playSfx(Cue.COLOR);
        listener.saveProgress();
    }

    /**
     * Ignored until narration ends, except in FREE_PLAY. Negative amounts add nothing, and growth
     * is capped at 1.5. For example, 0.9 plus 0.3 gives 1.2, which crosses 1 and saves progress
     * once. Stage sounds are limited to one per 0.5 s of totalTime.
     */
    public void onStroke(float amount) {
        if (!isLineDone() && stage != Stage.FREE_PLAY) {
            return;
        }
        float before = growth;
        boolean finishedBefore = before >= 1f;
        growth = Math.min(1.5f, growth + Math.max(0f, amount));
        glow = 0.65f;
        body.glow = 1f;
        if (totalTime - lastStep > 0.5f) {
            lastStep = totalTime;
            if (stage == Stage.EAR) {
                listener.playSfx(Cue.FLAP);
            } else if (stage == Stage.TRUNK || stage == Stage.FREE_PLAY) {
                listener.playSfx(Cue.WATER);
            } else if (stage == Stage.LEG) {
                listener.playSfx(Cue.STOMP);
            } else if (stage == Stage.TAIL) {
                listener.playSfx(Cue.TAIL);
            }
        }
        if (!finishedBefore && growth >= 1f && stage != Stage.FREE_PLAY) {
            listener.saveProgress();
        }
    }

    /**
     * Repeats and out-of-range groups are ignored. For example, after groups 0, 1 and 2 the mask
     * is 7, and group 3 makes it 15 and stamps completeTime.
     */
    public void onMatch(int group) {
        if (stage != Stage.DISCOVERY || group < 0 || group >= SLOT_COUNT
                || (matchedMask & (1 << group)) != 0) {
            return;
        }
        matchedMask |= 1 << group;
        if (matchedMask == 15) {
            completeTime = stageTime;
        }
        glow = 0.9f;
        body.glow = 1f;
        listener.playSfx(Cue.MATCH);
        listener.saveProgress();
    }

    /**
     * Counts in any stage. During TRUNK it also completes growth at once.
     */
    public void onFlower() {
        flowerCount++;
        glow = 0.85f;
        body.glow = 1f;
        listener.playSfx(Cue.FLOWER);
        if (stage == Stage.TRUNK) {
            growth = 1f;
        }
        listener.saveProgress();
    }

    /**
     * Without pendingResume this simply re-enters the stage, which resets growth and saves. With
     * it, growth, matchedMask, partsShown and peekCount are kept while timers and mirror progress
     * restart. A finished DISCOVERY gets completeTime 0, so REVEAL follows 0.75 s after narration.
     * This path does not save.
     */
    public void resume() {
        if (!pendingResume) {
            enterStage(stage);
            return;
        }
        pendingResume = false;
        stageTime = 0f;
        glow = 0f;
        body.reset();
        partIndex = stage == Stage.EAR ? 3 : stage == Stage.TRUNK ? 4
                : stage == Stage.LEG ? 5 : stage == Stage.TAIL ? 6 : 0;
        mirrorReady = false;
        mirrorProgress = 0f;
        matchTime = -1f;
        if (stage == Stage.DISCOVERY && matchedMask == 15) {
            completeTime = 0f;
        }
        applyStage(stage);
    }

    /**
     * Requires at least 3 s spent in free play.
     */
    public void finishFreePlay() {
        if (stage == Stage.FREE_PLAY && freeTime >= 3f) {
            enterStage(Stage.KNOWLEDGE);
        }
    }

    /**
     * Clears the cumulative counters that enterStage leaves alone, then restarts from COLORING.
     */
    public void reset() {
        matchedMask = 0;
        partsShown = 0;
        flowerCount = 0;
        peekCount = 0;
        mirrorProgress = 0f;
        for (int i = 0; i < partDepths.length; i++) {
            partDepths[i] = -1f;
        }
        enterStage(Stage.COLORING);
    }

    /**
     * No current line counts as finished.
     */
    public boolean isLineDone() {
        return currentLine == null || listener.isLineFinished(currentLine);
    }

    /**
     * dt is clamped to the range 0 to 0.05, so a long stall advances all timers by at most 50 ms.
     * FREE_PLAY and MIRROR_PLAY are handled before the narration gate.
     */
    public void update(float dt) {
        dt = Math.max(0f, Math.min(0.05f, dt));
        totalTime += dt;
        stageTime += dt;
        glow = Math.max(0f, glow - dt);
        body.update(dt, totalTime);

        if (stage == Stage.FREE_PLAY) {
            freeTime += dt;
            return;
        }
        // mirrorReady is set from outside. Progress fills at 0.77 per second, taking about 1.3 s.
        // 1.05 s after a match one peek is counted, and the fourth peek ends the story.
        if (stage == Stage.MIRROR_PLAY) {
            if (mirrorReady && isLineDone() && matchTime < 0f) {
                mirrorProgress = Math.min(1f, mirrorProgress + dt * 0.77f);
                if (mirrorProgress >= 1f) {
                    matchTime = stageTime;
                    listener.playSfx(Cue.MATCH);
                    body.glow = 1f;
                }
            }
            if (matchTime >= 0f && stageTime - matchTime > 1.05f) {
                peekCount++;
                if (peekCount >= 4) {
                    enterStage(Stage.END);
                } else {
                    mirrorProgress = 0f;
                    matchTime = -1f;
                    mirrorReady = false;
                    listener.playSfx(Cue.PEEK);
                    listener.saveProgress();
                }
            }
            return;
        }
        if (!isLineDone()) {
            return;
        }
        switch (stage) {
            case AWAKEN:
                if (stageTime > 3.0f) {
                    enterStage(Stage.KING);
                }
                break;
            case KING:
                if (stageTime > 3.0f) {
                    enterStage(Stage.EAR);
                }
                break;
            case EAR:
            case TRUNK:
            case LEG:
            case TAIL:
                // Needs both growth of at least 1 and 3.5 s in the stage, then steps EAR, TRUNK,
                // LEG, TAIL, OTHER.
                if (growth >= 1f && stageTime > 3.5f) {
                    enterStage(stage == Stage.EAR ? Stage.TRUNK
                            : stage == Stage.TRUNK ? Stage.LEG
                            : stage == Stage.LEG ? Stage.TAIL : Stage.OTHER);
                }
                break;
            case OTHER:
                // Cycles its four lines inside one stage by resetting stageTime instead of
                // re-entering. For example, partsShown going from 0 to 1 shows HEAD, and reaching
                // 4 moves on to DISAGREE.
                if (stageTime > 2.7f) {
                    partsShown++;
                    if (partsShown >= 4) {
                        enterStage(Stage.DISAGREE);
                    } else {
                        stageTime = 0f;
                        showLine(partsShown == 1 ? MangRenCopy.Line.HEAD
                                : partsShown == 2 ? MangRenCopy.Line.BACK : MangRenCopy.Line.BELLY);
                        listener.saveProgress();
                    }
                }
                break;
            case DISAGREE:
                if (stageTime > 3.0f) {
                    enterStage(Stage.KING_GUIDE);
                }
                break;
            case KING_GUIDE:
                if (stageTime > 2.8f) {
                    enterStage(Stage.DISCOVERY);
                }
                break;
            case DISCOVERY:
                // Waits 0.75 s after the final match before revealing.
                if (matchedMask == 15 && completeTime >= 0f && stageTime - completeTime > 0.75f) {
                    enterStage(Stage.REVEAL);
                }
                break;
            case REVEAL:
                if (stageTime > 3.1f) {
                    enterStage(Stage.MIRROR_PLAY);
                }
                break;
            case KNOWLEDGE:
                if (stageTime > 3.5f) {
                    enterStage(Stage.END);
                }
                break;
            // These stages leave only through explicit calls or the mirror branch above.
            case COLORING:
            case MIRROR_PLAY:
            case FREE_PLAY:
            case END:
                break;
        }
    }

    public static float clamp01(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    /**
     * Computes 3v²-2v³ on the clamped value. For example, 0.25 gives 0.15625 and 0.5 gives 0.5.
     */
    public static float smoothStep(float value) {
        value = clamp01(value);
        return value * value * (3f - 2f * value);
    }
}
