/*
 * Cheese collection scene showing a full-width UIList of CheeseEntry rows, a progress line, spark
 * effects and a reward coin. onInitialize creates the shared static bitmaps, paints, pool and coin
 * used by CheeseListItem and the other callbacks, so it must run before onEnter or onRender.
 * Selecting an available row marks it collected, saves the registry, credits coins to
 * MouseApp.world.offset and refreshes the progress text. Entering speeds up the game rate and
 * leaving sets it back to normal.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.jalreto.game.engine.BaseScene;
import com.jalreto.game.engine.EntityPool;
import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.GameRate;
import com.jalreto.game.engine.TextBox;
import com.jalreto.game.mousetrap.ui.UIList;
import com.jalreto.game.mousetrap.ui.UIListItem;
import voice.VoiceManager;

import fennelor.kidspaint.R;

public final class StageCheeses extends BaseScene implements
		UIList.OnItemSelectListener {

	private static String title;
	private static String progressText;
	private static UIList list;

	private static BitmapHolder backdrop;
	public static Bitmap cheeseBitmap;
	public static Bitmap takenBitmap;
	public static Bitmap lockedBitmap;
	public static Paint titlePaint;
	public static Paint listPaint;
	public static Paint dimPaint;
	public static Paint countPaint;
	public static Paint dimCountPaint;
	private static EntityPool<Spark> effects;
	private static Coin coin;

	public StageCheeses() {
	}

	private void updateProgressText() {
		// While cheeses are available, the text shows owned, then available in parentheses, then
		// total: 5 owned, 2 available and 30 total give "5 (2) / 30". Otherwise it shows the done
		// string once the set is complete, or just owned / total.
		if (CheeseRegistry.getAvailableCount() > 0) {
			progressText = CheeseRegistry.getOwnedCount() + " ("
					+ CheeseRegistry.getAvailableCount() + ") / "
					+ CheeseRegistry.getTotalCount();

		} else if (CheeseRegistry.isComplete()) {
			progressText = GameEngine.getResString(R.string.res_done);
		} else {
			progressText = CheeseRegistry.getOwnedCount() + " / "
					+ CheeseRegistry.getTotalCount();
		}
	}

	@Override
	public boolean isVisible() {
		return false;
	}

	@Override
	public void onResume() {
		GameEngine.playMusic(2);
	}

	@Override
	public void onAction() {

		list.onAction();
		effects.onAction();
		coin.onAction();
	}

	@Override
	public void onEnter() {
		super.onEnter();
		MouseApp.setMode(0);
		updateProgressText();
		// Clears a coin and sparks still showing from a previous visit.
		coin.reset();
		effects.releaseAll();
		GameEngine.setGameRate(GameRate.faster);

		VoiceManager voiceManager  = VoiceManager.getInstance(GameEngine.getContext());
		voiceManager.speak("关卡中有好多奶酪哦，赶紧去挑战吧");

	}

	@Override
	public void onInitialize() {
		coin = new Coin();
		title = GameEngine.getResString(R.string.res_cheeses);
		effects = Spark.createPool(16);
		// Engine bitmap indices
		takenBitmap = GameEngine.getBitmap(81);
		lockedBitmap = GameEngine.getBitmap(83);
		cheeseBitmap = GameEngine.getBitmap(82);
		titlePaint = TextBox.createPaint(20, 0xFFFFF600, true, false, true);
		listPaint = TextBox.createPaint(15, Color.WHITE, false, false, true);
		listPaint.setTypeface(Typeface.DEFAULT);
		dimPaint = TextBox.createPaint(15, 0xFF808080, false, false, true);
		dimPaint.setTypeface(Typeface.DEFAULT);
		countPaint = TextBox.createPaint(18, Color.WHITE, true, false, true);
		countPaint.setTextAlign(Paint.Align.RIGHT);
		countPaint.setTypeface(Typeface.DEFAULT);
		dimCountPaint = TextBox.createPaint(18, 0xFF808080, true, false, true);
		dimCountPaint.setTextAlign(Paint.Align.RIGHT);
		dimCountPaint.setTypeface(Typeface.DEFAULT);
		backdrop = new BitmapHolder(13);
		list = new UIList();
		list.setX(0);
		list.setY(50);
		list.setWidth(GameEngine.screenWidth);
		list.setHeight(GameEngine.screenHeight - 100);
		list.setAdapter(new CheeseListAdapter(list));
		list.setOnSelectListener(this);
		super.onInitialize();
	}

	@Override
	public void onLeave() {
		// Restores GameRate.normal rather than the rate that was in effect before onEnter.
		GameEngine.setGameRate(GameRate.normal);
		super.onLeave();
	}

	@Override
	public void onRender() {
		backdrop.refresh();
		GameEngine.drawText(title, 20, 30, titlePaint);
		GameEngine.drawText(progressText, 280, 30, countPaint);
		list.onRender();
		effects.onRender();
		coin.onRender();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	@Override
	public void onItemSelected(UIListItem item, UIList sender) {
		CheeseEntry entry = (CheeseEntry) item.getData();
		// Rows that are not available do nothing, so they give no sparks or reward.
		if (!entry.isAvailable()) {
			return;
		}
		// The sparks and the coin are anchored at the center of the selected row.
		int renderX = (int) (item.getX() + item.getWidth() / 2.0f);
		int renderY = (int) (item.getY() + item.getHeight() / 2.0f);
		Spark.burst(effects, renderX, renderY);
		entry.collected = true;
		CheeseRegistry.flush();
		int giveMouse;
		// The collected count is read after flush, so it includes this cheese. Completing the set
		// gives 100, every tenth collection otherwise gives 10 (the 20th, for example), and any
		// other collection gives 1.
		if (CheeseRegistry.isComplete()) {
			giveMouse = 100;
		} else if (CheeseRegistry.getCollectedCount() % 10 == 0) {
			giveMouse = 10;
		} else {
			giveMouse = 1;
		}
		if (giveMouse > 0) {
			MouseApp.sfxCoin.play();
			MouseApp.world.offset += giveMouse;
			MouseApp.world.save();
			coin.show(renderX, renderY, giveMouse);
		}
		updateProgressText();
	}
}
