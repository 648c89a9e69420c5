/*
 * Lays out, updates and draws the title screen: a centred logo, a Play button and a More Games
 * button stacked below it, and a sound toggle near the bottom. layout works out every position
 * from the display size and bitmap sizes and runs on construction. onAction polls all three
 * buttons each frame and then acts on clicks: it opens mode selection, launches the more-games
 * activity, or flips sound and music.
 */
package com.renriren.box.utils;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.renriren.box.BoxApplication;
import com.renriren.box.GameState;
import com.renriren.box.R;
import com.renriren.box.stages.levelStage;
import com.renriren.engine.Button2;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;
import com.renriren.more.utils.GameLinkHelper;

/**
 * Main menu creation and management.
 */

public class MainMenu extends GameObject {

	Bitmap soundOnBitmap, soundOffBitmap, spacerBitmap, buttonSpacerBitmap,titleBitmap,logoBitmap;

	/**
	 * Button size in pixels, converted from dp once when the menu is created.
	 */
	int buttonHeight = (int) Graphics.dpToPxF(72.666664f), buttonWidth = (int) Graphics.dpToPx(160),logoX,logoY;

	Button2 soundToggle;

	TextButton moreGamesButton, playButton;

	float alpha, startMs;

	boolean ready=false; // Whether assets have been initialized
	int unusedCounter = 0;
	boolean pressed = false;


	public MainMenu() {
		layout();

	}

	/**
	 * Reloads every bitmap and rebuilds every button, so it can be called again to redo the
	 * layout. Here displayWidth serves as the horizontal extent and displayHeight as the vertical
	 * one.
	 */
	public void layout() {
		
		pressed = false;
		ready = true;
		soundOnBitmap = Graphics.loadBitmap(58);
		soundOffBitmap = Graphics.loadBitmap(57);
		spacerBitmap = Graphics.loadBitmap(56);
		titleBitmap=Graphics.loadBitmap(40);
		buttonSpacerBitmap = Graphics.loadBitmap(32);
		logoBitmap = Graphics.loadBitmap(44);
		// The logo is centred across the width and centred vertically within a 143 dp band at the
		// top.
		logoX=(GameState.displayWidth-logoBitmap.getWidth())/2;
		logoY=(int) (Graphics.dpToPx(143)-logoBitmap.getHeight())/2;

		// Splits the width into five equal gaps around four spacer-bitmap slots. For example, a
		// width of 1080 with 120 px slots gives (1080 - 480) / 5 = 120.
		int buttonSpacer = (GameState.displayWidth - (spacerBitmap
				.getWidth() * 4)) / 5;
		// Shares out the height left after 90 dp, the title, the logo and two buttons into three
		// equal gaps. It goes negative when those fixed parts are taller than the display.
		int buttonSpacerV = (GameState.displayHeight-(int) Graphics.dpToPx(90) - titleBitmap.getHeight()-logoBitmap.getHeight()
				- (2 * buttonHeight)) / 3;
		playButton = new TextButton(60,Graphics.getString(R.string.res_play));
		playButton.setX(GameState.displayWidth/2 - buttonWidth/2);
		// Play sits below the logo, two vertical gaps and 115 dp from the top. More Games sits one
		// gap plus one button height further down.
		playButton.setY(
				logoBitmap.getHeight()+buttonSpacerV*2+Graphics.dpToPx(90) + Graphics.dpToPx(25));
		playButton.setWidth (buttonWidth);
		playButton.setHeight (buttonHeight);
		
		moreGamesButton = new TextButton(35,Graphics.getString(R.string.res_more_games));  
		moreGamesButton.setX(GameState.displayWidth/2 - buttonWidth/2);
		moreGamesButton.setY(
				logoBitmap.getHeight()+buttonSpacerV*3 + buttonHeight+Graphics.dpToPx(90));
		moreGamesButton.setWidth (buttonWidth);
		moreGamesButton.setHeight (buttonHeight);
		
		moreGamesButton.setTypeface(GameState.font);

		soundToggle = new Button2();
		soundToggle.dirty = false;
		// Chooses the icon from the stored sound setting, so a rebuilt layout shows the current
		// state.
		if (Graphics.isSoundOn()) {
			soundToggle.setBitmaps(soundOnBitmap, null, soundOnBitmap,
					null);
		} else {
			soundToggle.setBitmaps(soundOffBitmap, null,
					soundOffBitmap, null);
		}
		soundToggle.setWidth (soundOnBitmap.getWidth());
		soundToggle.setHeight (soundOnBitmap.getHeight());
		// Places the toggle after four horizontal gaps and three buttonSpacerBitmap widths, 5 dp
		// above the bottom edge.
		soundToggle.setX((buttonSpacer*4) + (buttonSpacerBitmap
				.getWidth()*3));

		soundToggle.setY(GameState.displayHeight - buttonSpacerBitmap
				.getHeight() - Graphics.dpToPx(5));
		soundToggle.setTypeface(GameState.font);
		startMs=SystemClock.elapsedRealtime();
	}

	@Override
	public void onAction(){
		// All buttons are updated before any click is handled, so each one's clicked flag reflects
		// this frame.
		playButton.onAction();
		moreGamesButton.onAction();
		soundToggle.onAction();

		if (playButton.clicked) {
			levelStage.modeSelectShown = true;
			levelStage.modeSelect.buildLayout();
			BoxApplication.logTag("Home/Play");
		}


		if (moreGamesButton.clicked) {
			GameLinkHelper.openMoreActivity(Graphics.getActivity());
			// Resets the application state right after asking for the more-games activity to open.
			BoxApplication.resetState();

		}


		if (soundToggle.clicked) {
			// Flips the setting and then reads it back, so the music and the icon follow the
			// stored value.
			Graphics.setSoundOn(!Graphics.isSoundOn());

			if (Graphics.isSoundOn()) {
				BoxApplication.controller.startMusic();
				soundToggle.setBitmaps(soundOnBitmap, null, soundOnBitmap,
						null);
				BoxApplication.logTag("Home/SoundEnable");
			} else {
				BoxApplication.controller.stopMusic();
				soundToggle.setBitmaps(soundOffBitmap, null, soundOffBitmap,
						null);
				BoxApplication.logTag("Home/SoundDisable");
			}

		}
	}

	@Override
	public void onRender() {

		Graphics.drawBitmap(logoBitmap,
				logoX, logoY);

		
		playButton.onRender();
		moreGamesButton.onRender();
		soundToggle.onRender();

	}


}
