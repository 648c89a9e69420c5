/*
 * Node that draws one texture at a position with an angle and optional zoom, and stores its width
 * and height with their halves as its center. Width and height are only recorded: drawing goes by
 * position, angle and zoom, and uses drawScaled only when zoom is neither 0 nor 1. Pivot is always
 * 0, and setting it has no effect.
 */
package com.cysano.node;

import com.cysano.LayerCache;
import com.cysano.Texture;

import scene.Positionable;
import scene.Rotatable;
import scene.Sizable;

public class Sprite extends Node implements Sizable, Positionable, Rotatable {
	public static final Sprite create() {
		return new Sprite();
	}
	public static final Sprite createFromCache(int key) {
		Sprite sprite = new Sprite();
		sprite.setLayer(LayerCache.getLayer(key));
		return sprite;
	}
	protected float centerX;
	protected float centerY;
	protected float width;
	protected float height;
	protected float x;
	protected float y;
	protected float angle;
	protected float zoom;
	protected Texture layer; 
	protected Sprite() {
		super();
	}
	@Override
	public float getAngle() {
		return angle;
	}
	public float getCenterX() {
		return centerX;
	}
	public float getCenterY() {
		return centerY;
	}
	@Override
	public float getHeight() {
		return height;
	}
	public Texture getLayer() {
		return layer;
	}
	@Override
	public float getPivotX() {
		return 0f;
	}
	@Override
	public float getPivotY() {
		return 0f;
	}
	@Override
	public float getWidth() {
		return width;
	}
	@Override
	public float getX() {
		return x;
	}
	@Override
	public float getY() {
		return y;
	}
	public float getZoom() {
		return zoom;
	}
	@Override
	public void onRenderProc() {
		if(layer != null) {
			// The constructor never sets zoom, so a new sprite has zoom 0 and draws unscaled, the
			// same as with zoom 1.
			if(zoom == 0f || zoom == 1f) {
				// Casting to int drops the fraction, e.g. x=10.7 is drawn at 10.
				layer.drawRotated((int)x, (int)y, angle);
			} else {
				layer.drawScaled((int)x, (int)y, angle, zoom);
			}				
		}
	}
	@Override
	public void setAngle(float value) {
		angle = value;
		
	}
	@Override
	public void setHeight(float value) {
		height = value;
		// The center is kept as half the size, e.g. a height of 40 gives a centerY of 20.
		centerY = height * .5f;
	}
	public void setLayer(Texture texture) {
		layer = texture;
	}
	public void setLayerFromCache(int key) {
		layer = LayerCache.getLayer(key);
	}
	@Override
	public void setPivotX(float pivotX) {
		
	}
	@Override
	public void setPivotY(float pivotY) {
		
	}	
	@Override
	public void setWidth(float value) {
		width = value;
		centerX = width * .5f;
	}
	@Override
	public void setX(float value) {
		x = value;
	}
	@Override
	public void setY(float value) {
		y = value;
	}
	public void setZoom(float value) {
		zoom = value;
	}
}
