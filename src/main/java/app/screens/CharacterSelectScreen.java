package app.screens;

import com.renriren.engine.Button2;
import com.renriren.engine.Event;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;
import com.renriren.engine.tmp.LazyBitmap;
import com.renriren.sports.R;

/**
 * Character picker with a heading and six image buttons in a 3-by-2 grid. Columns sit at 36, 120
 * and 204 and rows at 132 and 240, in base units scaled by UiScale.
 */
public abstract class CharacterSelectScreen extends GameObject {
    public LazyBitmap backdrop;
    public Event chooseCharacterLabel;
    public Button2 characterButton1;
    public Button2 characterButton2;
    public Button2 characterButton3;
    public Button2 characterButton4;
    public Button2 characterButton5;
    public Button2 characterButton6;

    /**
     * The columns are 84 units apart; with 64-unit buttons that leaves a 20-unit gap. These x
     * offsets must match init, and the children must already exist.
     */
    @Override
    public void setX(float x) {
        super.setX(x);
        chooseCharacterLabel.setX(this.x + UiScale.scale(0));
        characterButton1.setX(this.x + UiScale.scale(36));
        characterButton2.setX(this.x + UiScale.scale(120));
        characterButton3.setX(this.x + UiScale.scale(204));
        characterButton4.setX(this.x + UiScale.scale(36));
        characterButton5.setX(this.x + UiScale.scale(120));
        characterButton6.setX(this.x + UiScale.scale(204));
    }

    /**
     * The two button rows are 108 units apart, below the heading at 36. The children must already
     * exist or this fails on null.
     */
    @Override
    public void setY(float y) {
        super.setY(y);
        chooseCharacterLabel.setY(this.y + UiScale.scale(36));
        characterButton1.setY(this.y + UiScale.scale(132));
        characterButton2.setY(this.y + UiScale.scale(132));
        characterButton3.setY(this.y + UiScale.scale(132));
        characterButton4.setY(this.y + UiScale.scale(240));
        characterButton5.setY(this.y + UiScale.scale(240));
        characterButton6.setY(this.y + UiScale.scale(240));
    }

    /**
     * Gates onAction and onRender. It is set true only at the end of init and false in release.
     */
    private boolean visible4;

    public boolean isVisible4() {
        return visible4;
    }

    /**
     * Creates the heading, the six buttons and the backdrop. It must run before setX, setY or the
     * first frame, and a repeat call replaces all of them.
     */
    public void init() {
        backdrop = new LazyBitmap(4);

        chooseCharacterLabel = new Event();
        chooseCharacterLabel.setX(UiScale.scale(0));
        chooseCharacterLabel.setY(UiScale.scale(36));
        chooseCharacterLabel.setWidth(UiScale.scale(320));
        chooseCharacterLabel.setHeight(UiScale.scale(48));
        chooseCharacterLabel.setTextColor(-1);
        chooseCharacterLabel.setFontSize(UiScale.scale(20));
        chooseCharacterLabel.setLabelResource((R.string.choose_character));
        chooseCharacterLabel.setTextAlign(0);

        characterButton1 = new Button2();
        characterButton1.setX(UiScale.scale(36));
        characterButton1.setY(UiScale.scale(132));
        characterButton1.setWidth(UiScale.scale(64));
        characterButton1.setHeight(UiScale.scale(64));
        characterButton1.setLabelColor(0xFFFFFFFF);
        characterButton1.setTextSize(UiScale.scale(20));
        // Each button gets its own bitmap, from 27 through 32, in grid order left to right, top
        // row first.
        characterButton1.setBitmaps(loadBitmap(27), null, null, null);
        characterButton1.setClipped(false);
        // The character buttons carry no text, only their bitmap.
        characterButton1.setText(null);
        // Only a nonzero shared listener id is attached; the same check repeats for each button.
        if (Graphics.getInstance().clickListenerId != 0)
            characterButton1.setClickListener(Graphics.getClickListener(Graphics.getInstance().clickListenerId));

        characterButton2 = new Button2();
        characterButton2.setX(UiScale.scale(120));
        characterButton2.setY(UiScale.scale(132));
        characterButton2.setWidth(UiScale.scale(64));
        characterButton2.setHeight(UiScale.scale(64));
        characterButton2.setLabelColor(0xFFFFFFFF);
        characterButton2.setTextSize(UiScale.scale(20));
        characterButton2.setBitmaps(loadBitmap(28), null, null, null);
        characterButton2.setClipped(false);
        characterButton2.setText(null);
        if (Graphics.getInstance().clickListenerId != 0)
            characterButton2.setClickListener(Graphics.getClickListener(Graphics.getInstance().clickListenerId));

        characterButton3 = new Button2();
        characterButton3.setX(UiScale.scale(204));
        characterButton3.setY(UiScale.scale(132));
        characterButton3.setWidth(UiScale.scale(64));
        characterButton3.setHeight(UiScale.scale(64));
        characterButton3.setLabelColor(0xFFFFFFFF);
        characterButton3.setTextSize(UiScale.scale(20));
        characterButton3.setBitmaps(loadBitmap(29), null, null, null);
        characterButton3.setClipped(false);
        characterButton3.setText(null);
        if (Graphics.getInstance().clickListenerId != 0)
            characterButton3.setClickListener(Graphics.getClickListener(Graphics.getInstance().clickListenerId));

        characterButton4 = new Button2();
        characterButton4.setX(UiScale.scale(36));
        characterButton4.setY(UiScale.scale(240));
        characterButton4.setWidth(UiScale.scale(64));
        characterButton4.setHeight(UiScale.scale(64));
        characterButton4.setLabelColor(0xFFFFFFFF);
        characterButton4.setTextSize(UiScale.scale(20));
        characterButton4.setBitmaps(loadBitmap(30), null, null, null);
        characterButton4.setClipped(false);
        characterButton4.setText(null);
        if (Graphics.getInstance().clickListenerId != 0)
            characterButton4.setClickListener(Graphics.getClickListener(Graphics.getInstance().clickListenerId));

        characterButton5 = new Button2();
        characterButton5.setX(UiScale.scale(120));
        characterButton5.setY(UiScale.scale(240));
        characterButton5.setWidth(UiScale.scale(64));
        characterButton5.setHeight(UiScale.scale(64));
        characterButton5.setLabelColor(0xFFFFFFFF);
        characterButton5.setTextSize(UiScale.scale(20));
        characterButton5.setBitmaps(loadBitmap(31), null, null, null);
        characterButton5.setClipped(false);
        characterButton5.setText(null);
        if (Graphics.getInstance().clickListenerId != 0)
            characterButton5.setClickListener(Graphics.getClickListener(Graphics.getInstance().clickListenerId));

        characterButton6 = new Button2();
        characterButton6.setX(UiScale.scale(204));
        characterButton6.setY(UiScale.scale(240));
        characterButton6.setWidth(UiScale.scale(64));
        characterButton6.setHeight(UiScale.scale(64));
        characterButton6.setLabelColor(0xFFFFFFFF);
        characterButton6.setTextSize(UiScale.scale(20));
        characterButton6.setBitmaps(loadBitmap(32), null, null, null);
        characterButton6.setClipped(false);
        characterButton6.setText(null);
        if (Graphics.getInstance().clickListenerId != 0)
            characterButton6.setClickListener(Graphics.getClickListener(Graphics.getInstance().clickListenerId));

        this.visible4 = true;
    }

    /**
     * Stops updates and drawing through the flag and pauses the backdrop. The buttons stay
     * allocated.
     */
    public void release() {
        this.visible4 = false;
        backdrop.onPause();
        System.gc();
    }

    @Override
    public void onAction() {
        // While hidden, no child receives updates.
        if (visible4) {
            chooseCharacterLabel.onAction();
            characterButton1.onAction();
            characterButton2.onAction();
            characterButton3.onAction();
            characterButton4.onAction();
            characterButton5.onAction();
            characterButton6.onAction();
        }
    }

    @Override
    public void onRender() {
        if (visible4) {
            // Unlike the game-over and level-complete screens, the backdrop is drawn at the screen
            // origin with no vertical offset.
            Graphics.drawBitmap(backdrop.getBitmap(), (int) x, (int) y);
            chooseCharacterLabel.onRender();
            // Buttons render in grid order after the heading, so later children draw over earlier
            // ones.
            characterButton1.onRender();
            characterButton2.onRender();
            characterButton3.onRender();
            characterButton4.onRender();
            characterButton5.onRender();
            characterButton6.onRender();
        }
    }
}
