package com.renriren.engine;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Base structure for game objects (position, size, visibility and an optional tweening layer).
 */
public abstract class GameObject implements Component, Comparable<GameObject> {

    /**
     * Sentinel for an unset value
     */
    public static int UNSET_VALUE = -9999;

    /**
     * Default index value.
     */
    public static int NO_INDEX = -1;

    /**
     * Sentinel for a missing id.
     */
    public static int NO_ID = -2;

    /**
     * Indicates whether the object is active
     */
    public boolean active;

    /**
     * Indicates whether the object can be picked
     */
    public boolean selectable;

    /**
     * Indicates whether the object has moved since last update
     */
    public boolean moved;

    /**
     * Object priority.
     */
    public int priority;

    /**
     * Indiates whether the width/height of the object has changed.
     */
    public boolean sizeChanged;

    /**
     * Flag whether the object needs to be updated or not.
     */
    public boolean dirty;

    /**
     * Indicates whether the object is visible
     */
    public boolean visible;

    /**
     * Object height
     */
    public int height;

    /**
     * Half the object height
     */
    public int halfHeight;

    /**
     * Half the object width
     */
    public int halfWidth;

    /**
     * The last angle set
     */
    public float rotation;

    /**
     * Object position on the x axis
     */
    public float x;

    /**
     * Object position on the y axis
     */
    public float y;

    /**
     * The horizontal pivot point
     */
    public float pivotX;

    /**
     * The vertical pivot point
     */
    public float pivotY;

    /**
     * Object width
     */
    public int width;

    /**
     * Object velocity on the x axis
     */
    public float velocityX;

    /**
     * Object specific attached data
     */
    private Object userData;

    /**
     * The tweening effect layer attached to the object.
     */
    private Tween layer;

    /**
     * Returns whether the object is active.
     *
     * @return <code>true</code> if is active, <code>false</code> otherwise
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Whether the object lies within the touch area check of the input.
     *
     * @return the result of the touch input rectangle check for the object bounds.
     */
    public boolean isTouchedInBounds() {
        // Bounds start at the position truncated to int and use the full width and height.
        return TouchInput.isTouchInRect((int) getX(), (int) getY(), getBoundsWidth(), getBoundsHeight());
    }

    /**
     * Check if the object is visible.
     *
     * @return whether the object is visible.
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * Set the object position
     *
     * @param x - The horizontal position
     * @param y - The vertical position
     */
    public void setPosition(float x, float y) {
        // moved is raised only on a real change. This class never clears it.
        if (x != this.x || y != this.y) {
            moved = true;
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Unlike setHeight, this leaves sizeChanged untouched. Division rounds toward zero while the
     * shift in setHeight rounds down, so the two differ only for negative odd sizes: -3 gives -1
     * here and -2 there.
     */
    public void setHeightSilent(int newHeight) {
        if (height != newHeight) {
            height = newHeight;
            halfHeight = newHeight / 2;
        }
    }

    /**
     * Set the object size
     *
     * @param width  - The new sprite width
     * @param height - The new sprite height
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        // Half sizes round down, so width 7 gives halfWidth 3. sizeChanged is not raised here,
        // even when the size differs.
        this.halfWidth = width >> 1;
        this.halfHeight = height >> 1;
    }

    /**
     * Attach a tweening effect to the sprite
     *
     * @param layer - The tweening effect to attach
     */
    public void attachTo(Tween layer) {
        // layer must not be null. The tween is linked back to this object. Any previously attached
        // tween is dropped without being told.
        this.layer = layer;
        layer.setSprite(this);
    }

    public boolean containsRect(int x1, int y1, int right, int bottom) {
        // Passes the object's top-left and bottom-right corners first, then the given rectangle.
        // The position is truncated before width is added, so x 10.9 with width 5 spans 10 to 15.
        return MathUtils.lineIntersectsRect((int) x, (int) y, (int) x + width, (int) y + height, x1, y1, right, bottom);

    }

    /**
     * Set the new object height
     *
     * @param newHeight the new object height
     */
    public void setHeight(int newHeight) {
        if (newHeight != height) {
            sizeChanged = true;
            height = newHeight;
            halfHeight = newHeight >> 1;
        }
    }

    /**
     * Set the object active state
     *
     * @param active - Whether the entity is active or not
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Attach user data to the game object.
     *
     * @param data - The data to be attached to the object.
     */
    public void setUserData(Object data) {
        this.userData = data;
    }

    /**
     * Set the object visible state
     *
     * @param visible - Whether the entity is visible or not
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Set the new object width
     *
     * @param newWidth the new object width
     */
    public void setWidth(int newWidth) {
        if (newWidth != width) {
            sizeChanged = true;
            width = newWidth;
            halfWidth = newWidth >> 1;
        }
    }

    public void setWidthSilent(int width) {
        if (this.width != width) {
            this.width = width;
            halfWidth = width / 2;
        }
    }

    /**
     * Set the x object position
     *
     * @param newX the new object x position
     */
    public void setX(float newX) {
        // test against a null delta to avoid considering the object has
        // being moved
        if (newX != x) {
            moved = true;
            x = newX;
        }
    }

    /**
     * Set the y object position
     *
     * @param newY the new object y position
     */
    public void setY(float newY) {
        if (newY != y) {
            moved = true;
            y = newY;
        }
    }

    /**
     * Activate and show the object by setting {@link GameObject#active} and {@link GameObject#visible} to true
     */
    public void show() {
        visible = true;
        active = true;
    }

    /**
     * Update the tweening effect attached to the object.
     */
    public void refreshLayer() {
        // A finished tween is skipped. With no tween attached this does nothing.
        if (layer != null && !layer.isFinished()) {
            layer.update();
        }
    }

    /**
     * Compare this object with another one. The default implementation treats all objects as equal.
     */
    @Override
    public int compareTo(GameObject other) {
        // All objects compare equal, so a stable sort keeps the existing order.
        return 0;
    }

    /**
     * Returns the distance from the position x,y
     *
     * @param x the position x for distance calculation
     * @param y the position y for distance calculation
     * @return the distance
     */
    public float distanceToPoint(float x, float y) {
        float diffx = x - this.x;
        float diffy = y - this.y;

        // Distance is measured from the object's position, not its centre: from (0,0) to (3,4) it
        // is 5.
        return (float) Math.sqrt(diffx * diffx + diffy * diffy);
    }

    /**
     * Returns the distance from the <code>GameObject</code> obj
     *
     * @param obj the game object for distance calculation
     * @return the distance
     */
    public float distanceToObject(GameObject obj) {
        float diffx = obj.x - x;
        float diffy = obj.y - y;

        return (float) Math.sqrt(diffx * diffx + diffy * diffy);
    }

    /**
     * Gets the tweening effect attached to the object.
     *
     * @return The tweening effect, or null if nothing is attached.
     */
    public Tween getLayer() {
        return layer;
    }

    /**
     * Gets an image from the DrawPart's collection.
     *
     * @param index - The image index.
     * @return The image.
     */
    public Bitmap loadBitmap(int index) {
        return Graphics.getBitmap(index);
    }

    /**
     * Object height
     *
     * @return the object height
     */
    public int getHeight() {
        return height;
    }

    /**
     * Returns the current sprite height
     *
     * @return the object height
     */
    public int getBoundsHeight() {
        return height;
    }

    /**
     * Object bounds into a Rect
     *
     * @return the object bounds into a rect
     */
    public Rect getBounds() {
        // Uses the top-left position, not the centre. Rect right and bottom are exclusive; x 10.6
        // with width 20 gives left 10 and right 30.
        return new Rect((int) x, (int) y, (int) (x + width), (int) (y + height));
    }

    /**
     * Gets the object specific attached data.
     *
     * @return the object specific data.
     */
    public Object getUserData() {
        return userData;
    }

    /**
     * Object width
     *
     * @return the object width
     */
    public int getWidth() {
        return width;
    }

    /**
     * Object width
     *
     * @return the object width
     */
    public int getBoundsWidth() {
        return width;
    }

    /**
     * Object position on the x axis
     *
     * @return the object x position
     */
    public float getX() {
        return x;
    }

    /**
     * Object position on the y axis
     *
     * @return the object y position
     */
    public float getY() {
        return y;
    }

    /**
     * Check if the object contains a tweening effect.
     *
     * @return <code>true</code> if the object is attached to a {@link Tween}.
     */
    public boolean hasLayer() {
        return (layer != null);
    }

    /**
     * Hide the object by setting {@link GameObject#active} and {@link GameObject#visible} on false
     */
    public void hide() {
        // Both flags are cleared together. The tween layer and the position stay as they are.
        active = visible = false;
    }

    /**
     * Return whether this object is currently being touched by the pointer.
     *
     * @return <code>true</code> if the pointer is touching the object, <code>false</code> otherwise.
     */
    public boolean isTouchingPointer() {
        // Only a pressed pointer counts. While TouchInput.down is false the position is not
        // tested.
        return TouchInput.down ? containsPoint(TouchInput.x, TouchInput.y) : false;
    }

    public boolean overlapsRect(int x1, int y1, int right, int bottom) {
        // Takes the same arguments as containsRect but checks them with segmentsIntersect.
        return MathUtils.segmentsIntersect((int) x, (int) y, (int) x + width, (int) y + height, x1, y1, right, bottom);
    }

    /**
     * Whether the given coords are 'in' the object bounds, padded with <code>halfWidth</code> and <code>halfHeight</code>
     * used as radius of detection.
     *
     * @param px - The coordinate to check on the x axis
     * @param py - The coordinate to check on the y axis
     * @return <code>true</code> if the point is inside, <code>false</code> otherwise
     */
    public boolean containsPointPadded(int px, int py) {
        // The box is centred on the position and spans one full width and height: x 100 with width
        // 40 covers 80 to 120.
        return MathUtils.pointInRect((int) x - halfWidth, (int) y - halfHeight, (int) x + halfWidth, (int) y
                + halfHeight, px, py);
    }

    /**
     * Whether the given coords are 'in' the object bounds
     *
     * @param px - The coordinate to check on the x axis
     * @param py - The coordinate to check on the y axis
     * @return <code>true</code> if the point is inside, <code>false</code> otherwise
     */
    public boolean containsPoint(int px, int py) {
        return MathUtils.pointInRect((int) x, (int) y, (int) x + width, (int) y + height, px, py);
    }

    /**
     * Translate the object from its actual position
     *
     * @param x - The specified x axis translation
     * @param y - The specified y axis translation
     */
    public void translate(float x, float y) {
        // A zero translation leaves moved untouched.
        if (x != 0 || y != 0) {
            moved = true;
            this.x += x;
            this.y += y;
        }
    }

    /**
     * Lifecycle hooks with empty defaults; subclasses override only what they need.
     */
    public void onLoad() {
    }

    public void onUnload() {
    }

    public void onPause() {
    }
}
