/*
 * Quit confirmation stage. onEnter builds a question title and three full-width text buttons
 * stacked above the bottom panel, sets ready, and asks AdScheduler to schedule an ad. onAction
 * checks every button each frame. Quit resets the application state, and more games opens the
 * more-games activity and then resets the state. Cancel and back both return to the play stage
 * with a random level in game mode 1 and pack mode on.
 */
package com.renriren.box.stages;

import com.renriren.box.BoxApplication;
import com.renriren.box.GameState;
import com.renriren.box.R;
import com.renriren.box.utils.TextButton;
import com.renriren.box.utils.TitleLabel;
import com.renriren.engine.Graphics;
import com.renriren.more.utils.GameLinkHelper;

import java.util.Random;

import fennelor.kidspaint.business.common.ad.AdScheduler;

public class QuitScreen extends MyGameStage {
    TextButton quitButton, cancelButton, moreGamesButton;
    /**
     * buttonOffset is computed once, when the stage is constructed. It sets the height of the
     * more-games button and shifts the whole button stack up.
     */
    int buttonOffset = (int) Graphics.scaleF(36.0f);
    boolean ready = false;
    TitleLabel question;

    @Override
    public int getFooterY() {
        return 0;
    }

    @Override
    public void reset() {
        BoxApplication.logTag("Quitscreen/BackButton");

        GameState.worldIndex = -1;
        GameState.levelIndex = new Random().nextInt(100);
        GameState.gameMode = 1;

        levelStage.modeSelectShown = false;
        GameState.packMode = true;
        // The home menu lays itself out again after the mode flags change, before the stage
        // switch.
        levelStage.homeMenu.layout();
        BoxApplication.switchStage(BoxApplication.playStage);
    }

    @Override
    public void onAction() {
        if (ready) {
            // All three buttons update before any click is read, so every clicked flag reflects
            // the same frame.
            quitButton.onAction();
            cancelButton.onAction();

            moreGamesButton.onAction();
            // Quit and more games switch no stage here; both call resetState instead.
            if (quitButton.clicked) {
                BoxApplication.resetState();

                BoxApplication.logTag("Quitscreen/Quit");
            }


            // Cancel repeats reset's state changes but logs Cancel instead of BackButton.
            if (cancelButton.clicked) {
                GameState.worldIndex = -1;
                GameState.levelIndex = new Random().nextInt(100);
                GameState.gameMode = 1;

                levelStage.modeSelectShown = false;
                GameState.packMode = true;
                levelStage.homeMenu.layout();
                BoxApplication.logTag("Quitscreen/Cancel");

                BoxApplication.switchStage(BoxApplication.playStage);

            }
            if (moreGamesButton.clicked) {
                GameLinkHelper.openMoreActivity(Graphics.getContext());
                BoxApplication.resetState();
            }
        }
    }

    @Override
    public void onEnter() {
        ready = false;

        {

            super.onEnter();
        }
        postMessage(1);

        question = new TitleLabel();
        question.setText(Graphics.getString(R.string.res_ask_quit));

        // Every button spans displayWidth in width, starting at x 0.
        moreGamesButton = new TextButton(35, Graphics.getString(R.string.res_more_games));
        moreGamesButton.setClipped(false);
        moreGamesButton.setWidth((int) GameState.displayWidth);
        moreGamesButton.setHeight((int) (buttonOffset));
        moreGamesButton.setX((float) 0);

        quitButton = new TextButton(35, Graphics.getString(R.string.res_quit));
        quitButton.setClipped(false);
        quitButton.setWidth((int) GameState.displayWidth);
        // The quit and cancel heights come from measuring the yes and no strings, not from the
        // buttons' own labels.
        quitButton.setHeight((int) (GameState.createTextStyle().measureBounds(
                Graphics.getString(R.string.res_yes)).height()));
        quitButton.setX((float) 0);

        cancelButton = new TextButton(35, Graphics.getString(R.string.res_cancel));
        cancelButton.setClipped(false);
        cancelButton.setWidth((int) GameState.displayWidth);
        cancelButton.setHeight((int) (GameState.createTextStyle().measureBounds(
                Graphics.getString(R.string.res_no)).height()));
        cancelButton.setX((float) 0);

        // Buttons stack below displayHeight - panelHeight - buttonOffset: 55 scaled units apart on
        // large screens and 35 on others, with cancel at +80 in both.
        if (Graphics.isLargeScreen()) {
            moreGamesButton.setY(GameState.displayHeight - GameState.panelHeight - buttonOffset - Graphics.scale(30));
            quitButton.setY(GameState.displayHeight - GameState.panelHeight - buttonOffset + Graphics.scale(25));
            cancelButton.setY(GameState.displayHeight - GameState.panelHeight - buttonOffset + Graphics.scale(80));
        } else {
            moreGamesButton.setY(GameState.displayHeight - GameState.panelHeight - buttonOffset + Graphics.scale(10));
            quitButton.setY(GameState.displayHeight - GameState.panelHeight - buttonOffset + Graphics.scale(45));
            cancelButton.setY(GameState.displayHeight - GameState.panelHeight - buttonOffset + Graphics.scale(80));
        }


        ready = true;

        // The ad is scheduled after ready is set, on every entry to this stage.
        AdScheduler.scheduleShow(Graphics.activity, false);
    }

    @Override
    public void onInitialize() {
        // Initialization just runs onEnter.
        onEnter();
    }

    @Override
    public void onRender() {
        if (ready) {
            // The buttons are drawn in the order more games, cancel, quit.
            question.onRender();
            moreGamesButton.onRender();
            cancelButton.onRender();
            quitButton.onRender();
        }

    }

}
