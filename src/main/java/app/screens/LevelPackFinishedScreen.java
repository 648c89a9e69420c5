/*
 * Renders a completion screen made of a heading, eleven one-line text labels and a continue button
 * over a backdrop. init() creates every child at scaled offsets and marks the screen visible, and
 * setX and setY keep each child at the same offset from the screen's position. onAction and
 * onRender forward each frame to every child, and only while the visible flag is set. hide()
 * clears that flag alone, while release() also pauses the backdrop. The children are created only
 * in init(), so it has to run before any positioning or drawing.
 */
package app.screens;

import com.renriren.engine.Button2;
import com.renriren.engine.Event;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;
import com.renriren.engine.tmp.LazyBitmap;
import com.renriren.sports.R;

/**
 * Declared abstract with public child fields, so a subclass creates it and can reach any label or
 * the button after init().
 */
public abstract class LevelPackFinishedScreen extends GameObject {
    public LazyBitmap backdrop;
    public Event congratsImage;
    public Event line1Label;
    public Event line2Label;
    public Event line3Label;
    public Event line4Label;
    public Event line5Label;
    public Event line6Label;
    public Event line7Label;
    public Event line8Label;
    public Event line9Label;
    public Event unlockedLine1Label;
    public Event unlockedLine2Label;
    public Button2 continueButton;

    /**
     * super.setX runs first because every child is offset from this.x afterward. The heading and
     * labels share offset 0, and the 125-wide button starts at 168, so for x = 10 the button lands
     * at 10 + UiScale.scale(168).
     */
    @Override
    public void setX(float x) {
        super.setX(x);
        congratsImage.setX(this.x + UiScale.scale(0));
        continueButton.setX(this.x + UiScale.scale(168));
        line1Label.setX(this.x + UiScale.scale(0));
        line2Label.setX(this.x + UiScale.scale(0));
        line3Label.setX(this.x + UiScale.scale(0));
        line4Label.setX(this.x + UiScale.scale(0));
        line5Label.setX(this.x + UiScale.scale(0));
        line6Label.setX(this.x + UiScale.scale(0));
        line7Label.setX(this.x + UiScale.scale(0));
        line8Label.setX(this.x + UiScale.scale(0));
        line9Label.setX(this.x + UiScale.scale(0));
        unlockedLine1Label.setX(this.x + UiScale.scale(0));
        unlockedLine2Label.setX(this.x + UiScale.scale(0));
    }

    /**
     * Label rows step by 24 from 84 to 276, and the two unlocked lines continue that step at 300
     * and 324. Each label is 20 high, so rows leave a 4-unit gap, and the last one ends at 344, 28
     * units above the button at 372.
     */
    @Override
    public void setY(float y) {
        super.setY(y);
        congratsImage.setY(this.y + UiScale.scale(0));
        continueButton.setY(this.y + UiScale.scale(372));
        line1Label.setY(this.y + UiScale.scale(84));
        line2Label.setY(this.y + UiScale.scale(108));
        line3Label.setY(this.y + UiScale.scale(132));
        line4Label.setY(this.y + UiScale.scale(156));
        line5Label.setY(this.y + UiScale.scale(180));
        line6Label.setY(this.y + UiScale.scale(204));
        line7Label.setY(this.y + UiScale.scale(228));
        line8Label.setY(this.y + UiScale.scale(252));
        line9Label.setY(this.y + UiScale.scale(276));
        unlockedLine1Label.setY(this.y + UiScale.scale(300));
        unlockedLine2Label.setY(this.y + UiScale.scale(324));
    }


    public boolean isVisible5() {
        return visible;
    }

    public void init() {
        // The backdrop is the only piece not placed through setX or setY; onRender draws it at the
        // screen's own x and y.
        backdrop = new LazyBitmap(4);

        congratsImage = new Event();
        congratsImage.setX(UiScale.scale(0));
        congratsImage.setY(UiScale.scale(0));
        congratsImage.setWidth(UiScale.scale(320));
        congratsImage.setHeight(UiScale.scale(48));
        congratsImage.setTextColor(-1);
        // The heading sits at offset 0 with font size 35 in a 48-high box, larger than the size 16
        // used by the line labels.
        congratsImage.setFontSize(UiScale.scale(35));
        congratsImage.setLabelResource((R.string.img_congrats));
        congratsImage.setTextAlign(0);

        // The button is built before the labels, matching the order in which onAction and onRender
        // handle it.
        continueButton = new Button2();
        continueButton.setX(UiScale.scale(168));
        continueButton.setY(UiScale.scale(372));
        continueButton.setWidth(UiScale.scale(125));
        continueButton.setHeight(UiScale.scale(33));
        continueButton.setLabelColor(0xFFFFFFFF);
        continueButton.setTextSize(UiScale.scale(14));
        continueButton.setBitmaps(loadBitmap(15), null, null, null);
        continueButton.setClipped(false);
        continueButton.setTextResource((R.string.btn_continue));
        // The click sound is attached only when the shared Graphics instance holds a nonzero
        // listener id; otherwise it stays as it was.
        if (Graphics.getInstance().clickListenerId != 0)
            continueButton.setClickSound(Graphics.getClickSound(Graphics.getInstance().clickListenerId));

        // The line labels differ only in y and string resource. A new line needs a field, an init
        // block, entries in setX and setY, and calls in onAction and onRender, or it will not
        // move, update or draw.
        line1Label = new Event();
        line1Label.setX(UiScale.scale(0));
        line1Label.setY(UiScale.scale(84));
        line1Label.setWidth(UiScale.scale(320));
        line1Label.setHeight(UiScale.scale(20));
        line1Label.setTextColor(-1);
        line1Label.setFontSize(UiScale.scale(16));
        line1Label.setLabelResource((R.string.levelpackfinished_line1));
        line1Label.setTextAlign(0);

        line2Label = new Event();
        line2Label.setX(UiScale.scale(0));
        line2Label.setY(UiScale.scale(108));
        line2Label.setWidth(UiScale.scale(320));
        line2Label.setHeight(UiScale.scale(20));
        line2Label.setTextColor(-1);
        line2Label.setFontSize(UiScale.scale(16));
        line2Label.setLabelResource((R.string.levelpackfinished_line2));
        line2Label.setTextAlign(0);

        line3Label = new Event();
        line3Label.setX(UiScale.scale(0));
        line3Label.setY(UiScale.scale(132));
        line3Label.setWidth(UiScale.scale(320));
        line3Label.setHeight(UiScale.scale(20));
        line3Label.setTextColor(-1);
        line3Label.setFontSize(UiScale.scale(16));
        line3Label.setLabelResource((R.string.levelpackfinished_line3));
        line3Label.setTextAlign(0);

        line4Label = new Event();
        line4Label.setX(UiScale.scale(0));
        line4Label.setY(UiScale.scale(156));
        line4Label.setWidth(UiScale.scale(320));
        line4Label.setHeight(UiScale.scale(20));
        line4Label.setTextColor(-1);
        line4Label.setFontSize(UiScale.scale(16));
        line4Label.setLabelResource((R.string.levelpackfinished_line4));
        line4Label.setTextAlign(0);

        line5Label = new Event();
        line5Label.setX(UiScale.scale(0));
        line5Label.setY(UiScale.scale(180));
        line5Label.setWidth(UiScale.scale(320));
        line5Label.setHeight(UiScale.scale(20));
        line5Label.setTextColor(-1);
        line5Label.setFontSize(UiScale.scale(16));
        line5Label.setLabelResource((R.string.levelpackfinished_line5));
        line5Label.setTextAlign(0);

        line6Label = new Event();
        line6Label.setX(UiScale.scale(0));
        line6Label.setY(UiScale.scale(204));
        line6Label.setWidth(UiScale.scale(320));
        line6Label.setHeight(UiScale.scale(20));
        line6Label.setTextColor(-1);
        line6Label.setFontSize(UiScale.scale(16));
        line6Label.setLabelResource((R.string.levelpackfinished_line6));
        line6Label.setTextAlign(0);

        line7Label = new Event();
        line7Label.setX(UiScale.scale(0));
        line7Label.setY(UiScale.scale(228));
        line7Label.setWidth(UiScale.scale(320));
        line7Label.setHeight(UiScale.scale(20));
        line7Label.setTextColor(-1);
        line7Label.setFontSize(UiScale.scale(16));
        line7Label.setLabelResource((R.string.levelpackfinished_line7));
        line7Label.setTextAlign(0);

        line8Label = new Event();
        line8Label.setX(UiScale.scale(0));
        line8Label.setY(UiScale.scale(252));
        line8Label.setWidth(UiScale.scale(320));
        line8Label.setHeight(UiScale.scale(20));
        line8Label.setTextColor(-1);
        line8Label.setFontSize(UiScale.scale(16));
        line8Label.setLabelResource((R.string.levelpackfinished_line8));
        line8Label.setTextAlign(0);

        line9Label = new Event();
        line9Label.setX(UiScale.scale(0));
        line9Label.setY(UiScale.scale(276));
        line9Label.setWidth(UiScale.scale(320));
        line9Label.setHeight(UiScale.scale(20));
        line9Label.setTextColor(-1);
        line9Label.setFontSize(UiScale.scale(16));
        line9Label.setLabelResource((R.string.levelpackfinished_line9));
        line9Label.setTextAlign(0);

        unlockedLine1Label = new Event();
        unlockedLine1Label.setX(UiScale.scale(0));
        unlockedLine1Label.setY(UiScale.scale(300));
        unlockedLine1Label.setWidth(UiScale.scale(320));
        unlockedLine1Label.setHeight(UiScale.scale(20));
        unlockedLine1Label.setTextColor(-1);
        unlockedLine1Label.setFontSize(UiScale.scale(16));
        unlockedLine1Label.setLabelResource((R.string.levelpackfinished_packunlocked_line1));
        unlockedLine1Label.setTextAlign(0);

        unlockedLine2Label = new Event();
        unlockedLine2Label.setX(UiScale.scale(0));
        unlockedLine2Label.setY(UiScale.scale(324));
        unlockedLine2Label.setWidth(UiScale.scale(320));
        unlockedLine2Label.setHeight(UiScale.scale(20));
        unlockedLine2Label.setTextColor(-1);
        unlockedLine2Label.setFontSize(UiScale.scale(16));
        unlockedLine2Label.setLabelResource((R.string.levelpackfinished_packunlocked_line2));
        unlockedLine2Label.setTextAlign(0);

        // Ending with the flag set makes the screen active as soon as init() returns.
        this.visible = true;
    }


    /**
     * This only sets the flag and creates no children, so calling it before init() would update
     * and draw null children.
     */
    public void show() {
        visible = true;
    }

    public void hide() {
        visible = false;
    }

    /**
     * Stops updates and drawing and pauses the backdrop, but keeps every child, so show() alone
     * can bring the screen back. System.gc() is only a request to the JVM.
     */
    public void release() {
        this.visible = false;
        backdrop.onPause();
        System.gc();
    }

    /**
     * Children are updated in the same order they are drawn, and nothing runs while the screen is
     * hidden.
     */
    @Override
    public void onAction() {
        if (visible) {
            congratsImage.onAction();
            continueButton.onAction();
            line1Label.onAction();
            line2Label.onAction();
            line3Label.onAction();
            line4Label.onAction();
            line5Label.onAction();
            line6Label.onAction();
            line7Label.onAction();
            line8Label.onAction();
            line9Label.onAction();
            unlockedLine1Label.onAction();
            unlockedLine2Label.onAction();
        }
    }

    /**
     * The backdrop comes first, then the heading, button and labels, so everything is painted over
     * it. The casts truncate x and y toward zero, so 12.9 becomes 12.
     */
    @Override
    public void onRender() {
        if (visible) {
            Graphics.drawBitmap(backdrop.getBitmap(), (int) x, (int) y);
            congratsImage.onRender();
            continueButton.onRender();
            line1Label.onRender();
            line2Label.onRender();
            line3Label.onRender();
            line4Label.onRender();
            line5Label.onRender();
            line6Label.onRender();
            line7Label.onRender();
            line8Label.onRender();
            line9Label.onRender();
            unlockedLine1Label.onRender();
            unlockedLine2Label.onRender();
        }
    }
}
