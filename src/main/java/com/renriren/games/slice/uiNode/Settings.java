/*
 * Shows the settings screen: checkbox toggles for sound effects and anti-aliasing, each labelled
 * on the left, plus a confirm button that triggers back handling. The constructor lays out rows
 * below the HomeScene logo and stores y0 and dy, which transition reuses to move everything in as
 * x grows. Touching a toggle passes its active state to GameEngine or GameApplication and starts a
 * spin that onActionProc decays each tick, while onRenderProc draws the labels centred on their
 * toggles.
 */
package com.renriren.games.slice.uiNode;

import com.cysano.GameEngine;
import com.cysano.TextBase;
import com.cysano.Texture;
import com.renriren.games.lib.GameApplication;
import com.renriren.games.lib.ToggleButton2;
import com.renriren.games.lib.transition.TransitionWidget;
import com.renriren.games.slice.Layers;
import com.renriren.games.slice.Snds;
import com.renriren.games.slice.TxtBtn;
import com.renriren.games.slice.inGame.styles.SettingsTxt;
import com.renriren.slice.R;

public class Settings extends TransitionWidget {

	HomeScene h;
	
	public Settings(HomeScene h) {
		super ("Settings");
		this.h = h;
		width = GameEngine.getSurfaceWidth();
		height = GameEngine.getSurfaceHeight();
		// Margins are a tenth of the width on each side; toggles align to the right margin and
		// labels to the left.
		marginRight = width / 10;
		marginLeft = width/ 10;
		
		if (about == null) {
			(about = new TxtBtn("确定") {
				@Override
				public void onTouchUp(int x, int y) {
					super.onTouchUp(x, y);
					// The back handling and click sound are handed to h.call with 0 instead of
					// running inside the touch handler.
					Settings.this.h.call(0, new Runnable() {
						@Override
						public void run() {
							GameEngine.handleBackButton();
							Snds.sndBtn();
						}
					});
				}
			}).setBtn1();
		}
		
		final float goldY = h.logo.getHeight() + h.logoY;
		
		y0 = goldY;
		// dy divides the height below the logo, less 1.5 button heights kept for the confirm
		// button, into three rows; sound takes the first row and anti-aliasing the second.
		dy = (height - goldY - about.getHeight() * 1.5f ) / 3;
		
		if (sons == null) {
			sons = new ToggleButton2() {
				@Override
				protected Texture getOff() {
					return Layers.getCheckBoxOff();
				}
				@Override
				protected Texture getOn() {
					return Layers.getCheckBoxOn();
				}

				@Override
				public void onTouchUp(int x, int y) {
					// Setting the angle to 2π starts a spin that onActionProc decays toward zero;
					// the engine then receives the toggle's current active value.
					sons.setAngle((float) (2* Math.PI));
					Snds.sndBtn();
					GameEngine.setSfxEnabled(active);
				}
				
			};
			sons.setX(width - marginRight - sons.getWidth());
			sons.setY(goldY);
		}

		if (aliasing == null) {
			aliasing = new ToggleButton2() {
				@Override
				protected Texture getOff() {
					return Layers.getCheckBoxOff();
				}
				@Override
				protected Texture getOn() {
					return Layers.getCheckBoxOn();
				}

				@Override
				public void onTouchUp(int x, int y) {
					aliasing.setAngle((float) (2* Math.PI));
					Snds.sndBtn();
					GameApplication.setAntiAliasing(active);
				}
				
			};
			aliasing.setX(width - marginRight - sons.getWidth());
			aliasing.setY(goldY + dy);
		}

		if (sonTxt == null) {
			sonTxt = TextBase.createFromResourceSized(R.string.sound, fontSize);
			// The checkbox starts checked to match the engine's current sound setting.
			if (GameEngine.isSfxEnabled()) {
				sons.active();
			}
			sonTxt.setPainter(new SettingsTxt());
		}
		
		sonTxtX = marginLeft;
		// The label's Y is the toggle's vertical centre, and onRenderProc subtracts half the text
		// height to centre the text on it.
		sonTxtY = goldY + sons.getHeight() / 2f;
		
		// Putting the pivot in the middle makes the spin turn the checkbox around its centre.
		sons.setPivotX(sons.getWidth() / 2f);
		sons.setPivotY(sons.getHeight() / 2f);
		sons.setBevelX(0);
		sons.setBevelY(0);

		if (aliasingTxt == null) {
			aliasingTxt = TextBase.createFromResourceSized(R.string.aliasing, fontSize);
			if (GameApplication.getAntiAliasing()) {
				aliasing.active();
			}
			aliasingTxt.setPainter(new SettingsTxt());
		}
		
		aliasingTxtX = marginLeft;
		aliasingTxtY = goldY + dy + aliasing.getHeight() / 2f;
		
		aliasing.setPivotX(aliasing.getWidth() / 2f);
		aliasing.setPivotY(aliasing.getHeight() / 2f);
		aliasing.setBevelX(0);
		aliasing.setBevelY(0);

		addChild(sons);
		addChild(aliasing);
		addChild(about);
		
	}

	int width, height, marginLeft, marginRight;
	/**
	 * Field initializers run before the constructor body, so the text created there already sees
	 * 48.
	 */
	float fontSize = 48;
	
	float sonTxtX, sonTxtY;
	float aliasingTxtX, aliasingTxtY;
	float y0, dy;
	
	TxtBtn about;
	ToggleButton2 sons, aliasing;
	TextBase sonTxt, aliasingTxt;
	
	@Override
	public void onActionProc() {
		super.onActionProc();
		// Each tick keeps 95% of the angle: starting from 2π, about 0.60 of it remains after 10
		// ticks.
		sons.setAngle(.95f * sons.getAngle());
		aliasing.setAngle(.95f * aliasing.getAngle());
	}
	
	@Override
	public void onRenderProc() {
		sonTxt.drawAt((int)sonTxtX, (int)(sonTxtY - sonTxt.getHeight()/2f));
		aliasingTxt.drawAt((int)aliasingTxtX, (int)(aliasingTxtY - aliasingTxt.getHeight()/2f));
	}
	
	@Override
	public void transition(float x) {
		// At x = 0 the toggles and labels sit at Y 0 with a full turn of rotation; at x = 1 they
		// reach their rows with no rotation.
		sons.setY(y0 * x);
		sons.setAngle((float) (2 * Math.PI*(1 - x)));
		sonTxtY = (float) ((y0 + sons.getHeight() / 2f) * x);
		aliasing.setY((y0 + dy) * x);
		aliasing.setAngle((float) (2 * Math.PI*(1 - x)));
		aliasingTxtY = (float) ((y0 + dy + sons.getHeight() / 2f) * x);
		
		// The confirm button slides in from one screen width to the left, rises from the bottom
		// edge to 1.5 of its height above it, and turns the opposite way to the toggles.
		about.setX((GameEngine.getSurfaceWidth() - about.getWidth()) / 2f - 
				GameEngine.getSurfaceWidth() * (1 - x));
		about.setY(GameEngine.getSurfaceHeight() - about.getHeight() * 1.5f  * x);
		about.setAngle((float) (-2 * Math.PI*(1 - x)));
	}
	
}
