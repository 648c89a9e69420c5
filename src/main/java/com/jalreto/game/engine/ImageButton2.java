package com.jalreto.game.engine;

import android.graphics.Bitmap;

/**
 * ImageButton provides a custom ImageButton implementation. Set the default
 * bitmap and an optional pressed bitmap. Be aware of the centered vs
 * legacy drawed bitmaps.
 * 
 */
public class ImageButton2 extends Sprite3 {

    /**
     * Holds the int constants accepted by setMode and the mode constructor.
     */
    public static class ImageButtonMode {
    	/**Default image button mode with left, top reference*/
        public static final int MODE_DEFAULT = 0;
        /**rectangle mode with center reference (bitmap is drawn scaled to the button size)*/
        public static final int MODE_RECT = 1;
    }
    
    private Bitmap normalBitmap, pressedBitmap, currentBitmap;
    private boolean pressed, activated;
    /** Raised when the label changed, so it is laid out again. */
    private boolean labelDirty;
    /** Draws the button's bounds, for layout checks. */
    public boolean debugBounds;
    private TextBox label;
    private SoundEffect listener;
    private int drawX, drawY;
    private int mode;

    /**
     * Default constructor
     */
    public ImageButton2() {
        // A default sound id of 0 means no sound; listener then stays null and clicks play
        // nothing.
        listener = (GameEngine.getDefaults().defaultSoundId != 0) ? GameEngine
                .loadSound(GameEngine.getDefaults().defaultSoundId)
                : null;
        label = new TextBox();
        // New buttons are visible and take input until told otherwise.
        visible = true;
        active = true;
    }

    /**
     * Constructs a button at given coordinates with the given dimensions and
     * label.
     * 
     * @param x The x coordinate of button (the center)
     * @param y The y coordinate of button (the center)
     * @param w Width of the button
     * @param h Height of the button
     * @param label Text to be shown inside the button
     * @param bmp Bitmap used in the button
     */
    public ImageButton2(int x, int y, int w, int h, String label, Bitmap bmp) {
        // Runs the default constructor first so the label exists before its text and sizes are
        // set.
        this();
        this.setX(x);
        this.setY(y);
        this.setSize(w, h);
        this.label.setText(label);
        this.label.setTextSize(GameEngine.getDefaults().defaultTextSize);
        this.label.setShadowRadius(GameEngine.getDefaults().defaultShadowRadius);
        // The pressed and normal images both start as bmp, so pressing a button built without a
        // pressed image shows no change.
        this.currentBitmap = bmp;
        this.pressedBitmap = this.currentBitmap;
        this.normalBitmap = this.currentBitmap;
        layoutLabel();
    }

    /**
     * Constructs a button at given coordinates with the given dimensions and
     * label.
     * 
     * @param x The x coordinate of button (the center)
     * @param y The y coordinate of button (the center)
     * @param w Width of the button
     * @param h Height of the button
     * @param label Text to be shown inside the button
     * @param bmp Bitmap used in the button
     * @param bmpPressed Bitmap used in the button when pressed
     */
    public ImageButton2(int x, int y, int w, int h, String label, Bitmap bmp,
            Bitmap bmpPressed) {
        this(x, y, w, h, label, bmp);
        // Only the pressed image is replaced; the button still starts out showing bmp.
        this.pressedBitmap = bmpPressed;
    }

    /**
     * Constructs a button at given coordinates with the given dimensions, label
     * and the specified mode.
     * 
     * @param x
     * @param y
     * @param w
     * @param h
     * @param label
     * @param bmp
     * @param mode
     * @see ImageButtonMode.MODE_DEFAULT
     * @see ImageButtonMode.MODE_RECT
     */
    public ImageButton2(int x, int y, int w, int h, String label, Bitmap bmp,
            int mode) {
        this(x, y, w, h, label, bmp);
        setMode(mode);
    }

    /** Layout the label by centering it at the center of the button. */
    private void layoutLabel() {
        // Layout is recomputed only after a setter or the base class marks it dirty. Both flags
        // are cleared even when there is no bitmap.
        if (layoutDirty || labelDirty) {
            if (currentBitmap != null) {

                if (mode == ImageButtonMode.MODE_RECT) {
                    // In rect mode (x, y) is the button center; onRender subtracts the half sizes
                    // to find the top-left corner.
                    drawX = (int) x;
                    drawY = (int) y;
                    label.x = (int) x - label.halfWidth;
                    // The label sits 8 px below the bottom edge of the centered rectangle.
                    label.setY(drawY + halfHeight + 8);
                } else {
                    // x is the left edge and the bitmap is centered in the button width. Example:
                    // x=100, width 200, bitmap 80 wide gives drawX = 100 + (100 - 40) = 160.
                    drawX = (int) x + (halfWidth - currentBitmap.getWidth() / 2);
                    drawY = (int) y;
                    label.x = (int) x + (halfWidth - label.halfWidth);
                    // The label sits 8 px below the bitmap's bottom edge.
                    label.setY(drawY + currentBitmap.getHeight() + 8);
                }
            }
            layoutDirty = false;
            labelDirty = false;
        }
    }

    /**
     * Gets mode used for this button.
     * 
     * @return an integer: MODE_DEFAULT or MODE_RECT
     */
    public int getMode() {
        return mode;
    }

    /**
     * Gets the {@link Bitmap} to be used when button is not pressed.
     * 
     * @return The {@link Bitmap} to be used when not pressed.
     */
    public Bitmap getNormalBitmap() {
        return normalBitmap;
    }

    /**
     * Gets the {@link Bitmap} to be used when button is pressed.
     * 
     * @return The {@link Bitmap} to be used when pressed or active.
     */
    public Bitmap getPressedBitmap() {
        return pressedBitmap;
    }

    /**
     * Gets the {@link SoundEffect} to play when button is pressed, due to
     * click, action or user input.
     * 
     * @return The {@link SoundEffect} for this button.
     */
    public SoundEffect getListener() {
        return listener;
    }

    /**
     * Checks whether a user engaged with this button since the last time this
     * button was checked.
     * 
     * See {@link #isClicked}
     * 
     * @return {@link Boolean#TRUE} if the button was activated, otherwise
     *         {@link Boolean#FALSE}.
     */
    public boolean isActivated() {
        return activated;
    }

    /**
     * Checks whether a user engaged with this button since the last time this
     * button was checked.
     * 
     * @return {@link Boolean#TRUE} if user engaged with this button during this
     *         frame, otherwise {@link Boolean#FALSE}.
     */
    public boolean isClicked() {
        // Same flag as isActivated. onAction clears it at the start of every active frame, so it
        // is true for one frame only.
        return activated;
    }

    /** Draws a rectangle around the button. */
    public void drawDebugBounds() {
        GameEngine.drawRect((int) x, (int) y, width, height, EngineLog.fillPaint);
    }

    /**
     * Sets the mode of this button.
     * 
     * @param mode The new mode of this button, can be one of these values:
     *            <ul>
     *            <li>{@link ImageButtonMode#MODE_DEFAULT}</li>
     *            <li>{@link ImageButtonMode#MODE_RECT}</li>
     *            </ul>
     */
    public void setMode(int mode) {
        this.mode = mode;
        layoutDirty = true;
    }

    /**
     * Sets the bitmap by specifying a resource ID.
     * 
     * @param resId Resource ID of the new bitmap.
     * 
     * @deprecated
     */
    @Deprecated
    public void setBitmapResource(int resId) {
        this.currentBitmap = loadBitmap(resId);
        setPressedBitmap(currentBitmap);
        setNormalBitmap(currentBitmap);
        layoutDirty = true;
    }

    /**
     * Sets the bitmap to be used for this button.
     * 
     * @param bmp The new bitmap to be used.
     */
    public void setBitmap(Bitmap bmp) {
        this.currentBitmap = bmp;
        // Normal and pressed images become the same bitmap, so pressing shows no visual change.
        setPressedBitmap(currentBitmap);
        setNormalBitmap(currentBitmap);
        layoutDirty = true;
    }

    /**
     * Sets the bitmap to be used when button is not pressed.
     * 
     * @param normalBitmap The bitmap to be used by default.
     * @see ImageButton2#getNormalBitmap()
     */
    public void setNormalBitmap(Bitmap normalBitmap) {
        this.normalBitmap = normalBitmap;
        layoutDirty = true;
    }

    /**
     * Sets the bitmap to be used when button is pressed.
     * 
     * @param bmp The bitmap to be used when pressed.
     * @see ImageButton2#getPressedBitmap()
     */
    public void setPressedBitmap(Bitmap bmp) {
        this.pressedBitmap = bmp;
        layoutDirty = true;
    }

    /**
     * Sets the {@link SoundEffect} to be played when button is being engaged
     * with.
     * 
     * @param sfx The {@link SoundEffect} to be triggered when the button is
     *            engaged with.
     */
    public void setListener(SoundEffect sfx) {
        this.listener = sfx;
    }

    /**
     * Sets the button text by specifying resource ID.
     * 
     * @param resId Resource ID of the new text.
     */
    public void setLabelResource(int resId) {
        String text = GameEngine.getString(resId);
        this.setLabel(text);
    }

    /**
     * Sets the button text.
     * 
     * @param text New text to be set for the label.
     */
    public void setLabel(String text) {
        label.setText(text);
        layoutDirty = true;
    }

    /**
     * Sets the shadow radius used to display the label on button.
     * 
     * @param radius New radius to be set.
     */
    public void setLabelColor(int radius) {
		label.setShadowRadius(radius);
		layoutDirty = true;
	}

    /**
     * Sets the size of the text used to display the label on the button.
     * @param size Size of the text.
     */
    public void setLabelSize(float size) {
		label.setTextSize(size);
		layoutDirty = true;
	}

    /** Called for you once per frame. */
    @Override
    public void onAction() {
        if (active) {
            // Cleared first so a click is reported for exactly one frame.
            activated = false;
            // A requested click fires the sound, vibration and activation without any touch.
            if (clickRequested) {
                clickRequested = false;
                if (listener != null)
                    listener.restart();
                if (GameEngine.vibrationEnabled)
                    GameEngine.vibrate(25);
                pressed = false;
                activated = true;
            } else if (pressed) {
                // A release while pressed counts as a click. No position check is made here
                // because dragging out cancels the press in the branch below.
                if (TouchInput.isUp) {
                    if (listener != null)
                        listener.restart();
                    if (GameEngine.vibrationEnabled)
                        GameEngine.vibrate(25);
                    pressed = false;
                    activated = true;
                    currentBitmap = normalBitmap;
                    layoutLabel(); // Setting the bitmap may change it's size...
                } else {
                    // Moving the touch outside the button cancels the press without a click.
                    if (TouchInput.hasTouch
                            && !containsPoint(TouchInput.touchX,
                                    TouchInput.touchY)) {
                        pressed = false;
                        currentBitmap = normalBitmap;
                        layoutLabel(); // Setting the bitmap may change it's
                                       // size...
                    }
                }
            } else {
                // A press starts only on a down event inside the button. A touch that slides in
                // from outside never presses it.
                if (TouchInput.isDown
                        && containsPoint(TouchInput.touchX, TouchInput.touchY)) {
                    pressed = true;
                    currentBitmap = pressedBitmap;
                    layoutLabel(); // Setting the bitmap may change it's size...
                }
            }

        }
    }

    /** Called once per frame, called when the button is to be drawn. */
    @Override
    public void onRender() {
        // Layout runs before the visibility check so setter changes are applied even while the
        // button is hidden.
        layoutLabel();
        if (visible) {

            if (mode == ImageButtonMode.MODE_RECT) {
                // Rect mode stretches the bitmap to the button size from the top-left corner,
                // center minus half size.
                GameEngine.drawScaledBitmap(currentBitmap,
                        drawX - halfWidth, drawY - halfHeight, width, height);

            } else {
                GameEngine.drawBitmap(currentBitmap, drawX, drawY);
            }
            if (debugBounds) {
                drawDebugBounds();
            }
            this.label.onRender();
        }
    }

    @Override
    public boolean containsPoint(int x, int y) {
        // Rect mode hit-tests the centered rectangle it draws. The default mode uses the base
        // class test.
        if (mode == ImageButtonMode.MODE_RECT) {
            return MathUtils.pointInRect((int) (this.x) - halfWidth,
                    (int) (this.y) - halfHeight, (int) (this.x) + halfWidth,
                    (int) (this.y) + halfHeight, x, y);
        } else
            return super.containsPoint(x, y);
    }
}
