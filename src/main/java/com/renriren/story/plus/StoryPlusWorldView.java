/*
 * Draws one story stage in a 420-unit-wide design space scaled to the view width, and turns
 * touches into walking, item picking and button taps that it reports through a single Listener.
 * setStage picks the world: a StoryPlusScene for FARM, a StageRenderer for BEACH, a
 * StoryMapRenderer for the five wonder worlds, and for any other world none of them. With no
 * renderer, the view paints its own parallax landscape and moves the friend by a travel progress
 * from 0 to 1. onTouchEvent serves the HUD, story and map buttons first, then item presses, then
 * handleGesture, which keeps a virtual drag x and a self-reposting runnable so a held sideways
 * drag keeps walking. dispatchTouch forwards that to the active renderer and maps its callbacks
 * onto the Listener, while drawTravelLayer animates a picked item flying to the friend.
 */
package com.renriren.story.plus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renriren.story.widgets.StoryIconBar;

import java.util.EnumMap;

/**
 * All drawing and hit testing works in design units where the view width equals designWidth (420),
 * so scale is getWidth() / 420 and every raw pixel coordinate is divided by it before use. With
 * 1080 px width, scale is about 2.571, and a touch at pixel 540 becomes design x 210.
 */
public final class StoryPlusWorldView extends View {
	/**
	 * Callbacks run synchronously on the UI thread, from touch handling and, for onItemLanded,
	 * from inside drawTravel while a frame is drawn. Renderer events are renamed on the way, so
	 * one Listener method can stand for different renderer events in different worlds.
	 */
	public interface Listener {
		void onFarmStop(int index);
		void onMapTap();
		void onStepCue();
		void onHudAltAction();
		void onWonderReached();
		void onHudAction();
		void onMoveEnd();
		void onFarmReached();
		void onTravelProgress(float progress);
		void onStoryTap();
		void onPickStart(int itemIndex);
		void onFarmItem(int index);
		void onWorldProgress(float value);
		void onMoveStart();
		void onItemLanded(int itemIndex);
		void onClose();
		void onAdvance();
		void onStopChanged(int index);
		void onFarmProgress(float value);
		void onStopSelected(int index);
	}

	/**
	 * After a horizontal drag is locked, the auto-repeat runner only starts moving once the finger
	 * has made no counted movement for this many milliseconds.
	 */
	private final static long holdDelayMs = 110L;
	/**
	 * Speed of auto-repeat walking in design units per second; a 16 ms frame advances the virtual
	 * x by 210 * 0.016 = 3.36 units.
	 */
	private final static float scrollSpeed = 210f;
	/**
	 * Distance from the press point, in design units, before a drag can lock as horizontal; it
	 * must also beat 0.85 times the vertical distance.
	 */
	private final static float dragSlop = 12f;
	/**
	 * Total movement against the current swipe direction needed before the hold direction flips;
	 * shorter jitter backwards is ignored.
	 */
	private final static float reverseSlop = 10f;
	/**
	 * Movement after the lock is collected until it reaches this many units, so direction checks
	 * see steps rather than single-pixel noise.
	 */
	private final static float stepSlop = 2f;
	/**
	 * Vertical centre of the drawn story button; drawStoryCard translates to (397, 113).
	 */
	private final static float storyButtonY = 113f;
	private final static float mapButtonY = 171f;
	/**
	 * Story button hit band is x > 305 and y from 79 up to 142; the card drawn around y 113 spans
	 * about y 85 to 138 and x 310 to 417, inside that band.
	 */
	private final static float storyButtonTop = 79f;
	/**
	 * The map band starts where the story band ends, so a press at y 142 goes to the map button,
	 * not to the story button.
	 */
	private final static float mapButtonTop = 142f;
	private final static float mapButtonBottom = 207f;
	/**
	 * Source of story completion, keepsake ownership, reward claims and saved world positions for
	 * each stage.
	 */
	private final ProgressStore assets;
	/**
	 * One shared Paint; every helper resets it through setPaintColor before use, so no style or
	 * shader carries over from one shape to the next.
	 */
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	/**
	 * Animation time passed to every draw call is (now - startTimeMs) / 1000, so all periodic
	 * motion is measured in seconds since construction.
	 */
	private final long startTimeMs = SystemClock.uptimeMillis();
	/**
	 * Friend renderers are cached per Friend and reused across setStage calls, while the world
	 * renderers are rebuilt on every call.
	 */
	private final EnumMap<StoryPlusConfig.Friend, CompanionTrajectory> friendRenderers = new EnumMap<StoryPlusConfig.Friend, CompanionTrajectory>(StoryPlusConfig.Friend.class);
	/**
	 * HUD icon bar drawn over every world; its press state is tracked with hudPressed in
	 * onTouchEvent.
	 */
	private final StoryIconBar hud = new StoryIconBar();
	private Listener listener;
	private StoryPlusConfig.Stage stage;
	private CompanionTrajectory friendRenderer;
	private StoryPlusScene scene;
	private StageRenderer stageRenderer;
	private StoryMapRenderer mapRenderer;
	/**
	 * worldIndex + progress drives every parallax offset of the fallback landscape, so a later
	 * world starts further along the same scroll.
	 */
	private int worldIndex;
	/**
	 * Travel progress of the fallback landscape, kept within 0 to 1 by clamp01 in setStage,
	 * setTravel and the walking branch of onTouchEvent.
	 */
	private float progress;
	private boolean reward;
	/**
	 * True while a fallback-landscape press on the friend (or, with reward shown, on the lower
	 * screen) is being dragged; it also speeds up the friend's bob.
	 */
	private boolean walking;
	private float touchStartX;
	private float lastDragX;
	private float touchStartY;
	private float designWidth = 420f;
	/**
	 * Replaced on every onDraw with the view height in design units, and pushed into the renderers
	 * before each dispatch so their hit zones match the last drawn frame.
	 */
	private float designHeight = 840f;
	/**
	 * Number of completed stories in the stage; drawItems treats the first unlockedCount items as
	 * unlocked, and the windmill and boat change looks from it.
	 */
	private int unlockedCount;
	private boolean animating = true;
	private boolean musicEnabled = true;
	/**
	 * Goes true when progress first reaches 0.78 and back to false only below 0.67, so small drags
	 * around 0.78 do not toggle it.
	 */
	private boolean reachedThreshold;
	private boolean mapPressed;
	private boolean storyPressed;
	private boolean hudPressed;
	private float mapDownX;
	private float mapDownY;
	private float storyDownX;
	private float storyDownY;
	/**
	 * Sign of the last fallback drag step; 1 faces right, -1 left, passed to the friend renderer
	 * as a boolean.
	 */
	private float facingDirection = 1f;
	/**
	 * Tap timestamps start a 430 ms bump in drawMap and drawStoryCard; at 0 the bump time is far
	 * past 1, so no bump is drawn.
	 */
	private long mapTapMs;
	private long storyTapMs;
	private long lastStepCueMs;
	/**
	 * Zero means confetti was never started; drawConfetti skips both that case and any time
	 * outside the 1750 ms window.
	 */
	private long confettiStartMs;
	/**
	 * -1 means no item press, 0 and up is the pressed item index, and -2 marks a press that moved
	 * too far, whose events are still consumed until release but can no longer tap.
	 */
	private int pressedIndex = -1;
	/**
	 * Index of the item currently flying to the friend, or -1; while it is set, new taps and picks
	 * are refused.
	 */
	private int selectedIndex = -1;
	private float pressX;
	private float pressY;
	/**
	 * While true, finger movement is replayed to the world as a drag that began at the friend's
	 * position rather than at the finger.
	 */
	private boolean slideActive;
	private float slideOriginX;
	private float slideOriginY;
	/**
	 * Start point of the current flight in design units, captured from the item position when it
	 * starts.
	 */
	private float fromX;
	private float fromY;
	private long animStartMs;
	/**
	 * Selects the long pick-up flight (1490 ms, hover then arc) over the short first-time flight
	 * (880 ms, straight with a hop).
	 */
	private boolean pickingUp;
	/**
	 * Landing time of the last flight, which starts the burst drawn after it; 0 means no burst is
	 * pending.
	 */
	private long arrivalMs;
	private boolean lastPickedUp;
	private long lastPopTimeMs;
	/**
	 * Item index shown hopping above the landing point for tier 2 and 3 rewards, or -1.
	 */
	private int hopIndex = -1;
	private int rewardTier;
	private float rewardX;
	private float rewardY;
	/**
	 * True from a handled, holdable ACTION_DOWN until cancelHold; only then do MOVE events go
	 * through the virtual-x logic.
	 */
	private boolean dragging;
	/**
	 * Set once the drag locks as horizontal; this starts the auto-repeat runner and keeps redraws
	 * at frame rate.
	 */
	private boolean horizontalDrag;
	private boolean holdStarted;
	private float dragStartX;
	private float dragStartY;
	/**
	 * Virtual x sent to the world during a drag: real finger deltas plus auto-repeat advances, so
	 * holding still keeps moving it.
	 */
	private float scrollX;
	private float lastTouchX;
	private float lastTouchY;
	private float swipeAccum;
	/**
	 * Finger movement since the last counted step; reset each time its magnitude reaches stepSlop.
	 */
	private float accumulatedDelta;
	/**
	 * Current hold direction, 1 right, -1 left, 0 before the lock; the runner multiplies
	 * scrollSpeed by it.
	 */
	private int swipeDirection;
	private long lastMoveMs;
	private long lastRepeatMs;
	/**
	 * Time the world position last moved through dispatchTouch; redraws stay at frame rate for 200
	 * ms after it, and 0 turns that window off.
	 */
	private long lastInvalidateMs;
	// Keeps walking in the swipe direction while a horizontal drag is held still.
	private final Runnable autoRepeatRunner = new Runnable() {
		@Override
		public void run() {
			// Every condition is checked on each frame, so ending the drag, turning off animation
			// or clearing the world stops the loop at the next tick.
			if (dragging && horizontalDrag && animating && stage != null && hasWorld()) {
				long now = SystemClock.uptimeMillis();
				// While the finger keeps making counted moves, lastMoveMs stays fresh and the
				// runner only waits; once it is still for 110 ms, auto-walk takes over.
				if (now - lastMoveMs >= holdDelayMs) {
					if (!holdStarted) {
						// The first idle tick only arms the hold and stamps the time, so motion
						// starts on the next frame with a real elapsed delta.
						holdStarted = true;
						lastRepeatMs = now;
					} else {
						// Elapsed time is clamped to 1..48 ms so a long frame gap cannot jump the
						// walker; at 48 ms the step is 210 * 0.048 ≈ 10 units.
						long delta = Math.max(1L, Math.min(48L, now - lastRepeatMs));
						lastRepeatMs = now;
						scrollX += swipeDirection * scrollSpeed * (delta / 1000f);
						// The advance is fed back through dispatchTouch as an ordinary MOVE at the
						// stored finger y, so the renderer needs no separate hold mode.
						dispatchTouch(scrollX, lastTouchY, MotionEvent.ACTION_MOVE);
					}
				} else {
					// Recent finger movement disarms the hold, so the next idle period waits again
					// before resuming and re-stamps the timer.
					holdStarted = false;
				}
				// Checked again because the dispatch and the listener calls it triggers can end
				// the drag; the runner reposts itself each frame until then, and cancelHold
				// removes it.
				if (dragging && horizontalDrag && animating && stage != null && hasWorld()) {
					postOnAnimation(this);
				}
			}
		}
	};

	public StoryPlusWorldView(Context context, ProgressStore assets) {
		super(context);
		this.assets = assets;
		// A hardware layer keeps the many shapes redrawn every frame on the GPU path.
		setLayerType(LAYER_TYPE_HARDWARE, null);
		setContentDescription("\u62d6\u52a8\u5c0f\u4f19\u4f34\u9009\u62e9\u5de6\u53f3\u65b9\u5411\uff0c\u4fdd\u6301\u6309\u4f4f\u5c31\u80fd\u7ee7\u7eed\u884c\u8d70");
	}

	/**
	 * Screen x of the character in whichever renderer is active, falling back to 145, the x the
	 * fallback landscape draws the friend at below 0.7 progress.
	 */
	private float getFriendX() {
		return scene != null ? scene.getCameraScreenX() : stageRenderer != null ? stageRenderer.toScreenX(stageRenderer.getScrollX()) : mapRenderer != null ? mapRenderer.toScreenX(mapRenderer.getScrollX()) : 145f;
	}
	/**
	 * Character y from the active renderer; the fallback 0.79 of the height is the river line that
	 * drawFriend uses.
	 */
	private float getFriendY() {
		return scene != null ? scene.getVehicleTopY() : stageRenderer != null ? stageRenderer.getHeroY() : mapRenderer != null ? mapRenderer.getCharacterY() : designHeight * 0.79f;
	}
	/**
	 * Landing point for flights; expects a world renderer to be active, because the last branch
	 * reads mapRenderer directly.
	 */
	private float[] getTargetPosition() {
		return scene != null ? scene.getVehicleAnchor() : stageRenderer != null ? stageRenderer.getMarkerPosition() : mapRenderer.getCharacterAnchor();
	}
	/**
	 * Start point of an item's flight from the active renderer; like getTargetPosition, it expects
	 * a world renderer.
	 */
	private float[] getItemPosition(int index) {
		return scene != null ? scene.getStopAnchor(index) : stageRenderer != null ? stageRenderer.getItemPosition(index) : mapRenderer.getStoryAnchor(index);
	}
	/**
	 * Item under a design-space point from the active renderer, or -1 with no world.
	 */
	private int hitTestIndex(float x, float y) {
		if (scene != null) {
			return scene.findTouchedStop(x, y);
		}
		if (stageRenderer != null) {
			return stageRenderer.hitItem(x, y);
		}
		if (mapRenderer != null) {
			return mapRenderer.findStoryAt(x, y);
		}
		return -1;
	}
	/**
	 * Returns false without a world. Comparing the world position before and after the dispatch
	 * tells whether the view scrolled; a change over 0.001 stamps lastInvalidateMs, which keeps
	 * needsFastRedraw true for 200 ms.
	 */
	private boolean dispatchTouch(float x, float y, int action) {
		if (!hasWorld()) {
			return false;
		}
		float before = getWorldPosition();
		boolean handled = scene != null ? dispatchFarmTouch(x, y, action) : stageRenderer != null ? dispatchBeachTouch(x, y, action) : dispatchWonderTouch(x, y, action);
		if (Math.abs(getWorldPosition() - before) > 0.001f) {
			lastInvalidateMs = SystemClock.uptimeMillis();
			postInvalidateOnAnimation();
		}
		return handled;
	}
	/**
	 * Called at the end of every onDraw, so frames keep coming while animation is on: at display
	 * rate during a locked drag or within 200 ms of movement, otherwise about every 33 ms. Turning
	 * animation off ends the loop after the next frame.
	 */
	private void scheduleRedraw() {
		if (!animating) {
			return;
		}
		if (needsFastRedraw()) {
			postInvalidateOnAnimation();
		} else {
			postInvalidateDelayed(33L);
		}
	}
	/**
	 * The scene's height is refreshed before each dispatch because designHeight only changes in
	 * onDraw. A new callback adapter is built per event; listener is not null-checked here, which
	 * holds because touch handling only runs once a listener is set.
	 */
	private boolean dispatchFarmTouch(float x, float y, int action) {
		if (scene == null) {
			return false;
		}
		scene.setSceneHeight(designHeight);
		boolean handled = scene.onTouch(x, y, action, new StoryPlusScene.Listener() {
			@Override
			public void onVehicleTapped() {
				// Tapping the vehicle counts as the start of a move for the listener.
				listener.onMoveStart();
			}

			@Override
			public void onStopReached() {
				// Reaching a stop is reported as an advance.
				listener.onAdvance();
			}

			@Override
			public void onBrake() {
				listener.onMoveEnd();
			}

			@Override
			public void onCameraMoved(float value) {
				listener.onFarmProgress(value);
			}

			@Override
			public void onStep() {
				listener.onStepCue();
			}

			@Override
			public void onBoardStart() {
				// Boarding start is reported as reaching the farm.
				listener.onFarmReached();
			}

			@Override
			public void onStopChanged(int index) {
				listener.onFarmStop(index);
			}

			@Override
			public void onStopSelected(int index) {
				listener.onFarmItem(index);
			}
		});
		invalidate();
		return handled;
	}
	private boolean dispatchBeachTouch(float x, float y, int action) {
		if (stageRenderer == null) {
			return false;
		}
		// Same pattern as the farm: sync the height, dispatch, and rename the beach callbacks onto
		// the shared Listener methods.
		stageRenderer.setViewHeight(designHeight);
		boolean handled = stageRenderer.onTouch(x, y, action, new StageRenderer.StopListener() {
			@Override
			public void onBackStart() {
				listener.onMoveStart();
			}

			@Override
			public void onForwardStart() {
				listener.onAdvance();
			}

			@Override
			public void onSnapBack() {
				listener.onMoveEnd();
			}

			@Override
			public void onItemChanged(int index) {
				listener.onStopSelected(index);
			}

			@Override
			public void onScrollChanged(float value) {
				listener.onWorldProgress(value);
			}

			@Override
			public void onStopChanged(int index) {
				listener.onStopChanged(index);
			}

			@Override
			public void onScrollStep() {
				listener.onStepCue();
			}
		});
		invalidate();
		return handled;
	}
	private boolean dispatchWonderTouch(float x, float y, int action) {
		if (mapRenderer == null) {
			return false;
		}
		// Wonder worlds share the beach's mapping, except that a story tap is reported as
		// onWonderReached.
		mapRenderer.setViewHeight(designHeight);
		boolean handled = mapRenderer.onTouch(x, y, action, new StoryMapRenderer.StoryMapListener() {
			@Override
			public void onCharacterTap() {
				listener.onMoveStart();
			}

			@Override
			public void onAdvance() {
				listener.onAdvance();
			}

			@Override
			public void onStageBack() {
				listener.onMoveEnd();
			}

			@Override
			public void onStoryVisit(int index) {
				listener.onStopSelected(index);
			}

			@Override
			public void onStoryTap() {
				listener.onWonderReached();
			}

			@Override
			public void onScroll(float value) {
				listener.onWorldProgress(value);
			}

			@Override
			public void onFocusChanged(int index) {
				listener.onStopChanged(index);
			}

			@Override
			public void onScrollStep() {
				listener.onStepCue();
			}
		});
		invalidate();
		return handled;
	}
	/**
	 * Entry point for world gestures. A DOWN cancels any earlier gesture, then starts a drag only
	 * if the renderer handled it, the caller marked it holdable and animation is on. From then on
	 * MOVE events go to the renderer at the virtual scrollX rather than the raw finger x, and UP
	 * or CANCEL ends the drag at that same virtual point.
	 */
	private boolean handleGesture(float x, float y, int action, boolean holdable) {
		if (action == MotionEvent.ACTION_DOWN) {
			cancelGesture();
			boolean handled = dispatchTouch(x, y, action);
			if (handled && holdable && animating) {
				dragging = true;
				horizontalDrag = false;
				holdStarted = false;
				swipeDirection = 0;
				// The virtual x starts at the finger, so without auto-repeat it follows the finger
				// exactly.
				scrollX = x;
				lastTouchX = x;
				dragStartX = x;
				lastTouchY = y;
				dragStartY = y;
				swipeAccum = 0f;
				accumulatedDelta = 0f;
			}
			return handled;
		}
		if (action == MotionEvent.ACTION_MOVE && dragging) {
			float dx = x - lastTouchX;
			lastTouchX = x;
			lastTouchY = y;
			// Real finger movement always adds to the virtual x; auto-repeat adds on top of it.
			scrollX += dx;
			long now = SystemClock.uptimeMillis();
			if (!horizontalDrag) {
				float fromStart = x - dragStartX;
				// Example: 15 units right and 10 down gives 15 ≥ 12 and 15 > 8.5, so the drag
				// locks horizontal with direction +1 and the runner starts; 15 right and 20 down
				// does not lock yet.
				if (Math.abs(fromStart) >= dragSlop && Math.abs(fromStart) > Math.abs(y - dragStartY) * 0.85f) {
					horizontalDrag = true;
					swipeDirection = fromStart > 0f ? 1 : -1;
					lastMoveMs = now;
					lastRepeatMs = now;
					postOnAnimation(autoRepeatRunner);
				}
			} else if (Math.abs(accumulatedDelta += dx) >= stepSlop) {
				float step = accumulatedDelta;
				accumulatedDelta = 0f;
				int direction = step > 0f ? 1 : -1;
				// The hold direction only flips after a clear movement the other way.
				if (direction == swipeDirection) {
					swipeAccum = 0f;
				} else if ((swipeAccum += Math.abs(step)) >= reverseSlop) {
					swipeDirection = direction;
					swipeAccum = 0f;
				}
				// A counted step shows the finger is moving, so the runner waits another full
				// holdDelayMs before it walks on its own.
				lastMoveMs = now;
				holdStarted = false;
			}
			return dispatchTouch(scrollX, y, action);
		}
		// Other actions, including MOVE without an active drag, pass through at the raw position.
		if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
			return dispatchTouch(x, y, action);
		}
		boolean wasDragging = dragging;
		// Releasing at the virtual point keeps the renderer's last MOVE and the UP consistent,
		// even after auto-repeat carried it past the finger.
		float endX = wasDragging ? scrollX : x;
		float endY = wasDragging ? lastTouchY : y;
		// The hold is cleared before the UP is sent, so a listener call made during the dispatch
		// sees no drag in progress.
		cancelHold();
		return dispatchTouch(endX, endY, action);
	}
	/**
	 * If a drag is active, a synthetic CANCEL at the virtual point tells the renderer its drag
	 * ended; either way the runner is removed and direction state cleared.
	 */
	private void cancelGesture() {
		if (dragging) {
			cancelHold();
			dispatchTouch(scrollX, lastTouchY, MotionEvent.ACTION_CANCEL);
		} else {
			cancelHold();
		}
		horizontalDrag = false;
		swipeDirection = 0;
		swipeAccum = 0f;
		accumulatedDelta = 0f;
	}
	/**
	 * Removing the pending callback matters: the runner reposts itself each frame, so clearing the
	 * flags alone would still leave one tick queued.
	 */
	private void cancelHold() {
		dragging = false;
		holdStarted = false;
		removeCallbacks(autoRepeatRunner);
	}
	/**
	 * Tap on an item whose story is complete and which assets allow picking, while no flight is
	 * running. An item whose keepsake is already owned goes to pickItem for the long arc.
	 * Otherwise the keepsake is marked at once and a short flight starts, so a later tap on the
	 * same item takes the pickItem path.
	 */
	private void onItemTap(int index) {
		StoryPlusConfig.Stage current = stage;
		if (current != null && selectedIndex < 0 && index >= 0 && index < current.stories.size() && assets.isStoryComplete(stage.stories.get(index)) && assets.canPickItem(stage.id, index)) {
			if (assets.hasKeepsake(stage.id, index)) {
				pickItem(index);
				return;
			}
			float[] from = getItemPosition(index);
			fromX = from[0];
			fromY = from[1];
			pickingUp = false;
			selectedIndex = index;
			animStartMs = SystemClock.uptimeMillis();
			// The mark is stored when the flight starts, not when it lands, so the keepsake is
			// kept even if the flight is cut short by setStage.
			assets.markKeepsake(stage.id, index);
			if (listener != null) {
				listener.onPickStart(index);
			}
			invalidate();
		}
	}
	private static float clamp01(float value) {
		return Math.max(0f, Math.min(1f, value));
	}
	/**
	 * These two worlds use the underwater layout: lower ground and friend, no river, bubbles and
	 * light rays. It reads stage, so it needs one set.
	 */
	private boolean isCoralOrPalace() {
		return stage.world == StoryPlusConfig.World.CORAL || stage.world == StoryPlusConfig.World.PALACE;
	}
	public void enableAnimation() {
		animating = true;
		invalidate();
	}
	/**
	 * The gesture is cancelled before the flag drops, so the auto-repeat runner and any renderer
	 * drag end cleanly; scheduleRedraw then stops asking for frames.
	 */
	public void disableAnimation() {
		cancelGesture();
		animating = false;
		invalidate();
	}
	/**
	 * Draws only the beach hero into a caller's canvas, using the same width-based scale and clock
	 * as onDraw.
	 */
	public void drawBeachWorld(Canvas canvas) {
		if (stageRenderer != null && getWidth() > 0) {
			float scale = getWidth() / designWidth;
			canvas.save();
			canvas.scale(scale, scale);
			stageRenderer.drawHero(canvas, getHeight() / scale, (SystemClock.uptimeMillis() - startTimeMs) / 1000f);
			canvas.restore();
		}
	}
	/**
	 * Only one renderer exists after setStage, so in practice a single world gets the call; each
	 * renderer is given its own backward or intro action.
	 */
	public void pauseWorlds() {
		if (scene != null) {
			scene.startIntro();
		}
		if (stageRenderer != null) {
			stageRenderer.onBackStartAction();
		}
		if (mapRenderer != null) {
			mapRenderer.startReturn();
		}
		invalidate();
	}
	public void resetBeach() {
		if (stageRenderer != null) {
			stageRenderer.reset();
			invalidate();
		}
	}
	public void resetFarm() {
		if (scene != null) {
			scene.reset();
			invalidate();
		}
	}
	/**
	 * Draws the farm overlay into a caller's canvas with the view's scale; a zero scale would hide
	 * everything, so it returns early.
	 */
	public void drawFarmWorld(Canvas canvas) {
		if (scene != null && stage != null && getWidth() > 0) {
			float scale = getWidth() / designWidth;
			if (scale <= 0f) {
				return;
			}
			canvas.save();
			canvas.scale(scale, scale);
			float canvasHeight = getHeight() / scale;
			float time = (SystemClock.uptimeMillis() - startTimeMs) / 1000f;
			scene.drawOverlay(canvas, canvasHeight, time);
			canvas.restore();
		}
	}
	public void resetWonder() {
		if (mapRenderer != null) {
			mapRenderer.resetState();
			invalidate();
		}
	}
	public float getProgress() {
		return progress;
	}
	public boolean isDraggingAxis() {
		return horizontalDrag;
	}
	/**
	 * Draws the item flight and the target marker above the world, with the same scale and clock
	 * as onDraw. Because drawTravel also finishes flights and sends onItemLanded, a flight only
	 * lands while this method keeps being called.
	 */
	void drawTravelLayer(Canvas canvas) {
		if (stage != null && getWidth() != 0) {
			float scale = getWidth() / designWidth;
			canvas.save();
			canvas.scale(scale, scale);
			float time = (SystemClock.uptimeMillis() - startTimeMs) / 1000f;
			drawTravel(canvas, time);
			float[] target = getTargetPosition();
			TargetMarkerPainter.draw(canvas, assets, stage, target[0], target[1], time);
			canvas.restore();
		}
	}
	public void drawWonderWorld(Canvas canvas) {
		if (mapRenderer != null && getWidth() != 0) {
			float scale = getWidth() / designWidth;
			canvas.save();
			canvas.scale(scale, scale);
			mapRenderer.drawScene(canvas, getHeight() / scale, (SystemClock.uptimeMillis() - startTimeMs) / 1000f);
			canvas.restore();
		}
	}
	/**
	 * Counterpart of pauseWorlds: each existing renderer receives its forward, zoom or advance
	 * action.
	 */
	public void startWorlds() {
		if (scene != null) {
			scene.startZoom();
		}
		if (stageRenderer != null) {
			stageRenderer.onForwardStartAction();
		}
		if (mapRenderer != null) {
			mapRenderer.startAdvance();
		}
		invalidate();
	}
	/**
	 * Screen x of a farm stop; index must lie within StoryPlusScene.STOP_POSITIONS, since it is
	 * not range-checked here.
	 */
	public float getFarmX(int index) {
		return scene == null ? 0f : scene.toScreenX(StoryPlusScene.STOP_POSITIONS[index]);
	}
	public float getFarmScale() {
		return scene == null ? 0f : scene.getScale();
	}
	public boolean isFarmCollected(int id) {
		return scene != null && scene.isCollected(id);
	}
	public float getFarmPosition() {
		return scene == null ? 0f : scene.getCameraX();
	}
	/**
	 * Hit tests take raw view pixels and convert them to design units. The beach and wonder checks
	 * first push the current height in design units into the renderer, because their hit zones
	 * depend on it.
	 */
	public boolean isBeachFriendHit(float x, float y) {
		if (stageRenderer != null && getWidth() > 0) {
			float scale = getWidth() / designWidth;
			stageRenderer.setViewHeight(getHeight() / scale);
			return stageRenderer.isNearHero(x / scale, y / scale);
		}
		return false;
	}
	/**
	 * True when the point is over the beach hero's walking area; onTouchEvent uses this to decide
	 * whether a press may become a held walk.
	 */
	public boolean isBeachWalkHit(float x, float y) {
		if (stageRenderer != null && getWidth() > 0) {
			float scale = getWidth() / designWidth;
			stageRenderer.setViewHeight(getHeight() / scale);
			return stageRenderer.isOverHeroArea(x / scale, y / scale);
		}
		return false;
	}
	public boolean isBeachButtonHit(float x, float y) {
		if (stageRenderer != null && getWidth() > 0) {
			float scale = getWidth() / designWidth;
			stageRenderer.setViewHeight(getHeight() / scale);
			return stageRenderer.isNearHero(x / scale, y / scale);
		}
		return false;
	}
	public boolean isFarmFriendHit(float x, float y) {
		if (scene != null && getWidth() > 0) {
			float scale = getWidth() / designWidth;
			return scene.isNearVehicle(x / scale, y / scale);
		}
		return false;
	}
	/**
	 * Farm walk hits are checked on the vehicle itself; the friend test near the vehicle decides
	 * whether holding is allowed.
	 */
	public boolean isFarmWalkHit(float x, float y) {
		if (scene != null && getWidth() > 0) {
			float scale = getWidth() / designWidth;
			return scene.hitsVehicle(x / scale, y / scale);
		}
		return false;
	}
	/**
	 * The farm centre button is tested before walking, and a hit there rules out walking for that
	 * press.
	 */
	public boolean isFarmButtonHit(float x, float y) {
		if (scene != null && getWidth() > 0) {
			float scale = getWidth() / designWidth;
			scene.setSceneHeight(getHeight() / scale);
			return scene.hitsCenterButton(x / scale, y / scale);
		}
		return false;
	}
	public boolean isWonderWalkHit(float x, float y) {
		if (mapRenderer != null && getWidth() != 0) {
			float scale = getWidth() / designWidth;
			mapRenderer.setViewHeight(getHeight() / scale);
			return mapRenderer.isOnCharacter(x / scale, y / scale);
		}
		return false;
	}
	public boolean isWonderFriendHit(float x, float y) {
		if (mapRenderer != null && getWidth() != 0) {
			float scale = getWidth() / designWidth;
			mapRenderer.setViewHeight(getHeight() / scale);
			return mapRenderer.isOnButton(x / scale, y / scale);
		}
		return false;
	}
	/**
	 * Cancelling here stops the self-reposting runner and ends any renderer drag before the view
	 * leaves the window.
	 */
	@Override
	protected void onDetachedFromWindow() {
		cancelGesture();
		super.onDetachedFromWindow();
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (stage == null) {
			return;
		}
		// A zero width gives scale 0, so canvasHeight is not finite and the scaled drawing shows
		// nothing.
		float scale = getWidth() / designWidth;
		float canvasHeight = getHeight() / scale;
		// designHeight tracks the drawn height: a 1080 by 2160 view has scale 2.571, so the canvas
		// is 840 units tall.
		designHeight = canvasHeight;
		canvas.save();
		canvas.scale(scale, scale);
		float time = (SystemClock.uptimeMillis() - startTimeMs) / 1000f;
		// Each world renderer draws the world, then the HUD, map and story buttons go on top in
		// that order; only the farm also draws confetti here.
		if (scene != null) {
			scene.draw(canvas, canvasHeight, time);
			drawConfetti(canvas, canvasHeight, time);
			hud.draw(canvas, designWidth, musicEnabled);
			drawMap(canvas, canvasHeight, time);
			drawStoryCard(canvas, canvasHeight, time);
			canvas.restore();
			scheduleRedraw();
			return;
		}
		if (mapRenderer != null) {
			mapRenderer.drawBackground(canvas, canvasHeight, time);
			hud.draw(canvas, designWidth, musicEnabled);
			drawMap(canvas, canvasHeight, time);
			drawStoryCard(canvas, canvasHeight, time);
			canvas.restore();
			scheduleRedraw();
			return;
		}
		if (stageRenderer != null) {
			stageRenderer.draw(canvas, canvasHeight, time);
			hud.draw(canvas, designWidth, musicEnabled);
			drawMap(canvas, canvasHeight, time);
			drawStoryCard(canvas, canvasHeight, time);
			canvas.restore();
			scheduleRedraw();
			return;
		}
		// With no renderer the fallback landscape is painted back to front: sky, backdrop hills,
		// ground, river, scenery, items, then a reward badge or the banner, the friend, confetti
		// and buttons.
		drawSky(canvas, canvasHeight, time);
		drawBackdrop(canvas, canvasHeight, time);
		drawGround(canvas, canvasHeight, time);
		drawRiver(canvas, canvasHeight, time);
		drawScenery(canvas, canvasHeight, time);
		drawItems(canvas, canvasHeight, time);
		if (reward) {
			drawRewardBadge(canvas, canvasHeight, time);
		} else if (progress > 0.74f) {
			drawBanner(canvas, canvasHeight, time);
		}
		drawFriend(canvas, canvasHeight, time);
		drawConfetti(canvas, canvasHeight, time);
		hud.draw(canvas, designWidth, musicEnabled);
		drawMap(canvas, canvasHeight, time);
		drawStoryCard(canvas, canvasHeight, time);
		canvas.restore();
		scheduleRedraw();
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are ignored until both a stage and a listener are set, which lets the dispatch
		// helpers call the listener without checks.
		StoryPlusConfig.Stage current = stage;
		if (current != null && listener != null) {
			float scale = getWidth() / designWidth;
			// A zero width makes the scale 0, so the event is refused rather than divided by zero.
			if (scale <= 0f) {
				return false;
			}
			float x = event.getX() / scale;
			float y = event.getY() / scale;
			int action = event.getActionMasked();
			// A press is routed by priority: HUD icons, the story button band, the map button
			// band, then the beach button, items, the world gesture and, with no world, the
			// fallback friend.
			if (action == MotionEvent.ACTION_DOWN) {
				cancelGesture();
				if (hud.beginPress(x, y, designWidth)) {
					hudPressed = true;
					invalidate();
					return true;
				}
				if (x > 305f && y > storyButtonTop && y < mapButtonTop) {
					storyPressed = true;
					storyDownX = x;
					storyDownY = y;
					invalidate();
					return true;
				}
				if (x > 305f && y >= mapButtonTop && y < mapButtonBottom) {
					mapPressed = true;
					mapDownX = x;
					mapDownY = y;
					invalidate();
					return true;
				}
				pressedIndex = -1;
				slideActive = false;
				// The beach button is dispatched as a non-holdable gesture before items are
				// tested, so an item under it cannot take the press.
				if (stageRenderer != null && isBeachButtonHit(event.getX(), event.getY())) {
					return handleGesture(x, y, action, false);
				}
				boolean buttonHit = scene != null && isFarmButtonHit(event.getX(), event.getY());
				// Walk areas come from whichever renderer exists; with none, walkHit is false.
				boolean walkHit = !buttonHit && (scene != null ? isFarmWalkHit(event.getX(), event.getY())
						: stageRenderer != null ? isBeachWalkHit(event.getX(), event.getY()) : mapRenderer != null && isWonderWalkHit(event.getX(), event.getY()));
				// Items can only be pressed when the press is not on the walk area and no flight
				// is running.
				if (!walkHit && selectedIndex < 0) {
					pressedIndex = hitTestIndex(x, y);
				}
				if (pressedIndex >= 0) {
					pressX = x;
					pressY = y;
					// Stops parent views from taking the gesture, so a sideways drag from an item
					// can still become a slide.
					getParent().requestDisallowInterceptTouchEvent(true);
					return true;
				}
				// A press holds to walk only if it lands on the walk area and not on the friend's
				// own hit area; all other world presses are single gestures.
				if (hasWorld()) {
					if (buttonHit) {
						return handleGesture(x, y, action, false);
					}
					boolean friendHit = scene != null ? isFarmFriendHit(event.getX(), event.getY())
							: stageRenderer != null ? isBeachFriendHit(event.getX(), event.getY()) : isWonderFriendHit(event.getX(), event.getY());
					return handleGesture(x, y, action, walkHit && !friendHit);
				}
				// Fallback hit box: ±120 by ±128 around the friend's river position (its bob is
				// ignored). Example at progress 0.5: x 145, so x from 25 to 265 counts. While a
				// reward shows, any press below 42% of the height also counts.
				float friendX = progress > 0.7f ? 122f : 145f;
				float friendY = isCoralOrPalace() ? designHeight * 0.66f : designHeight * 0.79f + (float) Math.sin(((worldIndex + progress) * 320f + friendX) / 124f) * 15f;
				boolean friendTouched = Math.abs(x - friendX) < 120f && Math.abs(y - friendY) < 128f || reward && y > designHeight * 0.42f;
				walking = friendTouched;
				touchStartX = x;
				lastDragX = x;
				touchStartY = y;
				if (friendTouched) {
					getParent().requestDisallowInterceptTouchEvent(true);
					invalidate();
				}
				return walking;
			}
			// A second finger during world play cancels the current gesture but still consumes the
			// event.
			if (action == MotionEvent.ACTION_POINTER_DOWN && hasWorld()) {
				cancelGesture();
				return true;
			}
			// Once a HUD press began, every later event goes to the HUD until UP or CANCEL;
			// endPress returns an action code for the release point.
			if (hudPressed) {
				if (action == MotionEvent.ACTION_MOVE) {
					hud.updatePressTarget(x, y, designWidth);
				} else if (action == MotionEvent.ACTION_UP) {
					int hudAction = hud.endPress(x, y, designWidth);
					hudPressed = false;
					// hud.endPress codes: 1 closes, 2 and 3 are the two HUD actions, and any other
					// value does nothing.
					if (hudAction == 1) {
						listener.onClose();
					} else if (hudAction == 2) {
						listener.onHudAction();
					} else if (hudAction == 3) {
						listener.onHudAltAction();
					}
				} else if (action == MotionEvent.ACTION_CANCEL) {
					hud.reset();
					hudPressed = false;
				}
				invalidate();
				return true;
			}
			if (mapPressed) {
				if (action == MotionEvent.ACTION_UP) {
					// A release counts as a tap only within 43 units across and 45 units down or
					// up from the press point.
					if (Math.abs(x - mapDownX) < 43f && Math.abs(y - mapDownY) < 45f) {
						mapTapMs = SystemClock.uptimeMillis();
						listener.onMapTap();
					}
					mapPressed = false;
				} else if (action == MotionEvent.ACTION_CANCEL) {
					mapPressed = false;
				}
				invalidate();
				return true;
			}
			if (storyPressed) {
				if (action == MotionEvent.ACTION_UP) {
					if (Math.abs(x - storyDownX) < 43f && Math.abs(y - storyDownY) < 45f) {
						storyTapMs = SystemClock.uptimeMillis();
						listener.onStoryTap();
					}
					storyPressed = false;
				} else if (action == MotionEvent.ACTION_CANCEL) {
					storyPressed = false;
				}
				invalidate();
				return true;
			}
			// The slide drives the world with the finger's horizontal offset from the press,
			// applied to the friend's position at fixed y, so vertical finger motion is ignored.
			if (slideActive) {
				boolean handled = dispatchTouch(slideOriginX + (x - pressX), slideOriginY, action);
				// Both release and cancel end the slide and clear the press.
				if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
					slideActive = false;
					pressedIndex = -1;
				}
				invalidate();
				return handled;
			}
			int pressed = pressedIndex;
			if (pressed != -1) {
				if (action == MotionEvent.ACTION_MOVE) {
					float dx = x - pressX;
					float dy = y - pressY;
					// Example: dx 20 and dy 10 gives 20 > 14 and 20 > 11, so the press becomes a
					// slide; dx 20 and dy 20 does not, and is abandoned only once |dy| passes 24
					// or |dx| passes 34.
					if (Math.abs(dx) > 14f && Math.abs(dx) > Math.abs(dy) * 1.1f) {
						// A sideways drag from an item turns into walking from the friend's spot.
						slideOriginX = getFriendX();
						slideOriginY = getFriendY();
						// The slide starts with a synthetic DOWN on the friend followed by a MOVE
						// already offset by dx, so the world catches up with the finger at once.
						if (dispatchTouch(slideOriginX, slideOriginY, MotionEvent.ACTION_DOWN)) {
							slideActive = true;
							pressedIndex = -1;
							pressX = x - dx;
							return dispatchTouch(slideOriginX + dx, slideOriginY, MotionEvent.ACTION_MOVE);
						}
						// The renderer refused the synthetic press, so the item press is abandoned
						// rather than retried on every move.
						pressedIndex = -2;
					} else if (Math.abs(dy) > 24f || Math.abs(dx) > 34f) {
						pressedIndex = -2;
					}
				} else if (action == MotionEvent.ACTION_UP) {
					pressedIndex = -1;
					// A tap needs the release within 18 units of the press and still over the same
					// item, so a press dragged onto a neighbouring item does not pick it.
					if (pressed >= 0 && Math.abs(x - pressX) < 18f && Math.abs(y - pressY) < 18f && hitTestIndex(x, y) == pressed) {
						onItemTap(pressed);
					}
				} else if (action == MotionEvent.ACTION_CANCEL) {
					pressedIndex = -1;
				}
				invalidate();
				return true;
			}
			// With a world, every other event goes to handleGesture; holdable only matters on
			// DOWN, so false here does not end a drag already running.
			if (hasWorld()) {
				return handleGesture(x, y, action, false);
			}
			// Fallback walking: each unit of horizontal drag moves progress by 1/250, so dragging
			// 125 units right adds 0.5, clamped to 0..1.
			if (action == MotionEvent.ACTION_MOVE && walking) {
				float dx = x - lastDragX;
				lastDragX = x;
				if (reward) {
					// With a reward shown, dragging moves nothing; a drag more than 92 units right
					// of the press advances once, and clearing walking stops any repeat.
					if (x - touchStartX > 92f) {
						walking = false;
						listener.onAdvance();
					}
				} else if (dx != 0f) {
					facingDirection = dx > 0f ? 1f : -1f;
					float next = clamp01(progress + dx / 250f);
					if (next != progress) {
						// Example: a step from 0.775 to 0.785 crosses 0.78 and sets the flag;
						// dropping back to 0.70 keeps it, and only going below 0.67 clears it.
						boolean crossed = !reachedThreshold && next >= 0.78f;
						progress = next;
						listener.onTravelProgress(next);
						if (crossed) {
							reachedThreshold = true;
						}
						if (next < 0.67f) {
							reachedThreshold = false;
						}
						// Step cues are limited to one every 290 ms however fast the drag produces
						// steps.
						if (SystemClock.uptimeMillis() - lastStepCueMs > 290L) {
							lastStepCueMs = SystemClock.uptimeMillis();
							listener.onStepCue();
						}
					}
				}
				invalidate();
				return true;
			}
			// Parsed as (not UP and not CANCEL) or not walking: ongoing events report whether a
			// walk is active, and a release with no walk returns false.
			if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL || !walking) {
				return walking;
			}
			// A release with a reward shown advances after a shorter swipe (45 units) than the one
			// needed during the move (92).
			if (reward && action == MotionEvent.ACTION_UP && x - touchStartX > 45f) {
				listener.onAdvance();
			}
			walking = false;
			invalidate();
			return true;
		}
		return false;
	}
	/**
	 * Long pick-up flight for an item whose keepsake is already owned. It needs a world, a
	 * laid-out view, no flight in progress and a completed story. The start point is clamped into
	 * x 65..355 and y 170..height-120, so the arc starts on screen; on an 840-unit-tall view an
	 * item at (400, 800) starts from (355, 720).
	 */
	public void pickItem(int index) {
		if (stage != null && hasWorld() && getWidth() > 0 && getHeight() > 0 && selectedIndex < 0 && index >= 0 && index < stage.stories.size()
				&& assets.isStoryComplete(stage.stories.get(index)) && assets.hasKeepsake(stage.id, index)) {
			float[] from = getItemPosition(index);
			float viewHeight = getHeight() > 0 ? getHeight() / (getWidth() / designWidth) : designHeight;
			fromX = Math.max(65f, Math.min(355f, from[0]));
			fromY = Math.max(170f, Math.min(viewHeight - 120f, from[1]));
			pickingUp = true;
			// Any pending item press or slide is dropped so their later events cannot start a
			// second pick.
			pressedIndex = -1;
			slideActive = false;
			selectedIndex = index;
			animStartMs = SystemClock.uptimeMillis();
			invalidate();
		}
	}
	/**
	 * Screen x of an item, or NaN when the index is out of range or no world exists. Farm and
	 * beach items beyond their stop tables also give NaN.
	 */
	public float getItemX(int index) {
		StoryPlusConfig.Stage current = stage;
		float result = Float.NaN;
		if (current != null && index >= 0 && index < current.stories.size()) {
			if (scene != null) {
				float[] stops = StoryPlusScene.STOP_POSITIONS;
				return index < stops.length ? scene.toScreenX(stops[index]) : result;
			}
			if (stageRenderer != null) {
				return index < StageRenderer.STOP_XS.length ? stageRenderer.getStopScreenX(index) : result;
			}
			if (mapRenderer != null) {
				result = mapRenderer.getStoryOffset(index);
			}
		}
		return result;
	}
	/**
	 * Like getItemX but in world coordinates, read straight from the stop tables for farm and
	 * beach.
	 */
	public float getItemStop(int index) {
		StoryPlusConfig.Stage current = stage;
		float result = Float.NaN;
		if (current != null && index >= 0 && index < current.stories.size()) {
			if (scene != null) {
				float[] stops = StoryPlusScene.STOP_POSITIONS;
				return index < stops.length ? stops[index] : result;
			}
			if (stageRenderer != null) {
				float[] stops = StageRenderer.STOP_XS;
				return index < stops.length ? stops[index] : result;
			}
			if (mapRenderer != null) {
				result = mapRenderer.getStoryWorldX(index);
			}
		}
		return result;
	}
	/**
	 * Scroll position of the active world, 0 without one; dispatchTouch compares it to detect
	 * movement.
	 */
	public float getWorldPosition() {
		return scene != null ? scene.getCameraX() : stageRenderer != null ? stageRenderer.getScrollX() : mapRenderer != null ? mapRenderer.getScrollX() : 0f;
	}
	public void setBeachPosition(float position) {
		if (stageRenderer != null) {
			stageRenderer.setScrollX(position);
			invalidate();
		}
	}
	public void setFarmPosition(float position) {
		if (scene != null) {
			scene.setCameraX(position);
			invalidate();
		}
	}
	public void setListener(Listener listener) {
		this.listener = listener;
	}
	public void setMusicEnabled(boolean enabled) {
		this.musicEnabled = enabled;
		invalidate();
	}
	public void setReward(boolean reward) {
		this.reward = reward;
		invalidate();
	}
	/**
	 * Switches stages: the earlier gesture is cancelled before any state changes, flight, hop,
	 * burst and press state are cleared, and the threshold flag is set to match the new progress.
	 * stage must not be null. The friend renderer is reused from the cache, while a new world
	 * renderer of the matching kind is built each call and scrolled to the position saved in
	 * assets.
	 */
	public void setStage(StoryPlusConfig.Stage stage, int worldIndex, float progress, boolean reward) {
		cancelGesture();
		this.stage = stage;
		this.worldIndex = worldIndex;
		this.progress = clamp01(progress);
		this.reward = reward;
		// Zero turns off the 200 ms fast-redraw window until the world moves again.
		lastInvalidateMs = 0L;
		selectedIndex = -1;
		pressedIndex = -1;
		pickingUp = false;
		lastPickedUp = false;
		slideActive = false;
		arrivalMs = 0L;
		hopIndex = -1;
		lastPopTimeMs = 0L;
		// Setting the flag from the start progress means a stage entered at 0.78 or more does not
		// count as crossing it again.
		reachedThreshold = this.progress >= 0.78f;
		unlockedCount = assets.countCompleted(this.stage);
		friendRenderer = friendRenderers.get(this.stage.friend);
		if (friendRenderer == null) {
			friendRenderer = new CompanionTrajectory(getContext(), this.stage.friend, assets);
			friendRenderers.put(this.stage.friend, friendRenderer);
		}
		scene = this.stage.world == StoryPlusConfig.World.FARM ? new StoryPlusScene(getContext(), assets, this.stage, friendRenderer) : null;
		if (scene != null) {
			scene.setCameraX(assets.getWorldX(this.stage.id));
		}
		stageRenderer = this.stage.world == StoryPlusConfig.World.BEACH ? new StageRenderer(getContext(), assets, this.stage, friendRenderer) : null;
		if (stageRenderer != null) {
			stageRenderer.setScrollX(assets.getBeachWorldX(this.stage.id));
		}
		// These five worlds share the map renderer; CORAL and PALACE also get the underwater look
		// in the fallback drawing helpers.
		boolean wonderWorld = this.stage.world == StoryPlusConfig.World.CORAL || this.stage.world == StoryPlusConfig.World.FLOWERS || this.stage.world == StoryPlusConfig.World.MOON_BAY || this.stage.world == StoryPlusConfig.World.PALACE || this.stage.world == StoryPlusConfig.World.HORSE_RANCH;
		mapRenderer = wonderWorld ? new StoryMapRenderer(getContext(), assets, this.stage, friendRenderer) : null;
		if (mapRenderer != null) {
			mapRenderer.setScrollX(assets.getWonderWorldX(this.stage.id));
		}
		invalidate();
	}
	/**
	 * Sets progress directly; unlike dragging, the threshold flag simply follows 0.78 here, with
	 * no 0.67 hysteresis.
	 */
	public void setTravel(float value) {
		reachedThreshold = (progress = clamp01(value)) >= 0.78f;
		invalidate();
	}
	public void setWonderPosition(float position) {
		if (mapRenderer != null) {
			mapRenderer.setScrollX(position);
			invalidate();
		}
	}
	public boolean hasBeachWorld() {
		return stageRenderer != null;
	}
	/**
	 * Starts a 1750 ms burst from the current time; calling again restarts it.
	 */
	public void startConfetti() {
		confettiStartMs = SystemClock.uptimeMillis();
		invalidate();
	}
	/**
	 * True during a locked horizontal drag, or within 200 ms of the last world movement; for
	 * example, 150 ms after a scroll it is still true, at 250 ms it is not.
	 */
	boolean needsFastRedraw() {
		return dragging && horizontalDrag || lastInvalidateMs > 0L && SystemClock.uptimeMillis() - lastInvalidateMs < 200L;
	}
	public void selectBeachItem(int index) {
		if (stageRenderer != null) {
			stageRenderer.startCue(index);
			invalidate();
		}
	}
	public boolean hasFarmWorld() {
		return scene != null;
	}
	/**
	 * Invalidates even when no farm scene exists, unlike the other select methods.
	 */
	public void selectFarmItem(int index) {
		if (scene != null) {
			scene.highlightStop(index);
		}
		invalidate();
	}
	public boolean hasWorld() {
		return scene != null || stageRenderer != null || mapRenderer != null;
	}
	public void selectWonderItem(int index) {
		if (mapRenderer != null) {
			mapRenderer.playStoryReveal(index);
			invalidate();
		}
	}
	public boolean hasWonderWorld() {
		return mapRenderer != null;
	}
	/**
	 * Recount after a story completes, so windmill blades, boat light and unlocked items update on
	 * the next frame.
	 */
	public void refreshUnlocked() {
		if (stage != null) {
			unlockedCount = assets.countCompleted(stage);
		}
		invalidate();
	}
	/**
	 * Paints a vertical gradient per world over the full 420-unit width; the default case covers
	 * every world not listed, PALACE and HORSE_RANCH included.
	 */
	private void drawSky(Canvas canvas, float canvasHeight, float time) {
		int top;
		int bottom;
		switch (stage.world) {
			case FARM:
				top = -7153922;
				bottom = -3654;
				break;
			case BEACH:
				top = -8529409;
				bottom = -1966599;
				break;
			case CORAL:
				top = -14649152;
				bottom = -11282466;
				break;
			case FLOWERS:
				top = -7157249;
				bottom = -5146;
				break;
			case MOON_BAY:
				top = -13414767;
				bottom = -6249000;
				break;
			default:
				top = -15118438;
				bottom = -11153714;
				break;
		}
		setPaintColor(top);
		// The shader is set after setPaintColor and cleared right after drawing, because the next
		// helper's reset would clear it anyway and later shapes must stay flat.
		paint.setShader(new LinearGradient(0f, 0f, 0f, canvasHeight, top, bottom, Shader.TileMode.CLAMP));
		canvas.drawRect(0f, 0f, 420f, canvasHeight, paint);
		paint.setShader(null);
		if (isCoralOrPalace()) {
			// Bubbles rise at (i % 4 + 4) units per second and wrap over height + 50; x wraps
			// modulo 480 then shifts by -24 so bubbles can sit just off either edge. Example: i =
			// 0 at 10 s has y = 120, drawn 120 units above the bottom.
			for (int i = 0; i < 16; i++) {
				float x = (i * 89 + 17 + (float) Math.sin(time * 0.5 + i) * 4f) % 480f - 24f;
				float y = (i * 83 + 80 + (i % 4 + 4) * time) % (canvasHeight + 50f);
				setPaintColor(1358954495);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(i % 3 + 1.5f);
				canvas.drawCircle(x, canvasHeight - y, i % 5 + 4, paint);
				paint.setStyle(Paint.Style.FILL);
			}
			// Five translucent light rays, 100 units apart, each widening from 88 units at the top
			// to reach 0.85 of the height.
			for (int i = 0; i < 5; i++) {
				path.reset();
				float x = i * 100 - 40;
				path.moveTo(x, 0f);
				path.lineTo(x + 88f, 0f);
				float rayBottom = 0.85f * canvasHeight;
				path.lineTo(150f + x, rayBottom);
				path.lineTo(x + 116f, rayBottom);
				setPaintColor(251658239);
				canvas.drawPath(path, paint);
			}
			return;
		}
		// Sun or moon disc at (335, 147), with a different colour for MOON_BAY.
		drawDot(canvas, stage.world == StoryPlusConfig.World.MOON_BAY ? -2356 : -1860, 335f, 147f, 49f);
		for (int i = 0; i < 6; i++) {
			// Clouds drift left at 2 units per second within a 38-unit cycle and wrap over a
			// 540-unit span, so each one re-enters off screen.
			float x = (i * 124 - 100 - (2f * time + i * 3) % 38f + 440f) % 540f - 60f;
			float y = i % 3 * 74 + 93;
			fillOval(canvas, -905969665, x, y, x + 88f, y + 28f);
			fillOval(canvas, -905969665, x + 19f, y - 17f, x + 71f, y + 30f);
		}
		if (stage.world == StoryPlusConfig.World.MOON_BAY) {
			for (int i = 0; i < 18; i++) {
				// Fixed star positions come from modular arithmetic on i, so they stay put from
				// frame to frame.
				drawDot(canvas, -2130708778, (i * 73 + 17) % 420, (i * 41 + 64) % 350, 1.7f);
			}
		}
	}
	private void drawGround(Canvas canvas, float canvasHeight, float time) {
		float y = 0.7f * canvasHeight;
		int color;
		switch (stage.world) {
			case FARM:
				color = -8075405;
				break;
			case BEACH:
				color = -9311;
				break;
			case CORAL:
				color = -7221313;
				break;
			case FLOWERS:
				color = -7940721;
				break;
			case MOON_BAY:
				color = -2636854;
				break;
			default:
				color = -10373706;
				break;
		}
		// Underwater ground starts at 83% of the height with ridges near 79%; land starts at 70%
		// with two hills over the edge line.
		if (isCoralOrPalace()) {
			setPaintColor(color);
			canvas.drawRect(0f, canvasHeight * 0.83f, 420f, canvasHeight, paint);
			float ridge = 0.79f * canvasHeight;
			fillOval(canvas, color, -40f, ridge, 240f, canvasHeight * 0.91f);
			fillOval(canvas, color, 210f, ridge, 530f, canvasHeight * 0.93f);
		} else {
			setPaintColor(color);
			canvas.drawRect(0f, y, 420f, canvasHeight, paint);
			fillOval(canvas, color, -65f, y - 35f, 230f, y + 62f);
			fillOval(canvas, color, 190f, y - 51f, 510f, y + 63f);
		}
	}
	private void drawBackdrop(Canvas canvas, float canvasHeight, float time) {
		// Parallax: the near hill moves 24 units per unit of worldIndex + progress, the far one
		// 0.8 (underwater) or 0.65 of that, so the far layer trails.
		float base = (isCoralOrPalace() ? 0.69f : 0.62f) * canvasHeight;
		float offset = (worldIndex + progress) * 24f;
		if (isCoralOrPalace()) {
			fillOval(canvas, 678815415, -220f - offset, base + 90f, 230f - offset, canvasHeight + 110f);
			float farOffset = offset * 0.8f;
			fillOval(canvas, 811455676, 115f - farOffset, base + 100f, 600f - farOffset, canvasHeight + 100f);
		} else {
			fillOval(canvas, -7219540, -130f - offset, base - 75f, 285f - offset, base + 165f);
			float farOffset = offset * 0.65f;
			fillOval(canvas, -9061224, 185f - farOffset, base - 36f, 710f - farOffset, base + 150f);
			// Beach and moon bay add a water band behind the ground, with five dash marks
			// alternating in height.
			if (stage.world == StoryPlusConfig.World.BEACH || stage.world == StoryPlusConfig.World.MOON_BAY) {
				setPaintColor(-11945520);
				canvas.drawRect(0f, base - 8f, 420f, base + 140f, paint);
				for (int i = 0; i < 5; i++) {
					int x = i * 99;
					float y = 44f + base + i % 2 * 26;
					drawLine(canvas, -2014445573, 2f, x + 10, y, x + 55, y);
				}
			}
		}
	}
	private void drawRiver(Canvas canvas, float canvasHeight, float time) {
		if (isCoralOrPalace()) {
			return;
		}
		// The river is a sine path through 0.79 of the height with amplitude 15 and period 2π·124,
		// shifted 320 units per unit of progress. drawFriend and the fallback touch test use the
		// same formula, so the friend rides its centre line.
		float middle = canvasHeight * 0.79f;
		float offset = (worldIndex + progress) * 320f;
		path.reset();
		path.moveTo(-40f, (float) Math.sin((offset - 40f) / 124f) * 15f + middle);
		// Sixteen points 35 units apart cover x from -40 to 485, past both edges of the 420-unit
		// view.
		for (int i = 0; i < 16; i++) {
			float x = i * 35f + -40f;
			path.lineTo(x, (float) Math.sin((offset + x) / 124f) * 15f + middle);
		}
		setPaintColor(stage.world == StoryPlusConfig.World.BEACH ? -1061998 : -3163752);
		// The path is stroked twice, a 104-wide bank and a 91-wide water band on top, which leaves
		// a 6.5-unit rim on each side.
		paint.setStrokeWidth(104f);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawPath(path, paint);
		setPaintColor(stage.world == StoryPlusConfig.World.MOON_BAY ? -729888 : -531012);
		paint.setStrokeWidth(91f);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawPath(path, paint);
		paint.setStyle(Paint.Style.FILL);
	}
	private void drawScenery(Canvas canvas, float canvasHeight, float time) {
		float offset = (worldIndex + progress) * 320f;
		// Props repeat every 140 units and scroll at 320 units per unit of progress; indices -2..9
		// cover the view, and anything outside -190..590 is skipped.
		for (int i = -2; i < 10; i++) {
			float x = i * 140 - offset % 140f;
			if (x < -190f || x > 590f) {
				continue;
			}
			float y = (isCoralOrPalace() ? 0.84f : 0.69f) * canvasHeight;
			// For negative i, Java's remainder is negative, so type is -2 or -1 there: those props
			// sit 24 or 12 units higher and take the non-zero branches.
			int type = i % 3;
			y += type * 12;
			if (stage.world == StoryPlusConfig.World.FARM) {
				if (type == 0) {
					drawTree(canvas, x, y, time, i);
				} else {
					drawFlower(canvas, x, y + 68f, -29013, time + i);
				}
				if (i % 4 == 1) {
					drawHay(canvas, x, y + 69f);
				}
			} else if (stage.world == StoryPlusConfig.World.BEACH) {
				drawSandCastle(canvas, x, 62f + y, i);
				if (type == 1) {
					fillOval(canvas, -1979711489, x - 15f, y - 2f, x + 75f, y + 16f);
				}
			} else if (stage.world == StoryPlusConfig.World.CORAL || stage.world == StoryPlusConfig.World.PALACE) {
				drawCoral(canvas, x, y, time, i);
				if (type == 1) {
					drawSeaweed(canvas, x + 44f, y + 10f, i + time);
				}
			} else if (stage.world == StoryPlusConfig.World.FLOWERS) {
				float phase = time + i;
				drawFlower(canvas, x, y + 75f, -31553, phase);
				drawFlower(canvas, x + 42f, y + 63f, -4677132, phase + 2f);
				if (i % 4 == 1) {
					drawTree(canvas, x, y, time, i);
				}
			} else {
				drawSandCastle(canvas, x, 57f + y, i);
				if (type == 1) {
					drawDot(canvas, -9824, x + 19f, y + 25f, 5f);
				}
			}
		}
		if (stage.world == StoryPlusConfig.World.FARM) {
			// Barn and windmill drift far slower (12 and 9 units per unit of progress) than the
			// 320-unit scenery, so they read as distant.
			drawBarn(canvas, 345f - (worldIndex + progress) * 12f, 0.57f * canvasHeight);
			drawWindmill(canvas, 88f - (worldIndex + progress) * 9f, 0.5f * canvasHeight, time);
		}
		if (stage.world == StoryPlusConfig.World.MOON_BAY) {
			drawBoat(canvas, 350f, 0.58f * canvasHeight, time);
		}
		if (stage.world == StoryPlusConfig.World.PALACE) {
			drawPalace(canvas, 335f, 0.47f * canvasHeight, time);
		}
	}
	private void drawTree(Canvas canvas, float x, float y, float time, int index) {
		fillRoundRect(canvas, -6588323, x - 12f, y - 97f, x + 10f, y + 51f, 10f);
		drawDot(canvas, -9454459, x - 30f, y - 113f, 40f);
		drawDot(canvas, -7944071, x + 20f, y - 130f, 47f);
		drawDot(canvas, -6498162, x - 7f, y - 159f, 39f);
		// Every other tree gets two fruit dots.
		if (index % 2 == 0) {
			drawDot(canvas, -5454, x + 24f, y - 147f, 6f);
			drawDot(canvas, -11619, x - 32f, y - 107f, 5f);
		}
	}
	private void drawHay(Canvas canvas, float x, float y) {
		for (int i = 0; i < 3; i++) {
			// Three bale stripes 24 units apart, with a crossbar over all of them.
			float offset = i * 24;
			fillRoundRect(canvas, -398637, x + offset, y - 30f, 9f + x + offset, y + 17f, 4f);
		}
		fillRoundRect(canvas, -2644872, x - 8f, y - 11f, x + 75f, y - 2f, 3f);
	}
	private void drawBarn(Canvas canvas, float x, float y) {
		float bottom = y + 64f;
		// Wall, then a triangular roof path, then door and knob on top.
		fillRoundRect(canvas, -203077, x - 61f, y - 62f, x + 64f, bottom, 8f);
		path.reset();
		path.moveTo(x - 77f, y - 61f);
		path.lineTo(x, y - 128f);
		path.lineTo(81f + x, y - 60f);
		path.close();
		setPaintColor(-1667460);
		canvas.drawPath(path, paint);
		fillRoundRect(canvas, -6964030, x - 19f, y + 4f, x + 22f, bottom, 8f);
		drawDot(canvas, -1061256, x + 12f, y + 34f, 3f);
	}
	private void drawWindmill(Canvas canvas, float x, float y, float time) {
		path.reset();
		float bottom = 80f + y;
		path.moveTo(x - 17f, bottom);
		float top = y - 5f;
		path.lineTo(x - 11f, top);
		path.lineTo(14f + x, top);
		path.lineTo(27f + x, bottom);
		path.close();
		setPaintColor(-859972);
		canvas.drawPath(path, paint);
		// One blade per completed story; the sails turn once all three are there.
		int blades = Math.min(3, unlockedCount);
		canvas.save();
		float hubY = y - 7f;
		// The outer rotation turns the whole sail at 30 degrees per second only when three blades
		// are earned; the inner rotation places each blade 120 degrees apart around the hub.
		canvas.rotate(blades == 3 ? time * 30f : 0f, x, hubY);
		for (int i = 0; i < 3; i++) {
			canvas.save();
			canvas.rotate(i * 120, x, hubY);
			path.reset();
			path.moveTo(x, hubY);
			path.lineTo(x - 18f, y - 65f);
			path.lineTo(x + 17f, y - 74f);
			path.lineTo(x + 7f, hubY);
			path.close();
			// Earned blades get the bright colour, missing ones a muted colour, so the count is
			// visible even while still.
			setPaintColor(i < blades ? -414869 : -3422278);
			canvas.drawPath(path, paint);
			canvas.restore();
		}
		canvas.restore();
		drawDot(canvas, -4678792, x, hubY, 8f);
	}
	private void drawSandCastle(Canvas canvas, float x, float y, int index) {
		float left = x - 20f;
		fillOval(canvas, 1436913022, left, y + 9f, x + 31f, y + 20f);
		// Castles alternate two sand colours by index parity; three ridge lines fan out from near
		// the base.
		fillOval(canvas, index % 2 == 0 ? -13883 : -7520, left, y - 18f, x + 26f, y + 12f);
		for (int offset = -1; offset <= 1; offset++) {
			float ridgeX = x + 3f;
			drawLine(canvas, 2013265919, 2f, ridgeX, y + 8f, ridgeX + offset * 12, y - 13f);
		}
	}
	private void drawPalace(Canvas canvas, float x, float y, float time) {
		float top = y - 14f;
		float bottom = y + 144f;
		// Body, triangular roof, arched door, then three window dots 47 units apart.
		fillRoundRect(canvas, -7218740, x - 72f, top, x + 72f, bottom, 16f);
		path.reset();
		path.moveTo(x - 86f, top);
		path.lineTo(x, y - 99f);
		path.lineTo(86f + x, top);
		path.close();
		setPaintColor(-2710023);
		canvas.drawPath(path, paint);
		fillRoundRect(canvas, -10973260, x - 27f, y + 54f, x + 28f, bottom, 22f);
		for (int offset = -1; offset <= 1; offset++) {
			drawDot(canvas, -1706827, x + offset * 47, y + 21f, 9f);
		}
	}
	private void drawFlower(Canvas canvas, float x, float y, int color, float time) {
		float stemX = x + 3f;
		double swing = time * 1.6;
		// The stem tip and the flower head share the same sway, sin(1.6 · time) · 3, so the head
		// stays on its stem.
		drawLine(canvas, -11621517, 4f, x, y, stemX + (float) Math.sin(swing) * 3f, y - 28f);
		float cx = stemX + (float) Math.sin(swing) * 3f;
		float cy = y - 31f;
		// Five petals 72 degrees apart (6.283 / 5 radians) on a 10-unit ring, with a centre dot on
		// top.
		for (int i = 0; i < 5; i++) {
			double angle = i * 6.283 / 5.0;
			drawDot(canvas, color, cx + (float) Math.cos(angle) * 10f, cy + (float) Math.sin(angle) * 10f, 8f);
		}
		drawDot(canvas, -10377, cx, cy, 6f);
	}
	private void drawSeaweed(Canvas canvas, float x, float bottom, float time) {
		for (int i = 0; i < 3; i++) {
			float left = i * 11 + x - 10f;
			path.reset();
			path.moveTo(left, bottom);
			// Each of the three strands is a cubic curve whose middle control point swings ±6
			// units with time, so the tips wave.
			path.cubicTo(left - 20f, bottom - 24f, 22f + left + (float) Math.sin(time) * 6f, bottom - 49f, left, bottom - 77f);
			setPaintColor(-13004909);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(6f);
			canvas.drawPath(path, paint);
			paint.setStyle(Paint.Style.FILL);
		}
	}
	private void drawTail(Canvas canvas, float x, float y, float time) {
		path.reset();
		path.moveTo(x - 33f, y - 23f);
		path.quadTo(x - 116f + (float) Math.sin(time * 2f) * 13f, 13f + y, x - 91f, 91f + y);
		path.quadTo(x - 36f, 63f + y, x - 31f, 14f + y);
		path.close();
		setPaintColor(-7502113);
		canvas.drawPath(path, paint);
		drawDot(canvas, -6773, x - 62f, y + 43f, 6f);
	}
	/**
	 * Bare stalk drawn in place of a coral item that is still locked.
	 */
	private void drawCoralStump(Canvas canvas, float x, float y) {
		drawLine(canvas, -9129809, 9f, x, y, x, y - 79f);
		drawLine(canvas, -9129809, 7f, x, y - 37f, x - 18f, y - 62f);
		drawLine(canvas, -9129809, 7f, x, y - 45f, x + 21f, y - 73f);
	}
	private void drawCoral(Canvas canvas, float x, float y, float time, int index) {
		int type = index % 3;
		// Coral colour cycles through three choices by index, matching the scenery type used for
		// the same index.
		int color = type == 0 ? -22099 : type == 1 ? -11899 : -3495169;
		drawLine(canvas, color, 11f, x, y, x, y - 88f);
		float leftX = x - 21f;
		drawLine(canvas, color, 8f, x, y - 53f, leftX, y - 84f);
		float rightX = x + 26f;
		drawLine(canvas, color, 8f, x, y - 41f, rightX, y - 79f);
		drawDot(canvas, color, x, y - 91f, 8f);
		drawDot(canvas, color, leftX, y - 86f, 7f);
		drawDot(canvas, color, rightX, y - 82f, 7f);
	}
	private void drawBoat(Canvas canvas, float x, float y, float time) {
		path.reset();
		float left = x - 23f;
		float bottom = y + 91f;
		path.moveTo(left, bottom);
		float top = y - 51f;
		path.lineTo(x - 14f, top);
		path.lineTo(15f + x, top);
		path.lineTo(28f + x, bottom);
		path.close();
		setPaintColor(-398645);
		canvas.drawPath(path, paint);
		float right = x + 23f;
		fillRoundRect(canvas, -810100, x - 25f, y - 16f, right, y + 4f, 6f);
		// The lamp box lights, and a beam fans out to the right, only once every story in the
		// stage is complete.
		fillRoundRect(canvas, unlockedCount >= stage.stories.size() ? -2900 : -6378805, left, y - 79f, right, top, 8f);
		if (unlockedCount >= stage.stories.size()) {
			path.reset();
			path.moveTo(x, y - 63f);
			float beamX = 125f + x;
			path.lineTo(beamX, y - 111f);
			path.lineTo(beamX, y + 2f);
			path.close();
			setPaintColor(872414417);
			canvas.drawPath(path, paint);
		}
	}
	private void drawItems(Canvas canvas, float canvasHeight, float time) {
		StoryPlusConfig.Stage current = stage;
		StoryPlusConfig.World world = current.world;
		// Farm and moon bay draw no collectible items in the fallback scene.
		if (world == StoryPlusConfig.World.FARM || world == StoryPlusConfig.World.MOON_BAY) {
			return;
		}
		for (int i = 0, size = current.stories.size(); i < size; i++) {
			// Items sit in rows of four, 108 apart from x 37, and every second row shifts 20
			// right: index 5 lands at 108 + 37 + 20 = 165.
			float x = i % 4 * 108 + 37 + i / 4 % 2 * 20;
			// Vertical stagger of -14, 0 or +14 by index % 3 avoids a flat line.
			float y = (isCoralOrPalace() ? 0.85f : 0.7f) * canvasHeight + (i % 3 - 1) * 14;
			boolean unlocked = i < unlockedCount;
			float phase = i;
			float sway = (float) Math.sin(1.4f * time + phase) * 3f;
			if (stage.world == StoryPlusConfig.World.BEACH) {
				if (unlocked) {
					drawSandCastle(canvas, x, y + sway, i);
					drawDot(canvas, -1711277877, x, y - 25f + sway, 4.5f);
				} else {
					fillOval(canvas, -2000377440, x - 18f, y + 1f, x + 22f, y + 12f);
				}
			} else if (stage.world == StoryPlusConfig.World.CORAL) {
				if (unlocked) {
					drawCoral(canvas, x, y + sway, time, i);
					drawDot(canvas, -1426068311, x, y - 87f + sway, 5f);
				} else {
					drawCoralStump(canvas, x, y);
				}
			} else if (stage.world == StoryPlusConfig.World.FLOWERS) {
				// Flowers are always drawn; only their colour shows whether they are unlocked.
				drawFlower(canvas, x, y, unlocked ? -31815 : -4798538, time + phase);
			} else if (stage.world == StoryPlusConfig.World.PALACE) {
				float eggY = y - 75f + sway;
				// Palace eggs grow from 8 to 13 units once unlocked and gain a pulsing halo.
				drawDot(canvas, unlocked ? -9849 : -8342332, x, eggY, unlocked ? 13f : 8f);
				if (unlocked) {
					drawDot(canvas, -1711276033, x, eggY, (float) Math.sin(time * 2f + phase) * 2f + 17f);
				}
			}
		}
	}
	private void drawFriend(Canvas canvas, float canvasHeight, float time) {
		if (friendRenderer == null) {
			return;
		}
		// The friend steps back from x 145 to 122 past 0.7 progress; the fallback touch test uses
		// the same switch.
		float x = progress > 0.7f ? 122f : 145f;
		float baseY;
		float wave;
		if (isCoralOrPalace()) {
			baseY = 0.66f * canvasHeight;
			wave = (float) Math.sin(time * 2f) * 11f;
		} else {
			baseY = 0.79f * canvasHeight;
			wave = (float) Math.sin(((worldIndex + progress) * 320f + x) / 124f) * 15f;
		}
		// Walking bobs 4 units at 10 rad/s, idle bobs 2 units at 2 rad/s, on top of the river or
		// underwater wave.
		float y = baseY + wave + (float) Math.sin((walking ? 10 : 2) * time) * (walking ? 4 : 2);
		int shadow = isCoralOrPalace() ? 692814475 : 1149922134;
		float shadowY = canvasHeight * 0.85f;
		fillOval(canvas, shadow, x - 69f, shadowY, x + 74f, shadowY + 18f);
		float size = isCoralOrPalace() ? 197f : 220f;
		// The sheep's cape is drawn before the body so it appears behind it.
		if (stage.friend == StoryPlusConfig.Friend.SHEEP) {
			WheelRenderer.drawStarCape(canvas, assets, x, y, time, size);
		}
		friendRenderer.draw(canvas, x, y, size, time, walking, facingDirection >= 0f);
		drawFriendAccessories(canvas, x, y, size, time);
		// Idle hint only before 0.76 progress with no reward: a ring growing from 67 to 90 units,
		// repeating every 1/1.1 ≈ 0.91 s, plus an arrow bubble to the right.
		if (!walking && !reward && progress < 0.76f) {
			setPaintColor(-1996488705);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(2.8f);
			canvas.drawCircle(x, y - 12f, 1.1f * time % 1f * 23f + 67f, paint);
			paint.setStyle(Paint.Style.FILL);
			float dotRadius = (float) Math.sin(time * 3f) * 2f + 17f;
			float cueX = x + 91f;
			drawDot(canvas, -637537862, cueX, y - 42f, dotRadius);
			drawLabel(canvas, "\u279c", cueX, y - 35f, 23, -6654577);
		}
		// With a reward shown, a larger pulsing arrow bubble replaces the hint.
		if (reward) {
			drawDot(canvas, 1442840575, x + 83f, y - 18f, (float) Math.sin(time * 3f) * 6f + 31f);
			drawLabel(canvas, "\u279c", x + 84f, y - 11f, 27, -6852211);
		}
	}
	private void drawFriendAccessories(Canvas canvas, float x, float y, float size, float time) {
		// Accessories depend on the stage's friend: the sheep always has its hat, the crab shows
		// claimed shell and medal rewards, and every other friend shows claimed crown and tail
		// rewards.
		StoryPlusConfig.Friend friend = stage.friend;
		if (friend == StoryPlusConfig.Friend.SHEEP) {
			WheelRenderer.drawStrawHat(canvas, assets, x, y, size);
		} else if (friend == StoryPlusConfig.Friend.CRAB) {
			if (assets.isRewardClaimed("shell_hat")) {
				fillOval(canvas, -534085, x - 43f, y - 66f, x + 42f, y - 20f);
				for (int offset = -2; offset <= 2; offset++) {
					drawLine(canvas, -2116209, 2f, x, y - 22f, x + offset * 14, y - 58f);
				}
			}
			if (assets.isRewardClaimed("star_medal")) {
				drawDot(canvas, -5984, x, y + 49f, 18f);
				drawLabel(canvas, "\u2605", x, y + 57f, 19, -3500975);
			}
		} else {
			if (assets.isRewardClaimed("pearl_crown")) {
				for (int j = 0; j < 3; j++) {
					drawDot(canvas, -6225, j * 12 + x + 34f, y - 64f - j % 2 * 13, 7f);
				}
				fillRoundRect(canvas, -10069, x + 27f, y - 66f, x + 70f, y - 54f, 4f);
			}
			if (assets.isRewardClaimed("rainbow_tail")) {
				for (int j = 0; j < 3; j++) {
					setPaintColor(j == 0 ? -1077576 : j == 1 ? -11395 : -5709865);
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(3f);
					float spread = j * 4;
					// Three nested arcs, each widened by 4 units and shifted by 3, make a striped
					// tail to the friend's left.
					canvas.drawArc(x - 113f - spread, y - 29f - spread, x - 65f + j * 3, 39f + y + j * 2, -70f, 150f, false, paint);
				}
				paint.setStyle(Paint.Style.FILL);
			}
		}
	}
	private void drawStoryCard(Canvas canvas, float canvasHeight, float time) {
		// The card pulses ±1.2% in scale, and for 430 ms after a tap it lifts along a half sine
		// wave, up to 3 units at 215 ms.
		float bob = (float) Math.sin(time * 2.5f + 0.7f);
		float bumpT = (SystemClock.uptimeMillis() - storyTapMs) / 430f;
		float bump = bumpT >= 0f && bumpT < 1f ? (float) Math.sin(bumpT * Math.PI) * 3f : 0f;
		canvas.save();
		canvas.translate(397f, storyButtonY + bump);
		float pulse = 0.012f * bob + 1f;
		canvas.scale(pulse, pulse);
		// The card is drawn left of its anchor at x 397 (from -87 to +24), so it sits inside the
		// hit band x > 305.
		fillRoundRect(canvas, 1162890352, -84f, -21f, 24f, 33f, 27f);
		fillRoundRect(canvas, -4022061, -87f, -28f, 20f, 25f, 25f);
		fillRoundRect(canvas, -1808, -82f, -24f, 15f, 19f, 22f);
		fillRoundRect(canvas, -660993, -78f, -19f, -21f, 14f, 14f);
		// Two page shapes meet at x -50 to form an open book, with a spine line and text strokes
		// on each page.
		path.reset();
		path.moveTo(-73f, -11f);
		path.quadTo(-62f, -17f, -50f, -10f);
		path.lineTo(-50f, 11f);
		path.quadTo(-62f, 5f, -73f, 11f);
		path.close();
		setPaintColor(-5707);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(-50f, -10f);
		path.quadTo(-39f, -17f, -27f, -11f);
		path.lineTo(-27f, 11f);
		path.quadTo(-39f, 5f, -50f, 11f);
		path.close();
		setPaintColor(-665108);
		canvas.drawPath(path, paint);
		drawLine(canvas, -3495758, 1.7f, -50f, -10f, -50f, 11f);
		drawLine(canvas, -2703962, 1.3f, -68f, -5f, -56f, -3f);
		drawLine(canvas, -2703962, 1.3f, -68f, 0f, -56f, 2f);
		drawLine(canvas, -3561017, 1.3f, -44f, -3f, -32f, -5f);
		drawLine(canvas, -3561017, 1.3f, -44f, 2f, -32f, 0f);
		drawDot(canvas, -11136, -38f, -14f, 3.2f);
		drawDot(canvas, -570425345, -83f, -24f, Math.max(0f, bob) + 2.5f);
		drawLabel(canvas, "\u6545\u4e8b", -5f, 4f, 16, -9216376);
		canvas.restore();
	}
	private void drawMap(Canvas canvas, float canvasHeight, float time) {
		float wave = (float) Math.sin(2.8f * time);
		float bumpT = (SystemClock.uptimeMillis() - mapTapMs) / 430f;
		float bump = bumpT >= 0f && bumpT < 1f ? (float) Math.sin(bumpT * Math.PI) * 3.5f : 0f;
		StoryPlusConfig.Stage current = stage;
		// Accent colour by world, with a default for any world not listed, FARM included.
		int accent = current != null && current.world == StoryPlusConfig.World.MOON_BAY ? -7692335
				: current != null && current.world == StoryPlusConfig.World.CORAL ? -8864054
				: current != null && current.world == StoryPlusConfig.World.PALACE ? -10044758
				: current != null && current.world == StoryPlusConfig.World.HORSE_RANCH ? -2774666
				: current != null && current.world == StoryPlusConfig.World.FLOWERS ? -2644524
				: current != null && current.world == StoryPlusConfig.World.BEACH ? -8009781 : -7027306;
		canvas.save();
		canvas.translate(397f, mapButtonY + bump);
		float pulse = 0.012f * wave + 1f;
		canvas.scale(pulse, pulse);
		// Same frame as the story card: translated to y 171 and drawn within the map hit band
		// 142..207.
		fillRoundRect(canvas, 1163027815, -84f, -21f, 24f, 33f, 27f);
		fillRoundRect(canvas, accent, -87f, -28f, 20f, 25f, 25f);
		fillRoundRect(canvas, -1296, -82f, -24f, 15f, 19f, 22f);
		fillRoundRect(canvas, -1050128, -78f, -19f, -21f, 14f, 14f);
		// A folded map outline, with the first and third panels shaded darker to show the folds,
		// and a route line ending at a pin.
		path.reset();
		path.moveTo(-73f, -12f);
		path.lineTo(-61f, -16f);
		path.lineTo(-49f, -12f);
		path.lineTo(-38f, -16f);
		path.lineTo(-27f, -11f);
		path.lineTo(-27f, 11f);
		path.lineTo(-38f, 7f);
		path.lineTo(-49f, 11f);
		path.lineTo(-61f, 7f);
		path.lineTo(-73f, 11f);
		path.close();
		setPaintColor(-531268);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(-73f, -12f);
		path.lineTo(-61f, -16f);
		path.lineTo(-61f, 7f);
		path.lineTo(-73f, 11f);
		path.close();
		setPaintColor(-3086125);
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo(-49f, -12f);
		path.lineTo(-38f, -16f);
		path.lineTo(-38f, 7f);
		path.lineTo(-49f, 11f);
		path.close();
		setPaintColor(-4596780);
		canvas.drawPath(path, paint);
		drawLine(canvas, -7623525, 2f, -59f, -4f, -51f, 1f);
		drawLine(canvas, -7623525, 2f, -51f, 1f, -43f, -5f);
		drawDot(canvas, -14215, -43f, -7f, 5f);
		drawDot(canvas, -1, -44.5f, -8.5f, 1.7f);
		drawDot(canvas, -1207961900, -83f, -24f, Math.max(0f, wave) * 1.2f + 2.6f);
		drawDot(canvas, -1694498817, 6f, -16f, 2.4f);
		drawLabel(canvas, "\u5730\u56fe", -5f, 4f, 16, -10257291);
		canvas.restore();
	}
	private void drawTravel(Canvas canvas, float time) {
		if (selectedIndex >= 0) {
			// rawT spans 1490 ms for a pick-up and 880 ms for a first-time flight. A pick-up
			// spends its first 22% (about 328 ms) hovering at the start, while t stays 0; after
			// that t runs 0..1 and is smoothstepped.
			float rawT = clamp01((SystemClock.uptimeMillis() - animStartMs) / (pickingUp ? 1490f : 880f));
			float approachFraction = pickingUp ? 0.22f : 0f;
			float t = clamp01((rawT - approachFraction) / (1f - approachFraction));
			// Example: a pick-up at rawT 0.61 gives t = (0.61 - 0.22) / 0.78 = 0.5, eased = 0.25 ·
			// 2 = 0.5.
			float eased = t * t * (3f - t * 2f);
			float[] targetPos = getTargetPosition();
			float targetX = targetPos[0];
			float targetY = targetPos[1];
			float x;
			float y;
			float effectSize;
			if (pickingUp) {
				// Cubic Bezier arc from the item up and over to the friend.
				float u = 1f - eased;
				float cx1 = fromX + (targetX - fromX) * 0.2f;
				// Both control points sit 148 and 155 units above the higher end, so the arc
				// clears both end points whatever their order.
				float cy1 = Math.min(fromY, targetY) - 148f;
				float cx2 = fromX + (targetX - fromX) * 0.72f;
				float cy2 = Math.min(fromY, targetY) - 155f;
				float u3 = u * u * u;
				float startX = fromX * u3;
				float u3x = u * 3f;
				float w1 = u3x * u * eased;
				float w2 = u3x * eased * eased;
				float w3 = eased * eased * eased;
				// Standard cubic Bernstein weights: (1-s)^3, 3(1-s)^2 s, 3(1-s) s^2 and s^3, where
				// s is the eased time.
				x = startX + w1 * cx1 + w2 * cx2 + w3 * targetX;
				y = u3 * fromY + w1 * cy1 + w2 * cy2 + w3 * targetY;
				// During the hover the glow pulses from 37 up to 46 and back as rawT / 0.22 goes 0
				// to 1; in flight it shrinks from 44 toward 7.
				effectSize = t == 0f ? (float) Math.sin(rawT / approachFraction * Math.PI) * 9f + 37f : u * 44f + eased * 7f;
				if (t > 0f) {
					// Eleven trail dots each sit on the same curve 0.023 of t further behind,
					// fading with distance and flickering; their alpha is clamped to 0..225 and
					// shifted into the top byte over a fixed RGB.
					for (int tr = 1; tr <= 11; tr++) {
						float step = tr;
						float trT = Math.max(0f, t - 0.023f * step);
						float trEased = trT * trT * (3f - trT * 2f);
						float u2 = 1f - trEased;
						float u2cube = u2 * u2 * u2;
						float trStartX = fromX * u2cube;
						float u2x = u2 * 3f;
						float tw1 = u2 * u2x * trEased;
						float tw2 = u2x * trEased * trEased;
						float tw3 = trEased * trEased * trEased;
						float bex = trStartX + tw1 * cx1 + tw2 * cx2 + tw3 * targetX;
						float bey2 = u2cube * fromY + tw1 * cy1 + tw2 * cy2 + tw3 * targetY;
						int alpha = Math.max(0, Math.min(225, (int) ((1f - step / 13f) * (1f - trEased * 0.45f) * 205f * ((float) Math.sin(11f * time + 1.7f * step) * 0.35f + 0.65f)))) << 24;
						drawDot(canvas, alpha | 0xffe9a1, bex, bey2, (11 - tr) * 0.27f + 2.2f);
						if (tr % 3 == 0) {
							drawDot(canvas, alpha | 0xffffff, bex + 6f, bey2 - 5f, 1.7f);
						}
					}
				}
				drawDot(canvas, 1392503205, x, y, 1.85f * effectSize * (t == 0f ? 1f : (float) Math.sin(10f * time) * 0.15f + 0.85f));
				// Twelve sparkles 30 degrees apart orbit at about 1.3 times the glow size, turning
				// 2.6 rad/s.
				for (int sp = 0; sp < 12; sp++) {
					float step = sp;
					float sr = ((float) Math.sin(time * 7f + step) * 0.12f + 1.3f) * effectSize;
					double sa = 0.5235988f * step + 2.6f * time;
					drawDot(canvas, -637536565, x + (float) Math.cos(sa) * sr, y + (float) Math.sin(sa) * sr, sp % 3 * 0.8f + 2.8f);
				}
			} else {
				// First-time flight: a straight line with a lift of sin(eased · π) · 92, so it
				// peaks 92 units above the line halfway.
				x = fromX + (targetX - fromX) * eased;
				y = fromY + (targetY - fromY) * eased - (float) Math.sin(eased * Math.PI) * 92f;
				float remaining = 1f - eased;
				effectSize = 40f * remaining + eased * 9f;
				// Glow alpha falls from 115 to 0 as the item arrives.
				drawDot(canvas, (int) (remaining * 115f) << 24 | 0xfff4bc, x, y, effectSize * 1.45f);
				for (int i = 0; i < 5; i++) {
					float r = effectSize + 6f;
					double angle = i * 1.257f + 2.1f * time;
					drawDot(canvas, -1174406696, x + (float) Math.cos(angle) * r, y + (float) Math.sin(angle) * r, 2.5f);
				}
			}
			// The flying content is drawn by whichever renderer is active, at the computed point
			// and size.
			if (scene != null) {
				scene.drawStopContent(canvas, selectedIndex, x, y, effectSize, time);
			} else if (stageRenderer != null) {
				stageRenderer.drawMascotAt(canvas, selectedIndex, x, y, effectSize, time);
			} else if (mapRenderer != null) {
				mapRenderer.drawHero(canvas, selectedIndex, x, y, effectSize, time);
			}
			// Landing happens here during drawing: the flight is cleared, burst and hop timers
			// start and onItemLanded fires once, because selectedIndex is -1 afterwards. setStage
			// clears the flight state, so a stage change cuts the flight short without the call.
			if (rawT >= 1f) {
				int landed = selectedIndex;
				selectedIndex = -1;
				lastPickedUp = pickingUp;
				pickingUp = false;
				arrivalMs = SystemClock.uptimeMillis();
				rewardX = targetX;
				rewardY = targetY;
				if (friendRenderer != null) {
					friendRenderer.startWiggle();
				}
				// The tier decides whether a hop follows: only tiers 2 and above show the item
				// popping above the landing point.
				rewardTier = assets.getTreasureTier(stage.id, landed);
				hopIndex = landed;
				lastPopTimeMs = arrivalMs;
				if (listener != null) {
					listener.onItemLanded(landed);
				}
			}
		}
		if (hopIndex >= 0 && rewardTier >= 2) {
			// The hop lasts 1250 ms and rises up to 64 units along a half sine; tier 3 draws at
			// base 44, the others at 36, scaled by 0.5 to 1.4.
			float hopP = (SystemClock.uptimeMillis() - lastPopTimeMs) / 1250f;
			if (hopP >= 1f) {
				hopIndex = -1;
			} else {
				float hopArc = (float) Math.sin(Math.min(1f, hopP) * Math.PI);
				float hopScale = (rewardTier == 3 ? 44 : 36) * (0.9f * hopArc + 0.5f);
				float hopRise = hopArc * 64f;
				int hi = hopIndex;
				if (scene != null) {
					scene.drawStopContent(canvas, hi, rewardX, rewardY - hopRise, hopScale, time);
				} else if (stageRenderer != null) {
					stageRenderer.drawMascotAt(canvas, hi, rewardX, rewardY - hopRise, hopScale, time);
				} else if (mapRenderer != null) {
					mapRenderer.drawHero(canvas, hi, rewardX, rewardY - hopRise, hopScale, time);
				}
				// Nine motes 40 degrees apart (0.698 rad) spread from 17 to 80 units with the hop.
				for (int mi = 0; mi < 9; mi++) {
					float ms = 63f * hopArc + 17f;
					double ma = mi * 0.6981317f + time * 0.5f;
					drawDot(canvas, -1140856147, rewardX + (float) Math.cos(ma) * ms, rewardY - hopRise + (float) Math.sin(ma) * ms, hopArc * 3f + 2f);
				}
			}
		}
		if (arrivalMs > 0L) {
			// The landing burst lasts 920 ms after a pick-up and 640 ms after a first-time flight;
			// when it ends, state is cleared and drawing stops.
			float burstDur = lastPickedUp ? 920f : 640f;
			float burstP = (SystemClock.uptimeMillis() - arrivalMs) / burstDur;
			if (burstP >= 1f) {
				arrivalMs = 0L;
				lastPickedUp = false;
				return;
			}
			if (lastPickedUp) {
				float fade = 1f - burstP;
				// Spread grows as 1 - fade², fast at first and easing out, while two rings and 22
				// sparks fade and drift up by up to 24 units.
				float spread = 1f - fade * fade;
				setPaintColor((int) (200f * fade) << 24 | 0xfff1ae);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(4.5f * fade + 1f);
				canvas.drawCircle(rewardX, rewardY, 70f * spread + 12f, paint);
				canvas.drawCircle(rewardX, rewardY, 49f * spread + 9f, paint);
				paint.setStyle(Paint.Style.FILL);
				for (int pi = 0; pi < 22; pi++) {
					float step = pi;
					float pr = (pi % 5 * 8f + 52f) * spread + 8f;
					double pa = 0.28559932f * step + step * 0.18f;
					float px = rewardX + (float) Math.cos(pa) * pr;
					float py = rewardY + (float) Math.sin(pa) * pr - burstP * burstP * 24f;
					drawDot(canvas, Math.max(0, (int) (225f * fade)) << 24 | 0xfff1ba, px, py, pi % 3 + 2.2f);
				}
			} else {
				// First-time landing: nine dots move out from 7 to 50 units while fading.
				for (int bi = 0; bi < 9; bi++) {
					float br = 43f * burstP + 7f;
					float bOpacity = 1f - burstP;
					double bAngle = bi * 0.6981317f;
					float bx = rewardX + (float) Math.cos(bAngle) * br;
					drawDot(canvas, (int) (195f * bOpacity) << 24 | 0xfff1b6, bx, (float) Math.sin(bAngle) * br + rewardY, bOpacity * 3.6f + 1f);
				}
			}
		}
	}
	private void drawRewardBadge(Canvas canvas, float canvasHeight, float time) {
		// Badge centred at x 210, the middle of the 420-unit width, at 40% of the height, with two
		// pulsing halos and nine orbiting dots on an ellipse 102 by 89.
		float badgeY = 0.4f * canvasHeight;
		float pulse = (float) Math.sin(3.4f * time);
		drawDot(canvas, 822078088, 210f, badgeY, 10f * pulse + 91f);
		drawDot(canvas, -2130709053, 210f, badgeY, pulse * 4f + 72f);
		for (int i = 0; i < 9; i++) {
			double angle = i * 6.28f / 9f + 0.35f * time;
			drawDot(canvas, -2084, 210f + (float) Math.cos(angle) * 102f, badgeY + (float) Math.sin(angle) * 89f, i % 3 + 3);
		}
		fillRoundRect(canvas, -334418, 144f, badgeY - 49f, 276f, badgeY + 42f, 18f);
		fillRoundRect(canvas, -1397650, 138f, badgeY - 50f, 282f, badgeY - 26f, 11f);
		drawLabel(canvas, "\u2605", 210f, badgeY + 22f, 64, -1822);
	}
	private void drawBanner(Canvas canvas, float canvasHeight, float time) {
		float bannerY = 0.47f * canvasHeight;
		float pulse = (float) Math.sin(time * 3f);
		setPaintColor(-1442843445);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3f);
		// Outline frame from 26% to 49% of the height, with a pulsing dot above and a ribbon below
		// whose shape depends on the underwater look.
		canvas.drawRoundRect(64f, 0.26f * canvasHeight - 12f, 356f, canvasHeight * 0.49f + 20f, 28f, 28f, paint);
		paint.setStyle(Paint.Style.FILL);
		drawDot(canvas, 1728050104, 210f, bannerY - 103f, pulse * 4f + 21f);
		fillOval(canvas, 1434608980, 80f, bannerY + 115f, 340f, bannerY + 141f);
		if (isCoralOrPalace()) {
			fillOval(canvas, -10054, 75f, bannerY + 105f, 345f, bannerY + 137f);
		} else {
			fillRoundRect(canvas, -4092056, 95f, bannerY + 107f, 325f, bannerY + 126f, 12f);
			fillRoundRect(canvas, -1189455, 75f, bannerY + 91f, 345f, bannerY + 113f, 15f);
		}
		// Six dots orbit the banner on a 125 by 72 ellipse at 0.6 rad/s.
		for (int i = 0; i < 6; i++) {
			double angle = i * 6.28f / 6f + 0.6f * time;
			drawDot(canvas, -1426066779, 210f + (float) Math.cos(angle) * 125f, 35f + bannerY + (float) Math.sin(angle) * 72f, i % 3 + 3);
		}
	}
	private void drawConfetti(Canvas canvas, float canvasHeight, float time) {
		long now = SystemClock.uptimeMillis();
		long start = confettiStartMs;
		// Each burst runs 1750 ms; elapsed is the fraction done.
		float elapsed = (now - start) / 1750f;
		if (start == 0L || elapsed < 0f || elapsed >= 1f) {
			return;
		}
		float originY = canvasHeight * 0.46f;
		for (int i = 0; i < 21; i++) {
			// 21 pieces spread evenly around x 210 at 46% height, four radius rates from 105 to
			// 147 units over the run, all rising 65 units as the alpha fades from 235.
			float radius = (i % 4 * 14 + 105) * elapsed + 12f;
			double angle = i * 6.283185f / 21f;
			float x = 210f + (float) Math.cos(angle) * radius;
			float y = (float) Math.sin(angle) * radius + originY - 65f * elapsed;
			int alpha = Math.max(0, Math.min(240, (int) ((1f - elapsed) * 235f)));
			drawDot(canvas, alpha << 24 | 0xfff3b0, x, y, i % 3 + 3.5f);
		}
	}
	/**
	 * Helpers always start from setPaintColor, so each shape is drawn with a freshly reset paint.
	 */
	private void drawDot(Canvas canvas, int color, float cx, float cy, float radius) {
		setPaintColor(color);
		canvas.drawCircle(cx, cy, radius, paint);
	}
	/**
	 * Switches back to FILL after stroking, since most other draws assume a fill style.
	 */
	private void drawLine(Canvas canvas, int color, float width, float x1, float y1, float x2, float y2) {
		setPaintColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(width);
		paint.setStrokeCap(Paint.Cap.ROUND);
		canvas.drawLine(x1, y1, x2, y2, paint);
		paint.setStyle(Paint.Style.FILL);
	}
	/**
	 * Text is centred on x and drawn with its baseline at y.
	 */
	private void drawLabel(Canvas canvas, String label, float x, float y, int size, int color) {
		setPaintColor(color);
		paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
		paint.setTextSize(size);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(label, x, y, paint);
	}
	private void fillOval(Canvas canvas, int color, float left, float top, float right, float bottom) {
		setPaintColor(color);
		canvas.drawOval(left, top, right, bottom, paint);
	}
	private void fillRoundRect(Canvas canvas, int color, float left, float top, float right, float bottom, float radius) {
		setPaintColor(color);
		canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
	}
	/**
	 * reset clears shader, stroke width, cap, typeface and text settings, so any style a shape
	 * needs must be set after this call, never before.
	 */
	private void setPaintColor(int color) {
		paint.reset();
		paint.setAntiAlias(true);
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
	}
}
