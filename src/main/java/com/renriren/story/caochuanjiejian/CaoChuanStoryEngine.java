/*
 * Runs the story as a stage machine over a VoyageState, WeatherState, CrewFormation and
 * ArrowVolley that the view reads through the getters. Input handlers call the action methods
 * (placePaper, paddle, setSailing, updateDrum and so on). Each one checks the stage and isIdle,
 * changes progress, plays an effect, may show a new line and asks the host to save. Every frame
 * update(dt) moves the flashes, crew, weather, sailing and arrows, and credits landed arrows. Once
 * idle, it either chains to the stage's next line or calls enterStage. enterStage resets the stage
 * clock, picks music and the opening line, and saves.
 */
package com.renriren.story.caochuanjiejian;

/**
 * Stage machine of the story. update(dt) advances the clocks, the sailing, the arrows in flight,
 * the fleet and the weather, and leaves a stage once its line has finished and its task is done.
 * The action methods act only in the stage that takes them, and only while no line is playing.
 */
public final class CaoChuanStoryEngine {
    /** Distance of each crossing, outward and back. */
    static final float VOYAGE = 1880f;
    /** The boat line of the scene (the view's BASE_Y): straw rows sit 62 above and below it. */
    private static final float BOAT_Y = 460f;
    /** Arrows on a side after each of its three drum bursts. */
    private static final int[] NEAR_TOTALS = {7, 19, 36};
    /**
     * Far-side totals for the second drum round. updateDrum launches only the difference from the
     * arrows already counted, so the bursts send 12, 18 and 12 arrows; the near side's totals give
     * 7, 12 and 17.
     */
    private static final int[] FAR_TOTALS = {12, 30, 42};

    /**
     * The owner supplies these callbacks. offerLine's answer is what isIdle reports, and every
     * stage entry and most actions end in saveProgress.
     */
    interface EngineHost {
        boolean offerLine(CaoChuanCopy.Line line);
        void saveProgress();
        void playFx(Fx effect);
        void playMusic(Music music);
        void dismissLine(CaoChuanCopy.Line line);
    }

    public enum Music { DRAW, DRUM, FINALE, FOG, PLAN, PREPARE, RETURN }

    public enum Fx { ARROW_FLY, ARROW_HIT, AWAKEN, BUNDLE, DRUM, FAN, PADDLE, PAINT, PAPER, ROPE, SPLASH, STRAW, TURN, WIN }

    /** Declaration order is the story order; the view and the store compare ordinals. */
    public enum Stage {
        /**
         * setStage, placeHorizon and update compare ordinals against fixed stages, so inserting or
         * reordering a stage shifts all of those thresholds.
         */
        COLORING, AWAKEN, CHALLENGE, PREPARE_STRAW, CONNECT_BOATS, FOG_JOURNEY, DRUM_FIRST, TURN_BOAT,
        DRUM_SECOND, RETURN, COLLECT_ARROWS, COMPLETE
    }

    /**
     * These fields are package-private, so other classes in the package can read or set them
     * directly as well as through the getters.
     */
    final VoyageState progress = new VoyageState();
    final WeatherState boat = new WeatherState();
    final CrewFormation paddle = new CrewFormation();
    final ArrowVolley arrows = new ArrowVolley();
    Stage stage = Stage.COLORING;
    /**
     * Grows on each entry into COMPLETE. restart leaves it as it is.
     */
    int completedRuns;
    boolean paperPlaced;
    boolean fanWaved;
    boolean paddleDone;
    /**
     * Runs only while paperPlaced is set. It is zeroed by placePaper and by restart.
     */
    float paperTime;
    private final EngineHost host;
    /**
     * Every line change goes through showLine, so this always names the last line shown. update's
     * switch compares it to tell which line has just finished.
     */
    private CaoChuanCopy.Line currentLine;
    private float stageTime;
    private float elapsedTime;
    /**
     * Both flashes start at 1. drumFlash decays by 2.5 per second, so it is gone in 0.4 s.
     * bundleFlash decays by 1.6 per second and lasts 0.625 s.
     */
    private float drumFlash;
    private float bundleFlash;
    private boolean sailing;
    private boolean turning;
    /**
     * Counts landed arrows over the engine's whole life, and restart does not reset it. Every
     * fifth landing plays ARROW_HIT.
     */
    private int hitCount;

    CaoChuanStoryEngine(EngineHost host) {
        this.host = host;
    }

    static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    static float clamp01(float value) {
        return clamp(value, 0f, 1f);
    }

    /**
     * Eases a clamped value with 3t² − 2t³. For example, 0.25 gives 0.0625 × 2.5 = 0.15625.
     */
    static float smoothstep(float value) {
        float t = clamp(value, 0f, 1f);
        return t * t * (3f - 2f * t);
    }

    Stage getStage() { return stage; }
    float getStageTime() { return stageTime; }
    float getElapsedTime() { return elapsedTime; }
    VoyageState getProgress() { return progress; }
    WeatherState getBoat() { return boat; }
    CrewFormation getPaddle() { return paddle; }
    float getDrumFlash() { return drumFlash; }
    float getBundleFlash() { return bundleFlash; }
    boolean isPaperPlaced() { return paperPlaced; }
    boolean isFanWaved() { return fanWaved; }
    boolean isSailing() { return sailing; }
    /** True while a turning gesture is under way (markTurning until markTurnFinished). */
    boolean isTurnFinished() { return turning; }

    /** No line is playing: the story waits for the child. */
    boolean isIdle() {
        // A null currentLine counts as idle. Otherwise the host's offerLine answer decides. The
        // actions and update's stage switch all wait on this.
        return currentLine == null || host.offerLine(currentLine);
    }

    /** Jumps to a stage with the voyage as it stands there (distances, straws, boats, heading). */
    public void setStage(Stage next) {
        // Each test is strict, so every earlier task is filled in while the target stage's own
        // task starts as it stands. For example, jumping to TURN_BOAT sets sailDistance to VOYAGE
        // and three near bursts with 36 arrows, but leaves turnAngle untouched.
        int at = next.ordinal();
        if (at > Stage.CHALLENGE.ordinal()) paperPlaced = fanWaved = true;
        if (at > Stage.PREPARE_STRAW.ordinal()) progress.leftStraw = progress.rightStraw = true;
        if (at > Stage.CONNECT_BOATS.ordinal()) {
            progress.connections = 2;
            paddleDone = true;
            paddle.blend = 1f;
        }
        if (at > Stage.FOG_JOURNEY.ordinal()) progress.sailDistance = VOYAGE;
        if (at > Stage.DRUM_FIRST.ordinal()) {
            progress.nearBursts = 3;
            progress.nearArrows = NEAR_TOTALS[2];
        }
        if (at > Stage.TURN_BOAT.ordinal()) progress.heading = progress.turnAngle = 180f;
        if (at > Stage.DRUM_SECOND.ordinal()) {
            progress.farBursts = 3;
            progress.farArrows = FAR_TOTALS[2];
        }
        if (at > Stage.RETURN.ordinal()) progress.returnDistance = VOYAGE;
        // The horizon is placed before entry so that it matches the distances just set.
        placeHorizon(next);
        enterStage(next);
    }

    /** Enters the current (restored or requested) stage again: its music and its line. */
    void reenterStage() {
        // Uses the progress as it stands, so a restored voyage keeps its distances.
        placeHorizon(stage);
        enterStage(stage);
    }

    /** A new run after a finished one: the voyage starts over, the painted boat stays. */
    void restart() {
        // Sets the stage directly instead of calling enterStage, so no music, line or save happens
        // here. currentLine, stageTime, completedRuns and hitCount are left as they were.
        progress.reset();
        paddle.reset();
        arrows.clear();
        boat.setLevels(0f, 0f);
        paperPlaced = fanWaved = paddleDone = sailing = turning = false;
        paperTime = 0f;
        stage = Stage.COLORING;
    }

    private void placeHorizon(Stage at) {
        // From RETURN onward the horizon is 2230 − returnDistance, running from 2230 to 350 at
        // VOYAGE. From FOG_JOURNEY up to RETURN it is sailDistance + 350, reaching 2230 when the
        // crossing is done. Before that it is 350.
        progress.horizon = at.ordinal() >= Stage.RETURN.ordinal() ? 2230f - progress.returnDistance
                : at.ordinal() >= Stage.FOG_JOURNEY.ordinal() ? progress.sailDistance + 350f : 350f;
    }

    private void enterStage(Stage next) {
        stage = next;
        stageTime = 0f;
        // Clears any held sail or turn gesture so it does not carry over into the new stage.
        sailing = turning = false;
        switch (next) {
            case COLORING:
                host.playMusic(Music.DRAW);
                showLine(CaoChuanCopy.Line.COLORING);
                break;
            case AWAKEN:
                host.playFx(Fx.AWAKEN);
                showLine(CaoChuanCopy.Line.INTRO);
                break;
            case CHALLENGE:
                host.playMusic(Music.PLAN);
                showLine(paperPlaced ? CaoChuanCopy.Line.CHALLENGE_MORE : CaoChuanCopy.Line.CHALLENGE);
                break;
            case PREPARE_STRAW:
                host.playMusic(Music.PREPARE);
                showLine(CaoChuanCopy.Line.PREPARE);
                break;
            case CONNECT_BOATS:
                showLine(CaoChuanCopy.Line.CONNECT);
                break;
            case FOG_JOURNEY:
                host.playMusic(Music.FOG);
                showLine(CaoChuanCopy.Line.FOG);
                break;
            case DRUM_FIRST:
                host.playMusic(Music.DRUM);
                showLine(CaoChuanCopy.Line.DRUM);
                break;
            case TURN_BOAT:
                showLine(CaoChuanCopy.Line.TURN_GUIDE);
                break;
            case DRUM_SECOND:
                host.playMusic(Music.DRUM);
                showLine(CaoChuanCopy.Line.TURN_COMPLETE);
                break;
            case RETURN:
                host.playMusic(Music.RETURN);
                showLine(CaoChuanCopy.Line.RETURN);
                break;
            case COLLECT_ARROWS:
                host.playMusic(Music.FINALE);
                showLine(CaoChuanCopy.Line.COLLECT);
                break;
            case COMPLETE:
                // Runs on every entry into COMPLETE, including entries through setStage or
                // reenterStage.
                completedRuns++;
                host.playFx(Fx.WIN);
                showLine(CaoChuanCopy.Line.COMPLETE);
                break;
            default:
                break;
        }
        host.saveProgress();
    }

    private void showLine(CaoChuanCopy.Line line) {
        currentLine = line;
        host.dismissLine(line);
    }

    void update(float dt) {
        // A long frame gap, such as 2 s, advances at most 0.05 s, and a negative dt counts as
        // zero.
        dt = clamp(dt, 0f, 0.05f);
        elapsedTime += dt;
        stageTime += dt;
        if (paperPlaced) paperTime += dt;
        drumFlash = Math.max(0f, drumFlash - dt * 2.5f);
        bundleFlash = Math.max(0f, bundleFlash - dt * 1.6f);
        paddle.ease(dt, progress.connections);
        // The weather is outward from FOG_JOURNEY through DRUM_SECOND and homeward in RETURN and
        // COLLECT_ARROWS. Both distances are passed as fractions of VOYAGE, from 0 to 1.
        boolean outward = stage.ordinal() >= Stage.FOG_JOURNEY.ordinal() && stage.ordinal() < Stage.RETURN.ordinal();
        boat.advance(dt, outward, stage.ordinal() >= Stage.RETURN.ordinal() && stage != Stage.COMPLETE,
                progress.sailDistance / VOYAGE, progress.returnDistance / VOYAGE);
        // Holding moves the boat 150 units per second, so a crossing with no drags takes about
        // 1880 / 150 ≈ 12.5 s.
        if (sailing) sail(dt * 150f);
        // Arrows are advanced in every stage, so any still in flight after a stage change keep
        // landing and counting on their side.
        int[] landed = arrows.advance(dt);
        for (int side = 0; side < 2; side++) {
            for (int i = 0; i < landed[side]; i++) {
                progress.addArrow(side);
                if (++hitCount % 5 == 0) host.playFx(Fx.ARROW_HIT);
            }
        }
        // The clocks and animation above keep running while a line plays. Only the stage logic
        // below waits.
        if (!isIdle()) return;
        switch (stage) {
            case CHALLENGE:
                if (fanWaved && currentLine == CaoChuanCopy.Line.IDEA) setStageAfter(Stage.PREPARE_STRAW);
                break;
            case PREPARE_STRAW:
                // A line shown by showLine becomes currentLine. The PREPARE line leads to the
                // STRAW prompt, and the end of STRAW_COMPLETE (shown by placeStraw) moves the
                // story on.
                if (currentLine == CaoChuanCopy.Line.PREPARE) showLine(CaoChuanCopy.Line.STRAW);
                else if (currentLine == CaoChuanCopy.Line.STRAW_COMPLETE) setStageAfter(Stage.CONNECT_BOATS);
                break;
            case CONNECT_BOATS:
                // The 0.95 threshold lets the stage end just before the crew blend fully settles.
                if (paddleDone && paddle.blend >= 0.95f) setStageAfter(Stage.FOG_JOURNEY);
                break;
            case FOG_JOURNEY:
                if (currentLine == CaoChuanCopy.Line.FOG) showLine(CaoChuanCopy.Line.SAIL);
                else if (currentLine == CaoChuanCopy.Line.ARRIVE) setStageAfter(Stage.DRUM_FIRST);
                break;
            case DRUM_FIRST:
                // The third near burst shows no line, so currentLine stays ARROW_MORE. That lets
                // the last branch fire once all three bursts have landed.
                if (currentLine == CaoChuanCopy.Line.DRUM) showLine(CaoChuanCopy.Line.DRUM_GUIDE);
                else if (currentLine == CaoChuanCopy.Line.CAO_ORDER) showLine(CaoChuanCopy.Line.ARROW_FIRST);
                else if (progress.nearBursts >= 3 && !arrows.hasPending()) setStageAfter(Stage.TURN_BOAT);
                break;
            case TURN_BOAT:
                if (currentLine == CaoChuanCopy.Line.TURN_GUIDE) showLine(CaoChuanCopy.Line.TURN);
                else if (progress.turnAngle >= 180f && !turning) setStageAfter(Stage.DRUM_SECOND);
                break;
            case DRUM_SECOND:
                // ARROW_SECOND is shown only on the third far burst, so the story moves on once
                // that line ends.
                if (currentLine == CaoChuanCopy.Line.ARROW_SECOND) setStageAfter(Stage.RETURN);
                break;
            case RETURN:
                // Needs both RETURN_MORE (shown at the halfway mark) and the full distance.
                if (currentLine == CaoChuanCopy.Line.RETURN_MORE && progress.returnDistance >= VOYAGE) {
                    setStageAfter(Stage.COLLECT_ARROWS);
                }
                break;
            case COLLECT_ARROWS:
                if (currentLine == CaoChuanCopy.Line.TEN_THOUSAND) showLine(CaoChuanCopy.Line.ZHOU_SURPRISE);
                else if (currentLine == CaoChuanCopy.Line.ZHOU_SURPRISE) setStageAfter(Stage.COMPLETE);
                break;
            default:
                break;
        }
    }

    private void setStageAfter(Stage next) {
        enterStage(next);
    }

    private void sail(float distance) {
        // A zero or negative distance leaves the boat where it is.
        if (distance <= 0f) return;
        if (stage == Stage.FOG_JOURNEY && progress.sailDistance < VOYAGE) {
            progress.sailDistance = Math.min(VOYAGE, progress.sailDistance + distance);
            progress.horizon = progress.sailDistance + 350f;
            if (progress.sailDistance >= VOYAGE) {
                sailing = false;
                showLine(CaoChuanCopy.Line.ARRIVE);
            }
        } else if (stage == Stage.RETURN && progress.returnDistance < VOYAGE) {
            // half is captured before the step, so RETURN_MORE appears once, on the step that
            // crosses 940. For example, 930 + 20 = 950 crosses it.
            boolean half = progress.returnDistance < VOYAGE * 0.5f;
            progress.returnDistance = Math.min(VOYAGE, progress.returnDistance + distance);
            progress.horizon = 2230f - progress.returnDistance;
            if (half && progress.returnDistance >= VOYAGE * 0.5f) showLine(CaoChuanCopy.Line.RETURN_MORE);
            if (progress.returnDistance >= VOYAGE) sailing = false;
        }
    }

    void selectColor(int slot) {
        // Bounding the slot here keeps paintRegion's COLOR_VALUES lookup in range.
        if (stage != Stage.COLORING || slot < 0 || slot >= CaoChuanCopy.COLOR_VALUES.length) return;
        progress.selectedSlot = slot;
        host.saveProgress();
    }

    void paintRegion(int region) {
        if (stage != Stage.COLORING || region < 0 || region >= VoyageState.COLOR_COUNT) return;
        progress.setColor(region, CaoChuanCopy.COLOR_VALUES[progress.selectedSlot]);
        host.playFx(Fx.PAINT);
        host.saveProgress();
    }

    /** The start button: the painted boat sails into the story. */
    void complete() {
        // Needs a nonzero colorMask before the story starts.
        if (stage == Stage.COLORING && progress.colorMask != 0) enterStage(Stage.AWAKEN);
    }

    void tapAwaken() {
        if (stage == Stage.AWAKEN && isIdle()) enterStage(Stage.CHALLENGE);
    }

    /** Zhou Yu's order is laid out: a hundred thousand arrows. */
    void placePaper() {
        if (stage != Stage.CHALLENGE || paperPlaced || !isIdle()) return;
        paperPlaced = true;
        paperTime = 0f;
        host.playFx(Fx.PAPER);
        showLine(CaoChuanCopy.Line.CHALLENGE_MORE);
        host.saveProgress();
    }

    /** Zhuge Liang waves his fan: he has a plan. */
    void waveFan() {
        if (stage != Stage.CHALLENGE || !paperPlaced || fanWaved || !isIdle()) return;
        fanWaved = true;
        host.playFx(Fx.FAN);
        showLine(CaoChuanCopy.Line.IDEA);
        host.saveProgress();
    }

    /** Straw man `slot` (0 near row, 1 far row) is set up on the boat. */
    void placeStraw(int slot) {
        if (stage != Stage.PREPARE_STRAW || !isIdle()) return;
        // Each straw is set up once. A repeated tap, or any slot other than 0 or 1, returns before
        // the effect and the save.
        if (slot == 0 && !progress.leftStraw) progress.leftStraw = true;
        else if (slot == 1 && !progress.rightStraw) progress.rightStraw = true;
        else return;
        host.playFx(Fx.STRAW);
        if (progress.leftStraw && progress.rightStraw) showLine(CaoChuanCopy.Line.STRAW_COMPLETE);
        host.saveProgress();
    }

    /** The next boat is roped to the fleet. */
    void paddle() {
        // The first call plays PADDLE. The second plays ROPE, sets paddleDone and shows
        // CONNECT_COMPLETE. Any later call is ignored.
        if (stage != Stage.CONNECT_BOATS || !isIdle() || progress.connections >= 2) return;
        progress.connections++;
        host.playFx(progress.connections >= 2 ? Fx.ROPE : Fx.PADDLE);
        if (progress.connections >= 2) {
            paddleDone = true;
            showLine(CaoChuanCopy.Line.CONNECT_COMPLETE);
        }
        host.saveProgress();
    }

    /** Holding the boat sails it on (outward in the fog, or home). */
    void setSailing(boolean value) {
        // && binds tighter than ||, so either stage with distance left qualifies, and the whole
        // result then also needs isIdle.
        boolean canSail = (stage == Stage.FOG_JOURNEY && progress.sailDistance < VOYAGE
                || stage == Stage.RETURN && progress.returnDistance < VOYAGE) && isIdle();
        // The splash plays only when sailing starts, not on every repeated hold.
        if (value && canSail && !sailing) host.playFx(Fx.SPLASH);
        sailing = value && canSail;
    }

    /** A drag forward while holding the boat pushes it further. */
    void dragFog(float deltaX) {
        // Only forward drags count, at 0.8 per unit. For example, deltaX 100 sails 80.
        if (sailing) sail(Math.max(0f, deltaX) * 0.8f);
    }

    /** A drum beat: Cao Cao's archers shoot at the side facing them. */
    void updateDrum() {
        // Only one burst flies at a time, so a beat while arrows are still pending is ignored.
        if (!isIdle() || arrows.hasPending()) return;
        boolean first = stage == Stage.DRUM_FIRST;
        if (!first && stage != Stage.DRUM_SECOND) return;
        int bursts = first ? progress.nearBursts : progress.farBursts;
        if (bursts >= 3) return;
        int[] totals = first ? NEAR_TOTALS : FAR_TOTALS;
        int already = first ? progress.nearArrows : progress.farArrows;
        int side = first ? 0 : 1;
        drumFlash = 1f;
        host.playFx(Fx.DRUM);
        host.playFx(Fx.ARROW_FLY);
        // The arrows start numbering at the count already landed, so each gets a new spot. For
        // example, after 7 near hits the second burst launches 19 − 7 = 12 arrows, indexed 7 to
        // 18. Math.max keeps the count from going negative.
        arrows.launch(side, already, Math.max(0, totals[bursts] - already), progress.horizon, BOAT_Y);
        if (first) progress.nearBursts++; else progress.farBursts++;
        bursts++;
        // The first round's third burst says nothing: the turn stage opens with its own guide.
        if (first && bursts < 3) {
            showLine(bursts == 1 ? CaoChuanCopy.Line.CAO_ORDER : CaoChuanCopy.Line.ARROW_MORE);
        } else if (!first && bursts == 3) {
            showLine(CaoChuanCopy.Line.ARROW_SECOND);
        }
        host.saveProgress();
    }

    void markTurning() {
        // Ignored outside TURN_BOAT, while a line plays, or once the boat has already turned
        // fully.
        if (stage != Stage.TURN_BOAT || !isIdle() || progress.turnAngle >= 180f) return;
        turning = true;
        host.playFx(Fx.TURN);
    }

    /** The boat turns as far as the drag has gone, up to about face. */
    void turnBoat(float angle) {
        if (!turning) return;
        // The angle never decreases, so dragging back does not undo the turn. For example, 120
        // followed by 90 keeps 120.
        progress.turnAngle = Math.max(progress.turnAngle, clamp(angle, 0f, 180f));
        progress.heading = progress.turnAngle;
    }

    void markTurnFinished() {
        turning = false;
    }

    /** One of the three arrow bundles is tied up; the third brings the count. */
    void collectBundle() {
        // Ignored once three bundles are in. The third bundle shows TEN_THOUSAND, and the end of
        // that line chains to ZHOU_SURPRISE and then COMPLETE.
        if (stage != Stage.COLLECT_ARROWS || !isIdle() || progress.collected >= 3) return;
        progress.collected++;
        bundleFlash = 1f;
        host.playFx(Fx.BUNDLE);
        if (progress.collected >= 3) showLine(CaoChuanCopy.Line.TEN_THOUSAND);
        host.saveProgress();
    }
}
