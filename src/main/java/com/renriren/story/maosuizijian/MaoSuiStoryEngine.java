/*
 * Runs a linear interactive story as a state machine. The host calls update with frame time,
 * forwards gestures through walk, paint, pickBook, addProgress and the try methods, and receives
 * lines, music, cues and save requests through StoryEngineListener. A stage advances only once
 * isLineReady holds and that stage's own time, distance or progress condition is met. Stage
 * changes go through enterStage, which clears per-stage flags, shows the stage's line and asks for
 * a save. Public fields carry colors, scroll, camera and progress values for drawing and
 * persistence. Calling setPending before resume re-enters a stored stage without restarting its
 * timer.
 */
package com.renriren.story.maosuizijian;

public final class MaoSuiStoryEngine {
    /**
     * Upper clamp of scrollX during SELF_WALK and the starting scroll of the journey, so the
     * journey runs from 435 to 435 + 2195 = 2630, the scrollX that ARRIVE starts from.
     */
    public static final float WALK_MIN_X = 435f;
    public static final float JOURNEY_MAX_DIST = 2195f;
    /**
     * Number of paintable regions. paint accepts indexes below it, writes colors[index] and sets
     * bit index of paintedMask, so it must stay within DEFAULT_COLORS length and within the 32
     * bits of an int.
     */
    public static final int PALETTE_SIZE = 10;
    /**
     * Colors the player can pick; chooseColor bounds-checks against this length and paint copies
     * SWATCHES[selectedColor] into the chosen region.
     */
    public static final int[] SWATCHES = {
        0xFF5692B1,0xFFF9F0D8,0xFFAACDE5,0xFFFFCF6D,0xFF8BCBA5,
        0xFFF3A85F,0xFFB5A0D9,0xFF967A66,0xFFF2ABBD,0xFF325F79
    };
    /**
     * Starting color for each paintable region, indexed like colors; each engine clones it, so
     * painting never changes this shared array.
     */
    public static final int[] DEFAULT_COLORS = {
        0xFF5692B1,0xFFF9F0D8,0xFFAACDE5,0xFFAACDE5,0xFFFFCF6D,
        0xFFF3A85F,0xFF8BCBA5,0xFFFFCF6D,0xFF325F79,0xFF967A66
    };
    /**
     * Seconds spent in GARDEN_EXIT before END; the curtain fade is full at 0.12 + 4.23 = 4.35 s
     * and the overlay at 0.05 + 4.8 = 4.85 s, both before this point.
     */
    private static final float GARDEN_EXIT_TIME = 5.15f;

    public interface StoryEngineListener {
        void saveProgress();
        void showLine(MaoSuiCopy.Line line);
        void setColorIndex(int index);
        void playMusic(Music music);
        void playCue(Cue cue);
        /**
         * Gate for all stage progress: until this returns true for the shown line, update moves no
         * stage forward and the gesture methods ignore input.
         */
        boolean isLineFinished(MaoSuiCopy.Line line);
    }
    public enum Music { COLOR, COURT, JOURNEY, PALACE, HAPPY }
    public enum Cue { PAINT, STEP, CLOTH, SCROLL_OPEN, SCROLL_CLOSE, FLAG, DISCOVERY, BRIDGE, GATE, WIND, BIRD, BAMBOO, SUCCESS, AGREEMENT, TAP, ROYAL }
    /**
     * Order matters: resume and update compare ordinals to pick music and the camera target, so
     * inserting a stage shifts those ranges.
     */
    public enum Stage {
        COLORING, AWAKEN, COURT, SELECT, SELF_WALK, POUCH, ANSWER, ACCEPT, JOURNEY, ARRIVE, DISCUSS,
        APPROACH, SPEAK, MAP_OPEN, MAP_ZHAO, MAP_CHU, MAP_ALLIANCE, ALLIANCE_DONE, AGREEMENT,
        RECOGNITION, GARDEN_INTRO, GARDEN_BOOKS, GARDEN_TO_FLAG, GARDEN_FLAG, GARDEN_TO_DELIVERY,
        GARDEN_DELIVERY, GARDEN_FINISH, GARDEN_EXIT, END
    }

    public final int[] colors = DEFAULT_COLORS.clone();
    public int selectedColor = 0;
    /**
     * Bit i is set once region i is painted; reset does not clear it.
     */
    public int paintedMask = 0;
    public int completedTasks = 0;
    public int restarts = 0;
    public Stage stage = Stage.COLORING;
    public float elapsed;
    /**
     * Seconds since the stage was entered; zeroed by goTo but kept when a pending resume re-enters
     * the stage.
     */
    public float stageTime;
    public float scrollX = 260f;
    public float scrollY = 592f;
    public float cameraX = 260f;
    /**
     * Distance walked on the journey, kept between 0 and JOURNEY_MAX_DIST; scrollX follows it
     * during JOURNEY.
     */
    public float journeyDist = 0f;
    /**
     * Shared by POUCH, where drags fill it, and MAP_OPEN, which zeroes it on entry and then
     * animates it after tryOpenMap.
     */
    public float pouchProgress = 0f;
    public float zhaoProgress = 0f;
    public float chuProgress = 0f;
    public float allianceProgress = 0f;
    public float flagProgress = 0f;
    public float bambooOne = 0f;
    public float bambooTwo = 0f;
    public float bambooThree = 0f;
    public float deliveryProgress = 0f;
    /**
     * The four flags below are cleared on every stage entry, including a resume, so a companion or
     * user action must be given again in each stage.
     */
    public boolean hasCompanion;
    public boolean sceneReset;
    /**
     * True once the second journey line has been shown; a resume keeps it so the matching line is
     * shown again.
     */
    public boolean journeyMore;
    public boolean userActed;
    private float bookProgress;
    private boolean resumePending;
    /**
     * Counts moving update frames or walk calls to play a step cue every 23rd frame or 9th drag;
     * zeroed on stage entry.
     */
    private int stepCount;
    private float viewWidth = 720f;
    /**
     * Null in the transitional stages, which makes isLineReady true so timed pans can advance on
     * their own.
     */
    private MaoSuiCopy.Line currentLine;
    private final StoryEngineListener listener;

    public MaoSuiStoryEngine(StoryEngineListener listener) { this.listener = listener; }
    /**
     * If min exceeds max the result is min.
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    // With a pending resume the current stage is re-entered keeping its time and progress; otherwise it restarts.
    public void resume() {
        if (resumePending) {
            // Stages whose entry starts its own music are skipped here so the track is not started
            // twice.
            if (stage != Stage.COLORING && stage != Stage.COURT && stage != Stage.JOURNEY && stage != Stage.DISCUSS
                    && stage != Stage.RECOGNITION) {
                // Chosen by ordinal range: for example MAP_ZHAO lies after ARRIVE and not after
                // AGREEMENT, so it gets PALACE.
                Music music = stage.ordinal() <= Stage.AWAKEN.ordinal() ? Music.COLOR
                        : stage.ordinal() <= Stage.ACCEPT.ordinal() ? Music.COURT
                        : stage.ordinal() <= Stage.ARRIVE.ordinal() ? Music.JOURNEY
                        : stage.ordinal() <= Stage.AGREEMENT.ordinal() ? Music.PALACE : Music.HAPPY;
                listener.playMusic(music);
            }
            // Passing true keeps stageTime and skips entry cues, per-stage resets and the save.
            enterStage(stage, true);
            resumePending = false;
        } else {
            // Without a pending resume the stage restarts from zero time.
            goTo(stage);
        }
    }

    public void goTo(Stage next) { enterStage(next, false); }

    private void enterStage(Stage next, boolean preserveTimeAndViews) {
        stage = next;
        hasCompanion = sceneReset = userActed = false;
        stepCount = 0;
        if (!preserveTimeAndViews) stageTime = 0f;
        switch (next) {
            case COLORING:
                listener.playMusic(Music.COLOR);
                showLine(MaoSuiCopy.Line.COLOR); break;
            case AWAKEN:
                showLine(MaoSuiCopy.Line.AWAKEN); break;
            case COURT:
                listener.playMusic(Music.COURT);
                showLine(MaoSuiCopy.Line.COURT); break;
            case SELECT:
                showLine(MaoSuiCopy.Line.SELECT); break;
            case SELF_WALK:
                showLine(MaoSuiCopy.Line.INVITE); break;
            case POUCH:
                showLine(MaoSuiCopy.Line.POUCH); break;
            case ANSWER:
                showLine(MaoSuiCopy.Line.ANSWER); break;
            case ACCEPT:
                if (!preserveTimeAndViews) listener.playCue(Cue.DISCOVERY);
                showLine(MaoSuiCopy.Line.ACCEPT); break;
            case JOURNEY:
                // A fresh journey starts on its first line; on resume journeyMore picks between
                // the two lines.
                if (!preserveTimeAndViews) journeyMore = false;
                listener.playMusic(Music.JOURNEY);
                showLine(preserveTimeAndViews && journeyMore ? MaoSuiCopy.Line.JOURNEY_MORE : MaoSuiCopy.Line.JOURNEY); break;
            case ARRIVE:
                if (!preserveTimeAndViews) listener.playCue(Cue.GATE);
                showLine(MaoSuiCopy.Line.ARRIVE); break;
            case DISCUSS:
                listener.playMusic(Music.PALACE);
                showLine(MaoSuiCopy.Line.DISCUSS); break;
            case APPROACH:
                showLine(MaoSuiCopy.Line.APPROACH); break;
            case SPEAK:
                showLine(MaoSuiCopy.Line.SPEAK); break;
            case MAP_OPEN:
                if (!preserveTimeAndViews) {
                    // pouchProgress ends POUCH at 0.99 or more; zeroing it is what lets
                    // tryOpenMap, which refuses any value above 0, start the map.
                    pouchProgress = 0f;
                    listener.playCue(Cue.SCROLL_OPEN);
                }
                showLine(MaoSuiCopy.Line.MAP_OPEN); break;
            case MAP_ZHAO:
                showLine(MaoSuiCopy.Line.MAP_ZHAO); break;
            case MAP_CHU:
                showLine(MaoSuiCopy.Line.MAP_CHU); break;
            case MAP_ALLIANCE:
                showLine(MaoSuiCopy.Line.MAP_ALLIANCE); break;
            case ALLIANCE_DONE:
                if (!preserveTimeAndViews) listener.playCue(Cue.DISCOVERY);
                showLine(MaoSuiCopy.Line.ALLIANCE_DONE); break;
            case AGREEMENT:
                if (!preserveTimeAndViews) listener.playCue(Cue.AGREEMENT);
                showLine(MaoSuiCopy.Line.AGREEMENT); break;
            case RECOGNITION:
                listener.playMusic(Music.HAPPY);
                showLine(MaoSuiCopy.Line.RECOGNITION); break;
            case GARDEN_INTRO:
                showLine(MaoSuiCopy.Line.GARDEN); break;
            case GARDEN_BOOKS:
                if (!preserveTimeAndViews) bookProgress = 0f;
                showLine(MaoSuiCopy.Line.BOOKS); break;
            case GARDEN_TO_FLAG:
                // No line here, so isLineReady is true and the pan finishes on time alone.
                currentLine = null; break;
            case GARDEN_FLAG:
                showLine(MaoSuiCopy.Line.FLAG); break;
            case GARDEN_TO_DELIVERY:
                currentLine = null; break;
            case GARDEN_DELIVERY:
                showLine(MaoSuiCopy.Line.DELIVERY); break;
            case GARDEN_FINISH:
                showLine(MaoSuiCopy.Line.TASK_COMPLETE); break;
            case GARDEN_EXIT:
                if (!preserveTimeAndViews) {
                    // GARDEN_EXIT and END both pin the view to the final scroll position when
                    // entered fresh.
                    scrollX = 4503f;
                    scrollY = 592f;
                }
                currentLine = null; break;
            case END:
                if (!preserveTimeAndViews) {
                    scrollX = 4503f;
                    scrollY = 592f;
                }
                showLine(MaoSuiCopy.Line.END); break;
            default:
                break;
        }
        // Only real transitions save; a resumed stage is not saved again.
        if (!preserveTimeAndViews) listener.saveProgress();
    }
    private void showLine(MaoSuiCopy.Line line) { currentLine = line; listener.showLine(line); }
    /**
     * Clamps to 0..1, then 3v² − 2v³: 0.5 gives 0.5, 0.25 gives 0.0625 × 2.5 = 0.15625.
     */
    public static float smoothStep(float value) { value = clamp(value, 0f, 1f); return value * value * (3f - 2f * value); }

    public void update(float dt) {
        // Caps a frame at 0.05 s so a long stall cannot skip a stage's timing; a negative dt
        // becomes 0.
        dt = clamp(dt, 0f, 0.05f);
        elapsed += dt;
        stageTime += dt;
        // Timed pan: at stageTime 1.85 the step is smoothStep(0.5) = 0.5, giving scrollX 2938 +
        // 521 = 3459; it ends at 3980, where GARDEN_BOOKS starts.
        if (stage == Stage.GARDEN_INTRO) { scrollX = 2938f + 1042f * smoothStep(stageTime / 3.7f); scrollY = 592f; }
        if (stage == Stage.GARDEN_TO_FLAG) {
            scrollX = 3980f + 265f * smoothStep(stageTime / 2.2f);
            scrollY = 592f;
        }
        if (stage == Stage.GARDEN_TO_DELIVERY) {
            scrollX = 4245f + 258f * smoothStep(stageTime / 2.15f);
            scrollY = 592f;
        }
        if (stage == Stage.GARDEN_EXIT) { scrollX = 4503f; scrollY = 592f; }
        if (stage == Stage.ARRIVE) {
            scrollX = 2630f + 105f * smoothStep(stageTime / 2.9f);
            scrollY = 592f;
        }
        if (stage == Stage.DISCUSS) {
            scrollX = 2735f + 25f * smoothStep(stageTime / 3f);
            scrollY = 592f;
        }
        // Since each bamboo value is at most 1, a sum of 2.97 needs every one at 0.97 or more;
        // bookProgress then counts seconds until it passes 0.6.
        if (stage == Stage.GARDEN_BOOKS && bambooOne + bambooTwo + bambooThree >= 2.97f) {
            bookProgress += dt;
        }
        // The animated bars run only after a try method has started them with 0.001 and stop at 1;
        // the pouch takes about 1.15 s, the map reveals 1.32 s and delivery 0.48 s.
        if (stage == Stage.MAP_OPEN && pouchProgress > 0f && pouchProgress < 1f) {
            pouchProgress = Math.min(1f, pouchProgress + dt / 1.15f);
        }
        if (stage == Stage.MAP_ZHAO && zhaoProgress > 0f && zhaoProgress < 1f) {
            zhaoProgress = Math.min(1f, zhaoProgress + dt / 1.32f);
        }
        if (stage == Stage.MAP_CHU && chuProgress > 0f && chuProgress < 1f) {
            chuProgress = Math.min(1f, chuProgress + dt / 1.32f);
        }
        if (stage == Stage.GARDEN_DELIVERY && deliveryProgress > 0f && deliveryProgress < 1f) {
            deliveryProgress = Math.min(1f, deliveryProgress + dt / 0.48f);
        }
        if (stage == Stage.JOURNEY) {
            // Walking needs both a companion and a user action; at 186 units per second the full
            // 2195 takes about 11.8 s.
            float speed = hasCompanion && userActed ? 186f : 0f;
            journeyDist = clamp(journeyDist + speed * dt, 0f, JOURNEY_MAX_DIST);
            scrollX = WALK_MIN_X + journeyDist;
            // The second journey line appears once, past 1050 and only after the first line has
            // finished.
            if (!journeyMore && journeyDist >= 1050f && isLineReady()) {
                journeyMore = true;
                showLine(MaoSuiCopy.Line.JOURNEY_MORE);
            }
            // stepCount grows only while moving, so the step cue plays on every 23rd moving frame.
            if (speed > 0f && ++stepCount % 23 == 0) listener.playCue(Cue.STEP);
        }
        if (stage == Stage.SELF_WALK) scrollX = clamp(scrollX, 260f, WALK_MIN_X);
        if (stage == Stage.APPROACH) {
            scrollX = clamp(scrollX, 2760f, 2938f);
            // Height stays at 592 up to scrollX 2825, then rises by 38 by 2938; at 2881.5 the step
            // is smoothStep(0.5) = 0.5, giving 573.
            scrollY = 592f - 38f * smoothStep((scrollX - 2825f) / 113f);
        }
        // Stages up to AWAKEN aim at 260, the rest through ACCEPT at 365, JOURNEY and ARRIVE
        // follow scrollX, DISCUSS through RECOGNITION aim at 2915, the garden pans follow scrollX,
        // and the remaining garden stages use fixed positions.
        float target = stage == Stage.COLORING || stage == Stage.AWAKEN ? 260f
                : stage.ordinal() <= Stage.ACCEPT.ordinal() ? 365f
                : stage == Stage.JOURNEY ? scrollX
                : stage == Stage.ARRIVE ? scrollX
                : stage.ordinal() <= Stage.RECOGNITION.ordinal() ? 2915f
                : stage == Stage.GARDEN_INTRO || stage == Stage.GARDEN_TO_FLAG || stage == Stage.GARDEN_TO_DELIVERY ? scrollX
                : stage == Stage.GARDEN_BOOKS ? 3980f : stage == Stage.GARDEN_FLAG ? 4245f : 4503f;
        // Moves the camera a fraction min(1, dt × 1.9) of the gap each frame, so at dt 0.05 it
        // closes 9.5% of it; the cap stops it overshooting.
        cameraX += (target - cameraX) * Math.min(1f, dt * 1.9f);
        // Pans and bar animations above still run while a line plays; only stage transitions wait.
        if (!isLineReady()) return;
        switch (stage) {
            case AWAKEN: if (stageTime > 1.9f) goTo(Stage.COURT); break;
            case COURT: if (stageTime > 3f) goTo(Stage.SELECT); break;
            // The next stage's start position is set before goTo so the save it triggers stores
            // it.
            case SELECT: if (stageTime > 3f) { scrollX = 260f; scrollY = 592f; goTo(Stage.SELF_WALK); } break;
            // Advances within 5 units of the walk limit, since walk and the clamp both stop
            // exactly at WALK_MIN_X.
            case SELF_WALK: if (scrollX >= WALK_MIN_X - 5f) goTo(Stage.POUCH); break;
            case POUCH: if (pouchProgress >= 0.99f) goTo(Stage.ANSWER); break;
            case ANSWER: if (stageTime > 2.2f) goTo(Stage.ACCEPT); break;
            case ACCEPT: if (stageTime > 2.5f) { journeyDist = 0f; scrollX = WALK_MIN_X; scrollY = 592f; goTo(Stage.JOURNEY); } break;
            case JOURNEY: if (journeyDist >= JOURNEY_MAX_DIST - 2f) { scrollX = 2630f; scrollY = 592f; goTo(Stage.ARRIVE); } break;
            case ARRIVE: if (stageTime > 2.9f) goTo(Stage.DISCUSS); break;
            case DISCUSS: if (stageTime > 4f) { scrollX = 2760f; scrollY = 592f; goTo(Stage.APPROACH); } break;
            case APPROACH: if (scrollX >= 2935f) goTo(Stage.SPEAK); break;
            case SPEAK: if (stageTime > 2.5f) goTo(Stage.MAP_OPEN); break;
            case MAP_OPEN: if (pouchProgress >= 0.99f) goTo(Stage.MAP_ZHAO); break;
            case MAP_ZHAO: if (zhaoProgress >= 0.99f) goTo(Stage.MAP_CHU); break;
            case MAP_CHU: if (chuProgress >= 0.99f) goTo(Stage.MAP_ALLIANCE); break;
            case MAP_ALLIANCE: if (allianceProgress >= 0.99f) goTo(Stage.ALLIANCE_DONE); break;
            case ALLIANCE_DONE: if (stageTime > 2f) goTo(Stage.AGREEMENT); break;
            case AGREEMENT: if (stageTime > 3f) goTo(Stage.RECOGNITION); break;
            case RECOGNITION: if (stageTime > 3.2f) goTo(Stage.GARDEN_INTRO); break;
            case GARDEN_INTRO: if (stageTime > 3.7f) { scrollX = 3980f; goTo(Stage.GARDEN_BOOKS); } break;
            // Each of the three garden tasks adds one, so completedTasks is 3 by GARDEN_FINISH;
            // reset zeroes it.
            case GARDEN_BOOKS: if (bookProgress > 0.6f) { completedTasks++; goTo(Stage.GARDEN_TO_FLAG); } break;
            case GARDEN_TO_FLAG: if (stageTime > 2.2f) { scrollX = 4245f; goTo(Stage.GARDEN_FLAG); } break;
            case GARDEN_FLAG: if (flagProgress >= 0.99f) { completedTasks++; goTo(Stage.GARDEN_TO_DELIVERY); } break;
            case GARDEN_TO_DELIVERY: if (stageTime > 2.15f) { scrollX = 4503f; goTo(Stage.GARDEN_DELIVERY); } break;
            case GARDEN_DELIVERY: if (deliveryProgress >= 0.99f) { completedTasks++; goTo(Stage.GARDEN_FINISH); } break;
            case GARDEN_FINISH: if (stageTime > 2.2f) goTo(Stage.GARDEN_EXIT); break;
            case GARDEN_EXIT: if (stageTime >= GARDEN_EXIT_TIME) goTo(Stage.END); break;
            default: break;
        }
    }

    public void onTick(float dt) { }
    /**
     * Only forward drags move: each call adds 0.8 per drag pixel plus 2.8, so dragX 10 gives 10.8
     * and a backward drag still gives 2.8, capped at the stage's limit.
     */
    public void walk(float dragX) {
        if (!isLineReady() || (stage != Stage.SELF_WALK && stage != Stage.APPROACH)) return;
        userActed = true;
        float speed = 0.8f;
        scrollX += Math.max(0f, dragX * speed) + 2.8f;
        if (++stepCount % 9 == 0) listener.playCue(Cue.STEP);
        if (stage == Stage.SELF_WALK) scrollX = Math.min(scrollX, WALK_MIN_X);
        else scrollX = Math.min(scrollX, 2938f);
    }

    public boolean startAwaken() {
        if (stage != Stage.COLORING) return false;
        goTo(Stage.AWAKEN);
        return true;
    }

    public void chooseColor(int index) {
        if (stage == Stage.COLORING && index >= 0 && index < SWATCHES.length) {
            selectedColor = index;
            listener.setColorIndex(index);
            listener.saveProgress();
        }
    }

    /**
     * Paints with the selected swatch, so chooseColor must be called first to change it;
     * repainting a region just overwrites it.
     */
    public void paint(int index) {
        if (stage == Stage.COLORING && index >= 0 && index < PALETTE_SIZE) {
            colors[index] = SWATCHES[selectedColor];
            paintedMask |= 1 << index;
            listener.playCue(Cue.PAINT);
            listener.saveProgress();
        }
    }

    /**
     * Each bamboo is filled at most once; an unknown or already full index returns without a cue
     * or save.
     */
    public void pickBook(int index) {
        if (stage != Stage.GARDEN_BOOKS || !isLineReady()) return;
        userActed = true;
        if (index == 0 && bambooOne < 0.99f) bambooOne = 1f;
        else if (index == 1 && bambooTwo < 0.99f) bambooTwo = 1f;
        else if (index == 2 && bambooThree < 0.99f) bambooThree = 1f;
        else return;
        listener.playCue(Cue.BAMBOO);
        listener.saveProgress();
    }

    /**
     * Works once per entry: afterwards deliveryProgress is above 0, and the 0.001 start value lets
     * update animate it to 1.
     */
    public boolean tryDeliver() {
        if (stage != Stage.GARDEN_DELIVERY || !isLineReady() || deliveryProgress > 0f) return false;
        deliveryProgress = 0.001f;
        userActed = true;
        listener.playCue(Cue.SCROLL_CLOSE);
        listener.saveProgress();
        return true;
    }

    public boolean tryOpenMap() {
        // No cue here because entering MAP_OPEN already played the scroll-open cue.
        if (stage != Stage.MAP_OPEN || !isLineReady() || pouchProgress > 0f) return false;
        pouchProgress = 0.001f;
        userActed = true;
        listener.saveProgress();
        return true;
    }

    /**
     * Only MAP_ZHAO and MAP_CHU can be started this way, and only when the caller names the
     * current stage and its reveal has not begun.
     */
    public boolean tryDiscoverStage(Stage target) {
        if (!isLineReady() || stage != target) return false;
        if (target == Stage.MAP_ZHAO) {
            if (zhaoProgress > 0f) return false;
            zhaoProgress = 0.001f;
        } else if (target == Stage.MAP_CHU) {
            if (chuProgress > 0f) return false;
            chuProgress = 0.001f;
        } else {
            return false;
        }
        userActed = true;
        listener.playCue(Cue.DISCOVERY);
        listener.saveProgress();
        return true;
    }

    public void addProgress(float amount) {
        if (!isLineReady()) return;
        // Each call adds at most 0.25, so a bar needs at least four calls; bamboo fills one after
        // another, and extra input past full still saves.
        amount = clamp(amount, 0f, 0.25f);
        if (amount <= 0f) return;
        userActed = true;
        switch (stage) {
            case POUCH: pouchProgress = clamp(pouchProgress + amount, 0f, 1f); break;
            case MAP_ALLIANCE: allianceProgress = clamp(allianceProgress + amount, 0f, 1f); break;
            case GARDEN_BOOKS:
                if (bambooOne < 1f) bambooOne = clamp(bambooOne + amount, 0f, 1f);
                else if (bambooTwo < 1f) bambooTwo = clamp(bambooTwo + amount, 0f, 1f);
                else bambooThree = clamp(bambooThree + amount, 0f, 1f);
                break;
            case GARDEN_FLAG: flagProgress = clamp(flagProgress + amount, 0f, 1f); break;
            default: break;
        }
        listener.saveProgress();
    }

    public float getCurtainAlpha() {
        // Curtain fade over GARDEN_EXIT: at stageTime 2.235 the value is smoothStep(2.115 / 4.23)
        // = 0.5.
        return stage == Stage.END ? 1f : stage == Stage.GARDEN_EXIT ? smoothStep((stageTime - 0.12f) / 4.23f) : 0f;
    }

    public float getOverlayAlpha() {
        return stage == Stage.END ? 1f : stage == Stage.GARDEN_EXIT ? smoothStep((stageTime - 0.05f) / 4.8f) : 0f;
    }

    public float getHintAlpha() { return 0f; }

    // Painted colors, selected swatch and painted mask are kept across restarts.
    public void reset() {
        resumePending = false;
        pouchProgress = zhaoProgress = chuProgress = allianceProgress = flagProgress = 0f;
        bambooOne = bambooTwo = bambooThree = deliveryProgress = bookProgress = journeyDist = 0f;
        journeyMore = false;
        completedTasks = 0;
        scrollX = 260f;
        scrollY = 592f;
        cameraX = 260f;
        // Counts restarts; it is never reset here.
        restarts++;
        goTo(Stage.COLORING);
    }

    public void setViewWidth(float width) { if (width > 0f) viewWidth = width; }
    /**
     * Never below 700: width 720 gives 620, so 700; width 1200 gives 860.
     */
    public float getScrollRange() { return Math.max(700f, viewWidth * 0.5f + 260f); }
    // True when no line is active or the listener accepts the current one, which gates stage progress.
    public boolean isLineReady() { return currentLine == null || listener.isLineFinished(currentLine); }
    public MaoSuiCopy.Line getCurrentLine() { return currentLine; }
    /**
     * Turning the companion on also marks a user action, which is all the journey needs to start
     * moving.
     */
    public void setCompanion(boolean value) { hasCompanion = value; if (value) userActed = true; }
    void clearPending() { resumePending = false; }
    float getBookProgress() { return bookProgress; }
    /**
     * Capped at 0.61, just above the 0.6 that GARDEN_BOOKS needs, so a restored full value ends
     * that stage on the next ready update.
     */
    void setBookProgress(float value) { bookProgress = clamp(value, 0f, 0.61f); }
    /**
     * Must be called before resume for the stored stage to keep its time and progress.
     */
    void setPending() { resumePending = true; }
}
