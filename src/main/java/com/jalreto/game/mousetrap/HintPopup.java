/*
 * Shows a short-lived hint box above a MovablePiece. show sizes the box to its text, starts a
 * 30-frame countdown and activates it. Each onAction call counts down once and deactivates the box
 * at zero. onRender moves the box and its label to follow the owner before drawing the background,
 * the pointer image and the text.
 */
package com.jalreto.game.mousetrap;

import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.Sprite3;
import com.jalreto.game.engine.TextBox;

public final class HintPopup extends Sprite3 {
    private MovablePiece owner;
    private int framesLeft;
    private TextBox label;

    public HintPopup() {
        this.label = new TextBox();
        this.label.setTextSize(14.0f);
        this.label.setAutoSize(false);
        this.label.setShadowRadius(-16777216);
        this.label.setVerticalAlign((byte) 0);
        this.label.setHorizontalAlign((byte) 0);
    }

    /**
     * Width is the content width raised to at least 40, plus 24 padding; height is at least 12,
     * plus 24. For example, text 30 wide gives a width of 40 + 24 = 64. The pivot is set to the
     * centre, and the label fills the whole box.
     */
    public void show(MovablePiece parent, String text) {
        this.label.setText(text);
        int width = this.label.getContentWidth();
        if (40 > width) {
            width = 40;
        }
        width += 24;
        setWidth(width);
        int height = this.label.getTotalHeight();
        if (12 > height) {
            height = 12;
        }
        height += 24;
        setHeight(height);
        this.framesLeft = 30;
        this.pivotX = this.width >> 1;
        this.pivotY = this.height >> 1;
        this.label.setWidth(this.width);
        this.label.setHeight(this.height);
        active = true;
        visible = true;
        this.owner = parent;
    }

    @Override
    public void onAction() {
        if (visible && active && this.framesLeft > 0) {
            this.framesLeft--;
            if (this.framesLeft <= 0) {
                active = false;
            }
        }
    }

    @Override
    public void onRender() {
        if (visible && active) {
            // Follow the piece the hint belongs to
            if (this.owner != null) {
                setX(this.owner.x + (this.owner.width / 2));
                setY(this.owner.y);
                // The label's top-left is the box's top-left, x minus pivotX and y minus height,
                // so the box sits above the owner's top edge, centred on its middle.
                this.label.setX(this.x - ((float) this.pivotX));
                this.label.setY(this.y - ((float) this.height));
            }
            GameEngine.drawBitmapRect(GameEngine.getBitmap(357), ((int) this.x) - this.pivotX, ((int) this.y) - this.height, this.width, this.height, null);
            GameEngine.drawBitmapAt(GameEngine.getBitmap(364), this.x, this.y - 5.0f);
            this.label.onRender();
        }
    }
}
