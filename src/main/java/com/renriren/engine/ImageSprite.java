/*
 * A bitmap sprite positioned by its centre: x and y mark the middle, and the cached width, height
 * and their halves are the bitmap's pixel size times scale. Setters for bitmap, scale, alpha and
 * rotation only flag dirty2. updateSize rebuilds the cached size and paint alpha on the next
 * onAction or onRender, so getBounds and containsPoint2 can lag one update behind a setter.
 * Rendering uses a rotate-and-scale draw when needed and a plain blit otherwise.
 */
package com.renriren.engine;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

public class ImageSprite extends GameObject{
	private Paint paint = new Paint();
	private boolean smooth = false;
	private boolean dirty2 = false;
	private Bitmap bitmap = null;
	private int alpha = 255;
	private int rotation2 = 0;

	private float scale = 1;

	public ImageSprite(int resId){
		this();
		bitmap = Graphics.loadBitmap(resId);
		updateSize();
		show();
	}

	/**
	 * Returning null lets the draw skip the paint when the sprite is opaque and unsmoothed.
	 */
	private Paint effectivePaint(){
		if(smooth || alpha!=255){
			return paint;
		}
		return null;
	}
	
	private void updateSize(){
		// Paint alpha is synced from the field only here, which onRender runs before drawing.
		paint.setAlpha(alpha);
		width = bitmap.getWidth();
		height = bitmap.getHeight();

		width = (int) (width * scale);
		height = (int) (height * scale);
		
		// E.g. a 100-pixel-wide bitmap at scale 1.5 gives width 150 and halfWidth 75.
		halfWidth = width >> 1;
		halfHeight = height >> 1;

		dirty2 = false;
	}

	@Override
	public void setX(float f){
		x = f;
	}

	@Override
	public void setY(float f){
		y = f;
	}

	public int getAlpha(){
		return alpha;
	}

	public int getRotation(){
		return rotation2;
	}

	public boolean isSmooth(){
		return smooth;
	}

	public Bitmap getBitmap(){
		return bitmap;
	}

	public Paint getPaint(){
		return paint;
	}

	public float getScale() {
		return scale;
	}
	
	/**
	 * Hit test against the centred box; inactive or hidden sprites never hit.
	 */
	public boolean containsPoint2(int x, int y){
		if (!active) {
			return false;
		}

		if (!visible) {
			return false;
		}

		int x1 = (int) this.x - halfWidth;
		int x2 = (int) this.x + halfWidth;
		int y1 = (int) this.y - halfHeight;
		int y2 = (int) this.y + halfHeight;
		
		return MathUtils.pointInRect(x1, y1, x2, y2, x, y);
	}

	public void markDirty() {
		dirty2 = true;
	}

	public void moveBackward(float i) {
		// degrees to radians
		double r = rotation2 * 0.017453292F;
		x -= Math.cos(r) * i;
		y -= Math.sin(r) * i;
	}

	public void moveForward(float i){
		// degrees to radians
		double r = rotation2 * 0.017453292F;
		// Rotation 0 moves along +x and 90 along +y; moveBackward is the exact reverse.
		x += Math.cos(r) * i;
		y += Math.sin(r) * i;
	}
	
	public void setAlpha(int alpha){
		this.alpha = alpha;
		dirty2 = true;
	}

	public void setRotation(int rotation){
		this.rotation2 = rotation;
		dirty2 = true;
	}

	public void setSmooth(boolean smooth){
		if (smooth != this.smooth) {
			this.smooth = smooth;
			paint.setAntiAlias(smooth);
			paint.setFilterBitmap(this.smooth);
		}
	}

	public void setBitmapResource(int id){
		setBitmap(Graphics.loadBitmap(id));	
	}

	public void setBitmap(Bitmap bitmap){
		this.bitmap = bitmap;
		dirty2 = true;
	}

	public void setScale(float scale) {
		this.scale = scale;
		dirty2 = true;
	}
		
	@Override
	public Rect getBounds() {
		int x1 = (int) (x - halfWidth);
		int y1 = (int) (y - halfHeight);
		int x2 = (int) (x + halfWidth);
		int y2 = (int) (y + halfHeight);
		return new Rect(x1, y1, x2, y2);
	}
	
	@Override
	public void onAction(){
		if (dirty2) {
			updateSize();
		}
	}

	@Override
	public void onRender(){
		if(!active || !visible){
			return;
		}

		if (dirty2) {
			updateSize();
		}

		// The plain path draws from the top-left corner, so it subtracts the half sizes, while the
		// transformed path receives the centre.
		if (rotation2 != 0 || scale != 1){
			Graphics.drawBitmapTransformed(bitmap, (int) x, (int) y, rotation2, scale, effectivePaint());
		} else {
			Graphics.drawBitmap(bitmap, (int) x - halfWidth, (int) y - halfHeight, effectivePaint());
		}
	}

	public ImageSprite(){

	}

	@Override
	public float getX(){
		return x;
	}

	@Override
	public float getY(){
		return y;
	}
}
