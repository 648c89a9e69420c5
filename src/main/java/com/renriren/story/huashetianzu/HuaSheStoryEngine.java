package com.renriren.story.huashetianzu;

/**
 * Stage machine of the story. update(dt) advances the clocks and leaves a stage once its line has
 * finished and its own condition holds; the input methods (colour, stroke, erase) act only in the
 * stage that takes them.
 */
public final class HuaSheStoryEngine {
    /** The ten swatches of the colouring screen. */
    static final int[] PALETTE = {
            0xFF8BC47A, 0xFFF6CF5A, 0xFFF39A55, 0xFFE0605A, 0xFFF2A6C0,
            0xFF7CC3E8, 0xFF3F6FB0, 0xFFB59AD8, 0xFF9A6B47, 0xFFFFF8EC
    };
    /** The snake's eight colour zones before any painting (zone codes of HuashetianzuScene). */
    private static final int[] DEFAULT_SLOTS = {
            0xFF8BC47A, 0xFF6FAE63, 0xFF8BC47A, 0xFF6FAE63, 0xFF8BC47A,
            0xFFF6CF5A, 0xFF5E9A55, 0xFFE0605A
    };

    interface EngineListener {
        void saveProgress();
        void showText(String text);
        void showLine(HuaSheCopy.Line line);
        void playMusic(Music music);
        boolean isLineFinished(HuaSheCopy.Line line);
        void playCue(Cue cue);
    }

    enum Music { COLOR, COURTYARD, DRAWING, ENDING }

    enum Cue { COMPLETE, ERASE, FOOT, PAINT, POT, SAND, SNAKE, START, SURPRISE, WIN }

    /** The declaration order is read by the view and the store (ordinal comparisons). */
    public enum Stage {
        COLORING, INTRO, FIRST_DRAW, FIRST_DONE, ADD_FEET, DRAW_SNAKE, DRAW_DONE, POINT_OUT,
        TAKE_POT, COMPARE, ERASE_FEET, UNDERSTAND, END
    }

    final int[] slotColors = DEFAULT_SLOTS.clone();
    final TigerPathTracker snakePath = new TigerPathTracker();
    final ProgressMeter footEraser = new ProgressMeter();
    int paintedMask;
    int selectedColor;
    int variantCount;
    int variant;
    Stage stage = Stage.COLORING;
    float stageTime;
    float totalTime;
    private final EngineListener listener;
    private HuaSheCopy.Line currentLine;
    private int lastFootLevel;
    private int sandSteps;
    private boolean curveHinted;

    HuaSheStoryEngine(EngineListener listener) {
        this.listener = listener;
    }

    /** Cubic ease of a value clamped to 0..1. */
    static float smoothstep(float value) {
        float t = Math.max(0f, Math.min(1f, value));
        return t * t * (3f - 2f * t);
    }

    /** Enters the current stage again (after a restore or a requested stage), keeping its progress. */
    void reenterStage() {
        enterStage(stage);
    }

    /** Enters the given stage: its music, its line and its start state. */
    public void goTo(Stage next) {
        enterStage(next);
    }

    /** A new run after a finished one: the drawing and the feet start over, the colours stay. */
    void restart() {
        variantCount++;
        variant = variantCount % 3;
        snakePath.restart(variant);
        footEraser.reset();
        lastFootLevel = 0;
        stage = Stage.COLORING;
        stageTime = 0f;
    }

    private void enterStage(Stage next) {
        stage = next;
        stageTime = 0f;
        switch (next) {
            case COLORING:
                listener.playMusic(Music.COLOR);
                showLine(HuaSheCopy.Line.COLOR);
                break;
            case INTRO:
                listener.playMusic(Music.COURTYARD);
                showLine(HuaSheCopy.Line.INTRO);
                break;
            case FIRST_DRAW:
                listener.playMusic(Music.DRAWING);
                showLine(HuaSheCopy.Line.FIRST_DRAW);
                break;
            case FIRST_DONE:
                listener.playCue(Cue.COMPLETE);
                showLine(HuaSheCopy.Line.FIRST_DONE);
                break;
            case ADD_FEET:
                lastFootLevel = footEraser.feetLevel();
                showLine(HuaSheCopy.Line.ADD_FEET);
                break;
            case DRAW_SNAKE:
                listener.playMusic(Music.DRAWING);
                footEraser.feetProgress = 4f;
                curveHinted = snakePath.progress() >= 0.5f;
                showLine(HuaSheCopy.Line.DRAW);
                break;
            case DRAW_DONE:
                snakePath.seekTo(TigerPathTracker.POINT_COUNT - 1);
                listener.playCue(Cue.SNAKE);
                showLine(HuaSheCopy.Line.DRAW_DONE);
                break;
            case POINT_OUT:
                listener.playCue(Cue.SURPRISE);
                showLine(HuaSheCopy.Line.POINT_OUT);
                break;
            case TAKE_POT:
                listener.playCue(Cue.POT);
                showLine(HuaSheCopy.Line.TAKE_POT);
                break;
            case COMPARE:
                listener.playMusic(Music.COURTYARD);
                showLine(HuaSheCopy.Line.COMPARE);
                break;
            case ERASE_FEET:
                footEraser.feetProgress = 4f;
                showLine(HuaSheCopy.Line.ERASE);
                break;
            case UNDERSTAND:
                listener.playCue(Cue.COMPLETE);
                showLine(HuaSheCopy.Line.UNDERSTAND);
                break;
            case END:
                listener.playMusic(Music.ENDING);
                listener.playCue(Cue.WIN);
                showLine(HuaSheCopy.Line.END);
                break;
            default:
                break;
        }
        listener.saveProgress();
    }

    private void showLine(HuaSheCopy.Line line) {
        currentLine = line;
        listener.showLine(line);
    }

    private boolean isLineReady() {
        return currentLine == null || listener.isLineFinished(currentLine);
    }

    void update(float dt) {
        dt = Math.max(0f, Math.min(0.05f, dt));
        totalTime += dt;
        stageTime += dt;
        footEraser.advanceShown(dt);
        if (stage == Stage.ADD_FEET && stageTime > 0.6f && !footEraser.isFeetFull()) {
            // One foot about every 0.75 s; each new foot gets its own cue.
            footEraser.addFeet(dt * 2.15f);
            if (footEraser.feetLevel() > lastFootLevel) {
                lastFootLevel = footEraser.feetLevel();
                listener.playCue(Cue.FOOT);
            }
        }
        if (!isLineReady()) return;
        switch (stage) {
            case INTRO:
                // The opening runs through three lines before the drawing starts.
                if (currentLine == HuaSheCopy.Line.INTRO) showLine(HuaSheCopy.Line.WINE);
                else if (currentLine == HuaSheCopy.Line.WINE) showLine(HuaSheCopy.Line.RULE);
                else if (stageTime > 1.65f) goTo(Stage.FIRST_DRAW);
                break;
            case FIRST_DRAW: if (stageTime > 3.55f) goTo(Stage.FIRST_DONE); break;
            case FIRST_DONE: if (stageTime > 1.2f) goTo(Stage.ADD_FEET); break;
            case ADD_FEET: if (footEraser.isFeetFull() && stageTime > 1f) goTo(Stage.DRAW_SNAKE); break;
            case DRAW_SNAKE: if (snakePath.finished) goTo(Stage.DRAW_DONE); break;
            case DRAW_DONE: if (stageTime > 1.2f) goTo(Stage.POINT_OUT); break;
            case POINT_OUT: if (stageTime > 1f) goTo(Stage.TAKE_POT); break;
            // The pot's flight takes 1.87 s.
            case TAKE_POT: if (stageTime > 1.9f) goTo(Stage.COMPARE); break;
            case COMPARE: if (stageTime > 1f) goTo(Stage.ERASE_FEET); break;
            // The last foot fades out before the story goes on.
            case ERASE_FEET: if (footEraser.isErasedFull() && footEraser.shownErased >= 4f) goTo(Stage.UNDERSTAND); break;
            case UNDERSTAND: if (stageTime > 1.5f) goTo(Stage.END); break;
            default: break;
        }
    }

    void selectColor(int index) {
        if (stage != Stage.COLORING || index < 0 || index >= PALETTE.length) return;
        selectedColor = index;
        listener.showText(HuaSheCopy.colorNames[index]);
        listener.saveProgress();
    }

    void paintSlot(int zone) {
        if (stage != Stage.COLORING || zone < 0 || zone >= slotColors.length) return;
        slotColors[zone] = PALETTE[selectedColor];
        paintedMask |= 1 << zone;
        listener.playCue(Cue.PAINT);
        listener.saveProgress();
    }

    void startStory() {
        if (stage != Stage.COLORING) return;
        listener.playCue(Cue.START);
        goTo(Stage.INTRO);
    }

    /** A stroke starts only on the path's tip, once the drawing line has been heard. */
    boolean tryStartStroke(float x, float y) {
        return stage == Stage.DRAW_SNAKE && isLineReady() && snakePath.startDrag(x, y);
    }

    void drag(float x, float y) {
        if (stage != Stage.DRAW_SNAKE || !snakePath.dragging) return;
        int before = snakePath.index;
        snakePath.tryAdvance(x, y);
        if (snakePath.index > before) advanced();
    }

    /** A tap a little ahead of the tip moves the drawing on as well. */
    void release(float x, float y) {
        if (stage != Stage.DRAW_SNAKE || !isLineReady()) return;
        if (snakePath.advanceOnTap(x, y)) advanced();
    }

    private void advanced() {
        if (++sandSteps % 6 == 0) listener.playCue(Cue.SAND);
        if (!curveHinted && snakePath.progress() >= 0.5f) {
            curveHinted = true;
            showLine(HuaSheCopy.Line.DRAW_CURVE);
        }
        listener.saveProgress();
    }

    /** The finger left the sand: the stroke ends where it is. */
    void resetPath() {
        snakePath.stopDrag();
    }

    /** Erases foot `index`, which has to be the next one in order. */
    void eraseAt(int index) {
        if (stage != Stage.ERASE_FEET || !isLineReady()) return;
        if (footEraser.tryErase(index)) {
            listener.playCue(Cue.ERASE);
            listener.saveProgress();
        }
    }
}
