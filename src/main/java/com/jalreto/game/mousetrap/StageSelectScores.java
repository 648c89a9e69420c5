/*
 * Shows a menu of three score buttons that slide in from the right when the scene is entered and
 * slide off to the left before the stage changes. onEnter starts the entry tween, and each
 * onAction call either advances the active tween or polls the buttons. The value stored with
 * setTicks records which choice started the exit, and updateTransition reads it to pick the next
 * stage once progress passes 1. All state is static and shared, and MouseApp.store is animated in
 * step with the buttons and drawn beneath them.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Bitmap;

import com.jalreto.game.engine.BaseScene;
import com.jalreto.game.engine.Button2;
import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.KeyStates;
import com.jalreto.game.engine.MathUtils;

import fennelor.kidspaint.R;

public final class StageSelectScores extends BaseScene {
    private static Bitmap bannerBitmap;

    private static Bitmap backgroundBitmap;

    private static Button2 globalScoreButton;

    private static Button2 levelScoreButton;

    private static Bitmap mascotBitmap;

    private static Bitmap normalButtonBitmap;

    private static Bitmap pressedButtonBitmap;

    /**
     * Runs from 0 to 1 during a tween: each updateTransition call adds 0.1 first, and the value is
     * clamped to 1 once it goes past 1.
     */
    private static float transitionProgress;

    /**
     * 0 means idle, 1 means the slide-in started by onEnter, and 2 means the slide-out that ends
     * in a stage change.
     */
    private static int transitionState;

    private static Button2 worldScoreButton;

    /**
     * Holds the value getCenterX returns for the banner's pixel width, and onRender uses it as the
     * banner's left x.
     */
    private static int bannerWidth;

    private void updateTransition() {
        if (transitionState == 1) {
            transitionProgress += .1f;
            if (transitionProgress > 1f) {
                transitionState = 0;
                transitionProgress = 1;
            }
            // All three buttons end at x 30, but each starts 100 further right than the one above
            // it, so the lower buttons cover more distance in the same number of frames.
            globalScoreButton.setPosition(MathUtils.tweenIn(320F, 30F, transitionProgress),
                    150F);
            worldScoreButton.setPosition(MathUtils.tweenIn(420F, 30F, transitionProgress),
                    210F);
            levelScoreButton.setPosition(MathUtils.tweenIn(520F, 30F, transitionProgress),
                    270F);
            MouseApp.store.animateIn(transitionProgress);
        } else if (transitionState == 2) {
            transitionProgress += .1f;
            if (transitionProgress > 1f) {
                transitionState = 0;
                transitionProgress = 1;
                // The ticks value chooses the destination: 0 comes from the back key and returns
                // to stage 2, while 1 to 3 come from the buttons and set mode 1 with unusedCount
                // 0, 1 or 2 before going to stage 3.
                switch (getTicks()) {
                    case 0:
                        GameEngine.setStage(2);
                        break;
                    case 1:
                        MouseApp.mode = 1;
                        MouseApp.unusedCount = 0;
                        GameEngine.setStage(3);
                        break;
                    case 2:
                        MouseApp.mode = 1;
                        MouseApp.unusedCount = 1;
                        GameEngine.setStage(3);
                        break;
                    case 3:
                        MouseApp.mode = 1;
                        MouseApp.unusedCount = 2;
                        GameEngine.setStage(3);
                        break;
                }

            }
            // Positions are still set on the frame that finishes, using the clamped progress of 1.
            globalScoreButton.setPosition(MathUtils.tweenOut(30F, -260F, transitionProgress),
                    150F);
            worldScoreButton.setPosition(MathUtils.tweenOut(30F, -360F, transitionProgress),
                    210F);
            levelScoreButton.setPosition(MathUtils.tweenOut(30F, -460F, transitionProgress),
                    270F);
            MouseApp.store.animateOut(transitionProgress);
        }
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void onAction() {

        // This check runs before the transition guard, so releasing key 0 restarts the exit from
        // progress 0 even in the middle of a slide.
        if (KeyStates.isReleased(0)) {
            setTicks(0);
            transitionState = 2;
            transitionProgress = 0f;
            return;
        }

        // While any tween runs, the buttons get no input and cannot start a second exit.
        if (transitionState != 0) {
            updateTransition();
            return;
        }
        globalScoreButton.onAction();
        worldScoreButton.onAction();
        levelScoreButton.onAction();

        // If more than one button reports a click, only the first in this order is handled.
        if (globalScoreButton.clicked) {
            setTicks(1);
            transitionState = 2;
            transitionProgress = 0f;
        } else if (worldScoreButton.clicked) {
            setTicks(2);
            transitionState = 2;
            transitionProgress = 0f;
        } else if (levelScoreButton.clicked) {
            setTicks(3);
            transitionState = 2;
            transitionProgress = 0f;
        }
    }

    @Override
    public void onEnter() {
        super.onEnter();
        MouseApp.setMode(0);
        GameEngine.prepareStage();
        transitionState = 1;
        transitionProgress = 0f;
        // Running one step right away places the buttons at progress 0.1 before the first render,
        // so they do not appear at old positions.
        updateTransition();
        MouseApp.store.reset();
    }

    @Override
    public void onInitialize() {
        mascotBitmap = GameEngine.getBitmap(363);
        backgroundBitmap = GameEngine.getBitmap(13);
        bannerBitmap = GameEngine.getBitmap(365);

        normalButtonBitmap = GameEngine.getBitmap(356);
        pressedButtonBitmap = GameEngine.getBitmap(355);

        bannerWidth = GameEngine.getCenterX(bannerBitmap.getWidth());

        globalScoreButton = new Button2(30, 150, 260, 50, false,
                GameEngine.getResString(R.string.res_globalhighscore), null, normalButtonBitmap,
                pressedButtonBitmap, null);
        worldScoreButton = new Button2(30, 210, 260, 50, false,
                GameEngine.getResString(R.string.res_worldhighscore), null, normalButtonBitmap,
                pressedButtonBitmap, null);
        levelScoreButton = new Button2(30, 270, 260, 50, false,
                GameEngine.getResString(R.string.res_levelhighscore), null, normalButtonBitmap,
                pressedButtonBitmap, null);
    }

    @Override
    public void onRender() {
        GameEngine.drawBackground(backgroundBitmap);
        MouseApp.store.onRender();

        GameEngine.drawBitmap(bannerBitmap, bannerWidth, 10);
        // The mascot's x grows by one unit on each render and wraps from past 320 back to -100, so
        // it re-enters from off the left edge.
        MouseApp.scale++;
        if (MouseApp.scale > 320f) {
            MouseApp.scale = -100f;
        }
        // The mascot drifts across the screen along a sine wave.
        GameEngine.drawBitmap(mascotBitmap, (int) MouseApp.scale, (int) (50 * Math.sin(MouseApp.scale / 100f)) + 50);
        globalScoreButton.onRender();
        worldScoreButton.onRender();
        levelScoreButton.onRender();
    }
}
