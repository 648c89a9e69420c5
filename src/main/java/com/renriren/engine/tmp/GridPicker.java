/*
 * Lays out items in pages of rows by columns placed side by side, scrolls between pages with a
 * horizontal drag, and reports a tapped item. update runs once per tick. A touch-down over the
 * grid starts a press, and moving past getSnapThreshold turns it into a drag. On release, the grid
 * targets the nearest page. While nothing is pressed, dragPos eases from basePos to targetPos as
 * animT rises in steps of 0.1. draw places cells at their page offset plus dragPos and draws one
 * page marker per page below the grid, with a gap between them. Subclasses supply sizes, counts
 * and drawing.
 */
package com.renriren.engine.tmp;

import com.renriren.engine.Graphics;
import com.renriren.engine.MathUtils;
import com.renriren.engine.TouchInput;

public abstract class GridPicker { 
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
	
	public GridPicker()
	{
		gap = 10;
	}
	
	public void update()
	{
		if (TouchInput.down)
		{
			// The press area spans the screen width and covers the page height plus the gap where
			// the markers sit.
			if (TouchInput.isTouchInRectFromOrigin(0, getTop(), Graphics.screenWidth, getPageHeight() + getGap()))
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
						// Rounds the drag to the nearest page: with pageWidth 300 and dragPos
						// -400, floor((-400 + 150) / 300) = floor(-0.83) = -1, which gives page 1,
						// clamped to the page range.
						selected = MathUtils.clampInt(-MathUtils.floorToInt((float)(dragPos + (getPageWidth() >> 1)) / getPageWidth()), 0, getPageCount() - 1);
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
						// Snaps to the page picked during the drag: page 2 with width 300 gives
						// targetPos -600.
						targetPos = -selected * getPageWidth();
						pressed = false;
						animT = 0;
						
						if (moved)
							moved = false;
						else
						{
							// a tap only selects when the page is nearly at rest and the touch is on the page
							if (Math.abs(targetPos - basePos) < 10 && TouchInput.isTouchInRect(160, getTop() + (getPageHeight() >> 1), getPageWidth() >> 1, getPageHeight() >> 1))
							{
								// row is taken from touch y, and column from touch x.
								int row = (TouchInput.y - getTop()) / getCellHeight(); 
								// The column counts from the grid's left edge, which is centred in
								// a 320-wide layout.
								int column = (TouchInput.x - ((320 - getPageWidth()) / 2)) / getCellWidth();
								
								// The item index is row-major within the page plus all items on
								// earlier pages: with 3 columns, 2 rows, page 1, row 1 and column
								// 2, it is 3*1 + 2 + 6 = 11, then clamped to the last item.
								onSelected(MathUtils.clampInt(getColumns() *	MathUtils.clampInt(row, 0, getRows() - 1) +
																	MathUtils.clampInt(column, 0, getColumns() - 1) +
																	getItemsPerPage() * selected, 
															  0, getItemCount() - 1));
							}
							
							// After a tap, basePos equals targetPos, so the ease has no distance
							// to cover.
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
		int pageCount = getPageCount();
		int startX = (320 - getPageWidth()) / 2;
		int startY = getTop();
		int startY2 = getTop() + getPageHeight() + getGap();
		int index = 0;
		
		for (int p = 0; p < pageCount; p++)
		{
			for (int s = 0; s < getRows(); s++)
			{
				for (int i = 0; i < getColumns(); i++)
				{
					if (index < getItemCount()) 
						drawItem(index, startX + p * getPageWidth() + (getCellWidth() >> 1) + i * getCellWidth() + dragPos, startY + s * getCellHeight() + (getCellHeight() >> 1), false);
					index++;
				}
			}
			
			// Page markers are centred on x 160 and spaced getPageSpacing apart, with the current
			// page flagged.
			drawPage(p, 160 - (pageCount * getPageSpacing() / 2) + p * getPageSpacing(), startY2, p == selected);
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
	 * This is a ceiling division: 7 items at 6 per page give (6 / 6) + 1 = 2 pages, and 0 items
	 * still give 1 page because -1 / 6 is 0 in integer division.
	 */
	public int getPageCount() { return MathUtils.maxInt((getItemCount() - 1) / getItemsPerPage(), 0) + 1; }
	public int getSnapThreshold() { return 16; }
	public abstract int getRows();
	public abstract int getColumns();
	public abstract int getCellHeight();
	public abstract int getCellWidth();
	
	public abstract int getPageSpacing();
	
	public abstract int getItemCount();
	public int getItemsPerPage() { return getColumns() * getRows(); }
	
	public abstract void onSelected(int aSelected);
	
	public abstract void drawItem(int aItemIndex, int aLeft, int aTop, boolean aSelected);
	public abstract void drawPage(int aPageIndex, int aPageLeft, int aPageTop, boolean aSelected);
	public int getPageHeight() { return getRows() * getCellHeight(); }
	public int getPageWidth() { return getColumns() * getCellWidth(); }
	
	public int getGap() { return gap; }
	public void setGap(int aGap) { gap = aGap; }
	
	public int getTop() { return top; }
	public void setTop(int aTop) { top = aTop; }
}
