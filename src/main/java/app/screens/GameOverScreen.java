/*
 * Shows a game-over backdrop with three stacked text labels and one retry button. init() builds
 * the children and sets the visible flag, setX and setY shift them from the screen's position, and
 * onAction and onRender reach the children only while the flag is set.
 */
package app.screens;

import com.renriren.engine.Button2;
import com.renriren.engine.Event;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;
import com.renriren.engine.tmp.LazyBitmap;
import com.renriren.sports.R;

public abstract class GameOverScreen extends GameObject {
    public LazyBitmap backdrop;
    public Event gameOverLabel;
    public Event noMoreTouchLabel;
    public Event scoreLabel;
    public Button2 retryButton;

    /**
     * The three labels share the left edge at offset 0. The 125-wide retry button starts at 168,
     * so its right edge lands at 293 unscaled units.
     */
    @Override
    public void setX(float x) {
        super.setX(x);
        gameOverLabel.setX(this.x + UiScale.scale(0));
        noMoreTouchLabel.setX(this.x + UiScale.scale(0));
        scoreLabel.setX(this.x + UiScale.scale(0));
        retryButton.setX(this.x + UiScale.scale(168));
    }

    /**
     * These vertical offsets mirror init(). The backdrop is not a child; onRender offsets it by 48
     * instead.
     */
    @Override
    public void setY(float y) {
        super.setY(y);
        gameOverLabel.setY(this.y + UiScale.scale(72));
        noMoreTouchLabel.setY(this.y + UiScale.scale(164));
        scoreLabel.setY(this.y + UiScale.scale(228));
        retryButton.setY(this.y + UiScale.scale(348));
    }


    public boolean isVisible2() {
        return visible;
    }

    public void init() {
        backdrop = new LazyBitmap(13);

        gameOverLabel = new Event();
        gameOverLabel.setX(UiScale.scale(0));
        gameOverLabel.setY(UiScale.scale(72));
        gameOverLabel.setWidth(UiScale.scale(320));
        gameOverLabel.setHeight(UiScale.scale(48));
        // -1 equals 0xFFFFFFFF, matching the retry button's label colour.
        gameOverLabel.setTextColor(-1);
        gameOverLabel.setFontSize(UiScale.scale(50));
        gameOverLabel.setLabelResource((R.string.img_gameover));
        gameOverLabel.setTextAlign(0);

        noMoreTouchLabel = new Event();
        noMoreTouchLabel.setX(UiScale.scale(0));
        noMoreTouchLabel.setY(UiScale.scale(164));
        noMoreTouchLabel.setWidth(UiScale.scale(320));
        noMoreTouchLabel.setHeight(UiScale.scale(48));
        noMoreTouchLabel.setTextColor(-1);
        noMoreTouchLabel.setFontSize(UiScale.scale(20));
        noMoreTouchLabel.setLabelResource((R.string.gameover_nomoretouch));
        noMoreTouchLabel.setTextAlign(0);

        scoreLabel = new Event();
        scoreLabel.setX(UiScale.scale(0));
        scoreLabel.setY(UiScale.scale(228));
        scoreLabel.setWidth(UiScale.scale(320));
        scoreLabel.setHeight(UiScale.scale(48));
        scoreLabel.setTextColor(-1);
        scoreLabel.setFontSize(UiScale.scale(20));
        scoreLabel.setLabelResource((R.string.goodJobScore));
        scoreLabel.setTextAlign(0);

        retryButton = new Button2();
        retryButton.setX(UiScale.scale(168));
        retryButton.setY(UiScale.scale(348));
        retryButton.setWidth(UiScale.scale(125));
        retryButton.setHeight(UiScale.scale(33));
        retryButton.setLabelColor(0xFFFFFFFF);
        retryButton.setTextSize(UiScale.scale(14));
        retryButton.setBitmaps(loadBitmap(15), null, null, null);
        retryButton.setClipped(false);
        retryButton.setTextResource((R.string.btn_retry));
        // The click sound is set only for a nonzero listener id; otherwise the button's sound is
        // left as it was.
        if (Graphics.getInstance().clickListenerId != 0)
            retryButton.setClickSound(Graphics.getClickSound(Graphics.getInstance().clickListenerId));

        this.visible = true;
    }


    public void show() {
        visible = true;
    }

    public void hide() {
        visible = false;
    }

    /**
     * Unlike hide(), this also pauses the backdrop. The children remain, so show() can re-enable
     * the screen without rebuilding it.
     */
    public void release() {
        this.visible = false;
        backdrop.onPause();
        System.gc();
    }

    @Override
    public void onAction() {
        if (visible) {
            gameOverLabel.onAction();
            noMoreTouchLabel.onAction();
            scoreLabel.onAction();
            retryButton.onAction();
        }
    }

    /**
     * The backdrop's top sits UiScale.scale(48) below y, so if that gives 48 and y is 0, it is
     * drawn at (0, 48). The children are drawn after it, on top.
     */
    @Override
    public void onRender() {
        if (visible) {
            Graphics.drawBitmap(backdrop.getBitmap(), UiScale.scale(0) + (int) x,
                    UiScale.scale(48) + (int) y);
            gameOverLabel.onRender();
            noMoreTouchLabel.onRender();
            scoreLabel.onRender();
            retryButton.onRender();
        }
    }
}
