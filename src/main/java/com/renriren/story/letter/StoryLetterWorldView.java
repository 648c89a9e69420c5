/*
 * Runs an interactive side-scrolling scene for one of 26 letter levels: a touch-walked player, a
 * large animal that slides along the ground, up to three hopping actors, a collectible gem and
 * header buttons. onDraw is the frame loop: it advances the walking, camera, slide and hop
 * timelines, paints world layers under a scroll translation and then screen overlays, and re-posts
 * itself while visible. onTouchEvent records a touchMode code on ACTION_DOWN and turns it into
 * StoryListener callbacks on ACTION_UP. initLevel resets per-level state, and timestamp fields
 * start effects that the draw methods later clear.
 */
package com.renriren.story.letter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.renriren.story.letter.stage.LetterStageRenderer;
import com.renriren.story.letter.stage.StageFactory;
import com.renriren.story.widgets.StoryIconBar;

/**
 * All state lives in plain fields read and written by touch handling, onDraw and runnables posted
 * to this view, so every access happens on the view's thread and no locking is used.
 */
public final class StoryLetterWorldView extends View {
    /**
     * Sentinel meaning "none" for indices such as pendingLevel, selectedLetter, burstIndex and
     * bannerLetter; in slotOrder it marks the player's draw slot.
     */
    private static final int NO_SELECTION = -1;
    /**
     * Marks the large animal's slot in slotOrder so depth sorting can mix it with the player
     * (NO_SELECTION) and the actors (0–2).
     */
    private static final int NO_PET = -2;
    /**
     * Drawing and touch share a 420-unit-wide design space: the canvas is scaled by getWidth() /
     * 420 and touch points are divided by the same factor, so a 1080-pixel-wide view gives a scale
     * of about 2.57.
     */
    private static final float DESIGN_WIDTH = 420f;
    private static final float WORLD_WIDTH = 1910f;
    /**
     * Walking speed in scene units per second; onDraw multiplies it by the clamped frame time, so
     * a 16 ms frame moves the player about 3.8 units.
     */
    private static final float SCENE_SPAN = 236f;
    /**
     * Used as the large animal's starting world x (focusX) on load, celebration and unlock, not as
     * a camera offset.
     */
    private static final float DEFAULT_SCROLL = 1408f;
    private static final float GLOW_RADIUS = 19f;
    private static final float RING_RADIUS = 17f;
    /**
     * Caps how many actors are moved, drawn and hit-tested; slotOrder and slotX add two entries
     * for the player and the animal.
     */
    private static final int ACTOR_COUNT = 3;
    /**
     * Actor hop phases: rise 0–235 ms, lift 235–770 ms, travel 770–1580 ms (adding TURN_MS),
     * settle until 1870 ms (adding BOUNCE_MS). updateActor uses literals equal to these sums, and
     * scatterActors backdates hopStart by the first two so actors start travelling at once.
     */
    private static final long HOP_RISE_MS = 235L;
    private static final long HOP_FALL_MS = 535L;
    private static final long TURN_MS = 810L;
    private static final long BOUNCE_MS = 290L;
    private static final long ARRIVE_MS = 1870L;
    private static final long BANNER_MS = 320L;
    /**
     * Animal slide phases run from slideStart: head hop 0–280 ms, pulse 280–920 ms, travel
     * 920–2940 ms, then a 360 ms settle that ends at SLIDE_MS (3300 ms), where onDraw commits
     * slideTarget.
     */
    private static final long HEAD_HOP_MS = 280L;
    private static final long FADE_MS = 640L;
    private static final long SLIDE_MS = 3300L;
    private static final long SHOW_MS = 2020L;
    /**
     * Hold time before a walk press moves the player; beginDrag and the bag/badge drag path
     * backdate dragStartTime by this amount so movement begins on the next frame.
     */
    private static final long PRESS_MS = 155L;
    private static final long MENU_MS = 360L;
    private static final long SCROLL_MS = 3150L;
    /**
     * drawUnlockBanner picks an entry by bannerLetter, so focusCharm must be given an index from 0
     * to 4.
     */
    private static final String[] PHRASES = {
            "新眼镜解锁啦！",
            "新鞋子解锁啦！",
            "左手魔法棒！",
            "右手魔法棒！",
            "金色皇冠解锁啦！"};
    private final StoryLetterStore store;
    private final PreviewRenderer characterRenderer;
    private final StoryIconBar iconBar = new StoryIconBar();
    /**
     * True while a press that began on the icon bar is being tracked; every later event of that
     * gesture goes to the icon bar until up or cancel.
     */
    private boolean touchInCenter;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private LinearGradient trailShader;
    private float lastScale = -1f;
    /**
     * Base of the animation clock; draw code converts uptime since this point into seconds.
     */
    private final long startTime = SystemClock.uptimeMillis();
    /**
     * Renderer for the large animal and the actors, rebuilt by initLevel; several layout methods
     * fall back to fixed fractions of the animal size when it is null.
     */
    private AnimalRenderer characters;
    private LetterStageRenderer stage;
    private final GemGlyphRenderer gemRenderer = new GemGlyphRenderer();
    /**
     * Uptime at which the gem leaves the badge; it may lie 360 ms in the future for a delayed
     * flight, and until then drawTransition holds the gem at its start.
     */
    private long gemFlightStart;
    /**
     * Level whose gem is in flight, or NO_SELECTION. While set, the resting gem is hidden, the
     * badge cannot be tapped, auto scroll cannot start and frames run every 16 ms.
     */
    private int pendingLevel = NO_SELECTION;
    /**
     * Badge position at launch: x in world units (scroll is subtracted while drawing), y in scene
     * units.
     */
    private float gemStartX;
    private float gemStartY;
    /**
     * Camera x frozen by startScroll; while scrolling is true and the player is not moving, onDraw
     * pins scrollX and targetScrollX to it.
     */
    private float scrollFromX;
    /**
     * Cleared by onDraw as soon as the player moves during a gem flight, handing the camera back
     * to normal following.
     */
    private boolean scrolling;
    /**
     * Player offset from the camera's left edge used by normal following; NaN means the default of
     * 153 units. startScroll sets it to the current offset so the camera does not jump once the
     * flight ends.
     */
    private float scrollTarget = Float.NaN;
    private boolean delayedGem;
    /**
     * Start of the 670 ms burst drawn at the bag when the gem arrives; 0 when none is running.
     */
    private long gemLandTime;
    /**
     * Start of the unlock sun-ray sequence. While positive, isBusy is true, touches are ignored
     * and the camera eases toward getTargetScroll at 13% per frame; only initLevel and
     * showCelebration reset it.
     */
    private long flashStart;
    /**
     * Ensures notifyUnlockFinished is posted once per unlock sequence.
     */
    private boolean celebrated;
    private StoryListener listener;
    /**
     * Current level, always 0–25 after initLevel.
     */
    private int level;
    /**
     * Gesture code set on ACTION_DOWN: 0 none, 1 walking, 3 bag, 4 animal area, 5 lower scene, 13
     * map, 14 dance, 15/16 upper/lower letter, 20–22 actor slot plus 20, 50 gem badge, 51 stage
     * hit, 52 animal head. ACTION_UP dispatches on it.
     */
    private int touchMode;
    private int pendingTap;
    /**
     * View height in design units, recomputed each frame; most vertical positions are fractions of
     * it, e.g. a 420×840 design scene puts a default level's base line near 685 before its waves.
     */
    private float sceneHeight = 840f;
    /**
     * Player's world x; walking clamps it to 80–1838, or 80–1249 on levels that are not revived,
     * and it is saved to the store per level.
     */
    private float playerX = 155f;
    /**
     * World x of the camera's left edge, kept within 0–1490; the world layer is translated by its
     * negative.
     */
    private float scrollX;
    private float targetScrollX;
    /**
     * Large animal's world x, moved only by the slide animation that flipDirection starts.
     */
    private float focusX = DEFAULT_SCROLL;
    private float spareX;
    /**
     * Position of the animal's hand ring as last drawn, in world x and scene y; hitTestCharacter
     * tests against it, so it reflects the previous frame.
     */
    private float markerX;
    private float markerY;
    /**
     * slideStart is 0 when no slide runs; slideTime limits step callbacks during the travel phase.
     */
    private long slideStart;
    private long slideTime;
    private float slideFrom;
    private float slideTarget;
    private boolean slideRight;
    /**
     * Animal pose values recomputed from zero on every frame by the slide timeline and fed to the
     * animal renderer and getPetY.
     */
    private float bounce;
    private float pulse;
    private float hopAmount;
    /**
     * Created lazily by getActorState and cleared on each initLevel, so actors reappear at the
     * store's layout positions.
     */
    private final ActorState[] actors = new ActorState[ACTOR_COUNT];
    private float lastTouchX;
    /**
     * Touch-down point in design units; the 17-, 18- and 38-unit tap-versus-move thresholds are
     * measured from it.
     */
    private float startX;
    private float downY;
    private float downSceneX;
    /**
     * True only on frames where walking actually moved the player more than 0.18 units, so it is
     * false while the player is held against a clamp.
     */
    private boolean dragging;
    /**
     * True only during the slide's travel phase; it is passed to the animal renderer and
     * computeBounce and keeps frames at 16 ms.
     */
    private boolean faceLeft;
    /**
     * Player's facing, updated while walking; it picks the bag side and the default walk
     * direction.
     */
    private boolean facingRight = true;
    /**
     * Direction of the animal and of its slides; initLevel sets it from hasFeatureLevel.
     */
    private boolean walkRight = true;
    private boolean musicOn = true;
    private boolean sfxOn = true;
    /**
     * Makes the player draw in its active pose until 1600 ms after celebrateStart.
     */
    private boolean celebrating;
    /**
     * Limits onActorStep while walking to once per 340 ms.
     */
    private long lastTapTime;
    private long lastDragTime;
    private long bagTapTime;
    /**
     * Reset by taps and slides, and handed to the stage every frame.
     */
    private long idleSince;
    private long celebrateStart;
    /**
     * Uptime of the previous frame; ACTION_DOWN refreshes it so the first walking frame after a
     * pause does not use a long gap, which is clamped to 50 ms anyway.
     */
    private long lastFrame;
    /**
     * Limits saving playerX to the store to once every 165 ms while walking.
     */
    private long lastSfxTime;
    private float swipeStartX;
    private long dragStartTime;
    /**
     * Reference x for direction changes while walking; it moves when the finger reverses or runs
     * far ahead.
     */
    private float downX;
    private float dragAnchor;
    /**
     * +1 walks right, -1 walks left.
     */
    private int dragDirection = 1;
    /**
     * Set once the player has moved during the current walk; onSwipeLevel is considered only when
     * it is true.
     */
    private boolean swiped;
    /**
     * A press over the player that becomes a walk after 320 ms held or 17 units moved; beginDrag
     * consumes it.
     */
    private boolean pressed;
    private long pressTime;
    /**
     * Handwritten letter images shown in the two letter buttons once visited; the Rects crop them
     * to their ink.
     */
    private Bitmap leftBitmap;
    private Bitmap rightBitmap;
    private Rect leftBitmapRect;
    private Rect rightBitmapRect;
    private long menuTapTime;
    /**
     * Which letter button (0 upper, 1 lower) shows the 420 ms tap ripple that starts at
     * menuTapTime.
     */
    private int selectedLetter = NO_SELECTION;
    /**
     * Start time and actor index of the 1350 ms burst drawn by drawUnlockBurst; burstIndex returns
     * to NO_SELECTION when it ends.
     */
    private long burstTime;
    private int burstIndex = NO_SELECTION;
    /**
     * Start time and index of the 2100 ms outfit banner drawn by drawUnlockBanner.
     */
    private long bannerTime;
    private int bannerLetter = NO_SELECTION;
    /**
     * True while a letter-choice callback is pending, so repeated taps within the 175 ms delay
     * queue only one.
     */
    private boolean choiceDelayed;
    /**
     * Receives the tapped world x, clamped to 1200–1780, on a lower-scene tap.
     */
    private float tailLift = 155f;
    /**
     * Fades a white overlay from alpha 155 to 0 over 470 ms after each initLevel.
     */
    private boolean flashing;
    /**
     * Limits onGoalReached to once per level load.
     */
    private boolean unlockNotified;
    private float flashScale = 1f;
    private long flashTime;
    private float spareY;
    /**
     * Scratch arrays for sortActors holding draw slots and their depth keys (slotX holds depth,
     * not x); handleTouchHit and drawCharacters both overwrite them.
     */
    private final int[] slotOrder = new int[ACTOR_COUNT + 2];
    private final float[] slotX = new float[ACTOR_COUNT + 2];

    /**
     * Every call site checks listener for null before calling, and all calls run on the view's
     * thread, from touch handling, onDraw or runnables posted by this view.
     */
    public interface StoryListener {
        void onBagTap();

        void onMapTap();

        void onActorStep();

        void onOptionThree();

        void onOptionTwo();

        void onGoalReached();

        void onHopRequest();

        void onChoiceSelected(int slot);

        void onBottomTap();

        void onUnlockRequest(int level);

        void onIdle();

        void onSwipeLevel(int delta);

        void onGemCollected(int level, int count);

        void onSpecialTap();

        void onDrag(int level);

        void onChoiceDelay(boolean first);

        void onReadyChanged(int level);

        void onOptionOne();
    }

    /**
     * Uses a hardware layer and immediately loads the store's last level, so the view has valid
     * state before its first draw.
     */
    public StoryLetterWorldView(Context context, StoryLetterStore letterStore) { super(context); store = letterStore; characterRenderer = new PreviewRenderer(letterStore); setLayerType(LAYER_TYPE_HARDWARE, null); setContentDescription("按住小怪兽向前走，左右拖动可转向。点击顶部发光字母练习，地图下面的按钮可跳舞。轻点魔法袋查看宝贝。"); initLevel(letterStore.getLastLetter(), false); }

    /**
     * Clamps the level to 0–25 (30 becomes 25), saves it and cancels every effect timer. The
     * player returns to its stored x, capped at 1249 when not revived; returning from a menu below
     * x 300 places it at 140. The camera starts 152 units behind the player, so x 1249 gives
     * scrollX 1097. The renderer callback captures the level, so a late callback after a switch is
     * ignored.
     */
    public void initLevel(int requestedLevel, boolean returnFromMenu) {
        level = Math.max(0, Math.min(25, requestedLevel)); stage = StageFactory.create(store, level); store.setLastLetter(level); store.setSelectedIndex(level); pendingLevel = NO_SELECTION; gemFlightStart = 0L; delayedGem = false; gemLandTime = 0L; scrolling = false; scrollTarget = Float.NaN; selectedLetter = NO_SELECTION; menuTapTime = 0L; burstTime = 0L; burstIndex = NO_SELECTION; bannerTime = 0L; bannerLetter = NO_SELECTION; choiceDelayed = false; flashStart = 0L; celebrated = false; playerX = store.getWorldX(level); if (!store.isRevived(level)) playerX = Math.min(playerX, 1249f); if (returnFromMenu && playerX < 300f) playerX = 140f; focusX = DEFAULT_SCROLL; walkRight = hasFeatureLevel(); slideStart = 0L; hopAmount = 0f; pulse = 0f; bounce = 0f; for (int i = 0; i < actors.length; i++) actors[i] = null; scrollX = targetScrollX = clamp(playerX - 152f, 0f, 1490f); swipeStartX = playerX; lastFrame = SystemClock.uptimeMillis(); touchMode = 0; pendingTap = 0; pressed = false; unlockNotified = false; faceLeft = false; dragging = false; celebrating = false; flashing = true; flashTime = SystemClock.uptimeMillis(); flashScale = 0f; int targetLevel = level; characters = new AnimalRenderer(getContext(), targetLevel, () -> onStateChanged(targetLevel)); characters.reload(); loadBitmaps(); invalidate();
    }

    /**
     * Refreshes renderers and letter images without touching positions or timers.
     */
    public void reloadLevel() { characterRenderer.updateShape(); if (characters != null) characters.reload(); loadBitmaps(); invalidate(); }
    public void setLevel(int targetLevel) { initLevel(targetLevel, false); }
    public void setListener(StoryListener storyListener) { listener = storyListener; }
    public void setMusic(boolean enabled) { musicOn = enabled; invalidate(); }
    public void setSfx(boolean enabled) { sfxOn = enabled; invalidate(); }
    /**
     * Also clears flashStart, ending any unlock sequence so isBusy becomes false.
     */
    public void showCelebration() { celebrateStart = SystemClock.uptimeMillis(); celebrating = true; focusX = DEFAULT_SCROLL; flashStart = 0L; celebrated = false; invalidate(); }
    /**
     * True from tryUnlockLevel until initLevel or showCelebration clears flashStart, even after
     * the sun rays have finished.
     */
    public boolean isBusy() { return flashStart > 0L; }
    public void resetIdle() { playBadgeFlash(); idleSince = SystemClock.uptimeMillis(); invalidate(); }

    /**
     * Drops the current gesture without firing callbacks, saves the player's x and releases any
     * icon-bar press.
     */
    public void resetTouch() { touchMode = 0; dragging = false; swiped = false; pressed = false; faceLeft = false; swipeStartX = playerX; store.setWorldX(level, playerX); if (touchInCenter) { iconBar.reset(); touchInCenter = false; } invalidate(); }

    /**
     * Starts the unlock sequence only for the current, not yet revived level and only when none is
     * running, and returns whether it started. The sun rays run 3150 ms, after which
     * onReadyChanged is posted once.
     */
    public boolean tryUnlockLevel(int requestedLevel) {
        if (requestedLevel != level || store.isRevived(requestedLevel) || flashStart > 0L) return false; resetTouch(); scrolling = false; scrollTarget = Float.NaN; targetScrollX = getTargetScroll(); flashStart = SystemClock.uptimeMillis(); celebrated = false; focusX = DEFAULT_SCROLL; invalidate(); return true;
    }

    /**
     * Ignored unless the outfit at that index is unlocked.
     */
    public void focusCharm(int letterIndex) { if (!store.isOutfitUnlocked(letterIndex)) return; bannerLetter = letterIndex; bannerTime = SystemClock.uptimeMillis(); invalidate(); }
    /**
     * Sends up to three actors to their layout positions; those more than 14 units away get
     * hopStart backdated by 770 ms so they skip rise and lift. The cued actor is floorMod(max(1,
     * singles / 3) - 1, count): with 7 singles and 3 actors that is 1, and with 0 singles it is 0.
     */
    public void scatterActors() { if (!store.isRevived(level) || store.getBabyCount(level) <= 0) return; int actorCount = Math.min(ACTOR_COUNT, store.getBabyCount(level)); int focusActor = Math.floorMod(Math.max(1, store.getSinglesCount(level) / 3) - 1, actorCount); long now = SystemClock.uptimeMillis(); for (int i = 0; i < actorCount; i++) { ActorState actor = getActorState(i); float target = getTargetX(i); float distance = target - actor.x; if (Math.abs(distance) > 14f) { actor.facingRight = distance > 0f; actor.fromX = actor.x; actor.toX = target; actor.hopStart = now - (HOP_RISE_MS + HOP_FALL_MS); actor.lastStep = 0L; } else if (actor.hopStart == 0L) actor.x = target; } getActorState(focusActor).cueTime = now; burstTime = now; burstIndex = focusActor; invalidate(); }

    /**
     * Launches the gem flight with a 360 ms delay, only on revived levels with no flight pending.
     */
    public void startAutoScroll() { if (store.isRevived(level) && pendingLevel < 0) startScroll(true); }

    public void flipDirection() {
        // Keeps the current direction unless the room ahead is under 255 units and the room behind
        // exceeds it by more than 145. With focusX 1700 moving right, 120 units remain ahead, so
        // it turns left and targets 1135; targets are clamped to 90–1820. Calling it restarts any
        // slide already in progress.
        if (!store.isRevived(level) || characters == null) return; long now = SystemClock.uptimeMillis(); boolean right = walkRight; float leftSpace = !right ? focusX - 90f : 1820f - focusX; if (leftSpace < 255f && (right ? focusX - 90f : 1820f - focusX) > leftSpace + 145f) right = !right; slideRight = right; walkRight = right; slideFrom = focusX; slideTarget = clamp(slideFrom + (right ? 565f : -565f), 90f, 1820f); slideStart = now; slideTime = 0L; faceLeft = false; hopAmount = 0f; pulse = 0f; bounce = 0f; idleSince = now; invalidate();
    }

    /**
     * Hops one actor 67 units, bounded to 52 units either side of its layout x and kept 72 units
     * from lower-index neighbours on the left and higher-index ones on the right. It turns back
     * toward home once more than 7 units away: home 500 with x 510 facing right turns left, and
     * clamp(443, 448, 552) gives 448. If neighbours push minX past maxX, clamp yields minX.
     */
    public void startHop(int selectedSlot) {
        if (!store.isRevived(level) || characters == null || selectedSlot < 0 || selectedSlot >= store.getBabyCount(level) || selectedSlot >= ACTOR_COUNT) return; ActorState selected = getActorState(selectedSlot); long now = SystemClock.uptimeMillis(); updateActor(selectedSlot, now); float home = getTargetX(selectedSlot); float current = selected.x; float minX = home - 52f; float maxX = 52f + home; int total = store.getBabyCount(level); for (int i = 0; i < total; i++) if (i != selectedSlot) { ActorState other = getActorState(i); if (i < selectedSlot) minX = Math.max(minX, other.x + 72f); else maxX = Math.min(maxX, other.x - 72f); } boolean right = selected.facingRight; if (right && current > home + 7f) right = false; else if (!right && current < home - 7f) right = true; selected.facingRight = right; selected.fromX = current; selected.toX = clamp(current + (right ? 67f : -67f), minX, maxX); selected.hopStart = now; selected.lastStep = 0L; selected.walk = 0f; selected.lift = 0f; selected.squash = 0f; invalidate();
    }

    public void playBadgeFlash() { celebrating = true; celebrateStart = SystemClock.uptimeMillis(); invalidate(); }
    public int getLevel() { return level; }
    /**
     * Returns playerX, the player's world x.
     */
    public float getWorldWidth() { return playerX; }
    /**
     * Camera position during unlock: the player sits 80 units from the left edge, but the camera
     * never goes past 1203, e.g. playerX 1249 gives 1169.
     */
    private float getTargetScroll() { return clamp(Math.min(1203f, playerX - 80f), 0f, 1490f); }

    @Override protected void onDraw(Canvas canvas) {
        // Frame time is clamped to 8–50 ms, so a stall moves the player at most 11.8 units. A
        // pending press held 320 ms becomes a walk here, since no touch event may arrive while the
        // finger rests. After this block the camera either eases toward getTargetScroll during
        // unlock, stays frozen during a gem flight, or follows the player at scrollTarget with
        // easing 0.32 while walking and 0.16 otherwise.
        super.onDraw(canvas); if (getWidth() == 0 || getHeight() == 0) return; float sceneScale = getWidth() / DESIGN_WIDTH; sceneHeight = getHeight() / sceneScale; float time = (SystemClock.uptimeMillis() - startTime) / 1000f; long now = SystemClock.uptimeMillis(); float frameSeconds = Math.min(0.05f, Math.max(0.008f, (now - lastFrame) / 1000f)); lastFrame = now; if (pressed && now - pressTime >= 320L) beginDrag(lastTouchX, now, false); if (touchMode == 1) {
            // Movement starts PRESS_MS after dragStartTime. onGoalReached fires once when, before
            // revive, the player comes within 205 units of the animal while closing in or while
            // pushing right against the wall. Step callbacks are limited to one per 340 ms and
            // store saves to one per 165 ms.
            if (now - dragStartTime >= PRESS_MS) { float maxX = store.isRevived(level) ? 1838f : 1249f; float before = playerX; playerX = clamp(dragDirection * SCENE_SPAN * frameSeconds + before, 80f, maxX); dragging = Math.abs(playerX - before) > .18f; float oldDistance = Math.abs(before - focusX); float newDistance = Math.abs(playerX - focusX); boolean clearGoal = dragging && newDistance < oldDistance; boolean wallGoal = !dragging && dragDirection > 0 && playerX >= maxX - .5f; if (!unlockNotified && !store.isRevived(level) && newDistance < 205f && (clearGoal || wallGoal)) { unlockNotified = true; if (listener != null) listener.onGoalReached(); } if (dragging) { facingRight = dragDirection > 0; swiped = true; if (now - lastTapTime >= 340L && listener != null) { lastTapTime = now; listener.onActorStep(); } if (now - lastSfxTime >= BOUNCE_MS - 125L) { lastSfxTime = now; store.setWorldX(level, playerX); } } } else dragging = false;
        } if (flashStart > 0L) { targetScrollX = getTargetScroll(); scrollX += (targetScrollX - scrollX) * .13f; } else if (scrolling && !dragging) { targetScrollX = scrollFromX; scrollX = scrollFromX; } else { if (scrolling && dragging) scrolling = false; float focus = Float.isNaN(scrollTarget) ? 153f : scrollTarget; targetScrollX = clamp(playerX - focus, 0f, 1490f); scrollX += (targetScrollX - scrollX) * (touchMode == 1 ? .32f : .16f); }
        // Pose values restart at zero each frame, and only an active slide phase sets them. Once a
        // slide passes 3300 ms, its target and direction are committed and it ends; with no slide
        // the elapsed value is Long.MAX_VALUE.
        boolean big = store.isRevived(level); hopAmount = 0f; pulse = 0f; bounce = 0f; long slideElapsed = slideStart > 0L ? now - slideStart : Long.MAX_VALUE; if (big && slideStart > 0L && slideElapsed >= SLIDE_MS) { focusX = slideTarget; walkRight = slideRight; slideStart = 0L; faceLeft = false; } if (big && slideStart > 0L) {
            // Head hop: bounce rises with smoothStep over 280 ms. In the pulse phase, pulse
            // follows one sine arch while bounce fades from 0.17 to 0.
            walkRight = slideRight; if (slideElapsed < HEAD_HOP_MS) { bounce = smoothStep(slideElapsed / (float) HEAD_HOP_MS); faceLeft = false; } else if (slideElapsed < HEAD_HOP_MS + FADE_MS) { float p = (slideElapsed - HEAD_HOP_MS) / (float) FADE_MS; pulse = (float) Math.sin(p * Math.PI); bounce = (1f - p) * .17f; faceLeft = false; } else if (slideElapsed < HEAD_HOP_MS + FADE_MS + SHOW_MS) {
                // Travel: focusX eases from slideFrom to slideTarget, and hopAmount ramps up over
                // the first 17% and down over the last 15%, so at p 0.1 it is about 0.59 and
                // midway it is 1. Step callbacks fire at most every 290 ms while it exceeds 0.1.
                float p = (slideElapsed - HEAD_HOP_MS - FADE_MS) / (float) SHOW_MS; focusX = slideFrom + (slideTarget - slideFrom) * smoothStep(p); hopAmount = clamp(Math.min(1f, Math.min(p / .17f, (1f - p) / .15f)), 0f, 1f); faceLeft = true; if (hopAmount > .1f && listener != null && now - slideTime >= BOUNCE_MS) { slideTime = now; listener.onActorStep(); }
            } else { focusX = slideTarget; bounce = (1f - smoothStep((slideElapsed - HEAD_HOP_MS - FADE_MS - SHOW_MS) / 360f)) * .12f; faceLeft = false; }
        } else faceLeft = false; if (celebrating && now - celebrateStart > 1600L) celebrating = false; if (big) for (int i = 0; i < store.getBabyCount(level); i++) updateActor(i, now);
        // World and overlays are drawn scaled into design units. The stage first receives the
        // camera and animal state; on level 4 it also gets a touch point at the animal's tail,
        // computed with the same bounce the animal uses.
        canvas.save(); canvas.scale(sceneScale, sceneScale); LetterStageRenderer topStage = stage; if (topStage != null) { topStage.updateState(sceneHeight, scrollX, focusX, idleSince, walkRight); if (level == 4 && characters != null) { float size = Math.min(225f, sceneHeight * .35f); topStage.setTouchPoint(focusX + characters.getTailSwingX(size, walkRight, time), getGroundY() + getBob(time) + characters.getLimbBottomY(size) - characters.computeBounce(size, time, big, faceLeft, bounce, pulse, hopAmount)); } topStage.draw(canvas, time); }
        // The world layer is clipped to the scene and shifted by -scrollX. Level 1 draws stage
        // progress before the characters and other levels after them; on revived levels the stage
        // override gets the animal's head position first. Screen overlays then draw unscrolled,
        // and the celebration glow packs a fading alpha into the top byte, e.g. 32 halfway
        // through.
        canvas.save(); canvas.clipRect(0f, 0f, DESIGN_WIDTH, sceneHeight); canvas.translate(-scrollX, 0f); if (stage != null) stage.renderFrame(canvas, time); drawGem(canvas, time); boolean staged = big && stage != null; if (staged) { stage.setOverride(getPetX(), getPetY()); if (level == 1) stage.drawProgress(canvas, time); } drawCharacters(canvas, time, big); if (staged && level != 1) stage.drawProgress(canvas, time); canvas.restore(); drawTransition(canvas, time, now); drawSunRays(canvas, now, time); drawUnlockBurst(canvas, time, now); drawUnlockBanner(canvas, time, now); drawHeartPulse(canvas, time); if (celebrateStart > 0L && now - celebrateStart < 1700L) { float p = (now - celebrateStart) / 1700f; drawDot(canvas, (int) (Math.max(0f, 1f - p) * 65f) << 24 | 0xfff0a8, focusX - scrollX, getGroundY() - 70f, p * 133f); drawText(canvas, "✦  ✦  ✦", focusX - scrollX, getGroundY() - 110f - p * 22f, 24, 0xfffff2b3); }
        // The white flash alpha falls linearly, e.g. to about 77 after 235 ms.
        if (flashing) { float p = (now - flashTime) / 470f; if (p >= 1f) flashing = false; else { setPaintColor((int) ((1f - p) * 155f) << 24 | 0xf5f9ee); canvas.drawRect(0f, 0f, DESIGN_WIDTH, sceneHeight, paint); } }
        // Header buttons draw last, above everything else. The loop continues only while VISIBLE:
        // every 16 ms during a walk, slide, unlock, gem flight or landing, otherwise every 33 ms.
        drawMapButton(canvas, time); drawLetterChoices(canvas, time); canvas.restore(); if (getVisibility() == VISIBLE) postInvalidateDelayed(touchMode == 1 || faceLeft || slideStart > 0L || flashStart > 0L || pendingLevel >= 0 || gemLandTime > 0L ? 16L : 33L);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        // Touches are mapped to design units, and while busy every event is consumed and ignored.
        // On down, regions are checked in priority order: icon bar, map button, dance button
        // (revived only), the two letter buttons split at x 187, then a stage hit (revived only).
        if (getWidth() <= 0) return true; float scale = getWidth() / DESIGN_WIDTH; float x = event.getX() / scale, y = event.getY() / scale; int action = event.getActionMasked(); if (isBusy()) return true; if (action == MotionEvent.ACTION_DOWN) { lastTouchX = startX = x; downY = y; swipeStartX = downSceneX = playerX; touchMode = 0; pressed = false; lastFrame = SystemClock.uptimeMillis(); if (iconBar.beginPress(x, y, DESIGN_WIDTH)) { touchInCenter = true; return true; } if (y >= 79f && y < 156f && x > 306f) { touchMode = 13; return true; } if (store.isRevived(level) && y >= 158f && y <= 223f && x >= 310f) { touchMode = 14; return true; } if (y >= 73f && y <= 183f && x >= 74f && x <= 301f) {
            // The letter ripple starts on down; the choice itself is sent on up.
            touchMode = x < 187f ? 15 : 16; selectedLetter = touchMode == 15 ? 0 : 1; menuTapTime = SystemClock.uptimeMillis(); invalidate(); return true;
        } if (store.isRevived(level) && stage != null && stage.hitTest(scrollX + x, y)) { touchMode = 51; getParent().requestDisallowInterceptTouchEvent(true); return true; }
            // Characters come next. If the hit is the animal area or an actor and the point also
            // lies over the player's body, but not on the animal's head on revived levels, a long
            // press is armed so that holding turns into walking.
            if (handleTouchHit(x, y)) { if ((touchMode == 4 || (touchMode >= 20 && touchMode < 23)) && hitTestBottom(x, y) && !(store.isRevived(level) && hitTestPet(x, y))) { pressed = true; pressTime = SystemClock.uptimeMillis(); ViewParent parent = getParent(); if (parent != null) parent.requestDisallowInterceptTouchEvent(true); } return true; }
            // The gem badge takes the press only if no character did; dragging from it becomes a
            // walk.
            if (hitTestBadge(x, y)) { touchMode = 50; getParent().requestDisallowInterceptTouchEvent(true); return true; }
            // Otherwise a low tap on revived levels is recorded. Down is always consumed so the
            // later events of the gesture arrive here.
            if (store.isRevived(level) && y > sceneHeight * .7f) touchMode = 5; return true;
        } if (touchInCenter) { if (action == MotionEvent.ACTION_MOVE) iconBar.updatePressTarget(x, y, DESIGN_WIDTH); else if (action == MotionEvent.ACTION_UP) { int choice = iconBar.endPress(x, y, DESIGN_WIDTH); touchInCenter = false; if (listener != null) { if (choice == 1) listener.onOptionOne(); else if (choice == 2) listener.onOptionTwo(); else if (choice == 3) listener.onOptionThree(); } } else if (action == MotionEvent.ACTION_CANCEL) { iconBar.reset(); touchInCenter = false; } invalidate(); return true; }
        // On move, an armed press becomes a walk after 17 units of motion, and a bag or badge
        // press after 18 units, walking at once. While walking, moving more than 19 units against
        // the current direction reverses it. Running more than 75 units ahead pulls downX to 45
        // units behind the finger, so a reversal then needs only 64 units back.
        if (action == MotionEvent.ACTION_MOVE) { if (pressed && (Math.abs(x - startX) > 17f || Math.abs(y - downY) > 17f)) beginDrag(x, SystemClock.uptimeMillis(), true); if ((touchMode == 3 || touchMode == 50) && (Math.abs(x - startX) > 18f || Math.abs(y - downY) > 18f)) { touchMode = 1; swipeStartX = playerX; dragStartTime = SystemClock.uptimeMillis() - PRESS_MS; dragAnchor = playerX; downX = x; dragDirection = facingRight ? 1 : -1; swiped = false; } if (touchMode == 1) { float dx = x - downX; if (Math.abs(dx) > 19f) { int newDirection = dx > 0f ? 1 : -1; if (newDirection != dragDirection) { dragDirection = newDirection; downX = x; } else if (Math.abs(dx) > 75f) downX = x - dragDirection * 45f; } lastDragTime = SystemClock.uptimeMillis(); } lastTouchX = x; invalidate(); return true; }
        // A tap fires on up only if the finger moved less than 38 units and the gesture never
        // became a walk. Letter choices are deferred 175 ms, one per pending choice. A walk that
        // moved the player can change level: past 1806 facing right on a revived level below 25
        // goes forward, below 105 facing left above level 0 goes back. Every release saves
        // playerX.
        if (action == MotionEvent.ACTION_UP) { int oldMode = touchMode; touchMode = 0; dragging = false; pressed = false; swipeStartX = playerX; store.setWorldX(level, playerX); if ((float) Math.hypot(x - startX, y - downY) < 38f && listener != null && oldMode != 1) switch (oldMode) { case 3: bagTapTime = SystemClock.uptimeMillis(); listener.onBagTap(); break; case 13: listener.onMapTap(); break; case 14: if (store.isRevived(level)) listener.onSpecialTap(); break; case 15: case 16: selectedLetter = oldMode == 15 ? 0 : 1; menuTapTime = SystemClock.uptimeMillis(); if (!choiceDelayed) { choiceDelayed = true; boolean left = oldMode == 15; int targetLevel = level; postDelayed(() -> onDelayedChoice(targetLevel, left), 175L); } break; case 5: if (store.isRevived(level)) { tailLift = clamp(x + scrollX, 1200f, 1780f); idleSince = SystemClock.uptimeMillis(); listener.onHopRequest(); } break; case 51: if (store.isRevived(level) && stage != null && stage.hitTest(scrollX + x, y)) { stage.onTouch(x + scrollX, y); listener.onDrag(level); invalidate(); } break; case 52: if (store.isRevived(level)) listener.onUnlockRequest(level); break; case 50: triggerPrompt(); break; case 4: listener.onBottomTap(); break; default: if (oldMode >= 20 && oldMode < 23) listener.onChoiceSelected(oldMode - 20); } if (oldMode == 1 && swiped && listener != null) { if (playerX > 1806f && facingRight && store.isRevived(level) && level < 25) listener.onSwipeLevel(1); else if (playerX < 105f && !facingRight && level > 0) listener.onSwipeLevel(-1); } invalidate(); return true; }
        // Cancel ends the gesture like up, but with no callbacks.
        if (action == MotionEvent.ACTION_CANCEL) { touchMode = 0; dragging = false; pressed = false; swipeStartX = playerX; store.setWorldX(level, playerX); invalidate(); } return true;
    }

    /**
     * Resets shader, style and stroke width so every helper starts from the same fill paint; alpha
     * comes from the color's top byte.
     */
    private void setPaintColor(int color) { paint.setShader(null); paint.setColor(color); paint.setAlpha(Color.alpha(color)); paint.setStrokeWidth(1f); paint.setStyle(Paint.Style.FILL); }
    /**
     * Skipped if the level changed during the delay; when busy the flag still clears, but no
     * callback is sent.
     */
    private void onDelayedChoice(int targetLevel, boolean left) { if (level != targetLevel) return; choiceDelayed = false; if (listener != null && !isBusy()) listener.onChoiceDelay(left); }
    /**
     * Ignores callbacks from a renderer built for an earlier level.
     */
    private void onStateChanged(int targetLevel) { if (level != targetLevel || characters == null) return; characters.reload(); invalidate(); }
    /**
     * Ink bounds let drawLetterChoices crop blank margins; null bounds fall back to the full
     * bitmap there.
     */
    private void loadBitmaps() { leftBitmap = HandwrittenLetterImages.loadLetterBitmap(getContext(), level, true); rightBitmap = HandwrittenLetterImages.loadLetterBitmap(getContext(), level, false); leftBitmapRect = HandwrittenLetterImages.findInkBounds(leftBitmap); rightBitmapRect = HandwrittenLetterImages.findInkBounds(rightBitmap); }
    /**
     * Levels where the animal starts walking right and new actors face right.
     */
    private boolean hasFeatureLevel() { return level == 1 || level == 10 || level == 14 || level == 18 || level == 25 || level == 7 || level == 8; }
    private void drawDot(Canvas canvas, int color, float x, float y, float r) { setPaintColor(color); canvas.drawCircle(x, y, r, paint); }
    private void drawOvalGlow(Canvas canvas, int color, float cx, float cy, float rx, float ry) { setPaintColor(color); canvas.drawOval(cx - rx, cy - ry, cx + rx, cy + ry, paint); }
    private void drawText(Canvas canvas, String text, float x, float y, int size, int color) { setPaintColor(color); paint.setTextSize(size); paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD)); paint.setTextAlign(Paint.Align.CENTER); canvas.drawText(text, x, y, paint); }
    private void drawRoundRect(Canvas canvas, int color, float x0, float y0, float x1, float y1, float radius) { setPaintColor(color); canvas.drawRoundRect(x0, y0, x1, y1, radius, radius, paint); }
    private void drawLine(Canvas canvas, int color, float width, float x0, float y0, float x1, float y1) { setStrokeStyle(color, width); canvas.drawLine(x0, y0, x1, y1, paint); paint.setStyle(Paint.Style.FILL); }
    private void setStrokeStyle(int color, float width) { setPaintColor(color); paint.setStrokeCap(Paint.Cap.ROUND); paint.setStrokeJoin(Paint.Join.ROUND); paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(width); }
    /**
     * Ground line per level as a fraction of scene height, plus two sine waves adding at most
     * ±14.5 units; with height 840 on a default level the base is 684.6 before the waves.
     */
    private float getBaseY(float x) { float ground = level == 0 ? sceneHeight * .725f : level == 5 ? sceneHeight * .757f : level == 6 ? sceneHeight * .793f : level == 7 ? sceneHeight * .802f : level == 9 || level == 13 || level == 20 ? sceneHeight * .745f : level == 21 ? sceneHeight * .795f : sceneHeight * .815f; return ground + (float) Math.sin(x * .0045f) * 11f + (float) Math.sin(x * .012f) * 3.5f; }
    /**
     * Animal's ground y at focusX with a per-level offset; levels 0 and 1 ignore x, and level 1
     * drifts ±9 units over time.
     */
    private float getGroundY() { if (level == 0) return sceneHeight * .895f; if (level == 1) return sceneHeight * .65f + (float) Math.sin((SystemClock.uptimeMillis() - startTime) * .0031f) * 9f; if (level == 4) return getBaseY(focusX) + 19f; if (level == 5) return getBaseY(focusX) + 22f; if (level == 6) return getBaseY(focusX) + 17f; if (level == 7) return getBaseY(focusX) + 13f; if (level == 9 || level == 13 || level == 20) return getBaseY(focusX) - 17f; if (level == 21) return getBaseY(focusX) - 36f; return getBaseY(focusX) + 5f; }
    /**
     * Falls back to 0.8 without a renderer; the renderer receives the animal size, min(225, 35% of
     * scene height).
     */
    private float getScale() { return characters == null ? .8f : characters.getScaleFactor(Math.min(225f, sceneHeight * .35f)); }
    private float getTargetX(int slot) { return store.getLayoutX(level, slot); }
    /**
     * Creates the slot's state on first use at its layout x, facing right on feature levels.
     */
    private ActorState getActorState(int slot) { if (actors[slot] == null) { ActorState actor = new ActorState(); actor.x = getTargetX(slot); actor.facingRight = hasFeatureLevel(); actors[slot] = actor; } return actors[slot]; }
    /**
     * Hermite ease 3t² − 2t³ after clamping to 0–1: 0.25 gives 0.156, and 0.5 gives 0.5.
     */
    private static float smoothStep(float value) { float t = clamp(value, 0f, 1f); return t * t * (3f - t * 2f); }
    private static float clamp(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }
    /**
     * Player's screen x; getRowY, getMenuX and getMenuY derive its row and the bag point from it,
     * with the bag 48 units behind the facing side and 54 units above the row.
     */
    private float getHomeX() { return playerX - scrollX; }
    private float getRowY() { return getBaseY(playerX) + 22f; }
    private float getMenuX() { return getHomeX() + (facingRight ? -48f : 48f); }
    private float getMenuY() { return getRowY() - 54f; }
    /**
     * World x of the animal's head, leaning toward walkRight.
     */
    private float getPetX() { float size = Math.min(225f, sceneHeight * .35f); return focusX + (characters == null ? (walkRight ? -.14f : .14f) * size : characters.getHeadSwayX(size, walkRight)); }
    /**
     * Scene y of the animal's head: the pulse lifts it by up to min(51, 25.5% of size), and
     * hopping adds a bounce of up to min(12, 5.5% of size) scaled by hopAmount.
     */
    private float getPetY() { float size = Math.min(225f, sceneHeight * .35f); float base = getGroundY() + (characters == null ? -size * .13f : characters.getHeadSwayY(size)); float time = (SystemClock.uptimeMillis() - startTime) / 1000f; float petY = base + getBob(time) - pulse * Math.min(51f, .255f * size); return hopAmount > .01f ? petY - (float) Math.abs(Math.sin(time * 16.5f)) * Math.min(12f, size * .055f) * hopAmount : petY; }
    /**
     * Idle bob only on revived levels and never during a slide: level 1 sways ±6, level 5 only
     * rises by up to 8, and other levels stay still.
     */
    private float getBob(float time) { if (!store.isRevived(level) || slideStart != 0L) return 0f; if (level == 1) return (float) Math.sin(time * 5f) * 6f; if (level == 5) return -(float) Math.max(0.0, Math.sin(time * 2.6f)) * 8f; return 0f; }
    /**
     * The gem badge sits at a fixed world x; its y stays 73–78 units above its ground line.
     */
    private float getBadgeX() { return 1293f; }
    private float getBadgeY() { float ground; float lift; if (level == 0) { ground = sceneHeight * .895f; lift = 73f; } else if (level == 1) { ground = sceneHeight * .65f; lift = 78f; } else { ground = getGroundY(); lift = 77f; } return ground - lift; }
    private boolean isNearPet() { return Math.abs(playerX - focusX) < 250f; }
    /**
     * Hit tests take screen-space x (scene x minus scroll) and scene y, and use rectangular
     * half-widths.
     */
    private boolean hitTestMenu(float x, float y) { return Math.abs(x - getMenuX()) < 37f && Math.abs(y - getMenuY()) < 40f; }
    /**
     * Passes only when the treasure is collectable, nothing is busy and no gem is in flight.
     */
    private boolean hitTestBadge(float x, float y) { return store.isRevived(level) && !isBusy() && store.canCollectTreasure(level) && pendingLevel < 0 && Math.abs(x - (getBadgeX() - scrollX)) < 51f && Math.abs(y - getBadgeY()) < 52f; }
    /**
     * Uses the ring position from the last drawn frame.
     */
    private boolean hitTestCharacter(float x, float y) { return store.isRevived(level) && !isBusy() && Math.abs(x - (markerX - scrollX)) < 29f && Math.abs(y - markerY) < 29f; }
    private boolean hitTestHeader(float x, float y) { return Math.abs(x - (focusX - scrollX)) < 104f && Math.abs(y - (getGroundY() - 70f)) < 125f; }
    /**
     * Animal body area, tested only before revive; it shares its centre with drawHeartPulse.
     */
    private boolean hitTestLetter(float x, float y) { if (store.isRevived(level)) return false; float size = Math.min(225f, sceneHeight * .35f); float cx = focusX - scrollX + (characters == null ? 0f : characters.getBodyOffsetX(size, walkRight)); float cy = getGroundY() + (characters == null ? -size * .08f : characters.getBodyTopY(size)); return Math.abs(x - cx) < 69f && Math.abs(y - cy) < 70f; }
    private boolean hitTestBottom(float x, float y) { return Math.abs(x - getHomeX()) < 91f && Math.abs(y - (getRowY() - 66f)) < 110f; }
    /**
     * Half-size grows with the renderer scale but never drops below 32 × 36.
     */
    private boolean hitTestPet(float x, float y) { float r = Math.max(32f, getScale() * 33f); return Math.abs(x - (getPetX() - scrollX)) < r && Math.abs(y - getPetY()) < Math.max(36f, getScale() * 36f); }
    /**
     * Slots are sorted back to front and walked from the end, so the nearest figure takes the
     * touch. On the player, the bag wins over the body, and a body hit starts walking after
     * PRESS_MS. On the animal, the head wins on revived levels, then the header, body or ring. An
     * actor counts only if findActorAt picked that same slot; returns false when nothing matched.
     */
    private boolean handleTouchHit(float sceneX, float sceneY) {
        boolean big = store.isRevived(level); int total = sortActors(big); int petHit = big ? findActorAt(sceneX, sceneY) : NO_SELECTION; for (int i = total - 1; i >= 0; i--) {
            int hit = slotOrder[i]; if (hit == NO_SELECTION) { if (hitTestMenu(sceneX, sceneY)) { touchMode = 3; getParent().requestDisallowInterceptTouchEvent(true); return true; } if (hitTestBottom(sceneX, sceneY)) { pressed = false; touchMode = 1; dragStartTime = SystemClock.uptimeMillis(); downX = sceneX; dragAnchor = playerX; dragDirection = facingRight ? 1 : -1; swiped = false; getParent().requestDisallowInterceptTouchEvent(true); return true; } } else if (hit == NO_PET) { if (big && hitTestPet(sceneX, sceneY)) { touchMode = 52; getParent().requestDisallowInterceptTouchEvent(true); return true; } if (hitTestHeader(sceneX, sceneY) || hitTestLetter(sceneX, sceneY) || hitTestCharacter(sceneX, sceneY)) { touchMode = 4; getParent().requestDisallowInterceptTouchEvent(true); return true; } } else if (hit == petHit) { touchMode = hit + 20; return true; }
        } return false;
    }

    /**
     * Turns an armed press into a walk once. Direction follows the finger if it moved more than 17
     * units, otherwise the player's facing. When triggered by motion, downX stays at the
     * touch-down point so the distance already covered counts; dragStartTime is backdated 155 ms
     * so walking starts on the next frame.
     */
    private void beginDrag(float x, long now, boolean moved) {
        if (!pressed) return;
        pressed = false;
        touchMode = 1;
        dragging = false;
        dragAnchor = swipeStartX = playerX;
        swiped = false;
        float dx = x - startX;
        dragDirection = (moved && Math.abs(dx) > 17f ? dx > 0f : facingRight) ? 1 : -1;
        downX = moved ? startX : x;
        dragStartTime = now - 155L;
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
    }

    /**
     * Starts the gem flight from the badge and freezes the camera. scrollTarget keeps the player's
     * current screen offset, e.g. playerX 900 with scrollX 747 gives 153, so normal following
     * resumes without a jump.
     */
    private void startScroll(boolean delayed) {
        pendingLevel = level;
        delayedGem = delayed;
        float current = scrollX;
        scrollFromX = current;
        scrolling = true;
        scrollTarget = playerX - current;
        targetScrollX = current;
        gemFlightStart = SystemClock.uptimeMillis() + (delayed ? 360L : 0L);
        gemStartX = getBadgeX();
        gemStartY = getBadgeY();
        invalidate();
    }

    /**
     * Animates and reports only if the store accepts the collection; onGemCollected receives the
     * updated count.
     */
    private void triggerPrompt() {
        if (store.isRevived(level) && !isBusy() && store.collectSceneTreasure(level)) {
            startScroll(false);
            StoryListener current = listener;
            if (current != null) current.onGemCollected(level, store.getTreasureCount(level));
        }
    }

    /**
     * Skipped if the level changed or the unlock was cancelled before the posted runnable ran.
     */
    private void notifyUnlockFinished(int targetLevel) {
        StoryListener current = listener;
        if (current != null && level == targetLevel && flashStart > 0L) current.onReadyChanged(targetLevel);
    }

    /**
     * Pose values are cleared on every call and set only by the active phase, and idle actors keep
     * their x. Calling it again with the same time gives the same pose.
     */
    private void updateActor(int slot, long now) {
        ActorState actor = getActorState(slot);
        actor.walk = 0f;
        actor.lift = 0f;
        actor.squash = 0f;
        long start = actor.hopStart;
        if (start <= 0L) return;
        long elapsed = Math.max(0L, now - start);
        // Past 1870 ms the hop ends and hopStart returns to 0, marking the actor idle.
        if (elapsed >= ARRIVE_MS) {
            actor.x = actor.toX;
            actor.hopStart = 0L;
        } else if (elapsed < HOP_RISE_MS) {
            actor.squash = smoothStep(elapsed / 235f);
        } else if (elapsed < 770L) {
            float p = (elapsed - 235L) / 535f;
            actor.lift = (float) Math.sin(p * Math.PI);
            actor.squash = (1f - p) * .15f;
        } else if (elapsed < 1580L) {
            float p = (elapsed - 770L) / 810f;
            float from = actor.fromX;
            actor.x = from + (actor.toX - from) * smoothStep(p);
            // Walk weight ramps up over the first 16% and down over the last 17% of travel, e.g.
            // 0.625 at p 0.1; above 0.12 it triggers step callbacks at most every 390 ms.
            if ((actor.walk = clamp(Math.min(p / .16f, (1f - p) / .17f), 0f, 1f)) > .12f) {
                StoryListener current = listener;
                if (current != null && now - actor.lastStep >= 390L) {
                    actor.lastStep = now;
                    current.onActorStep();
                }
            }
        } else {
            actor.x = actor.toX;
            // Settle phase: squash eases from 0.1 to 0 over the last 290 ms.
            actor.squash = (1f - smoothStep((elapsed - 1580L) / 290f)) * .1f;
        }
    }

    /**
     * slot / 3 is 0 for slots 0–2, so those actors use the first-row offsets; levels 0 and 1 place
     * rows by scene height alone.
     */
    private float getActorY(int slot, float x) {
        int row = slot / 3;
        if (level == 0) return sceneHeight * (row == 0 ? .824f : .925f);
        if (level == 1) return sceneHeight * (row == 0 ? .51f : .638f);
        if (level == 5) return getBaseY(x) + (row == 0 ? -109f : 104f);
        return getBaseY(x) + (row == 0 ? -74f : 4f);
    }

    /**
     * Checks actors from the highest slot down: first a body box of at least 39 × 47 half-size
     * centred 40% of size above the ground, then a 22-unit box around the hand ring, placed as
     * drawActor places it at full size. Returns NO_SELECTION on levels that are not revived or
     * when there is no renderer.
     */
    private int findActorAt(float x, float y) {
        if (store.isRevived(level) && characters != null) {
            float size = Math.min(73f, sceneHeight * .115f);
            for (int i = store.getBabyCount(level) - 1; i >= 0; i--) {
                ActorState actor = getActorState(i);
                float actorX = actor.x;
                float screenX = actorX - scrollX;
                float groundY = getActorY(i, actorX);
                if (Math.abs(x - screenX) < Math.max(39f, .56f * size)
                        && Math.abs(y - (groundY - .4f * size)) < Math.max(47f, .76f * size)) {
                    return i;
                }
                float time = (SystemClock.uptimeMillis() - startTime) / 1000f;
                float bob = actor.hopStart > 0L ? 0f : (float) Math.sin(2.2f * time + i * 1.3f) * 2.4f;
                float ringX = screenX + characters.getArmX(size, actor.facingRight);
                float ringY = groundY + bob + characters.getArmY(size);
                float walk = actor.walk;
                float liftedY = ringY - characters.computeBounce(size, i * .37f + time, true, walk > .02f, actor.squash, actor.lift, walk);
                if (Math.abs(x - ringX) < 22f && Math.abs(y - liftedY) < 22f) return i;
            }
        }
        return NO_SELECTION;
    }

    // Collects the player, the pet and visible actors, then orders them by depth so nearer ones draw last.
    private int sortActors(boolean big) {
        // Slot 0 is always the player, with depth key 0. The animal joins only within 420 units
        // left and 840 units right of scrollX, keyed by getGroundY minus the base line. On level
        // 21 that key is about -36, which would sort it behind the player, so it is raised to at
        // least 1.
        int[] order = slotOrder;
        order[0] = NO_SELECTION;
        slotX[0] = 0f;
        int count;
        if (characters != null) {
            if (focusX > scrollX - 420f && focusX < scrollX + 420f + 420f) {
                order[1] = NO_PET;
                float depth = getGroundY() - getBaseY(focusX);
                slotX[1] = level == 21 ? Math.max(1f, depth) : depth;
                count = 2;
            } else {
                count = 1;
            }
            if (big) {
                int actorCount = Math.min(3, store.getBabyCount(level));
                for (int i = 0; i < actorCount; i++) {
                    ActorState actor = getActorState(i);
                    float x = actor.x;
                    // Actors within 90 units of the visible span join. A first-row actor on a
                    // default level gets key -74, so it draws behind the player.
                    if (!(x < scrollX - 90f) && !(x > scrollX + 420f + 90f)) {
                        slotOrder[count] = i;
                        slotX[count] = getActorY(i, x) - getBaseY(actor.x);
                        count++;
                    }
                }
            }
        } else {
            count = 1;
        }
        // Stable insertion sort by ascending key: equal keys keep insertion order, and larger keys
        // draw later, in front.
        for (int i = 1; i < count; i++) {
            int slot = slotOrder[i];
            float depth = slotX[i];
            int j;
            for (j = i - 1; j >= 0; j--) {
                float other = slotX[j];
                if (!(other > depth)) break;
                slotOrder[j + 1] = slotOrder[j];
                slotX[j + 1] = other;
            }
            j++;
            slotOrder[j] = slot;
            slotX[j] = depth;
        }
        return count;
    }

    /**
     * Re-sorts every frame, then draws the player with its bag, the animal with its head accessory
     * on revived levels, and the actors.
     */
    private void drawCharacters(Canvas canvas, float time, boolean big) {
        int total = sortActors(big);
        for (int i = 0; i < total; i++) {
            int slot = slotOrder[i];
            if (slot == NO_SELECTION) {
                characterRenderer.drawCharacter(canvas, playerX, getRowY(), Math.min(175f, sceneHeight * .235f), time, dragging || celebrating, facingRight, false);
                drawBag(canvas, playerX + (facingRight ? -48f : 48f), getRowY() - 54f, time);
            } else if (slot == NO_PET) {
                drawPet(canvas, time, big);
                if (big) drawHeadAccessory(canvas, time);
            } else {
                drawActor(canvas, time, slot);
            }
        }
    }

    /**
     * While hopping, three dots trail behind the slide direction, sized by hopAmount; the hand
     * ring is skipped during unlock.
     */
    private void drawPet(Canvas canvas, float time, boolean big) {
        if (characters == null) return;
        if (hopAmount > .01f) {
            float trailX = focusX + (slideRight ? -32f : 32f);
            for (int i = 0; i < 3; i++) {
                float index = i;
                drawDot(canvas, 1440996025, trailX + (slideRight ? -i * 13f : index * 13f),
                        getGroundY() - 4f - (float) Math.sin(8f * time + index) * 3f, (2f * index + 3.5f) * hopAmount);
            }
        }
        characters.drawAnimal(canvas, focusX, getGroundY() + getBob(time), Math.min(225f, sceneHeight * .35f), time, big, big && faceLeft, walkRight, bounce, pulse, hopAmount);
        if (big && !isBusy()) drawHandRing(canvas, time);
    }

    /**
     * Places the ring at the animal's arm, lifted by the same bounce as the body, then pushes it
     * out from the head along the line between them and stores the result for hitTestCharacter.
     */
    private void drawHandRing(Canvas canvas, float time) {
        float size = Math.min(225f, sceneHeight * .35f);
        float ringX = focusX + (characters == null ? (walkRight ? .17f : -.17f) * size : characters.getArmX(size, walkRight));
        float base = getGroundY() + getBob(time);
        float ringY = base + (characters == null ? .06f * size : characters.getArmY(size));
        if (characters != null) {
            ringY -= characters.computeBounce(size, time, true, faceLeft, bounce, pulse, hopAmount);
        }
        // keeps the ring clear of the pet's head
        float minDistance = clamp(getScale() * .75f, .45f, .79f) * 47f + 15.5f + 14f;
        float dx = ringX - getPetX();
        float dy = ringY - getPetY();
        float distance = (float) Math.hypot(dx, dy);
        if (distance < minDistance) {
            // If ring and head coincide, a diagonal toward walkRight is used as the direction;
            // dividing by its length √2 makes it a unit vector.
            if (distance < .01f) {
                dy = 1f;
                dx = walkRight ? 1f : -1f;
                distance = (float) Math.sqrt(2.0);
            }
            float push = minDistance - distance;
            ringX += dx / distance * push;
            ringY += dy / distance * push;
        }
        markerX = ringX;
        markerY = ringY;
        drawRing(canvas, ringX, ringY, 15.5f, time, 1f);
    }

    /**
     * Draws only when the head is within 64 units of the visible span.
     */
    private void drawHeadAccessory(Canvas canvas, float time) {
        float petX = getPetX();
        float petY = getPetY();
        if (!(petX < scrollX - 64f) && !(petX > scrollX + 420f + 64f)) {
            MascotDrawer.drawIcon(canvas, petX, petY, time, level, getScale());
        }
    }

    /**
     * Screen-space burst at x 210 for 1350 ms after scatterActors: the actor image grows over 320
     * ms, and everything fades over the last 32%. When the time is up, burstIndex is cleared so
     * the check stops.
     */
    private void drawUnlockBurst(Canvas canvas, float time, long now) {
        if (burstIndex >= 0 && characters != null) {
            long start = burstTime;
            if (start > 0L) {
                long elapsed = now - start;
                if (elapsed >= 0L && elapsed < 1350L) {
                    float e = elapsed;
                    float progress = Math.min(1f, e / 1350f);
                    float grow = smoothStep(Math.min(1f, e / 320f));
                    float fade = 1f - smoothStep(clamp((progress - .68f) / .32f, 0f, 1f));
                    float centerY = Math.min(sceneHeight * .37f, 278f);
                    drawDot(canvas, ColorPalette.withAlpha(-3386, (int) (98f * fade)), 210f, centerY, 31f * progress + 77f);
                    setStrokeStyle(ColorPalette.withAlpha(-12958, (int) (190f * fade)), 3.5f * fade);
                    canvas.drawCircle(210f, centerY, 33f * progress + 67f, paint);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.save();
                    float scale = grow * fade;
                    canvas.scale(scale, scale, 210f, centerY);
                    characters.draw(canvas, 210f, 24f + centerY, 118f, time + .3f, true, false, hasFeatureLevel());
                    canvas.restore();
                    for (int i = 0; i < 9; i++) {
                        float radius = progress * 56f + 70f;
                        double angle = i * Math.PI * 2.0 / 9.0 + progress * 1.3;
                        drawDot(canvas, ColorPalette.withAlpha(i % 2 == 0 ? -1 : -8566, (int) (240f * fade)),
                                210f + (float) Math.cos(angle) * radius, centerY + (float) Math.sin(angle) * radius,
                                Math.max(1f, (1f - progress) * 4.5f));
                    }
                    return;
                }
                burstIndex = NO_SELECTION;
            }
        }
    }

    /**
     * The bag is drawn at 73% around its point and sways faster while the player walks.
     */
    private void drawBag(Canvas canvas, float x, float y, float time) {
        float wobble = (float) Math.sin(2.8f * time);
        canvas.save();
        canvas.scale(.73f, .73f, x, y);
        canvas.rotate((float) Math.sin((dragging ? 6f : 1.5f) * time) * 3.5f, x, y);
        drawDot(canvas, 1157624764, x, y, wobble * 3f + 37f);
        setStrokeStyle(-637541470, 3.4f);
        canvas.drawCircle(x, y, wobble * 2f + 34f, paint);
        paint.setStyle(Paint.Style.FILL);
        float left = x - 23f;
        float right = x + 24f;
        drawRoundRect(canvas, -4420495, left, y - 20f, right, y + 27f, 12f);
        drawRoundRect(canvas, -1856134, x - 18f, y - 15f, x + 20f, y + 22f, 10f);
        drawRoundRect(canvas, -666971, left, y - 22f, right, y - 5f, 10f);
        drawDot(canvas, -6493, x, y - 10f, 5f);
        float glow = (float) Math.sin(3.8f * time) * 2f + 13f;
        float gemY = y + 5f;
        drawDot(canvas, 1879045552, x, gemY, glow);
        drawDot(canvas, -3661, x, gemY, 6.4f);
        drawDot(canvas, -587202561, x - 3f, y + 2f, 2f);
        drawDot(canvas, -922746881, x - 28f, y - 25f + (float) Math.sin(time * 3f) * 2.2f, 3.5f);
        canvas.restore();
    }

    /**
     * The map button bobs around y 116, inside the 79–156 band that onTouchEvent maps to touchMode
     * 13.
     */
    private void drawMapButton(Canvas canvas, float time) {
        iconBar.draw(canvas, 420f, musicOn);
        ColorPalette palette = ColorPalette.forIndex(level);
        float y = (float) Math.sin(2.5f * time) * 1.2f + 116f;
        int shadow = ColorPalette.withAlpha(palette.outline, 82);
        float top = y - 25f;
        drawRoundRect(canvas, shadow, 306f, top, 415f, y + 29f, 25f);
        drawRoundRect(canvas, palette.fill, 303f, y - 30f, 413f, y + 23f, 25f);
        float bottom = y + 18f;
        drawRoundRect(canvas, palette.glow, 308f, top, 408f, bottom, 22f);
        setStrokeStyle(palette.shadow, 1.8f);
        canvas.drawRoundRect(308f, top, 408f, bottom, 22f, 22f, paint);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        float foldTop = y - 13f;
        float peak = y - 18f;
        path.moveTo(315f, foldTop);
        path.lineTo(329f, peak);
        path.lineTo(342f, foldTop);
        path.lineTo(355f, peak);
        float foldBottom = 9f + y;
        float valley = 4f + y;
        path.lineTo(355f, foldBottom);
        path.lineTo(342f, valley);
        path.lineTo(329f, foldBottom);
        path.lineTo(315f, valley);
        path.close();
        setPaintColor(ColorPalette.blend(palette.glow, palette.fill, .24f));
        canvas.drawPath(path, paint);
        drawLine(canvas, palette.outline, 2f, 332f, y - 5f, 339f, y + 1f);
        drawDot(canvas, palette.shadow, 338f, y - 6f, 4f);
        drawText(canvas, "地图", 381f, y + 5f, 16, palette.outline);
        drawDanceButton(canvas, time);
    }

    /**
     * Shown only on revived levels, bobbing around y 188 inside the 158–223 band mapped to
     * touchMode 14.
     */
    private void drawDanceButton(Canvas canvas, float time) {
        if (!store.isRevived(level)) return;
        ColorPalette palette = ColorPalette.forIndex(level);
        float y = (float) Math.sin(2.3f * time) * 1.1f + 188f;
        drawRoundRect(canvas, ColorPalette.withAlpha(palette.outline, 86), 310f, y - 20f, 418f, y + 29f, 22f);
        drawRoundRect(canvas, palette.fill, 307f, y - 25f, 415f, y + 24f, 22f);
        float top = y - 22f;
        float bottom = y + 18f;
        drawRoundRect(canvas, palette.glow, 312f, top, 411f, bottom, 19f);
        setStrokeStyle(palette.shadow, 1.8f);
        canvas.drawRoundRect(312f, top, 411f, bottom, 19f, 19f, paint);
        paint.setStyle(Paint.Style.FILL);
        drawDot(canvas, -167772161, 332f, y - 2f, 16f);
        float textY = y + 6f;
        drawText(canvas, "♫", 332f, textY, 22, palette.outline);
        drawText(canvas, "跳舞", 378f, textY, 18, palette.outline);
    }

    /**
     * Ring around the animal's body before revive, drawn only while its centre is no more than 90
     * units off screen; the radius is 23.5% of size, clamped to 35–55.
     */
    private void drawHeartPulse(Canvas canvas, float time) {
        float size = Math.min(225f, sceneHeight * .35f);
        float cx = focusX - scrollX + (characters == null ? 0f : characters.getBodyOffsetX(size, walkRight));
        float cy = getGroundY() + (characters == null ? -size * .08f : characters.getBodyTopY(size));
        if (!(cx < -90f) && !(cx > 510f) && !store.isRevived(level)) {
            float wobble = (float) Math.sin(time * 2.9f) * 3f;
            float radius = Math.min(55f, Math.max(35f, size * .235f));
            drawDot(canvas, 973078527, cx, cy, 6f + radius + wobble);
            setStrokeStyle(-385879897, 3.6f);
            canvas.drawCircle(cx, cy, radius + wobble, paint);
            paint.setStyle(Paint.Style.FILL);
            setStrokeStyle(-1442840577, 1.7f);
            canvas.drawCircle(cx, cy, 7f + radius + wobble, paint);
            paint.setStyle(Paint.Style.FILL);
            drawDot(canvas, -536870926, cx + .72f * radius, cy - radius * .65f, 3.7f);
        }
    }

    /**
     * The buttons sit at x 128 and 246, whose midpoint 187 is the touch split. A visited letter
     * shows its handwritten bitmap; otherwise the level's letter is drawn as text.
     */
    private void drawLetterChoices(Canvas canvas, float time) {
        char letter = AnimalConfig.getAnimal(level).letter;
        ColorPalette palette = ColorPalette.forIndex(level);
        for (int i = 0; i < 2; i++) {
            boolean upper = i == 0;
            boolean done = upper ? store.isUpperVisited(level) : store.isLowerVisited(level);
            float cx = i == 0 ? 128f : 246f;
            float index = i;
            float wobble = (float) Math.sin(2.7f * time + .95f * index);
            drawDot(canvas, ColorPalette.withAlpha(palette.fill, done ? 85 : 64), cx, 126f, 1.5f * wobble + 48f);
            setStrokeStyle(ColorPalette.withAlpha(palette.fill, 235), 2.8f);
            canvas.drawCircle(cx, 126f, wobble + 44.3f, paint);
            paint.setStyle(Paint.Style.FILL);
            drawDot(canvas, ColorPalette.withAlpha(palette.glow, 245), cx, 126f, 43f);
            Bitmap bitmap = upper ? leftBitmap : rightBitmap;
            Rect bounds = upper ? leftBitmapRect : rightBitmapRect;
            if (done && bitmap != null && !bitmap.isRecycled()) {
                setPaintColor(-1);
                paint.setFilterBitmap(true);
                if (bounds == null) {
                    bounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                }
                // Scales the longer ink side to 86 units, and max(1, …) avoids dividing by zero
                // for empty bounds; 200 × 100 ink becomes 86 × 43.
                float fit = 86f / Math.max(1, Math.max(bounds.width(), bounds.height()));
                float halfWidth = bounds.width() * fit * .5f;
                float halfHeight = bounds.height() * fit * .5f;
                canvas.drawBitmap(bitmap, bounds, new RectF(cx - halfWidth, 126f - halfHeight, halfWidth + cx, halfHeight + 126f), paint);
            } else {
                drawText(canvas, String.valueOf(upper ? letter : Character.toLowerCase(letter)), cx, 151f, 75, palette.outline);
            }
            drawDot(canvas, -536870913, cx - 31f, 92f + (float) Math.sin(time * 2f + index) * 2f, 3.2f);
            // Tap ripple for 420 ms: the ring grows from 42 to 76 while five dots spread out and
            // fade.
            if (selectedLetter == i && menuTapTime > 0L) {
                long elapsed = SystemClock.uptimeMillis() - menuTapTime;
                if (elapsed < 420L) {
                    float p = elapsed / 420f;
                    float fade = 1f - p;
                    setStrokeStyle(ColorPalette.withAlpha(palette.shadow, (int) (245f * fade)), 4.5f * fade + .7f);
                    canvas.drawCircle(cx, 126f, 34f * p + 42f, paint);
                    paint.setStyle(Paint.Style.FILL);
                    for (int j = 0; j < 5; j++) {
                        double angle = j * Math.PI * 2.0 / 5.0 + p * .8;
                        float radius = 21f * p + 40f;
                        drawDot(canvas, ColorPalette.withAlpha(-1, (int) (225f * fade)), (float) Math.cos(angle) * radius + cx,
                                126f + (float) Math.sin(angle) * radius, fade * 3.6f);
                    }
                }
            }
        }
    }

    /**
     * Only slots 0–2 within the visible span plus one actor size are drawn. A cue from
     * scatterActors plays for 1400 ms: scale eases from 0.22 to 1 over 390 ms plus a sine bump of
     * up to 0.13 over 650 ms, about 1.07 at 325 ms, and the ring fades in over 480 ms.
     */
    private void drawActor(Canvas canvas, float time, int slot) {
        if (characters != null && slot >= 0 && slot < 3) {
            float size = Math.min(73f, sceneHeight * .115f);
            ActorState actor = getActorState(slot);
            float x = actor.x;
            if (!(x < scrollX - size) && !(x > scrollX + 420f + size)) {
                float groundY = getActorY(slot, x);
                float bob = actor.hopStart > 0L ? 0f : (float) Math.sin(2.2f * time + slot * 1.3f) * 2.4f;
                long now = SystemClock.uptimeMillis();
                long cue = actor.cueTime;
                long elapsed = now - cue;
                boolean cued = cue > 0L && elapsed >= 0L && elapsed < 1400L;
                float grow = cued ? Math.min(1f, elapsed / 390f) : 1f;
                float scale;
                if (cued) {
                    scale = smoothStep(grow) * .78f + .22f
                            + (float) Math.sin(Math.min(1f, elapsed / 650f) * Math.PI) * .13f;
                } else {
                    scale = 1f;
                }
                if (level == 5) {
                    drawOvalGlow(canvas, 1351343825, x, groundY + 6f, size * .42f, 4f);
                } else {
                    drawOvalGlow(canvas, 864643428, x, groundY + 5f, size * .35f, 3.6f);
                }
                if (actor.walk > .03f) {
                    for (int i = 0; i < 2; i++) {
                        drawDot(canvas, 1440998347, x + (actor.facingRight ? -1 : 1) * (i * 8 + 19), groundY - 3f, (i * 1.5f + 2.5f) * actor.walk);
                    }
                }
                float drawY = groundY + bob;
                float drawSize = size * scale;
                float index = slot;
                float actorTime = time + .37f * index;
                float walk = actor.walk;
                characters.drawAnimal(canvas, x, drawY, drawSize, actorTime, true, walk > .02f, actor.facingRight, actor.squash, actor.lift, walk);
                float ringX = x + characters.getArmX(drawSize, actor.facingRight);
                float ringBase = drawY + characters.getArmY(drawSize);
                float actorWalk = actor.walk;
                float ringY = ringBase - characters.computeBounce(drawSize, actorTime, true, actorWalk > .02f, actor.squash, actor.lift, actorWalk);
                float ringRadius = Math.max(5f, 10.8f * scale);
                drawRing(canvas, ringX, ringY, ringRadius, time + .6f * index, cued ? smoothStep(Math.min(1f, elapsed / 480f)) : 1f);
                if (cued) {
                    float p = Math.min(1f, elapsed / 1400f);
                    float fade = 1f - p;
                    setPaintColor(ColorPalette.withAlpha(-10902, (int) (130f * fade)));
                    float cy = groundY - size * .46f;
                    canvas.drawCircle(x, cy, 42f * p + 31f, paint);
                    int alpha = (int) (240f * fade);
                    setStrokeStyle(ColorPalette.withAlpha(-4447, alpha), 3.5f * fade);
                    canvas.drawCircle(x, cy, 39f * p + 30f, paint);
                    paint.setStyle(Paint.Style.FILL);
                    for (int i = 0; i < 8; i++) {
                        float angle = (float) (i * Math.PI / 4.0 + .7f * p);
                        float radius = 51f * p + 21f;
                        int color = ColorPalette.withAlpha(i % 2 == 0 ? -4968 : -1, alpha);
                        drawDot(canvas, color, x + (float) Math.cos(angle) * radius, cy + (float) Math.sin(angle) * radius, fade * 3.8f);
                    }
                }
            }
        }
    }

    /**
     * Screen-space banner for 2100 ms: scale grows from 0.78 to 1 over 360 ms, alpha fades out
     * from 1630 ms, and bannerLetter is cleared once done.
     */
    private void drawUnlockBanner(Canvas canvas, float time, long now) {
        if (bannerLetter >= 0) {
            long start = bannerTime;
            if (start > 0L) {
                long elapsed = now - start;
                if (elapsed < 2100L && elapsed >= 0L) {
                    float e = elapsed;
                    float grow = smoothStep(clamp(e / 360f, 0f, 1f));
                    float fade = 1f - smoothStep(clamp((e - 1630f) / 470f, 0f, 1f));
                    float centerY = Math.min(sceneHeight * .3f, 220f);
                    canvas.save();
                    float scale = .22f * grow + .78f;
                    canvas.scale(scale, scale, 210f, centerY);
                    int alpha = (int) (240f * fade);
                    drawRoundRect(canvas, ColorPalette.withAlpha(-1825, alpha), 62f, centerY - 68f, 358f, centerY + 71f, 31f);
                    drawDot(canvas, ColorPalette.withAlpha(-10371, (int) (fade * 180f)), 210f, centerY - 19f, grow * 5f + 42f);
                    LetterIconDrawer.drawIconByType(canvas, bannerLetter, 210f, centerY - 20f, 63f, time, false);
                    drawText(canvas, PHRASES[bannerLetter], 210f, centerY + 48f, 21, ColorPalette.withAlpha(-7579051, alpha));
                    canvas.restore();
                    return;
                }
                bannerLetter = NO_SELECTION;
            }
        }
    }

    /**
     * Drawn while flashStart is set. Strength rises linearly to 1 at 74% of 3150 ms and then
     * falls, never below 0.02, e.g. 0.5 at 37%. From 65%, an expanding flash and nine dots spread
     * out.
     */
    private void drawSunRays(Canvas canvas, long now, float time) {
        long start = flashStart;
        if (start <= 0L) return;
        float progress = Math.min(1f, (now - start) / 3150f);
        float cx = focusX - scrollX;
        float cy = getGroundY() - sceneHeight * .14f;
        float strength = Math.max(.02f, progress < .74f ? progress / .74f : 1f - (progress - .74f) / .26f);
        drawDot(canvas, (int) Math.min(125f, 74f * strength) << 24 | 0xfde8a4, cx, cy, 128f * strength + 55f);
        setStrokeStyle(-369101106, 3.7f * strength + 2.5f);
        canvas.drawCircle(cx, cy, 114f * strength + 34f + (float) Math.sin(7f * time) * 5f, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 28; i++) {
            double angle = i * Math.PI * 2.0 / 28.0 + (1.2f * strength + .7f) * time;
            int ring = i % 4;
            float radius = 92f * strength + 30f + ring * 7;
            drawDot(canvas, (int) (150f * strength + 80f) << 24 | 0xfff1a5, (float) Math.cos(angle) * radius + cx,
                    (float) Math.sin(angle) * radius * .7f + cy + (1f - progress) * 46f, ring * 1.5f + 2.5f);
        }
        if (progress > .65f) {
            float p = (progress - .65f) / .35f;
            drawDot(canvas, (int) ((1f - p) * 65f) << 24 | 0xfffdeb, cx, cy, p * 238f);
            for (int i = 0; i < 9; i++) {
                double angle = i * Math.PI * 2.0 / 9.0;
                float radius = 145f * p;
                drawDot(canvas, -855638017, (float) Math.cos(angle) * radius + cx, cy + (float) Math.sin(angle) * radius, 3.5f);
            }
        }
        // Posts notifyUnlockFinished once instead of calling it inside onDraw, so the listener
        // runs after drawing completes.
        if (progress >= 1f && !celebrated) {
            celebrated = true;
            int targetLevel = level;
            post(() -> notifyUnlockFinished(targetLevel));
        }
    }

    /**
     * alpha (0–1) scales two thin strokes, and the radius breathes by ±0.85.
     */
    private void drawRing(Canvas canvas, float x, float y, float radius, float time, float alpha) {
        if (alpha <= 0f) return;
        float ringRadius = radius + 2.6f + (float) Math.sin(time * 2.6f) * .85f;
        setStrokeStyle(ColorPalette.withAlpha(-1816, (int) (36f * alpha)), 3.1f);
        canvas.drawCircle(x, y, 2.5f + ringRadius, paint);
        setStrokeStyle(ColorPalette.withAlpha(-3625, (int) (alpha * 94f)), 1.45f);
        canvas.drawCircle(x, y, ringRadius, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Two effects: a 670 ms burst at the bag after landing, then the gem's 1280 ms flight. The
     * target is read from the player every frame, so the gem follows a walking player.
     */
    private void drawTransition(Canvas canvas, float time, long now) {
        long landed = gemLandTime;
        if (landed > 0L) {
            float p = (now - landed) / 670f;
            if (p >= 1f) {
                gemLandTime = 0L;
            } else {
                float fade = 1f - p;
                float bagX = getMenuX();
                float bagY = getMenuY();
                drawDot(canvas, ColorPalette.withAlpha(-5724, (int) (112f * fade)), bagX, bagY, 66f * p + 27f);
                int alpha = (int) (230f * fade);
                setStrokeStyle(ColorPalette.withAlpha(-2640, alpha), 4.3f * fade);
                canvas.drawCircle(bagX, bagY, 69f * p + 22f, paint);
                paint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < 12; i++) {
                    float angle = (float) (i * Math.PI / 6.0 + .55f * time);
                    float radius = 72f * p + 20f;
                    int color = ColorPalette.withAlpha(i % 2 == 0 ? -3666 : -1, alpha);
                    drawDot(canvas, color, bagX + (float) Math.cos(angle) * radius, bagY + (float) Math.sin(angle) * radius, fade * 3.7f);
                }
            }
        }
        if (pendingLevel < 0) return;
        // the collected gem flies along an arc into the bag
        float progress = Math.max(0f, Math.min(1f, (now - gemFlightStart) / 1280f));
        // Same ease as smoothStep. The arc peaks 118 units above the straight path at the
        // midpoint, and the radius shrinks from 30 to 8.7.
        float eased = progress * progress * (3f - 2f * progress);
        float fromX = gemStartX - scrollX;
        float bagX = getMenuX();
        float bagY = getMenuY();
        float spanX = bagX - fromX;
        float gemX = fromX + spanX * eased;
        float gemY = gemStartY + (bagY - gemStartY) * eased - (float) Math.sin(eased * Math.PI) * 118f;
        float radius = (1f - .71f * eased) * 30f * (delayedGem ? 1.08f : 1f);
        // Five trail dots lag the gem by 0.044 progress each along the same arc.
        for (int i = 5; i >= 1; i--) {
            float index = i;
            float trail = Math.max(0f, eased - .044f * index);
            float trailY = gemStartY + (bagY - gemStartY) * trail - (float) Math.sin(trail * Math.PI) * 118f;
            drawDot(canvas, ColorPalette.withAlpha(-5456, (int) ((1f - index / 6f) * 135f)), fromX + spanX * trail, trailY, index * .9f + 2.5f);
        }
        drawDot(canvas, 1778378925, gemX, gemY, radius * 1.9f);
        setStrokeStyle(-570427706, 2.9f);
        canvas.drawCircle(gemX, gemY, 1.25f * radius, paint);
        paint.setStyle(Paint.Style.FILL);
        int gemLevel = pendingLevel;
        gemRenderer.drawGem(canvas, gemLevel, gemX, gemY, radius, Math.max(1, store.getTreasureCount(gemLevel)), time);
        for (int i = 0; i < 9; i++) {
            float angle = (float) (i * Math.PI * 2.0 / 9.0 + 2.2f * time);
            int color = i % 2 == 0 ? -285215032 : -570425345;
            float orbit = radius + 13f;
            drawDot(canvas, color, gemX + (float) Math.cos(angle) * orbit, gemY + (float) Math.sin(angle) * orbit, i % 3 + 2.5f);
        }
        // Arrival clears the flight state and starts the landing burst on the next frame.
        if (progress >= 1f) {
            pendingLevel = NO_SELECTION;
            gemFlightStart = 0L;
            delayedGem = false;
            bagTapTime = now;
            gemLandTime = now;
        }
    }

    /**
     * Resting gem at the badge, hidden while one is in flight or when more than 70 units outside
     * the visible span.
     */
    private void drawGem(Canvas canvas, float time) {
        if (store.canCollectTreasure(level) && pendingLevel < 0) {
            float gemX = getBadgeX();
            float gemY = getBadgeY();
            if (!(gemX < scrollX - 70f) && !(gemX > scrollX + 420f + 70f)) {
                float wobble = (float) Math.sin(2.8f * time);
                drawDot(canvas, 1140843939, gemX, gemY, 4f * wobble + 49f);
                setStrokeStyle(-838863933, 2.6f);
                canvas.drawCircle(gemX, gemY, wobble * 3f + 42f, paint);
                paint.setStyle(Paint.Style.FILL);
                gemRenderer.drawGem(canvas, level, gemX, gemY, 29f, Math.max(1, store.getTreasureCount(level)), time);
                for (int i = 0; i < 5; i++) {
                    double angle = .67f * time + i * Math.PI * 2.0 / 5.0;
                    drawDot(canvas, -1107298876, gemX + (float) Math.cos(angle) * 45f, gemY + (float) Math.sin(angle) * 39f, 2.5f);
                }
            }
        }
    }

    /**
     * Per-actor hop state: hopStart 0 means idle, walk, lift and squash are 0–1 pose weights
     * rebuilt by updateActor each frame, and lastStep and cueTime time the step callbacks and the
     * cue animation.
     */
    private static final class ActorState {
        long hopStart;
        long lastStep;
        long cueTime;
        float spare;
        float fromX;
        float toX;
        float x;
        float squash;
        float lift;
        float walk;
        boolean facingRight;
    }
}
