/*
 * Runs a linear story as a state machine. Each Stage entered through enterStage resets the stage
 * clock and fade, asks the StoryHost for music, effects and a spoken line, and then saves
 * progress. update advances time each frame and moves timed stages on once a minimum stage time
 * has passed and the host reports that stage's line as played. Interactive stages instead wait for
 * the try, place, paint and reinforce methods, which check the stage and usually that its prompt
 * line has played. The state fields are public, so outside code can read and restore them; after a
 * restore, clampState makes derived fields agree with the stage, and refreshStage restarts its
 * audio without saving.
 */
package com.renriren.story.wangyangbulao;

/** Pure Java state machine that drives the story stages through a {@link StoryHost}. */
public final class WangYangStoryEngine {
    /**
     * Starting color for each of the 18 pieces, indexed by piece number; paintSegment writes into
     * the per-instance copy, never into this array.
     */
    public static final int[] PALETTE = {
            0xffffeacc, 0xfffff1d9, 0xffde9a9d, 0xfff3b0ba,
            0xffaf7977, 0xfff5cda5, 0xff343c47, 0xff343c47,
            0xfffffcf4, 0xfffffcf4, 0xffffebd4, 0xfff4b6c2,
            0xfff4b6c2, 0xffc5a58a, 0xffc5a58a, 0xffc5a58a,
            0xffc5a58a, 0xffffeacd
    };
    /**
     * Seconds into a morning stage before update speaks that morning's line.
     */
    public static final float MORNING_DELAY = 1.7f, NIGHT_DELAY = 1.8f;

    public enum Music { PAINT, PASTURE, NIGHT, REPAIR, HAPPY }
    public enum Fx { TAP, PAINT, SHEEP, BELL, WALK, NIGHT, WOLF, DISCOVER, WOOD, SNAP, ROPE, CREAK, SOLID, WIN }

    /**
     * Declaration order is the story order: clampState compares ordinals, so reordering or
     * inserting constants changes which finished tasks it fills in.
     */
    public enum Stage {
        COLORING, INTRO, HERD_HOME, NIGHT_ONE, MORNING_ONE, FIND_HOLE,
        HOLE_FOUND, ADVICE, REFUSE, NIGHT_TWO, MORNING_TWO, DECIDE,
        PLANKS, PLANKS_DONE, ROPE, ROPE_DONE, TEST_ONE, LOOSE,
        REINFORCE, TEST_TWO, TEST_DONE, HERD_SAFE, SAFE_NIGHT,
        SAFE_MORNING, CELEBRATE, END
    }

    /**
     * hasLinePlayed gates most interactive actions and every timed transition, so a host that
     * never reports a line as played holds the story in that stage.
     */
    public interface StoryHost {
        void saveProgress();
        void playMusic(Music track);
        void playEffect(Fx effect);
        void speakLine(WangYangCopy.Line line);
        boolean hasLinePlayed(WangYangCopy.Line line);
    }

    private final StoryHost host;
    /**
     * Per-instance copy, so painting never alters PALETTE.
     */
    public final int[] palette = PALETTE.clone();
    public int selectedColor = 0;
    /**
     * Bit n is set once piece n is painted; paintable pieces stay below 18, so the shift never
     * passes the int's width.
     */
    public int paintMask = 0;
    public int plankCount = 0;
    public float ropeProgress = 0f;
    /**
     * Stays 0 to 2: reset sets it to the round counter modulo 3, and clampState bounds restored
     * values.
     */
    public int variant = 0;
    public int roundCounter = 0;
    public Stage stage = Stage.COLORING;
    /**
     * Seconds since the current stage was entered; every timed transition in update compares
     * against it.
     */
    public float stageTime = 0f;
    /**
     * Ramps from 0 to 1 over 1.05 seconds after each stage entry.
     */
    public float fade = 0f;
    public float herdProgress = 0f;
    /**
     * Keeps the one-off SOLID effect in SAFE_NIGHT from repeating every frame.
     */
    public boolean solidPlayed = false;
    public boolean ended = false, paused = false, reinforced = false;
    public boolean holeFound = false;
    /**
     * Cleared on every stage entry, so each morning stage speaks its line once.
     */
    private boolean morningSpoken = false;
    public float pulse = 0f;
    public float testStrength = 0f;
    public float tint = 0f;
    public float elapsed = 0f;
    public float sway = 0f;
    public boolean dismissed = false;

    public WangYangStoryEngine(StoryHost host) {
        this.host = host;
    }

    /**
     * Always saves after entering, unlike refreshStage.
     */
    public void setStage(Stage next) {
        enterStage(next, false);
    }

    /**
     * Ignored until the FIND_HOLE prompt has finished; holeFound is set before the stage change,
     * and clampState uses it to move a restored FIND_HOLE on to HOLE_FOUND.
     */
    public boolean tryFindHole() {
        if (stage == Stage.FIND_HOLE && host.hasLinePlayed(WangYangCopy.Line.FIND_HOLE)) {
            holeFound = true;
            host.saveProgress();
            setStage(Stage.HOLE_FOUND);
            return true;
        }
        return false;
    }

    /**
     * Succeeds only in ROPE with the rope drawn at least 87% of the way, then snaps progress to
     * full before moving to ROPE_DONE.
     */
    public boolean tryTieRope() {
        if (stage == Stage.ROPE && ropeProgress < .87f) return false;
        if (stage != Stage.ROPE) return false;
        ropeProgress = 1f;
        host.saveProgress();
        setStage(Stage.ROPE_DONE);
        return true;
    }

    /**
     * The first test always leads to LOOSE and the second to TEST_DONE; both set pulse to .72,
     * which update decays by one per second, so it is back to 0 after .72 s.
     */
    public boolean tryTest() {
        if (stage != Stage.TEST_ONE && stage != Stage.TEST_TWO) return false;
        if (stage == Stage.TEST_ONE && !host.hasLinePlayed(WangYangCopy.Line.TEST_ONE)) return false;
        if (stage == Stage.TEST_TWO && !host.hasLinePlayed(WangYangCopy.Line.TEST_TWO)) return false;
        testStrength = 1f;
        pulse = .72f;
        setStage(stage == Stage.TEST_ONE
                ? Stage.LOOSE : Stage.TEST_DONE);
        return true;
    }

    /**
     * Progress only grows while the herd is waiting: after .6, a report of .4 leaves it at .6, and
     * inputs are clamped to 0..1 first.
     */
    public void setHerdProgress(float progress) {
        if (isHerdWaiting()) herdProgress = Math.max(herdProgress, clamp01(progress));
    }

    /**
     * Same ratchet as herd progress, accepted only once the TIE_ROPE prompt has played.
     */
    public void setRopeProgress(float progress) {
        if (stage == Stage.ROPE && host.hasLinePlayed(WangYangCopy.Line.TIE_ROPE)) {
            ropeProgress = Math.max(ropeProgress, clamp01(progress));
        }
    }

    /**
     * Needs the herd at least 83% of the way; one check serves both herding stages, and the
     * current one decides whether the first night or the safe night follows.
     */
    public boolean tryRingBell() {
        if (!isHerdWaiting() || herdProgress < .83f) return false;
        herdProgress = 1f;
        host.playEffect(Fx.BELL);
        pulse = .7f;
        setStage(stage == Stage.HERD_HOME ? Stage.NIGHT_ONE : Stage.SAFE_NIGHT);
        return true;
    }

    /**
     * Accepts 0 to 17 except 2, 3, 4, 6, 7, 8 and 9, which leaves eleven paintable pieces.
     */
    public static boolean isPaintable(int piece) {
        return piece >= 0 && piece < 18
                && piece != 2 && piece != 3 && piece != 4
                && piece != 6 && piece != 7 && piece != 8
                && piece != 9;
    }

    /**
     * Only allowed during COLORING; the piece's palette entry takes the selected color and its bit
     * is marked in paintMask.
     */
    public boolean paintSegment(int piece) {
        if (stage != Stage.COLORING || !isPaintable(piece)) return false;
        palette[piece] = WangYangCopy.COLOR_VALUES[selectedColor];
        paintMask |= 1 << piece;
        host.playEffect(Fx.PAINT);
        host.saveProgress();
        return true;
    }

    /**
     * At most two planks, and only after the PLACE_PLANK prompt; the second moves on to
     * PLANKS_DONE, which saves again.
     */
    public boolean placePlank() {
        if (stage != Stage.PLANKS || !host.hasLinePlayed(WangYangCopy.Line.PLACE_PLANK)
                || plankCount >= 2) return false;
        plankCount++;
        host.playEffect(Fx.WOOD);
        host.saveProgress();
        if (plankCount == 2) setStage(Stage.PLANKS_DONE);
        return true;
    }

    /**
     * A single action after the REINFORCE prompt sets reinforced and goes straight to the second
     * test.
     */
    public boolean reinforce() {
        if (stage != Stage.REINFORCE || !host.hasLinePlayed(WangYangCopy.Line.REINFORCE)) return false;
        reinforced = true;
        host.playEffect(Fx.SNAP);
        host.saveProgress();
        setStage(Stage.TEST_TWO);
        return true;
    }

    /**
     * roundCounter only grows, so a fresh engine's variants run 1, 2, 0, 1…: counter 1 gives 1,
     * counter 3 gives 0. paintMask, palette and selectedColor are kept, and entering COLORING
     * saves.
     */
    public void reset() {
        variant = ++roundCounter % 3;
        plankCount = 0;
        ropeProgress = 0f;
        herdProgress = 0f;
        ended = false;
        paused = false;
        reinforced = false;
        holeFound = false;
        pulse = 0f;
        testStrength = 0f;
        tint = 0f;
        elapsed = 0f;
        setStage(Stage.COLORING);
    }

    /**
     * Repairs restored state without calling the host: counts are bounded, an interactive stage
     * whose task is already complete is advanced, and any later stage marks earlier tasks done,
     * e.g. a stage at or after ROPE forces two planks.
     */
    public void clampState() {
        plankCount = Math.max(0, Math.min(2, plankCount));
        ropeProgress = clamp01(ropeProgress);
        variant = Math.max(0, Math.min(2, variant));
        // stage is assigned directly, bypassing enterStage, so no music or line plays and
        // stageTime keeps its value until refreshStage.
        if (stage == Stage.PLANKS && plankCount == 2) stage = Stage.PLANKS_DONE;
        if (stage == Stage.ROPE && ropeProgress >= .999f)
            stage = Stage.ROPE_DONE;
        if (stage == Stage.FIND_HOLE && holeFound) stage = Stage.HOLE_FOUND;
        if (stage.ordinal() >= Stage.ROPE.ordinal())
            plankCount = 2;
        if (stage.ordinal() >= Stage.TEST_ONE.ordinal())
            ropeProgress = 1f;
        if (stage.ordinal() >= Stage.TEST_TWO.ordinal())
            reinforced = true;
        if (stage.ordinal() >= Stage.PLANKS.ordinal()) holeFound = true;
        if (stage == Stage.END) ended = true;
    }

    /**
     * Does nothing outside COLORING or outside 0..9; otherwise it also speaks the line for that
     * color.
     */
    public void selectColor(int index) {
        if (stage == Stage.COLORING && index >= 0 && index < 10) {
            selectedColor = index;
            host.playEffect(Fx.TAP);
            host.speakLine(WangYangCopy.lineForColorIndex(index));
        }
    }

    /**
     * Re-enters the current stage to replay its music and line without saving; stageTime, fade and
     * morningSpoken reset as on a normal entry.
     */
    public void refreshStage() {
        enterStage(stage, true);
    }

    /**
     * Call once per frame with the seconds since the previous frame.
     */
    public void update(float delta) {
        // Negative gaps count as zero and long ones are capped: a 0.2 s hitch counts as 0.055 s,
        // so timed stages never jump ahead after a stall.
        float dt = Math.max(0f, Math.min(delta, .055f));
        elapsed += dt;
        stageTime += dt;
        pulse = Math.max(0f, pulse - dt);
        fade = Math.min(1f, fade + dt / 1.05f);
        // Fires 2.25 s into the safe night; the flag, cleared on entering SAFE_NIGHT, limits it to
        // one play.
        if (stage == Stage.SAFE_NIGHT && !solidPlayed && stageTime >= 2.25f) {
            solidPlayed = true;
            host.playEffect(Fx.SOLID);
        }
        float targetTint = stage == Stage.NIGHT_ONE
                || stage == Stage.NIGHT_TWO
                || stage == Stage.SAFE_NIGHT ? 1f : 0f;
        // Exponential easing: at dt .05 the tint closes 7.25% of the remaining gap per frame.
        tint += (targetTint - tint) * Math.min(1f, dt * 1.45f);
        // Morning stages speak their line here after MORNING_DELAY instead of on entry.
        if (!morningSpoken && stageTime >= MORNING_DELAY) {
            if (stage == Stage.MORNING_ONE) {
                morningSpoken = true;
                speakLine(WangYangCopy.Line.MORNING_ONE);
            } else if (stage == Stage.MORNING_TWO) {
                morningSpoken = true;
                speakLine(WangYangCopy.Line.MORNING_TWO);
            } else if (stage == Stage.SAFE_MORNING) {
                morningSpoken = true;
                speakLine(WangYangCopy.Line.SAFE_MORNING);
            }
        }
        // Stages not listed here wait for a player action instead of a timer.
        switch (stage) {
            case INTRO:
                if (isLineReady(3.5f, WangYangCopy.Line.INTRO)) setStage(Stage.HERD_HOME);
                break;
            case NIGHT_ONE:
                if (isLineReady(5.15f, WangYangCopy.Line.SLEEP_ONE)) setStage(Stage.MORNING_ONE);
                break;
            case MORNING_ONE:
                if (isLineReady(4.0f, WangYangCopy.Line.MORNING_ONE)) setStage(Stage.FIND_HOLE);
                break;
            case HOLE_FOUND:
                if (isLineReady(2.1f, WangYangCopy.Line.HOLE_FOUND)) setStage(Stage.ADVICE);
                break;
            case ADVICE:
                if (isLineReady(2.8f, WangYangCopy.Line.ADVICE)) setStage(Stage.REFUSE);
                break;
            case REFUSE:
                if (isLineReady(3.1f, WangYangCopy.Line.REFUSE)) setStage(Stage.NIGHT_TWO);
                break;
            case NIGHT_TWO:
                if (isLineReady(5.15f, WangYangCopy.Line.SECOND_NIGHT)) setStage(Stage.MORNING_TWO);
                break;
            case MORNING_TWO:
                if (isLineReady(3.5f, WangYangCopy.Line.MORNING_TWO)) setStage(Stage.DECIDE);
                break;
            case DECIDE:
                if (isLineReady(3.0f, WangYangCopy.Line.DECIDE)) setStage(Stage.PLANKS);
                break;
            case PLANKS_DONE:
                if (isLineReady(1.9f, WangYangCopy.Line.PLANKS_DONE)) setStage(Stage.ROPE);
                break;
            case ROPE_DONE:
                if (isLineReady(2.0f, WangYangCopy.Line.ROPE_DONE)) setStage(Stage.TEST_ONE);
                break;
            case LOOSE:
                if (isLineReady(1.7f, WangYangCopy.Line.LOOSE)) setStage(Stage.REINFORCE);
                break;
            case TEST_DONE:
                if (isLineReady(2.0f, WangYangCopy.Line.TEST_DONE)) setStage(Stage.HERD_SAFE);
                break;
            case SAFE_NIGHT:
                if (isLineReady(4.85f, WangYangCopy.Line.SAFE_NIGHT)) setStage(Stage.SAFE_MORNING);
                break;
            case SAFE_MORNING:
                if (isLineReady(3.0f, WangYangCopy.Line.SAFE_MORNING)) setStage(Stage.CELEBRATE);
                break;
            case CELEBRATE:
                if (isLineReady(4.2f, WangYangCopy.Line.CELEBRATE)) setStage(Stage.END);
                break;
            default:
                break;
        }
    }

    /**
     * refreshSameStage only decides whether the save at the end runs; the resets and audio always
     * happen.
     */
    private void enterStage(Stage next, boolean refreshSameStage) {
        stage = next;
        stageTime = 0f;
        fade = 0f;
        morningSpoken = false;
        switch (next) {
            case COLORING:
                host.playMusic(Music.PAINT);
                speakLine(WangYangCopy.Line.COLORING);
                break;
            case INTRO:
                host.playMusic(Music.PASTURE);
                speakLine(WangYangCopy.Line.INTRO);
                host.playEffect(Fx.SHEEP);
                break;
            case HERD_HOME:
                speakLine(WangYangCopy.Line.HERD);
                break;
            case NIGHT_ONE:
                host.playMusic(Music.NIGHT);
                speakLine(WangYangCopy.Line.SLEEP_ONE);
                host.playEffect(Fx.NIGHT);
                break;
            // The morning line is spoken later from update.
            case MORNING_ONE:
                host.playMusic(Music.PASTURE);
                break;
            case FIND_HOLE:
                speakLine(WangYangCopy.Line.FIND_HOLE);
                break;
            case HOLE_FOUND:
                speakLine(WangYangCopy.Line.HOLE_FOUND);
                host.playEffect(Fx.DISCOVER);
                break;
            case ADVICE:
                speakLine(WangYangCopy.Line.ADVICE);
                break;
            case REFUSE:
                speakLine(WangYangCopy.Line.REFUSE);
                break;
            case NIGHT_TWO:
                host.playMusic(Music.NIGHT);
                speakLine(WangYangCopy.Line.SECOND_NIGHT);
                host.playEffect(Fx.NIGHT);
                break;
            case MORNING_TWO:
                host.playMusic(Music.PASTURE);
                break;
            case DECIDE:
                host.playMusic(Music.REPAIR);
                speakLine(WangYangCopy.Line.DECIDE);
                break;
            case PLANKS:
                speakLine(WangYangCopy.Line.PLACE_PLANK);
                break;
            case PLANKS_DONE:
                speakLine(WangYangCopy.Line.PLANKS_DONE);
                host.playEffect(Fx.SNAP);
                break;
            case ROPE:
                speakLine(WangYangCopy.Line.TIE_ROPE);
                break;
            case ROPE_DONE:
                speakLine(WangYangCopy.Line.ROPE_DONE);
                host.playEffect(Fx.ROPE);
                break;
            case TEST_ONE:
                speakLine(WangYangCopy.Line.TEST_ONE);
                break;
            case LOOSE:
                speakLine(WangYangCopy.Line.LOOSE);
                host.playEffect(Fx.CREAK);
                break;
            case REINFORCE:
                speakLine(WangYangCopy.Line.REINFORCE);
                break;
            case TEST_TWO:
                speakLine(WangYangCopy.Line.TEST_TWO);
                break;
            case TEST_DONE:
                speakLine(WangYangCopy.Line.TEST_DONE);
                host.playEffect(Fx.SOLID);
                break;
            case HERD_SAFE:
                host.playMusic(Music.PASTURE);
                // Clears the first herding's progress so the second drive starts from zero.
                herdProgress = 0f;
                speakLine(WangYangCopy.Line.HERD_SAFE);
                break;
            case SAFE_NIGHT:
                // Rearms the delayed SOLID effect played from update.
                solidPlayed = false;
                host.playMusic(Music.NIGHT);
                speakLine(WangYangCopy.Line.SAFE_NIGHT);
                host.playEffect(Fx.NIGHT);
                break;
            case SAFE_MORNING:
                host.playMusic(Music.HAPPY);
                break;
            case CELEBRATE:
                speakLine(WangYangCopy.Line.CELEBRATE);
                host.playEffect(Fx.WIN);
                break;
            case END:
                // Set on entry, so ended is already true while the END line is still playing.
                ended = true;
                speakLine(WangYangCopy.Line.END);
                break;
            default:
                break;
        }
        if (!refreshSameStage) host.saveProgress();
    }

    private void speakLine(WangYangCopy.Line line) {
        host.speakLine(line);
    }

    /**
     * Both must hold: a line reported as played early still waits out the minimum time, and a long
     * line holds the stage past it.
     */
    private boolean isLineReady(float minimumEndTime, WangYangCopy.Line line) {
        return stageTime >= minimumEndTime && host.hasLinePlayed(line);
    }

    public static float clamp01(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    /**
     * Cubic ease 3t² − 2t³ on the clamped input: 0.5 maps to 0.5 and 0.25 to 0.15625.
     */
    public static float smoothStep(float value) {
        float t = clamp01(value);
        return t * t * (3f - 2f * t);
    }

    /**
     * Leaves COLORING only once at least one piece has been painted.
     */
    public void startIntroIfPainted() {
        if (hasPaintedAny()) setStage(Stage.INTRO);
    }

    public boolean hasPaintedAny() {
        return stage == Stage.COLORING && paintMask != 0;
    }

    /**
     * True only while a herding stage is active and its prompt has finished, so progress reports
     * and the bell are ignored during the line.
     */
    public boolean isHerdWaiting() {
        return (stage == Stage.HERD_HOME
                && host.hasLinePlayed(WangYangCopy.Line.HERD))
                || (stage == Stage.HERD_SAFE
                && host.hasLinePlayed(WangYangCopy.Line.HERD_SAFE));
    }
}
