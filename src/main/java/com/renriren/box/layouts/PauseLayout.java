/*
 * Shows a darkened pause screen with a title and two full-width buttons, and turns their clicks
 * into changes to the shared static state in GameState and levelStage. Each tick, onAction first
 * checks ControlButtons.pending, then polls both buttons, then acts on whichever was clicked.
 * Continue logs a resume tag, clears levelStage.pauseShown and resets the level timer. Quit clears
 * the level flags and switches stage: mode 2 resets the game indices and goes to playStage, while
 * any other mode goes to worldSelector. onRender draws the shade first and then the title and
 * buttons on top.
 */
package com.renriren.box.layouts;

import android.graphics.Color;

import com.renriren.box.BoxApplication;
import com.renriren.box.GameState;
import com.renriren.box.R;
import com.renriren.box.stages.WorldSelector;
import com.renriren.box.stages.levelStage;
import com.renriren.box.utils.ControlButtons;
import com.renriren.box.utils.TitleLabel;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;

/**
 * Pause layout displayed when the game is paused.
 */
public class PauseLayout extends GameObject {

	// Title
	TitleLabel title;

	// Buttons
	com.renriren.box.utils.TextButton continueButton, quitButton;

	// Layout helpers
	int marginTop;

	/**
	 * Both buttons span the full displayWidth as their width and use marginTop as their height.
	 * Their Y positions are offsets from displayHeight - panelHeight - marginTop.
	 */
	public PauseLayout() {
		title = new TitleLabel();
		title.setText(Graphics.getString(R.string.res_pause));

		// The scaled 34.67 is both the height of each button and the amount subtracted from the
		// shared base line used for the button Y positions.
		marginTop = (int) Graphics.scaleFloat(34.666668F);

		continueButton = new com.renriren.box.utils.TextButton(30, Graphics.getString(R.string.res_continue));
		continueButton.setWidth(GameState.displayWidth);
		continueButton.setHeight(marginTop);
		continueButton.setX(0);

		quitButton = new com.renriren.box.utils.TextButton(30, Graphics.getString(R.string.res_quit_level));
		quitButton.setWidth(GameState.displayWidth);
		quitButton.setHeight(marginTop);
		quitButton.setX(0);

		// The base line is displayHeight - panelHeight - marginTop. Continue sits 80 scaled units
		// below it on every screen, and quit sits 25 below it on large screens or 45 otherwise.
		// For example, 1280 - 200 - 35 gives a base of 1045.
		if (Graphics.isLargeScreen()) {
			continueButton.setY(GameState.displayHeight - GameState.panelHeight - marginTop + Graphics.scale(80));
			quitButton.setY((GameState.displayHeight - GameState.panelHeight - marginTop) + Graphics.scale(25));
		} else {
			continueButton.setY((GameState.displayHeight - GameState.panelHeight - marginTop) + Graphics.scale(80));
			quitButton.setY((GameState.displayHeight - GameState.panelHeight - marginTop) + Graphics.scale(45));
		}
	}

	@Override
	public void onAction() {
		// This runs before the buttons are polled, so leavePausedState is called even on a tick
		// where a button is also clicked.
		if (ControlButtons.pending) {
			BoxApplication.controller.leavePausedState();
		}

		// Each button must process input here before its clicked flag is read below.
		continueButton.onAction();
		quitButton.onAction();

		if (continueButton.clicked) {
			// Tags are 1-based, so worldIndex 0 and levelIndex 4 give "Pack/1/Level/5". Modes
			// other than 1 and 2 log nothing but still resume.
			switch (GameState.gameMode) {
				case 1:
					BoxApplication.logTag(
							"ModeJeuChallenge/Pack/" + (GameState.worldIndex + 1)
									+ "/Level/" + (GameState.levelIndex + 1) + "/Pause/Resume");
					break;
				case 2:
					BoxApplication.logTag("ModeJeuArcade/Pause/Resume");
					break;
			}
			levelStage.pauseShown = false;
			levelStage.resetTimer();
		}

		if (quitButton.clicked) {
			// Quitting in mode 2 pauses the HUD timer and clears the level flags. It then sets
			// worldIndex -1, levelIndex 0, gameMode 1 and packMode true, and moves
			// WorldSelector.slideX to displayWidth, all before switchStage runs.
			if (GameState.gameMode == 2) {
				BoxApplication.logTag("ModeJeuArcade/Pause/Abandonner");
				com.renriren.box.utils.GameHud.pauseTimer();
				levelStage.lost = false;
				levelStage.levelWon = false;
				levelStage.packComplete = false;
				levelStage.modeSelectShown = false;
				levelStage.pauseShown = false;
				GameState.worldIndex = -1;
				GameState.levelIndex = 0;
				GameState.gameMode = 1;
				levelStage.modeSelectShown = false;
				GameState.packMode = true;
				WorldSelector.slideX = GameState.displayWidth;
				BoxApplication.switchStage(BoxApplication.playStage);
			} else {
				// This path leaves worldIndex and levelIndex unchanged, so the tag names the level
				// being abandoned.
				BoxApplication.logTag(
						"ModeJeuChallenge/Pack/" + (GameState.worldIndex + 1)
								+ "/Level/" + (GameState.levelIndex + 1) + "/Pause/Abandonner");
				levelStage.lost = false;
				levelStage.levelWon = false;
				levelStage.packComplete = false;
				levelStage.modeSelectShown = false;
				levelStage.pauseShown = false;
				BoxApplication.switchStage(BoxApplication.worldSelector);
			}
		}
	}

	@Override
	public void onRender() {
		// Alpha 125 of 255 gives roughly half-opaque black. It is drawn first so the title and
		// buttons are not shaded.
		Graphics.drawColor(Color.argb(125, 0, 0, 0));
		title.onRender();
		continueButton.onRender();
		quitButton.onRender();
	}
}
