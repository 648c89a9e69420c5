/*
 * Displays a level-complete result: one large heading, three smaller text labels and a next-level
 * button over a backdrop. init() creates the children at scaled offsets and sets the visible flag,
 * setX and setY re-place them relative to the screen, and onAction and onRender forward to them
 * only while the flag is set.
 */
package app.screens;

import com.renriren.engine.Button2;
import com.renriren.engine.Event;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;
import com.renriren.engine.tmp.LazyBitmap;
import com.renriren.sports.R;

public abstract class LevelCompleteScreen extends GameObject {
    public LazyBitmap backdrop;
    public Event goodJobImage;
    public Event levelLabel;
    public Event scoreLabel;
    public Event chargeLabel;
    public Button2 nextLevelButton;

    /**
     * The labels align at offset 0. The 125-wide button starts at 96, which leaves 96 units on its
     * left and 99 on its right within a 320-wide row.
     */
    @Override
    public void setX(float x) {
        super.setX(x);
        goodJobImage.setX(this.x + UiScale.scale(0));
        levelLabel.setX(this.x + UiScale.scale(0));
        scoreLabel.setX(this.x + UiScale.scale(0));
        chargeLabel.setX(this.x + UiScale.scale(0));
        nextLevelButton.setX(this.x + UiScale.scale(96));
    }

    /**
     * The label offsets 164, 204 and 240 are 40 and then 36 apart, less than the 48-unit label
     * height, so adjacent label boxes overlap.
     */
    @Override
    public void setY(float y) {
        super.setY(y);
        goodJobImage.setY(this.y + UiScale.scale(72));
        levelLabel.setY(this.y + UiScale.scale(164));
        scoreLabel.setY(this.y + UiScale.scale(204));
        chargeLabel.setY(this.y + UiScale.scale(240));
        nextLevelButton.setY(this.y + UiScale.scale(348));
    }


    public boolean isVisible3() {
        return visible;
    }

    public void init() {
        backdrop = new LazyBitmap(13);

        goodJobImage = new Event();
        goodJobImage.setX(UiScale.scale(0));
        goodJobImage.setY(UiScale.scale(72));
        goodJobImage.setWidth(UiScale.scale(320));
        goodJobImage.setHeight(UiScale.scale(48));
        goodJobImage.setTextColor(-1);
        // The heading uses font size 50 against 20 for the other labels, in the same 48-high box.
        goodJobImage.setFontSize(UiScale.scale(50));
        goodJobImage.setLabelResource((R.string.img_goodjob));
        goodJobImage.setTextAlign(0);

        levelLabel = new Event();
        levelLabel.setX(UiScale.scale(0));
        levelLabel.setY(UiScale.scale(164));
        levelLabel.setWidth(UiScale.scale(320));
        levelLabel.setHeight(UiScale.scale(48));
        levelLabel.setTextColor(-1);
        levelLabel.setFontSize(UiScale.scale(20));
        levelLabel.setLabelResource((R.string.goodJobLevel));
        levelLabel.setTextAlign(0);

        scoreLabel = new Event();
        scoreLabel.setX(UiScale.scale(0));
        scoreLabel.setY(UiScale.scale(204));
        scoreLabel.setWidth(UiScale.scale(320));
        scoreLabel.setHeight(UiScale.scale(48));
        scoreLabel.setTextColor(-1);
        scoreLabel.setFontSize(UiScale.scale(20));
        scoreLabel.setLabelResource((R.string.goodJobScore));
        scoreLabel.setTextAlign(0);

        chargeLabel = new Event();
        chargeLabel.setX(UiScale.scale(0));
        chargeLabel.setY(UiScale.scale(240));
        chargeLabel.setWidth(UiScale.scale(320));
        chargeLabel.setHeight(UiScale.scale(48));
        chargeLabel.setTextColor(-1);
        chargeLabel.setFontSize(UiScale.scale(20));
        chargeLabel.setLabelResource((R.string.goodJobTouches));
        chargeLabel.setTextAlign(0);

        nextLevelButton = new Button2();
        nextLevelButton.setX(UiScale.scale(96));
        nextLevelButton.setY(UiScale.scale(348));
        nextLevelButton.setWidth(UiScale.scale(125));
        nextLevelButton.setHeight(UiScale.scale(33));
        nextLevelButton.setLabelColor(0xFFFFFFFF);
        nextLevelButton.setTextSize(UiScale.scale(14));
        nextLevelButton.setBitmaps(loadBitmap(15), null, null, null);
        nextLevelButton.setClipped(false);
        nextLevelButton.setTextResource((R.string.btn_nextlevel));
        // The click sound is attached only for a nonzero listener id; otherwise the button's sound
        // is left untouched.
        if (Graphics.getInstance().clickListenerId != 0)
            nextLevelButton.setClickSound(Graphics.getClickSound(Graphics.getInstance().clickListenerId));

        // Because init() leaves the screen visible, show() is needed only after hide() or
        // release().
        this.visible = true;
    }


    public void show() {
        visible = true;
    }

    public void hide() {
        visible = false;
    }

    /**
     * This also pauses the backdrop, unlike hide(). The children are kept, so show() brings the
     * screen back without init().
     */
    public void release() {
        this.visible = false;
        backdrop.onPause();
        System.gc();
    }

    @Override
    public void onAction() {
        if (visible) {
            goodJobImage.onAction();
            levelLabel.onAction();
            scoreLabel.onAction();
            chargeLabel.onAction();
            nextLevelButton.onAction();
        }
    }

    /**
     * Like GameOverScreen, the backdrop is shifted down by UiScale.scale(48) from y. It is drawn
     * before the heading, labels and button so they paint over it.
     */
    @Override
    public void onRender() {
        if (visible) {
            Graphics.drawBitmap(backdrop.getBitmap(), UiScale.scale(0) + (int) x,
                    UiScale.scale(48) + (int) y);
            goodJobImage.onRender();
            levelLabel.onRender();
            scoreLabel.onRender();
            chargeLabel.onRender();
            nextLevelButton.onRender();
        }
    }
}
