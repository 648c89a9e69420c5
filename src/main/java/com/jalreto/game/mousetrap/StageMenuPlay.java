/*
 * Runs the main play menu, whose five stacked buttons slide in on entry and slide out before
 * another scene opens. state3 is 0 for idle, 1 for sliding in and 2 for sliding out. A click, a
 * first-key release while idle, or onResume stores a choice code with setTicks and starts the
 * slide-out. When progress passes 1.0, updateTransition maps code 0 to scene 1 and codes 1 to 5 to
 * scenes 3, 5, 11, 12 and 13. menuHelper wraps the cheeses button and is updated and rendered
 * alongside the buttons.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import com.jalreto.game.engine.BaseScene;
import com.jalreto.game.engine.Button2;
import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.KeyStates;
import com.jalreto.game.engine.MathUtils;

import fennelor.kidspaint.R;

public final class StageMenuPlay extends BaseScene {

	private static Bitmap cloudBitmap;
	private static Bitmap bannerBitmap;
	private static Bitmap buttonBitmap;
	private static Bitmap buttonPressedBitmap;

	private static Button2 selectLevelButton;
	private static Button2 bonusStoreButton;
	private static Button2 mouseSelectorButton;
	private static Button2 cheesesButton;
	private static Button2 settingButton;
	private static Button2 spareButton;

	private static BitmapHolder animator;

	private static float transitionProgress;
	private static int state3;
	private static int bannerWidth;
	private static ProjectilePool menuHelper;
	private void updateTransition() {
		if (state3 == 2) {
			transitionProgress += 0.1f;
			if (transitionProgress > 1.0F) {
				// The state is set to idle before the scene opens, so a later call cannot reach
				// this branch again and open the scene twice.
				state3 = 0;
				transitionProgress = 1.0F;

				int i = getTicks();
				if (i != 0) {
					if (i == 1) {
						MouseApp.mode = 0;
						GameEngine.openScene(3);
					} else if (i == 2) {
						GameEngine.openScene(5);
					} else if (i == 3) {
						GameEngine.openScene(11);
					} else if (i == 4) {
						GameEngine.openScene(12);
					} else if (i == 5) {
						GameEngine.openScene(13);
					}

				} else {
					GameEngine.openScene(1);
				}
			}

			// Each button ends 100 further left than the one above it, from -260 down to -660, so
			// every row follows its own path for the same progress.
			selectLevelButton.setShiftX(MathUtils.slideOut(30.0F, -260.0F, transitionProgress));
			bonusStoreButton.setShiftX(MathUtils.slideOut(30.0F, -360.0F, transitionProgress));
			mouseSelectorButton.setShiftX(MathUtils.slideOut(30.0F, -460.0F, transitionProgress));
			cheesesButton.setShiftX(MathUtils.slideOut(30.0F, -560.0F, transitionProgress));
			settingButton.setShiftX(MathUtils.slideOut(30.0F, -660.0F, transitionProgress));
			MouseApp.store.setTransitionOut(transitionProgress);
		}
		else if (state3 == 1) {
			transitionProgress += 0.1f;
			if (transitionProgress > 1.0F) {
				state3 = 0;
				transitionProgress = 1.0F;
			}
			// The slide-in mirrors this: start offsets run from 320 to 720 in steps of 100, and
			// every button rests at x 30.
			selectLevelButton.setShiftX(MathUtils.slideIn(320.0F, 30.0F, transitionProgress));
			bonusStoreButton.setShiftX(MathUtils.slideIn(420.0F, 30.0F, transitionProgress));
			mouseSelectorButton.setShiftX(MathUtils.slideIn(520.0F, 30.0F, transitionProgress));
			cheesesButton.setShiftX(MathUtils.slideIn(620.0F, 30.0F, transitionProgress));
			settingButton.setShiftX(MathUtils.slideIn(720.0F, 30.0F, transitionProgress));
			MouseApp.store.setTransitionIn(transitionProgress);
		}
		// This runs on every transition step, including the one made from onEnter.
		menuHelper.update(); 
	}

	@Override
	public boolean isVisible() {
		return false;
	}

	@Override
	public void onResume() {
		// Resuming starts the same exit as the back key, with code 0, so scene 1 opens once the
		// slide ends.
		setTicks(0);
		state3 = 2;
		transitionProgress = 0;
	}

	@Override
	public void onAction() {
		// The key release counts only while idle; on that call the buttons and menuHelper are
		// skipped, and the slide advances from the next call.
		if (KeyStates.isFirstKeyReleased() && state3 == 0) {
			setTicks(0);
			state3 = 2;
			transitionProgress = 0;
		} else {

			if (state3 != 0) {
				updateTransition();
			} else {
				selectLevelButton.onAction();
				bonusStoreButton.onAction();
				mouseSelectorButton.onAction();
				cheesesButton.onAction();
				settingButton.onAction();

				// The checks run top to bottom, so if several buttons report clicked in one call,
				// only the highest one is taken.
				if (selectLevelButton.clicked) {
					setTicks(1);
					state3 = 2;
					transitionProgress = 0;
				} else if (bonusStoreButton.clicked) {
					setTicks(2);
					state3 = 2;
					transitionProgress = 0;
				} else if (mouseSelectorButton.clicked) {
					setTicks(3);
					state3 = 2;
					transitionProgress = 0;
				} else if (cheesesButton.clicked) {
					setTicks(4);
					state3 = 2;
					transitionProgress = 0;
				}

				else if (settingButton.clicked) {
					setTicks(5);
					state3 = 2;
					transitionProgress = 0;
				}
				// Here menuHelper is updated only while idle; during slides, updateTransition
				// updates it instead.
				menuHelper.update(); 
			}
		}
	}

	@Override
	public void onEnter() {
		super.onEnter();
		MouseApp.setMode(0);
		GameEngine.prepareScene();
		state3 = 1;
		transitionProgress = 0;
		// One step is applied at once, so the buttons start at progress 0.1 before the first
		// render.
		updateTransition();

		if(CheeseRegistry.hasAvailable()) cheesesButton.setImage(null);
		else cheesesButton.setImage(null);
		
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

		selectLevelButton = new Button2(30, 130, 255, 60, false, GameEngine.getString(R.string.res_selectlevel), null,
				buttonBitmap, buttonPressedBitmap, null);
		selectLevelButton.setTextColor(Color.argb(255, 238, 238, 0));
		bonusStoreButton = new Button2(30, 195, 255, 40, false, GameEngine.getString(R.string.res_bonusstore), null,
				buttonBitmap, buttonPressedBitmap, null);
		mouseSelectorButton = new Button2(30, 240, 255, 40, false, GameEngine.getString(R.string.res_mouseselector),
				null, buttonBitmap, buttonPressedBitmap, null);

		cheesesButton = new Button2(30, 285, 255, 40, false, GameEngine.getString(R.string.res_cheeses), null,
				buttonBitmap, buttonPressedBitmap, null);

		settingButton = new Button2(30, 330, 255, 40, false, GameEngine.getString(R.string.res_setting), null,
				buttonBitmap, buttonPressedBitmap, null);
		menuHelper = new ProjectilePool(cheesesButton); 
		cheesesButton.setAlignment(1);
		cheesesButton.setMargin(10);
	}

	@Override
	public void onRender() {
		animator.refresh();
		MouseApp.store.onRender();

		GameEngine.drawBitmap(bannerBitmap, bannerWidth, 10);
		Paint p = new Paint();
		// The finished count from SolutionManager is drawn at the origin on every frame, using a
		// fresh default Paint.
		int finishNum = SolutionManager.getFinishedIndex();
		GameEngine.drawText(finishNum + " 关已完成", 0, 0, p);
		// 云朵横向移动，超出右边界后从左侧重新进入
		MouseApp.scale += 1.0F;
		if (MouseApp.scale > 320.0F)
			MouseApp.scale = -100.0F;
		// The cloud drifts the same way as on the home menu and advances the shared
		// MouseApp.scale, so y = 50 + 50·sin(x/100) stays within 0 to 100.
		GameEngine.drawBitmap(cloudBitmap, (int) MouseApp.scale, 50 + (int) (Math.sin(MouseApp.scale / 100.0F) * 50.0));
		selectLevelButton.onRender();
		bonusStoreButton.onRender();
		mouseSelectorButton.onRender();
		cheesesButton.onRender();
		settingButton.onRender();
		menuHelper.render(); 
	}
}
