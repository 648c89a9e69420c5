/*
 * Draws one row of the cheese list from a CheeseEntry. bind turns the entry into a locked flag and
 * display strings, and onRender draws them with the shared bitmaps and paints held in
 * StageCheeses, so that scene must be initialized first. Locked rows hide the remaining quantity
 * and use dimmed paints, except in debug mode.
 */
package com.jalreto.game.mousetrap;

import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.mousetrap.ui.UIListItem;

import fennelor.kidspaint.R;

/**
 * UI List Item for cheese.
 */
public final class CheeseListItem extends UIListItem {

	/**
	 * These fields are set only in bind, which must run before onRender draws them.
	 */
	private boolean locked;
	private String numberText;
	private String remainingText;
	private String label;

	public CheeseListItem() {
		super();
	}

	@Override
	public void onRender() {
		CheeseEntry cheeseEntry = (CheeseEntry) getData();
		// Debug mode overrides the lock, so every row renders as unlocked and shows its real name.
		if (locked && !MouseApp.debugMode) {
			GameEngine.drawBitmapAt(StageCheeses.lockedBitmap, position.x + 10.0f, position.y);
			GameEngine.drawText(numberText, (int) getX() + 90, (int) getY() + 25, StageCheeses.dimCountPaint);
			GameEngine.drawText(label, (int) getX() + 100, (int) getY() + 25, StageCheeses.dimPaint);
		} else {
			GameEngine.drawBitmapAt(cheeseEntry.collected ? StageCheeses.takenBitmap : StageCheeses.cheeseBitmap,
					position.x + 10.0f, position.y);
			GameEngine.drawText(numberText, (int) getX() + 90, (int) getY() + 25, StageCheeses.countPaint);
			GameEngine.drawText(label, (int) getX() + 100, (int) getY() + 25, StageCheeses.listPaint);
			GameEngine.drawText(remainingText, (int) getX() + 300, (int) getY() + 25, StageCheeses.countPaint);
		}
		if (MouseApp.debugMode) {
			GameEngine.drawText((int) cheeseEntry.weight + " " + cheeseEntry.id, (int) getX() + 100, (int) getY() + 40,
					StageCheeses.listPaint);
		}
	}

	@Override
	public void bind() {
		CheeseEntry cheeseEntry = (CheeseEntry) getData();
		// An entry with zero or negative quantity counts as locked. numberText is 1-based, so list
		// position 0 shows "1".
		locked = cheeseEntry.quantity <= 0;
		numberText = "" + (this.getPosition() + 1);
		remainingText = "" + cheeseEntry.quantity;
		if (locked && !MouseApp.debugMode) {
			label = GameEngine.getResString(R.string.res_locked);
		} else {
			label = cheeseEntry.name;
		}
	}
}
