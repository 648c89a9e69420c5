package com.renriren.story.kezhouqiujian;

/**
 * Stage machine of the story. update(dt, width) moves the boat, the camera and the timed stages;
 * each stage waits for its line to finish. Positions are world x in design units (the bank starts
 * at 1137); pointer and net positions are fractions of the scene size.
 */
public final class KeZhouStoryEngine {
    /** World x of the boat at the start, where the sword falls, at the shore and back again. */
    private static final float BOAT_START = 165f, BOAT_FALL = 495f, BOAT_SHORE = 960f, BOAT_BACK = 440f;
    /** The camera of the search, over the place where the sword lies. */
    private static final float SEARCH_SCROLL = 293.40002f;
    /** Distance (design units) within which the net takes the sword. */
    private static final float NET_REACH = 70f;

    interface StoryListener {
        void onStageReset();
        void onMusicChange(Music music);
        boolean canShowLine(KeZhouCopy.Line line);
        void onLinePlayed(KeZhouCopy.Line line);
        void onEffect(Fx effect);
    }

    public enum Music { COLORING, SAILING, SUSPENSE, SEARCH, RESCUE, ENDING }

    public enum Fx { CARVE, DIVE, FOUND, NET, PAINT, PICK, PULL, ROW, SPLASH, SUCCESS, WHOOSH, WRONG }

    /** Declaration order is the story order. */
    public enum Stage {
        COLORING, AWAKEN, SAIL, FALL, MARK, CONTINUE, SHORE, WRONG_SEARCH, PAN_BACK, SEARCH, FOUND,
        NET, RETURN, RECAP, END
    }

    /** The sword's four colour regions (blade, handle, guard, gem) before any painting. */
    static final int[] DEFAULT_PALETTE = {0xFFCAD9EA, 0xFFFFCF58, 0xFF81C7FF, 0xFFFE8D86};

    /** The sword's four colour regions, as drawFigure reads them. */
    int[] palette = DEFAULT_PALETTE.clone();
    int colorCount;
    int selectedSlot;
    Stage stage = Stage.COLORING;
    float stageTime;
    float time;
    float scroll;
    float boatX = BOAT_START;
    /** World x of the sword on the river bed. */
    float figureX = BOAT_FALL + 46f;
    boolean armed;
    float markTime;
    /** How many of the two wrong finds under the mark have been picked up (0, 1 or 2). */
    int searchIndex;
    float pointerX = 0.3f, pointerY = 0.6f;
    boolean dragMoved;
    boolean found;
    float netDragX = 0.5f, netDragY = 0.36f;
    boolean netPlaced;
    float netPlacedX, netPlacedY;
    boolean caught;
    int nextTick;
    float returnX, returnY;
    private final StoryListener listener;
    private KeZhouCopy.Line currentLine;
    private float boatFrom;
    private float scrollFrom;
    private float pullTravel;

    KeZhouStoryEngine(StoryListener listener) {
        this.listener = listener;
    }

    public static float smoothStep(float value) {
        float t = Math.max(0f, Math.min(1f, value));
        return t * t * (3f - 2f * t);
    }

    /** Quadratic ease in and out of a value clamped to 0..1. */
    public static float ease(float value) {
        float t = Math.max(0f, Math.min(1f, value));
        return t < 0.5f ? 2f * t * t : 1f - 2f * (1f - t) * (1f - t);
    }

    /** Ease-out over the first 1.8 s of a stage: 0 at 0 s, 1 from 1.8 s on. */
    public static float easeOut(float seconds) {
        float t = Math.max(0f, Math.min(1f, seconds / 1.8f));
        return 1f - (1f - t) * (1f - t) * (1f - t);
    }

    /** Brings derived values in line with restored ones. */
    void refresh() {
        selectedSlot = Math.max(0, Math.min(KeZhouCopy.COLOR_VALUES.length - 1, selectedSlot));
        colorCount = Math.max(0, colorCount);
        searchIndex = Math.max(0, Math.min(2, searchIndex));
        markTime = armed ? 1f : 0f;
    }

    /** Starts at the current stage (restored or requested), placing the boat and camera for it. */
    void begin() {
        if (stage.ordinal() >= Stage.FALL.ordinal()) figureX = BOAT_FALL + 46f;
        if (stage.ordinal() >= Stage.MARK.ordinal() && stage.ordinal() <= Stage.CONTINUE.ordinal()) boatX = BOAT_FALL;
        if (stage == Stage.SHORE || stage == Stage.WRONG_SEARCH) boatX = BOAT_SHORE;
        if (stage.ordinal() >= Stage.PAN_BACK.ordinal()) boatX = BOAT_BACK;
        scroll = stage.ordinal() >= Stage.SEARCH.ordinal() ? SEARCH_SCROLL : Math.max(0f, boatX - 170f);
        enterStage(stage);
    }

    public void goTo(Stage next) {
        enterStage(next);
    }

    private void enterStage(Stage next) {
        stage = next;
        stageTime = 0f;
        boatFrom = boatX;
        scrollFrom = scroll;
        switch (next) {
            case COLORING:
                listener.onMusicChange(Music.COLORING);
                showLine(KeZhouCopy.Line.COLORING);
                break;
            case AWAKEN:
                listener.onEffect(Fx.WHOOSH);
                showLine(KeZhouCopy.Line.AWAKEN);
                break;
            case SAIL:
                listener.onMusicChange(Music.SAILING);
                listener.onEffect(Fx.ROW);
                showLine(KeZhouCopy.Line.SAIL);
                break;
            case FALL:
                figureX = boatX + 46f;
                listener.onMusicChange(Music.SUSPENSE);
                listener.onEffect(Fx.SPLASH);
                showLine(KeZhouCopy.Line.FALL);
                break;
            case MARK:
                showLine(KeZhouCopy.Line.MARK);
                break;
            case CONTINUE:
                listener.onMusicChange(Music.SAILING);
                listener.onEffect(Fx.ROW);
                showLine(KeZhouCopy.Line.CONTINUE);
                break;
            case SHORE:
                showLine(KeZhouCopy.Line.SHORE);
                break;
            case WRONG_SEARCH:
                listener.onEffect(Fx.DIVE);
                showLine(KeZhouCopy.Line.WRONG_SEARCH);
                break;
            case PAN_BACK:
                listener.onMusicChange(Music.SEARCH);
                showLine(KeZhouCopy.Line.REVEAL_TRUTH);
                break;
            case SEARCH:
                pointerX = 0.3f;
                pointerY = 0.6f;
                dragMoved = false;
                showLine(KeZhouCopy.Line.SEARCH);
                break;
            case FOUND:
                found = true;
                listener.onEffect(Fx.FOUND);
                showLine(KeZhouCopy.Line.FOUND);
                break;
            case NET:
                netPlaced = false;
                nextTick = 0;
                netDragX = 0.5f;
                netDragY = 0.36f;
                listener.onMusicChange(Music.RESCUE);
                showLine(KeZhouCopy.Line.NET);
                break;
            case RETURN:
                caught = true;
                listener.onEffect(Fx.SUCCESS);
                showLine(KeZhouCopy.Line.RETURN);
                break;
            case RECAP:
                showLine(KeZhouCopy.Line.RECAP);
                break;
            case END:
                listener.onMusicChange(Music.ENDING);
                showLine(KeZhouCopy.Line.END);
                break;
            default:
                break;
        }
        listener.onStageReset();
    }

    private void showLine(KeZhouCopy.Line line) {
        currentLine = line;
        listener.onLinePlayed(line);
    }

    private boolean isLineReady() {
        return currentLine == null || listener.canShowLine(currentLine);
    }

    void update(float dt, float width) {
        dt = Math.max(0f, Math.min(0.05f, dt));
        time += dt;
        stageTime += dt;
        if (armed) markTime += dt;
        // The boat: sailing to the fall, on to the shore, and back to where the sword fell.
        if (stage == Stage.SAIL) boatX = boatFrom + (BOAT_FALL - boatFrom) * smoothStep(stageTime / 4.5f);
        if (stage == Stage.CONTINUE) boatX = boatFrom + (BOAT_SHORE - boatFrom) * smoothStep(stageTime / 5f);
        if (stage == Stage.PAN_BACK) boatX = boatFrom + (BOAT_BACK - boatFrom) * smoothStep((stageTime - 1.7f) / 3.4f);
        // The camera keeps the boat left of centre until the search, then rests over the sword.
        if (stage.ordinal() >= Stage.PAN_BACK.ordinal()) {
            scroll = stage == Stage.PAN_BACK
                    ? scrollFrom + (SEARCH_SCROLL - scrollFrom) * smoothStep((stageTime - 1.7f) / 3.4f)
                    : SEARCH_SCROLL;
        } else {
            float target = Math.max(0f, boatX - width * 0.4f);
            scroll += (target - scroll) * Math.min(1f, dt * 3f);
        }
        // A placed net follows the pull once the line says it may rise; each step up sends bubbles.
        if (stage == Stage.NET && netPlaced && isNetReady()) {
            float beforeY = netPlacedY;
            netPlacedX += (netDragX - netPlacedX) * Math.min(1f, dt * 6f);
            netPlacedY += (netDragY - netPlacedY) * Math.min(1f, dt * 6f);
            pullTravel += Math.abs(netPlacedY - beforeY);
            if (pullTravel >= 0.04f) {
                pullTravel = 0f;
                nextTick++;
                listener.onEffect(Fx.PULL);
            }
        }
        if (!isLineReady()) return;
        switch (stage) {
            case AWAKEN: if (stageTime > 2.8f) goTo(Stage.SAIL); break;
            case SAIL: if (stageTime > 4.6f) goTo(Stage.FALL); break;
            case FALL: if (stageTime > 2.4f) goTo(Stage.MARK); break;
            case MARK: if (armed && markTime > 0.5f) goTo(Stage.CONTINUE); break;
            case CONTINUE: if (stageTime > 5.1f) goTo(Stage.SHORE); break;
            case SHORE: if (stageTime > 1.5f) goTo(Stage.WRONG_SEARCH); break;
            case WRONG_SEARCH: if (searchIndex >= 2) goTo(Stage.PAN_BACK); break;
            case PAN_BACK: if (stageTime > 5.1f) goTo(Stage.SEARCH); break;
            case FOUND: if (stageTime > 1.5f) goTo(Stage.NET); break;
            case RETURN: if (progressValue() >= 1f) goTo(Stage.RECAP); break;
            case RECAP: if (stageTime > 7.6f) goTo(Stage.END); break;
            default: break;
        }
    }

    /** The start button shows once the sword has some colour of the child's. */
    boolean isPanelVisible() {
        return stage == Stage.COLORING && colorCount > 0;
    }

    /** Picks swatch `slot` as the brush colour and says its name. */
    void paintSlot(int slot) {
        if (stage != Stage.COLORING || slot < 0 || slot >= KeZhouCopy.COLOR_VALUES.length) return;
        selectedSlot = slot;
        listener.onEffect(Fx.PICK);
        showLine(KeZhouCopy.colorLineAt(slot));
    }

    /** Paints region `region` of the sword with the brush colour. */
    void pickSlot(int region) {
        if (stage != Stage.COLORING || region < 0 || region >= palette.length) return;
        palette[region] = KeZhouCopy.COLOR_VALUES[selectedSlot];
        colorCount++;
        listener.onEffect(Fx.PAINT);
        listener.onStageReset();
    }

    void completeColoring() {
        if (isPanelVisible()) goTo(Stage.AWAKEN);
    }

    /** The board can be pressed for a mark once the line asking for it has been heard. */
    boolean canArm() {
        return stage == Stage.MARK && !armed && isLineReady();
    }

    /** Carves the mark; true when it was carved by this call. */
    boolean canMark() {
        if (!canArm()) return false;
        armed = true;
        markTime = 0f;
        listener.onEffect(Fx.CARVE);
        showLine(KeZhouCopy.Line.MARK_DONE);
        listener.onStageReset();
        return true;
    }

    /** Whether wrong find `index` (0 the pebble, 1 the shell) still lies under the mark. */
    boolean hasPiece(int index) {
        return index >= searchIndex && index < 2;
    }

    /** Picks up wrong find `index` if it is the next one; true when it was picked up. */
    boolean canPlace(int index) {
        if (stage != Stage.WRONG_SEARCH || !isLineReady() || index != searchIndex || !hasPiece(index)) return false;
        searchIndex++;
        listener.onEffect(Fx.WRONG);
        showLine(searchIndex == 1 ? KeZhouCopy.Line.WRONG_ONE : KeZhouCopy.Line.WRONG_TWO);
        listener.onStageReset();
        return true;
    }

    /** The glow of the shell after it was found: rises from 0 to 1 over a second, then pulses. */
    float getGlowPhase() {
        return searchIndex >= 2 ? Math.min(1f, stageTime) * (0.75f + 0.25f * (float) Math.sin(time * 3f)) : 0f;
    }

    /**
     * Whether the lens at (x, y) holds the sword at (swordX, swordY); once the lens has been moved,
     * finding it there leads on to FOUND.
     */
    boolean isInsideCircle(float x, float y, float swordX, float swordY, float radius) {
        boolean inside = Math.hypot(x - swordX, y - swordY) <= radius;
        if (inside && stage == Stage.SEARCH && dragMoved && isLineReady()) {
            goTo(Stage.FOUND);
            return true;
        }
        return false;
    }

    boolean isNetOpen() {
        return stage == Stage.NET && (netPlaced || isLineReady());
    }

    /** The net holds the sword and the line about pulling it up has been heard. */
    boolean isNetReady() {
        return stage == Stage.NET && netPlaced && isLineReady();
    }

    /** Drops the net at (x, y); over the sword it closes around it. True when it closed. */
    boolean isNetOverBoat(float x, float y, float swordX, float swordY, float width, float height) {
        if (stage != Stage.NET || netPlaced || width <= 0f || height <= 0f) return false;
        if (Math.hypot(x - swordX, y - swordY) > NET_REACH) return false;
        netPlaced = true;
        netPlacedX = netDragX = swordX / width;
        netPlacedY = netDragY = swordY / height;
        listener.onEffect(Fx.NET);
        showLine(KeZhouCopy.Line.CAUGHT);
        return true;
    }

    /** The net was pulled up to the surface: the sword goes back to the boat. */
    void releaseNet() {
        if (!isNetReady()) return;
        returnX = netPlacedX;
        returnY = netPlacedY;
        goTo(Stage.RETURN);
    }

    /** How far the sword has flown back to the boat in RETURN, 0..1 over 1.6 s. */
    float progressValue() {
        return stage == Stage.RETURN ? smoothStep(stageTime / 1.6f) : stage.ordinal() > Stage.RETURN.ordinal() ? 1f : 0f;
    }
}
