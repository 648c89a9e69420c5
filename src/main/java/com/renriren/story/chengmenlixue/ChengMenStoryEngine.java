package com.renriren.story.chengmenlixue;

/**
 * Stage machine of the story. update(dt) advances the clocks, the walk into the snow, the steps
 * into the room and the waiting snow, and leaves a stage once its line has been heard and its task
 * is done. The action methods act only in the stage that takes them, once its line has been heard.
 */
public final class ChengMenStoryEngine {
    /** Length of the walk to the teacher's house and of the steps into his room. */
    static final float WALK_LENGTH = 1025f, ROOM_LENGTH = 365f;
    /** Waiting (lanternProgress) reached after the first, second and third snowy sight. */
    private static final float[] WAIT_STEPS = {14f, 29f, 44f};

    interface StoryEngineListener {
        /** The story reached a point worth keeping: the host saves it. */
        void saveProgress();
        boolean isVoiceFinished(ChengMenCopy.Line line);
        void playMusic(Music music);
        void playVoice(ChengMenCopy.Line line);
        void playSfx(Fx fx);
    }

    public enum Music { DRAW, FINALE, JOURNEY, SNOW, WAIT, WARM }

    public enum Fx { AWAKEN, BOOK, BRANCH, DOOR, LANTERN, LEARN, PAINT, SNOW_DROP, SNOW_SWISH, SNOW_TINKLE, STEP, WIN }

    /** Declaration order is the story order; the view and the store compare ordinals. */
    public enum Stage {
        COLORING, AWAKEN, INTRO, JOURNEY, ARRIVE, TEACHER_REST, QUIET_WAIT, SNOW_DEEP, TEACHER_WAKE,
        ENTER_ROOM, LEARNING, END
    }

    /** Yang Shi's colours (index 2 is not painted: see the figure's palette), brush and walk phase. */
    static final class Coloring {
        final int[] colors = {0xFF6F8FB0, 0xFFF6EBD3, 0xFF9FB7CF, 0xFF8C6B5A, 0xFF5E6B7B, 0xFF4F4A52, 0xFF3D3A40};
        int mask;
        int selected;
        /** Walk phase of the moving figure. */
        float pulse;

        /** The child has coloured the figure: the start button may show. */
        boolean isComplete() {
            return mask != 0;
        }
    }

    final Coloring coloring = new Coloring();
    final WaitTracker lanterns = new WaitTracker();
    Stage stage = Stage.COLORING;
    float stageTime;
    float totalTime;
    int roundCount;
    float walkDistance;
    float roomProgress;
    float lanternProgress;
    float snowAmount;
    boolean bookOpened;
    boolean learnPlayed;
    boolean snowShaken;
    boolean walking;
    boolean entering;
    private final StoryEngineListener listener;
    private ChengMenCopy.Line currentLine;
    private boolean touching;
    private float stepTime;

    ChengMenStoryEngine(StoryEngineListener listener) {
        this.listener = listener;
    }

    static float smoothstep(float value) {
        float t = Math.max(0f, Math.min(1f, value));
        return t * t * (3f - 2f * t);
    }

    /** A new run after a finished one: the way starts over, the coloured figure stays. */
    void restart() {
        walkDistance = roomProgress = lanternProgress = snowAmount = 0f;
        lanterns.setProgress(0f);
        lanterns.observedMask = 0;
        bookOpened = learnPlayed = snowShaken = false;
        stage = Stage.COLORING;
    }

    /** Enters the current (restored or requested) stage again, with the way done up to it. */
    void reapplyStage() {
        int at = stage.ordinal();
        if (at > Stage.JOURNEY.ordinal()) walkDistance = WALK_LENGTH;
        if (at > Stage.QUIET_WAIT.ordinal()) {
            lanterns.observedMask = 7;
            lanternProgress = WAIT_STEPS[2];
            lanterns.setProgress(1f);
        }
        if (at > Stage.SNOW_DEEP.ordinal()) {
            snowShaken = true;
            snowAmount = 1f;
        }
        if (at > Stage.ENTER_ROOM.ordinal()) roomProgress = ROOM_LENGTH;
        enterStage(stage);
    }

    public void goTo(Stage next) {
        enterStage(next);
    }

    private void enterStage(Stage next) {
        stage = next;
        stageTime = 0f;
        walking = entering = false;
        switch (next) {
            case COLORING:
                listener.playMusic(Music.DRAW);
                showLine(ChengMenCopy.Line.COLORING);
                break;
            case AWAKEN:
                listener.playSfx(Fx.AWAKEN);
                showLine(ChengMenCopy.Line.AWAKEN);
                break;
            case INTRO:
                listener.playMusic(Music.JOURNEY);
                showLine(ChengMenCopy.Line.INTRO);
                break;
            case JOURNEY:
                listener.playMusic(Music.JOURNEY);
                showLine(walkDistance > 0f ? ChengMenCopy.Line.SNOW_WALK : ChengMenCopy.Line.JOURNEY);
                break;
            case ARRIVE:
                listener.playMusic(Music.SNOW);
                showLine(ChengMenCopy.Line.ARRIVE);
                break;
            case TEACHER_REST:
                showLine(ChengMenCopy.Line.TEACHER_REST);
                break;
            case QUIET_WAIT:
                listener.playMusic(Music.WAIT);
                showLine(ChengMenCopy.Line.WAIT);
                break;
            case SNOW_DEEP:
                listener.playMusic(Music.WAIT);
                showLine(ChengMenCopy.Line.SNOW_DEEP);
                break;
            case TEACHER_WAKE:
                listener.playMusic(Music.WARM);
                showLine(ChengMenCopy.Line.TEACHER_WAKE);
                break;
            case ENTER_ROOM:
                listener.playMusic(Music.WARM);
                showLine(ChengMenCopy.Line.ENTER);
                break;
            case LEARNING:
                listener.playMusic(Music.WARM);
                showLine(bookOpened ? ChengMenCopy.Line.LEARN_MORE : ChengMenCopy.Line.LEARN);
                break;
            case END:
                roundCount++;
                listener.playMusic(Music.FINALE);
                listener.playSfx(Fx.WIN);
                showLine(ChengMenCopy.Line.COMPLETE);
                break;
            default:
                break;
        }
        listener.saveProgress();
    }

    private void showLine(ChengMenCopy.Line line) {
        currentLine = line;
        listener.playVoice(line);
    }

    private boolean isLineReady() {
        return currentLine == null || listener.isVoiceFinished(currentLine);
    }

    void update(float dt) {
        dt = Math.max(0f, Math.min(0.05f, dt));
        totalTime += dt;
        stageTime += dt;
        // Holding the figure walks it on (JOURNEY) or steps it into the room (ENTER_ROOM).
        walking = touching && stage == Stage.JOURNEY && walkDistance < WALK_LENGTH && isLineReady();
        entering = touching && stage == Stage.ENTER_ROOM && roomProgress < ROOM_LENGTH && isLineReady();
        if (walking || entering) {
            coloring.pulse += dt * 6f;
            stepTime += dt;
            if (stepTime >= 0.45f) {
                stepTime = 0f;
                listener.playSfx(Fx.STEP);
            }
        }
        if (walking) {
            boolean firstHalf = walkDistance < WALK_LENGTH * 0.5f;
            walkDistance = Math.min(WALK_LENGTH, walkDistance + 120f * dt);
            if (firstHalf && walkDistance >= WALK_LENGTH * 0.5f) showLine(ChengMenCopy.Line.SNOW_MORE);
        }
        if (entering) roomProgress = Math.min(ROOM_LENGTH, roomProgress + 90f * dt);
        // The waiting shows on the scene as the snow gathers toward the last sight reached.
        if (stage == Stage.QUIET_WAIT) {
            int seen = Integer.bitCount(lanterns.observedMask);
            float target = seen == 0 ? 0f : WAIT_STEPS[seen - 1];
            lanternProgress = Math.min(target, lanternProgress + 18f * dt);
            lanterns.setProgress(lanternProgress / WAIT_STEPS[2]);
        }
        if (stage == Stage.SNOW_DEEP && snowShaken) snowAmount = Math.min(1f, snowAmount + dt / 1.2f);
        if (!isLineReady()) return;
        switch (stage) {
            case AWAKEN: if (stageTime > 2.4f) goTo(Stage.INTRO); break;
            case INTRO:
                if (currentLine == ChengMenCopy.Line.INTRO) showLine(ChengMenCopy.Line.INTRO_MORE);
                else goTo(Stage.JOURNEY);
                break;
            case JOURNEY:
                if (currentLine == ChengMenCopy.Line.JOURNEY) showLine(ChengMenCopy.Line.SNOW_WALK);
                else if (walkDistance >= WALK_LENGTH) goTo(Stage.ARRIVE);
                break;
            case QUIET_WAIT:
                if (lanterns.observedMask == 7 && lanternProgress >= WAIT_STEPS[2]) goTo(Stage.SNOW_DEEP);
                break;
            case SNOW_DEEP: if (snowAmount >= 1f) goTo(Stage.TEACHER_WAKE); break;
            case TEACHER_WAKE:
                if (currentLine == ChengMenCopy.Line.TEACHER_WAKE && stageTime > 3.6f) {
                    listener.playSfx(Fx.DOOR);
                    showLine(ChengMenCopy.Line.TEACHER_SURPRISE);
                } else if (currentLine == ChengMenCopy.Line.TEACHER_SURPRISE && stageTime > 5.2f) {
                    goTo(Stage.ENTER_ROOM);
                }
                break;
            case ENTER_ROOM: if (roomProgress >= ROOM_LENGTH) goTo(Stage.LEARNING); break;
            case LEARNING: if (currentLine == ChengMenCopy.Line.CHARACTER_XUE) goTo(Stage.END); break;
            default: break;
        }
    }

    /** A finger on the figure (or lifted off it). */
    void setTouching(boolean value) {
        touching = value;
        if (!value) walking = entering = false;
    }

    void selectColor(int index) {
        if (stage != Stage.COLORING || index < 0 || index >= ChengMenCopy.COLOR_VALUES.length) return;
        coloring.selected = index;
    }

    void paint(int region) {
        if (stage != Stage.COLORING || region < 0 || region >= coloring.colors.length) return;
        coloring.colors[region] = ChengMenCopy.COLOR_VALUES[coloring.selected];
        coloring.mask |= 1 << region;
        listener.playSfx(Fx.PAINT);
        listener.saveProgress();
    }

    /** The start button: the coloured Yang Shi walks into the story. */
    void finishColoring() {
        if (stage == Stage.COLORING && coloring.isComplete()) goTo(Stage.AWAKEN);
    }

    /** A look through the window: the teacher is resting. */
    void advanceToRest() {
        if (stage == Stage.ARRIVE && isLineReady()) goTo(Stage.TEACHER_REST);
    }

    /** They decide not to wake him and wait outside. */
    void advanceToWait() {
        if (stage == Stage.TEACHER_REST && isLineReady()) goTo(Stage.QUIET_WAIT);
    }

    /** Looks at sight `index` (0 the lantern, 1 the tree, 2 the steps); they go in this order. */
    void lightLantern(int index) {
        if (stage != Stage.QUIET_WAIT || !isLineReady()) return;
        int next = Integer.bitCount(lanterns.observedMask);
        if (index != next || next >= 3) return;
        lanterns.markObserved(index);
        listener.playSfx(index == 0 ? Fx.LANTERN : index == 1 ? Fx.BRANCH : Fx.SNOW_DROP);
        showLine(index == 0 ? ChengMenCopy.Line.SNOW_LANTERN : index == 1 ? ChengMenCopy.Line.SNOW_TREE
                : ChengMenCopy.Line.SNOW_STEPS);
        listener.saveProgress();
    }

    /** Touching the deep snow shows how deep it is. */
    void shakeSnow() {
        if (stage != Stage.SNOW_DEEP || !isLineReady() || snowShaken) return;
        snowShaken = true;
        listener.playSfx(Fx.SNOW_SWISH);
        listener.saveProgress();
    }

    void openBook() {
        if (stage != Stage.LEARNING || bookOpened || !isLineReady()) return;
        bookOpened = true;
        listener.playSfx(Fx.BOOK);
        showLine(ChengMenCopy.Line.LEARN_MORE);
        listener.saveProgress();
    }

    /** The lesson ends: the character 学 and the story's close. */
    void triggerLearn() {
        if (stage != Stage.LEARNING || !bookOpened || learnPlayed || !isLineReady()) return;
        learnPlayed = true;
        listener.playSfx(Fx.LEARN);
        showLine(ChengMenCopy.Line.CHARACTER_XUE);
        listener.saveProgress();
    }
}
