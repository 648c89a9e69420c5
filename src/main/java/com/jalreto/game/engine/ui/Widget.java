/*
 * Base UI element holding a float position, an int size and state flags. The size and position
 * setters mark dirty only when the value actually changes. onAction turns touch input into press
 * and release callbacks, but only while the widget is visible, enabled and active. onRender calls
 * draw only while visible, so subclasses override draw, onPress and onRelease to add behavior.
 */
package com.jalreto.game.engine.ui;

import com.jalreto.game.engine.GameElement;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.TouchInput;

public class Widget implements GameElement {
    /**
     * Defaults to false, so onAction ignores touches until setActive(true) is called.
     */
    protected boolean active;
    /**
     * Starts true, so a new widget is treated as needing redraw.
     */
    protected boolean dirty = true;
    protected boolean enabled = true;
    protected int height;
    protected int offsetX;
    protected int offsetY;
    protected boolean pressed;
    protected boolean visible = true;
    protected int width;
    protected float x;
    protected float y;

    public int getHeight() {
        return this.height;
    }

    public float getX() {
        return this.x;
    }

    public final int getOffsetX() {
        return this.offsetX;
    }

    public final int getOffsetY() {
        return this.offsetY;
    }

    public float getY() {
        return this.y;
    }

    public int getWidth() {
        return this.width;
    }

    public void invalidate() {
        this.dirty = true;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public boolean isPressed() {
        return this.pressed;
    }

    public void draw() {
    }

    public void onPress() {
    }

    public void onRelease() {
    }

    public void setActive(boolean v) {
        this.active = v;
    }

    public void setHeight(int v) {
        if (v != this.height) {
            this.dirty = true;
            this.height = v;
        }
    }

    @Override
    public void onAction() {
        // When any of the three flags is false, a current press is neither started nor released.
        if (this.visible && this.enabled && this.active) {
            if (!this.pressed) {
                // A new touch inside the widget bounds starts a press
                if (TouchInput.isDown && MathUtils.pointInRect((int) this.x, (int) this.y, ((int) this.x) + this.width, ((int) this.y) + this.height, TouchInput.touchX, TouchInput.touchY)) {
                    this.pressed = true;
                    onPress();
                }
            } else if (!TouchInput.hasTouch) {
                this.pressed = false;
                onRelease();
            }
        }
    }

    @Override
    public void onRender() {
        if (this.visible) {
            // Subclasses draw by overriding draw, so this visibility check applies to them all.
            draw();
        }
    }

    public void setX(float v) {
        if (v != this.x) {
            this.dirty = true;
            this.x = v;
        }
    }

    public void setY(float v) {
        if (v != this.y) {
            this.dirty = true;
            this.y = v;
        }
    }

    public void setWidth(int v) {
        if (v != this.width) {
            this.dirty = true;
            this.width = v;
        }
    }
}
