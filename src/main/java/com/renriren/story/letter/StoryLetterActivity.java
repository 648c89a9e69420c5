/*
 * Runs a full-screen, portrait letter world: a StoryLetterWorldView fills a FrameLayout root, and
 * one overlay panel at a time (quest, trace, bag, map, food bag, treasure bag, monster painter,
 * dance dialog or VIP overlay) sits above it. The open overlay is tracked in activePanel, and
 * every show method first calls dismissPanel. World callbacks turn taps into store progress and
 * StoryLetterAudio cues. A letter revives in two steps: tryUnlockStage starts the world unlock and
 * records revivingStage, and onReadyChanged later finishes the revival and schedules timed
 * follow-ups. Coloring runs through LetterTraceLauncher, and currentStage and stageStartedAt
 * survive recreation so that onResume or onActivityResult can credit the finished work through
 * onStageChime.
 */
package com.renriren.story.letter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.coloring.ColoringWork;

import com.renriren.base.VipUnlockTransitionView;
import com.renriren.dance.vip.AnimalVipGate;
import com.renriren.dance.vip.ParentGate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 绘本侧字母国主页。
 */
public final class StoryLetterActivity extends Activity {
    private static final boolean DEBUG = false;
    private FrameLayout rootLayout;
    private StoryLetterWorldView worldView;
    private StoryLetterStore store;
    private StoryLetterAudio audioController;
    /**
     * The one overlay attached to rootLayout, or null. Listeners compare against it to drop
     * callbacks from panels that have already been replaced.
     */
    private View activePanel;
    /**
     * True while the parent gate opened from the VIP overlay is up. It swallows back presses,
     * blocks a second VIP overlay and stops that overlay's continue and close handlers.
     */
    private boolean busy;
    /**
     * Set only by showMonsterPaint after its dismissPanel call, and cleared by every dismissPanel,
     * so any panel change ends painting mode.
     */
    private boolean paintingActive;
    /**
     * True from the start of a travel overlay until its onFinished callback. It blocks further
     * travel, back presses, goal handling and tryStartRevival.
     */
    private boolean travelling;
    /**
     * Remembers that the coloring flow began in the bag, so onStageChime returns to the bag
     * instead of the quest.
     */
    private boolean pendingBagReturn;
    /**
     * Set when the VIP page is opened from the parent gate. onResume consumes it to sync VIP
     * status once.
     */
    private boolean pendingVipRefresh;
    /**
     * Passed to the store at creation and read by canAccess, the goal callback, onReadyChanged and
     * tryStartRevival. onCreate sets it to false.
     */
    private boolean unlocked;
    /**
     * Stage whose coloring launch succeeded and has not yet been handled, or -1. It is saved in
     * instance state so a result arriving after recreation still maps to its stage.
     */
    private int currentStage = -1;
    /**
     * Stage whose world unlock animation has started, or -1. onReadyChanged completes a revival
     * only for this stage, and tryRevive and tryStartRevival refuse to start while it is set.
     */
    private int revivingStage = -1;
    /**
     * Uptime in milliseconds when coloring launched. Results checked less than 650 ms later are
     * ignored.
     */
    private long stageStartedAt;
    /**
     * Makes onStageChime act once per launch, even when both onResume and onActivityResult post
     * it.
     */
    private boolean stageHandled;
    /**
     * VIP overlay currently shown. Its listener compares this with its own instance to ignore
     * events after it has been replaced or dismissed.
     */
    private VipUnlockOverlay transitionOverlay;
    /**
     * Handle for the in-flight voice download. onDestroy cancels it so no callback reaches a
     * destroyed activity.
     */
    private LetterTraceLauncher.DownloadHandle pendingTransition;
    /**
     * Blocks a second startStageMagic call or the dance dialog while a download is running.
     */
    private boolean transitionRunning;
    /**
     * These three remember which bag opened the monster painter and which bag page was selected,
     * so restorePendingBag can reopen the same view.
     */
    private boolean bagPending;
    private boolean treasurePending;
    private int bagIndex = -1;
    /**
     * Scroll offset of the treasure bag, carried across closing and reopening it.
     */
    private float treasureValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which is why the content view is
        // set last in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        unlocked = false;
        // The store receives the unlock flag at construction, so it must be assigned before this
        // line.
        store = new StoryLetterStore(this, unlocked);
        audioController = new StoryLetterAudio(this);
        // Restores a pending coloring stage and its start time, so that onResume can still resolve
        // it after the activity is recreated.
        if (savedInstanceState != null) {
            currentStage = savedInstanceState.getInt("stage", -1);
            stageStartedAt = savedInstanceState.getLong("stage_started");
        }
        rootLayout = new FrameLayout(this);
        worldView = new StoryLetterWorldView(this, store);
        rootLayout.addView(worldView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        worldView.setListener(new StoryLetterWorldView.StoryListener() {
            @Override public void onOptionOne() {
                finish();
            }

            @Override public void onOptionTwo() {
                // The toggle runs first, then the view mirrors the new state read back from the
                // audio controller.
                audioController.toggleMusic();
                worldView.setMusic(audioController.isMusicEnabled());
            }

            @Override public void onOptionThree() {
                audioController.replayLastText();
                audioController.playSfx("tap");
            }

            @Override public void onHopRequest() {
                // A revived level plays its asset sound followed by an action sound, and the idle
                // timer restarts. An unrevived level only plays the tap sound.
                int res = worldView.getLevel();
                boolean revived = store.isRevived(res);
                audioController.playSfx(revived ? AnimalConfig.getAssetKey(res) : "tap");
                if (revived) {
                    String sfx = AnimalConfig.getActionSound(res);
                    // 部分字母的动作音效单独指定
                    if (res == 4) {
                        sfx = "water";
                    } else if (res == 5) {
                        sfx = "pond";
                    } else if (res == 6) {
                        sfx = "leaves";
                    } else if (res == 7) {
                        sfx = "hoof";
                    }
                    audioController.playSfx(sfx);
                    worldView.resetIdle();
                }
            }

            @Override public void onGoalReached() {
                final int res = worldView.getLevel();
                // The goal is ignored while painting, travelling, with any panel open, while the
                // world is busy, or once the letter is revived. If unlocked, the revival is posted
                // to the next frame; otherwise the letter's lower-cased discover clip is spoken.
                if (paintingActive || travelling || activePanel != null
                        || worldView.isBusy() || store.isRevived(res)) return;
                if (unlocked) rootLayout.post(() -> tryStartRevival(res));
                else audioController.speak(Character.toLowerCase(AnimalConfig.getAnimal(res).letter)
                        + "_discover");
            }

            @Override public void onChoiceSelected(int index) {
                // The index must fall inside the current level's baby count, and the level must
                // already be revived.
                if (!store.isRevived(worldView.getLevel())
                        || index < 0 || index >= store.getBabyCount(worldView.getLevel())) return;
                int res = worldView.getLevel();
                worldView.startHop(index);
                audioController.onLetterTap(res);
            }

            @Override public void onBottomTap() {
                // A revived letter flips its direction; an unrevived one opens its quest.
                if (store.isRevived(worldView.getLevel())) {
                    worldView.flipDirection();
                    audioController.onLetterTap(worldView.getLevel());
                } else showQuest(worldView.getLevel());
            }

            @Override public void onIdle() { }

            @Override public void onSwipeLevel(int delta) {
                // travelToStage rejects results outside 0 to 25. For example, a swipe of +1 on
                // level 25 gives 26, which only speaks coming_soon.
                travelToNext(worldView.getLevel() + delta);
            }

            @Override public void onBagTap() {
                audioController.playSfx("bag");
                showTreasureBag();
            }

            @Override public void onMapTap() {
                audioController.playSfx("tap");
                showMap();
            }

            @Override public void onUnlockRequest(int res) {
                // showFoodBag checks again that the world still shows this level.
                if (!store.isRevived(res) || worldView.isBusy()) return;
                audioController.playSfx("bag");
                showFoodBag(res);
            }

            @Override public void onActorStep() {
                audioController.playSfx("walk");
            }

            @Override public void onSpecialTap() {
                // Only the current, revived level may dance; locked stages show the VIP overlay
                // instead.
                if (!store.isRevived(worldView.getLevel()) || worldView.isBusy()) return;
                if (blockIfLocked(worldView.getLevel())) return;
                audioController.playSfx("dance");
                showDanceDialog(worldView.getLevel());
            }

            @Override public void onGemCollected(int level, int count) {
                audioController.playSfx("treasure");
            }

            @Override public void onDrag(int babyIndex) {
                if (store.isRevived(babyIndex) && !worldView.isBusy())
                    audioController.playSfx("feed");
            }

            @Override public void onChoiceDelay(boolean revival) {
                // fromWorld is true, so finishing the trace never reopens the quest, and closing
                // it on a revived stage returns straight to the world. The revival flag picks
                // uppercase.
                if (worldView.isBusy()) return;
                if (blockIfLocked(worldView.getLevel())) return;
                audioController.playSfx("tap");
                showTracePanel(worldView.getLevel(), revival, false, true);
            }

            @Override public void onReadyChanged(int res) {
                // Second half of a revival, reached after tryUnlockLevel set revivingStage. If
                // access has been lost, the pending revival is dropped. If requirements are not
                // met, revivingStage stays set so that a later ready change can retry.
                if (revivingStage != res || store.isRevived(res)) return;
                if (!canAccess(res)) {
                    revivingStage = -1;
                    return;
                }
                if (!unlocked && (!store.isUpperVisited(res)
                        || !store.isLowerVisited(res) || !store.isStageDone(res))) return;
                revivingStage = -1;
                // revivingStage was already cleared above, so a failed revive simply ends the
                // sequence without retrying.
                if (!store.reviveLetter(res, store.getWorkText(res))) return;
                // claimBabies returns the growth count; a positive count schedules the growth
                // effect at 550 ms.
                int growth = store.claimBabies(res);
                worldView.reloadLevel();
                worldView.showCelebration();
                audioController.playSfx("revive");
                // Only the first of the five outfit thresholds matching this stage is used,
                // compared one-based against the zero-based stage. A threshold value of 5, for
                // example, matches stage 4 and focuses that charm 2250 ms later.
                for (int slot = 0; slot < 5; slot++) {
                    if (res != StoryLetterStore.OUTFIT_THRESHOLDS[slot] - 1) continue;
                    final int charmSlot = slot;
                    rootLayout.postDelayed(() -> focusAndGrow(res, charmSlot), 2250L);
                    break;
                }
                // A first-time treasure starts the auto-scroll and plays its sound at 1640 ms.
                // Together with the voice at 450 ms and growth at 550 ms, this staggers the
                // celebration, and each delayed step rechecks the stage.
                boolean newTreasure = store.collectTreasure(res);
                if (newTreasure) {
                    worldView.startAutoScroll();
                    rootLayout.postDelayed(() -> playTreasureSfx(res), 1640L);
                }
                if (growth > 0) rootLayout.postDelayed(() -> playGrowth(res), 550L);
                rootLayout.postDelayed(() -> speakReviveThenRelease(res), 450L);
            }

        });
        // Audio and view flags are synced to the stored last letter and settings before any
        // interaction happens.
        audioController.setCurrentLetter(store.getLastLetter());
        worldView.setMusic(audioController.isMusicEnabled());
        worldView.setSfx(audioController.isSfxEnabled());
        // Stage data for the starting level is preloaded after 380 ms.
        rootLayout.postDelayed(this::markStageSeen, 380L);
        // With no saved monster, the world stays hidden and the painter opens first. Cancelling
        // that first paint finishes the activity; submitting it shows the world. Otherwise the
        // current level gets a revival attempt after 700 ms, in case its requirements were already
        // met.
        if (!store.hasMonster()) {
            worldView.setVisibility(View.INVISIBLE);
            showMonsterPaint(false);
        } else rootLayout.postDelayed(this::reviveCurrentStage, 700L);
        setContentView(rootLayout);
    }

    /**
     * Starts a revival only when the world shows this stage, no panel or revival is active, and
     * both cases plus the stage are done. Runs 700 ms after creation and 640 ms after each arrival
     * from travel.
     */
    private void tryRevive(final int res) {
        if (!canAccess(res)) return;
        if (worldView == null
                || worldView.getLevel() != res
                || activePanel != null || revivingStage >= 0 || store.isRevived(res)
                || !store.isUpperVisited(res) || !store.isLowerVisited(res)
                || !store.isStageDone(res)) return;
        tryUnlockStage(res);
    }

    /**
     * Quest entry point: the trace opens neither in the bag chain nor from the world.
     */
    private void showTraceOnly(int stage, boolean uppercase) {
        showTracePanel(stage, uppercase, false, false);
    }

    private void showTraceAndFollow(int stage, boolean uppercase, boolean fromBag) {
        showTracePanel(stage, uppercase, fromBag, false);
    }

    private void showTracePanel(final int stage, final boolean uppercase,
                                final boolean fromBag, final boolean fromWorld) {
        if (blockIfLocked(stage)) return;
        // Computed before dismissPanel, because dismissPanel clears activePanel and the bag origin
        // would be lost.
        final boolean bagReopen = fromBag || activePanel instanceof StoryLetterBagView;
        dismissPanel();
        StoryLetterTracePanel trace = new StoryLetterTracePanel(this, stage,
                uppercase, audioController);
        trace.setListener(new StoryLetterTracePanel.TraceListener() {
            @Override public void onDone() {
                // In the bag chain, a finished uppercase trace leads to the lowercase one, after
                // 1100 ms when growth is playing. A finished lowercase trace falls through to the
                // normal path below.
                boolean shouldBagReopen = bagReopen && uppercase;
                store.markAreaVisited(stage, uppercase);
                boolean grew = store.advancePractice(stage);
                worldView.reloadLevel();
                audioController.playSfx("chime");
                if (shouldBagReopen) {
                    if (grew && worldView.getLevel() == stage) {
                        dismissPanel();
                        worldView.scatterActors();
                        audioController.playSfx("growth");
                        rootLayout.postDelayed(() -> showTraceAgain(stage), 1100L);
                    } else if (!isFinishing() && !isDestroyed()) {
                        showTraceAndFollow(stage, false, true);
                    }
                    return;
                }
                dismissPanel();
                // True when the stage is revived or its requirements are met, including when
                // travel to it was scheduled. In that case the quest is not reopened.
                boolean completedNow = tryUnlockStage(stage);
                if (grew && worldView.getLevel() == stage) {
                    worldView.scatterActors();
                    audioController.playSfx("growth");
                }
                if (bagReopen) {
                    // The delay leaves time for the growth animation when practice grew; otherwise
                    // the bag returns almost at once.
                    rootLayout.postDelayed(() -> returnToBag(stage),
                            grew ? 1100L : 180L);
                } else if (!completedNow && !fromWorld) {
                    // The quest reappears only when nothing unlocked and the trace was not opened
                    // from the world.
                    rootLayout.postDelayed(() -> openQuest(stage), 250L);
                }
            }

            @Override public void onClose() {
                dismissPanel();
                // showQuest itself does nothing for revived stages, so this early return only
                // skips the bag path.
                if (fromWorld && store.isRevived(stage)) return;
                if (bagReopen) showBagPanelAt(stage);
                else showQuest(stage);
            }

            private void openQuest(int lastStage) {
                showQuest(lastStage);
            }

            private void showTraceAgain(int lastStage) {
                if (isFinishing() || isDestroyed()) return;
                showTraceAndFollow(lastStage, false, true);
            }

            private void returnToBag(int lastStage) {
                if (isFinishing() || isDestroyed()) return;
                showBagPanelAt(lastStage);
                if (activePanel instanceof StoryLetterBagView)
                    ((StoryLetterBagView) activePanel).highlight(lastStage);
            }
        });
        activePanel = trace;
        rootLayout.addView(trace, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns false only for a locked stage or one with unmet requirements. It returns true when
     * the stage is already revived, when the unlock starts here, or when travel is posted, and
     * travel ends with a tryRevive call.
     */
    private boolean tryUnlockStage(final int stage) {
        if (store.isRevived(stage)) return true;
        if (!canAccess(stage)) return false;
        if (!store.isUpperVisited(stage)
                || !store.isLowerVisited(stage) || !store.isStageDone(stage)) return false;
        dismissPanel();
        if (worldView.getLevel() == stage) {
            if (worldView.tryUnlockLevel(stage)) {
                revivingStage = stage;
                audioController.playSfx("revival_magic");
            }
        } else rootLayout.post(() -> travelToStageAnimated(stage));
        return true;
    }

    private void travelToStageAnimated(final int stage) {
        if (isFinishing() || isDestroyed()) return;
        travelToStage(stage, true);
    }

    /**
     * traceMode comes from callers: 0 or 1 from openBagItem, 1 for repaint and 2 for watch.
     * Nothing is shown on success; the stage is resolved later, when onResume or onActivityResult
     * posts onStageChime.
     */
    private void startStageMagic(final int stage, final int traceMode, final boolean fromBag) {
        if (transitionRunning) return;
        if (blockIfLocked(stage)) return;
        dismissPanel();
        audioController.playSfx("magic");
        transitionRunning = true;
        pendingTransition = LetterTraceLauncher.downloadVoiceWithProgress(this, stage, traceMode,
                new LetterTraceLauncher.DownloadListener() {
                    @Override
                    public void onSuccess() {
                        transitionRunning = false;
                        pendingTransition = null;
                        pendingBagReturn = fromBag;
                        currentStage = stage;
                        stageHandled = false;
                        stageStartedAt = SystemClock.uptimeMillis();
                    }

                    @Override
                    public void onFailure() {
                        transitionRunning = false;
                        pendingTransition = null;
                        currentStage = -1;
                        if (isFinishing() || isDestroyed()) return;
                        // On failure the user goes back to where the flow began.
                        if (fromBag) showBagPanelAt(stage);
                        else showQuest(stage);
                    }
                });
    }

    private void showBagPanelAt(final int stage) {
        showBagPanel();
        View panel = activePanel;
        // Selection applies only if showBagPanel really attached a bag view.
        if (panel instanceof StoryLetterBagView) ((StoryLetterBagView) panel).select(stage);
    }

    private void markStageSeen() {
        if (isFinishing() || isDestroyed()) return;
        StageMemory.preloadAsync(getApplicationContext(), worldView.getLevel());
    }

    private void reviveCurrentStage() {
        tryRevive(worldView.getLevel());
    }

    private void playGrowth(int stage) {
        // Every delayed follow-up checks that the activity is alive and the world is still on the
        // same stage, so travelling away silently drops it.
        if (isFinishing() || isDestroyed() || worldView.getLevel() != stage) return;
        worldView.scatterActors();
        audioController.playSfx("growth");
    }

    private void playTreasureSfx(int stage) {
        if (isFinishing() || isDestroyed() || worldView.getLevel() != stage) return;
        audioController.playSfx("treasure");
    }

    private void focusAndGrow(int stage, int charmIndex) {
        if (isFinishing() || isDestroyed() || worldView.getLevel() != stage) return;
        worldView.focusCharm(charmIndex);
        audioController.playSfx("growth");
    }

    private void speakReviveThenRelease(int stage) {
        // The voice plays first, and the revived theme starts from its completion callback. Both
        // recheck that the stage is still revived.
        if (isFinishing() || isDestroyed() || worldView.getLevel() != stage
                || !store.isRevived(stage)) return;
        audioController.speakWithCallback(Character.toLowerCase(AnimalConfig.getAnimal(stage).letter)
                + "_revive", () -> playRevivedTheme(stage));
    }

    private void playRevivedTheme(int stage) {
        if (isFinishing() || isDestroyed() || worldView.getLevel() != stage
                || !store.isRevived(stage)) return;
        audioController.onLetterReleased(stage);
    }

    private boolean canAccess(int stage) {
        // Stages 0 to 2 are free. For example, stage 2 passes, while stage 3 needs the unlock flag
        // or VIP access.
        return unlocked || stage < 3 || AnimalVipGate.hasVipAccess(this);
    }

    /** 未解锁的字母会弹出 VIP 解锁界面；超出范围的字母同样视为被拦截。 */
    private boolean blockIfLocked(int stage) {
        if (stage < 0 || stage >= 26) return true;
        if (canAccess(stage)) return false;
        // The stage counts as blocked even if showVipUnlock declines to show because of travel, a
        // busy world, an existing overlay or the parent gate.
        showVipUnlock(stage);
        return true;
    }

    private void showVipUnlock(final int stage) {
        if (rootLayout == null || worldView == null || isFinishing() || isDestroyed()
                || travelling || worldView.isBusy() || transitionOverlay != null
                || busy) return;
        // A one-element array lets the listener refer to its own overlay, which is only assigned
        // after construction.
        final VipUnlockOverlay[] panelHolder
                = new VipUnlockOverlay[1];
        audioController.interruptPlaybackForHighHoldReplay();
        dismissPanel();
        VipUnlockOverlay panel = new VipUnlockOverlay(this, stage,
                new VipUnlockTransitionView.VipUnlockListener() {
            @Override public void onBeat(int beat) {
                if (transitionOverlay != panelHolder[0]) return;
                // Beat 1 plays magic, beat 2 plays revival_magic, and any other beat plays chime.
                audioController.playSfx(beat == 1 ? "magic" : beat == 2
                        ? "revival_magic" : "chime");
            }

            @Override public void onCtaShown() {
                if (transitionOverlay != panelHolder[0]) return;
                AnimalVipGate.refreshVipState(StoryLetterActivity.this);
            }

            @Override public void onContinue() {
                if (transitionOverlay != panelHolder[0] || busy) return;
                audioController.playSfx("tap");
                // busy stays true until the gate calls back. Meanwhile back presses, closing and
                // repeated taps are ignored.
                busy = true;
                ParentGate.showParentGate(
                        StoryLetterActivity.this, new Function1<Boolean, Unit>() {
                            @Override public Unit invoke(Boolean unlockedNow) {
                                busy = false;
                                if (isFinishing() || isDestroyed()
                                        || transitionOverlay != panelHolder[0]) return Unit.INSTANCE;
                                // Only an explicit TRUE answer moves on to the VIP page.
                                // pendingVipRefresh then makes onResume sync the status on return.
                                if (Boolean.TRUE.equals(unlockedNow)) {
                                    dismissPanel();
                                    pendingVipRefresh = true;
                                    AnimalVipGate.openVipPage(StoryLetterActivity.this);
                                }
                                return Unit.INSTANCE;
                            }
                        }
                );
            }

            @Override public void onClose() {
                if (transitionOverlay != panelHolder[0] || busy) return;
                audioController.playSfx("tap");
                dismissPanel();
            }
        });
        panelHolder[0] = panel;
        transitionOverlay = panel;
        activePanel = panel;
        // Elevation places the overlay above siblings with lower elevation, such as panels added
        // later.
        panel.setElevation(LetterViewUtils.dpToPx(this, 36.0F));
        rootLayout.addView(panel, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        panel.startTransition();
        audioController.playSfx("travel");
    }

    private void tryStartRevival(int stage) {
        // Used by the goal callback when unlocked. It has the same effect as tryUnlockStage but
        // skips the visited and done checks.
        if (!unlocked || worldView == null || rootLayout == null || isFinishing() || isDestroyed()
                || worldView.getLevel() != stage || paintingActive || travelling
                || activePanel != null || worldView.isBusy()
                || revivingStage >= 0 || store.isRevived(stage)) return;
        audioController.interruptPlaybackForHighHoldReplay();
        if (worldView.tryUnlockLevel(stage)) {
            revivingStage = stage;
            audioController.playSfx("revival_magic");
        }
    }

    private void onStageChime(int stage) {
        // Handles a coloring result once. The stage must match the pending one, and at least 650
        // ms must have passed since launch; a premature call returns without consuming the pending
        // stage.
        if (stageHandled || currentStage != stage || isFinishing() || isDestroyed()) return;
        if (SystemClock.uptimeMillis() - stageStartedAt < 650L) return;
        currentStage = -1;
        stageHandled = true;
        ColoringWork work = LetterTraceLauncher.findExistingWork(this, stage);
        // An existing work counts as done for the stage. If the stage cannot unlock, the user
        // returns to the bag or quest; if it can, a bag origin still reopens the bag.
        if (work != null) {
            store.markStageDone(stage, work.id);
            audioController.playSfx("chime");
            worldView.reloadLevel();
            if (!tryUnlockStage(stage)) {
                if (pendingBagReturn) showBagPanelAt(stage);
                else showQuest(stage);
            } else if (pendingBagReturn) {
                showBagPanelAt(stage);
            }
        } else if (store.isRevived(stage)) {
            worldView.reloadLevel();
        } else if (pendingBagReturn) {
            showBagPanelAt(stage);
        } else {
            showQuest(stage);
        }
        // Cleared after every handled result, so the next flow starts without a bag origin.
        pendingBagReturn = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 4102) return;

        // The stage is read now, so later changes to currentStage do not affect the delayed check.
        // A value of -1 means nothing is pending and is rejected by the range test.
        final int stage = currentStage;
        if (stage < 0 || stage >= 26) return;
        rootLayout.postDelayed(() -> chimeAfterResult(stage), 350L);
    }

    private void chimeAfterResult(int stage) {
        onStageChime(stage);
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the parent gate, travel or a world animation is active.
        if (busy) {
            return;
        }
        if (travelling || (worldView != null && worldView.isBusy())) {
            return;
        }
        if (activePanel != null) {
            // The first back press inside a bag clears its selection; only a second press closes
            // the panel.
            if (activePanel instanceof StoryLetterFoodBagView) {
                StoryLetterFoodBagView foodBag = (StoryLetterFoodBagView) activePanel;
                if (foodBag.hasSelection()) {
                    audioController.playSfx("tap");
                    foodBag.clearSelection();
                    return;
                }
            }
            if (activePanel instanceof StoryLetterTreasureBagView) {
                StoryLetterTreasureBagView treasureBag = (StoryLetterTreasureBagView) activePanel;
                if (treasureBag.hasSelection()) {
                    audioController.playSfx("tap");
                    treasureBag.clearSelection();
                    return;
                }
                // The treasure scroll is saved before the panel is removed, so it reopens at the
                // same offset.
                treasureValue = treasureBag.getScrollOffset();
            }
            // Leaving the first-time painter exits the activity, since there is no monster to show
            // in the world.
            if (paintingActive && !store.hasMonster()) {
                dismissPanel();
                finish();
                return;
            }
            // Computed before dismissPanel, which resets paintingActive.
            boolean restoreBag = paintingActive && (bagPending || treasurePending);
            dismissPanel();
            if (restoreBag) restorePendingBag();
        } else {
            super.onBackPressed();
        }
    }

    private void openBagItem(final int stage) {
        // Captured before startStageMagic dismisses the panel.
        final boolean fromBag = activePanel instanceof StoryLetterBagView;
        // Mode 1 applies when the stage is neither done nor revived, otherwise mode 0. For
        // example, a fresh stage gets 1 and a revived one gets 0.
        int schemeIndex = !store.isStageDone(stage) && !store.isRevived(stage) ? 1 : 0;
        startStageMagic(stage, schemeIndex, fromBag);
    }

    private void showBagPanel() {
        dismissPanel();
        StoryLetterBagView bag = new StoryLetterBagView(this, store);
        bag.setListener(new StoryLetterBagView.BagListener() {
            @Override public void onClose() {
                dismissPanel();
            }

            @Override public void onPageTapped(int page) {
                audioController.playSfx("dance");
                audioController.onLetterTap(page);
            }

            @Override public void onHeaderTapped() {
                audioController.playSfx("tap");
                // The header opens the painter from the bag, so finishing or cancelling it returns
                // to the bag at the selected page.
                showMonsterPaint(true);
            }

            @Override public void onItemOpened(int page) {
                audioController.playSfx("tap");
            }

            @Override public void onItemClosed(int page) {
                audioController.speak(Character.toLowerCase(AnimalConfig.getAnimal(page).letter)
                        + "_word_en");
            }

            @Override public void onItemRemoved(int page) {
                audioController.speak(Character.toLowerCase(AnimalConfig.getAnimal(page).letter)
                        + "_word_zh");
            }

            @Override public void onPrimaryAction(int page) {
                showTraceAndFollow(page, true, true);
            }

            @Override public void onSecondaryAction(int page) {
                openBagItem(page);
            }
        });
        activePanel = bag;
        rootLayout.addView(bag, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void showDanceDialog(final int stage) {
        if (transitionRunning || worldView.isBusy()) return;
        // Without an existing work there is nothing to watch, so coloring starts directly in mode
        // 1.
        if (LetterTraceLauncher.findExistingWork(this, stage) == null) {
            startStageMagic(stage, 1, false);
            return;
        }
        dismissPanel();
        FrameLayout layer = new FrameLayout(this);
        layer.setBackgroundColor(0x990A1724);
        // The clickable dim layer catches touches meant for the world. Tapping it closes the
        // dialog, while the dialog's own no-op listener keeps inner taps from reaching the layer.
        layer.setClickable(true);
        FrameLayout dialog = new FrameLayout(this);
        dialog.setBackground(LetterViewUtils.createRoundedDrawable(0xFFFFF4D8,
                LetterViewUtils.dpToPx(this, 29.0F), 0xFFFFE2A8));
        dialog.setElevation(LetterViewUtils.dpToPx(this, 9.0F));
        dialog.setClickable(true);
        // Width is the screen minus 42 dp, capped at 355 dp. For example, a 360 dp screen gives
        // 318 dp.
        int width = Math.min(getResources().getDisplayMetrics().widthPixels - LetterViewUtils.dpToPx(this, 42.0F),
                LetterViewUtils.dpToPx(this, 355.0F));
        layer.addView(dialog, new FrameLayout.LayoutParams(width, LetterViewUtils.dpToPx(this, 259.0F),
                Gravity.CENTER));
        TextView title = LetterViewUtils.createLabel(this,
                AnimalConfig.getAnimal(stage).chineseName, 25, 0xFF865B3D, true);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(-1,
                LetterViewUtils.dpToPx(this, 42.0F), Gravity.TOP);
        titleParams.topMargin = LetterViewUtils.dpToPx(this, 12.0F);
        dialog.addView(title, titleParams);

        TextView watch = LetterViewUtils.createLabel(this, "▶  看表演", 21, 0xFFFFFFFF, true);
        watch.setBackground(LetterViewUtils.createRoundedDrawable(0xFF60B8E4,
                LetterViewUtils.dpToPx(this, 26.0F), 0xFFA7EAFF));
        ViewGroup.MarginLayoutParams watchParams = new FrameLayout.LayoutParams(-1,
                LetterViewUtils.dpToPx(this, 57.0F));
        // The buttons stack by top margin inside the 259 dp box: watch at 65 dp, repaint at 132 dp
        // and cancel at 206 dp.
        watchParams.setMargins(LetterViewUtils.dpToPx(this, 25.0F), LetterViewUtils.dpToPx(this, 65.0F),
                LetterViewUtils.dpToPx(this, 25.0F), 0);
        dialog.addView(watch, watchParams);

        TextView repaint = LetterViewUtils.createLabel(this, "🎨  重新涂色", 21, 0xFFFFFFFF, true);
        repaint.setBackground(LetterViewUtils.createRoundedDrawable(0xFFE6A842,
                LetterViewUtils.dpToPx(this, 26.0F), 0xFFFFE1A1));
        ViewGroup.MarginLayoutParams repaintParams = new FrameLayout.LayoutParams(-1,
                LetterViewUtils.dpToPx(this, 57.0F));
        repaintParams.setMargins(LetterViewUtils.dpToPx(this, 25.0F), LetterViewUtils.dpToPx(this, 132.0F),
                LetterViewUtils.dpToPx(this, 25.0F), 0);
        dialog.addView(repaint, repaintParams);

        TextView cancel = LetterViewUtils.createLabel(this, "取消", 16, 0xFF9A7952, true);
        ViewGroup.MarginLayoutParams cancelParams = new FrameLayout.LayoutParams(-1,
                LetterViewUtils.dpToPx(this, 38.0F));
        cancelParams.setMargins(LetterViewUtils.dpToPx(this, 25.0F), LetterViewUtils.dpToPx(this, 206.0F),
                LetterViewUtils.dpToPx(this, 25.0F), 0);
        dialog.addView(cancel, cancelParams);
        watch.setOnClickListener(v -> onWatchClick(stage, v));
        repaint.setOnClickListener(v -> onRepaintClick(stage, v));
        cancel.setOnClickListener(v -> onCancelClick(v));

        layer.setOnClickListener(v -> onCloseClick(v));
        dialog.setOnClickListener(v -> ignoreClick(v));
        // The dialog starts transparent and scaled to 0.87, then fades in over 140 ms while it
        // scales to full size over 230 ms.
        layer.setAlpha(0f);
        dialog.setScaleX(0.87f);
        dialog.setScaleY(0.87f);
        activePanel = layer;
        rootLayout.addView(layer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        layer.animate().alpha(1f).setDuration(140L).start();
        dialog.animate().scaleX(1f).scaleY(1f).setDuration(230L)
                .setInterpolator(new DecelerateInterpolator()).start();
    }

    private void onWatchClick(int stage, View view) {
        // Mode 2 plays back the existing work; repaint uses mode 1.
        startStageMagic(stage, 2, false);
    }

    private void onRepaintClick(int stage, View view) {
        startStageMagic(stage, 1, false);
    }

    private void onCancelClick(View view) {
        dismissPanel();
    }

    private void onCloseClick(View view) {
        dismissPanel();
    }

    /**
     * Consumes clicks on the dialog body so they do not close it.
     */
    private static void ignoreClick(View view) {
    }

    private void showMap() {
        dismissPanel();
        StoryLetterMapView map = new StoryLetterMapView(this, store);
        map.setListener(new StoryLetterMapView.LetterMapListener() {
            @Override public void onClose() {
                dismissPanel();
            }

            @Override public void onDismiss() {
                audioController.speak("coming_soon");
            }

            @Override public void onContinue() {
                // Continue goes to the first unrevived letter. When every letter is revived the
                // index is 26 or more, so it falls back to the last letter.
                int stage = store.firstUnrevivedIndex();
                if (stage >= 26)
                    stage = store.getLastLetter();
                travelToStage(stage, true);
            }

            @Override public void onLetterSelected(int stage) {
                travelToStage(stage, true);
            }
        });
        activePanel = map;
        rootLayout.addView(map, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Posted so the scroll runs after the map has been attached to the root.
        map.post(() -> centerMapOnStage(map));
    }

    private void centerMapOnStage(StoryLetterMapView map) {
        map.scrollToIndex(store.getLastLetter());
    }

    private void showFoodBag(final int stage) {
        if (worldView == null || worldView.getLevel() != stage
                || !store.isRevived(stage) || worldView.isBusy()) return;
        dismissPanel();
        StoryLetterFoodBagView bag = new StoryLetterFoodBagView(this, store, stage);
        bag.setListener(new StoryLetterFoodBagView.FoodBagListener() {
            @Override public void onFoodPicked(int foodIndex, int amount) {
                // Amounts of 6 or more play growth; smaller amounts play chime.
                audioController.playSfx(amount >= 6 ? "growth" : "chime");
            }

            @Override public void onCastRequested(final int stage) {
                audioController.playSfx("tap");
                final StoryLetterFoodBagView panel = bag;
                String word = String.valueOf(Character.toLowerCase(
                        AnimalConfig.getAnimal(stage).letter));
                // The Chinese word plays first. The English word follows only if this same food
                // bag is still the active panel when the callback fires.
                audioController.speakWithCallback(word + "_word_zh",
                        () -> announceWord(panel, word));
            }

            private void announceWord(StoryLetterFoodBagView panel, String word) {
                if (activePanel == panel)
                    audioController.speak(word + "_word_en");
            }

            @Override public void close() {
                audioController.playSfx("tap");
                dismissPanel();
            }
        });
        activePanel = bag;
        rootLayout.addView(bag, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void showTreasureBag() {
        dismissPanel();
        StoryLetterTreasureBagView bag = new StoryLetterTreasureBagView(this, store);
        // The bag reopens at the saved scroll offset. Both close and the painter route save it
        // again.
        bag.setScrollOffset(treasureValue);
        bag.setListener(new StoryLetterTreasureBagView.TreasureBagListener() {
            @Override public void close() {
                treasureValue = bag.getScrollOffset();
                audioController.playSfx("tap");
                dismissPanel();
            }

            @Override public void onItemSelected(int itemIndex) {
                audioController.playSfx("chime");
            }

            @Override public void onBagOpened() {
                treasureValue = bag.getScrollOffset();
                audioController.playSfx("tap");
                showMonsterPaint(true);
            }
        });
        activePanel = bag;
        rootLayout.addView(bag, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void showMonsterPaint(boolean fromBag) {
        // The origin is recorded before dismissPanel clears activePanel, and paintingActive is set
        // after it, because dismissPanel resets the flag.
        bagPending = fromBag && activePanel instanceof StoryLetterBagView;
        treasurePending = fromBag && activePanel instanceof StoryLetterTreasureBagView;
        bagIndex = bagPending ? ((StoryLetterBagView) activePanel).getSelected() : -1;
        if (treasurePending) treasureValue = ((StoryLetterTreasureBagView) activePanel).getScrollOffset();
        dismissPanel();
        paintingActive = true;
        StoryLetterMonsterPaintView paint = new StoryLetterMonsterPaintView(this,
                fromBag, store.countRevivedLetters(), store.getMonsterBrush() > 0, store);
        paint.setListener(new StoryLetterMonsterPaintView.ToolListener() {
            @Override public void onDrawingSubmitted(List<float[]> strokes,
                                                     int height, int containerHeight) {
                // The logical canvas height is stored before the strokes, with both heights
                // supplied by the painter.
                store.setMonsterCanvasHeight(paint.getLogicalHeight());
                store.saveMonster(strokes, height, containerHeight);
                // Only the first paint hid the world, so only that path makes it visible again.
                if (!fromBag) worldView.setVisibility(View.VISIBLE);
                paintingActive = false;
                dismissPanel();
                worldView.reloadLevel();
                audioController.playSfx("magic");
                if (bagPending || treasurePending) restorePendingBag();
                else audioController.speak("intro_live");
            }

            @Override public void onItemToggled(int index, boolean selected, boolean magic) {
                audioController.playSfx(selected ? "tap" : "bag");
            }

            @Override public void onColorSelected(int index) {
                audioController.speak("color_" + index);
            }

            @Override public void onCancel() {
                // Read before anything changes. Cancelling with no saved monster leaves nothing to
                // show, so the activity finishes.
                boolean firstPaint = !store.hasMonster();
                paintingActive = false;
                dismissPanel();
                if (firstPaint) {
                    finish();
                    return;
                }
                worldView.reloadLevel();
                if (bagPending || treasurePending) restorePendingBag();
            }
        });
        activePanel = paint;
        rootLayout.addView(paint, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        audioController.speak(fromBag ? "monster_redraw" : "intro_create");
    }

    private void restorePendingBag() {
        // The treasure bag takes precedence and clears every pending flag before it reopens.
        if (treasurePending) {
            treasurePending = false;
            bagPending = false;
            bagIndex = -1;
            showTreasureBag();
            return;
        }
        boolean reopen = bagPending;
        int index = bagIndex;
        bagPending = false;
        bagIndex = -1;
        // The flags are cleared first, so even an aborted restore leaves no stale bag origin.
        if (!reopen || isFinishing() || isDestroyed()) return;
        if (index >= 0) showBagPanelAt(index);
        else showBagPanel();
    }

    private void travelToNext(int stage) {
        travelToStage(stage, false);
    }

    private void travelToStage(final int stage, final boolean fromRight) {
        // Indices outside 0 to 25 only speak coming_soon, which covers swipes past either end.
        if (stage < 0 || stage >= 26) {
            audioController.speak("coming_soon");
            return;
        }
        if (travelling || (worldView != null && worldView.isBusy())) return;
        dismissPanel();
        audioController.playSfx("travel");
        travelling = true;
        // The old level is captured now, because onMidpoint runs after the world's level may have
        // changed.
        final int oldLevel = worldView.getLevel();
        final StoryWalkOverlay[] flashHolder = new StoryWalkOverlay[1];
        StoryWalkOverlay flash = new StoryWalkOverlay(this, stage,
                new StoryWalkOverlay.FlashListener() {
                    @Override
                    public void onMidpoint() {
                        // Runs while the overlay covers the screen. fromRight always places the
                        // actor at 1205; otherwise moving forward uses 150 and moving back uses
                        // 1818, so going from stage 3 to 4 gives 150. Travelling to the same stage
                        // keeps the stored position.
                        if (isFinishing() || isDestroyed()) return;
                        // 决定主角在新字母场景中的起始横坐标
                        if (fromRight) store.setWorldX(stage, 1205.0F);
                        else if (stage > oldLevel) store.setWorldX(stage, 150.0F);
                        else if (stage < oldLevel) store.setWorldX(stage, 1818.0F);
                        store.setLastLetter(stage);
                        worldView.setLevel(stage);
                        audioController.setCurrentLetter(stage);
                        StageMemory.preloadAsync(getApplicationContext(), stage);
                        // Arrival gets a revival attempt after 640 ms, which completes a
                        // tryUnlockStage call that had posted travel.
                        rootLayout.postDelayed(() -> tryRevive(stage), 640L);
                    }

                    @Override
                    public void onFinished() {
                        // The overlay is removed only if it is still attached to the root;
                        // travelling is cleared either way.
                        if (rootLayout != null && flashHolder[0] != null
                                && flashHolder[0].getParent() == rootLayout)
                            rootLayout.removeView(flashHolder[0]);
                        travelling = false;
                    }
                });
        flashHolder[0] = flash;
        rootLayout.addView(flash, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        flash.start();
    }

    private void showQuest(final int stage) {
        // Revived and out-of-range stages have no quest, and locked ones show the VIP overlay
        // instead.
        if (stage < 0 || stage >= 26
                || store.isRevived(stage)) return;
        if (blockIfLocked(stage)) return;
        dismissPanel();
        StoryLetterQuestView quest = new StoryLetterQuestView(this, store, stage);
        quest.setListener(new StoryLetterQuestView.QuestListener() {
            @Override public void onPickUppercase() {
                showTraceOnly(stage, true);
            }

            @Override public void onPickLowercase() {
                showTraceOnly(stage, false);
            }

            @Override public void onPickSymbol() {
                openBagItem(stage);
            }

            @Override public void close() { dismissPanel(); }
        });
        activePanel = quest;
        rootLayout.addView(quest, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Current playback is interrupted before the tap sound, so the quest opens without
        // overlapping audio.
        audioController.interruptPlaybackForHighHoldReplay();
        audioController.playSfx("tap");
    }

    private void dismissPanel() {
        // Resets world touch state so a gesture begun under the old panel does not continue.
        if (worldView != null) worldView.resetTouch();
        // The VIP transition is cancelled only when that overlay is the active panel, and its
        // reference is dropped.
        if (transitionOverlay != null && activePanel == transitionOverlay) {
            transitionOverlay.cancelTransition();
            transitionOverlay = null;
        }
        if (activePanel != null && rootLayout != null && activePanel.getParent() == rootLayout)
            rootLayout.removeView(activePanel);
        activePanel = null;
        // Any dismissal ends painting mode; callers that open the painter set the flag again
        // afterwards.
        paintingActive = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (audioController != null) audioController.resume();
        // The level is reloaded on every resume, so progress saved while away is reflected.
        if (worldView != null) worldView.reloadLevel();
        if (pendingVipRefresh) {
            pendingVipRefresh = false;
            AnimalVipGate.syncVipStatus2(this);
        }
        // A pending coloring result is checked 320 ms after resume, once at least 650 ms have
        // passed since launch. onActivityResult may post the same check, and stageHandled keeps it
        // to one.
        if (currentStage < 0 || SystemClock.uptimeMillis() - stageStartedAt < 650L) return;
        int stage = currentStage;
        rootLayout.postDelayed(() -> onStageChime(stage), 320L);
    }

    @Override
    protected void onPause() {
        // Audio pauses before the base class handles the pause.
        if (audioController != null) audioController.pause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These two values are all onCreate needs to resume a pending coloring result.
        outState.putInt("stage", currentStage);
        outState.putLong("stage_started", stageStartedAt);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The overlay and download are cancelled first so none of their callbacks run after
        // destruction; audio is released last.
        if (transitionOverlay != null) {
            transitionOverlay.cancelTransition();
            transitionOverlay = null;
        }
        if (pendingTransition != null) {
            pendingTransition.cancel();
            pendingTransition = null;
        }
        if (audioController != null) audioController.release();
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive flags are reapplied each time focus returns, because dialogs and other windows
        // can bring the system bars back.
        if (hasFocus) hideSystemUi();
    }

    private void hideSystemUi() {
        // Sticky immersive mode lets bars reappear briefly on a swipe and then hide again, while
        // the layout stays stable underneath.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

}
