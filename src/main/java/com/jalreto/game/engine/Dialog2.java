package com.jalreto.game.engine;

import android.graphics.Bitmap;
import android.graphics.Paint;

/**
 * Provides a new {@link Dialog} display.
 * 
 */
public class Dialog2 extends Sprite3 {

    /**
     * No button has been chosen
     */
    public static final int RESULT_NONE = 0;

    /**
     * First button has been clicked
     */
    public static final int RESULT_FIRST = 1;

    /**
     * Second button has been clicked
     */
    public static final int RESULT_SECOND = 2;

    private int result;
    private Button2 firstButton;
    private Button2 secondButton;
    private TextBox label;
    private Bitmap background;
    private Paint dimPaint;

    /**
     * The label must be configured before layout() because the dialog is sized from the label.
     */
    public Dialog2(String text, String label1, String label2,
            boolean hasDimmedBackground, Bitmap background, Bitmap btnNormal,
            Bitmap btnPressed) {
        label = new TextBox();
        label.setMinWidth(GameEngine.defaultMinWidth);
        label.setAutoSize(true);
        label.setText(text);
        label.setShadowRadius(-1);
        this.background = background;
        if (hasDimmedBackground) {
            dimPaint = new Paint();
            // Half-transparent black drawn over the whole screen behind the dialog.
            dimPaint.setColor(0x80000000);
        }
        // Runs before the buttons exist, so this pass adds no button spacing. The buttons are
        // placed by the next layout() call, such as the one in onReset.
        this.layout();
        // A null label means that button is not created; getButton then returns null for it.
        if (label1 != null)
            firstButton = new Button2(0, 0, 0, 0, false, label1, null,
                    btnNormal, btnPressed, null, null);
        if (label2 != null)
            secondButton = new Button2(0, 0, 0, 0, false, label2, null,
                    btnNormal, btnPressed, null, null);
    }

    /**
     * Lays the dialog out again and shows it with no result.
     */
    @Override
    public final void onReset() {
        this.layout();
        active = true;
        visible = true;
        result = RESULT_NONE;
    }

    /**
     * Sizes the dialog around its label, centers it on screen and places
     * the buttons below the label.
     */
    public void layout() {
        int height = this.label.height;
        // Adds 60 px of height for the button row only when at least one button exists.
        int spacing = (firstButton != null || secondButton != null) ? 60 : 0;
        // 20 px padding on each side. Example: a 200x50 label with buttons gives a 240x150 dialog.
        this.width = this.label.width + 40;
        this.height = this.label.height + 40 + spacing;
        this.halfWidth = this.width / 2;
        this.halfHeight = this.height / 2;
        // Centers the dialog on screen; the shift halves the remaining space. Example: 480x800
        // screen, 240x150 dialog gives x=120, y=325.
        float left = x = (GameEngine.screenWidth - this.width) >> 1;
        float top = y = (GameEngine.screenHeight - this.height) >> 1;
        if (firstButton != null) {
            if (secondButton == null) {
                firstButton.setWidth(MathUtils.fitSize(halfWidth - 20, 48));
                // A single button is centered horizontally.
                firstButton.setX((int) x + (halfWidth - firstButton.halfWidth));
            } else {
                // With two buttons, the first starts 15 px from the left edge and the second 5 px
                // right of center.
                firstButton.setX(((int) left) + 15);
                firstButton.setWidth(MathUtils.fitSize(halfWidth - 20, 48));
            }
            // The label is drawn at top + 20, so buttons start 20 px below the label's bottom.
            firstButton.setY((int) top + height + 40);
            firstButton.setMargin(spacing - 20);
        }
        if (secondButton != null) {
            secondButton.setX((int) x + halfWidth + 5);
            secondButton.setY((int) top + height + 40);
            secondButton.setWidth(MathUtils.fitSize(halfWidth - 20, 48));
            secondButton.setMargin(spacing - 20);
        }
        return;
    }

    /**
     * Disables the dialog and sets its result as {@link #RESULT_NONE}.
     */
    public final void hide() {
        active = false;
        visible = false;
        result = RESULT_NONE;
    }

    /**
     * Returns a reference to a button of the dialog box, depending on the
     * given index: 0 for the first button, 1 for the second one.
     * 
     * @param buttonIndex the index value of the button
     * @return the button, or {@code null} for any other index
     */
    public Button2 getButton(int buttonIndex) {
        switch (buttonIndex) {
        case 0:
            return firstButton;
        case 1:
            return secondButton;
        default:
            return null;
        }
    }

    /**
     * Returns a reference to the dialog's {@link TextBox} object.
     * 
     * @return the dialog's {@link TextBox}
     */
    public TextBox getLabel() {
        return this.label;
    }

    /**
     * Returns the identifier of the button that was clicked when the dialog
     * was closed. This method returns one of these static constants:
     * <ul>
     * <li>{@link #RESULT_FIRST}</li>
     * <li>{@link #RESULT_SECOND}</li>
     * </ul>
     * By default, it returns {@link #RESULT_NONE}.
     * 
     * @return the results defined by this class
     */
    public final int getResult() {
        return this.result;
    }

    /**
     * Returns the text displayed in the dialog.
     * 
     * @return the dialog text
     */
    public String getText() {
        return this.label.getText();
    }

    /**
     * Sets the text displayed in the dialog.
     * 
     * @param text
     */
    public void setText(String text) {
        this.label.setText(text);
    }

    /* (non-Javadoc)
     * @see com.jalreto.game.engine.Sprite3#onAction()
     */
    @Override
    public void onAction() {
        if (active) {
            // The result is cleared each active frame. A click deactivates the dialog, so the
            // result stays readable until onReset or hide.
            result = RESULT_NONE;
            if (firstButton != null) {
                firstButton.onAction();
                if (firstButton.clicked) {
                    result = RESULT_FIRST;
                    visible = false;
                    active = false;
                    // Returning here means the first button wins and the second is not processed
                    // that frame.
                    return;
                }
            }
            if (secondButton != null) {
                secondButton.onAction();
                if (secondButton.clicked) {
                    result = RESULT_SECOND;
                    visible = false;
                    active = false;
                }
            }
        }
    }

    /* (non-Javadoc)
     * @see com.jalreto.game.engine.Sprite3#onRender()
     */
    @Override
    public void onRender() {
        // Both visible and active are required. hide() and a click clear both.
        if (visible && active) {
            if (dimPaint != null) {
                GameEngine.drawOverlay(dimPaint);
            }
            if (background != null) {
                GameEngine.drawBitmapWithPaint(background, (int) x, (int) y, width,
                        height, null);
            }
            if (label != null) {
            	// The label is re-centered on every draw, 20 px below the top to match layout's
            	// padding.
            	label.x = x + (halfWidth - label.halfWidth);
            	label.y = y + 20;
                label.onRender();
            }
            if (firstButton != null) {
                firstButton.onRender();
            }
            if (secondButton != null) {
                secondButton.onRender();
            }
        }
    }
}
