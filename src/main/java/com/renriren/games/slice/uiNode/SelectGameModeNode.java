/*
 * Shows the game mode screen: a title and two shared buttons. One button opens level choice
 * through HomeScene.gotoChooseLvl; the other hides this node and starts a game from onHide. show
 * and onHide switch the bottom ads on and off. transition places both buttons for the animation
 * progress x and sets the HomeScene logo zoom to x, while onRenderProc draws the title centred,
 * shrunk to the screen width when it is wider.
 */
package com.renriren.games.slice.uiNode;

import com.cysano.GameEngine;
import com.cysano.TextBase;
import com.cysano.Texture;
import com.renriren.games.lib.ScaledNode;
import com.renriren.games.lib.transition.TransitionWidget;
import com.renriren.games.slice.Layers;
import com.renriren.games.slice.SliceApp;
import com.renriren.games.slice.Snds;
import com.renriren.games.slice.TxtBtn;
import com.renriren.games.slice.inGame.styles.TitleText;
import com.renriren.slice.R;

public class SelectGameModeNode extends TransitionWidget {

	/**
	 * The title and both buttons are static and built only once, so later instances reuse them.
	 */
	static TextBase title;
	static TxtBtn challengeS, arcadeS;
	/**
	 * Each constructor reassigns current, so the button handlers, fixed when the buttons were
	 * first made, act on the newest node and its HomeScene.
	 */
	static SelectGameModeNode current;
	
	ScaledNode<TxtBtn> challenge, arcade;
	int titleY = GameEngine.getScaleX(40);
	HomeScene h;
	
	{
		if (title == null) {
			title = TextBase.createFromResource(R.string.GameMode);
			title.setPainter(new TitleText());
		}
	}
	
	public SelectGameModeNode(HomeScene h) {
		super ("SelectGamesModes");
		this.h = h;
		current = this;
		if (challengeS == null) {
			challengeS = new TxtBtn(GameEngine.getString(R.string.challenge)) {
				@Override
				protected Texture getBgBtnOff() {
					return Layers.getBtnOff2();
				}
				@Override
				protected Texture getBgBtnOn() {
					return Layers.getBtnOn2();
				}
				@Override
				public void onTouchUp(int x, int y) {
					super.onTouchUp(x, y);
					current.h.gotoChooseLvl();
					Snds.sndBtn();
				}
			};
		}
		// Each instance wraps the shared button in its own ScaledNode at 0.8 scale.
		addChild(challenge = new ScaledNode<TxtBtn>(challengeS, 0.8f));

		if (arcadeS == null) {
			arcadeS = new TxtBtn(GameEngine.getString(R.string.arcade)) {
				@Override
				protected Texture getBgBtnOff() {
					return Layers.getBtnOff2();
				}
				@Override
				protected Texture getBgBtnOn() {
					return Layers.getBtnOn2();
				}
				@Override
				public void onTouchUp(int x, int y) {
					super.onTouchUp(x, y);
					current.hide();
					// Raising arcadeBool marks this hide as one that leads to a game; onHide reads
					// it.
					current.arcadeBool = true;
					Snds.sndBtn();
				}
			};
		}
		addChild(arcade = new ScaledNode<TxtBtn>(arcadeS, 0.8f));
		
	}
	
	@Override
	public void onRenderProc() {
		int w = GameEngine.getSurfaceWidth();
		if (title.getWidth() > w) {
			// shrink the title so that it fits the screen width
			GameEngine.getRenderer().pushState();
			GameEngine.getRenderer().translate(w/2, titleY);
			// The scale factor w / title width is below 1 here. Drawing at minus half the width
			// around the translated centre keeps the title centred, and pushState/popState limit
			// the transform to the title.
			GameEngine.getRenderer().scale(w / title.getWidth(), w / title.getWidth());
			title.drawAt(-(int)title.getWidth()/2, 0);
			GameEngine.getRenderer().popState();
		} else {
			title.drawAt((int) (w - title.getWidth()) / 2, titleY);
		}
	}

	@Override
	public void show() {
		super.show();
		SliceApp.showBottomAds();
	}
	
	/**
	 * Set only by the arcade button, so hides caused by anything else leave it false and start no
	 * game.
	 */
	boolean arcadeBool;
	
	@Override
	public void onHide() {
		super.onHide();
		SliceApp.hideAds();
		if (arcadeBool) {
			// Cleared before gotoInGame so a later hide of this node does not start another game.
			arcadeBool = false;
			h.gotoInGame();
		}
	}

	@Override
	public void transition(float x) {
		h.logo.zoom = x;
		int w = GameEngine.getSurfaceWidth();
		
		// remain is the vertical space left once the title block, both buttons and a bottom band
		// of 250 density units are taken out; it is split into thirds, with one gap above each
		// button.
		float remain = GameEngine.toTouchY((int) (GameEngine.getScreenHeight() - 
				GameEngine.scaleDensity(250))) - challenge.getHeight() - arcade.getHeight() -
				title.getHeight() - titleY;
		
		challenge.setY(remain / 3f + title.getHeight() + titleY * 2);
		arcade.setY(challenge.getHeight() + remain * 2f / 3f + title.getHeight() + titleY * 2);
		
		// At x = 1 both buttons are centred; at x = 0 challenge sits one screen width to the right
		// and arcade one to the left, so they slide in from opposite sides.
		challenge.setX((w - challenge.getWidth()) / 2f - w * (x - 1));
		arcade.setX((w - arcade.getWidth()) / 2f + w * (x - 1));
	}
	
}
