/*
 * Runs the story as a state machine over nine stages, moved forward by per-frame `update` calls
 * and by player actions such as `tryShoot`, `finish`, `returnSun` and the color pickers. Every
 * stage change goes through `setStage`, which clears per-stage shot and choice state, asks the
 * host for music, sound and a line, and then saves progress. A shot is a short flight: `tryShoot`
 * records a target and starts `flightTime`, `update` advances it, and `resolveShot` applies the
 * hit or miss after 0.51 s. Hits build up in a nine-bit mask that drives sun sway, glow and the
 * move to RECOVERY. `start` must be called once to announce the first stage.
 */
package com.renriren.story.houyisheri;

import java.util.Arrays;

/** 《后羿射日》全局状态机：阶段切换、累计射击、黑暗与终章都在这里推进。 */
public final class HouYiStoryEngine {
    /**
     * Scales used only by `logicX`/`logicY` to turn a screen size into the launch point stored on
     * each shot.
     */
    public static final float LOGIC_X_SCALE = .27f, LOGIC_Y_SCALE = .87f, SIZE_SCALE = 1.1f;
    public enum Stage { COLORING, AWAKEN, ARRIVAL, ARCHERY, RECOVERY, LAST_CHOICE, DARK, RESCUE, END }
    /**
     * Callbacks the engine uses for output and saving. `isLineFinished` also gates every timed
     * stage change and the last-choice activation.
     */
    public interface StoryHost {
        void playMusic(HouYiAudio.Music music); void playSound(HouYiAudio.Sound sound); void applyColor(int color);
        void burst(float xRatio, float yRatio, boolean hit); void playLine(HouYiCopy.Line line); boolean isLineFinished(HouYiCopy.Line line); void saveProgress();
    }
    /**
     * Nine sun anchors as fractions of width and height, in three columns and three rows. Index i
     * matches bit i of `hitMask`.
     */
    static final float[][] SUN_POSITIONS = {{.20f,.310f},{.50f,.310f},{.80f,.310f},{.20f,.415f},{.50f,.415f},{.80f,.415f},{.20f,.520f},{.50f,.520f},{.80f,.520f}};
    /**
     * Ten palette entries, indexed by `pickColor`.
     */
    public static final int[] SUN_COLORS = {0xffffd447,0xffff923f,0xffff596a,0xffff76be,0xffaf8aff,0xff62b9ff,0xff44cdae,0xff95d951,0xffffefc2,0xffed7c36};
    public Stage stage = Stage.COLORING; public float stageTime, elapsed, fade;
    public float rescueX, rescueY, touchX, touchY; public boolean pressed;
    /**
     * `flightTime` is -1 when no arrow is flying. `targetSun` is -1 for none, -2 for a miss, 0..8
     * for a sun, and 9 for the single sun shot in LAST_CHOICE.
     */
    public boolean shootReady; public float flightTime = -1f, hitX, hitY, logicX, logicY; public int targetSun = -1, missCount, hitMask;
    private float aimX, aimY;
    /**
     * Twelve ray colors, repainted one at a time by `pickRay` or all at once by `pickColor`.
     */
    public int pickedColor = 0xffffd447, currentColor = 0xffff923f; public final int[] rayColors = new int[12];
    public boolean dirty; public float glow, darkness; public boolean endRequested;
    private boolean started, lastChoiceActive, reminderShown; private float lastChoiceStartTime; public float lastChoiceProgress;
    private HouYiCopy.Line currentLine = HouYiCopy.Line.COLORING;
    private final float[] sunOffsets = new float[9];
    public float swayAmplitude, swayIntensity; private float designW = 420f, designH = 780f;
    private final StoryHost host;
    /**
     * Rays 0, 3, 6 and 9 start lighter than the rest. No stage is announced until `start`.
     */
    public HouYiStoryEngine(StoryHost h) { this.host = h; Arrays.fill(rayColors, 0xffffa332); for (int i=0;i<12;i+=3) rayColors[i] = 0xffffdc58; }
    /**
     * Example: width 420 gives 420*.27+28.6 = 142.0.
     */
    public static float logicX(float width) { return width * LOGIC_X_SCALE + 28.6f; }
    /**
     * Example: height 780 gives 780*.87-60.5 = 618.1.
     */
    public static float logicY(float height) { return height * LOGIC_Y_SCALE - 60.5f; }
    private void setStage(Stage next, boolean announce) {
        // The three intro stages start dark. ARCHERY keeps its current fade unless announced, so
        // `update` fades it in from there. Every other stage is shown fully at once.
        stage = next; stageTime = 0f; fade = next == Stage.COLORING || next == Stage.AWAKEN || next == Stage.ARRIVAL ? 0f : (announce || next != Stage.ARCHERY ? 1f : fade);
        // Clearing `flightTime` and `targetSun` here drops any arrow still in flight from the
        // previous stage.
        shootReady = false; pressed = false; flightTime = -1f; targetSun = -1; missCount = 0; reminderShown = false; lastChoiceActive = false; lastChoiceStartTime = -1f; lastChoiceProgress = 0f;
        // Sway and dodge offsets exist only during ARCHERY, so suns sit at their anchors in every
        // other stage.
        if (stage != Stage.ARCHERY) { swayAmplitude = 0f; swayIntensity = 0f; Arrays.fill(sunOffsets, 0f); }
        switch (stage) {
            case COLORING: host.playMusic(HouYiAudio.Music.DRAW); showLine(HouYiCopy.Line.COLORING); break;
            case AWAKEN: host.playMusic(HouYiAudio.Music.WONDER); showLine(HouYiCopy.Line.AWAKEN); host.playSound(HouYiAudio.Sound.SUN_AWAKEN); break;
            case ARRIVAL: host.playMusic(HouYiAudio.Music.HOT); showLine(HouYiCopy.Line.ARRIVAL); host.playSound(HouYiAudio.Sound.SUN_APPEAR); break;
            case ARCHERY: host.playMusic(HouYiAudio.Music.ARCHERY); showLine(HouYiCopy.Line.ARCHERY); break;
            case RECOVERY: host.playMusic(HouYiAudio.Music.GARDEN); showLine(HouYiCopy.Line.RECOVERY); host.playSound(HouYiAudio.Sound.STORY_DONE); break;
            case LAST_CHOICE: host.playMusic(HouYiAudio.Music.GARDEN); showLine(HouYiCopy.Line.LAST_CHOICE); break;
            case DARK: host.playMusic(HouYiAudio.Music.NIGHT); showLine(HouYiCopy.Line.DARK); host.playSound(HouYiAudio.Sound.DARKEN); break;
            // Rescue starts at the lower center of the screen, at (.5, .73) of width and height.
            case RESCUE: host.playMusic(HouYiAudio.Music.NIGHT); rescueX = .5f; rescueY = .73f; showLine(HouYiCopy.Line.RESCUE); break;
            case END: host.playMusic(HouYiAudio.Music.FINISH); showLine(HouYiCopy.Line.END); host.playSound(HouYiAudio.Sound.STORY_DONE); break;
        }
        saveProgress();
    }
    /**
     * Non-positive sizes are ignored, so the 420×780 defaults or the last valid size stay in use.
     */
    public void setDesignSize(float width, float height) { if (width > 0f) designW = width; if (height > 0f) designH = height; }
    /**
     * Idempotent. Announcing also sets `fade` to 1 if the saved stage is ARCHERY.
     */
    public void start() { if (started) return; started = true; setStage(stage, true); }
    /**
     * Ignored outside COLORING.
     */
    public void begin() { if (stage == Stage.COLORING) changeStage(Stage.AWAKEN); }
    private void animateSuns(float d) {
        if (stage != Stage.ARCHERY) return;
        // Each frame moves min(1, d*2.1) of the remaining gap, which is .105 at the 50 ms frame
        // cap. Sway turns on at 3 hits and grows stronger at 6.
        float smooth = Math.min(1f, d * 2.1f); float targetAmplitude = hitCount() >= 3 ? 1f : 0f, targetIntensity = hitCount() >= 6 ? 1f : 0f;
        swayAmplitude += (targetAmplitude - swayAmplitude) * smooth; swayIntensity += (targetIntensity - swayIntensity) * smooth;
        for (int i = 0; i < 9; i++) {
            float targetOffset = 0f;
            // Dodging applies only once the stronger sway is on, while a shot is possible and
            // nothing is flying, and never to suns already hit. Touch coordinates are compared in
            // `designW`/`designH` units.
            if (swayIntensity > .02f && shootReady && flightTime < 0f && (hitMask & (1 << i)) == 0) {
                float sx = sunX(i, designW, false), sy = sunY(i, designH, false);
                // Even-numbered suns slide right and odd ones left, by up to 15 units when closer
                // than 75 to the touch.
                if (Math.hypot(touchX - sx, touchY - sy) < 75.0) targetOffset = (i % 2 == 0 ? 15f : -15f) * swayIntensity;
            }
            sunOffsets[i] += (targetOffset - sunOffsets[i]) * Math.min(1f, d * 2.0f);
        }
    }
    /**
     * While its arrow flies, the target sun is frozen at the recorded hit point. Otherwise the
     * anchor gets two layered sine sways plus the dodge offset. Example: sun 4 at width 420 with
     * no sway is at 210.
     */
    private float sunX(int i, float w, boolean use) { if (i<0||i>=SUN_POSITIONS.length) throw new IllegalArgumentException("sun id"); if (use&&flightTime>=0f&&targetSun==i) return hitX; float t=elapsed,s=i; return w*SUN_POSITIONS[i][0]+swayAmplitude*(25f*(float)Math.sin(t*.96f+s*1.71f)+swayIntensity*(14f*(float)Math.sin(t*1.83f+s*2.37f)))+sunOffsets[i]; }
    /**
     * Vertical sway is weaker than horizontal (3 and 9 against 25 and 14), and there is no dodge
     * offset.
     */
    private float sunY(int i, float h, boolean use) { if (i<0||i>=SUN_POSITIONS.length) throw new IllegalArgumentException("sun id"); if (use&&flightTime>=0f&&targetSun==i) return hitY; float t=elapsed,s=i; return h*SUN_POSITIONS[i][1]+swayAmplitude*(3f*(float)Math.sin(t*.93f+s)+swayIntensity*(9f*(float)Math.sin(t*1.66f+s*1.9f))); }
    public float sunScreenX(int i, float w) { return sunX(i,w,true); }
    public float sunScreenY(int i, float h) { return sunY(i,h,true); }
    public void changeStage(Stage s) { setStage(s, false); }
    public void update(float rawD) {
        // The frame step is clamped to [0, .05], so a stall advances time by at most 50 ms and a
        // negative step does nothing.
        float d = Math.max(0f, Math.min(.05f, rawD)); elapsed += d; stageTime += d;
        // Fades ARCHERY in over 1.65 s. `tryShoot` refuses shots until the fade is complete.
        if (stage == Stage.ARCHERY && fade < 1f) fade = Math.min(1f, fade + d / 1.65f);
        animateSuns(d);
        // Glow eases toward `progress()`, and darkness eases toward 1 in DARK and RESCUE.
        float target = progress(), speed = 1.30f*d; glow += (target-glow)*Math.min(1f,speed);
        float targetDark = stage==Stage.DARK||stage==Stage.RESCUE?1f:0f, darkSpeed = 1.30f*d; darkness += (targetDark-darkness)*Math.min(1f,darkSpeed);
        // The flight is cleared before `resolveShot`, so a stage change made inside it starts
        // clean.
        if (flightTime >= 0f) { flightTime += d; if (flightTime >= .51f) { flightTime = -1f; resolveShot(); } }
        // Each automatic change needs both a minimum stage time and the host reporting that the
        // stage's line is finished.
        if (stage == Stage.AWAKEN && stageTime > 5.1f && host.isLineFinished(HouYiCopy.Line.AWAKEN)) changeStage(Stage.ARRIVAL);
        if (stage == Stage.ARRIVAL && stageTime > 7.5f && host.isLineFinished(HouYiCopy.Line.ARRIVAL)) changeStage(Stage.ARCHERY);
        if (stage == Stage.RECOVERY && stageTime > 6.2f && host.isLineFinished(HouYiCopy.Line.RECOVERY)) changeStage(Stage.LAST_CHOICE);
        if (stage == Stage.LAST_CHOICE) {
            // The choice opens once the line ends, and the open time is recorded. The progress bar
            // then fills in .36 s, and the reminder plays once after 9 s more.
            if (!lastChoiceActive && host.isLineFinished(HouYiCopy.Line.LAST_CHOICE)) { lastChoiceActive = true; lastChoiceStartTime = stageTime; }
            if (lastChoiceActive) lastChoiceProgress = Math.min(1f, lastChoiceProgress + d / .36f);
            if (lastChoiceActive && !reminderShown && stageTime - lastChoiceStartTime > 9f) { reminderShown = true; showLine(HouYiCopy.Line.LAST_CHOICE_REMINDER); }
        }
        if (stage == Stage.DARK && stageTime >= 4.2f && host.isLineFinished(HouYiCopy.Line.DARK)) changeStage(Stage.RESCUE);
    }
    /**
     * The line is remembered so that `resendLine` can replay it.
     */
    private void showLine(HouYiCopy.Line line) { currentLine = line; host.playLine(line); }
    public boolean isActive() { return stage==Stage.ARCHERY||stage==Stage.RECOVERY||stage==Stage.LAST_CHOICE||stage==Stage.DARK||stage==Stage.RESCUE||stage==Stage.END; }
    public boolean isLastChoiceReady() { return stage==Stage.LAST_CHOICE && lastChoiceActive; }
    public boolean canRescue() { return stage==Stage.RESCUE && host.isLineFinished(HouYiCopy.Line.RESCUE); }
    public boolean tryShoot(float x,float y,float w,float h) {
        // A shot needs `shootReady`, ARCHERY or an open last choice, no arrow in flight, and a
        // complete fade.
        if (!shootReady || (stage!=Stage.ARCHERY && stage!=Stage.LAST_CHOICE) || (stage==Stage.LAST_CHOICE&&!isLastChoiceReady()) || flightTime>=0f || fade<.999f) return false;
        setDesignSize(w, h); float tapX=x/w, tapY=y/h; int target=-1; float distance;
        // In ARCHERY the target is the nearest unhit sun by screen distance, using its current
        // swayed position. In LAST_CHOICE the target is always 9, at (.5w, .21h).
        if (stage==Stage.ARCHERY) { distance=Float.MAX_VALUE; for(int i=0;i<SUN_POSITIONS.length;i++){if((hitMask&(1<<i))!=0)continue;float d=(float)Math.hypot(x-sunScreenX(i,w),y-sunScreenY(i,h));if(d<distance){distance=d;target=i;}}} else { distance=(float)Math.hypot((tapX-.5f)*w,(tapY-.21f)*h); target=9; }
        // The hit radius grows by 18 per consecutive miss, so in ARCHERY two misses give 74+36 =
        // 110. After any miss, a tap in the top 56% of the screen counts as a hit.
        int radius = stage==Stage.LAST_CHOICE?106:74; boolean hit = target>=0 && distance<=radius+missCount*18; if (!hit && shootReady && tapY<.56f && missCount >= 1 && target >= 0) hit = true;
        // A hit snaps the arrow to the target's position, while a miss lands at the tap point and
        // is marked -2.
        float hitX2 = hit ? (target == 9 ? w * .5f : sunScreenX(target,w)) : x, hitY2 = hit ? (target == 9 ? h * .21f : sunScreenY(target,h)) : y; targetSun = hit ? target : -2;
        // The aim ratios are kept for the burst position in `resolveShot`.
        logicX = logicX(w); logicY = logicY(h); hitX = hitX2; hitY = hitY2; aimX = hitX2 / w; aimY = hitY2 / h; flightTime = 0f; host.playSound(HouYiAudio.Sound.SHOOT); shootReady=false; return true;
    }
    private void resolveShot() {
        int target=targetSun; targetSun=-1;
        // A miss adds to the streak, and the miss line plays from the second consecutive miss on.
        if(target==-2){missCount++;if(missCount>=2)showLine(HouYiCopy.Line.MISS);return;}
        // Hitting the last sun makes the world go dark instead of adding to the hit mask.
        missCount=0; if(target==9){host.burst(.5f,.21f,true);host.playSound(HouYiAudio.Sound.EXPLODE);changeStage(Stage.DARK);return;}
        // Invalid indexes and suns already hit are ignored, and the miss streak has already been
        // cleared.
        if(target<0||target>=9||(hitMask&(1<<target))!=0)return;
        hitMask|=1<<target;host.burst(aimX,aimY,true);host.playSound(HouYiAudio.Sound.EXPLODE);int count=hitCount();
        if(count==3||count==6)host.playSound(HouYiAudio.Sound.FLOWER_RECOVER);
        // Three and six hits play a milestone line, nine hits move to RECOVERY, which saves
        // through `setStage`, and the first hit plays its own line.
        if(count==3)showLine(HouYiCopy.Line.HIT_THREE);else if(count==6)showLine(HouYiCopy.Line.HIT_SIX);else if(count==9){changeStage(Stage.RECOVERY);return;}else if(count==1)showLine(HouYiCopy.Line.HIT_FIRST);
        saveProgress();
    }
    public boolean isLit() { return stage != Stage.DARK && stage != Stage.RESCUE; }
    public int hitCount() { return Integer.bitCount(hitMask); }
    /**
     * Example: 4 hits in ARCHERY give a scene value of 6, so (6-1)/9 ≈ .56. DARK and RESCUE give
     * 0.
     */
    public float progress() { return Math.max(0f, (sceneProgress()-1)/9f); }
    /**
     * In ARRIVAL a sun appears every .55 s up to 10, so at 2.0 s the value is min(9, 3)+1 = 4.
     */
    public int sceneProgress() { if(stage==Stage.COLORING||stage==Stage.AWAKEN)return 1; if(stage==Stage.ARRIVAL)return Math.min(9,(int)(stageTime/.55f))+1; if(stage==Stage.ARCHERY)return 10-hitCount(); return stage==Stage.DARK||stage==Stage.RESCUE?0:1; }
    private void saveProgress() { host.saveProgress(); }
    public void confirmColor() { pickedColor=currentColor; dirty=true; host.playSound(HouYiAudio.Sound.UI_TAP); saveProgress(); }
    public void pickColor(int index) {
        // The chosen color becomes both the current and the picked color.
        if(index<0||index>=SUN_COLORS.length)return;int color=SUN_COLORS[index];currentColor=color;pickedColor=color;int red=(color>>16)&255,green=(color>>8)&255,blue=color&255;
        // Each channel moves 25% toward 255 with integer division, so a channel of 71 becomes
        // 71+184*25/100 = 117. All twelve rays take this paler shade.
        int pale=(0xff<<24)|((red+(255-red)*25/100)<<16)|((green+(255-green)*25/100)<<8)|(blue+(255-blue)*25/100);Arrays.fill(rayColors,pale);
        // The host receives the palette index, not the color value.
        dirty=true;host.playSound(HouYiAudio.Sound.COLOR_PICK);host.applyColor(index);saveProgress();
    }
    /**
     * Paints one ray with the current color. Out-of-range indexes are ignored.
     */
    public void pickRay(int index) { if(index>=0&&index<rayColors.length){rayColors[index]=currentColor;dirty=true;host.playSound(HouYiAudio.Sound.UI_TAP);saveProgress();} }
    public void resendLine() { host.playLine(currentLine); }
    /**
     * Works only in RESCUE after its line has finished.
     */
    public void returnSun() { if(!canRescue())return;endRequested=true;host.burst(.5f,.21f,true);host.playSound(HouYiAudio.Sound.SUN_RETURN);changeStage(Stage.END); }
    /**
     * Works only once the last choice is open.
     */
    public void finish() { if(isLastChoiceReady()){endRequested=false;changeStage(Stage.END);} }
    /**
     * Only hits and the end flag are cleared here, and `setStage` clears the rest. Colors are
     * kept. True restarts at COLORING, false at AWAKEN.
     */
    public void reset(boolean coloredBefore) { hitMask=0;endRequested=false;if(coloredBefore)changeStage(Stage.COLORING);else changeStage(Stage.AWAKEN); }
}
