/*
 * Shows the closing screen once every pack is done: a ring background, a title, fireworks and an
 * arcade button. The title and button are static, built by the first instance and reused by later
 * ones. Because of that, the button's handler keeps the gameScene of that first instance.
 * onActionProc fires one firework per second, and the button opens a new GameScene in arcade mode.
 */
package com.renriren.games.slice.inGame;

import android.os.SystemClock;

import com.cysano.GameEngine;
import com.cysano.Texture;
import com.renriren.games.lib.ClippedRingBackground;
import com.renriren.games.lib.ShadowText;
import com.renriren.games.lib.Style.CompositeTextStyle;
import com.renriren.games.lib.Style.GradientTextStyle;
import com.renriren.games.lib.geom.Geometry2D;
import com.renriren.games.lib.transition.TransitionWidget;
import com.renriren.games.slice.Fonts;
import com.renriren.games.slice.Layers;
import com.renriren.games.slice.Snds;
import com.renriren.games.slice.TxtBtn;
import com.renriren.games.slice.artifice.FeuArtifice;
import com.renriren.games.slice.inGame.styles.ShadowedTextGoodJob;
import com.renriren.slice.R;

import java.util.Random;

/*
 * Affiché quand le joueur a terminé tout les packages de lvl.
 */

public class EndGame extends TransitionWidget {
	
	ClippedRingBackground bg;
	GameScene gameScene;
	/**
	 * Milliseconds between two fireworks.
	 */
	long time = 1000;
	static ShadowedTextGoodJob EndGame;

	long lastArtificeTime;

	Random random = new Random();
	static TxtBtn arcadeS;


	public EndGame(GameScene gameScene) {

		super("EndGame");

		this.gameScene = gameScene;

		bg = new ClippedRingBackground(Layers.getEndPack(), 1, 2);
		
		if (EndGame == null) {

			EndGame = new ShadowedTextGoodJob(R.string.endGame);

			EndGame.setTypeface(Fonts.getTypeFace());
			EndGame.setSize(Fonts.goodJobSize());

			// Expects the title's style to be nested composites that end in a gradient, which is
			// recoloured here.
			GradientTextStyle style = (GradientTextStyle) ((CompositeTextStyle) EndGame.style.t2).t2;
			style.setColors(0xff00aa44, 0xff44ff77);
		}
		
		if (arcadeS == null) {
			
			arcadeS = new TxtBtn(GameEngine.getString(R.string.arcade)) {
				
				@Override
				public void onTouchUp(int x, int y) {
					super.onTouchUp(x, y);

					Snds.sndBtn();

					GameScene gameScene = new GameScene(
							EndGame.this.gameScene.home);
					
					gameScene.game.setArcade();

					GameEngine.setScene(gameScene);
				}

				@Override
				public Texture getBgBtnOn() {
					return Layers.getBtnPlayOn();
				}

				@Override
				public Texture getBgBtnOff() {
					return Layers.getBtnPlayOff();
				}
			};
			
			arcadeS.setBtnPlay();
		}

		addChild(arcadeS);
		
		// Places the button on the bottom edge, centred horizontally.
		arcadeS.setY(
				GameEngine.getSurfaceHeight() - arcadeS.getHeight());
		
		arcadeS.setX(
				(GameEngine.getSurfaceWidth() - arcadeS.getWidth()) / 
					2.f);	
	}



	public void artifice() {

		// Each firework starts at a random x on the bottom edge and heads for a random x on the
		// top edge. Its speed is 10, split into the cosine and sine of that angle.
		final float startX = random.nextFloat() * GameEngine.getSurfaceWidth();
		final float endX = random.nextFloat() * GameEngine.getSurfaceWidth();

		double angle = Geometry2D.angleBetween(startX, 
				GameEngine.getSurfaceHeight(),
				endX, 0);

		this.addChild(new FeuArtifice(random.nextInt(3),
				
				startX, GameEngine.getSurfaceHeight(),
				
				(float) (Math.cos(angle) * 10),
				(float) (Math.sin(angle) * 10),
				
				0.3f));
	}


	@Override
	public void onActionProc() {
		
		if (SystemClock.elapsedRealtime() - lastArtificeTime > time) {
			lastArtificeTime = SystemClock.elapsedRealtime();
			artifice();
		}
	}


	@Override
	public void onRender() {

		// The background is drawn before the rest of the widget's rendering.
		if (isVisible())
			bg.onRender();

		super.onRender();
	}

	@Override
	public void transition(float beta) {
		
	}

	
	@Override
	public void onRenderProc() {

		int wid = GameEngine.getSurfaceWidth();
		int y = GameEngine.getScaleX(10);
		
		float w = wid * .9f;
		
		ShadowText txt = EndGame;

		// A title wider than 90% of the screen is scaled down to fit and centred by translating to
		// mid-screen. On a 1000 px screen a 1200 px title gets f = 0.75, and the renderer state is
		// restored afterwards.
		if (txt.getWidth() > w) {

			GameEngine.getRenderer().pushState();
			GameEngine.getRenderer().translate(wid / 2, y);

			float f = w / txt.getWidth();

			GameEngine.getRenderer().scale(f, wid / txt.getWidth());
			
			txt.drawXY(
					(int) (-txt.getWidth() / 2),
					0);
			
			GameEngine.getRenderer().popState();
		} 
		else
			txt.drawXY((int) ((wid - txt.getWidth()) / 2), y);
	}
}
