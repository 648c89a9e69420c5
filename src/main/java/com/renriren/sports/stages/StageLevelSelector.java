/*
 * Loads the records for pack SportsApp.selectedId from DataStore into a RollerPanel on every entry
 * and restores the stored selection. The list then slides up from y 580 scaled into its resting
 * place. Focusing a flagged record sets puzzle mode and that level in StageGame and changes to
 * stage 5. An unflagged record opens unlockDialog with the unlock rule. While the dialog is open,
 * it takes input instead of the list.
 */
package com.renriren.sports.stages;

import app.data.DataStore;
import app.data.RecordItem;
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
import com.renriren.sports.engine.Enums;

import roller.RollerItemAdapter;
import roller.RollerPanel;

import java.util.ArrayList;

/**
 * A scrolling level list for the pack in SportsApp.selectedId. Focusing an item either starts that
 * level or explains how to unlock it.
 */
public class StageLevelSelector extends AbstractState implements ScrollList.OnItemFocusListener {

    private RollerPanel packList;
    /**
     * Rows for the current pack; onEnter replaces them and the adapter each time.
     */
    private ArrayList<RecordItem> packs;
    public Event titleLabel;
    private float progress;
    private OverlayScreen unlockDialog;

    @Override
    public void onInitialize() {
        this.packList = new RollerPanel();

        this.packList.setDamping(0.96f);

        this.packList.setItemHeight(UiScale.scale(50));
        this.packList.setWidth(SportsApp.scaleInt(300));
        this.packList.setHeight(SportsApp.scaleInt(300));
        this.packList.setX(SportsApp.scaleInt(10));
        // The resting y leaves the list's bottom edge 90 scaled pixels above the bottom of the
        // view; onAction eases toward this same value.
        this.packList.setY(Graphics.getViewHeight()
                - this.packList.getHeight()
                - SportsApp.scaleInt(90));

        this.packList.setOnItemFocusListener(this);

        this.packs = new ArrayList<RecordItem>();

        this.titleLabel = new Event();
        this.titleLabel.setX(UiScale.scale(0));
        this.titleLabel.setY(UiScale.scale(26));
        this.titleLabel.setBoxWidth(UiScale.scale(320));
        this.titleLabel.setBoxHeight(UiScale.scale(20));

        this.titleLabel.setTextColor(0xFFFFFFFF);
        this.titleLabel.setTextSize(UiScale.scale(20));
        this.titleLabel.setTextResource(R.string.choose_a_level);
        this.titleLabel.setAlign((byte) (0));

        this.unlockDialog = new OverlayScreen();

        this.titleLabel.getStroke().setColor(0xFF000000);
        this.titleLabel.getStroke().setThickness(2f * SportsApp.scale);

        this.progress = 0f;

    }

    @Override
    public void onEnter() {

        SportsApp.enabled = false;

        this.packs = DataStore.getInstance(Graphics.getActivity()).getRecords(SportsApp.selectedId, false);
        this.packList.setAdapter(new RollerItemAdapter(this.packs));
        // The selection is restored from the value stored for the pack, before the slide-in
        // starts.
        this.packList.setSelection(DataStore.getInstance(Graphics.getActivity()).getRecordValue(SportsApp.selectedId), false);

        AppLog.debug("Pack Count : " + this.packs.size());

        this.progress = 0f;
        super.onEnter();
    }

    @Override
    public void onLeave() {
        this.progress = 0f;
        super.onLeave();
    }

    @Override
    public void onAction() {

        if (this.isEntered()) {
            // progress climbs by 0.07 a frame. The else branch sets it to exactly 1 and places the
            // list once more at the eased end value; after that, frames skip repositioning.
            if (this.progress < 1f) {
                this.progress += 0.07;
                this.packList.setPosition(SportsApp.scaleInt(10),
                        (int) MathUtils.lerpEaseOutBack(
                                580f * SportsApp.scale, Graphics.getViewHeight()
                                        - this.packList.getHeight()
                                        - SportsApp.scaleInt(90),
                                this.progress));
            } else {
                if (this.progress != 1f) {
                    this.progress = 1f;
                    this.packList.setPosition(SportsApp.scaleInt(10),
                            (int) MathUtils.lerpEaseOutBack(
                                    580f * SportsApp.scale, Graphics.getViewHeight()
                                            - this.packList.getHeight()
                                            - SportsApp.scaleInt(90),
                                    this.progress));
                }
            }

            this.titleLabel.onAction();

            // The open dialog takes all input, so the list cannot scroll or focus items behind it.
            if (this.unlockDialog.isOpen()) {
                this.unlockDialog.onAction();

                if (this.unlockDialog.okButton.clicked) this.unlockDialog.close();
            } else {
                this.packList.onAction();
            }
        }
    }

    @Override
    public void onItemFocused(int index, ScrollList scrollList) {
        RecordItem i = (RecordItem) scrollList.getAdapter()
                .getItem(index);

        // A null item is ignored.
        if (i != null) {

            AppLog.debug("Clicked : " + index + " | Pack : " + i.itemId);

            if (i.flagged) {
                SportsApp.selectedId = i.itemId;
                StageGame.setGameMode(Enums.enumGameMode.puzzle, SportsApp.selectedId);

                // i.category is passed as the level. updateValue receives category - 1 for this
                // pack, e.g. 2 for category 3, and its result becomes setLevel's second argument.
                StageGame.setLevel(i.category,
                        DataStore.getInstance(Graphics.getActivity()).updateValue(SportsApp.selectedId, i.category - 1));

                Graphics.changeStage(5);

                AppLog.debug("Level selected index : " + i.category);

                SportsApp.iconImage.play();
            } else if (!i.flagged) {

                this.unlockDialog.open();
                // The rule's two placeholders get index and index - 1 as strings; focusing index 4
                // gives "4" and "3".
                this.unlockDialog.messageLabel.setText(String.format(Graphics.getString(R.string.puzzle_level_unlock_rule), index + "", (index - 1) + ""));

                SportsApp.hudImage.play();
            }
        }
    }

    @Override
    public void onRender() {

        if (this.isEntered()) {
            if (CachedBitmap.getBitmap() != null) CachedBitmap.drawCached();

            this.titleLabel.onRender();

            this.packList.onRender();

            if (this.unlockDialog.isOpen()) this.unlockDialog.onRender();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses a showing unlock dialog; only when none is showing does it change
        // to stage 3.
        if (this.unlockDialog.isShowing()) this.unlockDialog.dismiss();
        else Graphics.changeStage(3);
    }
}
