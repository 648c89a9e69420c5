/*
 * Runs the home menu: on entry the play and recommend buttons slide in together with the store's
 * own transition, and a play click slides them out before choosing the next scene. state2 is 0 for
 * idle, 1 for sliding in and 2 for sliding out, and transitionProgress grows by 0.1 on each step.
 * The tick stored on click tells the finished exit which scene to open. All fields are static and
 * are filled by onInitialize, so it must run before onEnter, onAction or onRender.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Bitmap;

import com.jalreto.game.engine.BaseScene;
import com.jalreto.game.engine.Button2;
import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.MathUtils;
import com.renriren.more.utils.GameLinkHelper;

import fennelor.kidspaint.R;

public final class StageMenuHome extends BaseScene {

	private static Bitmap cloudBitmap;
	private static Bitmap bannerBitmap;
	private static Bitmap buttonBitmap;
	private static Bitmap buttonPressedBitmap;

	private static Button2 playButton;
	private static Button2 recommendButton;

	private static BitmapHolder animator;

	private static float transitionProgress;
	private static int state2;
	private static int bannerWidth;

	/**
	 * 更新过度动画效果
	 */
	private void updateTransition()
	{
		// Outgoing slide: after about ten steps progress passes 1.0, the state returns to idle and
		// the stored tick picks the next scene.
		if (state2 == 2) {
			transitionProgress += 0.1f;
			if (transitionProgress > 1.0F) {
				state2 = 0;
				transitionProgress = 1.0F;
				int i = getTicks();
				if (i!=1){
					if (i == 4) {
						GameEngine.openScene(9);
					}
				}else{
					// 游戏第一关判定
					StageEntry level = MouseApp.world.getLevel(0).getCells().get(0);
					if(!level.prioritized)
					{
						MouseApp.setSelectedCell(level);
						GameEngine.openScene(6);
					}else {
						GameEngine.openScene(2);
					}
				}
			}

			// The two buttons end 100 apart (-260 and -360) for the same progress, so each moves
			// on its own path.
			playButton.setShiftX(MathUtils.slideOut(30.0F, -260.0F, transitionProgress));
			recommendButton.setShiftX(MathUtils.slideOut(30.0F, -360.0F, transitionProgress));
			MouseApp.store.setTransitionOut(transitionProgress);
			return;
		}
		if (state2 == 1) {
			transitionProgress += 0.1f;
			if (transitionProgress > 1.0F) {
				state2 = 0;
				transitionProgress = 1.0F;
			}
			playButton.setShiftX(MathUtils.slideIn(320.0F, 30.0F, transitionProgress));
			recommendButton.setShiftX(MathUtils.slideIn(420.0F, 30.0F, transitionProgress));
			MouseApp.store.setTransitionIn(transitionProgress);
		}
	}

	@Override
	public boolean isVisible() {
		return false;
	}

	@Override
	public void onResume() {
		GameEngine.clearScenes(); 
	}

	@Override
	public void onAction() {
		// While a slide runs, button input is not read, so clicks during a transition are ignored.
		if (state2 != 0) {
			updateTransition();
		} else {
			playButton.onAction();
			recommendButton.onAction();
			
			if (playButton.clicked) {
				setTicks(1);
				state2 = 2;
 				transitionProgress = 0;
			} else if (recommendButton.clicked) {
				GameLinkHelper.openMoreActivity(GameEngine.getContext());
				GameEngine.clearScenes();
			}
		}
	}

	@Override
	public void onEnter() {
		super.onEnter();
		MouseApp.setMode(0);
		GameEngine.prepareScene();
		state2 = 1;
		transitionProgress = 0;
		// One step is applied here, so the buttons already sit at progress 0.1 on their slide-in
		// path before the first render.
		updateTransition();
		MouseApp.store.show();
	}

	@Override
	public void onInitialize() {

		animator = new BitmapHolder(13);
		cloudBitmap = GameEngine.loadBitmap(363);
		bannerBitmap = GameEngine.loadBitmap(365);
		buttonBitmap = GameEngine.loadBitmap(356);
		buttonPressedBitmap = GameEngine.loadBitmap(355);
		bannerWidth = GameEngine.centerX(bannerBitmap.getWidth());
		playButton = new Button2(30, 150, 260, 50, false, GameEngine.getString(R.string.res_play), null, buttonBitmap,
				buttonPressedBitmap, null);

		recommendButton = new Button2(30, 210, 260, 50, false, GameEngine.getString(R.string.recommand_title), null, buttonBitmap,
				buttonPressedBitmap, null);
		recommendButton.setImage(GameEngine.loadBitmap(361));
		recommendButton.setAlignment(1);
		recommendButton.setMargin(20);

	}

	@Override
	public void onRender() {
		animator.refresh();
		MouseApp.store.onRender();

		GameEngine.drawBitmap(bannerBitmap, bannerWidth, 10);

		// 云朵横向移动，超出右边界后从左侧重新进入
		MouseApp.scale += 1.0F;
		if (MouseApp.scale > 320.0F)
			MouseApp.scale = -100.0F;
		// The cloud bobs between y 0 and 100: y is 50 + 50·sin(x/100), so x 0 gives y 50 and x 157
		// gives about y 100; MouseApp.scale is also advanced by the play menu.
		GameEngine.drawBitmap(cloudBitmap, (int) MouseApp.scale, 50 + (int) (Math.sin(MouseApp.scale / 100.0F) * 50.0));
		playButton.onRender();
		recommendButton.onRender();
	}
}
