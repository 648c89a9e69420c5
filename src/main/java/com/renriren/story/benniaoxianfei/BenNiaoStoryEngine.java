/*
 * Runs the story as a stage machine: painting the bird, flight trials, timed night-to-morning
 * scenes, a journey, and free flight through three checkpoints to the end. The host forwards
 * touches to onTouch, onPull, onTapRelease and onTouchEnd, and calls update once per frame. update
 * moves the BirdTrail, eases cameraX after it, and detects arrivals, checkpoints and timed
 * transitions. Lines, cues, music and state changes go out through EngineListener. Most progress
 * waits on canProceed, which holds until the listener reports the current line done, and every
 * stage change should go through setStage so per-stage flags are cleared.
 */
package com.renriren.story.benniaoxianfei;

/** 独立状态机，动画与编排。 */
public final class BenNiaoStoryEngine {
    public enum Stage { COLORING, COLOR_TO_WORLD, INVITE, FIRST_TRY, PRACTICE, WIND_PRACTICE, EVENING, NIGHT, MORNING, EARLY_DEPART, JOURNEY, VALLEY_ARRIVE, FRIENDS, FREE_FLIGHT, END }
    public enum Cue { PAINT, CHIRP, HOP, FLAP, TAKEOFF, GLIDE, TURN, WIND, LAND, LEAF, CLOUD, WATERFALL, RAINBOW, PETALS, ARRIVE, FRIENDS, SUCCESS }
    public enum Music { COLOR, FOREST, PRACTICE, NIGHT, JOURNEY, VALLEY }
    public interface EngineListener { void showLine(BenNiaoCopy.Line line); void onStateChanged(); void playCue(Cue cue); void onColorSelected(int index); void playMusic(Music track); boolean isLineDone(BenNiaoCopy.Line line); }
    /**
     * In trial stages the bird counts as arrived if it is at most 120 units short of the target
     * and within 115 units of that stage's ground height.
     */
    private static final float REACH_MARGIN_X = 120f;
    private static final float REACH_MARGIN_Y = 115f;
    /**
     * Free-flight checkpoints are visited in index order through checkpointIndex, so the X and Y
     * arrays must stay paired and the same length.
     */
    public static final float[] CHECKPOINT_X = {4535f, 4795f, 5080f};
    public static final float[] CHECKPOINT_Y = {350f, 292f, 364f};
    /**
     * COLORS is the palette that selectColor indexes; BASE_COLORS gives each paintable segment its
     * starting color, and the segment count is paintColors.length.
     */
    public static final int[] COLORS = {-11142, -6564612, -7154525, -675899, -4806668, -21904, -3624, -6328748, -1471353, -9384746};
    public static final int[] BASE_COLORS = {-10366, -17279, -4158625, -5182, -6565892, -6561852, -8800529, -8401483, -3956239, -1394575};
    public final BirdTrail bird = new BirdTrail();
    public final PeakField windModel = new PeakField();
    /**
     * Cloned so that painting never writes into BASE_COLORS.
     */
    public final int[] paintColors = BASE_COLORS.clone();
    public Stage stage = Stage.COLORING;
    public float cameraX = 205f, elapsedTime, stageTime, anchorX, anchorY;
    /**
     * Bit i of paintMask is set once segment i is painted, so painting segments 0 and 3 gives 9.
     */
    public int selectedColor, checkpointIndex, windCueCount, paintMask, restartCount;
    public boolean arriving, arcActive, routeDone, waterfallCued, cloudCued, rainbowCued;
    private final EngineListener listener;
    /**
     * dragging runs from onTouch to a release; pendingEnd records a release so the stage advances
     * once arrival and the line both allow it; freeX and freeY hold the clamped free-flight touch
     * target; settleTimer and settleTargetY drive the landing ease.
     */
    private BenNiaoCopy.Line currentLine; private boolean dragging, pendingEnd; private float freeX, freeY, settleTimer, settleTargetY;

    public BenNiaoStoryEngine(EngineListener listener) { this.listener = listener; }
    public boolean isComplete() { return false; }
    /**
     * Works only from COLORING, and puts the bird at the same start point that reset uses.
     */
    public void beginIntro() { if (stage != Stage.COLORING) return; bird.resetForRun(205f, 443f); setStage(Stage.COLOR_TO_WORLD); }
    public void selectColor(int index) { if (stage == Stage.COLORING && index >= 0 && index < COLORS.length) { selectedColor = index; listener.onColorSelected(index); listener.onStateChanged(); } }
    /**
     * Fills the segment with the currently selected palette color; it does nothing outside
     * COLORING or for an out-of-range segment.
     */
    public void paintSegment(int segment) { if (stage != Stage.COLORING || segment < 0 || segment >= paintColors.length) return; paintColors[segment] = COLORS[selectedColor]; paintMask |= 1 << segment; listener.playCue(Cue.PAINT); listener.onStateChanged(); }

    public void onTouchEnd() {
        // Read before bird.release() runs, so the check sees the touch state as it was during the
        // drag.
        boolean wasTouching = dragging && bird.touching;
        bird.release();
        dragging = false;
        if (arriving) {
            pendingEnd = true;
            if (canProceed()) advanceStage();
        } else if (wasTouching && isTrialStage()) {
            pendingEnd = true;
        } else if (stage == Stage.FREE_FLIGHT && routeDone && checkpointIndex >= CHECKPOINT_X.length) {
            bird.pitchSpeed = 0f;
            bird.verticalSpeed = 0f;
            setStage(Stage.END);
        }
        listener.onStateChanged();
    }

    public void update(float dt) {
        // Capping the step means a long pause moves the bird like one 0.05 s frame instead of a
        // large jump.
        dt = BirdTrail.clamp(dt, 0f, 0.05f);
        elapsedTime += dt;
        stageTime += dt;
        // 旅程阶段台词未播完也允许操控
        boolean steering = isFlying() && (canProceed() || stage == Stage.JOURNEY) && dragging && !arriving && !routeDone;
        float windStrength = windModel.peakStrength(bird.birdX, bird.birdY);
        // Near the next checkpoint, free flight pulls the target onto it. For checkpoint 0 at
        // 4535, a touch at freeX 4450 passes (4450 ≥ 4443), and a bird at 4300 gives remainX 235,
        // so targetX becomes 4549 and Y eases toward 350.
        if (stage == Stage.FREE_FLIGHT && bird.touching && dragging && checkpointIndex < CHECKPOINT_X.length) {
            float wx = CHECKPOINT_X[checkpointIndex], wy = CHECKPOINT_Y[checkpointIndex], remainX = wx - bird.birdX;
            if (freeX >= wx - 92f && remainX < 270f && remainX > -90f) {
                bird.targetX = wx + 14f;
                bird.targetY += (wy - bird.targetY) * Math.min(1f, 9.5f * dt);
            } else {
                bird.targetX = freeX;
                bird.targetY = freeY;
            }
        }
        bird.update(dt, steering, windStrength, stage == Stage.FREE_FLIGHT);
        // A hit needs the bird within 28 units of the checkpoint (784 is 28 squared) while the
        // finger is still down and the line is done.
        if (stage == Stage.FREE_FLIGHT && bird.touching && dragging && canProceed() && checkpointIndex < CHECKPOINT_X.length) {
            float cx = CHECKPOINT_X[checkpointIndex], cy = CHECKPOINT_Y[checkpointIndex], dx = bird.birdX - cx, dy = bird.birdY - cy;
            if (freeX >= cx - 92f && dx * dx + dy * dy < 784f) {
                checkpointIndex++;
                listener.playCue(checkpointIndex == CHECKPOINT_X.length ? Cue.SUCCESS : Cue.ARRIVE);
                routeDone = checkpointIndex == CHECKPOINT_X.length;
                // After the last checkpoint the bird is frozen in place; onTouch is then ignored
                // and onTouchEnd moves to END.
                if (routeDone) { bird.pitchSpeed = 0f; bird.verticalSpeed = 0f; bird.targetX = bird.birdX; bird.targetY = bird.birdY; }
                listener.onStateChanged();
            }
        }
        // Eases birdY a fraction 6.5*dt of the gap each frame for 0.78 s, then snaps to the exact
        // target.
        if (settleTimer > 0f) {
            settleTimer = Math.max(0f, settleTimer - dt);
            bird.birdY += (settleTargetY - bird.birdY) * Math.min(1f, 6.5f * dt);
            if (settleTimer == 0f) bird.birdY = settleTargetY;
        }
        // Before the flying stages the camera stays at 205; afterwards it follows birdX within
        // [205, 4930], closing 3*dt of the gap each frame, so with dt 0.016 a 100-unit gap shrinks
        // by 4.8.
        float targetCamera = stage != Stage.COLORING && stage != Stage.COLOR_TO_WORLD && stage != Stage.INVITE ? Math.max(205f, Math.min(4930f, bird.birdX)) : 205f;
        cameraX += (targetCamera - cameraX) * Math.min(1f, dt * 3f);
        if (isFlying()) {
            // Each flying stage's finish X; FREE_FLIGHT gets Float.MAX_VALUE and is kept out of
            // the arrival check anyway.
            float target = stage == Stage.FIRST_TRY ? 625f : stage == Stage.PRACTICE ? 1010f : stage == Stage.WIND_PRACTICE ? 1540f : stage == Stage.EARLY_DEPART ? 1780f : stage == Stage.JOURNEY ? 4000f : stage == Stage.VALLEY_ARRIVE ? 4320f : Float.MAX_VALUE;
            // Trial stages count arrival only while dragging or after a release; on arrival they
            // settle onto the ground, while other stages pin the bird at the target X.
            if (!arriving && stage != Stage.FREE_FLIGHT && (!isTrialStage() || dragging || pendingEnd) && canReachTarget(target)) {
                arriving = true;
                if (isTrialStage()) { startSettle(stageGroundY()); dragging = false; } else { bird.birdX = target; bird.verticalSpeed = 0f; }
                listener.playCue(Cue.ARRIVE);
            }
            // The bird stays pinned on every frame until the stage advances.
            if (arriving && stage != Stage.FREE_FLIGHT) { if (!isTrialStage()) bird.birdX = target; bird.verticalSpeed = 0f; }
            // Advancing needs arrival, a release and a finished line; the return skips the rest of
            // this frame.
            if (arriving && pendingEnd && canProceed()) { advanceStage(); return; }
            // windCueCount is cleared only by reset, so restartStage does not replay the wind cue.
            if (stage == Stage.WIND_PRACTICE && windStrength > 0.35f && windCueCount == 0) { windCueCount++; listener.playCue(Cue.WIND); }
            if (stage == Stage.JOURNEY) {
                // Each landmark fires once, past its X threshold, and only after the previous line
                // is done; because say replaces currentLine, the next landmark waits for this line
                // too.
                if (!waterfallCued && bird.birdX > 2300f && canProceed()) { waterfallCued = true; listener.playCue(Cue.WATERFALL); say(BenNiaoCopy.Line.WATERFALL); }
                if (!cloudCued && bird.birdX > 2880f && canProceed()) { cloudCued = true; listener.playCue(Cue.CLOUD); say(BenNiaoCopy.Line.CLOUD); }
                if (!rainbowCued && bird.birdX > 3510f && canProceed()) { rainbowCued = true; listener.playCue(Cue.RAINBOW); say(BenNiaoCopy.Line.RAINBOW); }
            }
            return;
        }
        // Timed scenes first wait for their line, then for stageTime, which counts from setStage;
        // if the line runs longer than the threshold, the switch happens on the first frame after
        // the line ends.
        if (!canProceed()) return;
        switch (stage) {
            case COLOR_TO_WORLD: if (stageTime > 2.1f) setStage(Stage.INVITE); break;
            case INVITE: if (stageTime > 2.6f) setStage(Stage.FIRST_TRY); break;
            case EVENING: if (stageTime > 3.2f) setStage(Stage.NIGHT); break;
            case NIGHT: if (stageTime > 3.3f) setStage(Stage.MORNING); break;
            case MORNING: if (stageTime > 2.7f) setStage(Stage.EARLY_DEPART); break;
            case FRIENDS: if (stageTime > 10.1f) setStage(Stage.FREE_FLIGHT); break;
            default: break;
        }
    }
    /**
     * With FIRST_TRY, target 625 and ground 445, a bird at (510, 400) counts as arrived: 510 ≥ 505
     * and |400 − 445| = 45 ≤ 115.
     */
    private boolean canReachTarget(float target) { if (bird.birdX >= target) return true; if (isTrialStage() && bird.birdX >= target - REACH_MARGIN_X && Math.abs(bird.birdY - stageGroundY()) <= REACH_MARGIN_Y) return true; return false; }
    /**
     * Accepts the current stage again, as restartStage does. checkpointIndex is reset only on
     * entering FREE_FLIGHT or by reset.
     */
    public void setStage(Stage next) {
        stage = next; stageTime = 0f; bird.release(); arriving = false; pendingEnd = false; dragging = false; routeDone = false;
        switch (next) {
            case FIRST_TRY: listener.playMusic(Music.PRACTICE); say(BenNiaoCopy.Line.FIRST_TRY); break;
            case PRACTICE: say(BenNiaoCopy.Line.PRACTICE); break;
            case WIND_PRACTICE: say(BenNiaoCopy.Line.WIND); break;
            case VALLEY_ARRIVE: listener.playMusic(Music.VALLEY); say(BenNiaoCopy.Line.VALLEY); break;
            case COLORING: listener.playMusic(Music.COLOR); say(BenNiaoCopy.Line.COLOR); break;
            case COLOR_TO_WORLD: listener.playCue(Cue.CHIRP); say(BenNiaoCopy.Line.INTRO); break;
            case INVITE: listener.playMusic(Music.FOREST); say(BenNiaoCopy.Line.INVITE); break;
            case EVENING: say(BenNiaoCopy.Line.EVENING); break;
            case NIGHT: listener.playMusic(Music.NIGHT); say(BenNiaoCopy.Line.NIGHT); break;
            case MORNING: say(BenNiaoCopy.Line.MORNING); break;
            case EARLY_DEPART: listener.playMusic(Music.JOURNEY); say(BenNiaoCopy.Line.DEPART); break;
            case JOURNEY: say(BenNiaoCopy.Line.JOURNEY); break;
            case FRIENDS: listener.playCue(Cue.FRIENDS); say(BenNiaoCopy.Line.FRIENDS); break;
            case FREE_FLIGHT: checkpointIndex = 0; arcActive = false; freeX = bird.birdX; freeY = bird.birdY; say(BenNiaoCopy.Line.FREE); break;
            case END: listener.playMusic(Music.VALLEY); listener.playCue(Cue.SUCCESS); say(BenNiaoCopy.Line.END); break;
            default: break;
        }
        listener.onStateChanged();
    }
    private boolean isTrialStage() { return stage == Stage.FIRST_TRY || stage == Stage.PRACTICE || stage == Stage.WIND_PRACTICE || stage == Stage.VALLEY_ARRIVE; }
    /**
     * These heights match the ones advanceStage passes to startSettle for the same stages.
     */
    private float stageGroundY() { return stage == Stage.FIRST_TRY ? 445f : stage == Stage.PRACTICE ? 419f : stage == Stage.WIND_PRACTICE ? 402f : stage == Stage.VALLEY_ARRIVE ? 425f : bird.birdY; }
    public void onPull(float dx) {
        // Ignored until the line is done or once the bird has arrived. A pull cancels any drag or
        // pending release, and in free flight the target is reset to the bird's position.
        if (!isFlying() || !canProceed() || arriving) return;
        pendingEnd = false; dragging = false; bird.onTouch(dx); if (stage == Stage.FREE_FLIGHT) { freeX = bird.birdX; freeY = bird.birdY; }
    }
    /**
     * The arguments come Y first, then X. The free-flight target is clamped to X in [3890, 5360]
     * and Y in [175, 520].
     */
    public void onTouch(float worldY, float worldX) { if (!isFlying() || routeDone || arriving) return; dragging = true; bird.setTarget(worldY, worldX, stage == Stage.FREE_FLIGHT); if (stage == Stage.FREE_FLIGHT) { freeX = BirdTrail.clamp(worldX, 3890f, 5360f); freeY = BirdTrail.clamp(worldY, 175f, 520f); arcActive = true; } }
    /**
     * A trial stage treats this release like onTouchEnd. In EARLY_DEPART or JOURNEY, arrival is
     * cancelled and the bird moves back 5 units, so that canReachTarget, which needs birdX ≥
     * target there, is false on the next frame.
     */
    public void onTapRelease() { bird.release(); dragging = false; if (arriving && isTrialStage()) { pendingEnd = true; if (canProceed()) advanceStage(); } else if (arriving) { arriving = false; pendingEnd = false; bird.birdX -= 5f; } else pendingEnd = false; }
    /**
     * restartStage replays only the current stage's entry line and music, keeping position and cue
     * flags. reset clears run state, counts the restart, and returns to COLORING.
     */
    public void restartStage() { setStage(stage); }    public void reset() { restartCount++; selectedColor = 0; paintMask = 0; windCueCount = 0; rainbowCued = false; cloudCued = false; waterfallCued = false; arcActive = false; checkpointIndex = 0; freeY = 0f; freeX = 0f; bird.resetForRun(205f, 443f); cameraX = 205f; settleTimer = 0f; setStage(Stage.COLORING); }
    /**
     * Trial stages settle onto their ground height before moving on. WIND_PRACTICE leads into the
     * timed evening scenes, and any stage not listed here is left unchanged.
     */
    private void advanceStage() { arriving = false; pendingEnd = false; if (stage == Stage.FIRST_TRY) { startSettle(445f); setStage(Stage.PRACTICE); } else if (stage == Stage.PRACTICE) { startSettle(419f); setStage(Stage.WIND_PRACTICE); } else if (stage == Stage.WIND_PRACTICE) { startSettle(402f); setStage(Stage.EVENING); } else if (stage == Stage.VALLEY_ARRIVE) { startSettle(425f); setStage(Stage.FRIENDS); } else if (stage == Stage.EARLY_DEPART) setStage(Stage.JOURNEY); else if (stage == Stage.JOURNEY) setStage(Stage.VALLEY_ARRIVE); }
    // 停止飞行，让小鸟在短时间内平滑落到目标高度
    private void startSettle(float targetY) { bird.flying = false; bird.pitchSpeed = 0f; bird.verticalSpeed = 0f; settleTargetY = targetY; settleTimer = 0.78f; }
    /**
     * canProceed is true before any line is spoken. isFlying lists the stages where touch steering
     * and arrival checks apply.
     */
    private void say(BenNiaoCopy.Line line) { currentLine = line; listener.showLine(line); } public boolean canProceed() { return currentLine == null || listener.isLineDone(currentLine); } public boolean isFlying() { return stage == Stage.FIRST_TRY || stage == Stage.PRACTICE || stage == Stage.WIND_PRACTICE || stage == Stage.VALLEY_ARRIVE || stage == Stage.EARLY_DEPART || stage == Stage.JOURNEY || stage == Stage.FREE_FLIGHT; }
}
