/*
 * Shows items in a single horizontal row, each getItemSize apart, which the user drags sideways to
 * pick one, with a row of labels below. update runs once per tick. A touch-down in the band from
 * getTop, of height getItemWidth plus the gap, starts a press. Moving past getSnapThreshold turns
 * it into a drag, and release eases dragPos toward the nearest item. A release without a drag
 * reports the current selected index, not the item under the finger.
 */
package com.renriren.engine.tmp;

import com.renriren.engine.Graphics;
import com.renriren.engine.MathUtils;
import com.renriren.engine.TouchInput;

public abstract class LinearPicker { 
	private float animT;
	
	private int gap;
	private int top;
	private int dragPos;
	private int lastX;
	private int basePos;
	private int targetPos;
	private int selected;
	
	private boolean moved;
	private boolean pressed;
	
	public LinearPicker()
	{
		gap = 10;
	}
	
	public void update()
	{
		if (TouchInput.down)
		{
			if (TouchInput.isTouchInRectFromOrigin(0, getTop(), Graphics.screenWidth, getItemWidth() + getGap()))
			{
				pressed = true;
				lastX = TouchInput.x;
			}
		}
		else
		{
			if (TouchInput.active)
			{
				if (pressed)
				{
					if (moved)
					{
						dragPos += TouchInput.x - lastX;
						// Picks the item nearest the centre: with itemSize 100 and dragPos -260,
						// floor((-260 + 50) / 100) = floor(-2.1) = -3, which gives item 3.
						selected = MathUtils.clampInt(-MathUtils.floorToInt((float)(dragPos + (getItemSize() >> 1)) / getItemSize()), 0, getCount() - 1);
						lastX = TouchInput.x;
						
						basePos = dragPos;
					}
					else if (Math.abs(TouchInput.x - lastX) > getSnapThreshold())
						moved = true;
				}
			}
			else
			{
				if (TouchInput.released)
				{
					if (pressed)
					{
						targetPos = -selected * getItemSize();
						pressed = false;
						animT = 0;
						
						if (moved)
							moved = false;
						else
						{
							onSelected(selected);
							
							basePos = targetPos;
						}
					}
				}
			}
		}
		
		if (!pressed)
		{
			if (animT < 1)
			{
				animT += 0.1f;
				dragPos = (int)MathUtils.lerpEaseOut(basePos, targetPos, animT);
			}
		}
	}
	
	public void draw()
	{
		int y = getTop();
		int y2 = getTop() + getItemWidth() + getGap();
		
		for (int i = 0; i < getCount(); i++)
		{
			// Items are centred on x 160 and shift by dragPos, so item i sits in the centre when
			// dragPos is -i * itemSize.
			drawItem(i, 160 - (getItemSize() / 2) + getItemSize() * i + dragPos, y, i == selected);
			drawLabel(i, 160 - (getCount() * getSpacing() / 2) + i * getSpacing(), y2, i == selected);
		}
	}
	
	public void reset()
	{
		pressed = false;
		animT = 0;
		targetPos = 0;
		selected = 0;
		lastX = 0;
		basePos = 0;
		dragPos = 0;
	}
	
	/**
	 * Only the ease endpoints change here: dragPos moves only while animT is below 1, and selected
	 * is left as it was.
	 */
	public void snapTo(int aSelected) 
	{
		basePos = 0;
		targetPos = -MathUtils.clampInt(aSelected, 0, getCount() - 1) * getItemSize();
	}
	
	public abstract int getCount();
	public abstract int getItemSize();
	public int getSnapThreshold() { return 16; }
	public abstract int getItemWidth();
	public abstract int getSpacing();
	
	public abstract void onSelected(int aSelected);
	
	public abstract void drawItem(int aItemIndex, int aLeft, int aTop, boolean aSelected);
	public abstract void drawLabel(int aItemIndex, int aLeft, int aTop, boolean aSelected);

	public int getSelected() { return selected; }
	
	public int getGap() { return gap; }
	public void setGap(int aGap) { gap = aGap; }
	
	public int getTop() { return top; }
	public void setTop(int aTop) { top = aTop; }
}
