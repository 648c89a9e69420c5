/*
 * Shows the current level's cells as a scrolling list and lets the player open an unlocked one.
 * state4 is 0 for idle, 1 while the list slides in from x 320, and 2 while it slides out to x
 * -320; progress grows by 0.1 on each onAction call. Picking an unlocked cell (or any cell in
 * debug mode) selects it and stores tick 2, while onResume stores tick 1; when the slide-out ends,
 * playFeedbackSound opens the scene for that tick. ItemAdapter binds each StageEntry to an Element
 * row, computing its text lines and star count. The locked dialog takes input ahead of the list
 * while it is visible.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.jalreto.game.engine.BaseScene;
import com.jalreto.game.engine.Dialog2;
import com.jalreto.game.engine.Formatting;
import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.GameRate;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.StatusBar;
import com.jalreto.game.engine.TextBox;
import com.jalreto.game.mousetrap.ui.UIList;
import com.jalreto.game.mousetrap.ui.UIListItem;

import java.util.ArrayList;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.AppLogger;

/**
 * 选择关卡类
 */
public final class StageSelectLevel extends BaseScene implements UIList.OnItemSelectListener {

	private static String selectLevelTitle;
	private static String timeDotLabel;
	private static String moveDotLabel;
	private static String scoreDotLabel;
	private static String unlockLabel;
	private static Bitmap rowBackground;
	private static Bitmap lockIconBitmap;
	private static Bitmap starFilledBitmap;
	private static Bitmap starEmptyBitmap;
	private static Bitmap dotFilledBitmap;
	private static Bitmap dotEmptyBitmap;
	private static int state4;
	private static float transitionProgress;
	private static Paint titlePaint;
	private static Paint nameTextPaint;
	private static Paint detailTextPaint;
	private static Paint highlightPaint;
	private static UIList levelList;
	private static Dialog2 messageDialog;

	/**
	 * Opens scene 3 for tick 1, and scene 6 for tick 2 only when MouseApp.mode is 0; any other
	 * combination opens nothing and this scene stays.
	 */
	private void playFeedbackSound() {
		if (getTicks() == 1) {
			GameEngine.openScene(3);
		} else if (getTicks() == 2 && MouseApp.mode == 0) {
			GameEngine.openScene(6);
		}
	}

	/**
	 * Returns true only on the step that pushes progress past 1.0; that step also clamps progress
	 * to 1.0 and sets the state to idle, about ten calls after a reset.
	 */
	private final boolean advanceTransition() {
		transitionProgress += 0.1f;
		if (transitionProgress <= 1.0F)
			return false;
		state4 = 0;
		transitionProgress = 1.0F;
		return true;
	}

	/**
	 * Returns false only when idle, and true for any active state, including the call that
	 * finishes the slide.
	 */
	private final boolean updateTransition() {
		if (state4 == 0)
			return false;
		else if (state4 == 1) {
			// The finished flag is not needed here, because nothing follows the slide-in.
			advanceTransition();
			levelList.setX(MathUtils.slideIn(320.0F, 0.0F, transitionProgress));
			return true;
		} else if (state4 == 2) {
			// Only the step that finishes the slide-out opens the next scene, so the scene opens
			// once.
			if (advanceTransition()) {
				playFeedbackSound();
			}
			levelList.setX(MathUtils.slideOut(0.0F, -320.0F, transitionProgress));
			return true;
		} else {
			return true;
		}
	}

	private final void startTransition(int value) {
		state4 = value;
		// Progress is reset and one step is applied at once, so the list takes its first position
		// (progress 0.1) in the same call.
		transitionProgress = 0.0F;
		updateTransition();
	}

	@Override
	public boolean isVisible() {
		return false;
	}

	@Override
	public void onResume() {
		// Ignored during a slide. When idle, a visible dialog is closed first; only when no dialog
		// is shown does the list slide out toward scene 3.
		if (state4 == 0) {
			if (messageDialog.visible) {
				messageDialog.hide();
				return;
			}

			setTicks(1);
			startTransition(2);
		}
	}

	@Override
	public void onItemSelected(UIListItem item, UIList parent) {
		StageEntry extra = (StageEntry) item.getData();
		// A locked cell opens the dialog instead, unless MouseApp.debugMode is on.
		if (extra.locked && !MouseApp.debugMode) {
			messageDialog.show();
		} else {
			MouseApp.setSelectedCell(extra);
			setTicks(2);
			startTransition(2);
		}
	}

	@Override
	public void onAction() {
		// During a slide, neither the dialog nor the list gets input.
		if (state4 != 0) {
			updateTransition();
		} else {
			if (messageDialog.visible) {
				messageDialog.onAction();
			} else {
				levelList.onAction();
			}
		}
	}

	@Override
	public void onEnter() {
		super.onEnter();
		MouseApp.setMode(0);
		levelList.reset();
		// The adapter is set before the saved selection, so the loaded index refers to the current
		// level's cells.
		levelList.setAdapter(new ItemAdapter(MouseApp.getCurrentLevel().getCells()));
		levelList.setSelection(LevelPrefStore.loadLastLevel(MouseApp.getCurrentLevel()));
		AppLogger.log(LevelPrefStore.loadLastLevel(MouseApp.getCurrentLevel()) + " get the door");
		// This faster game rate is set back to normal in onLeave.
		GameEngine.setGameRate(GameRate.faster);
		GameEngine.prepareScene();
		startTransition(1);
	}

	@Override
	public void onInitialize() {
		super.onInitialize();
		selectLevelTitle = GameEngine.getString(R.string.res_selectlevel);
		moveDotLabel = GameEngine.getString(R.string.res_movedot);
		timeDotLabel = GameEngine.getString(R.string.res_timedot);
		scoreDotLabel = GameEngine.getString(R.string.res_scoredot);
		unlockLabel = GameEngine.getString(R.string.res_unlocklevel);

		starEmptyBitmap = GameEngine.loadBitmap(340);
		lockIconBitmap = GameEngine.loadBitmap(337);
		starFilledBitmap = GameEngine.loadBitmap(341);
		rowBackground = GameEngine.loadBitmap(333);
		dotFilledBitmap = GameEngine.loadBitmap(335);
		dotEmptyBitmap = GameEngine.loadBitmap(334);
		messageDialog = new Dialog2(GameEngine.getString(R.string.res_levellocked), GameEngine.getString(R.string.res_ok),
				null, true, null, GameEngine.loadBitmap(356),
				GameEngine.loadBitmap(355));

		titlePaint = TextBox.createPaint(20.0F, -2560, true, true, true);

		nameTextPaint = new Paint();
		nameTextPaint.setTextSize(18);
		nameTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
		nameTextPaint.setColor(-345557);
		nameTextPaint.setShadowLayer(1, 1, 1, -1157627904);

		detailTextPaint = new Paint();
		detailTextPaint.setTextSize(14);
		detailTextPaint.setTypeface(Typeface.DEFAULT);
		detailTextPaint.setColor(-4473925);
		detailTextPaint.setShadowLayer(1, 1, 1, -1157627904);

		highlightPaint = new Paint();
		highlightPaint.setTypeface(Typeface.DEFAULT);
		highlightPaint.setColor(822083583);
		levelList = new UIList();
		UIList.ScrollBar localScrollBar = new UIList.ScrollBar();
		localScrollBar.setColor(8421504);
		localScrollBar.setStrokeWidth(2);
		localScrollBar.setWidth(6);
		localScrollBar.setHeight(60);
		levelList.setScrollBar(localScrollBar);
		levelList.setX(0);
		// The list starts at y 60, just under the title drawn at y 50; with a height of
		// screenHeight - 100, it ends 40 pixels above the bottom of the screen.
		levelList.setY(60);
		levelList.setWidth(GameEngine.screenWidth);
		levelList.setHeight(GameEngine.screenHeight - 100);
		levelList.setFriction(0.97f);
		levelList.setOnSelectListener(this);
		levelList.update();

	}

	@Override
	public void onLeave() {
		super.onLeave();
		GameEngine.setGameRate(GameRate.normal);
	}

	@Override
	public void onRender() {
		GameEngine.drawBackground(GameEngine.loadBitmap(13));
		GameEngine.drawText(selectLevelTitle, GameEngine.centerX(0), 50, titlePaint);
		levelList.onRender();

		// The dialog is drawn after the list, so it covers the list while shown.
		messageDialog.onRender();
		StatusBar.draw();
	}

	private class Element extends UIListItem {
		public int starCount;
		public String timeLine;
		public String moveLine;
		public String scoreLine;

		@Override
		public void onRender() {

			StageEntry extra = (StageEntry) getData();
			int x = (int) getX();
			int y = (int) getY();
			int width = (int) getWidth();
			int height = (int) getHeight();

			// The row background is drawn from the row's last pixel line (y + height - 1), not
			// from its top.
			GameEngine.drawBitmap(rowBackground, x, y + height - 1);

			if (isSelected()) {

				highlightPaint.setColor(-2130787072);
				GameEngine.drawRect(x, y, x + width, y + height, highlightPaint);
			}

			// Each branch sets the colours of both shared Paints, because one Paint serves every
			// row; without this, a locked row's grey would carry over into the next unlocked row.
			if (extra.locked) {
				nameTextPaint.setColor(-4473925);
				detailTextPaint.setColor(-4473925);

				GameEngine.drawText(unlockLabel, x + 85, y + 45, detailTextPaint);
				GameEngine.drawText(extra.title, x + 85, y + 25, nameTextPaint);
				GameEngine.drawBitmap(lockIconBitmap, x + 4, y + 4);
			} else {
				nameTextPaint.setColor(-345557);
				detailTextPaint.setColor(-1);
				GameEngine.drawText(extra.title, x + 85, y + 20, nameTextPaint);
				if (extra.prioritized) {
					GameEngine.drawBitmap(starFilledBitmap, x + 4, y);
				} else {
					GameEngine.drawBitmap(starEmptyBitmap, x + 4, y + 4);
				}

				GameEngine.drawText(moveLine, x + 85, y + 37, detailTextPaint);
				GameEngine.drawText(timeLine, x + 85, y + 52, detailTextPaint);
				GameEngine.drawText(scoreLine, x + 85, y + 67, detailTextPaint);

				// Three dots sit 24 pixels apart, at x+4, x+28 and x+52; with starCount 2, the
				// first two are filled and the third is empty.
				for (int i = 0; i < 3; i++) {
					if (starCount > i) {
						GameEngine.drawBitmap(dotFilledBitmap, x + 4 + 24 * i, y + 54);
					} else {
						GameEngine.drawBitmap(dotEmptyBitmap, x + 4 + 24 * i, y + 54);
					}
				}

			}
		}
	}

	private class ItemAdapter implements widgets.ItemAdapter {
		/**
		 * Keeps the given list itself rather than a copy, so the row count and heights follow that
		 * list.
		 */
		private ArrayList<StageEntry> items;

		public ItemAdapter(ArrayList<StageEntry> items) {
			this.items = items;
		}

		@Override
		public float getTotalHeight() {

			// Sums every row's height; for example, two unlocked cells and one locked cell give 80
			// + 80 + 60 = 220.
			int y = 0;
			for (int i = 0; i < getCount(); i++) {
				y += getItemHeight(i);
			}
			return y;
		}

		@Override
		public float getItemWidth(int position) {
			return GameEngine.screenWidth;
		}

		@Override
		public float getItemHeight(int position) {
			// Locked rows are 60 tall and unlocked rows 80, which fits the three detail lines
			// drawn up to y + 67 only on unlocked rows.
			return getItem(position).locked ? 60 : 80;
		}

		@Override
		public UIListItem getView(int position, UIListItem convertView) {
			// A passed-in convertView is reused and must be an Element; a new row is made only
			// when it is null.
			Element localObject = (Element) convertView;
			if (localObject == null) {
				localObject = new Element();
			}

			StageEntry extra = getItem(position);
			localObject.data = extra;
			// Only prioritized cells show the recorded time, moves and score; all other cells show
			// dash placeholders.
			if (extra.prioritized) {
				localObject.timeLine = timeDotLabel + "  " + Formatting.formatMinutesSeconds(extra.deadline);
				localObject.moveLine = moveDotLabel + "  " + extra.levelCap;
				localObject.scoreLine = scoreDotLabel + "  " + extra.floorLevel;

			} else {
				localObject.timeLine = timeDotLabel + "  --:--";

				localObject.moveLine = moveDotLabel + "  --";

				localObject.scoreLine = scoreDotLabel + "  --";

			}
			// starCount runs from 0 to 3, one for each seen-star flag, and decides how many dots
			// Element.onRender fills.
			localObject.starCount = (extra.starOneSeen ? 1 : 0) + (extra.starTwoSeen ? 1 : 0) + (extra.starThreeSeen ? 1 : 0);

			return localObject;
		}

		@Override
		public StageEntry getItem(int position) {
			return items.get(position);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public long getItemId(int position) {
			// The position serves as the id, so ids follow list order.
			return position;
		}

	}
}
