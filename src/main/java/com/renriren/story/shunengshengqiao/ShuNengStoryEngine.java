/*
 * Runs the story as a stage machine. It is driven by a per-frame update(dt) call plus input
 * methods, and it reports every side effect through EngineHost: saving, sound effects, music and
 * showing each stage's narration line. update first advances the clocks, then plays the scripted
 * arrow sounds and scores any player arrow, then checks the current stage's exit condition. Most
 * exits need both a minimum stageTime and host.canShowLine. Input methods act only in their own
 * stage and otherwise return false or do nothing. Each call to setStage resets stageTime, saves
 * and shows the new stage's line.
 */
package com.renriren.story.shunengshengqiao;

public final class ShuNengStoryEngine {
    public enum Music { COLORING, COURTYARD, REFLECTION, CELEBRATE }
    public enum Fx {
        PAINT, HOP, ARROW_FLY, ARROW_HIT, PEOPLE_CLAP, OLD_MAN_STEP, BASKET_PUT,
        COIN_PLACE, SPOON_OIL, OIL_STREAM, OIL_DROP, OIL_ALIGN, GOURD_FULL,
        SOFT_WIND, UNDERSTAND, CELEBRATE, GOURD_BLINK
    }

    /**
     * canShowLine lets the host hold a timed stage past its minimum time by returning false.
     */
    public interface EngineHost {
        void saveProgress();

        void playEffect(Fx effect);

        void playMusic(Music music);

        boolean canShowLine(ShuNengCopy.Line line);

        void showLine(ShuNengCopy.Line line);
    }

    public enum Stage {
        COLORING, AWAKEN, ARCHERY_SHOW, ARCHERY_PLAY, ARCHERY_DONE, OLD_MAN_ENTER, TALK,
        GOURD_PREPARE, COIN_PLACE, OIL_DEMO, OIL_PLAY, OIL_DONE, PRACTICE_MEMORY,
        UNDERSTAND, FAREWELL, CELEBRATE, END, WORKSHOP
    }

    private final EngineHost host;
    public Stage stage = Stage.COLORING;
    public float stageTime;
    public float totalTime;
    public int stageRevision;
    public int selectedColor;
    public final float[] paintBuffer = new float[240];
    public int paintedMask;
    /**
     * Colours of the eight segments that can be painted; paintFur overwrites an entry with a
     * palette colour and sets the matching bit of paintedMask.
     */
    public final int[] canvasColors = {-1524374, -809112, -1126003, -5781628,
            -7775172, -1667720, -1589652, -6767205};
    public float drawPower;
    public float sliderValue = 0.73f;
    public float oilProgress;
    public float tillProgress;
    public float aimX = 0.78f, aimY = 0.60f;
    public int arrowHits;
    public boolean arrowInFlight;
    public boolean arrowWillHit;
    public float arrowReleaseTime = -100f;
    private boolean arrowScored;
    public boolean archeryDone;
    public boolean coinPlaced;
    public int workshopVariant;
    public int playCount;
    public boolean storyFinished;
    /**
     * The stageTime at which the workshop gourd was first found full, or -1 while it is not full
     * or the stage has just begun.
     */
    private float workshopMark = -1f;

    public ShuNengStoryEngine(EngineHost host) { this.host = host; }

    public static float clamp01(float v) { return Math.max(0f, Math.min(1f, v)); }
    /**
     * Cubic ease 3t² - 2t³ on t clamped to 0..1: 0.25 gives 0.15625, and 0.5 gives 0.5.
     */
    public static float smoothstep(float t) { t = clamp01(t); return t*t*(3f-2f*t); }

    public void update(float dt) {
        // Clamping dt to 0..0.05 s means a long stall, such as a 2 s frame, moves the story on by
        // only 0.05 s.
        dt = Math.min(0.05f, Math.max(0f, dt)); stageTime += dt; totalTime += dt;
        if (stage == Stage.ARCHERY_SHOW) {
            // Each cue fires on the one frame whose interval crosses its time: with t = 1.85 and
            // dt 0.02, stageTime going from 1.84 to 1.86 plays it once. The hits fall 0.68 s after
            // each shot, at 2.53, 3.38 and 4.23, all before the 5.6 s exit.
            float[] fire = {1.85f, 2.70f, 3.55f};
            for (float t : fire) {
                if (stageTime >= t && stageTime - dt < t) host.playEffect(Fx.ARROW_FLY);
                float hit = t + 0.68f;
                if (stageTime >= hit && stageTime - dt < hit) host.playEffect(Fx.ARROW_HIT);
            }
        }
        if (stage == Stage.ARCHERY_PLAY && arrowInFlight) {
            float flight = stageTime - arrowReleaseTime;
            // The caller decides at release whether the arrow hits, but it is scored only once,
            // 0.68 s into the flight. arrowScored stops a repeat on later frames, and the third
            // hit ends the archery.
            if (!arrowScored && flight >= 0.68f) {
                arrowScored = true;
                if (arrowWillHit) {
                    arrowHits++; host.playEffect(Fx.ARROW_HIT);
                    if (arrowHits == 3) { archeryDone = true; host.playEffect(Fx.PEOPLE_CLAP); }
                }
            }
            // The arrow stays in flight until 1.05 s, so both the next release and the stage exit
            // wait for it.
            if (flight >= 1.05f) { arrowInFlight = false; host.saveProgress(); }
        }
        // Each case moves on only when its condition holds. elapsedAtLeast also asks the host, so
        // the times here are minimums.
        switch (stage) {
            case AWAKEN: if (elapsedAtLeast(2.8f)) setStage(Stage.ARCHERY_SHOW); break;
            case ARCHERY_SHOW: if (elapsedAtLeast(5.6f)) setStage(Stage.ARCHERY_PLAY); break;
            case ARCHERY_PLAY: if (archeryDone && !arrowInFlight && elapsedAtLeast(1.2f)) setStage(Stage.ARCHERY_DONE); break;
            case ARCHERY_DONE: if (elapsedAtLeast(2.0f)) setStage(Stage.OLD_MAN_ENTER); break;
            case OLD_MAN_ENTER: if (elapsedAtLeast(3.9f)) setStage(Stage.TALK); break;
            case TALK: if (elapsedAtLeast(6.0f)) setStage(Stage.GOURD_PREPARE); break;
            case GOURD_PREPARE: if (elapsedAtLeast(3.1f)) setStage(Stage.COIN_PLACE); break;
            case COIN_PLACE: if (coinPlaced && elapsedAtLeast(1.1f)) setStage(Stage.OIL_DEMO); break;
            case OIL_DEMO: if (elapsedAtLeast(6.9f)) setStage(Stage.OIL_PLAY); break;
            case OIL_PLAY: if (oilProgress >= 0.999f && elapsedAtLeast(0.8f)) setStage(Stage.OIL_DONE); break;
            case OIL_DONE: if (elapsedAtLeast(2.5f)) setStage(Stage.PRACTICE_MEMORY); break;
            case PRACTICE_MEMORY: if (elapsedAtLeast(9.5f)) setStage(Stage.UNDERSTAND); break;
            case UNDERSTAND: if (elapsedAtLeast(4.0f)) setStage(Stage.FAREWELL); break;
            case FAREWELL: if (elapsedAtLeast(3.5f)) setStage(Stage.CELEBRATE); break;
            // storyFinished is set and saved before setStage, which saves again on entering END.
            case CELEBRATE: if (elapsedAtLeast(3.2f)) { storyFinished = true; host.saveProgress(); setStage(Stage.END); } break;
            case WORKSHOP:
                // The gourd must stay full for a whole second: if it fills at stageTime 3.2, the
                // story ends once stageTime reaches 4.2.
                if (oilProgress >= 0.999f) {
                    if (workshopMark < 0f) workshopMark = stageTime;
                    if (stageTime - workshopMark >= 1.0f) { storyFinished = true; host.saveProgress(); setStage(Stage.END); }
                } else workshopMark = -1f;
                break;
            default: break;
        }
    }

    private boolean elapsedAtLeast(float s) { return stageTime >= s && host.canShowLine(currentLine()); }

    public boolean paintFur(int segment) {
        // Segments run 0..7, the length of canvasColors; segment 3 sets bit value 8 in
        // paintedMask. Each stroke saves at once.
        if (stage != Stage.COLORING || segment < 0 || segment >= canvasColors.length) return false;
        canvasColors[segment] = ShuNengCopy.PALETTE_COLORS[selectedColor];
        paintedMask |= (1 << segment);
        host.playEffect(Fx.PAINT); host.saveProgress(); return true;
    }

    public boolean hasPainted() { return stage == Stage.COLORING && paintedMask != 0; }

    public void wakeFromColoring() {
        if (!hasPainted()) return;
        // Clears the archery, coin and oil state so the following stages start fresh, while the
        // paint itself is kept.
        archeryDone = false; arrowInFlight = false; arrowHits = 0; coinPlaced = false;
        oilProgress = 0f; sliderValue = 0.73f; setStage(Stage.AWAKEN);
    }

    public boolean releaseArrow(float power, float targetX, float targetY, boolean hit) {
        // A release is refused while an arrow is still flying or after three hits; power and
        // target are clamped to 0..1.
        if (stage != Stage.ARCHERY_PLAY || archeryDone || arrowInFlight) return false;
        drawPower = clamp01(power); arrowReleaseTime = stageTime; arrowScored = false;
        arrowInFlight = true; arrowWillHit = hit; aimX = clamp01(targetX); aimY = clamp01(targetY);
        host.playEffect(Fx.ARROW_FLY); return true;
    }

    public boolean onDragMove(float nx, float ny) { return false; }

    public boolean placeCoin() {
        // The coin is accepted only until restart or wakeFromColoring clears coinPlaced; after
        // that a repeat call returns false.
        if (stage != Stage.COIN_PLACE || coinPlaced) return false;
        coinPlaced = true; host.playEffect(Fx.COIN_PLACE); host.saveProgress(); return true;
    }

    public void setSlider(float value) { sliderValue = clamp01(value); }
    public boolean advanceOil(float amount) {
        // From 0.9, adding 0.25 clamps to 1.0, plays GOURD_FULL, saves and returns true; the next
        // call returns false because the gourd is full.
        if (!(stage == Stage.OIL_PLAY || stage == Stage.WORKSHOP) || oilProgress >= 1f || amount <= 0f) return false;
        float before = oilProgress;
        oilProgress = clamp01(oilProgress + amount);
        if (before < 1f && oilProgress >= 1f) { host.playEffect(Fx.GOURD_FULL); host.saveProgress(); }
        return oilProgress > before;
    }
    public void selectColor(int index) { if (stage == Stage.COLORING) selectedColor = Math.max(0, Math.min(9, index)); }

    public void setStage(Stage next) { enterStage(next, false); }
    /**
     * Replays the current stage's music, effects and line and restarts its stageTime, but does not
     * save.
     */
    public void reenterStage() { enterStage(stage, true); }
    private void enterStage(Stage next, boolean reenter) {
        // stageTime and workshopMark restart on every entry, so each stage's timed checks count
        // from this point.
        stage = next; stageTime = 0f; workshopMark = -1f;
        if (!reenter) host.saveProgress();
        switch (stage) {
            case COLORING: host.playMusic(Music.COLORING); break;
            case AWAKEN: host.playMusic(Music.COURTYARD); host.playEffect(Fx.HOP); break;
            case PRACTICE_MEMORY: host.playMusic(Music.REFLECTION); break;
            case CELEBRATE: host.playMusic(Music.CELEBRATE); host.playEffect(Fx.CELEBRATE); break;
            // Entering the workshop empties the gourd and resets the slider, whichever way the
            // stage is reached.
            case WORKSHOP: host.playMusic(Music.COURTYARD); oilProgress = 0f; tillProgress = 0f; sliderValue = 0.73f; break;
            default: break;
        }
        host.showLine(currentLine());
    }

    public void nextWorkshop() {
        // While already in the workshop, the variants cycle 0, 1, 2, 3, 0; from any other stage
        // the first variant is 0.
        workshopVariant = stage == Stage.WORKSHOP ? (workshopVariant + 1) % 4 : 0;
        oilProgress = 0f; tillProgress = 0f; sliderValue = 0.73f; setStage(Stage.WORKSHOP);
    }

    public void restart() {
        // playCount only grows, and paintedMask and canvasColors are left as they were.
        playCount++; storyFinished = false; oilProgress = 0f; coinPlaced = false; archeryDone = false;
        arrowHits = 0; arrowInFlight = false; drawPower = 0f; arrowReleaseTime = -100f; arrowScored = false;
        sliderValue = 0.73f; setStage(Stage.COLORING);
    }

    // Jumps past a waiting stage once its condition is met, without stage entry effects.
    public void advanceStage() {
        // stageTime is not reset, so the next stage's timers include the old elapsed time:
        // skipping AWAKEN at 1.0 s plays the first scripted shot 0.85 s later, at 1.85. Only the
        // workshop branch saves. In ARCHERY_PLAY before the third hit, this only ends the arrow's
        // flight.
        if (stage == Stage.AWAKEN) stage = Stage.ARCHERY_SHOW;
        else if (stage == Stage.ARCHERY_PLAY && archeryDone) stage = Stage.ARCHERY_DONE;
        else if (stage == Stage.ARCHERY_PLAY) arrowInFlight = false;
        else if (stage == Stage.WORKSHOP && oilProgress >= 0.999f) { storyFinished = true; stage = Stage.END; host.saveProgress(); }
        else if (stage == Stage.COIN_PLACE && coinPlaced) stage = Stage.OIL_DEMO;
        else if (stage == Stage.OIL_PLAY && oilProgress >= 1f) stage = Stage.OIL_DONE;
    }

    /**
     * Relies on each Stage name also naming a Line constant; a Stage without one makes valueOf
     * throw.
     */
    public ShuNengCopy.Line currentLine() { return ShuNengCopy.Line.valueOf(stage.name()); }
}
