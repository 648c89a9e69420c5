/*
 * Builds a screen of one text label and six image buttons, arranged in three columns and two rows
 * over a backdrop bitmap. init() creates every child at offsets passed through UiScale.scale and
 * sets the visible flag, and setX and setY later keep each child at that offset from the screen's
 * position. onAction and onRender forward each frame to the children only while the flag is set,
 * so hide, close and release stop both input and drawing.
 */
package app.screens;

import com.renriren.engine.Button2;
import com.renriren.engine.Event;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;
import com.renriren.engine.tmp.LazyBitmap;
import com.renriren.sports.R;

public abstract class CharacterSelectScreen extends GameObject {
    public LazyBitmap backdrop;
    public Event chooseCharacterLabel;
    public Button2 baseballButton;
    public Button2 basketButton;
    public Button2 footballButton;
    public Button2 golfButton;
    public Button2 soccerButton;
    public Button2 poolButton;

    /**
     * super.setX must run first because the children are offset from this.x, not from the
     * argument. Columns sit at 36, 120 and 204, which is 84 apart. With 64-wide buttons that
     * leaves 20-unit gaps, and after setX(10) basketButton lands at 10 + UiScale.scale(120).
     */
    @Override
    public void setX(float x) {
        super.setX(x);
        chooseCharacterLabel.setX(this.x + UiScale.scale(0));
        baseballButton.setX(this.x + UiScale.scale(36));
        basketButton.setX(this.x + UiScale.scale(120));
        footballButton.setX(this.x + UiScale.scale(204));
        golfButton.setX(this.x + UiScale.scale(36));
        soccerButton.setX(this.x + UiScale.scale(120));
        poolButton.setX(this.x + UiScale.scale(204));
    }

    /**
     * Rows are at 132 and 240, which is 108 apart and 44 more than the button height. init()
     * places the children at these same offsets from zero, so a change here needs the matching
     * change there.
     */
    @Override
    public void setY(float y) {
        super.setY(y);
        chooseCharacterLabel.setY(this.y + UiScale.scale(36));
        baseballButton.setY(this.y + UiScale.scale(132));
        basketButton.setY(this.y + UiScale.scale(132));
        footballButton.setY(this.y + UiScale.scale(132));
        golfButton.setY(this.y + UiScale.scale(240));
        soccerButton.setY(this.y + UiScale.scale(240));
        poolButton.setY(this.y + UiScale.scale(240));
    }


    /**
     * Reads the same flag as isOpen().
     */
    public boolean isVisible4() {
        return visible;
    }

    public void init() {
        backdrop = new LazyBitmap(4);

        chooseCharacterLabel = new Event();
        chooseCharacterLabel.setX(UiScale.scale(0));
        chooseCharacterLabel.setY(UiScale.scale(36));
        chooseCharacterLabel.setWidth(UiScale.scale(320));
        chooseCharacterLabel.setHeight(UiScale.scale(48));
        // -1 is the same int as 0xFFFFFFFF, the label colour set on each button.
        chooseCharacterLabel.setTextColor(-1);
        chooseCharacterLabel.setFontSize(UiScale.scale(20));
        chooseCharacterLabel.setLabelResource((R.string.choose_character));
        chooseCharacterLabel.setTextAlign(0);

        baseballButton = new Button2();
        baseballButton.setX(UiScale.scale(36));
        baseballButton.setY(UiScale.scale(132));
        baseballButton.setWidth(UiScale.scale(64));
        baseballButton.setHeight(UiScale.scale(64));
        baseballButton.setLabelColor(0xFFFFFFFF);
        baseballButton.setTextSize(UiScale.scale(20));
        // Only the first of the four bitmap slots is filled and setText(null) follows, so the
        // button carries an image and no text.
        baseballButton.setBitmaps(loadBitmap(27), null, null, null);
        baseballButton.setClipped(false);
        baseballButton.setText(null);
        // The click sound is attached only when the shared Graphics instance holds a nonzero
        // listener id; otherwise the button's sound is left untouched.
        if (Graphics.getInstance().clickListenerId != 0)
            baseballButton.setClickSound(Graphics.getClickSound(Graphics.getInstance().clickListenerId));

        basketButton = new Button2();
        basketButton.setX(UiScale.scale(120));
        basketButton.setY(UiScale.scale(132));
        basketButton.setWidth(UiScale.scale(64));
        basketButton.setHeight(UiScale.scale(64));
        basketButton.setLabelColor(0xFFFFFFFF);
        basketButton.setTextSize(UiScale.scale(20));
        basketButton.setBitmaps(loadBitmap(28), null, null, null);
        basketButton.setClipped(false);
        basketButton.setText(null);
        if (Graphics.getInstance().clickListenerId != 0)
            basketButton.setClickSound(Graphics.getClickSound(Graphics.getInstance().clickListenerId));

        footballButton = new Button2();
        footballButton.setX(UiScale.scale(204));
        footballButton.setY(UiScale.scale(132));
        footballButton.setWidth(UiScale.scale(64));
        footballButton.setHeight(UiScale.scale(64));
        footballButton.setLabelColor(0xFFFFFFFF);
        footballButton.setTextSize(UiScale.scale(20));
        footballButton.setBitmaps(loadBitmap(29), null, null, null);
        footballButton.setClipped(false);
        footballButton.setText(null);
        if (Graphics.getInstance().clickListenerId != 0)
            footballButton.setClickSound(Graphics.getClickSound(Graphics.getInstance().clickListenerId));

        golfButton = new Button2();
        golfButton.setX(UiScale.scale(36));
        golfButton.setY(UiScale.scale(240));
        golfButton.setWidth(UiScale.scale(64));
        golfButton.setHeight(UiScale.scale(64));
        golfButton.setLabelColor(0xFFFFFFFF);
        golfButton.setTextSize(UiScale.scale(20));
        golfButton.setBitmaps(loadBitmap(30), null, null, null);
        golfButton.setClipped(false);
        golfButton.setText(null);
        if (Graphics.getInstance().clickListenerId != 0)
            golfButton.setClickSound(Graphics.getClickSound(Graphics.getInstance().clickListenerId));

        soccerButton = new Button2();
        soccerButton.setX(UiScale.scale(120));
        soccerButton.setY(UiScale.scale(240));
        soccerButton.setWidth(UiScale.scale(64));
        soccerButton.setHeight(UiScale.scale(64));
        soccerButton.setLabelColor(0xFFFFFFFF);
        soccerButton.setTextSize(UiScale.scale(20));
        soccerButton.setBitmaps(loadBitmap(31), null, null, null);
        soccerButton.setClipped(false);
        soccerButton.setText(null);
        if (Graphics.getInstance().clickListenerId != 0)
            soccerButton.setClickSound(Graphics.getClickSound(Graphics.getInstance().clickListenerId));

        poolButton = new Button2();
        poolButton.setX(UiScale.scale(204));
        poolButton.setY(UiScale.scale(240));
        poolButton.setWidth(UiScale.scale(64));
        poolButton.setHeight(UiScale.scale(64));
        poolButton.setLabelColor(0xFFFFFFFF);
        poolButton.setTextSize(UiScale.scale(20));
        poolButton.setBitmaps(loadBitmap(32), null, null, null);
        poolButton.setClipped(false);
        poolButton.setText(null);
        if (Graphics.getInstance().clickListenerId != 0)
            poolButton.setClickSound(Graphics.getClickSound(Graphics.getInstance().clickListenerId));

        // Ending init() with the flag set makes the screen active without a separate show().
        this.visible = true;
    }


    public void show() {
        visible = true;
    }

    public void hide() {
        visible = false;
    }

    /** Builds the children and shows the screen. */
    public void open() {
        // Each call rebuilds every child and the backdrop at their base offsets, so a position set
        // earlier through setX or setY is lost until those are called again.
        init();
        show();
    }

    /**
     * Delegates to release(), so closing also pauses the backdrop; hide() only clears the flag.
     */
    public void close() {
        release();
    }

    public boolean isOpen() {
        return visible;
    }

    /**
     * The children are kept, so show() alone re-enables the screen without init(). System.gc() is
     * only a request to the JVM.
     */
    public void release() {
        this.visible = false;
        backdrop.onPause();
        System.gc();
    }

    /**
     * A hidden screen skips every child, and the update order matches the drawing order.
     */
    @Override
    public void onAction() {
        if (visible) {
            chooseCharacterLabel.onAction();
            baseballButton.onAction();
            basketButton.onAction();
            footballButton.onAction();
            golfButton.onAction();
            soccerButton.onAction();
            poolButton.onAction();
        }
    }

    /**
     * The backdrop is drawn first so the label and buttons appear over it. The casts truncate x
     * and y toward zero, so 10.7 becomes 10.
     */
    @Override
    public void onRender() {
        if (visible) {
            Graphics.drawBitmap(backdrop.getBitmap(), (int) x, (int) y);
            chooseCharacterLabel.onRender();
            baseballButton.onRender();
            basketButton.onRender();
            footballButton.onRender();
            golfButton.onRender();
            soccerButton.onRender();
            poolButton.onRender();
        }
    }
}
