/*
 * Runs a side-scrolling story world built from an ordered list of stages, each holding story ids.
 * Before a stage can be explored, the child colors that stage's friend. After that, tapping a
 * story card opens that story in its own activity. StoryPlusWorldView reports taps, stops and
 * scroll progress through one listener; the activity answers with audio cues, saves progress to
 * ProgressStore, and stacks overlays on root: bag panels, the paint view, map, finder, download
 * overlay and the VIP unlock card. A story opens through onStoryTapped, then prefetchStory, then
 * either launchStory or the download overlay; onResume marks the page complete when the story
 * comes back newly finished. Shared flags such as storyOpening, transitioning, paintView,
 * overlayPanel and the map and finder visibility gate nearly every handler.
 */
package com.renriren.story.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.renriren.base.VipUnlockTransitionView;
import com.renriren.dance.vip.ParentGate;
import com.renriren.dance.vip.AnimalVipGate;
import com.renriren.story.StoryDownloadOverlay;
import com.renriren.story.StoryResourceDownloader;
import com.renriren.story.StoryShelfCatalog;
import com.renriren.story.parent.RecentPlayStore;
import com.renriren.story.plus.StoryPlusAudio.Effect;
import com.renriren.story.plus.StoryPlusConfig.Friend;
import com.renriren.story.plus.StoryPlusConfig.Stage;
import com.renriren.story.plus.StoryPlusConfig.World;
import com.renriren.story.plus.StoryPlusCopy.Line;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class StoryPlusActivity extends Activity {
    private static final boolean debugEnabled = false;
    private ProgressStore progressStore;
    private StoryPlusAudio audio;
    private FrameLayout root;
    private StoryPlusWorldView worldView;
    private View drawOverlay;
    private StoryPlusPaintView paintView;
    private StoryDownloadOverlay downloadOverlay;
    private View storyCard;
    private StoryCardTransitionView unlockView;
    private View overlayPanel;
    /**
     * True while the paint view runs in play (dress-up) mode opened from a bag panel. False when
     * it is the first-time coloring that loadStage starts for an uncolored friend.
     */
    private boolean paintMode;
    /**
     * Set while a saved coloring fades out. It lets updateNavButtons show navigation again even
     * though paintView is still attached during the 630 ms fade.
     */
    private boolean paintFinishing;
    private HudTouchOverlay farmNav;
    private StoryPlusGestureView beachNav;
    private WorldTouchOverlay wonderNav;
    private StoryPlusMapView mapView;
    private StoryPlusStoryFinder storyFinder;
    private StoryPlusConfig.Stage currentSeries;
    /**
     * Index of currentSeries in StoryPlusConfig.stages. It is compared with ProgressStore scene
     * stages to decide whether the next pending story lies in this world.
     */
    private int worldIndex;
    /**
     * Position within currentSeries.stories that travel progress, the single story card and page
     * completion refer to. loadStage always clamps it into range.
     */
    private int pageIndex;
    /**
     * True from the moment a story is tapped until the child returns from it or the download is
     * abandoned. While set, most other taps and overlays are refused.
     */
    private boolean storyOpening;
    private boolean returningFromStory;
    /**
     * True when a stage was loaded prewarmed onto a page that is already complete. While set,
     * world X positions are not saved and returning from a story does not run page completion.
     */
    private boolean resumed;
    private boolean transitioning;
    /**
     * Marks the reward finale of a stage. loadStage clears it for every world kind it lists, so it
     * can only stay set for stages outside that list.
     */
    private boolean finaleActive;
    /**
     * Set after the parent gate passes and the VIP page opens. The next onResume consumes it to
     * sync VIP status and refresh the world.
     */
    private boolean vipUnlockPending;
    /**
     * True while the parent gate is up. It blocks both closing and continuing the unlock card, so
     * a second gate cannot stack on top.
     */
    private boolean unlockBusy;
    /**
     * Completion state of the tapped story at tap time. onResume compares it with the stored state
     * to see whether this play finished the story.
     */
    private boolean wasUnlocked;
    private String currentStoryId;
    private StoryResourceDownloader.CancelToken prefetchTask;
    private StoryResourceDownloader.CancelToken downloadTask;
    private Runnable welcomeRunnable;
    /**
     * Timestamps from SystemClock.uptimeMillis. They throttle taps, hints, world-X saves and
     * ambient sounds in the listener below.
     */
    private long lastTapTime, lastHintTime, lastSaveTime, lastSliderSaveTime, lastAmbientTime;
    /**
     * Makes sure at most one frameRunnable is posted at a time, so many scroll events in one frame
     * cost one card update.
     */
    private boolean frameScheduled;
    private final Runnable frameRunnable = () -> onScrollIdle();
    /**
     * Last stop index handled by a tap handler. loadStage resets it to -1, so the first report on
     * a new stage is never dropped as a repeat.
     */
    private int lastPosition = -1;
    /**
     * Posted 180 ms after a prefetch check starts. If the check has not answered by then, the
     * download overlay appears in its checking state.
     */
    private final Runnable settleRunnable = () -> retryPendingDownload();
    /**
     * Per-story cards used in world mode. They are added in stories order, but stories without a
     * catalog entry are skipped, so card i matches story i only when every story has an entry.
     */
    private final List<View> storyCards = new ArrayList<>();

    // ========== onCreate ==========

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView below; Android throws if the title
        // feature is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);

        // Stage and catalog data load here, before anything below reads StoryPlusConfig.stages or
        // catalogEntry.
        StoryPlusConfig.load(this);
        progressStore = new ProgressStore(this);
        audio = new StoryPlusAudio(this);
        root = new FrameLayout(this);
        setContentView(root);
        // The world view is root child 0. Story cards are inserted from index 1 upward, so they
        // draw above the world and below later overlays.
        worldView = new StoryPlusWorldView(this, progressStore);
        root.addView(worldView, new FrameLayout.LayoutParams(-1, -1));

        // Draws the travel layer above the world and cards. Each onDraw posts another invalidate
        // 33 ms later, giving about 30 redraws a second for as long as worldView is non-null.
        drawOverlay = new View(this) {
            @Override protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                if (worldView != null) {
                    worldView.drawTravelLayer(canvas);
                    postInvalidateDelayed(33);
                }
            }
        };
        drawOverlay.setWillNotDraw(false);
        // 18 dp places this layer above cards (7 dp) and nav overlays (12 dp), and below the
        // panels and paint view (24 dp).
        drawOverlay.setElevation(dpToPx(18));
        root.addView(drawOverlay, new FrameLayout.LayoutParams(-1, -1));

        worldView.setListener(new StoryPlusWorldView.Listener() {
            @Override
            public void onPickStart(int position) { audio.stopVoice(); }

            @Override
            public void onStopSelected(int position) {
                // Repeated reports of the same stop are ignored. lastPosition is updated before
                // the range check, so even an out-of-range index becomes the remembered one.
                if (position == lastPosition) return;
                lastPosition = position;
                if (position < 0 || position >= currentSeries.stories.size()) return;
                if (handlePageTap(position)) return;
                String tappedStoryId = currentSeries.stories.get(position);
                long now = SystemClock.uptimeMillis();
                // Voice taps are throttled to one per 2200 ms. For example, taps at 1000 ms and
                // 2500 ms differ by 1500, so the second returns here without sound.
                if (now - lastTapTime < 2200) return;
                lastTapTime = now;
                audio.playEffect(StoryPlusAudio.Effect.BOOK);
                StoryShelfCatalog.StoryEntry catalogEntry = StoryPlusConfig.catalogEntry(tappedStoryId);
                // A finished story replays its title with RETURN_STORY, passing null when it has
                // no catalog entry. An unfinished one gets the world-specific blocked hint, if any
                // exists.
                if (progressStore.isStoryComplete(tappedStoryId)) {
                    audio.playLine(Line.RETURN_STORY, catalogEntry == null ? null : catalogEntry.title);
                } else {
                    playLineFor(new ProgressStore.SceneIndex(worldIndex, position));
                }
            }

            @Override
            public void onItemLanded(int index) {
                if (currentSeries == null) return;
                // Beach worlds use BEACH_REWARD, wonder worlds pick by their world kind, and every
                // other world falls back to FARM_BAG.
                Effect effect = worldView.hasBeachWorld() ? Effect.BEACH_REWARD
                        : worldView.hasWonderWorld()
                        ? currentSeries.world == World.CORAL ? Effect.CORAL_FOUND
                        : currentSeries.world == World.FLOWERS ? Effect.FLOWER_FOUND
                        : currentSeries.world == World.MOON_BAY ? Effect.MOON_FOUND
                        : currentSeries.world == World.HORSE_RANCH ? Effect.HORSE_FOUND : Effect.DEEP_FOUND
                        : Effect.FARM_BAG;
                int growth = progressStore.getTreasureCount(currentSeries.id, index);
                // Treasure counts of 2 and 4 replace the landing sound with a growth cue, and 4
                // plays the final one. Any other count, such as 3, plays the world effect chosen
                // above.
                if (growth == 2 || growth == 4) {
                    audio.playEffect(growth == 4 ? Effect.GROWTH_FINAL : Effect.GROWTH_STEP);
                } else {
                    audio.playEffect(effect);
                }
                worldView.refreshUnlocked();
            }

            @Override
            public void onWorldProgress(float x) {
                // The nearest page is saved on every progress event. The raw world X is saved at
                // most once per 230 ms and never while resumed, so a prewarmed visit does not
                // overwrite the stored position.
                saveScrollPosition();
                if (!resumed) {
                    long now = SystemClock.uptimeMillis();
                    if (now - lastSliderSaveTime > 230) {
                        lastSliderSaveTime = now;
                        // Wonder and beach worlds keep separate saved X values per stage id. This
                        // handler writes whichever one applies to the current world.
                        if (worldView.hasWonderWorld()) progressStore.setWonderWorldX(currentSeries.id, x);
                        else progressStore.setBeachWorldX(currentSeries.id, x);
                    }
                }
                long now = SystemClock.uptimeMillis();
                // Ambient sounds play at most once per 8500 ms of scrolling. Non-wonder worlds get
                // BEACH_WAVE here.
                if (now - lastAmbientTime > 8500) {
                    lastAmbientTime = now;
                    audio.playEffect(worldView.hasWonderWorld()
                            ? currentSeries.world == World.CORAL ? Effect.BUBBLE
                            : currentSeries.world == World.MOON_BAY ? Effect.WAVE
                            : currentSeries.world == World.PALACE ? Effect.BUBBLE
                            : currentSeries.world == World.HORSE_RANCH ? Effect.HORSE_STEP : Effect.FLOWER
                            : Effect.BEACH_WAVE);
                }
                // Card repositioning is deferred to the next animation frame and merged with other
                // scroll events of the same frame.
                scheduleFrame();
            }

            @Override
            public void onWonderReached() { audio.playEffect(Effect.MOON_FOUND); }
            @Override
            public void onHudAction() {
                audio.toggleMusic();
                worldView.setMusicEnabled(audio.isMusicEnabled());
                audio.playEffect(Effect.TAP);
            }
            @Override
            public void onMoveEnd() { goToPreviousWorld(); }

            @Override
            public void onMoveStart() {
                // Opens the bag panel that matches the world type. Each show method refuses when a
                // panel, paint view, story or transition is already active.
                if (worldView.hasWonderWorld()) showBookOverlay();
                else if (worldView.hasBeachWorld()) showBeachOverlay();
                else showFarmOverlay();
            }

            @Override
            public void onAdvance() { goToNextWorld(); }

            @Override
            public void onStopChanged(int position) {
                // Stop hints are skipped in debug builds. Otherwise they are throttled to one per
                // 6500 ms, measured against the same clock as the farm stop hint.
                if (isDebugBuild(StoryPlusActivity.this)) return;
                long now = SystemClock.uptimeMillis();
                if (now - lastHintTime <= 6500) return;
                lastHintTime = now;
                ProgressStore.SceneIndex current = progressStore.findNextScene();
                // The stop's own scene is the target when it is in range and not yet complete;
                // otherwise the globally next scene is used. playLineFor speaks only if that
                // target is in the current world.
                ProgressStore.SceneIndex target = currentSeries != null && position >= 0
                        && position < currentSeries.stories.size()
                        && !progressStore.isStoryComplete(currentSeries.stories.get(position))
                        ? new ProgressStore.SceneIndex(worldIndex, position) : current;
                playLineFor(target);
            }

            @Override
            public void onFarmProgress(float x) {
                saveScrollPosition();
                if (!resumed) {
                    long now = SystemClock.uptimeMillis();
                    // Farm X is saved at most once per 260 ms and not while resumed, just like the
                    // beach and wonder slider saves above.
                    if (now - lastSaveTime > 260) {
                        lastSaveTime = now;
                        progressStore.setWorldX(currentSeries.id, x);
                    }
                }
                scheduleFrame();
            }

            @Override
            public void onFarmStop(int index) {
                if (isDebugBuild(StoryPlusActivity.this)) return;
                long now = SystemClock.uptimeMillis();
                if (now - lastHintTime > 6500) {
                    lastHintTime = now;
                    playLineFor(progressStore.findNextScene());
                }
            }

            @Override
            public void onHudAltAction() {
                audio.replay();
                audio.playEffect(Effect.TAP);
            }

            @Override
            public void onStoryTap() { openStoryFinder(); }
            @Override
            public void onMapTap() { openStoryMap(); }

            @Override
            public void onStepCue() {
                if (currentSeries.world == World.CORAL) {
                    audio.playEffect(Effect.CORAL_STEP);
                } else if (currentSeries.world == World.FLOWERS) {
                    audio.playEffect(Effect.FLOWER_STEP);
                } else if (currentSeries.world == World.MOON_BAY) {
                    audio.playEffect(Effect.MOON_STEP);
                } else if (currentSeries.world == World.PALACE) {
                    audio.playEffect(Effect.DEEP_STEP);
                } else if (currentSeries.world == World.HORSE_RANCH) {
                    audio.playEffect(Effect.HORSE_STEP);
                } else if (currentSeries.friend == Friend.GOLDFISH) {
                    audio.playEffect(Effect.BUBBLE);
                } else if (currentSeries.friend == Friend.CRAB) {
                    audio.playEffect(Effect.BEACH_STEP);
                } else {
                    audio.playEffect(Effect.STEP);
                }
            }

            @Override
            public void onClose() { finish(); }
            @Override
            public void onFarmReached() { audio.playEffect(Effect.CHIME); }
            @Override
            public void onTravelProgress(float p) {
                // Travel progress is stored per stage and page, so returning to this page later
                // restores how far the walk had gone.
                progressStore.setTravelProgress(currentSeries.id, pageIndex, p);
                updateStoryCardAlpha();
            }

            @Override
            public void onFarmItem(int position) {
                // Follows the same steps as onStopSelected. The difference is that a finished
                // story with no catalog entry stays silent instead of passing a null title.
                if (position == lastPosition) return;
                lastPosition = position;
                if (position < 0 || position >= currentSeries.stories.size()) return;
                if (handlePageTap(position)) return;
                long now = SystemClock.uptimeMillis();
                if (now - lastTapTime < 2200) return;
                lastTapTime = now;
                audio.playEffect(Effect.BOOK);
                StoryShelfCatalog.StoryEntry catalogEntry =
                        StoryPlusConfig.catalogEntry(currentSeries.stories.get(position));
                if (progressStore.isStoryComplete(currentSeries.stories.get(position))) {
                    if (catalogEntry != null) audio.playLine(Line.RETURN_STORY, catalogEntry.title);
                } else {
                    playLineFor(new ProgressStore.SceneIndex(worldIndex, position));
                }
            }
        });

        // The play count is captured now. The welcome line later plays only if no other voice line
        // has started in the 2 s delay.
        int playCount = audio.getPlayCount();
        ProgressStore.SceneIndex lastScene = progressStore.getLastScene();
        // A saved last scene is used only when both indexes are still in range for the current
        // stage list; otherwise the next pending scene is used.
        boolean hasScene = lastScene != null && isValidPosition(lastScene);
        ProgressStore.SceneIndex currentScene = hasScene ? lastScene : currentPosition();
        // Clamps the story to the stage's last index. For example, a saved story 5 on a 4-story
        // stage opens page 3.
        int targetPage = Math.min(currentScene.story, StoryPlusConfig.stages.get(currentScene.stage).stories.size() - 1);
        // The fifth argument of loadStage is its silent flag. A colored beach stage therefore
        // opens with no GO or return line, and playGoHint below covers one beach id separately.
        boolean shouldReset = StoryPlusConfig.stages.get(currentScene.stage).world == World.BEACH
                && progressStore.isFriendColored(StoryPlusConfig.stages.get(currentScene.stage).friend);
        loadStage(currentScene.stage, targetPage, false, false, shouldReset);
        // Snapping only happens when the friend is colored. Otherwise loadStage has already
        // started the coloring view, and snapping would be hidden under it.
        if (hasScene && progressStore.isFriendColored(currentSeries.friend)) {
            snapToPage(targetPage);
            updateCardVisibility();
            updateNavButtons();
        }
        // Beach and wonder worlds are reset after loading. Wonder worlds get the same reset once
        // their friend is colored.
        if (worldView.hasBeachWorld() && progressStore.isFriendColored(currentSeries.friend)) {
            worldView.resetBeach();
            if ("beach_02".equals(currentSeries.id)) {
                StoryPlusConfig.Stage series = currentSeries;
                worldView.postDelayed(() -> playGoHint(series), 1500);
            }
        }
        if (worldView.hasWonderWorld() && progressStore.isFriendColored(currentSeries.friend)) {
            worldView.resetWonder();
        }

        // The welcome runnable is stored so onPause and the unlock card can cancel it before it
        // fires 2 s later.
        welcomeRunnable = () -> playWelcomeHint(playCount);
        root.postDelayed(welcomeRunnable, 2000);
        hideSystemUi();
    }

    // ========== Navigation ==========

    private boolean handlePageTap(int index) {
        // Shortcut that completes the next pending story in place instead of launching it. It runs
        // only in a debug build with no overlay, paint view, map, finder or transition, and only
        // for an accessible page. Returning false lets the normal tap handling continue.
        if (!isDebugBuild(this) || currentSeries == null || worldView == null || progressStore == null
                || paintView != null || storyOpening || transitioning || overlayPanel != null
                || mapView != null && mapView.getVisibility() == View.VISIBLE
                || storyFinder != null && storyFinder.isShowing()
                || index < 0 || index >= currentSeries.stories.size()
                || !StoryPlusAccess.canEnterPage(this, currentSeries, index)) return false;
        ProgressStore.SceneIndex next = progressStore.findNextScene();
        // Only the exact next scene in this world qualifies. Tapping any other page falls through
        // to the normal tap handling.
        if (next.stage != worldIndex || next.story != index) return false;
        String storyId = currentSeries.stories.get(index);
        if (progressStore.isStoryComplete(storyId)) return false;
        // resumed is cleared so completeCurrentPage and later scroll saves behave as they would
        // for a fresh play.
        resumed = false;
        pageIndex = index;
        progressStore.saveLastScene(currentSeries, index);
        progressStore.completeStory(storyId);
        audio.stopVoice();
        completeCurrentPage();
        worldView.refreshUnlocked();
        StoryPlusConfig.Stage s = currentSeries;
        // After 400 ms the item is picked again, but only if the same stage is still shown and
        // nothing opened over it; see restorePageScroll.
        root.postDelayed(() -> restorePageScroll(s, storyId, index), 400);
        return true;
    }

    private void restorePageScroll(StoryPlusConfig.Stage series, String storyId, int index) {
        // Identity comparison on the stage object makes a stage switch during the delay cancel the
        // pick. The completion check stops it if progress was reset meanwhile.
        if (!isFinishing() && !isDestroyed() && currentSeries == series && worldView != null && paintView == null
                && overlayPanel == null && !transitioning && progressStore.isStoryComplete(storyId)) {
            worldView.pickItem(index);
        }
    }

    // ========== Downloads ==========

    private void prefetchStory(String storyId) {
        // Any earlier check is cancelled before a new one starts, so only the latest tapped story
        // can reach onPrefetchDone.
        StoryResourceDownloader.CancelToken old = prefetchTask;
        if (old != null) old.cancel();
        // Restarts the 180 ms settle timer. If the check answers sooner, onPrefetchDone removes
        // the timer and the overlay never flashes up.
        root.removeCallbacks(settleRunnable);
        root.postDelayed(settleRunnable, 180);
        prefetchTask = StoryResourceDownloader.checkAsync(this, storyId, (ready, reason) ->
                onPrefetchDone(storyId, ready, reason));
    }

    private void onPrefetchDone(String storyId, boolean ready, String errorReason) {
        // Late answers are dropped when the child backed out (storyOpening cleared), tapped
        // another story, or the activity is going away.
        if (!storyOpening || !storyId.equals(currentStoryId) || isFinishing() || isDestroyed()) return;
        prefetchTask = null;
        root.removeCallbacks(settleRunnable);
        // A non-empty reason shows the overlay in its error state. Otherwise, ready launches the
        // story directly, and not ready starts a full download behind the overlay.
        if (!errorReason.isEmpty()) {
            showDownloadOverlay(storyId);
            downloadOverlay.showError(errorReason);
        } else if (ready) {
            launchStory(storyId);
        } else {
            prepareStoryDownload(storyId);
        }
    }

    private void prepareStoryDownload(String storyId) {
        showDownloadOverlay(storyId);
        startStoryDownload(storyId);
    }

    private void showDownloadOverlay(String storyId) {
        // Only one overlay exists at a time. Its retry action restarts the download for the same
        // id, and its close action abandons the open through resetStoryState.
        if (downloadOverlay != null) return;
        downloadOverlay = new StoryDownloadOverlay(this, () -> retryDownload(storyId), this::resetStoryState);
        downloadOverlay.setElevation(dpToPx(24));
        root.addView(downloadOverlay, new FrameLayout.LayoutParams(-1, -1));
    }

    private void startStoryDownload(String storyId) {
        // Cancels any earlier download first, so a retry never runs next to the attempt it
        // replaces.
        StoryResourceDownloader.CancelToken old = downloadTask;
        if (old != null) old.cancel();
        if (downloadOverlay != null) downloadOverlay.showPreparing();
        downloadTask = StoryResourceDownloader.prepareAsync(this, storyId, new StoryResourceDownloader.ProgressListener() {
            @Override
            public void onProgress(long downloaded, long total, int index, int count) {
                // Progress from a download that no longer matches the story being opened is
                // ignored.
                if (downloadOverlay != null && storyOpening && storyId.equals(currentStoryId)) {
                    downloadOverlay.updateProgress(downloaded, total, index, count);
                }
            }
            @Override
            public void onPrepared(boolean success, String reason) {
                // The same staleness check as onPrefetchDone. On failure the overlay stays up with
                // the error, so the child can retry or close it.
                if (!storyOpening || !storyId.equals(currentStoryId) || isFinishing() || isDestroyed()) return;
                downloadTask = null;
                if (success) {
                    launchStory(storyId);
                } else if (downloadOverlay != null) {
                    downloadOverlay.showError(reason);
                }
            }
        });
    }

    private void retryDownload(String storyId) {
        startStoryDownload(storyId);
    }

    // ========== Overlays ==========

    private void showFarmOverlay() {
        // Opens only on a farm world when no panel, paint view, story open or transition is
        // active, which also stops one panel from stacking on another.
        if (overlayPanel != null || paintView != null || storyOpening || transitioning || !worldView.hasFarmWorld()) return;
        AdventureBagView panel = new AdventureBagView(this, progressStore, currentSeries);
        // overlayPanel is set before the listener is attached, because onBagTapped reads it to
        // find the panel it has to detach.
        overlayPanel = panel;
        panel.setListener(new AdventureBagView.BagListener() {
            @Override
            public void onSlotChosen(int index, boolean unlocked) {
                audio.stopVoice();
                audio.playEffect(Effect.SPARKLE);
            }

            @Override
            public void onBagTapped() {
                // The panel stays attached under the paint view while the paint view fades in over
                // 420 ms. It is removed 460 ms later, so the world never shows through during the
                // swap.
                View d = overlayPanel;
                openPaintView(true);
                overlayPanel = null;
                if (paintView != null) paintView.postDelayed(() -> detachView(d), 460);
            }

            private void detachView(View view) {
                // Removes the panel only if it is still a child of root, because
                // dismissOverlayPanel or a second tap may already have removed it.
                if (view != null && view.getParent() == root) root.removeView(view);
            }

            @Override
            public void close() { dismissOverlayPanel(); }
        });
        panel.setElevation(dpToPx(24));
        root.addView(panel, new FrameLayout.LayoutParams(-1, -1));
        // With overlayPanel set, updateNavButtons hides the nav overlay and updateCardVisibility
        // hides the cards. World animation pauses while the panel is up.
        updateNavButtons();
        worldView.disableAnimation();
        updateCardVisibility();
        audio.stopVoice();
        audio.playEffect(Effect.FARM_BAG);
    }

    private void showBeachOverlay() {
        // Beach version of the bag panel. It uses the same guards, the same delayed detach and the
        // same hiding of nav and cards as the farm panel.
        if (overlayPanel != null || paintView != null || storyOpening || transitioning || !worldView.hasBeachWorld()) return;
        StoryPlusSceneView panel = new StoryPlusSceneView(this, progressStore, currentSeries);
        overlayPanel = panel;
        panel.setListener(new StoryPlusSceneView.SceneListener() {
            @Override
            public void onSelect(int index, boolean unlocked) {
                audio.stopVoice();
                audio.playEffect(Effect.BEACH_SHELL);
            }

            @Override
            public void onPlay() {
                View d = overlayPanel;
                openPaintView(true);
                overlayPanel = null;
                if (paintView != null) paintView.postDelayed(() -> detachView(d), 460);
            }

            private void detachView(View view) {
                if (view != null && view.getParent() == root) root.removeView(view);
            }

            @Override
            public void close() { dismissOverlayPanel(); }
        });
        panel.setElevation(dpToPx(24));
        root.addView(panel, new FrameLayout.LayoutParams(-1, -1));
        updateNavButtons();
        worldView.disableAnimation();
        updateCardVisibility();
        audio.stopVoice();
        audio.playEffect(Effect.BEACH_SHELL);
    }

    private void showBookOverlay() {
        // Wonder-world version of the bag panel. It follows the same pattern as the farm and beach
        // panels.
        if (overlayPanel != null || paintView != null || storyOpening || transitioning || !worldView.hasWonderWorld()) return;
        StoryBagView panel = new StoryBagView(this, progressStore, currentSeries);
        overlayPanel = panel;
        panel.setListener(new StoryBagView.Listener() {
            @Override
            public void onPlay() {
                View d = overlayPanel;
                openPaintView(true);
                overlayPanel = null;
                if (paintView != null) paintView.postDelayed(() -> detachView(d), 460);
            }

            @Override
            public void onItemSelected(int index, boolean unlocked) {
                audio.stopVoice();
                audio.playEffect(Effect.SPARKLE);
            }

            @Override
            public void close() { dismissOverlayPanel(); }

            private void detachView(View view) {
                if (view != null && view.getParent() == root) root.removeView(view);
            }
        });
        panel.setElevation(dpToPx(24));
        root.addView(panel, new FrameLayout.LayoutParams(-1, -1));
        updateNavButtons();
        worldView.disableAnimation();
        updateCardVisibility();
        audio.stopVoice();
        audio.playEffect(Effect.BOOK);
    }

    /**
     * Undoes what the show methods did: removes the panel, resumes world animation, then shows the
     * cards and nav again.
     */
    private void dismissOverlayPanel() {
        if (overlayPanel == null) return;
        root.removeView(overlayPanel);
        overlayPanel = null;
        worldView.enableAnimation();
        updateCardVisibility();
        updateNavButtons();
    }

    // ========== Paint ==========

    private void startPainting() {
        openPaintView(false);
    }

    /**
     * playMode true is dress-up started from a bag panel. False is the first coloring, started by
     * loadStage whenever the stage's friend is not yet colored.
     */
    private void openPaintView(boolean playMode) {
        paintMode = playMode;
        paintFinishing = false;
        // Any existing paint view is removed first, so at most one is ever attached and paintView
        // always refers to the one on screen.
        removePaintView();
        paintView = new StoryPlusPaintView(this, currentSeries.friend, progressStore, playMode);
        paintView.setListener(new StoryPlusPaintView.PaintListener() {
            @Override
            public void onChanged() {
                if (playMode) audio.playEffect(Effect.SPARKLE);
                else audio.playEffect(Effect.PAINT);
            }

            @Override
            public void onSave() {
                // Saving in play mode goes back to the bag panel of the same world type instead of
                // the world. The return skips the coloring finish below.
                if (playMode) {
                    removePaintView();
                    paintMode = false;
                    worldView.setVisibility(View.VISIBLE);
                    refreshStoryCard();
                    audio.stopVoice();
                    if (worldView.hasWonderWorld()) showBookOverlay();
                    else if (worldView.hasBeachWorld()) showBeachOverlay();
                    else showFarmOverlay();
                    return;
                }
                audio.playEffect(Effect.SPARKLE);
                StoryPlusPaintView paint = paintView;
                // The world becomes visible at alpha 0 and cross-fades with the paint view over
                // 630 ms. paintFinishing keeps nav visible during the fade while paintView is
                // still attached.
                worldView.setVisibility(View.VISIBLE);
                worldView.setAlpha(0f);
                paintFinishing = true;
                // Each world type is reset to its start after the first coloring, so the walk
                // begins from the left.
                if (worldView.hasBeachWorld()) worldView.resetBeach();
                if (worldView.hasWonderWorld()) worldView.resetWonder();
                if (worldView.hasFarmWorld()) worldView.resetFarm();
                updateNavButtons();
                worldView.animate().alpha(1f).setDuration(630).start();
                if (paint != null) paint.animate().alpha(0f).setDuration(630).withEndAction(() -> finishPaintView(paint)).start();
                // On a farm, PAINT_DONE waits 2170 ms and plays only if the same farm stage is
                // still shown with nothing covering it. Other worlds speak it at once.
                if (worldView.hasFarmWorld()) {
                    String sid = currentSeries.id;
                    worldView.postDelayed(() -> playPaintDone(sid), 2170);
                } else {
                    audio.playLine(Line.PAINT_DONE, null);
                }
            }

            private void finishPaintView(StoryPlusPaintView view) {
                // The view is removed only if it is still the current one, because a newer paint
                // view may have been opened during the fade.
                if (paintView == view) removePaintView();
                paintFinishing = false;
                refreshStoryCard();
                updateNavButtons();
            }

            private void playPaintDone(String sid) {
                if (isFinishing() || currentSeries == null || !sid.equals(currentSeries.id)
                        || !worldView.hasFarmWorld() || paintView != null || transitioning) return;
                audio.playLine(Line.PAINT_DONE, null);
            }

            @Override
            public void onSlotSelected(int index) {
                audio.playEffect(Effect.TAP);
                audio.playColorIndex(index);
            }

            @Override
            public void onCancelled() {
                // Cancelling dress-up returns to the bag panel. Cancelling the first coloring ends
                // the activity instead, since this stage cannot be walked until its friend is
                // colored.
                if (playMode) {
                    removePaintView();
                    paintMode = false;
                    worldView.setVisibility(View.VISIBLE);
                    refreshStoryCard();
                    if (worldView.hasWonderWorld()) showBookOverlay();
                    else if (worldView.hasBeachWorld()) showBeachOverlay();
                    else showFarmOverlay();
                    return;
                }
                finish();
            }
        });
        paintView.setElevation(dpToPx(24));
        // Play mode starts at alpha 0 and 86% scale and grows to full size over 420 ms. The first
        // coloring appears at once.
        if (playMode) {
            paintView.setAlpha(0f);
            paintView.setScaleX(0.86f);
            paintView.setScaleY(0.86f);
        }
        root.addView(paintView, new FrameLayout.LayoutParams(-1, -1));
        if (playMode) {
            paintView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(420).start();
        }
        // Nav overlays are hidden directly here. updateNavButtons would also hide them, since
        // paintView is set and paintFinishing is false.
        if (farmNav != null) farmNav.setVisibility(View.GONE);
        if (beachNav != null) beachNav.setVisibility(View.GONE);
        if (wonderNav != null) wonderNav.setVisibility(View.GONE);
        // The world is made INVISIBLE, not GONE, so it keeps its layout and scroll position under
        // the paint view.
        worldView.setVisibility(View.INVISIBLE);
        // Play mode picks a dress line by world type: wonder worlds by their world kind, beach
        // gets CRAB_DRESS, and others get SHEEP_DRESS. The first coloring always uses PAINT.
        Line line = playMode
                ? (worldView.hasWonderWorld()
                ? (currentSeries.world == World.CORAL ? Line.CORAL_DRESS
                : currentSeries.world == World.MOON_BAY ? Line.MOON_DRESS
                : currentSeries.world == World.PALACE ? Line.DEEP_DRESS
                : currentSeries.world == World.HORSE_RANCH ? Line.HORSE_DRESS
                : Line.FLOWER_DRESS)
                : worldView.hasBeachWorld() ? Line.CRAB_DRESS : Line.SHEEP_DRESS)
                : Line.PAINT;
        audio.playLine(line, null);
    }

    private void removePaintView() {
        if (paintView == null) return;
        root.removeView(paintView);
        paintView = null;
    }

    // ========== Story flow ==========

    private void onStoryTapped(String storyId) {
        // A tap is ignored while a story is opening, a world transition runs, or the finale is
        // active.
        if (storyOpening || transitioning || finaleActive) return;
        // A story with no catalog entry cannot launch, so the tap only gives sound feedback.
        if (StoryPlusConfig.catalogEntry(storyId) == null) {
            audio.playEffect(Effect.TAP);
            return;
        }
        int index = currentSeries.stories.indexOf(storyId);
        // Stories not found in this stage, or not allowed by StoryPlusAccess, get the VIP unlock
        // card instead of opening.
        if (index < 0 || !StoryPlusAccess.canEnterPage(this, currentSeries, index)) {
            showUnlockTransition(storyId);
            return;
        }
        boolean unlocked = progressStore.isStoryComplete(storyId);
        // In world mode the tapped card sets the page. In card mode the walk must be at least 0.78
        // along; for example, progress 0.5 plays TAP and GO and returns.
        if (worldView.hasWorld()) {
            pageIndex = index;
        } else if (worldView.getProgress() < 0.78f) {
            audio.playEffect(Effect.TAP);
            audio.playLine(Line.GO, null);
            return;
        }
        // A resumed visit to an unfinished story ends resumed mode, so finishing it counts. The
        // current world X is saved once here because saves were skipped while resumed.
        if (resumed && !unlocked) {
            resumed = false;
            pageIndex = index;
            if (worldView.hasFarmWorld()) progressStore.setWorldX(currentSeries.id, worldView.getFarmPosition());
            else if (worldView.hasBeachWorld()) progressStore.setBeachWorldX(currentSeries.id, worldView.getWorldPosition());
            else if (worldView.hasWonderWorld()) progressStore.setWonderWorldX(currentSeries.id, worldView.getWorldPosition());
        }
        progressStore.saveLastScene(currentSeries, index);
        audio.playEffect(Effect.PAGE);
        // These flags are set before prefetching starts, because onPrefetchDone and the download
        // callbacks check storyOpening and currentStoryId to drop stale results.
        storyOpening = true;
        currentStoryId = storyId;
        wasUnlocked = unlocked;
        prefetchStory(storyId);
    }

    private void launchStory(String storyId) {
        // Cancels the settle timer and any tasks, and removes the download overlay, before leaving
        // for the story.
        clearDownloadState();
        StoryShelfCatalog.StoryEntry catalogEntry = StoryPlusConfig.catalogEntry(storyId);
        if (catalogEntry == null) {
            storyOpening = false;
            currentStoryId = null;
            return;
        }
        // The pending marker is set before the story starts. onResume clears it on return, and the
        // catch below clears it if the start fails.
        PendingReporter.setPending(this, storyId);
        try {
            Intent intent = new Intent(this, catalogEntry.activityClass);
            intent.putExtra("story_plus_mode", true);
            intent.putExtra("story_plus_story_id", storyId);
            // Set before startActivity, because the pause and resume that follow need it to
            // recognize the return from the story.
            returningFromStory = true;
            audio.pause();
            startActivity(intent);
            RecentPlayStore.recordPlay(this, storyId);
        } catch (Exception error) {
            returningFromStory = false;
            PendingReporter.reset();
            storyOpening = false;
            currentStoryId = null;
            audio.resume();
            Toast.makeText(this, "这个故事暂时打不开", Toast.LENGTH_SHORT).show();
        }
    }

    private void completeCurrentPage() {
        // The keepsake for this page is unlocked first. After that, the world type decides which
        // reward animation and sounds follow.
        progressStore.unlockKeepsake(currentSeries.id, pageIndex);
        if (worldView.hasFarmWorld()) {
            applyFarmReward();
            return;
        }
        if (worldView.hasBeachWorld()) {
            worldView.selectBeachItem(pageIndex);
            audio.playEffect(Effect.BEACH_SHELL);
            // When the whole beach stage is complete, the reward is marked claimed and the reward
            // sound plays on top of the shell sound.
            if (progressStore.isStageComplete(currentSeries)) {
                progressStore.setRewardClaimed(currentSeries.reward);
                audio.playEffect(Effect.BEACH_REWARD);
            }
            updateCardVisibility();
            worldView.refreshUnlocked();
            return;
        }
        if (worldView.hasWonderWorld()) {
            worldView.selectWonderItem(pageIndex);
            audio.playEffect(currentSeries.world == World.CORAL ? Effect.CORAL_FOUND
                    : currentSeries.world == World.MOON_BAY ? Effect.MOON_FOUND
                    : currentSeries.world == World.PALACE ? Effect.DEEP_FOUND
                    : currentSeries.world == World.HORSE_RANCH ? Effect.HORSE_FOUND : Effect.FLOWER_FOUND);
            // Wonder worlds claim the reward only once, when the stage is finished and the reward
            // is not yet claimed.
            if (progressStore.isStageFinished(currentSeries)
                    && !progressStore.isRewardClaimed(currentSeries.reward)) {
                progressStore.setRewardClaimed(currentSeries.reward);
                audio.playEffect(Effect.REWARD);
            }
            updateCardVisibility();
            worldView.refreshUnlocked();
            return;
        }
        // Card mode with no walkable world: confetti for every completed page, and either the
        // finale or a move to the next page.
        audio.playEffect(Effect.SUCCESS);
        worldView.startConfetti();
        if (progressStore.isStageComplete(currentSeries)) {
            progressStore.setRewardClaimed(currentSeries.reward);
            finaleActive = true;
            worldView.setReward(true);
            // During the finale the single story card is removed, because refreshStoryCard creates
            // no card while finaleActive is set.
            if (storyCard != null) {
                root.removeView(storyCard);
                storyCard = null;
            }
            audio.playEffect(Effect.REWARD);
        } else {
            ProgressStore.SceneIndex next = progressStore.findNextScene();
            // Advances only when the next pending scene is in this world. The walk for the new
            // page restarts at travel progress 0.
            if (next.stage == worldIndex) {
                pageIndex = next.story;
                worldView.setStage(currentSeries, pageIndex, 0, false);
                progressStore.setTravelProgress(currentSeries.id, pageIndex, 0);
                refreshStoryCard();
                audio.playLine(Line.SUCCESS, null);
            }
        }
    }

    private void applyFarmReward() {
        currentSeries.stories.indexOf(currentStoryId);
        // An out-of-range page index leaves the farm untouched.
        if (pageIndex < 0 || pageIndex >= currentSeries.stories.size()) return;
        worldView.selectFarmItem(pageIndex);
        // Page 0 plays the windmill sound, page 1 the orchard, and any later page the rainbow.
        audio.playEffect(pageIndex == 0 ? Effect.FARM_WINDMILL
                : pageIndex == 1 ? Effect.FARM_ORCHARD : Effect.FARM_RAINBOW);
        if (progressStore.isStageComplete(currentSeries)) {
            progressStore.setRewardClaimed(currentSeries.reward);
            audio.playEffect(Effect.FARM_REWARD);
        }
        // Every card is rebound to its catalog entry, so completion badges show the newly finished
        // story.
        for (int i = 0; i < storyCards.size(); i++) {
            StoryShelfCatalog.StoryEntry entry = StoryPlusConfig.catalogEntry(currentSeries.stories.get(i));
            if (entry != null) entry.viewBinder.bind(storyCards.get(i));
        }
        updateCardVisibility();
    }

    // ========== VIP unlock ==========

    private void showUnlockTransition(String storyId) {
        // Only one unlock card may exist. None is shown while a VIP page open is pending, while
        // the parent gate is busy, or while the activity is closing.
        if (vipUnlockPending || unlockView != null || unlockBusy
                || isFinishing() || isDestroyed() || currentSeries == null) return;
        // If access is already granted, the world is refreshed so newly opened pages appear, and
        // no card is shown.
        if (StoryPlusAccess.checkVipStatus(this)) {
            refreshAfterWorldChange();
            return;
        }
        StoryShelfCatalog.StoryEntry entry = StoryPlusConfig.catalogEntry(storyId);
        if (entry == null) return;
        audio.stopVoice();
        // The pending welcome line is cancelled so it cannot start talking over the unlock card.
        if (welcomeRunnable != null) {
            root.removeCallbacks(welcomeRunnable);
            welcomeRunnable = null;
        }
        worldView.disableAnimation();
        // The one-element holder lets the listener compare against the view it belongs to.
        // Callbacks from a dismissed card fail the unlockView check and do nothing.
        final StoryCardTransitionView[] holder = new StoryCardTransitionView[1];
        StoryCardTransitionView view = new StoryCardTransitionView(this, entry, new StoryCardTransitionView.CardListener() {
            @Override public void onBeat(int beat) {
                if (unlockView != holder[0]) return;
                // Beat 1 plays a chime, beat 2 sparkles, and any other beat plays the success
                // sound.
                audio.playEffect(beat == 1 ? Effect.CHIME
                        : beat == 2 ? Effect.SPARKLE : Effect.SUCCESS);
            }
            @Override public void onCtaShown() {
                if (unlockView != holder[0]) return;
                AnimalVipGate.refreshVipState(StoryPlusActivity.this);
            }
            @Override public void onContinue() {
                if (unlockView != holder[0] || unlockBusy) return;
                audio.playEffect(Effect.TAP);
                unlockBusy = true;
                // The Kotlin callback has to return Unit. unlockBusy is cleared first, so the card
                // can be closed again even when the gate fails or the card has been replaced.
                ParentGate.showParentGate(StoryPlusActivity.this, passed -> {
                    unlockBusy = false;
                    if (isFinishing() || isDestroyed() || unlockView != holder[0]) return Unit.INSTANCE;
                    if (!passed) return Unit.INSTANCE;
                    // Dismissing with true skips re-enabling the world. vipUnlockPending makes the
                    // next onResume sync VIP status and refresh the world.
                    dismissUnlockTransition(true);
                    vipUnlockPending = true;
                    AnimalVipGate.openVipPage(StoryPlusActivity.this);
                    return Unit.INSTANCE;
                });
            }
            @Override public void onClose() {
                if (unlockBusy) return;
                audio.playEffect(Effect.TAP);
                dismissUnlockTransition(false);
            }
        });
        holder[0] = view;
        unlockView = view;
        view.setElevation(dpToPx(45));
        root.addView(view, new FrameLayout.LayoutParams(-1, -1));
        view.startTransition();
        audio.playEffect(Effect.TRANSITION);
    }

    /**
     * permanentUnlock true means the caller handles what comes next: the VIP page opens, or the
     * activity is destroyed. In that case only the view is removed.
     */
    private void dismissUnlockTransition(boolean permanentUnlock) {
        VipUnlockTransitionView view = unlockView;
        if (view == null) return;
        unlockView = null;
        view.cancelTransition();
        root.removeView(view);
        if (permanentUnlock || isFinishing() || isDestroyed()) return;
        // World animation restarts only if neither the map nor the finder is open, since each of
        // them keeps the world paused.
        if (mapView == null || mapView.getVisibility() != View.VISIBLE) {
            if (storyFinder == null || !storyFinder.isShowing()) {
                if (worldView != null) worldView.enableAnimation();
            }
        }
        updateNavButtons();
    }

    // ========== Story cards ==========

    private void updateStoryCardAlpha() {
        // In world mode the cards follow item positions, so the work goes to updateCardVisibility.
        if (worldView != null && worldView.hasWorld()) {
            updateCardVisibility();
            return;
        }
        if (storyCard == null) return;
        float progress = worldView.getProgress();
        // Card mode: the single card stays hidden until travel reaches 0.76. It then fades and
        // grows: at 0.88, alpha is 0.504 and scale is 0.926, and it reaches full alpha near 0.998.
        if (progress < 0.76f) {
            storyCard.setVisibility(View.INVISIBLE);
            return;
        }
        storyCard.setVisibility(View.VISIBLE);
        float alpha = Math.min(1f, (progress - 0.76f) * 4.2f);
        storyCard.setAlpha(alpha);
        storyCard.setScaleX(0.85f + alpha * 0.15f);
        storyCard.setScaleY(0.85f + alpha * 0.15f);
    }

    private void createStoryCards() {
        // Per-story cards are built only in world mode and never over a paint view.
        if (currentSeries == null || !worldView.hasWorld() || paintView != null) return;
        // World coordinates span 420 units across the screen width. On a 1080 px wide screen,
        // density is about 2.571, so a card is 663 px wide and 363 px high.
        float density = getResources().getDisplayMetrics().widthPixels / 420f;
        int cardWidth = Math.round(258f * density);
        int cardHeight = Math.round(141f * density);
        for (int i = 0; i < currentSeries.stories.size(); i++) {
            String id = currentSeries.stories.get(i);
            StoryShelfCatalog.StoryEntry entry = StoryPlusConfig.catalogEntry(id);
            if (entry == null) continue;
            View card = entry.viewFactory.create(this, cardHeight);
            card.setClickable(true);
            card.setContentDescription(entry.title + "，在农场中发现的会动故事");
            PulseButtonDrawable drawable = new PulseButtonDrawable();
            RoundedOutlineHelper.applyOutline(card, drawable);
            card.setForeground(drawable);
            card.setOnClickListener(v -> onFoundCardClick(id, v));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cardWidth, -2, Gravity.TOP | Gravity.LEFT);
            // Every card sits at 32.5% of screen height. updateCardVisibility later sets only its
            // horizontal translation.
            params.topMargin = Math.round(getResources().getDisplayMetrics().heightPixels * 0.325f);
            // Inserting at size + 1 stacks the cards in order right above the world view at index
            // 0. Later overlays stay above them in child order.
            root.addView(card, storyCards.size() + 1, params);
            storyCards.add(card);
            entry.viewBinder.bind(card);
        }
        updateCardVisibility();
        updateNavButtons();
    }

    private void clearStoryCards() {
        // A pending card update is cancelled too, so frameRunnable never touches cards that were
        // just removed.
        if (worldView != null) worldView.removeCallbacks(frameRunnable);
        frameScheduled = false;
        if (storyCard != null) {
            root.removeView(storyCard);
            storyCard = null;
        }
        for (View card : storyCards) root.removeView(card);
        storyCards.clear();
    }

    /**
     * Always rebuilds from scratch. No cards appear during the finale or over a paint view, world
     * mode gets one card per story, and card mode gets one card for pageIndex.
     */
    private void refreshStoryCard() {
        clearStoryCards();
        if (finaleActive || paintView != null) {
            updateNavButtons();
            return;
        }
        if (worldView.hasWorld()) {
            createStoryCards();
            updateNavButtons();
            return;
        }
        updateNavButtons();
        String storyId = currentSeries.stories.get(pageIndex);
        StoryShelfCatalog.StoryEntry entry = StoryPlusConfig.catalogEntry(storyId);
        if (entry == null) return;
        // Card width is 77% of the screen width, capped at 410 dp, with height 0.56 of the width.
        // On a 1080 px screen the width is 831 px and the height 465 px, unless 410 dp is smaller.
        int cardWidth = (int) Math.min(getResources().getDisplayMetrics().widthPixels * 0.77f, dpToPx(410));
        int cardHeight = Math.round(cardWidth * 0.56f);
        storyCard = entry.viewFactory.create(this, cardHeight);
        storyCard.setContentDescription(entry.title + "，点击进入会动的故事");
        storyCard.setClickable(true);
        PulseButtonDrawable drawable = new PulseButtonDrawable();
        RoundedOutlineHelper.applyOutline(storyCard, drawable);
        ProgressStore.SceneIndex next = progressStore.findNextScene();
        // The pulse state shows whether the story is complete and whether it is the next pending
        // scene, which makes it glow.
        drawable.updateState(progressStore.isStoryComplete(storyId),
                next.stage == worldIndex && next.story == pageIndex);
        storyCard.setForeground(drawable);
        storyCard.setOnClickListener(v -> onStoryCardClick(storyId, v));
        storyCard.setElevation(dpToPx(7));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cardWidth, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = (int) (getResources().getDisplayMetrics().heightPixels * 0.245f);
        // Index 1 puts the card right above the world view, under every overlay added later.
        root.addView(storyCard, 1, params);
        entry.viewBinder.bind(storyCard);
        updateStoryCardAlpha();
    }

    private void onFoundCardClick(String storyId, View v) {
        onStoryTapped(storyId);
    }

    private void onStoryCardClick(String storyId, View v) {
        onStoryTapped(storyId);
    }

    private void updateCardVisibility() {
        // Runs only in world mode with cards present. Cards past the number of stories are hidden
        // outright.
        if (currentSeries == null || worldView == null || !worldView.hasWorld() || storyCards.isEmpty()) return;
        int cardCount = Math.min(storyCards.size(), currentSeries.stories.size());
        for (int i = cardCount; i < storyCards.size(); i++) {
            storyCards.get(i).setVisibility(View.INVISIBLE);
        }
        float density = getResources().getDisplayMetrics().widthPixels / 420f;
        int cardWidth = Math.round(258f * density);
        // All cards hide while a panel, the map or the finder is open.
        boolean hidden = overlayPanel != null
                || mapView != null && mapView.getVisibility() == View.VISIBLE
                || storyFinder != null && storyFinder.isShowing();
        ProgressStore.SceneIndex next = progressStore.findNextScene();
        for (int i = 0; i < cardCount; i++) {
            View card = storyCards.get(i);
            float itemX = worldView.getItemX(i);
            // A card shows while its item lies within half a card width (about 129 units) of the
            // 420-unit screen, for example any itemX from -129 to 549.
            boolean visible = !hidden && itemX > -cardWidth / density / 2f
                    && itemX < cardWidth / density / 2f + 420f;
            int visibility = visible ? View.VISIBLE : View.INVISIBLE;
            if (card.getVisibility() != visibility) card.setVisibility(visibility);
            if (!visible) continue;
            // Translation centers the card on its item. Writes smaller than 0.01 px are skipped to
            // avoid needless relayout on every scroll frame.
            float newX = itemX * density - cardWidth * 0.5f;
            if (Math.abs(card.getTranslationX() - newX) > 0.01f) card.setTranslationX(newX);
            boolean unlocked = progressStore.isStoryComplete(currentSeries.stories.get(i));
            boolean glowing = !unlocked && next.stage == worldIndex && next.story == i;
            if (card.getForeground() instanceof PulseButtonDrawable) {
                ((PulseButtonDrawable) card.getForeground()).updateState(unlocked, glowing);
            }
            if (card.getAlpha() != 1f) card.setAlpha(1f);
            if (!card.isEnabled()) card.setEnabled(true);
            // Complete stories show at full size, the next pending one slightly enlarged at 1.012,
            // and others shrunk to 0.975.
            float scale = unlocked ? 1f : glowing ? 1.012f : 0.975f;
            if (card.getScaleX() != scale) card.setScaleX(scale);
            if (card.getScaleY() != scale) card.setScaleY(scale);
        }
    }

    // ========== Lifecycle ==========

    @Override protected void onResume() {
        super.onResume();
        hideSystemUi();
        // World animation restarts only if no unlock card is up and the map is hidden. The finder
        // check just below pauses it again if the finder is showing.
        if (worldView != null && unlockView == null && (mapView == null || mapView.getVisibility() != View.VISIBLE)) {
            worldView.enableAnimation();
        }
        if (audio != null) audio.resume();
        if (storyFinder != null && storyFinder.isShowing()) {
            storyFinder.refreshEntryStyles();
            if (worldView != null) worldView.disableAnimation();
        }
        // After the VIP page returns, the status is synced first and the world refreshed
        // afterwards, so newly allowed pages unlock.
        if (vipUnlockPending) {
            vipUnlockPending = false;
            AnimalVipGate.syncVipStatusThen(this, () -> onRewardDismissed());
        }
        if (returningFromStory && currentStoryId != null) {
            returningFromStory = false;
            PendingReporter.reset();
            String storyId = currentStoryId;
            // A story counts as finished by this play only if it was incomplete when tapped and is
            // complete now. Replaying a finished story does not count.
            boolean wasComplete = !wasUnlocked && progressStore.isStoryComplete(storyId);
            storyOpening = false;
            currentStoryId = null;
            // A resumed visit skips completion. The scroll to the finished story waits 350 ms so
            // the reward animation can start first.
            if (wasComplete && !resumed) {
                completeCurrentPage();
                StoryPlusConfig.Stage series = currentSeries;
                int index = series == null ? -1 : series.stories.indexOf(storyId);
                if (series != null && index >= 0) {
                    root.postDelayed(() -> scrollToStoryIfUnlocked(series, index, storyId), 350);
                }
            }
            // Visuals are rebound now and again on the next message-loop turn, so cards redrawn
            // after the window regains focus also show the new state.
            refreshStoryVisuals(storyId);
            root.post(() -> refreshStoryAfterReturn(storyId));
        }
    }

    /**
     * Called from the VIP sync callback, whose thread is not fixed here, so the refresh is posted
     * to the UI thread.
     */
    private Unit onRewardDismissed() {
        runOnUiThread(() -> refreshWorld());
        return Unit.INSTANCE;
    }

    private void refreshWorld() {
        refreshAfterWorldChange();
    }

    private void scrollToStoryIfUnlocked(StoryPlusConfig.Stage series, int index, String storyId) {
        if (isFinishing() || isDestroyed()) return;
        // The pick is skipped if the stage changed, an overlay or transition appeared, or the
        // story at that index no longer matches the id.
        if (currentSeries == series && worldView != null && paintView == null && overlayPanel == null
                && !transitioning && index < currentSeries.stories.size()
                && storyId.equals(currentSeries.stories.get(index))) {
            worldView.pickItem(index);
        }
    }

    private void playGoHint(StoryPlusConfig.Stage series) {
        // Plays GO for the delayed beach hint only if the same beach stage is still shown with
        // nothing covering it.
        if (isFinishing() || isDestroyed() || currentSeries != series) return;
        if (worldView != null && worldView.hasBeachWorld() && paintView == null && overlayPanel == null
                && !storyOpening && !transitioning) {
            audio.playLine(Line.GO, null);
        }
    }

    private void playWelcomeHint(int playCount) {
        // The field is cleared first, so onPause and showUnlockTransition do not try to remove a
        // runnable that already ran.
        welcomeRunnable = null;
        if (isFinishing() || isDestroyed() || audio == null) return;
        if (worldView != null && paintView == null && overlayPanel == null && !storyOpening && !transitioning
                && worldView.getVisibility() == View.VISIBLE) {
            if (mapView == null || mapView.getVisibility() != View.VISIBLE) {
                // Any voice line played during the 2 s wait changes the play count, which
                // suppresses the welcome line.
                if ((storyFinder == null || !storyFinder.isShowing()) && audio.getPlayCount() == playCount) {
                    audio.playLine(Line.WELCOME, null);
                }
            }
        }
    }

    private void refreshAfterWorldChange() {
        if (isFinishing() || isDestroyed() || worldView == null) return;
        // Each beach or wonder position is set again to its current value before unlocked items
        // are refreshed.
        if (worldView.hasBeachWorld()) worldView.setBeachPosition(worldView.getWorldPosition());
        if (worldView.hasWonderWorld()) worldView.setWonderPosition(worldView.getWorldPosition());
        worldView.refreshUnlocked();
        updateCardVisibility();
        updateNavButtons();
        if (mapView != null) mapView.refresh();
        if (storyFinder != null) storyFinder.refreshEntryStyles();
    }

    private void refreshStoryAfterReturn(String storyId) {
        if (isFinishing() || isDestroyed()) return;
        refreshStoryVisuals(storyId);
    }

    private void refreshStoryVisuals(String storyId) {
        // Rebinds the single card, if it shows this story, and every world card showing this
        // story, then refreshes that story on the map.
        if (storyId == null || currentSeries == null) return;
        if (storyCard != null && pageIndex >= 0 && pageIndex < currentSeries.stories.size()
                && storyId.equals(currentSeries.stories.get(pageIndex))) {
            StoryShelfCatalog.StoryEntry entry = StoryPlusConfig.catalogEntry(storyId);
            if (entry != null) {
                entry.viewBinder.bind(storyCard);
                storyCard.invalidate();
            }
        }
        for (int i = 0; i < storyCards.size() && i < currentSeries.stories.size(); i++) {
            if (!storyId.equals(currentSeries.stories.get(i))) continue;
            StoryShelfCatalog.StoryEntry entry = StoryPlusConfig.catalogEntry(storyId);
            if (entry != null) {
                View card = storyCards.get(i);
                entry.viewBinder.bind(card);
                card.invalidate();
            }
        }
        if (mapView != null) mapView.refreshStory(storyId);
    }

    @Override protected void onPause() {
        if (welcomeRunnable != null) {
            root.removeCallbacks(welcomeRunnable);
            welcomeRunnable = null;
        }
        // While a story is opening, the scene was already saved in onStoryTapped, so saving is
        // skipped here.
        if (!storyOpening) saveScrollPosition();
        // Each world type saves its own X unless resumed, so a prewarmed visit never overwrites
        // the child's real position.
        if (worldView != null && worldView.hasFarmWorld() && !resumed && currentSeries != null) {
            progressStore.setWorldX(currentSeries.id, worldView.getFarmPosition());
        }
        if (worldView != null && worldView.hasBeachWorld() && !resumed && currentSeries != null) {
            progressStore.setBeachWorldX(currentSeries.id, worldView.getWorldPosition());
        }
        if (worldView != null && worldView.hasWonderWorld() && !resumed && currentSeries != null) {
            progressStore.setWonderWorldX(currentSeries.id, worldView.getWorldPosition());
        }
        if (worldView != null) worldView.disableAnimation();
        if (audio != null) audio.pause();
        super.onPause();
    }

    @Override protected void onDestroy() {
        // Passing true only removes the card, with no UI refresh, because the activity is going
        // away.
        dismissUnlockTransition(true);
        if (worldView != null) worldView.removeCallbacks(frameRunnable);
        frameScheduled = false;
        clearDownloadState();
        PendingReporter.reset();
        if (overlayPanel != null) dismissOverlayPanel();
        if (audio != null) audio.release();
        super.onDestroy();
    }

    /**
     * Back closes the topmost layer first: the unlock card (unless the gate is busy), then a
     * panel, the finder, the map, then a pending or failed story open. It is ignored while
     * painting or transitioning.
     */
    @Override public void onBackPressed() {
        if (unlockView != null) {
            if (!unlockBusy) dismissUnlockTransition(false);
            return;
        }
        if (overlayPanel != null) {
            dismissOverlayPanel();
            return;
        }
        if (storyFinder != null && storyFinder.isShowing()) {
            audio.playEffect(Effect.TAP);
            closeStoryFinder(true);
            return;
        }
        if (mapView != null && mapView.getVisibility() == View.VISIBLE) {
            closeMap();
            return;
        }
        // A story that is opening but not yet launched is still checking or downloading, so back
        // cancels that open instead of leaving the activity.
        if (downloadOverlay != null || storyOpening && !returningFromStory) {
            resetStoryState();
            return;
        }
        if (paintView != null || transitioning) return;
        super.onBackPressed();
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) hideSystemUi();
    }

    private void hideSystemUi() {
        // Sticky immersive mode. It is set again on every resume and focus gain, because the
        // system shows the bars again after interaction.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    // ========== Story map & finder ==========

    private void openStoryMap() {
        // The map is refused while a story opens, while painting, during a transition, or while
        // the finder is up.
        if (storyOpening || paintView != null || transitioning) return;
        if (storyFinder != null && storyFinder.isShowing()) return;
        int worldIdx = worldIndex;
        int pageIdx = nearestPageIndex();
        // The nearest page is saved first, so the map and later restores show the child's current
        // spot.
        progressStore.saveLastScene(currentSeries, pageIdx);
        // The map is created once and reused. closeMap hides it with GONE rather than removing it.
        if (mapView == null) {
            mapView = new StoryPlusMapView(this, progressStore);
            mapView.setListener(new StoryPlusMapView.MapListener() {
                @Override
                public void onEnter() {
                    audio.playEffect(Effect.TAP);
                    ProgressStore.SceneIndex next = progressStore.findNextScene();
                    // Enter jumps to the next pending scene, with the page clamped to that stage's
                    // last index, and loads it prewarmed.
                    StoryPlusConfig.Stage series = StoryPlusConfig.stages.get(next.stage);
                    int page = Math.min(next.story, series.stories.size() - 1);
                    closeMap();
                    openPageQuick(next.stage, page, true, false);
                }

                @Override
                public void onPick(int w, int p) {
                    selectPage(w, p);
                }

                @Override
                public void onDismiss() {
                    audio.playEffect(Effect.TAP);
                    closeMap();
                }
            });
            mapView.setElevation(dpToPx(24));
            root.addView(mapView, new FrameLayout.LayoutParams(-1, -1));
        } else {
            mapView.setVisibility(View.VISIBLE);
        }
        mapView.show(worldIdx, pageIdx);
        mapView.open();
        // Cards are hidden directly, because updateCardVisibility would also hide them only after
        // its map check runs.
        if (storyCard != null) storyCard.setVisibility(View.INVISIBLE);
        for (View card : storyCards) card.setVisibility(View.INVISIBLE);
        updateNavButtons();
        worldView.disableAnimation();
        audio.playEffect(Effect.TAP);
    }

    private void openStoryFinder() {
        // The finder is refused while a panel or the map is open, in addition to the map's own
        // guards.
        if (storyOpening || paintView != null || transitioning || overlayPanel != null) return;
        if (mapView != null && mapView.getVisibility() == View.VISIBLE) return;
        progressStore.saveLastScene(currentSeries, nearestPageIndex());
        if (storyFinder == null) {
            storyFinder = new StoryPlusStoryFinder(this, progressStore, new StoryPlusStoryFinder.Callback2() {
                @Override
                public void onStoryPicked(int targetWorld, int targetPage) {
                    audio.playEffect(Effect.TAP);
                    openPage(targetWorld, targetPage, true);
                }

                @Override
                public void onDismiss() {
                    audio.playEffect(Effect.TAP);
                    closeStoryFinder(true);
                }
            });
            storyFinder.setElevation(dpToPx(28));
            root.addView(storyFinder, new FrameLayout.LayoutParams(-1, -1));
        }
        // A second open while already showing does nothing. The size falls back to display metrics
        // when root has not been laid out yet.
        if (storyFinder.isShowing()) return;
        int width = root.getWidth() > 0 ? root.getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = root.getHeight() > 0 ? root.getHeight() : getResources().getDisplayMetrics().heightPixels;
        storyFinder.show(width, height);
        updateCardVisibility();
        updateNavButtons();
        worldView.disableAnimation();
        audio.playEffect(Effect.TAP);
    }

    private void closeMap() {
        if (mapView != null) mapView.setVisibility(View.GONE);
        worldView.enableAnimation();
        updateStoryCardAlpha();
        updateNavButtons();
    }

    private void selectPage(int targetWorld, int targetPage) {
        openPage(targetWorld, targetPage, false);
    }

    private void openPage(int targetWorld, int targetPage, boolean animate) {
        // Out-of-range world or page requests are ignored. Only an unanimated pick plays TAP,
        // since finder picks already played it.
        if (targetWorld < 0 || targetWorld >= StoryPlusConfig.stages.size()) return;
        StoryPlusConfig.Stage target = StoryPlusConfig.stages.get(targetWorld);
        if (targetPage < 0 || targetPage >= target.stories.size()) return;
        if (!animate) audio.playEffect(Effect.TAP);
        if (mapView != null && mapView.getVisibility() == View.VISIBLE) closeMap();
        // The finder closes without animation here, so its hide callback runs before the new stage
        // is drawn.
        if (storyFinder != null && storyFinder.isShowing()) closeStoryFinder(false);
        openPageQuick(targetWorld, targetPage, true, false);
        updateStoryCardAlpha();
    }

    private void openPageQuick(int targetWorld, int targetPage, boolean prewarmed, boolean scrollToStory) {
        // Loads the stage with its prewarmed flag. The second boolean is passed to loadStage's
        // resetStage parameter, and silent is always false.
        loadStage(targetWorld, targetPage, prewarmed, scrollToStory, false);
    }

    private void closeStoryFinder(boolean animate) {
        if (storyFinder == null || !storyFinder.isShowing()) return;
        // After the finder hides, refreshAfterMap re-enables the world, unless the map, a paint
        // view or a story open now holds it.
        storyFinder.hide(animate, () -> refreshAfterMap());
    }

    private void refreshAfterMap() {
        if (isFinishing() || isDestroyed() || worldView == null) return;
        if (paintView != null || mapView != null && mapView.getVisibility() == View.VISIBLE) return;
        if (storyOpening) return;
        worldView.enableAnimation();
        updateStoryCardAlpha();
        updateCardVisibility();
        updateNavButtons();
    }

    private void updateNavButtons() {
        boolean hideNav;
        // Without a walkable world, all nav overlays are hidden and no new ones are created.
        if (worldView == null || !worldView.hasWorld()) {
            if (farmNav != null) farmNav.setVisibility(View.GONE);
            if (beachNav != null) beachNav.setVisibility(View.GONE);
            if (wonderNav != null) wonderNav.setVisibility(View.GONE);
            return;
        }
        // Nav hides while painting (except during the save fade), while a panel, the map or the
        // finder is open, or during a transition.
        hideNav = paintView != null && !paintFinishing
                || overlayPanel != null
                || mapView != null && mapView.getVisibility() == View.VISIBLE
                || storyFinder != null && storyFinder.isShowing()
                || transitioning;
        // Exactly one nav overlay is shown, chosen by world type and created on first need.
        // bringToFront keeps it above the cards so it receives taps first.
        if (worldView.hasWonderWorld()) {
            if (farmNav != null) farmNav.setVisibility(View.GONE);
            if (beachNav != null) beachNav.setVisibility(View.GONE);
            if (wonderNav == null) {
                wonderNav = new WorldTouchOverlay(this, worldView,
                        (x, y) -> onWonderNavTap(x, y));
                wonderNav.setElevation(dpToPx(12));
                root.addView(wonderNav, new FrameLayout.LayoutParams(-1, -1));
            }
            wonderNav.setVisibility(hideNav ? View.GONE : View.VISIBLE);
            if (!hideNav) wonderNav.bringToFront();
            return;
        }
        if (wonderNav != null) wonderNav.setVisibility(View.GONE);
        if (worldView.hasBeachWorld()) {
            if (farmNav != null) farmNav.setVisibility(View.GONE);
            if (beachNav == null) {
                beachNav = new StoryPlusGestureView(this, worldView,
                        (x, y) -> onBeachNavTap(x, y));
                beachNav.setElevation(dpToPx(12));
                root.addView(beachNav, new FrameLayout.LayoutParams(-1, -1));
            }
            beachNav.setVisibility(hideNav ? View.GONE : View.VISIBLE);
            if (!hideNav) beachNav.bringToFront();
        } else {
            if (beachNav != null) beachNav.setVisibility(View.GONE);
            if (farmNav == null) {
                farmNav = new HudTouchOverlay(this, worldView,
                        (x, y) -> onFarmNavTap(x, y));
                farmNav.setElevation(dpToPx(12));
                root.addView(farmNav, new FrameLayout.LayoutParams(-1, -1));
            }
            farmNav.setVisibility(hideNav ? View.GONE : View.VISIBLE);
            if (!hideNav) farmNav.bringToFront();
        }
    }

    private boolean onWonderNavTap(float x, float y) {
        return handleHiddenCardTap(x, y);
    }

    private boolean onBeachNavTap(float x, float y) {
        return handleHiddenCardTap(x, y);
    }

    private boolean onFarmNavTap(float x, float y) {
        return handleHiddenCardTap(x, y);
    }

    /**
     * The nav overlay covers the cards, so it passes taps here for a hit test. Taps are refused
     * while dragging or while anything covers the world.
     */
    private boolean handleHiddenCardTap(float x, float y) {
        if (!worldView.hasWorld() || worldView.isDraggingAxis()
                || overlayPanel != null || paintView != null || storyOpening || transitioning
                || mapView != null && mapView.getVisibility() == View.VISIBLE
                || storyFinder != null && storyFinder.isShowing()) return false;
        // Searches from the last card to the first, so the card added latest wins where cards
        // overlap. getX and getY include the translation applied in updateCardVisibility.
        for (int i = storyCards.size() - 1; i >= 0; i--) {
            View card = storyCards.get(i);
            if (card.getVisibility() != View.VISIBLE || !card.isEnabled()) continue;
            float l = card.getX();
            float t = card.getY();
            if (x >= l && x < l + card.getWidth() && y >= t && y < t + card.getHeight()) {
                return card.performClick();
            }
        }
        return false;
    }

    // ========== Stage saving & positioning ==========

    private ProgressStore.SceneIndex currentPosition() {
        return progressStore.findNextScene();
    }

    private void scheduleFrame() {
        // A new frame is posted only if none is pending. onScrollIdle clears the flag when it
        // runs.
        if (frameScheduled || worldView == null) return;
        frameScheduled = true;
        worldView.postOnAnimation(frameRunnable);
    }

    private void onScrollIdle() {
        frameScheduled = false;
        updateCardVisibility();
    }

    private void retryPendingDownload() {
        // The settle timer shows the checking overlay only when a story is still opening and no
        // overlay exists yet.
        if (!storyOpening || currentStoryId == null || downloadOverlay != null) return;
        showDownloadOverlay(currentStoryId);
        downloadOverlay.showChecking();
    }

    private void snapToPage(int index) {
        if (currentSeries == null || worldView == null || index < 0 || index >= currentSeries.stories.size()) return;
        // Each world type uses its own offset from the item stop: 115 for farm, 112 for beach, 116
        // for wonder. For example, a farm stop at 900 gives position 785. Non-finite stops are
        // ignored.
        float anchor = worldView.getItemStop(index);
        if (!Float.isFinite(anchor)) return;
        if (worldView.hasFarmWorld()) worldView.setFarmPosition(anchor - 115f);
        else if (worldView.hasBeachWorld()) worldView.setBeachPosition(anchor - 112f);
        else if (worldView.hasWonderWorld()) worldView.setWonderPosition(anchor - 116f);
    }

    private void saveScrollPosition() {
        if (currentSeries == null || worldView == null) return;
        progressStore.saveLastScene(currentSeries, nearestPageIndex());
    }

    private int nearestPageIndex() {
        // Returns 0 for an empty stage or a missing view. In card mode it returns the clamped
        // pageIndex.
        if (currentSeries == null || worldView == null || currentSeries.stories.isEmpty()) return 0;
        if (!worldView.hasWorld()) {
            return Math.max(0, Math.min(pageIndex, currentSeries.stories.size() - 1));
        }
        int nearest = 0;
        float nearestDist = Float.MAX_VALUE;
        float pos = worldView.getWorldPosition();
        for (int i = 0; i < currentSeries.stories.size(); i++) {
            float dist = Math.abs(pos - worldView.getItemStop(i));
            // Strict less-than lets the lower index win ties. For example, position 500 between
            // stops 300 and 700 returns index 0.
            if (dist < nearestDist) {
                nearestDist = dist;
                nearest = i;
            }
        }
        return nearest;
    }

    // ========== Navigation between worlds ==========

    private void goToNextWorld() {
        if (transitioning || storyOpening || paintView != null) return;
        // Moving forward needs a walkable world or an active finale. The last stage plays
        // FINISHED_ALL instead of moving.
        if (!finaleActive && !worldView.hasWorld()) return;
        if (worldIndex + 1 >= StoryPlusConfig.stages.size()) {
            audio.playLine(Line.FINISHED_ALL, null);
            return;
        }
        goToWorld(worldIndex + 1, false);
    }

    private void goToPreviousWorld() {
        // Moving backward lands at the end of the previous stage, because toEnd is true.
        if (transitioning || storyOpening || paintView != null || worldIndex <= 0) return;
        goToWorld(worldIndex - 1, true);
    }

    private void goToWorld(int targetWorld, boolean toEnd) {
        if (transitioning || targetWorld < 0 || targetWorld >= StoryPlusConfig.stages.size()) return;
        StoryPlusConfig.Stage target = StoryPlusConfig.stages.get(targetWorld);
        // transitioning is set at once, so goToWorld and most handlers refuse to act until
        // onFinished clears it.
        transitioning = true;
        audio.stopVoice();
        audio.playEffect(Effect.TRANSITION);
        final FlashTransitionView[] holder = new FlashTransitionView[1];
        FlashTransitionView flash = new FlashTransitionView(this,
                target.world == World.CORAL || target.world == World.BEACH || target.world == World.PALACE,
                new FlashTransitionView.FlashListener() {
            @Override
            public void onHalfway() {
                // The stage is swapped at the midpoint while the flash covers the screen. A
                // forward move starts at page 0 with a reset; a backward move goes to the last
                // page silently.
                int page = toEnd ? target.stories.size() - 1 : 0;
                loadStage(targetWorld, page, false, !toEnd, toEnd);
                if (toEnd) {
                    // A backward move places the world at its end: farm 2345, beach 4225, and
                    // wonder at its computed width minus 135. The position is saved so a reload
                    // lands there too.
                    if (worldView.hasFarmWorld()) {
                        worldView.setFarmPosition(2345);
                        progressStore.setWorldX(target.id, 2345);
                    } else if (worldView.hasBeachWorld()) {
                        worldView.setBeachPosition(4225);
                        progressStore.setBeachWorldX(target.id, 4225);
                    } else if (worldView.hasWonderWorld()) {
                        float x = StoryMapRenderer.computeWorldWidth(target) - 135;
                        worldView.setWonderPosition(x);
                        progressStore.setWonderWorldX(target.id, x);
                    }
                    worldView.startWorlds();
                    progressStore.saveLastScene(target, page);
                }
                // loadStage may have added cards or a paint view, so the flash is raised again to
                // stay on top.
                if (holder[0] != null) holder[0].bringToFront();
            }
            @Override
            public void onFinished() {
                // Worlds entered at their end are paused, and forward entries are reset to their
                // start, unless a paint view opened for coloring.
                if (paintView == null) {
                    if (toEnd) {
                        worldView.pauseWorlds();
                    } else {
                        if (worldView.hasBeachWorld()) worldView.resetBeach();
                        if (worldView.hasWonderWorld()) worldView.resetWonder();
                    }
                }
                if (holder[0] != null) root.removeView(holder[0]);
                transitioning = false;
                updateNavButtons();
                updateCardVisibility();
            }
        });
        holder[0] = flash;
        flash.setElevation(dpToPx(24));
        root.addView(flash, new FrameLayout.LayoutParams(-1, -1));
        flash.start();
    }

    // ========== Stage loading ==========

    private void loadStage(int targetWorld, int targetPage, boolean prewarmed, boolean resetStage, boolean silent) {
        // Clamps the world index. Old cards are cleared before currentSeries changes, so nothing
        // from the previous stage lingers.
        int world = Math.max(0, Math.min(targetWorld, StoryPlusConfig.stages.size() - 1));
        clearStoryCards();
        currentSeries = StoryPlusConfig.stages.get(world);
        worldIndex = world;
        StoryPlusConfig.Stage series = currentSeries;
        pageIndex = Math.max(0, Math.min(targetPage, series.stories.size() - 1));
        progressStore.saveLastScene(series, pageIndex);
        boolean pageComplete = progressStore.isStoryComplete(series.stories.get(pageIndex));
        // resumed applies only to a prewarmed load of a finished page, and the finale only to a
        // non-prewarmed load of a complete stage.
        resumed = prewarmed && pageComplete;
        progressStore.selectWorld(series.id, resumed);
        boolean stageComplete = progressStore.isStageComplete(series);
        finaleActive = !prewarmed && stageComplete;
        // A finished stage whose reward was never claimed gets it claimed now, with no sound.
        if (progressStore.isStageFinished(series) && !progressStore.isRewardClaimed(series.reward)) {
            progressStore.setRewardClaimed(series.reward);
        }
        // Progress is 0 on reset, otherwise the saved value. Prewarmed loads and the finale force
        // 1, so the card shows at once.
        float progress = resetStage ? 0 : progressStore.getTravelProgress(series.id, pageIndex);
        if (prewarmed || finaleActive) progress = 1f;
        // Every world kind listed here cancels the finale. Only stages outside this list can open
        // in the finale.
        if (series.world == World.FARM || series.world == World.BEACH
                || series.world == World.CORAL || series.world == World.FLOWERS
                || series.world == World.MOON_BAY || series.world == World.PALACE
                || series.world == World.HORSE_RANCH) {
            finaleActive = false;
        }
        worldView.setStage(series, pageIndex, progress, finaleActive);
        if (worldView.hasBeachWorld()) {
            // An uncolored friend always starts at the world's left start. A prewarmed load
            // centers on the page's stop, and a reset returns to the start; otherwise the position
            // setStage restored is kept.
            if (!progressStore.isFriendColored(series.friend)) {
                worldView.setBeachPosition(108);
            } else if (prewarmed && Float.isFinite(worldView.getItemStop(pageIndex))) {
                worldView.setBeachPosition(worldView.getItemStop(pageIndex) - 112f);
            } else if (resetStage) {
                worldView.setBeachPosition(108);
            }
            lastPosition = -1;
        }
        if (worldView.hasWonderWorld()) {
            if (!progressStore.isFriendColored(series.friend)) {
                worldView.setWonderPosition(110);
            } else if (prewarmed && Float.isFinite(worldView.getItemStop(pageIndex))) {
                worldView.setWonderPosition(worldView.getItemStop(pageIndex) - 116f);
            } else if (resetStage) {
                worldView.setWonderPosition(110);
            }
            lastPosition = -1;
        }
        boolean notColored = !progressStore.isFriendColored(series.friend);
        if (worldView.hasFarmWorld()) {
            if (notColored) {
                worldView.setFarmPosition(113);
            } else if (prewarmed && Float.isFinite(worldView.getItemStop(pageIndex))) {
                worldView.setFarmPosition(worldView.getItemStop(pageIndex) - 115f);
            } else if (resetStage) {
                worldView.setFarmPosition(113);
            }
            lastPosition = -1;
        }
        worldView.setMusicEnabled(audio.isMusicEnabled());
        audio.setStage(series);
        // An uncolored friend opens the coloring view and stops here, so no cards or voice lines
        // appear until it is saved.
        if (notColored) {
            startPainting();
            return;
        }
        removePaintView();
        refreshStoryCard();
        if (silent) return;
        // A prewarmed load only announces finished pages by title, and stays silent for unfinished
        // ones.
        if (prewarmed) {
            if (pageComplete) {
                StoryShelfCatalog.StoryEntry entry = StoryPlusConfig.catalogEntry(series.stories.get(pageIndex));
                if (entry != null) audio.playLine(Line.RETURN_STORY, entry.title);
            }
            return;
        }
        if (worldView.hasBeachWorld() || worldView.hasWonderWorld()) {
            // World stages say GO only past the first page while the stage is still incomplete.
            if (!progressStore.isStageComplete(series) && pageIndex > 0) {
                audio.playLine(Line.GO, null);
            }
            return;
        }
        if (worldView.hasFarmWorld()) {
            if (!progressStore.isStageComplete(series) && pageIndex > 0) {
                audio.playLine(Line.GO, null);
            }
            return;
        }
        // Card mode says GO past the first page while the card is still hidden, that is, while
        // progress is at most 0.76.
        if (pageIndex > 0 && progress <= 0.76f) audio.playLine(Line.GO, null);
    }

    // ========== State management ==========

    private void resetStoryState() {
        // Abandons a pending open: it cancels the work and removes the overlay, and clears the
        // flags that would let late callbacks launch the story.
        clearDownloadState();
        storyOpening = false;
        currentStoryId = null;
    }

    private void clearDownloadState() {
        // Each step is null-checked, so the method can run from onDestroy, launchStory and back
        // presses in any state.
        if (root != null) root.removeCallbacks(settleRunnable);
        if (prefetchTask != null) prefetchTask.cancel();
        prefetchTask = null;
        if (downloadTask != null) downloadTask.cancel();
        downloadTask = null;
        if (downloadOverlay != null && root != null) {
            root.removeView(downloadOverlay);
            downloadOverlay = null;
        }
    }

    private boolean isValidPosition(ProgressStore.SceneIndex position) {
        // Checks the stage index against the stage list and the story index against that stage's
        // story count.
        return position.stage >= 0 && position.stage < StoryPlusConfig.stages.size()
                && position.story >= 0
                && position.story < StoryPlusConfig.stages.get(position.stage).stories.size();
    }

    private void playLineFor(ProgressStore.SceneIndex position) {
        Line line = lineForBlockedStory(position);
        if (line != null) audio.playLine(line, null);
    }

    private Line lineForBlockedStory(ProgressStore.SceneIndex position) {
        // A hint plays only for positions in the current world. Scenes in other stages,
        // out-of-range stories and stories without an entry get no line.
        if (position == null || currentSeries == null || position.stage != worldIndex) return null;
        if (position.story < 0 || position.story >= currentSeries.stories.size()) return null;
        StoryShelfCatalog.StoryEntry entry = StoryPlusConfig.catalogEntry(currentSeries.stories.get(position.story));
        if (entry == null) return null;
        // Picks a world-specific blocked hint by the story's catalog title. Titles not listed for
        // the current world fall through to null and play nothing.
        switch (currentSeries.world) {
            case FARM:
                switch (entry.title) {
                    case "\u753b\u9f99\u70b9\u775b":
                        return Line.FARM_BLOCKED_RAINBOW;
                    case "\u5b88\u682a\u5f85\u5154":
                        return Line.FARM_BLOCKED_WINDMILL;
                    case "\u4ea1\u7f8a\u8865\u7262":
                        return Line.FARM_BLOCKED_ORCHARD;
                }
                break;
            case BEACH:
                switch (entry.title) {
                    case "\u5c0f\u9a6c\u8fc7\u6cb3":
                        return Line.BEACH_BLOCKED_HORSE;
                    case "\u4e4c\u9e26\u559d\u6c34":
                        return Line.BEACH_BLOCKED_CROW;
                    case "\u523b\u821f\u6c42\u5251":
                        return Line.BEACH_BLOCKED_SWORD;
                    case "\u5927\u79b9\u6cbb\u6c34":
                        return Line.BEACH_BLOCKED_FLOOD;
                    case "\u66f9\u51b2\u79f0\u8c61":
                        return Line.BEACH_BLOCKED_ELEPHANT;
                    case "\u8349\u8239\u501f\u7bad":
                        return Line.BEACH_BLOCKED_ARROWS;
                }
                break;
            case CORAL:
                switch (entry.title) {
                    case "\u76f2\u4eba\u6478\u8c61":
                        return Line.CORAL_BLOCKED_ELEPHANT;
                    case "\u53f6\u516c\u597d\u9f99":
                        return Line.CORAL_BLOCKED_DRAGON;
                    case "\u5bf9\u725b\u5f39\u7434":
                        return Line.CORAL_BLOCKED_OX;
                    case "\u4e95\u5e95\u4e4b\u86d9":
                        return Line.CORAL_BLOCKED_FROG;
                    case "\u72d0\u5047\u864e\u5a01":
                        return Line.CORAL_BLOCKED_FOX;
                    case "\u7b28\u9e1f\u5148\u98de":
                        return Line.CORAL_BLOCKED_BIRD;
                }
                break;
            case FLOWERS:
                switch (entry.title) {
                    case "\u95fb\u9e21\u8d77\u821e":
                        return Line.FLOWER_BLOCKED_DANCE;
                    case "\u63e0\u82d7\u52a9\u957f":
                        return Line.FLOWER_BLOCKED_SEEDLING;
                    case "\u719f\u80fd\u751f\u5de7":
                        return Line.FLOWER_BLOCKED_SKILL;
                    case "\u73ed\u95e8\u5f04\u65a7":
                        return Line.FLOWER_BLOCKED_CARPENTER;
                    case "\u7a0b\u95e8\u7acb\u96ea":
                        return Line.FLOWER_BLOCKED_SNOW;
                    case "\u96ea\u4e2d\u9001\u70ad":
                        return Line.FLOWER_BLOCKED_COAL;
                }
                break;
            case MOON_BAY:
                switch (entry.title) {
                    case "\u63a9\u8033\u76d7\u94c3":
                        return Line.MOON_BLOCKED_BELL;
                    case "\u4e00\u7bad\u53cc\u96d5":
                        return Line.MOON_BLOCKED_ARROW;
                    case "\u6ee5\u7afd\u5145\u6570":
                        return Line.MOON_BLOCKED_MUSIC;
                    case "\u753b\u86c7\u6dfb\u8db3":
                        return Line.MOON_BLOCKED_SNAKE;
                    case "\u675e\u4eba\u5fe7\u5929":
                        return Line.MOON_BLOCKED_SKY;
                    case "\u6bdb\u9042\u81ea\u8350":
                        return Line.MOON_BLOCKED_MAOSUI;
                }
                break;
            case HORSE_RANCH:
                switch (entry.title) {
                    case "\u56ca\u8424\u591c\u8bfb":
                        return Line.HORSE_BLOCKED_FIREFLY;
                    case "\u81ea\u76f8\u77db\u76fe":
                        return Line.HORSE_BLOCKED_CONTRADICTION;
                }
                break;
            case PALACE:
                switch (entry.title) {
                    case "\u540e\u7fbf\u5c04\u65e5":
                        return Line.DEEP_BLOCKED_SUN;
                    case "\u795e\u519c\u5c1d\u767e\u8349":
                        return Line.DEEP_BLOCKED_HERBS;
                    case "\u611a\u516c\u79fb\u5c71":
                        return Line.DEEP_BLOCKED_MOUNTAIN;
                    case "\u5973\u5a32\u8865\u5929":
                        return Line.DEEP_BLOCKED_SKY;
                    case "\u53f8\u9a6c\u5149\u7838\u7f38":
                        return Line.DEEP_BLOCKED_SIMA;
                    case "\u4ed3\u9889\u9020\u5b57":
                        return Line.DEEP_BLOCKED_WORDS;
                    case "\u671b\u6885\u6b62\u6e34":
                        return Line.DEEP_BLOCKED_PLUM;
                }
                break;
        }
        return null;
    }

    // ========== Helper methods ==========

    static boolean isDebugBuild(Context context) {
        return false;
    }

    private int dpToPx(float value) {
        // Rounds to the nearest pixel. For example, 24 dp on a density-2.75 screen gives 66 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
