/*
 * A base UI component that holds position, size and state flags; its setters set the dirty flag
 * only when a value actually changes. onRender calls draw while the widget is enabled. onAction
 * runs a press state machine: it calls onPress when a touch starts inside the rectangle and
 * onRelease once touching ends. Subclasses override draw, onPress and onRelease.
 */
package com.renriren.engine.ui;

import com.renriren.engine.Component;
import com.renriren.engine.MathUtils;
import com.renriren.engine.TouchInput;

public class Widget implements Component{
	/**
	 * Starts false, so onAction ignores touches until setActive(true) is called; onRender does not
	 * check this flag.
	 */
	protected boolean active;
	protected boolean clickable = true;
	protected boolean enabled = true;
	protected boolean dirty = true;

	protected int width;
	protected int height;
	
	protected float x;
	protected float y;

	/**
	 * Only read through the final getters; no code in this class sets them.
	 */
	protected int offsetX;
	protected int offsetY;
	
	protected boolean pressed;
	
	@Override
	public void onRender() {
		if(!this.enabled){
			return;
		}
		this.draw();
	}

	public void draw() {
		
	}
	
	/**
	 * A press needs a down whose point lies inside x to x+width by y to y+height. The release
	 * fires as soon as TouchInput.touching turns false, so onRelease does not depend on where the
	 * finger ends.
	 */
	@Override
	public void onAction() {
        if(!this.enabled || !this.clickable || !this.active){
        	return;
        }
        if(this.pressed){
            if(!TouchInput.touching){
            	this.pressed = false;
                this.onRelease();
            }
        }else{
            if(TouchInput.down){
            	float x1 = this.x;
            	float y1 = this.y;
                if(MathUtils.pointInRect((int)x1, (int)y1, (int)x1 + this.width, (int)y1 + this.height, TouchInput.x, TouchInput.y)){
                	this.pressed = true;
                    this.onPress();
                }
            }
        }
    }
	
	public void onPress() {
		
	}
	
	public void onRelease() {
	
	}
	
	public void invalidate() {
		this.dirty = true;
	}
	
	public boolean isActive() {
		return active;
	}
	
	public boolean isDirty() {
		return this.dirty;
	}

	public boolean isPressed() {
		return this.pressed;
	}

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

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setHeight(int height) {
		if(height != this.height){
			this.dirty = true;
			this.height = height;
		}
	}

	public void setX(float x) {
		if(x != this.x){
			this.dirty = true;
			this.x = x;
		}
	}

	public void setY(float y) {
		if(y != this.y){
			this.dirty = true;
			this.y = y;
		}
	}

	public void setWidth(int width) {
		if(width != this.width){
			this.dirty = true;
			this.width = width;
		}
	}
}
