/*
 * Runs an interactive story as a state machine over Stage. The host calls update(delta) each frame
 * to move the cow and the musician, run down timers, show delayed or queued lines and make the
 * timed stage changes. Input methods such as selectColor, paint, the drag calls, collectGrass,
 * pluckQin, playSoundExperiment and playConcertSound, and the try* methods, make the player-driven
 * changes. All output goes through EngineListener, which also reports when a shown line is done.
 * showLine and advanceLineQueue keep one current line plus a FIFO queue, and isIdle gates every
 * transition except tryAwaken on that queue being drained. Stage entry actions live in setStage,
 * and reset or clearPending followed by setStage replays a stage's entry.
 */
package com.renriren.story.duiniutanqin;

import java.util.ArrayDeque;

public final class DuiNiuStoryEngine {
    public static final int GRASS_SLOT_COUNT = 5;
    public static final int GRASS_GOAL = 3;
    public static final float STAGE_WIDTH = 730f;
    public static final float MUSICIAN_TARGET_X = 515f;
    /**
     * Used as a y value: update eases cow.originY toward it after AWAKEN, and entering CONCERT
     * sets cow.originY to it directly.
     */
    public static final float CONCERT_TARGET_X = 585f;
    /**
     * Seconds put on cow.flashTimer per eaten grass; while it is positive, collectGrass refuses
     * and GRAZING cannot end.
     */
    public static final float GRASS_COOLDOWN = 1.45f;
    /**
     * Color ints indexed by the value selectColor stores in cow.frame; selectColor rejects indexes
     * outside the array, so paint always reads a valid entry.
     */
    public static final int[] PAINT_COLORS = new int[]{
            -8947072, -11512740, -4484488, -6986420,
            -3880, -2574923, -677435, -7876619,
            -4479252, -6628415
    };
    /**
     * X positions of the five grass slots, 200 apart; index i here is slot i in collectGrass and
     * bit i in grassMask.
     */
    public static final float[] GRASS_X =
            new float[] {170f, 370f, 570f, 770f, 970f};

    public enum Stage { COLORING, AWAKEN, GRAZING, MUSICIAN_ARRIVE, QIN_PLAY, COW_IGNORE, SOUND_EXPERIMENT, DISCOVERY, CONCERT, COMPLETE }
    /**
     * Ordinals matter: soundMask and concertSoundMask set bit 1 << ordinal, so QIN, BUZZ and CALF
     * are bits 1, 2 and 4, and 7 means all three.
     */
    public enum Sound { QIN, BUZZ, CALF }
    public enum Music { COLOR, MEADOW, CONCERT, END }
    public enum Cue { PAINT, AWAKE, STEP, GRASS, GUITAR, BUBBLE, BUZZ, CALF, WAVE, REWARD, SPARKLE }

    /**
     * Host side of the engine: it draws lines and text and plays audio, and its isLineDone answer
     * decides when queued lines advance and when the engine counts as idle.
     */
    public interface EngineListener {
        void showLine(DuiNiuCopy.Line line);
        void showText(String text);
        void playCue(Cue cue);
        void playMusic(Music music);
        void playQinNote(int note);
        void playSound(Sound sound);
        boolean isLineDone(DuiNiuCopy.Line line);
        void onStateChanged();
    }

    public final CowActor cow = new CowActor();
    private final EngineListener listener;
    public Stage stage = Stage.COLORING;
    public float stateTime;
    public float totalTime;
    public boolean coloringDone;
    public boolean awakenPlayed;
    public boolean grazeHintShown;
    public boolean concertHintShown;
    /**
     * X the cow moves toward. In GRAZING it is the drag point, during a sound walk it is the
     * destination, and elsewhere it is mostly kept equal to the cow's x so no pull acts.
     */
    public float cowTarget = 235f;
    /**
     * Eased toward scrollBase in update rather than jumping.
     */
    public float smoothedScroll = 0f;
    public float scrollBase = 0f;
    /**
     * Width of the walk area that starts at scrollBase; setTrackLength sets it together with
     * concertWidth.
     */
    public float walkWidth = 420f;
    public boolean wanderRight = true;
    public boolean musicianFacingRight = true;
    public float concertWidth = 420f;
    public float concertTimer;
    public float concertPulse;
    public Sound lastConcertSound;
    public boolean calfEncorePlayed;
    // The second discovery line has been queued.
    public boolean discoverySecond;
    // The concert's current sound has finished its reaction; the calf's mouth opens while it sounds.
    public boolean concertSoundDone = true;
    public float calfMouth;
    /**
     * One bit per eaten grass slot; GRAZING ends at three bits.
     */
    public int grassMask;
    public int lastGrassSlot = -1;
    public int restartCount;
    public int qinPlayCount;
    public int concertPluckCount;
    public int lastQinNote = -1;
    /**
     * Sounds tried in SOUND_EXPERIMENT, one bit per Sound ordinal.
     */
    public int soundMask;
    public int lastSoundIndex = -1;
    public boolean soundExperimentStarted;
    public boolean dragging;
    public float noteFlash;
    public float qinPlayTime;
    public float soundFlash;
    public float reactionCooldown;
    public float qinListenTime;
    public boolean wanderStopped;
    public float qinX;
    public float qinWalkTime;
    public float qinAlpha;
    public boolean qinFromRight;
    boolean qinMoving;
    public Sound concertSound;
    /**
     * 0 while no musician is in the concert, 1 once the first non-QIN sound has called him in.
     */
    public int musicianMode;
    public int soundSwitchCount;
    public int concertSoundMask;
    /**
     * 0 while the cow stands or wanders in the concert, 2 while it walks to cowTarget for a sound.
     */
    public int cowMoveState;
    /**
     * stateTime of the last sound a concert pluck replayed; -10 lets the next pluck pass the 0.25
     * s throttle at once.
     */
    private float lastConcertSoundTime = -10f;
    /**
     * Non-QIN experiment sound held until the cow has walked back into the band; non-null blocks
     * further experiments.
     */
    private Sound pendingSound;
    /**
     * Line now on screen; null when none has been shown since the last clear.
     */
    private DuiNiuCopy.Line currentLine;
    // Line shown once pendingLineDelay runs out, after a sound experiment.
    private DuiNiuCopy.Line pendingLine;
    private float pendingLineDelay;
    /**
     * Lines waiting for currentLine to finish, shown in order.
     */
    private final ArrayDeque<DuiNiuCopy.Line> lineQueue = new ArrayDeque<>();

    public DuiNiuStoryEngine(EngineListener listener) {
        this.listener = listener;
    }

    // Cow paces back and forth across the scene, turning at either edge.
    private void wander(float dt) {
        // The turn points sit 165 beyond each side of the walk area. With scrollBase 385 and
        // walkWidth 420, the cow paces 220..970.
        float left = scrollBase - 165f;
        float right = scrollBase + walkWidth + 165f;
        float speed = stage == Stage.CONCERT ? 88f : 74f;
        if (wanderRight) {
            cow.facingRight = true;
            cow.originX = Math.min(right, cow.originX + speed * dt);
            // Clamping to the turn point and flipping there means a large step never carries the
            // cow past an edge.
            if (cow.originX >= right) { wanderRight = false; cow.facingRight = false; }
        } else {
            cow.facingRight = false;
            cow.originX = Math.max(left, cow.originX - speed * dt);
            if (cow.originX <= left) { wanderRight = true; cow.facingRight = true; }
        }
        cowTarget = cow.originX;
    }

    /**
     * Order matters: movement, then the musician, then timers, then delayed and queued lines, and
     * only last at most one automatic stage change, so a transition sees this frame's line and
     * timer state.
     */
    public void update(float delta) {
        // Caps a step at 0.05 s so a long hitch cannot fling the cow or skip timers; a negative
        // delta becomes 0.
        float dt = clamp(delta, 0f, 0.05f);
        totalTime += dt;
        stateTime += dt;
        // Eases the scroll toward scrollBase without overshoot. At dt 0.05 it covers 12% of the
        // remaining gap per frame.
        smoothedScroll += (scrollBase - smoothedScroll) * Math.min(1f, 2.4f * dt);
        if (stage == Stage.QIN_PLAY && qinPlayCount > 0) qinListenTime += dt;
        // The cow paces on its own after the first pluck in QIN_PLAY, throughout COW_IGNORE, and
        // in SOUND_EXPERIMENT until wanderStopped is set.
        boolean wandering = (stage == Stage.QIN_PLAY && qinPlayCount > 0)
                || stage == Stage.COW_IGNORE
                || (stage == Stage.SOUND_EXPERIMENT && !wanderStopped);
        boolean concertWander = stage == Stage.CONCERT && concertSound == Sound.QIN;
        boolean movingToSound = stage == Stage.SOUND_EXPERIMENT && pendingSound != null;
        // walking only feeds the cow's animation; in GRAZING it needs an active drag and a gap
        // over 2, so a settled cow stands still.
        boolean walking = (dragging && stage == Stage.GRAZING && Math.abs(cowTarget - cow.originX) > 2f)
                || wandering || concertWander || movingToSound
                || (stage == Stage.CONCERT && cowMoveState == 2);
        if (wandering || concertWander) {
            wander(dt);
        } else if (movingToSound) {
            // Walks at 116 per second without overshoot. On arrival it plays the sound
            // playSoundExperiment held back and replaces the 100 s hold on pendingLineDelay with
            // the normal delay, so the line follows the sound.
            float squashedDelta = cowTarget - cow.originX;
            cow.facingRight = squashedDelta >= 0f;
            cow.originX += Math.signum(squashedDelta) * Math.min(Math.abs(squashedDelta), 116f * dt);
            if (Math.abs(cowTarget - cow.originX) < 0.75f) {
                cow.originX = cowTarget;
                Sound sound = pendingSound;
                pendingSound = null;
                listener.playSound(sound);
                cow.setMode(sound == Sound.CALF ? 3 : 2);
                pendingLineDelay = sound == Sound.CALF ? 2.6f : 1.5f;
            }
        } else if (stage == Stage.CONCERT) {
            // Walks to cowTarget at 112 per second; on arrival the cow reacts to the current
            // sound, and the 0.8 s reactionCooldown keeps calfMouth open meanwhile.
            if (cowMoveState == 2) {
                float gap = cowTarget - cow.originX;
                cow.facingRight = gap >= 0f;
                cow.originX += Math.signum(gap) * Math.min(Math.abs(gap), 112f * dt);
                if (Math.abs(cowTarget - cow.originX) < 0.75f) {
                    cow.originX = cowTarget;
                    cowMoveState = 0;
                    cow.setMode(concertSound == Sound.CALF ? 3 : 2);
                    reactionCooldown = 0.8f;
                }
            } else {
                // While standing, cowTarget follows the cow so no stale destination remains.
                cowTarget = cow.originX;
            }
        } else {
            // Each frame covers a share of the gap, 4.2*dt while dragging and 1.9*dt otherwise:
            // dragging at dt 0.05 with a 100 gap moves 21. Only GRAZING turns the cow, with a
            // small dead zone.
            float pull = (cowTarget - cow.originX) * Math.min(1f, (dragging ? 4.2f : 1.9f) * dt);
            if (stage == Stage.GRAZING && Math.abs(pull) > 0.002f) cow.facingRight = pull > 0f;
            cow.originX += pull;
        }
        cow.update(dt, walking);
        if (stage != Stage.COLORING && stage != Stage.AWAKEN) {
            // In every stage after AWAKEN, cow.originY settles toward 585.
            cow.originY += (CONCERT_TARGET_X - cow.originY) * Math.min(1f, 3.2f * dt);
        }

        // Qin musician walks in and keeps beside the cow during the concert
        if (stage == Stage.CONCERT && musicianMode == 1) {
            // During QIN the musician sits 95 behind the cow's facing side (cow facing right puts
            // him at cow x - 95); during other sounds he keeps to the side he entered from.
            float seatGap = cow.facingRight ? -95f : 95f;
            float offset = concertSound != Sound.QIN ? (!qinFromRight ? -95f : 95f) : seatGap;
            float qinGap = offset + cow.originX - qinX;
            float speed = concertSound == Sound.QIN ? 168f : 165f;
            // While the cow is walking to a sound and has come within 85 of the musician on his
            // entry side, he holds his position until the cow stops.
            boolean waitForCow = concertSound != Sound.QIN && cowMoveState == 2
                    && (qinFromRight ? cow.originX >= qinX - 85f : cow.originX <= qinX + 85f);
            boolean musicianMoving = !waitForCow && Math.abs(qinGap) > 1.2f;
            if (musicianMoving) {
                float step = Math.signum(qinGap) * Math.min(Math.abs(qinGap), speed * dt);
                musicianFacingRight = step > 0f;
                qinX += step;
            }
            qinMoving = musicianMoving;
            // A 0..1 value that rises while he walks and falls when he stops, at rate 5.5*dt.
            qinAlpha += ((musicianMoving ? 1f : 0f) - qinAlpha) * Math.min(1f, 5.5f * dt);
            if (qinMoving) qinWalkTime += dt;
        } else {
            qinMoving = false;
        }

        noteFlash = Math.max(0f, noteFlash - dt);
        if (stage == Stage.QIN_PLAY) qinPlayTime += dt;
        soundFlash = Math.max(0f, soundFlash - dt);
        reactionCooldown = Math.max(0f, reactionCooldown - dt);
        // The reaction window is whatever reactionCooldown remains; calfMouth is 0.55 inside it
        // and 0.08 outside.
        concertSoundDone = reactionCooldown <= 0f;
        calfMouth = concertSoundDone ? 0.08f : 0.55f;
        // The delay counts down only while a line waits, because of the short-circuit; the line
        // goes through showLine, so it still queues behind a current line.
        DuiNiuCopy.Line delayed = pendingLine;
        if (delayed != null && (pendingLineDelay -= dt) <= 0f) {
            pendingLine = null;
            showLine(delayed);
        }
        advanceLineQueue();

        // The else-if chain makes at most one change per frame, and each waits for isIdle so the
        // stage's lines have finished first.
        if (stage == Stage.AWAKEN && stateTime >= 1.35f && isIdle()) {
            setStage(Stage.GRAZING);
        } else if (stage == Stage.GRAZING && Integer.bitCount(grassMask) >= 3 && cow.flashTimer <= 0f && isIdle()) {
            setStage(Stage.MUSICIAN_ARRIVE);
        } else if (stage == Stage.MUSICIAN_ARRIVE && stateTime >= 2.3f && isIdle()) {
            setStage(Stage.QIN_PLAY);
        } else if (stage == Stage.COW_IGNORE && isIdle() && stateTime >= 0.85f) {
            setStage(Stage.SOUND_EXPERIMENT);
        } else if (stage == Stage.SOUND_EXPERIMENT && soundMask == 7 && cow.stateTimer <= 0f && pendingLine == null && isIdle()) {
            // If the calf was not the last sound tried, let it call once more before moving on
            if (lastSoundIndex != Sound.CALF.ordinal() && !calfEncorePlayed) {
                // With calfEncorePlayed set, a later frame that finds the cow and lines idle again
                // takes the else and moves to DISCOVERY.
                calfEncorePlayed = true;
                listener.playSound(Sound.CALF);
                wanderStopped = true;
                cow.setMode(3);
                listener.onStateChanged();
            } else setStage(Stage.DISCOVERY);
        }
    }

    /**
     * Only from COLORING, and only once the cow reports it is fully painted; returns whether the
     * stage changed.
     */
    public boolean tryAwaken() {
        if (stage == Stage.COLORING && cow.isFullyPainted()) { setStage(Stage.AWAKEN); return true; }
        return false;
    }

    /**
     * Choosing a color drops any current or queued line and shows the color's name text instead,
     * which leaves the engine idle.
     */
    public void selectColor(int index) {
        if (stage != Stage.COLORING || index < 0 || index >= PAINT_COLORS.length) return;
        cow.frame = index;
        currentLine = null;
        lineQueue.clear();
        listener.showText(DuiNiuCopy.COW_COLORS[index]);
        listener.onStateChanged();
    }

    public void paint(int brush) {
        if (stage != Stage.COLORING) return;
        // brush is passed to cow.setColor as-is; the color is the one from the last selectColor.
        cow.setColor(brush, PAINT_COLORS[cow.frame]);
        listener.playCue(Cue.PAINT);
        listener.onStateChanged();
    }

    public void startDrag(float x) {
        // Pinning the target to the cow keeps it from moving before the first dragTo.
        if (stage == Stage.GRAZING) { dragging = true; cowTarget = cow.originX; listener.playCue(Cue.STEP); }
    }

    public void dragTo(float x) {
        // Clamped to 115..1085, so dragTo(2000) targets 1085.
        if (stage == Stage.GRAZING && dragging) cowTarget = clamp(x, 115f, 1085f);
    }

    public void dragToPoint(float x, float y) {
        // y is accepted but ignored, so this behaves like dragTo.
        if (stage == Stage.GRAZING && dragging) cowTarget = clamp(x, 115f, 1085f);
    }

    public void endDrag() {
        if (dragging) {
            dragging = false;
            // Resetting the target stops the cow where it is instead of letting the pull finish
            // the drag.
            cowTarget = cow.originX;
            listener.onStateChanged();
        }
    }

    public boolean collectGrass(int slot) {
        // Returns false outside GRAZING, while a line plays, during the eating cooldown, for an
        // out-of-range slot or for a slot already eaten.
        if (stage != Stage.GRAZING || !isIdle() || cow.flashTimer > 0f || slot < 0 || slot >= GRASS_SLOT_COUNT) return false;
        // Slot 2 gives bit 4; grassMask 0b00101 means slots 0 and 2 are eaten.
        int bit = 1 << slot;
        if ((grassMask & bit) != 0) return false;
        grassMask |= bit;
        lastGrassSlot = slot;
        cow.flashTimer = GRASS_COOLDOWN;
        listener.playCue(Cue.GRASS);
        showLine(Integer.bitCount(grassMask) == 1 ? DuiNiuCopy.Line.GRASS : DuiNiuCopy.Line.GRASS_MORE);
        listener.onStateChanged();
        return true;
    }

    public boolean canLeaveQinPlay() {
        // Needs at least one pluck and 5 s of listening, which update only counts once plucking
        // has begun.
        return stage == Stage.QIN_PLAY && qinPlayCount > 0 && qinListenTime >= 5.0f && isIdle();
    }

    public boolean tryLeaveQinPlay() {
        if (!canLeaveQinPlay()) return false;
        setStage(Stage.COW_IGNORE);
        return true;
    }

    public boolean pluckQin(int note) {
        // Accepts notes 0..6 in QIN_PLAY or CONCERT; qinPlayTime restarts so it measures time
        // since the last pluck.
        if ((stage != Stage.QIN_PLAY && stage != Stage.CONCERT) || note < 0 || note > 6) return false;
        qinPlayCount++;
        if (stage == Stage.CONCERT) concertPluckCount++;
        lastQinNote = note;
        noteFlash = 0.6f;
        qinPlayTime = 0f;
        if (stage == Stage.CONCERT) {
            Sound sound = concertSound;
            // With a non-QIN concert sound selected, a pluck plays that sound instead of a note,
            // at most once per 0.25 s of stateTime, yet every pluck renews the reaction window;
            // the cow reacts only while standing.
            if (sound != Sound.QIN && sound != null) {
                if (stateTime - lastConcertSoundTime > 0.25f) {
                    listener.playSound(sound);
                    lastConcertSoundTime = stateTime;
                }
                reactionCooldown = 0.86f;
                if (cowMoveState == 0) cow.setMode(concertSound == Sound.CALF ? 3 : 2);
            } else listener.playQinNote(note);
            soundFlash = 0.55f;
        } else listener.playQinNote(note);
        // Only the fifth pluck in QIN_PLAY shows QIN_MORE; CONCERT plucks also raise qinPlayCount
        // but do not count here.
        if (qinPlayCount == 5 && stage == Stage.QIN_PLAY) showLine(DuiNiuCopy.Line.QIN_MORE);
        listener.onStateChanged();
        return true;
    }

    public boolean playSoundExperiment(Sound sound) {
        // One experiment at a time: refused while a line plays, the cow still reacts, a result
        // line waits, or the cow is walking to an earlier sound.
        if (sound == null || !isIdle() || cow.stateTimer > 0f || pendingLine != null || stage != Stage.SOUND_EXPERIMENT || pendingSound != null) return false;
        int index = sound.ordinal();
        soundMask |= 1 << index;
        soundExperimentStarted = true;
        lastSoundIndex = index;

        DuiNiuCopy.Line exploreLine;
        if (sound == Sound.QIN) exploreLine = DuiNiuCopy.Line.SOUND_QIN;
        else if (sound == Sound.BUZZ) exploreLine = DuiNiuCopy.Line.SOUND_BUZZ;
        else exploreLine = DuiNiuCopy.Line.SOUND_CALF_HAPPY;
        pendingLine = exploreLine;

        // QIN plays at once and leaves the cow wandering; its line follows after 1 s.
        if (sound == Sound.QIN) {
            listener.playSound(sound);
            pendingLineDelay = 1f;
        } else {
            wanderStopped = true;
            // The inner band runs from scrollBase+85 to scrollBase+walkWidth-85, 470..720 for 385
            // and 420; inside it the cow reacts on the spot.
            if (cow.originX >= scrollBase + 85f && cow.originX <= scrollBase + walkWidth - 85f) {
                listener.playSound(sound);
                cow.setMode(sound == Sound.CALF ? 3 : 2);
                pendingLineDelay = sound == Sound.CALF ? 2.6f : 1.5f;
            } else {
                // Cow is near an edge: walk back in first, the sound plays on arrival
                pendingSound = sound;
                // For example, with scrollBase 385 and walkWidth 420 the target is 385 + 155.4 =
                // 540.4.
                cowTarget = scrollBase + walkWidth * 0.37f;
                // Holds the line off until update sets the real delay on arrival.
                pendingLineDelay = 100f;
                listener.playCue(Cue.BUBBLE);
            }
        }
        listener.onStateChanged();
        return true;
    }

    public boolean canStartConcert() {
        return stage == Stage.DISCOVERY && isIdle() && stateTime >= 1.8f;
    }

    public boolean tryStartConcert() {
        if (!canStartConcert()) return false;
        setStage(Stage.CONCERT);
        return true;
    }

    public boolean canCompleteConcert() {
        // Every sound must have been chosen through playConcertSound; entering CONCERT selects QIN
        // without setting its bit.
        return stage == Stage.CONCERT && (concertSoundMask & 7) == 7 && isIdle() && stateTime >= 1.0f;
    }

    public boolean tryCompleteConcert() {
        if (!canCompleteConcert()) return false;
        setStage(Stage.COMPLETE);
        return true;
    }

    public void reset() {
        // Counts restarts and returns the run to its starting values.
        restartCount++;
        grassMask = 0; lastGrassSlot = -1; qinPlayCount = 0; concertPluckCount = 0; lastQinNote = -1;
        soundMask = 0; lastSoundIndex = -1; soundExperimentStarted = false;
        grazeHintShown = false; coloringDone = false; awakenPlayed = false;
        cowTarget = 235f; cow.originX = 235f; scrollBase = 0f;
        smoothedScroll = 0f;
        cow.dirtyMask = 0; cow.stateTimer = 0f; cow.flashTimer = 0f;
        reactionCooldown = 0f; soundFlash = 0f; qinPlayTime = 0f; qinListenTime = 0f;
        wanderStopped = false; wanderRight = true;
        concertSound = null; musicianMode = 0; cowMoveState = 0; concertTimer = 0f; concertSoundMask = 0;
        lastConcertSound = null; concertPulse = 1f;
        qinX = 0f; qinWalkTime = 0f; qinAlpha = 0f; qinFromRight = false; musicianFacingRight = true;
        cow.facingRight = true;
        calfEncorePlayed = false;
        discoverySecond = false;
        pendingSound = null;
        pendingLine = null; pendingLineDelay = 0f;
        // Setting stage and a zero stateTime first lets setStage's same-stage guard pass, so
        // COLORING's music and line run again.
        stage = Stage.COLORING; stateTime = 0f;
        currentLine = null; lineQueue.clear(); setStage(Stage.COLORING);
    }

    /**
     * Drops current, queued and delayed lines and a pending sound, and zeroes stateTime so a
     * following setStage with the current stage re-runs its entry actions.
     */
    public void clearPending() {
        currentLine = null; lineQueue.clear();
        pendingLine = null; pendingLineDelay = 0f;
        pendingSound = null;
        stateTime = 0f;
    }

    public void setTrackLength(float length) {
        // Non-positive lengths are ignored.
        if (length > 0f) concertWidth = walkWidth = length;
    }

    public boolean playCalf() {
        return playConcertEffect(Sound.CALF);
    }

    public boolean playConcertEffect(Sound sound) {
        // Only non-QIN sounds, and still false outside CONCERT.
        return sound != null && sound != Sound.QIN && playConcertSound(sound);
    }

    public void resumeConcert() {
        // Outside CONCERT this re-enters the current stage, which acts only when stateTime is 0;
        // in CONCERT it restores layout, music and line while keeping the sounds already
        // collected.
        if (stage != Stage.CONCERT) { setStage(stage); return; }
        scrollBase = 385f;
        smoothedScroll = 385f;
        cow.originY = 585f;
        if (concertSound == null) concertSound = Sound.QIN;
        // Any positive mode collapses to 1.
        musicianMode = musicianMode > 0 ? 1 : 0;
        // qinX 0 is taken as unplaced, and the musician starts 95 left of the cow.
        if (musicianMode > 0 && qinX == 0f) qinX = cow.originX - 95f;
        listener.playMusic(Music.CONCERT);
        showLine(DuiNiuCopy.Line.CONCERT);
    }

    public boolean playConcertSound(Sound sound) {
        if (stage != Stage.CONCERT || sound == null) return false;
        concertSoundMask |= 1 << sound.ordinal();
        soundFlash = 0.8f;

        // Choosing the current sound again replays it (QIN as note 3) without moving anyone.
        if (sound == concertSound) {
            if (sound == Sound.QIN) {
                lastQinNote = 3;
                noteFlash = 0.6f;
                listener.playQinNote(3);
            } else {
                listener.playSound(sound);
            }
            listener.onStateChanged();
            return true;
        }
        concertSound = sound;
        soundSwitchCount++;

        // Back to QIN: the cow resumes wandering in the direction it faces.
        if (sound == Sound.QIN) {
            lastQinNote = 3;
            noteFlash = 0.6f;
            listener.playQinNote(3);
            cowMoveState = 0;
            wanderStopped = false;
            wanderRight = cow.facingRight;
        } else {
            // Inside the band the cow reacts in place; outside it walks to 43% of the width, 565.6
            // for scrollBase 385 and width 420.
            if (cow.originX >= scrollBase + 85f && cow.originX <= scrollBase + concertWidth - 85f) {
                cowTarget = cow.originX;
                cowMoveState = 0;
                cow.setMode(sound != Sound.CALF ? 2 : 3);
            } else {
                cowTarget = scrollBase + concertWidth * 0.43f;
                cowMoveState = 2;
            }
            if (musicianMode == 0) {
                // Musician enters from the side farther from the cow
                musicianMode = 1;
                // He comes from the right only when the cow is more than 80 past the right edge
                // (over 885 for 385 and 420), starting 160 beyond that edge; otherwise he starts
                // 160 left of scrollBase.
                boolean fromRight = cow.originX > scrollBase + concertWidth + 80f;
                qinFromRight = fromRight;
                qinX = fromRight ? scrollBase + concertWidth + 160f : scrollBase - 160f;
                qinWalkTime = 0f;
                qinAlpha = 0f;
                musicianFacingRight = !fromRight;
            }
            // Opens the reaction window; resetting lastConcertSoundTime lets the next pluck replay
            // the sound immediately.
            reactionCooldown = 0.85f;
            listener.playSound(sound);
            lastConcertSoundTime = -10f;
        }
        listener.onStateChanged();
        return true;
    }

    /**
     * Idle means nothing is queued and the current line, if any, is reported done by the listener.
     */
    public boolean isIdle() { return lineQueue.isEmpty() && (currentLine == null || listener.isLineDone(currentLine)); }

    private void showLine(DuiNiuCopy.Line line) {
        if (line == null) return;
        // A line shows at once only when nothing is on screen, or the current line is done with no
        // backlog; otherwise it waits its turn.
        if (currentLine == null || (listener.isLineDone(currentLine) && lineQueue.isEmpty())) { currentLine = line; listener.showLine(line); }
        else lineQueue.addLast(line);
    }

    private void advanceLineQueue() {
        // Moves at most one queued line per call, so update shows queued lines one per frame as
        // each finishes.
        if (!lineQueue.isEmpty() && currentLine != null && listener.isLineDone(currentLine)) { currentLine = lineQueue.removeFirst(); listener.showLine(currentLine); }
    }

    public void setStage(Stage next) {
        // Re-entering the current stage is ignored once time has passed in it; with stateTime 0,
        // as after reset or clearPending, the entry actions run again.
        if (next == stage && stateTime > 0f) return;
        boolean changed = next != stage;
        // Every entry cancels a drag and clears the note timers.
        stage = next; stateTime = 0f; dragging = false; noteFlash = 0f; qinPlayTime = 0f;
        switch (next) {
            case COLORING: listener.playMusic(Music.COLOR); showLine(DuiNiuCopy.Line.COLOR); break;
            case AWAKEN: listener.playCue(Cue.AWAKE); showLine(DuiNiuCopy.Line.INTRO); break;
            case GRAZING: listener.playMusic(Music.MEADOW); showLine(DuiNiuCopy.Line.COW_WALK); break;
            case MUSICIAN_ARRIVE:
                scrollBase = 385f; cowTarget = 515f;
                // Turns only if 515 is more than 4 away, so a cow already near it keeps its
                // facing.
                if (515f > cow.originX + 4f) cow.facingRight = true; else if (515f < cow.originX - 4f) cow.facingRight = false;
                showLine(DuiNiuCopy.Line.GONGMING_ARRIVE);
                showLine(DuiNiuCopy.Line.GONGMING_QIN);
                break;
            case QIN_PLAY:
                scrollBase = 385f;
                // Listening time and wandering reset only on a real change, not when QIN_PLAY is
                // replayed.
                if (changed) { qinListenTime = 0f; wanderStopped = false; }
                listener.playMusic(Music.CONCERT);
                showLine(DuiNiuCopy.Line.QIN_START);
                break;
            case COW_IGNORE: scrollBase = 385f; showLine(DuiNiuCopy.Line.COW_IGNORE); break;
            case SOUND_EXPERIMENT: scrollBase = 385f; showLine(DuiNiuCopy.Line.SOUND_EXPLORE); break;
            case DISCOVERY:
                scrollBase = 385f;
                showLine(DuiNiuCopy.Line.DISCOVERY);
                showLine(DuiNiuCopy.Line.DISCOVERY_MORE);
                discoverySecond = true;
                break;
            case CONCERT:
                scrollBase = 385f;
                cow.originY = CONCERT_TARGET_X;
                // Each entry starts the concert afresh: QIN selected, no sounds collected, and the
                // musician parked 160 left of scrollBase at 225.
                concertSound = Sound.QIN;
                concertSoundMask = 0; musicianMode = 0;
                qinX = 385f - 160f;
                qinWalkTime = 0f; qinAlpha = 0f;
                qinFromRight = false; musicianFacingRight = true;
                cowMoveState = 0; concertTimer = 0f; lastConcertSound = null;
                lastConcertSoundTime = -10f;
                wanderStopped = false;
                listener.playMusic(Music.CONCERT);
                showLine(DuiNiuCopy.Line.CONCERT);
                break;
            case COMPLETE: scrollBase = 385f; cowTarget = 515f; listener.playMusic(Music.END); listener.playCue(Cue.REWARD); showLine(DuiNiuCopy.Line.COMPLETE); break;
            default: break;
        }
        listener.onStateChanged();
    }

    /**
     * Returns min when v is below it and max when above; expects min <= max.
     */
    public static float clamp(float v, float min, float max) { return Math.max(min, Math.min(max, v)); }
}
