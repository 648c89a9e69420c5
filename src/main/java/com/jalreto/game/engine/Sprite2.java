package com.jalreto.game.engine;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * An all-in-one { @link Sprite3 } class that can handle { @link Bitmap } and draw them.
 * Includes a { @link Paint } for alpha value and anti-aliasing capabilities.
 * A ready to use bitmap is set via { @link setBitmapResource }.
 * 
 */
public class Sprite2 extends Sprite3 {

	private Paint	paint			= new Paint();
	private boolean	antiAlias		= false;
	/**
	 * The setters set this flag. Size, half sizes and the paint alpha are then refreshed on the
	 * next onAction or onRender.
	 */
	private boolean	dirty			= false;
	private Bitmap	bitmap			= null;
	private int		alpha			= 255;
	private int		rotation		= 0;
	private float	scale			= 1.0f;

	/**
	 * Constructor for a ready to use { @link Sprite2 } object.
	 * Use { @link setBitmapResource } to change the bitmap inside.
	 * @param resourceId
	 */
	public Sprite2(int resourceId) {
		this();
		this.bitmap = GameEngine.loadBitmap(resourceId);
		setup();
	}

	public Sprite2() {
	};

	private Paint getDrawPaint() {
		// An opaque sprite without anti-aliasing is drawn with no paint. Otherwise the shared
		// paint carries the alpha and filtering.
		return this.antiAlias || this.alpha != 255 ? paint : null;
	}

	private void updateSize() {
		paint.setAlpha(alpha);
		// A bitmap must be set before a dirty sprite is refreshed. Sizes are truncated; for
		// example, 100px at scale 1.5 gives 150.
		width = (int)(bitmap.getWidth() * scale);
		height = (int)(bitmap.getHeight() * scale);
		// Halving by shift rounds down, so an odd width of 151 gives 75 on each side, one pixel
		// short of the bitmap.
		halfWidth = width >> 1;
		halfHeight = height >> 1;
		dirty = false;
	}

	/**
	 * Position does not affect size, so no refresh is needed here.
	 */
	@Override
	public void setX(float x) {
		posX = x;
	}

	@Override
	public void setY(float y) {
		posY = y;
	}

    /**
     * Get the Alpha. 
     * The value is on a <b>u8</b> range (0, 255). 
     *  
     */
	public int getAlpha() {
		return alpha;
	}

    /**
     * Get the rotation. 
     * The value is in degree.
     *  
     */
	public int getRotation() {
		return rotation;
	}

    /**
     * Get the Anti-alias. 
     * True will result in smoothed rendering with any rotation and scaling is applied.
     *  
     */
	public boolean isAntiAlias() {
		return antiAlias;
	}

    /**
     * Get the bitmap used.
     *  
     */
	public Bitmap getBitmap() {
		return bitmap;
	}

    /**
     * Get this Sprite Paint object. 
     *  
     */
	public Paint getPaint() {
		return paint;
	}

    /**
     * Get the bitmap scale. 
     * A <b>1.0f</b> value means bitmap will be rendered at its natural resolution.
     *  
     */
	public float getScale() {
		return scale;
	}

	/**
	 * Check if a given point is inside the bounding box of this { @link Sprite2 } object.
	 * This is useful to capture touch event.
	 * @param x
	 * @param y
	 * @return True if (pX,pY) is inside this object.
	 */
	public boolean containsPoint(int x, int y) {
		if (this.visible && this.enabled) {
			// The hit box is the unrotated scaled rectangle centered on posX, posY. Rotation is
			// not considered.
			return MathUtils.inRect((int)posX - halfWidth, (int)posY - halfHeight, (int)posX + halfWidth, (int)posY + halfHeight, x, y);
		}
		return false;
	}

    /**
     * Mark this object as dirty so its size and paint are refreshed before the next render. 
     *  
     */
	public void invalidate() {
		dirty = true;
	}

    /**
     * Get back a distance you give as a parameters taking in account the internal rotation value. 
     * 
     *  
     */
	public void moveBackward(float distance) {
		// 0.017453292 is pi/180. At 0 degrees the sprite moves along -x here and along +x in
		// moveForward. At 90 degrees it moves along y.
		float a = rotation * 0.017453292F;
		posX = (float)(posX - (Math.cos(a) * distance));
		posY = (float)(posY - (Math.sin(a) * distance));
	}
	/**
     * Advance a distance you give as a parameters taking in account the internal rotation value.
     * 
     *  
     */
	public void moveForward(float distance) {
		float a = rotation * 0.017453292F;
		posX = (float)(posX + (Math.cos(a) * distance));
		posY = (float)(posY + (Math.sin(a) * distance));
	}

    /**
     * Set a new alpha value of this object.
     * The value must be on a <b>u8</b> range (0, 255).
     * <br/>At 255 and without anti-aliasing, the bitmap is drawn without a paint.
     *  
     */
	public void setAlpha(int alpha) {
		this.alpha = alpha;
		dirty = true;
	}

    /**
     * Set a new rotation of this object.
     * The value must be in degree.
     *  
     */
	public void setRotation(int rotation) {
		this.rotation = rotation;
		dirty = true;
	}

    /**
     * Set a new anti-aliasing rendering of this object.
     * <b>True</b> will result in smoother rendering with any rotation applied, and positionning 
     * on no pixel-perfect value.
     *  
     */
	public void setAntiAlias(boolean antiAlias) {
		// If the value is unchanged, the paint is left as is.
		if (antiAlias != this.antiAlias) {
			this.antiAlias = antiAlias;
			this.paint.setAntiAlias(antiAlias);
			// Bitmap filtering follows anti-aliasing, so scaled or rotated bitmaps are smoothed
			// too.
			this.paint.setFilterBitmap(this.antiAlias);
		}
	}

	/**
	 * Gets an image from Android Resources and assign it into internal member
	 * bitmap. Convenient wrapper of GameEngine.loadBitmap(id).
	 * 
	 */
	public void setBitmapResource(int imageResourceId) {
		this.setBitmap(GameEngine.loadBitmap(imageResourceId));
	}

	/**
	 * Re-assign Bitmap object into internal member bitmap so that it will be
	 * used and drawn during next OnRender.
	 * 
	 */
	public void setBitmap(Bitmap bmp) {
		this.bitmap = bmp;
		// Size is recomputed from the new bitmap on the next refresh.
		dirty = true;
	}

    /**
     * Define a new scale of this object bitmap.
     * The value must be on a <b>f32</b> range, <b>1.0f</b> being full resolution.
     *  
     */
	public void setScale(float scale) {
		this.scale = scale;
		dirty = true;
	}
	
	@Override
	public Rect getBounds() {
		// The rectangle is built fresh on each call from the center and the half sizes last
		// computed.
		return new Rect((int)(posX - halfWidth), (int)(posY - halfHeight), (int)(posX + halfWidth), (int)(posY + halfHeight));
	}


	@Override
	public void onAction() {
		// Refreshing here as well lets getBounds and containsPoint see a new size before the next
		// render.
		if (dirty) updateSize();
	}

	@Override
	public void onRender() {
		if (visible && enabled) {
			if (dirty) updateSize();
			// In the plain case the bitmap is drawn from its top-left corner. The transformed draw
			// takes the center instead.
			if (rotation == 0 && scale == 1.0f) {
				GameEngine.drawBitmap(bitmap, (int)posX - halfWidth, (int)posY - halfHeight, getDrawPaint());
			} else {
				GameEngine.drawBitmapTransformed(bitmap, (int)posX, (int)posY, rotation, scale, getDrawPaint());
			}
		}
	}

	@Override
	public float getX() {
		return posX;
	}

	@Override
	public float getY() {
		return posY;
	}

}
