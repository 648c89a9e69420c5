/*
 * Shows a scrolling list of the world's levels and moves to another stage when a level is picked
 * or the scene is backed out of. WorldListAdapter turns each Level into a reused Element row, and
 * UIList calls onItemSelected when a row is chosen. Picking a locked level opens a dialog;
 * otherwise the choice is stored with setTicks and a slide-out starts. When the slide-out
 * finishes, guardNavigation reads that value to choose the next stage. The labels, bitmaps and
 * paints are static and are set once in onInitialize.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.jalreto.game.engine.BaseScene;
import com.jalreto.game.engine.Dialog2;
import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.GameRate;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.StatusBar;
import com.jalreto.game.engine.TextBox;
import com.jalreto.game.mousetrap.ui.UIList;
import com.jalreto.game.mousetrap.ui.UIListItem;

import fennelor.kidspaint.R;
import widgets.ItemAdapter;
import voice.VoiceManager;

public final class StageSelectWorld extends BaseScene implements UIList.OnItemSelectListener {

    /**
     * Draws one 60-pixel row. A locked level shows grey text with the unlock label and a lock
     * icon, and an unlocked level shows its name, progress and score next to an icon that depends
     * on completion.
     */
    private class Element extends UIListItem {

        public boolean alternateRow;

        public String progressText;

        public String scoreText;

        @Override
        public void onRender() {
            Level level = (Level) getData();
            int l = (int) getX();
            int t = (int) getY();
            int w = (int) getWidth();
            int h = (int) getHeight();

            // The row background is drawn at offset 59, so it sits along the bottom edge of the
            // row.
            GameEngine.drawBitmap(rowBackgroundBitmap, l, t + 59);

            if (isSelected()) {
                // A selected row gets a translucent fill across its whole rectangle.
                highlightPaint.setColor(0x80fec500);
                GameEngine.drawRect(l, t, l + w, t + h, highlightPaint);
            } else if (!alternateRow) {
                highlightPaint.setColor(0x30ffffff);
            }

            if (level.locked) {
                // Locked rows reuse the shared name and detail paints with grey colours; the
                // unlocked branch sets them back, so each row sets the colours before it draws.
                nameTextPaint.setColor(0xffbbbbbb);
                detailTextPaint.setColor(0xffbbbbbb);
                GameEngine.drawText(unlockLabel, l + 85, t + 45, detailTextPaint);
                GameEngine.drawText(level.unlockMessage, l + 85, t + 25, nameTextPaint);
                GameEngine.drawBitmap(lockedIconBitmap, l + 4, t + 4);
            } else {
                nameTextPaint.setColor(0xfffaba2b);
                detailTextPaint.setColor(0xffffffff);
                GameEngine.drawText(level.unlockMessage, l + 85, t + 20, nameTextPaint);
                if (level.isComplete()) {
                    GameEngine.drawBitmap(finishedIconBitmap, l + 4, t + 4);
                } else {
                    GameEngine.drawBitmap(unfinishedIconBitmap, l + 4, t + 4);
                }
                GameEngine.drawText(progressText, l + 85, t + 37, detailTextPaint);
                GameEngine.drawText(scoreText, l + 85, t + 52, detailTextPaint);
            }

        }
    }

    private class WorldListAdapter implements ItemAdapter {
        private World worlds;

        public WorldListAdapter(World worlds) {
            this.worlds = worlds;
        }

        /**
         * Adds up the fixed 60-pixel height of every level; for example, 8 levels give 480.
         */
        @Override
        public float getTotalHeight() {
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
            return 60;
        }

        @Override
        public UIListItem getView(int position, UIListItem convertView) {
            // Reuses the row UIList passes in and creates a new Element only when there is none,
            // so the text fields are rebuilt on every call.
            Element e = (Element) convertView;
            if (e == null) {
                e = new Element();
            }
            Level mLevel = getItem(position);
            e.data = mLevel;
            // Odd positions are marked as alternate rows: position 3 gives 3 & 1 = 1, so true.
            e.alternateRow = (position & 1) != 0;
            // Produces the finished label, two spaces, the level's progress and a percent sign,
            // for example "label  40%".
            e.progressText = finishedLabel + "  " + mLevel.getProgress() + "%";
            e.scoreText = scoreLabel + "  " + mLevel.score;
            return e;
        }

        @Override
        public Level getItem(int i) {
            return worlds.getLevel(i);
        }

        @Override
        public int getCount() {
            return worlds.getLevelCount();
        }

        @Override
        public long getItemId(int i) {
            return i;
        }
    }

    private static String scoreLabel;
    private static String finishedLabel;
    private static String unlockLabel;
    private static String selectWorldTitle;
    private static Bitmap finishedIconBitmap;
    private static Bitmap lockedIconBitmap;
    private static Bitmap unfinishedIconBitmap;
    private static Bitmap rowBackgroundBitmap;
    private static Dialog2 lockedWorldDialog;
    private static UIList worldList;
    private static float transitionProgress;
    private static int transitionState;
    private static Paint titlePaint;
    private static Paint highlightPaint;
    private static Paint detailTextPaint;
    
    private static Paint nameTextPaint;

    /**
     * A ticks value of 0 means the user backed out, so the scene returns to stage 2. Any other
     * value means a level was picked: mode 0 always goes to stage 4, and mode 1 goes there unless
     * unusedCount is 1, in which case the stage does not change here.
     */
    private void guardNavigation() {
        if (getTicks() == 0) {
            GameEngine.setStage(2);
            return;
        }
        if (MouseApp.mode == 0) {
            GameEngine.setStage(4);
        } else if (MouseApp.mode == 1) {
            if (MouseApp.unusedCount != 1) {
                GameEngine.setStage(4);
            }
        }
    }

    /**
     * Adds one step of 0.1 and returns true only on the call where progress goes past 1. That call
     * also clamps progress to 1 and sets the state back to idle.
     */
    private final boolean advanceTransition() {
        transitionProgress += 0.1f;
        if (transitionProgress <= 1f) {
            return false;
        }
        transitionState = 0;
        transitionProgress = 1f;

        return true;
    }

    /**
     * Returns true if a transition was in progress when it was called, even on the step that
     * finishes it, and returns false only when idle.
     */
    private final boolean updateTransition() {
        switch (transitionState) {
        case 0:
            return false;
        case 1:
            advanceTransition();
            // Slides the list in from x 320 to its resting x of 0.
            worldList.setX(MathUtils.tweenIn(320f, 0f, transitionProgress));
            return true;

        case 2:
            // The next stage is chosen before the final setX, so the list is still moved to its
            // end position of -320 on that last frame.
            if (advanceTransition()) {
                guardNavigation();
            }
            worldList.setX(MathUtils.tweenOut(0f, -320f, transitionProgress));
            return true;
        default:
            return true;
        }
    }

    /**
     * Takes one step right away so the list is placed for the new tween before the next render.
     */
    private final void startTransition(int target) {
        transitionState = target;
        transitionProgress = 0f;
        updateTransition();
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void onResume() {
        // Ignored during a tween. If the locked dialog is open it is only closed; otherwise the
        // scene starts a slide-out with ticks 0, which leads back to stage 2.
        if (transitionState != 0) {
            return;
        }
        if (lockedWorldDialog.visible) {
            lockedWorldDialog.hide();
            return;
        }
        setTicks(0);
        startTransition(2);
    }

    @Override
    public void onItemSelected(UIListItem item, UIList parent) {
        Level mLevel = (Level) item.getData();
        // In debug mode, locked levels can be picked as if they were unlocked.
        if (mLevel.isLocked() && !MouseApp.debugMode) {
            lockedWorldDialog.show();
        } else {
            MouseApp.setCurrentLevel(mLevel);
            // Storing position + 1 keeps 0 free for backing out; for example, the first row stores
            // 1.
            setTicks(item.getPosition() + 1);
            startTransition(2);
        }
    }

    @Override
    public void onAction() {
        if (transitionState != 0) {
            updateTransition();
            return;
        }
        // While the dialog is open, it takes all input and the list is not updated.
        if (lockedWorldDialog.visible) {
            lockedWorldDialog.onAction();
        } else {
            worldList.onAction();
        }
    }

    @Override
    public void onEnter() {
        super.onEnter();
        MouseApp.setMode(0);
        worldList.reset();
        // Restores the last selected world from LevelPrefStore each time the scene is entered.
        worldList.setSelection(LevelPrefStore.loadLastWorld());
        // Uses a faster game rate while the list is shown; onLeave sets it back to normal.
        GameEngine.setGameRate(GameRate.faster);
        GameEngine.prepareStage();
        startTransition(1);
    	// Speaks a fixed prompt through VoiceManager each time the scene is entered.
    	VoiceManager.getInstance(GameEngine.getContext()).speak("\u89e3\u9501\u66f4\u591a\u4e16\u754c\uff0c\u795e\u79d8\u5173\u5361\u7b49\u4f60\u53d1\u73b0");
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        selectWorldTitle = GameEngine.getResString(R.string.res_selectworld);
        finishedLabel = GameEngine.getResString(R.string.res_finished);
        scoreLabel = GameEngine.getResString(R.string.res_scoredot);
        unlockLabel = GameEngine.getResString(R.string.res_unlockworld);

        unfinishedIconBitmap = GameEngine.getBitmap(338);
        lockedIconBitmap = GameEngine.getBitmap(337);
        finishedIconBitmap = GameEngine.getBitmap(339);
        rowBackgroundBitmap = GameEngine.getBitmap(333);
        lockedWorldDialog = new Dialog2(GameEngine.getResString(R.string.res_worldlocked),
                GameEngine.getResString(R.string.res_ok), null, true, null,
                GameEngine.getBitmap(356), GameEngine.getBitmap(355));

        titlePaint = TextBox.createPaint(20f, 0xFFFFF600, true, true, true);

        nameTextPaint = new Paint();
        nameTextPaint.setTextSize(18f);
        nameTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        nameTextPaint.setColor(0xfffaba2b);
        nameTextPaint.setShadowLayer(1f, 1f, 1f, 0xbb000000);

        detailTextPaint = new Paint();
        detailTextPaint.setTextSize(14f);
        detailTextPaint.setTypeface(Typeface.DEFAULT);
        detailTextPaint.setColor(0xffBBBBBB);
        detailTextPaint.setShadowLayer(1f, 1f, 1f, 0xbb000000);

        highlightPaint = new Paint();
        highlightPaint.setTypeface(Typeface.DEFAULT);
        highlightPaint.setColor(0x30ffffff);

        worldList = new UIList();
        UIList.ScrollBar sb = new UIList.ScrollBar();
        sb.setColor(0x808080);
        sb.setStrokeWidth(2);
        sb.setWidth(6f);
        sb.setHeight(60f);
        worldList.setScrollBar(sb);
        worldList.setX(0);
        // The list starts 60 pixels down, below the title drawn at y 50, and is 100 pixels shorter
        // than the screen.
        worldList.setY(60f);
        worldList.setWidth(GameEngine.screenWidth);
        worldList.setHeight(GameEngine.screenHeight - 100);
        worldList.setAdapter(new WorldListAdapter(MouseApp.world));
        worldList.setFriction(.97f);
        worldList.setOnSelectListener(this);
        // The adapter is set before update, so the list is built from MouseApp.world.
        worldList.update();
    }

    @Override
    public void onLeave() {
        super.onLeave();
        GameEngine.setGameRate(GameRate.normal);
    }

    @Override
    public void onRender() {
        // Drawing order puts the dialog above the list and the status bar last, on top of
        // everything.
        GameEngine.drawBackground(GameEngine.getBitmap(13));
        GameEngine.drawText(selectWorldTitle, GameEngine.getCenterX(0), 50, titlePaint);
        worldList.onRender();
        lockedWorldDialog.onRender();
        StatusBar.draw();
    }
}
