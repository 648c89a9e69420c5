/*
 * Runs an interactive story as a stage machine, moved forward by a per-frame update and by touch
 * methods. Speech, sound, effects and narration are delegated to the Callback2 host. Every stage
 * change goes through enterStage, which resets the shared transient fields and shows that stage's
 * line. Timed stages advance in update once a minimum time has passed and the line is reported
 * done. The shield and spear stages simulate motion in update from the view size passed in, and
 * each finishes after three hits.
 */
package com.renriren.story.zixiangmaodun;

import java.util.Random;

public final class ZiXiangStoryEngine {
    public enum Stage {
        COLORING,        // 涂颜色
        MARKET,          // 市场介绍
        SHIELD_BOAST,    // 盾牌夸口
        SHIELD_PLAY,     // 盾牌游戏
        SPEAR_BOAST,     // 长矛夸口
        SPEAR_PLAY,      // 长矛游戏
        QUESTION,        // 路人提问
        WHAT_IF,         // 刺一刺
        SPEECHLESS,      // 无言以对
        FAREWELL,        // 告别
        END              // 结束
    }
    public enum Cue { TAP, SWISH, THUMP, POP, HIT, BUBBLE, THINK, WIN }
    public static final int CELL_COUNT = 9;
    public static final float DEFAULT_SCALE = 0.68f;

    // 调色板
    public static final int[] PALETTE = {
        0xFF79BDEB, 0xFF8ED775, 0xFFFFA85D, 0xFFF8CE68, 0xFFFF97BB,
        0xFFBFACF0, 0xFF68D6C7, 0xFFE97770, 0xFFAAE3BF, 0xFFC48F6C
    };

    /**
     * Host hooks. endBatch follows each group of cue, line and effect calls, and isLineDone and
     * isSpeaking gate every timed transition.
     */
    public interface Callback2 { void playCue(Cue cue); boolean isSpeaking(); boolean isLineDone(ZiXiangCopy.Line line); void showLine(ZiXiangCopy.Line line); void showEffectAt(float cx, float cy); void endBatch(); }
    /**
     * previousStage holds the stage that was active before the latest enterStage, even when replay
     * re-enters the same stage.
     */
    public Stage stage = Stage.COLORING, previousStage = Stage.COLORING;
    /**
     * fade is set to 0 on each stage entry and climbs back to 1 at 1.75 per second, which takes
     * about 0.57 s.
     */
    public float time, stageTime, fade = 1f;
    public int selectedColor;
    /**
     * The nine cells start with the first nine palette entries; each paint overwrites one cell
     * with the selected entry.
     */
    public final int[] cells = { PALETTE[0], PALETTE[1], PALETTE[2], PALETTE[3], PALETTE[4],
        PALETTE[5], PALETTE[6], PALETTE[7], PALETTE[8] };
    /**
     * The fixed seed makes the sequence of shield sizes, variants, positions and bounce speeds the
     * same on every run.
     */
    private final Random random = new Random(27183);
    private final Callback2 callback;
    public boolean holding, spearHeld;
    public float shieldGripX, shieldGripY, shieldRadius;
    public float shieldX, shieldY, shieldVelX, shieldVelY, shieldSpin;
    public float shieldAirTime, pulse, throwDelay;
    public boolean shieldThrown, shieldStuck;
    private boolean finished;
    public int shieldVariant, shieldHits, misses;
    public float spearX, spearY, spearTime, spearCooldown, spearRebound;
    public float shieldIdleTime, spearIdleTime, questionIdleTime;
    // 刺一刺
    public float bubbleX, bubbleY;
    public int whatIfChoices, selectedChoice;
    public float whatIfTimer;
    public boolean unusedFlag, colorPainted, shieldTouched, questionFrozen;
    public float unusedTimer;
    public static final float GROUND_Y = 143.48f;

    public ZiXiangStoryEngine(Callback2 callback) {
        // NaN marks the spear height as unknown until a view height is available; update and
        // dragSpear then replace it with 62% of the height.
        this.callback = callback; spearY = Float.NaN;
        shieldGripX = 210f; shieldGripY = 440f; shieldRadius = 21f; throwDelay = 0.5f;
        spearX = 34f; bubbleX = 38f; bubbleY = 470f; selectedChoice = -1;
    }

    public static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(high, value));
    }

    /**
     * Cubic ease with zero slope at both ends, so t=0.5 gives 0.25*(3-1)=0.5. Inputs outside 0..1
     * are clamped first.
     */
    public static float smoothstep(float t) { t = clamp(t, 0f, 1f); return t * t * (3f - 2f * t); }

    public void setStage(Stage next) { enterStage(next, false); }
    /**
     * Re-enters the current stage with restart set, which shows its line again but skips the final
     * endBatch.
     */
    public void replay() { enterStage(stage, true); }
    public void restart() { setStage(Stage.COLORING); }
    /**
     * Only leaves the coloring stage; in any other stage the call does nothing.
     */
    public void startStory() { if (stage == Stage.COLORING) setStage(Stage.MARKET); }

    // ---- 触摸 ----
    public void pressSpear(float sw, float sh, float ww, float wh) {
        // Presses are ignored while a throw is in flight, after three hits, or while the spear is
        // still parked in the target or springing back.
        if (stage != Stage.SPEAR_PLAY || spearSwinging || finished) return;
        if (spearCooldown > 0f || spearRebound > 0f) return;
        // A press with sw under 16 puts the spear back at its rest spot instead of throwing it.
        if (sw < 16f) { spearX = 34f; spearY = wh * 0.62f; return; } // 点击矛可复位
        spearTime = 0f;
        spearSwinging = true;
        callback.playCue(Cue.SWISH);
    }
    public void dragSpear(float sw, float sh, float ww, float wh) {
        if (stage != Stage.SPEAR_PLAY || !spearHeld || finished || spearSwinging) return;
        // x follows 0.58 of sw from x=34 and stays between 1.8% of the width (at least 5) and 27%.
        // y is held to 50%..72% of the height around the 62% lane.
        spearX = clamp(34f + sw * 0.58f, Math.max(5f, ww * 0.018f), ww * 0.27f);
        if (Float.isNaN(spearY)) spearY = wh * 0.62f;
        spearY = clamp(wh * 0.62f + sh * 0.4f, wh * 0.50f, wh * 0.72f);
        spearIdleTime = 0f;
    }
    public boolean spearSwinging;
    public void chooseOption(int which) {
        // While one option's line is showing, or after the reveal, further choices are ignored.
        if (stage != Stage.WHAT_IF || which < 0 || which > 1 || selectedChoice >= 0 || revealed) return;
        // Chosen options are collected as bits. Choosing 0 then 1 gives 1 and then 3, and 3 is the
        // value update waits for before revealing.
        selectedChoice = which; whatIfTimer = 0f; whatIfChoices |= 1 << which;
        callback.playCue(Cue.BUBBLE);
        showLine(which == 0 ? ZiXiangCopy.Line.PIERCE : ZiXiangCopy.Line.BLOCK); callback.endBatch();
    }

    public void dragShield(float sw, float sh, float ww, float wh) {
        if (stage != Stage.SHIELD_PLAY || finished) return;
        // The grip stays at least 74 px from the left edge and 72 px from the right, and between
        // 36% and 73% of the height. The first drag also arms the hit test through shieldTouched.
        shieldGripX = clamp(sw, 74f, ww - 72f);
        shieldGripY = clamp(sh, wh * 0.36f, wh * 0.73f);
        shieldTouched = true; shieldIdleTime = 0f;
    }

    public void dragBubble(float sw, float sh, float ww, float wh) {
        if (stage != Stage.QUESTION) return;
        // The bubble moves by relative deltas. It stops at bubbleLimit, the same point
        // isPointerOnBubble treats as delivered.
        bubbleX = clamp(bubbleX + sw, 24f, bubbleLimit(ww));
        bubbleY = clamp(bubbleY + sh, wh * 0.45f, wh * 0.64f); questionIdleTime = 0f;
    }

    public void releaseBubble(float sw, float sh, float ww, float wh) {
        if (stage != Stage.QUESTION) return;
        // Advances only when the bubble sits at its limit and either the question line is done or
        // 18 s have passed with nothing speaking.
        if (isPointerOnBubble(ww, wh) && (callback.isLineDone(ZiXiangCopy.Line.QUESTION) || stageTime > 18f && !callback.isSpeaking())) { callback.playCue(Cue.THINK); setStage(Stage.WHAT_IF); }
    }

    public void pickColor(int index) { paintCell(index, shieldGripX, shieldGripY); }

    public void paintCell(int index, float effectX, float effectY) {
        if (stage != Stage.COLORING || index < 0 || index >= CELL_COUNT) return;
        // Uses the entry chosen by selectColor; selectedColor starts at 0.
        cells[index] = PALETTE[selectedColor];
        colorPainted = true; callback.playCue(Cue.TAP); callback.showEffectAt(effectX, effectY); callback.endBatch();
}

    public void selectColor(int index) {
        if (stage != Stage.COLORING || index < 0 || index >= PALETTE.length) return;
        selectedColor = index; callback.playCue(Cue.TAP);
    }

    // ---- 更新 ----
    public void update(float dt, float ww, float wh) {
        // Capping the step at 50 ms means one long frame moves each timer and position by at most
        // 50 ms worth.
        dt = clamp(dt, 0f, 0.05f);
        time += dt; stageTime += dt;
        fade = clamp(fade + dt * 1.75f, 0f, 1f);
        // After a hit sets pulse to 1, it falls to 0 in about 0.45 s.
        pulse = Math.max(0f, pulse - dt * 2.2f);

        // 自动推进阶段
        if (stage == Stage.MARKET && isReady(3.6f)) { setStage(Stage.SHIELD_BOAST); }
        else if (stage == Stage.SHIELD_BOAST && isReady(3.8f)) { setStage(Stage.SHIELD_PLAY); }
        else if (stage == Stage.SPEAR_BOAST && isReady(3.8f)) { setStage(Stage.SPEAR_PLAY); }
        else if (stage == Stage.SPEECHLESS && isReady(3.6f)) { setStage(Stage.FAREWELL); }
        else if (stage == Stage.FAREWELL && isReady(3.8f)) { setStage(Stage.END); }

        if (stage == Stage.SHIELD_PLAY) {
            if (holding) shieldIdleTime = 0f; else shieldIdleTime += dt;
            // The next throw waits out throwDelay: 0.48 s after stage entry, 0.5 s after a miss,
            // and 0.36 s after a bounced shield clears.
            if (!shieldThrown && !finished) { throwDelay -= dt; if (throwDelay <= 0f) launchShield(ww, wh); }
            if (shieldThrown) {
                shieldX += shieldVelX * dt; shieldY += shieldVelY * dt; shieldSpin += shieldVelX * dt * 0.022f;
                if (!shieldStuck) {
                    shieldVelY += dt * 28f;
                    // 盾牌判定
                    float gx = shieldX - shieldGripX, gy = shieldY - shieldGripY;
                    // A hit needs several things at once. The shield must overlap the grip box
                    // (for radius 21, |gx| < 78.7 and |gy| < 89), be no more than 28 px past the
                    // grip, and be moving left. The player must also have dragged at least once.
                    if (Math.abs(gx) < shieldRadius * 0.7f + 64f && Math.abs(gy) < 89f &&
                        gx >= -28f && shieldVelX < 0f && shieldTouched) {
                        shieldStuck = true; shieldAirTime = 0f;
                        // After a hit the shield flies right at 165..204 px/s and up at 125..169
                        // px/s. The stuck branch then applies gravity of 760.
                        shieldVelX = 165f + random.nextInt(40); shieldVelY = -125f - random.nextInt(45);
                        pulse = 1f; shieldHits++; misses = 0; callback.playCue(Cue.THUMP);
                        callback.showEffectAt(shieldGripX, shieldGripY - 24f); callback.endBatch();
                        // finished stops further throws and drags. The stage moves on once the
                        // current shield clears and isReady(2.0) passes.
                        if (shieldHits >= 3 && !finished) { finished = true; showLine(ZiXiangCopy.Line.SHIELD_DONE); }
                    } else if (shieldX < -shieldRadius * 2f || shieldY > wh * 0.90f) { shieldThrown = false; misses++; throwDelay = 0.5f; }
                } else {
                    shieldAirTime += dt; shieldVelY += dt * 760f;
                    float groundY = wh * 0.77f - shieldRadius;
                    // The floor is at 77% of the height minus the radius. Each bounce keeps 42% of
                    // the vertical speed and 82% of the horizontal.
                    if (shieldY > groundY) { shieldY = groundY; shieldVelY = -Math.abs(shieldVelY) * 0.42f; shieldVelX *= 0.82f; }
                    if (shieldAirTime > 1.18f || shieldX > ww + shieldRadius * 2f) { shieldThrown = false; shieldStuck = false; throwDelay = 0.36f; }
                }
            }
            if (finished && !shieldThrown && isReady(2.0f)) { setStage(Stage.SPEAR_BOAST); }
        } else if (stage == Stage.SPEAR_PLAY) {
            // spearY is filled in here because enterStage sets it to NaN before the height is
            // known.
            if (Float.isNaN(spearY)) spearY = wh * 0.62f;
            if (spearHeld || spearSwinging || spearCooldown > 0f) spearIdleTime = 0f; else spearIdleTime += dt;
            if (spearSwinging) {
                spearTime += dt; spearX += dt * 425f;
                // In flight, a spear within 48 px of the 62% lane is pulled toward it, so a
                // slightly high or low throw can still land.
                if (Math.abs(spearY - wh * 0.62f) < 48f) spearY += (wh * 0.62f - spearY) * Math.min(1f, dt * 3.8f);
                // For a 1080-wide view the target is at 864 + 4 - 143.48 = 724.52.
                float targetX = ww * 0.8f + 4f - GROUND_Y;
                if (spearX >= targetX) {
                    spearSwinging = false;
                    // Landing within 60 px of the lane counts as a hit: the spear stays in the
                    // target for 1.03 s, then springs back over 0.48 s. A miss springs back over
                    // 0.62 s.
                    if (Math.abs(spearY - wh * 0.62f) < 60f) {
                        spearX = targetX; spearY = wh * 0.62f; spearCooldown = 1.03f; pulse = 1f; spearHits++;
                        callback.playCue(Cue.HIT); callback.showEffectAt(ww * 0.80f, wh * 0.60f); callback.endBatch();
                        if (spearHits >= 3 && !finished) { finished = true; showLine(ZiXiangCopy.Line.SPEAR_DONE); }
                    } else { spearRebound = 0.62f; misses++; callback.playCue(Cue.POP); }
                }
            }
            if (spearCooldown > 0f) { spearCooldown = Math.max(0f, spearCooldown - dt); if (spearCooldown == 0f) spearRebound = 0.48f; }
            if (spearRebound > 0f) {
                spearRebound = Math.max(0f, spearRebound - dt);
                float step = Math.min(1f, dt * 10f); // 回弹动画
                // Each frame closes min(1, 10*dt) of the gap to the rest point, about a sixth at
                // 60 fps. The snap at zero removes whatever gap remains.
                spearX += (34f - spearX) * step; spearY += (wh * 0.62f - spearY) * step;
                if (spearRebound == 0f) { spearX = 34f; spearY = wh * 0.62f; }
            }
            // Waits until the spear is back at rest, so the stage never changes mid-animation.
            if (finished && !spearSwinging && spearCooldown <= 0f && spearRebound <= 0f && isReady(2.0f)) { setStage(Stage.QUESTION); }
        } else if (stage == Stage.WHAT_IF) {
            if (selectedChoice >= 0) {
                whatIfTimer += dt;
                // The chosen option's line stays for at least 2.2 s, then until it is reported
                // done or 12 s pass in silence. Clearing selectedChoice unlocks the other option.
                if (whatIfTimer >= 2.2f && (callback.isLineDone(line) || (whatIfTimer >= 12f && !callback.isSpeaking()))) {
                    selectedChoice = -1; whatIfTimer = 0f;
                    // Once both options have been seen, REVEAL is shown and stageTime restarts, so
                    // isReady(2.4) counts from the reveal.
                    if (whatIfChoices == 3 && !revealed) { revealed = true; showLine(ZiXiangCopy.Line.REVEAL); stageTime = 0f; }
                }
            }
            if (revealed && selectedChoice < 0 && isReady(2.4f)) setStage(Stage.SPEECHLESS);
        } else if (stage == Stage.QUESTION) {
            if (questionFrozen) questionIdleTime = 0f;
            else questionIdleTime += dt;
            // This is the same test releaseBubble uses, so leaving the bubble at its limit also
            // advances the stage without a release.
            if (isPointerOnBubble(ww, wh) && (callback.isLineDone(ZiXiangCopy.Line.QUESTION) || stageTime > 18f && !callback.isSpeaking())) { callback.playCue(Cue.THINK); setStage(Stage.WHAT_IF); }
        }
    }

    /**
     * Only the host's speaking state is consulted; idle timers and motion are not.
     */
    public boolean isIdle() { return !callback.isSpeaking(); }

    // ---- 辅助 ----
    private void enterStage(Stage next, boolean restart) {
        // Every stage entry clears the flags and timers of both mini-games, so a game left
        // mid-throw starts cleanly if entered again.
        previousStage = stage; stage = next; stageTime = 0f; fade = 0f;
        holding = spearHeld = questionFrozen = finished = shieldThrown = shieldStuck = false;
        throwDelay = 0.48f; shieldAirTime = shieldSpin = 0f;
        spearSwinging = false; spearTime = spearCooldown = spearRebound = 0f;
        pulse = 0f; selectedChoice = -1; whatIfTimer = 0f; revealed = false;
        shieldIdleTime = spearIdleTime = questionIdleTime = 0f;
        // Hit counts, the grip and the spear position reset only when their own stage is entered.
        if (next == Stage.SHIELD_PLAY) { shieldHits = misses = 0; shieldGripX = 210f; shieldGripY = 440f; shieldTouched = false; }
        if (next == Stage.SPEAR_PLAY) { spearHits = 0; spearX = 34f; spearY = Float.NaN; }
        if (next == Stage.QUESTION) { bubbleX = 38f; bubbleY = 470f; }
        // Clearing the bitmask means both options must be chosen again on every entry.
        if (next == Stage.WHAT_IF) whatIfChoices = 0;
        switch (next) {
            case COLORING: showLine(ZiXiangCopy.Line.COLOR); break;
            case MARKET: showLine(ZiXiangCopy.Line.MARKET); break;
            case SHIELD_BOAST: showLine(ZiXiangCopy.Line.SHIELD_BOAST); break;
            case SHIELD_PLAY: showLine(ZiXiangCopy.Line.SHIELD_PLAY); break;
            case SPEAR_BOAST: showLine(ZiXiangCopy.Line.SPEAR_BOAST); break;
            case SPEAR_PLAY: showLine(ZiXiangCopy.Line.SPEAR_PLAY); break;
            case QUESTION: showLine(ZiXiangCopy.Line.QUESTION); break;
            case WHAT_IF: showLine(ZiXiangCopy.Line.WHAT_IF_START); break;
            case SPEECHLESS: showLine(ZiXiangCopy.Line.SPEECHLESS); break;
            case FAREWELL: showLine(ZiXiangCopy.Line.FAREWELL); break;
            case END: showLine(ZiXiangCopy.Line.END); callback.playCue(Cue.WIN); break;
            default: break;
        }
        // Entries made by replay skip endBatch.
        if (!restart) callback.endBatch();
    }

    private void launchShield(float ww, float wh) {
        shieldThrown = true; shieldStuck = false; shieldAirTime = 0f;
        // Radius is 19..26 and variant 0..2. The shield starts just off the right edge at 49%..61%
        // of the height, moving left at 125..159 px/s with an upward speed of 0..13.
        shieldRadius = 19 + random.nextInt(8); shieldVariant = random.nextInt(3);
        shieldX = ww + shieldRadius + 10f; shieldY = wh * (0.49f + random.nextFloat() * 0.12f);
        shieldVelY = -random.nextInt(14); shieldVelX = -125f - random.nextInt(35);
        // After two misses in a row, the throw aims within 12 px of the grip height, kept to
        // 39%..74% of the height, at a slower 108 px/s.
        if (misses >= 2) { shieldY = clamp(shieldGripY + (random.nextFloat() - 0.5f) * 24f, wh * 0.39f, wh * 0.74f); shieldVelX = -108f; }
    }

    /**
     * For a 1080-wide view the limit is 799.2 - 40.7 - 143.48 - 9 = 606.02.
     */
    private float bubbleLimit(float ww) { return ww * 0.74f - 40.7f - GROUND_Y - 9f; }

    public boolean isPointerOnBubble(float ww, float wh) {
        // Delivered means within 7 px of the limit and within 70 px of 54% of the height. With wh
        // = 1920 that is y between 966.8 and 1106.8.
        return bubbleX >= bubbleLimit(ww) - 7f && Math.abs(bubbleY - wh * 0.54f) < 70f;
    }

    private boolean isReady(float seconds) {
        // Shared gate for timed transitions: a minimum stage time, then either the latest line is
        // reported done or, after 18 s, nothing is speaking. That way the story moves on even
        // without a completion report.
        return stageTime >= seconds && (callback.isLineDone(line) || (stageTime > 18f && !callback.isSpeaking()));
    }

    /**
     * Records the line so that isReady and the what-if timer check the most recently shown line.
     */
    private void showLine(ZiXiangCopy.Line line) { this.line = line; callback.showLine(line); }

    public ZiXiangCopy.Line line;
    public int spearHits;
    private boolean revealed;
}
