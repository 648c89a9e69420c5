/*
 * Runs a staged story as a state machine driven by player actions and a per-frame update. Action
 * methods check that the current stage matches and that host.canSay allows that stage's line, then
 * change progress fields, play effects and usually call saveProgress. update counts down timers
 * and, once a stage's goal and minimum time are met, moves on through setStage, which clears
 * per-stage fields and asks the host for music and speech. All progress lives in public fields
 * that other code can read between calls.
 */
package com.renriren.story.shouzhudaitu;

public final class ShouZhuStoryEngine {
    /**
     * Paintable slots; paint refuses indexes at or above this, and defaultColors holds one colour
     * per slot.
     */
    public static final int SLOT_COUNT = 6;
    /**
     * Extra delay after the frog reply: WAIT_ONE advances only once waitTime reaches this and
     * stageTime reaches 2.6 s.
     */
    static final float FROG_WAIT_SECONDS = 4.55F;
    /**
     * Extra delay after the turtle reply: WAIT_THREE advances only once waitTime reaches this and
     * stageTime reaches 3 s.
     */
    static final float TURTLE_WAIT_SECONDS = 4.0F;

    /**
     * Declaration order matches the forward path; checkAwaken leaves COLORING, rabbitPlay leaves
     * RABBIT_PLAY, and update makes every other forward step.
     */
    public enum Stage {
        COLORING, AWAKEN, FIELD_INTRO, RABBIT_PLAY, ACCIDENT, LUCK,
        WAIT_ONE, SUNSET_ONE, WAIT_TWO, SUNSET_TWO, WAIT_THREE,
        ABANDONED, FIND_HOE, WEEDS, TILL, WATER, RECOVER, RABBIT_RETURN, END
    }

    /**
     * The engine never speaks or saves by itself; every output goes through these callbacks, and
     * canSay gates nearly every action and automatic advance.
     */
    public interface Host {
        void speak(ShouZhuCopy.Line line);

        boolean canSay(ShouZhuCopy.Line line);

        void playEffect(Fx effect);

        void playMusic(Music music);

        void saveProgress();
    }

    public enum Fx { TAP, PAINT, BOUNCE, BOING, BONK, GIGGLE, FROG, ACORN, TURTLE, SUN, WIND, DISCOVER, WEED, HOE, WATER, GROW, WIN }
    public enum Music { DRAW, FARM, MISCHIEF, EVENING, SAD, WORK, CELEBRATE }

    /**
     * Same array object as ShouZhuCopy.PALETTE_ARGB; paint indexes it with selectedIndex.
     */
    public static final int[] palette = ShouZhuCopy.PALETTE_ARGB;
    public static final int[] defaultColors = new int[]{0xFFF5EDE0, 0xFFFFFCF5, 0xFFF8BDD3, 0xFFF5EDE0, 0xFFF5EDE0, 0xFFFFFCF5};
    /**
     * Cloned so that painting never changes defaultColors; reset leaves these colours as they are.
     */
    public final int[] paintColors = defaultColors.clone();
    public int selectedIndex;
    /**
     * Bit i is set once slot i is painted; any non-zero value lets checkAwaken leave COLORING.
     */
    public int paintedMask;

    public Stage stage = Stage.COLORING;
    /**
     * Seconds since the current stage was entered; canAdvance compares it with each stage's
     * minimum duration.
     */
    public float stageTime;
    public float totalTime;
    public float idleTime;
    /**
     * Eased toward sunLevel * 0.86 in the sunset and RECOVER stages, otherwise toward 0.
     */
    public float glow = 0.1f;
    public float scale = 1f;
    public float smoothedScale = 1f;

    public int bounceCount;
    public float hopTimer;
    /**
     * 0 until triggerWait succeeds in a wait stage, then 1; while it is non-zero, update
     * accumulates waitTime.
     */
    public int waitDone;
    public float waitTime;
    public int tillCount;
    /**
     * Bits 0 to 2 mark the three watered spots; 7 means all are watered.
     */
    public int waterMask;
    public int weedMask;
    public int weedCount;
    /**
     * Slot of the most recently pulled weed, or -1 when none has been pulled.
     */
    public int weedIndex = -1;
    public float sunLevel;
    public boolean sunComplete;
    public boolean hoeFound;
    public boolean recoverReady;
    public boolean bonkPlayed;
    /**
     * Countdown in seconds set by actions (2.4 after a wait reply, 0.9 after a caught sun) and
     * drained by update.
     */
    public float pulse;
    /**
     * Has two uses: the delay after the hoe is found in FIND_HOE, and the cooldown between strokes
     * in TILL.
     */
    public float hoeTimer;
    public float weedTimer;

    private final Host host;

    public ShouZhuStoryEngine(Host host) {
        this.host = host;
    }

    public static float clamp01(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    /**
     * Hermite ease 3t² − 2t³ on the clamped input: 0.5 gives 0.5 and 0.25 gives 0.15625.
     */
    public static float smoothstep(float value) {
        float t = clamp01(value);
        return t * t * (3f - 2f * t);
    }

    /**
     * Both the minimum stage time and the host's permission for the line must hold; update uses
     * this for every automatic transition.
     */
    private boolean canAdvance(float duration, ShouZhuCopy.Line line) {
        return stageTime >= duration && host.canSay(line);
    }

    public boolean canSay(ShouZhuCopy.Line line) {
        return host.canSay(line);
    }

    /**
     * Only slots 0 to 2 exist, and a set bit means that weed is already pulled, so pulling the
     * same slot twice is refused.
     */
    public boolean isWeedSlotFree(int index) {
        return index >= 0 && index < 3 && ((weedMask & (1 << index)) == 0);
    }

    public void checkAwaken() {
        if (canAwaken()) setStage(Stage.AWAKEN);
    }

    public boolean canAwaken() {
        return stage == Stage.COLORING && paintedMask != 0;
    }

    /**
     * The sun can be aimed or caught only in the two sunset stages and in RECOVER, each gated on
     * its own line.
     */
    public boolean isSunReady() {
        return (stage == Stage.SUNSET_ONE && host.canSay(ShouZhuCopy.Line.SUNSET_ONE))
                || (stage == Stage.SUNSET_TWO && host.canSay(ShouZhuCopy.Line.SUNSET_TWO))
                || (stage == Stage.RECOVER && host.canSay(ShouZhuCopy.Line.RECOVER));
    }

    public void setStage(Stage next) {
        enterStage(next, false);
    }

    /**
     * Replays the current stage's entry cues; stageTime and the sun, wait and pulse fields are
     * still cleared.
     */
    public void reenterStage() {
        enterStage(stage, true);
    }

    /**
     * A fresh entry clears the per-stage fields and ends with host.saveProgress(). A re-entry replays
     * the stage's music and line but keeps weed, hoe, till and water progress and skips
     * saveProgress().
     */
    private void enterStage(Stage next, boolean reenter) {
        Stage previous = stage;
        // A fresh FIND_HOE entry starts the farm work over, so weed, till, water and recover
        // progress are cleared here.
        if (!reenter && next == Stage.FIND_HOE) {
            resetWeeds();
            tillCount = 0;
            waterMask = 0;
            recoverReady = false;
        }
        // Arriving in WEEDS from FIND_HOE always starts with no weeds pulled and the weed timer at
        // 0.
        if (!reenter && next == Stage.WEEDS && previous == Stage.FIND_HOE) resetWeeds();
        stage = next;
        stageTime = 0f;
        // These fields belong to a single stage and are cleared even on re-entry, so a re-entered
        // wait or sunset has to be done again.
        sunLevel = 0f;
        sunComplete = false;
        waitDone = 0;
        waitTime = 0f;
        pulse = 0f;
        // Re-arms the one-time bonk that update plays 1.58 s into ACCIDENT; this happens on
        // re-entry too.
        if (next == Stage.ACCIDENT) bonkPlayed = false;
        switch (next) {
            case COLORING:
                host.playMusic(Music.DRAW);
                say(ShouZhuCopy.Line.COLORING);
                break;
            case AWAKEN:
                host.playMusic(Music.FARM);
                host.playEffect(Fx.BOUNCE);
                say(ShouZhuCopy.Line.AWAKEN);
                break;
            case FIELD_INTRO:
                say(ShouZhuCopy.Line.FIELD);
                break;
            case RABBIT_PLAY:
                say(ShouZhuCopy.Line.RABBIT_PLAY);
                break;
            case ACCIDENT:
                say(ShouZhuCopy.Line.ACCIDENT);
                break;
            case LUCK:
                host.playEffect(Fx.GIGGLE);
                host.playMusic(Music.MISCHIEF);
                say(ShouZhuCopy.Line.LUCK);
                break;
            case WAIT_ONE:
                say(ShouZhuCopy.Line.WAIT_ONE);
                break;
            case SUNSET_ONE:
                host.playMusic(Music.EVENING);
                say(ShouZhuCopy.Line.SUNSET_ONE);
                break;
            case WAIT_TWO:
                host.playMusic(Music.MISCHIEF);
                say(ShouZhuCopy.Line.WAIT_TWO);
                break;
            case SUNSET_TWO:
                host.playMusic(Music.EVENING);
                say(ShouZhuCopy.Line.SUNSET_TWO);
                break;
            case WAIT_THREE:
                host.playMusic(Music.MISCHIEF);
                say(ShouZhuCopy.Line.WAIT_THREE);
                break;
            case ABANDONED:
                host.playMusic(Music.SAD);
                say(ShouZhuCopy.Line.ABANDONED);
                break;
            case FIND_HOE:
                // Only a fresh entry forgets the hoe, so re-entering after the discovery keeps
                // hoeFound.
                if (!reenter) { hoeFound = false; hoeTimer = 0f; }
                say(ShouZhuCopy.Line.FIND_HOE);
                break;
            case WEEDS:
                host.playMusic(Music.WORK);
                // Recounting first lets a re-entered WEEDS with all three pulled speak the
                // completion line.
                recountWeeds();
                say(weedCount == 3 ? ShouZhuCopy.Line.WEEDS_DONE : ShouZhuCopy.Line.WEEDS);
                break;
            case TILL:
                say(ShouZhuCopy.Line.TILL);
                break;
            case WATER:
                say(ShouZhuCopy.Line.WATER);
                break;
            case RECOVER:
                say(ShouZhuCopy.Line.RECOVER);
                break;
            case RABBIT_RETURN:
                host.playMusic(Music.CELEBRATE);
                host.playEffect(Fx.GROW);
                say(ShouZhuCopy.Line.RABBIT_RETURN);
                break;
            case END:
                host.playEffect(Fx.WIN);
                say(ShouZhuCopy.Line.END);
                break;
            default:
                break;
        }
        if (!reenter) host.saveProgress();
    }

    private void resetWeeds() {
        weedMask = 0;
        weedCount = 0;
        weedIndex = -1;
        weedTimer = 0f;
    }

    private void say(ShouZhuCopy.Line line) {
        host.speak(line);
    }

    /**
     * Picks the palette index for later paint calls; it accepts 0 to 9, speaks the line for that
     * index and does not save.
     */
    public void tapFlower(int index) {
        if (stage != Stage.COLORING || index < 0 || index >= 10) return;
        selectedIndex = index;
        host.playEffect(Fx.TAP);
        host.speak(ShouZhuCopy.lineAt(index));
    }

    /**
     * Colours one slot and marks it in paintedMask; leaving COLORING is left to checkAwaken.
     */
    public boolean paint(int index) {
        if (stage != Stage.COLORING || index < 0 || index >= SLOT_COUNT) return false;
        paintColors[index] = palette[selectedIndex];
        paintedMask |= 1 << index;
        host.playEffect(Fx.PAINT);
        host.saveProgress();
        return true;
    }

    /**
     * Each accepted bounce restarts the 0.65 s hop timer; the second one moves straight to
     * ACCIDENT, which saves again after the save here.
     */
    public boolean rabbitPlay() {
        if (stage != Stage.RABBIT_PLAY || !host.canSay(ShouZhuCopy.Line.RABBIT_PLAY)) return false;
        bounceCount++;
        hopTimer = 0.65f;
        host.playEffect(Fx.BOUNCE);
        host.saveProgress();
        if (bounceCount >= 2) setStage(Stage.ACCIDENT);
        return true;
    }

    /**
     * Works once per wait stage, because waitDone blocks repeats until the next stage entry clears
     * it; the stage picks the reply, so WAIT_TWO gives the ACORN line and effect.
     */
    public boolean triggerWait() {
        Stage current = stage;
        // Worked out before the stage check; outside a wait stage it falls to WAIT_THREE, but the
        // stage test rejects the call before canSay is asked.
        ShouZhuCopy.Line line = current == Stage.WAIT_ONE ? ShouZhuCopy.Line.WAIT_ONE
                : current == Stage.WAIT_TWO ? ShouZhuCopy.Line.WAIT_TWO : ShouZhuCopy.Line.WAIT_THREE;
        if ((current != Stage.WAIT_ONE && current != Stage.WAIT_TWO && current != Stage.WAIT_THREE)
                || waitDone != 0 || !host.canSay(line)) return false;
        waitDone = 1;
        waitTime = 0f;
        pulse = 2.4f;
        ShouZhuCopy.Line reply = current == Stage.WAIT_ONE ? ShouZhuCopy.Line.FROG
                : current == Stage.WAIT_TWO ? ShouZhuCopy.Line.ACORN : ShouZhuCopy.Line.TURTLE;
        host.playEffect(current == Stage.WAIT_ONE ? Fx.FROG : current == Stage.WAIT_TWO ? Fx.ACORN : Fx.TURTLE);
        say(reply);
        host.saveProgress();
        return true;
    }

    public void aimSun(float normalized) {
        if (!isSunReady()) return;
        // Clamped, so 1.3 is stored as 1 and -0.2 as 0.
        sunLevel = clamp01(normalized);
    }

    public boolean catchSun() {
        if (!isSunReady()) return false;
        // A miss drops the sun back to 0 and it must be aimed again; 0.8 fails, while 0.84
        // succeeds.
        if (sunLevel < 0.84f) {
            sunLevel = 0f;
            return false;
        }
        sunLevel = 1f;
        host.playEffect(Fx.SUN);
        pulse = 0.9f;
        // In RECOVER a catch sets recoverReady, in the sunset stages it sets sunComplete, and
        // update advances on the matching flag.
        if (stage == Stage.RECOVER) recoverReady = true;
        else sunComplete = true;
        host.saveProgress();
        return true;
    }

    public boolean findHoe() {
        if (stage != Stage.FIND_HOE || hoeFound || !host.canSay(ShouZhuCopy.Line.FIND_HOE)) return false;
        hoeFound = true;
        // update waits for this 0.86 s countdown to run out, and for 1.6 s of stage time, before
        // moving to WEEDS.
        hoeTimer = 0.86f;
        host.playEffect(Fx.DISCOVER);
        say(ShouZhuCopy.Line.HOE_FOUND);
        host.saveProgress();
        return true;
    }

    public boolean pullWeed(int index) {
        if (stage != Stage.WEEDS || !host.canSay(ShouZhuCopy.Line.WEEDS) || !isWeedSlotFree(index)) return false;
        weedMask |= 1 << index;
        // Counted from the mask rather than incremented, so weedCount always equals the number of
        // distinct pulled slots.
        weedCount = Integer.bitCount(weedMask);
        weedIndex = index;
        weedTimer = 0.72f;
        host.playEffect(Fx.WEED);
        pulse = 0.6f;
        if (weedCount == 3) say(ShouZhuCopy.Line.WEEDS_DONE);
        host.saveProgress();
        return true;
    }

    public boolean till() {
        // Strokes are refused during the first 0.95 s of TILL, after the third stroke, and while
        // the previous stroke's hoeTimer is above 0.001, so strokes come at least 0.72 s apart.
        if (stage != Stage.TILL || !host.canSay(ShouZhuCopy.Line.TILL)
                || stageTime < 0.95f || tillCount >= 3 || hoeTimer > 0.001f) return false;
        tillCount++;
        hoeTimer = 0.72f;
        host.playEffect(Fx.HOE);
        if (tillCount == 3) say(ShouZhuCopy.Line.TILL_DONE);
        host.saveProgress();
        return true;
    }

    public boolean water(int index) {
        // Each of spots 0 to 2 can be watered once; a mask of 7 (binary 111) means all three are
        // watered and brings the completion line.
        if (stage != Stage.WATER || !host.canSay(ShouZhuCopy.Line.WATER) || index < 0 || index > 2
                || (waterMask & (1 << index)) != 0) return false;
        waterMask |= 1 << index;
        host.playEffect(Fx.WATER);
        pulse = 0.7f;
        if (waterMask == 7) say(ShouZhuCopy.Line.WATER_DONE);
        host.saveProgress();
        return true;
    }

    /**
     * Returns to COLORING through setStage, which clears the per-stage fields and saves; painted
     * colours and paintedMask are kept, and glow restarts at 0 rather than its initial 0.1.
     */
    public void reset() {
        selectedIndex = 0;
        waterMask = 0;
        tillCount = 0;
        weedMask = 0;
        weedCount = 0;
        bounceCount = 0;
        waitDone = 0;
        weedIndex = -1;
        totalTime = waitTime = pulse = hopTimer = 0f;
        hoeFound = recoverReady = false;
        scale = smoothedScale = 1f;
        glow = 0f;
        hoeTimer = 0f;
        weedTimer = 0f;
        setStage(Stage.COLORING);
    }

    /**
     * Assigns stage directly instead of going through enterStage. No speech, music or saveProgress()
     * happens, and stageTime keeps running.
     */
    public void skipStage() {
        // Runs first so the weed count matches the three-bit mask whichever case follows.
        recountWeeds();
        switch (stage) {
            case AWAKEN:
                stage = Stage.COLORING;
                break;
            case FIELD_INTRO:
            case ACCIDENT:
            case LUCK:
                stage = Stage.RABBIT_PLAY;
                break;
            case SUNSET_ONE:
            // The sunset stages stay where they are and only lose their aim and completion.
            case SUNSET_TWO:
                sunLevel = 0f;
                sunComplete = false;
                break;
            case ABANDONED:
                stage = Stage.FIND_HOE;
                break;
            case FIND_HOE:
                // FIND_HOE moves to a cleared WEEDS only once the hoe has been found.
                if (hoeFound) {
                    resetWeeds();
                    stage = Stage.WEEDS;
                }
                break;
            case WEEDS:
                hoeFound = true;
                break;
            case TILL:
                hoeFound = true;
                // TILL moves to WATER only after all three strokes, and WATER moves to RECOVER
                // only when the mask is 7.
                if (tillCount >= 3) stage = Stage.WATER;
                break;
            case WATER:
                if (waterMask == 7) stage = Stage.RECOVER;
                break;
            case RECOVER:
                if (recoverReady) {
                    stage = Stage.RECOVER;
                    recoverReady = false;
                }
                break;
            case RABBIT_RETURN:
                stage = Stage.RECOVER;
                recoverReady = false;
                break;
            case END:
                stage = Stage.COLORING;
                break;
            default:
                break;
        }
    }

    public void recountWeeds() {
        // Drops any bit above slot 2, so a mask of binary 1101 becomes 101 and weedCount becomes
        // 2.
        weedMask &= 7;
        weedCount = Integer.bitCount(weedMask);
    }

    public void update(float rawDt) {
        // cap each step at 0.055 s
        float dt = clamp01(rawDt / 0.055f) * 0.055f;
        stageTime += dt;
        totalTime += dt;
        if (waitDone != 0) waitTime += dt;
        // Checked every frame, but bonkPlayed makes the effect play once per entry into ACCIDENT.
        if (stage == Stage.ACCIDENT && !bonkPlayed && stageTime >= 1.58f) {
            bonkPlayed = true;
            host.playEffect(Fx.BONK);
        }
        hopTimer = Math.max(0f, hopTimer - dt);
        hoeTimer = Math.max(0f, hoeTimer - dt);
        weedTimer = Math.max(0f, weedTimer - dt);
        pulse = Math.max(0f, pulse - dt);
        // The else-if chain makes at most one transition per call, and each one needs its goal, a
        // minimum stageTime and host.canSay on the line spoken last.
        if (stage == Stage.AWAKEN && canAdvance(3.15f, ShouZhuCopy.Line.AWAKEN)) setStage(Stage.FIELD_INTRO);
        else if (stage == Stage.FIELD_INTRO && canAdvance(5.1f, ShouZhuCopy.Line.FIELD)) setStage(Stage.RABBIT_PLAY);
        else if (stage == Stage.ACCIDENT && canAdvance(3.6f, ShouZhuCopy.Line.ACCIDENT)) setStage(Stage.LUCK);
        else if (stage == Stage.LUCK && canAdvance(6f, ShouZhuCopy.Line.LUCK)) setStage(Stage.WAIT_ONE);
        else if (stage == Stage.WAIT_ONE && waitDone == 1 && waitTime >= FROG_WAIT_SECONDS && canAdvance(2.6f, ShouZhuCopy.Line.FROG)) setStage(Stage.SUNSET_ONE);
        else if (stage == Stage.SUNSET_ONE && sunComplete && canAdvance(2.6f, ShouZhuCopy.Line.SUNSET_ONE)) setStage(Stage.WAIT_TWO);
        else if (stage == Stage.WAIT_TWO && waitDone == 1 && canAdvance(2.8f, ShouZhuCopy.Line.ACORN)) setStage(Stage.SUNSET_TWO);
        else if (stage == Stage.SUNSET_TWO && sunComplete && canAdvance(2.6f, ShouZhuCopy.Line.SUNSET_TWO)) setStage(Stage.WAIT_THREE);
        else if (stage == Stage.WAIT_THREE && waitDone == 1 && waitTime >= TURTLE_WAIT_SECONDS && canAdvance(3f, ShouZhuCopy.Line.TURTLE)) setStage(Stage.ABANDONED);
        else if (stage == Stage.ABANDONED && canAdvance(4.1f, ShouZhuCopy.Line.ABANDONED)) setStage(Stage.FIND_HOE);
        else if (stage == Stage.FIND_HOE && hoeFound && hoeTimer <= 0.001f && canAdvance(1.6f, ShouZhuCopy.Line.HOE_FOUND)) setStage(Stage.WEEDS);
        else if (stage == Stage.WEEDS && weedCount == 3 && canAdvance(1.5f, ShouZhuCopy.Line.WEEDS_DONE)) setStage(Stage.TILL);
        else if (stage == Stage.TILL && tillCount == 3 && canAdvance(1.6f, ShouZhuCopy.Line.TILL_DONE)) setStage(Stage.WATER);
        else if (stage == Stage.WATER && waterMask == 7 && canAdvance(2.4f, ShouZhuCopy.Line.WATER_DONE)) setStage(Stage.RECOVER);
        else if (stage == Stage.RECOVER && recoverReady && canAdvance(3.3f, ShouZhuCopy.Line.RECOVER)) setStage(Stage.RABBIT_RETURN);
        else if (stage == Stage.RABBIT_RETURN && canAdvance(6.2f, ShouZhuCopy.Line.RABBIT_RETURN)) setStage(Stage.END);

        // Rendered size by stage; it shrinks through the middle stages and returns to 1 for
        // RABBIT_RETURN and END.
        float targetScale = stage == Stage.WAIT_TWO || stage == Stage.SUNSET_TWO ? 0.58f : 1f;
        if (stage == Stage.WAIT_THREE || stage == Stage.ABANDONED
                || stage == Stage.FIND_HOE || stage == Stage.WEEDS) targetScale = 0.12f;
        if (stage == Stage.TILL) targetScale = 0.24f;
        if (stage == Stage.WATER) targetScale = 0.36f;
        // Grows with the aimed sun: sunLevel 0 gives 0.36, 0.5 gives 0.67 and 1 gives 0.98.
        if (stage == Stage.RECOVER) targetScale = 0.36f + smoothstep(sunLevel) * 0.62f;
        if (stage == Stage.RABBIT_RETURN || stage == Stage.END) targetScale = 1f;
        scale = targetScale;
        // Closes about 8% of the gap per full 0.055 s step (0.055 × 1.45 ≈ 0.08).
        smoothedScale += (targetScale - smoothedScale) * Math.min(1f, dt * 1.45f);
        float targetGlow = stage == Stage.SUNSET_ONE || stage == Stage.SUNSET_TWO || stage == Stage.RECOVER
                ? sunLevel * 0.86f : 0f;
        // Faster easing than scale: about 16.5% of the gap per full step.
        glow += (targetGlow - glow) * Math.min(1f, dt * 3f);
    }
}
