/*
 * Scrolls a vertical list of fixed-height rows with drag and fling, and reports a tapped row.
 * update runs once per tick: it adds drag movement to offset and feeds touch points to a
 * VelocityTracker2. On release it takes the tracker's y velocity, which is then added to offset
 * each tick and shrinks by a tenth until it falls below 1. draw clamps offset to the list length
 * and draws the visible rows. Two OffscreenLayers save the screen bands just above the list and
 * just below the header, then paint them back after the rows, so rows do not show over those
 * bands.
 */
package com.renriren.engine.tmp;

import com.renriren.engine.TouchInput;
import com.renriren.engine.VelocityTracker2;

public abstract class ScrollList { 
	private boolean dragging;
	
	private float offset;
	private float lastTouchY;
	private float pendingScroll;
	private float velocity;
	
	private VelocityTracker2 flinger;
	
	private OffscreenLayer topLayer;
	private OffscreenLayer bottomLayer;
	
	public ScrollList()
	{
		// The constructor calls the abstract size getters, so a subclass must return valid sizes
		// before its own fields are initialised.
		topLayer = new OffscreenLayer(getLeft(), getTop() + getHeaderHeight(), getLeft() + getWidth(), getTop() + getHeaderHeight() + getItemHeight());
		bottomLayer = new OffscreenLayer(getLeft(), getTop() - getItemHeight(), getLeft() + getWidth(), getTop());
		flinger = VelocityTracker2.obtain();
	}
	
	public void update()
	{
		int itemIndex;
		
		if (TouchInput.released)
		{
			if (dragging)
			{
				dragging = false;
				
				flinger.addMovement(TouchInput.x, TouchInput.y);
				flinger.computeCurrentVelocity(100);
				velocity = flinger.getYVelocity();
				
				// A net drag under 2 pixels counts as a tap. Rows start at the top plus the offset:
				// with top 40, itemHeight 40 and offset 0, y 90 gives item 1.
				if (Math.abs(pendingScroll) < 2)
				{
					itemIndex = (int)Math.floor((TouchInput.y - getTop() - offset) / getItemHeight());
					
					if (itemIndex >= 0 && itemIndex < getItemCount())
						onItemTapped(itemIndex);
				}
			}
		}
		else
		{
			if (TouchInput.down)
			{
				if (TouchInput.isTouchInRectFromOrigin(getLeft(), getTop(), getWidth(), getHeaderHeight()))
				{
					flinger.addMovement(TouchInput.x, TouchInput.y);
					
					lastTouchY = TouchInput.y;
					pendingScroll = 0;
					velocity = 0;
					dragging = true;
				}
			}
			else
			{
				if (TouchInput.active && dragging)
				{
					flinger.addMovement(TouchInput.x, TouchInput.y);
					
					offset += TouchInput.y - lastTouchY;
					pendingScroll += lastTouchY - TouchInput.y;
					lastTouchY = TouchInput.y; 
				}
			}
		}
		
		// Velocity is applied every tick, including during a drag: a velocity of 10 moves the list
		// 10, then 9, then 8.1, and so on.
		offset += velocity;
		
		if (velocity != 0)
		{
			velocity *= 0.9f;
			
			if (Math.abs(velocity) < 1)
				velocity = 0;
		}
	}
	
	public void draw()
	{
		int top;
		int bottom;
		int yOffset;
		int itemCount = getItemCount();
		
		if (itemCount == 0)
			return;
		
		bottomLayer.capture();
		topLayer.capture();
		
		top = getTop() + getHeaderHeight();
		// bottom is how far the list may scroll up: 10 rows of 40 under a 120 header allow offset
		// down to -280.
		bottom = (itemCount * getItemHeight()) - getHeaderHeight();
		
		if (-offset > bottom)
			offset = -bottom;
		
		if (-offset < 0)
			offset = 0;
		
		yOffset = getTop() + (int)offset;
		
		for (int i = 0; i < itemCount; i++)
		{
			// Only rows whose top lies between one row above getTop and the bottom of the header
			// are drawn.
			if (yOffset > getTop() - getItemHeight() && yOffset <= top)
				drawItem(i, getLeft(), yOffset);
			
			yOffset += getItemHeight();
		}
		
		bottomLayer.present();
		topLayer.present();
	}
	
	public void reset()
	{
		dragging = false;
		
		offset = 0;
		pendingScroll = 0;
		velocity = 0;
		lastTouchY = 0;
	}
	
	public abstract int getItemCount();
	public abstract int getHeaderHeight();
	public abstract int getItemHeight();
	public abstract int getLeft();
	public abstract int getTop();
	public abstract int getWidth();
	
	public abstract void drawItem(int aItemIndex, int aLeft, int aTop);
	
	public void onItemTapped(int aItemIndex) { };
}
