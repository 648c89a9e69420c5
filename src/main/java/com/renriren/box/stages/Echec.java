/*
 * Stage shown when no moves remain. onEnter builds a title, two text lines and a continue button,
 * and sets ready only after all of them exist, so onAction and onRender skip any frame before
 * that. Clicking continue turns pack mode off and switches to the play stage. reset instead sets
 * up a random level in game mode 1 with pack mode on, and goes to that same stage.
 */
package com.renriren.box.stages;

import android.graphics.Bitmap;

import com.renriren.box.BoxApplication;
import com.renriren.box.GameState;
import com.renriren.box.utils.TitleLabel;
import com.renriren.engine.CachedBitmap;
import com.renriren.engine.Event;
import com.renriren.engine.Graphics;
import com.renriren.engine.Button2;

import java.util.Random;

public class Echec extends MyGameStage {
    TitleLabel title;
    Event messageLabel, movesLabel;
    Button2 continueButton;
    Bitmap buttonBitmap;
    boolean ready = false;

    @Override
    public void reset() {
        GameState.worldIndex = -1;
        // Picks a random level from 0 to 99, with the world index set to -1.
        GameState.levelIndex = new Random().nextInt(100);
        GameState.gameMode = 1;
        levelStage.modeSelectShown = false;
        GameState.packMode = true;
        BoxApplication.switchStage(BoxApplication.playStage);
    }

    @Override
    public void onAction() {
        if (ready) {
            continueButton.onAction();
            // clicked is read right after onAction, so a click in this frame switches stage
            // immediately.
            if (continueButton.clicked) {

                GameState.packMode = false;
                BoxApplication.switchStage(BoxApplication.playStage);
            }

        }
    }


    @Override
    public void onEnter() {
        ready = false;
        super.onEnter();



        title = new TitleLabel();
        title.setText("OUPS !");

        messageLabel = new Event();
        messageLabel.setText("Plus de coups possibles\n Niveau faisable en :");
        messageLabel.setTypeface(GameState.font);
        messageLabel.setX(GameState.displayWidth / 2);
        messageLabel.setY(Graphics.scale((int) (50)));

        movesLabel = new Event();
        // Shows levelStage.moveBudget as it stands on entry.
        movesLabel.setText(String.valueOf(levelStage.moveBudget) + " coups !");
        movesLabel.setTypeface(GameState.font);
        movesLabel.setX(GameState.displayWidth / 2);
        movesLabel.setY(Graphics.scale((int) (80)));

        buttonBitmap = Graphics.loadBitmap(52);

        continueButton = new Button2();
        continueButton.setClipped(false);

        // The same bitmap is passed twice, with null in the other two slots.
        continueButton.setBitmaps(buttonBitmap, null, buttonBitmap, null);
        continueButton.setWidth((int) (buttonBitmap.getWidth()));
        continueButton.setHeight((int) (buttonBitmap.getHeight()));
        // Centred on displayWidth / 2, the same x the labels use.
        continueButton.setX(GameState.displayWidth / 2 - buttonBitmap.getWidth() / 2);
       // The button's bottom edge sits 5 scaled units above the top of the panel.
       continueButton.setY(GameState.displayHeight - GameState.panelHeight - buttonBitmap.getHeight() -  Graphics.scale(5));

        ready = true;
    }

    @Override
    public void onRender() {
        if (ready) {
            // The cached backdrop is drawn first so that the labels and the button appear on top
            // of it.
            CachedBitmap.drawCached();

            title.onRender();
            messageLabel.onRender();
            movesLabel.onRender();
            continueButton.onRender();
        }
    }
}
