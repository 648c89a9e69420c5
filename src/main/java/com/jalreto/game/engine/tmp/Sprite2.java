/*
 * Holds one bitmap with a centre position, target size, rotation and paint, and draws it through a
 * reused Matrix. setBitmap, setWidth, setHeight and scale keep scaleX and scaleY equal to target
 * size over bitmap size, with the pivot at the bitmap centre, so x and y place the sprite's
 * centre. update draws at once when autoUpdate is on. render only calls onDraw, which does nothing
 * unless a subclass overrides it.
 */
package com.jalreto.game.engine.tmp;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.jalreto.game.engine.GameEngine;

public class Sprite2 {

    private boolean visible;
    private boolean autoUpdate;
    private Matrix matrix;
    private Paint paint;
    private Bitmap bitmap;
    private int bitmapWidth;
    private int bitmapHeight;
    private int targetWidth;
    private int targetHeight;
    private int rotation;
    private float scaleX, scaleY;
    private int pivotX, pivotY;
    private float x, y;
    /**
     * True until an explicit width or height is set; while true, each new bitmap resets the target
     * size to the bitmap's own size.
     */
    private boolean autoSize;

    public Sprite2() {
        // autoSize is set before any bitmap arrives, so the bitmap constructors size the sprite to
        // their bitmap.
        this.autoSize = true;
        this.matrix = new Matrix();
        this.paint = new Paint();
        this.setAutoUpdate(true);
        this.setVisible(true);
        this.setSmooth(true);
    }

    public Sprite2(Bitmap bitmap) {
        this();
        this.setBitmap(bitmap);
    }

    public Sprite2(int bitmapResourceId) {
        this(GameEngine.loadBitmap(bitmapResourceId));
    }

    public void setResource(int resourceId) {
        setBitmap(GameEngine.loadBitmap(resourceId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (this.bitmap != null) {
            this.bitmapWidth = this.bitmap.getWidth();
            this.bitmapHeight = this.bitmap.getHeight();
        } else {
            this.bitmapWidth = 0;
            this.bitmapHeight = 0;
        }
        // The pivot is half the bitmap size, rounded down: a 33-pixel width gives 16.
        this.pivotX = this.bitmapWidth >> 1;
        this.pivotY = this.bitmapHeight >> 1;
        if (this.autoSize) {
            this.targetWidth = this.bitmapWidth;
            this.targetHeight = this.bitmapHeight;
        }
        // With no bitmap the sizes become 0 and the scale factors keep their previous values. A
        // target width of 64 over a 32-pixel bitmap gives scaleX 2.
        if (this.bitmapWidth != 0)
            this.scaleX = (float) this.targetWidth / (float) this.bitmapWidth;
        if (this.bitmapWidth != 0)
            this.scaleY = (float) this.targetHeight / (float) this.bitmapHeight;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setHeight(int height) {
        this.targetHeight = height;
        // An explicit height turns autoSize off, so later bitmaps are stretched to this height.
        this.autoSize = false;
        if (this.bitmapHeight != 0)
            this.scaleY = (float) this.targetHeight / (float) this.bitmapHeight;
        else
            this.scaleY = 0.0f;
    }

    /**
     * Set the x-coordinate (center of the sprite in the canvas).
     */
    public void setX(float x) {
        this.x = x;
    }

    /**
     * Set the y-coordinate (center of the sprite in the canvas).
     */
    public void setY(float y) {
        this.y = y;
    }

    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    public void setWidth(int width) {
        this.targetWidth = width;
        this.autoSize = false;
        if (this.bitmapWidth != 0)
            this.scaleX = (float) this.targetWidth / this.bitmapWidth;
        else
            this.scaleX = 0.0f;
    }

    public void onDraw() {
    }

    /**
     * Each point is shifted by the pivot so the bitmap centre sits at the origin, then rotated,
     * then scaled, then moved to (x, y). Scaling is skipped when the target size equals the bitmap
     * size.
     */
    public void drawWithMatrix() {
        this.matrix.reset();
        if (this.rotation != 0)
            this.matrix.postRotate(this.rotation);
        if ((this.bitmapWidth != this.targetWidth) || (this.bitmapHeight != this.targetHeight))
            this.matrix.postScale(this.scaleX, this.scaleY);
        this.matrix.preTranslate(-this.pivotX, -this.pivotY);
        this.matrix.postTranslate(this.x, this.y);
        GameEngine.drawBitmapMatrix(bitmap, this.matrix, this.paint);
    }

    public int getAlpha() {
        return this.paint.getAlpha();
    }

    public int getRotation() {
        return rotation;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public int getTargetHeight() {
        return targetHeight;
    }

    public int getBitmapHeight() {
        return bitmapHeight;
    }

    public int getBitmapWidth() {
        return bitmapWidth;
    }

    public float getX() {
        return x;
    }

    public float getPivotY() {
        return pivotY;
    }

    public float getPivotX() {
        return pivotX;
    }

    public Paint getPaint() {
        return paint;
    }

    public float getY() {
        return y;
    }

    public int getTargetWidth() {
        return targetWidth;
    }

    public boolean isAntiAlias() {
        return this.paint.isAntiAlias();
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isAutoUpdate() {
        return autoUpdate;
    }

    /**
     * visible gates only onDraw; update still draws a hidden sprite when autoUpdate is on.
     */
    public void render() {
        if (this.visible)
            this.onDraw();
    }

    public void update() {
        if (this.autoUpdate)
            this.drawWithMatrix();
    }

    /**
     * Tests against the unscaled, unrotated bitmap box around the centre, edges included: a 40×20
     * bitmap at (100, 50) covers x 80 to 120 and y 40 to 60.
     */
    public boolean contains(int x, int y) {
        return ((x >= this.x - this.pivotX) && (x <= this.x + this.pivotX) &&
                (y >= this.y - this.pivotY) && (y <= this.y + this.pivotY));
    }

    /**
     * Targets are truncated to ints: factor 0.5 on a 33-pixel width gives 16, so scaleX is 16/33
     * rather than exactly 0.5.
     */
    public void scale(float factor) {
        this.setWidth((int) (this.bitmapWidth * factor));
        this.setHeight((int) (this.bitmapHeight * factor));
    }

    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /**
     * Switches antialiasing and bitmap filtering on the paint together.
     */
    public void setSmooth(boolean smooth) {
        this.paint.setAntiAlias(smooth);
        this.paint.setFilterBitmap(smooth);
    }
}
