/*
 * Wraps a TearSegmenter so that a bitmap can be split into blocks of row runs, one block picked by
 * a tap, and that block painted into a mask. setBitmap records the size and runs the segmentation.
 * selectAt finds the block whose runs lie near the tap and stores its index and bounds. drawRegion
 * reads that stored selection, so it draws nothing until a selection exists. release must come
 * last, because it drops the segmenter that every other call uses.
 */
package com.jallalin.colorbook.segment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import java.util.ArrayList;

// 涂色选择类，给它一个bitmap，它就会分割出一块一块，然后点击来选择，画指定的矩形区域的bitmap
public class SegmentSelector {
	private int width;
	private int height;
	// 分割类
	public TearSegmenter segmenter = new TearSegmenter();
	private int selectedIndex = -1;
	public Rect selectionBounds;

	private Bitmap bitmap;
	/**
	 * Pixel slack around each run. selectAt uses it as tap tolerance, and drawRegion uses it as
	 * padding on each side of its row buffer.
	 */
	private final int margin = 2;

	public int getSelected() {
		return selectedIndex;
	}

	public void release() {
		segmenter = null;
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
	}

	// 点x，y会选择哪个格子
	public void selectAt(int x, int y) {
		int blocks = segmenter.getBlockCount();
		if (blocks == 0)
			return;

		int index = -1;
		Rect rect = new Rect();
		// There are up to four passes. After each miss the point moves 4 px down and right,
		// clamped to the image: a tap at (10,10) retries at (14,14), (18,18), (22,22).
		int maxIt = 3;

		for (int it = 0; it <= maxIt; it++) {
			for (int i = 0; i < blocks; i++) {
				// A result of 0 means the block is empty, so it is skipped. When blocks overlap,
				// the last matching index wins, because the outer loop keeps going.
				if (segmenter.getBlockBounds(i, rect) != 0) {
					if (rect.contains(x, y)) {
						// 遍历每一块
						ArrayList segments = segmenter.getSegments(i);
						for (Object p : segments) {
							Segment seg = (Segment) p;
							if (seg.line - margin <= y && seg.line + margin >= y) {
								if (seg.left - margin <= x
										&& seg.right + margin >= x) {
									index = i;
									break;
								}
							}
						}
					}
				}
			}
			if (index != -1)
				break;
			y += margin * 2;
			x += margin * 2;
			x = Math.min(width - 1, x);
			y = Math.min(height - 1, y);
		}
		// 选择到有效区域
		if (index != -1 && index != selectedIndex) {
			selectedIndex = index;
			selectionBounds = new Rect();
			segmenter.getBlockBounds(selectedIndex, selectionBounds);
			invalidate(selectionBounds);
		}
	}

	// 清空矩形区域
	public void clearRect(Bitmap map, Rect rect) {
		// This widens the caller's rect by 1 px on each side before clearing it to transparent.
		rect.left --;
		rect.right ++;
		rect.bottom ++;
		rect.top --;
		Canvas canvas = new Canvas(map);
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		canvas.drawRect(rect, paint);
		
	}

	// 设置一个背景图，会进行分割
	public void setBitmap(Bitmap bitmap) {
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		segmenter.segment(bitmap);
	}

	// 画一个有效区域
	public void drawRegion(Bitmap map, Rect rect) {
		if (rect == null)
			return;
		if (selectionBounds == null)
			return;
		// 是否有相交
		if (!Rect.intersects(rect, selectionBounds))
			return;

		invalidate(rect);
		invalidate(selectionBounds);

		// The buffer covers the selected block's width plus margin on each side. Index 0 maps to
		// column x1 - margin.
		int w = selectionBounds.width();
		int x1 = selectionBounds.left;
		int[] imgBuff = new int[w + margin * 2];

		ArrayList segments = segmenter.getSegments(selectedIndex);

		for (Object p : segments) {
			Segment seg = (Segment) p;
			// Nothing of interest in this segment?
			if (seg.line < rect.top || seg.line > rect.bottom) {
				continue;
			}
			// Outside detect region?
			if (Math.min(rect.right, seg.right) < Math.max(rect.left, seg.left)) {
				continue;
			}

			// Clear segment a row at time
			for (int x = 0; x < w + margin * 2; x++) {
				imgBuff[x] = 0;
			}

			// This shifts the run into buffer coordinates. With x1=50 and a run 60..70, indices
			// 12..21 become white, which are columns 60..69.
			int left = seg.left - x1 + margin;
			int right = seg.right - x1 + margin;
			for (int x = left; x < right; x++) {
				imgBuff[x] = Color.argb(255, 255, 255, 255);
			}
			// The written span is the run plus its margin, clipped to rect and to the bitmap.
			// Margin pixels get 0 (transparent).
			int lineLeft = Math.max(rect.left, seg.left - margin);
			int lineRight = Math.min(rect.right, seg.right + margin);
			lineLeft = Math.max(0, lineLeft);
			lineRight = Math.min(lineRight, map.getWidth());
			map.setPixels(imgBuff, lineLeft - x1 + margin, w + margin * 2,
					lineLeft, seg.line, lineRight - lineLeft, 1);
		}
	}

	// 目前不做任何事
	private static void invalidate(Rect rect) {
	}
}
