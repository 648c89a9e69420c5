package com.renriren.sports.stages;

import app.screens.UiScale;
import app.screens2.OverlayScreen;
import com.renriren.engine.AbstractState;
import com.renriren.engine.CachedBitmap;
import com.renriren.engine.Event;
import com.renriren.engine.Graphics;
import com.renriren.engine.MathUtils;
import com.renriren.engine.ui.ScrollList;
import com.renriren.sports.AppLog;
import com.renriren.sports.R;
import com.renriren.sports.SportsApp;
import com.renriren.sports.utils.sql.LevelDatabase;
import com.renriren.sports.utils.sql.PuzzlePack;
import com.renriren.sports.utils.sql.PuzzlePackList;
import app.data.DataStore;
import roller.PackAdapter;
import roller.RollerPanel;

/**
 * Implements the screen where the user can choose the puzzle pack.
 */
public final class StagePackSelector extends AbstractState
	implements ScrollList.OnItemFocusListener
{
	private float animProgress;
	private OverlayScreen hintDialog;
	private RollerPanel packGrid;
	private PuzzlePackList packs;
	public Event titleLabel;


	@Override
	public boolean isFinished()
	{
		return false;
	}


	@Override
	public void reset()
	{
		// If the hint is on-screen, just hide it, else leave state.
		if (hintDialog.isVisible())
			hintDialog.hide();
		else
			Graphics.changeState(2);
	}


	/**
	 * Unlocked packs open their levels in state 4; locked packs show the unlock hint instead.
	 */
	@Override
	public void onItemFocused(int position, ScrollList scrollList)
	{
		// Try to retrieve the pack
		final PuzzlePack pack = (PuzzlePack) scrollList.getAdapter().getItem(position);

		// Only do work if pack is not null.
		if (pack != null)
		{
			// Check if the pack is unlocked.
			if (pack.unlocked)
			{
				// Remember the selected pack.
				SportsApp.selectedId = pack.packId;

				// Change state for this puzzle pack.
				Graphics.changeState(4);

				SportsApp.iconImage.trigger();
			}
			else
			{
				// Show a hint that informs the user on how he should unlock it.
				if (!pack.unlocked)
				{
					hintDialog.show();
					// The rule text gets the focused position and the one before it, e.g. position
					// 3 gives "3" and "2".
					hintDialog.messageLabel.setText(String.format(Graphics.getString(R.string.puzzle_pack_unlock_rule), String.valueOf(position), String.valueOf(position - 1)));
					SportsApp.hudImage.trigger();
				}
			}
		}
	}


	@Override
	public void onAction()
	{
		// Proceed only when the state is entered.
		if (isEntered())
		{
			// Animate menu.
			if (animProgress < 1.0f)
			{
				// About 15 ticks reach 1 (15 × 0.07 = 1.05), so the value can pass 1.
				animProgress += 0.07;
				// Slides the grid from 580 scaled units down to its resting Y, the same Y set in
				// onInitialize.
				packGrid.setPosition(SportsApp.scaleInt(10), (int) MathUtils.lerpEaseOutBack(580 * SportsApp.scale, Graphics.getScreenHeight() - packGrid.getHeight() - SportsApp.scaleInt(90), animProgress));
			}
			else if (animProgress != 1)
			{
				// Clamps an overshoot to exactly 1 and places the grid at its final spot once;
				// later ticks skip both branches.
				animProgress = 1;
				packGrid.setPosition(SportsApp.scaleInt(10), (int) MathUtils.lerpEaseOutBack(580 * SportsApp.scale, Graphics.getScreenHeight() - packGrid.getHeight() - SportsApp.scaleInt(90), animProgress));
			}

			// Update title widget.
			titleLabel.onAction();

			// While the hint is displayed, it blocks roller interaction.
			if (hintDialog.isVisible())
			{
				hintDialog.onAction();
				if (hintDialog.okButton.clicked)
					hintDialog.hide();
			}
			else
			{
				// Update roller widget.
				packGrid.onAction();
			}
		}
	}


	@Override
	public void onEnter()
	{
		SportsApp.enabled = false;

		// Load puzzle packs.
		packs = LevelDatabase.loadLevelPacks(Graphics.getContext(), true, true);

		// Apply to GUI.
		packGrid.setAdapter(new PackAdapter(packs));
		// Turns the stored total into a zero-based position; a total of 0 gives -1.
		packGrid.setItemSelected(DataStore.getInstance(Graphics.getContext()).getTotal() - 1, false);

		// Report.
		AppLog.debug("Pack Count : " + packs.size());

		// Prepare animation of menu.
		animProgress = 0.0f;

		super.onEnter();
	}


	@Override
	public void onInitialize()
	{
		// Setup packs' grid.
		packGrid = new RollerPanel();
		packGrid.setFriction(0.96f);
		packGrid.setFlingSpeed(UiScale.scale(50));
		packGrid.setWidth(SportsApp.scaleInt(300));
		packGrid.setHeight(SportsApp.scaleInt(300));
		packGrid.setX(SportsApp.scaleInt(10));
		// Must match the end point of the slide-in in onAction, or the grid jumps when the
		// animation ends.
		packGrid.setY(Graphics.getScreenHeight() - packGrid.getHeight() - SportsApp.scaleInt(90));
		packGrid.setFocusListener(this);

		// Start with an empty pack list.
		packs = new PuzzlePackList();

		// Prepare labels.
		titleLabel = new Event();
		titleLabel.setAlignment(-1);
		titleLabel.setX(UiScale.scale(0));
		titleLabel.setY(UiScale.scale(26));
		titleLabel.setWidth(UiScale.scale(320));
		titleLabel.setHeight(UiScale.scale(20));
		titleLabel.setTextSize(UiScale.scale(20));
		titleLabel.setTextId(R.string.choose_a_puzzle_pack);
		titleLabel.setTextStyle((byte) 0);
		titleLabel.getStroke().setColor(0xff000000);
		titleLabel.getStroke().setStrokeWidth(2f * SportsApp.scale);

		// Check for long languages
		if (Graphics.getString(R.string.gfxlang).equals("ro"))
		{
			titleLabel.setTextSize(UiScale.scale(17));
		}
		else
		{
			// Lower label size for ptbr.
			if (Graphics.getString(R.string.gfxlang).equals("ptbr"))
				titleLabel.setTextSize(UiScale.scale(18));
		}

		hintDialog = new OverlayScreen();

		// Reset animation progress.
		animProgress = 0.0f;
	}


	@Override
	public void onLeave()
	{
		// Reset animation progress.
		animProgress = 0.0f;
		super.onLeave();
	}


	@Override
	public void onRender()
	{
		if (isEntered())
		{
			// Draw background image.
			if (CachedBitmap.getBitmap() != null)
				CachedBitmap.drawCached();

			// Draw title and packs' grid.
			titleLabel.onRender();
			packGrid.onRender();

			// If hint is displayed, render it.
			if (hintDialog.isVisible())
				hintDialog.onRender();

		}
	}
}
