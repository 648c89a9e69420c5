package com.jallalin.colorbook.segment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

// 感觉就是把bitmap分割的一个格子一个格子的，不懂。。
public class TearSegmenter {
	// 每一行的段
	private ArrayList[] lines;
	// 所有分割格
	private ArrayList[] blocks;
	/**
	 * Per block, the blocks beside it on some row, split only by edge pixels; each pair is stored
	 * both ways, once.
	 */
	private ArrayList[] adjacent;
	// 图片区域
	private int width;
	private int height;
	// 最大格子
	private final int maxBlocks = 6000;
	// 有效格子
	private int blockCount = 0;
	// 下一个格子id
	private int nextBlockId = 0;
	// 红色阈值
	private int redThreshold = 200;
	// 瓦块最少像素数
	private int minPixels = 10;
	private Random random;
	private String tag = "TearSegmentation";

	private void log(String str1, String str2) {
	}

	// 初始化种子？有效的瓦块id
	private void seedLine(int line) {
		// Gives every unassigned run on the row a new id while ids remain. Merges never lower
		// blockCount, so it equals nextBlockId until compactBlocks.
		Iterator iter = lines[line].iterator();
		while (iter.hasNext()) {
			try {
				Segment seg = (Segment) iter.next();
				if (seg.block == -1) {
					if (nextBlockId >= maxBlocks) {
						Log.e("Tear", "!!!!!!!!!! Block exceeds MAXIM_BLOCK");
						break;
					}
					seg.block = nextBlockId;
					blocks[seg.block].add(seg);
					nextBlockId++;
					blockCount++;
					log(tag, "seed new block " + (blockCount - 1));
				}
			} catch (ArrayIndexOutOfBoundsException e) {
				Log.e("Tear", "!!!!!!!!!! Block exceeds MAXIM_BLOCK"
						+ nextBlockId);
				e.printStackTrace();
				return;
			}
		}
	}

	// 互相标记为相邻
	private void linkAdjacent(int a, int b) {
		addAdjacent(a, b);
		addAdjacent(b, a);
	}

	// 清除空的瓦块
	private void compactBlocks() {
		log(tag, "clean empty blocks");
		// Shifts non-empty lists down and rewrites each run's block. Slots at or above the new
		// blockCount may still alias moved lists, so only indices below getBlockCount() mean
		// anything.
		int newNumber = blockCount;
		int newIndex = 0;
		for (int i = 0; i < blockCount; i++) {
			if (blocks[i].isEmpty()) {
				log(tag, i + " is empty block");
				newNumber--;
			} else {
				// Move to new place if needed
				if (i != newIndex) {
					log(tag, "move block from " + i + " to " + newIndex);
					blocks[newIndex] = blocks[i];
				}
				// Remap ID
				Iterator iter = blocks[newIndex].iterator();
				while (iter.hasNext()) {
					Segment seg = (Segment) iter.next();
					seg.block = newIndex;
				}

				newIndex++;
			}
		}
		// Done
		blockCount = newNumber;
	}

	// 处理小于最小像素的瓦块
	private void mergeSmallBlocks() {
		for (int b = 0; b < blockCount; b++) {
			// Calculate size of block (pixel size, not area)
			if (blocks[b].isEmpty())
				continue;
			// Size is the sum of run widths; edge pixels around the block do not count.
			int pixels = 0;
			Iterator iter = blocks[b].iterator();
			while (iter.hasNext()) {
				Segment seg = (Segment) iter.next();
				pixels += seg.right - seg.left;
			}
			// Small?
			if (pixels < minPixels) {
				// Pick the first segment, or the second one if there are several
				Segment seg;
				if (blocks[b].size() == 1)
					seg = (Segment) blocks[b].get(0);
				else
					seg = (Segment) blocks[b].get(1);
				// Find scan line
				int line = seg.line;
				// Scan that line for segment with a block id that is not this
				// one and then merge this block with the other block
				log(tag, seg.block + " too few pixels, scan line " + line);
				// Looks on that row for a direct neighbour in another block and moves this block
				// into it. A same-block neighbour shifts the search one run right; with no such
				// neighbour the block stays small.
				for (int i = 0; i < lines[line].size() - 1; i++) {
					Segment segL = (Segment) lines[line].get(i);
					Segment segR = (Segment) lines[line].get(i + 1);
					// Other segment ?
					if (segL != seg && segR != seg)
						continue;
					if (segL.block == -1 || segR.block == -1)
						break;

					// Merge?
					if (segL == seg && segR.block != seg.block) {
						mergeBlocks(segR.block, seg.block);
						log(tag, " merge to " + segR.block);
					} else if (segR == seg && segL.block != seg.block) {
						mergeBlocks(segL.block, seg.block);
						log(tag, " merge to " + segL.block);
					} else {
						// Same block: continue the scan from the right neighbour
						seg = segR;
						continue;
					}
					break;
				}
			}
		}
	}

	private int countSegments() {
		int count = 0;
		for (int i = 0; i < lines.length; i++)
			count += lines[i].size();
		return count;
	}

	// 初始化长宽
	private void allocate(int w, int h) {
		width = w;
		height = h;
		lines = new ArrayList[height];
		for (int i = 0; i < height; i++)
			lines[i] = new ArrayList();
		blocks = new ArrayList[maxBlocks];
		for (int i = 0; i < maxBlocks; i++)
			blocks[i] = new ArrayList();
		adjacent = new ArrayList[maxBlocks];
		for (int i = 0; i < maxBlocks; i++)
			adjacent[i] = new ArrayList();
	}

	public int getBlockCount() {
		return blockCount;
	}

	private void addSegment(int line, int left, int right, int o1) {
		// 空段不加
		if (left == right)
			return;
		log(tag, "add seg line " + line + " from-to " + left + ", " + right);
		lines[line].add(new Segment(line, left, right, o1));
		int l = lines[line].size();
		if (l > 1) {
			Segment segOld = (Segment) lines[line].get(l - 2);
			Segment segNew = (Segment) lines[line].get(l - 1);
		}
	}

	// 记录a与b相邻
	private void addAdjacent(int a, int b) {
		Integer it = null;
		// Do we already know a and b are adjacent?
		for (int i = 0; i < adjacent[a].size(); i++)
			if (((Integer) adjacent[a].get(i)).intValue() == b) {
				it = 1;
				break;
			}
		if (it == null) {
			adjacent[a].add(new Integer(b));
			log(tag, a + " is adjacent to " + b);
		}
	}

	// 合并分格
	private void mergeBlocks(int targetBlock, int sourceBlock) {
		ArrayList targetList = blocks[targetBlock];
		ArrayList sourceList = blocks[sourceBlock];
		log(tag, "merge bock " + sourceBlock + " -> " + targetBlock);
		// Merging a block into itself does nothing; otherwise the source is left empty, its id
		// unused until compactBlocks.
		if (targetBlock != sourceBlock) {
			int l = sourceList.size();
			for (int i = 0; i < l; i++) {
				Segment seg = (Segment) sourceList.get(i);
				seg.block = targetBlock;
				targetList.add(seg);
			}
			// Clean out source list
			sourceList.clear();
		}
	}

	private boolean overlaps(Segment a, Segment b) {
		// Strict test: runs that only meet end to start share no column, so diagonal contact never
		// joins blocks.
		return a.left < b.right && b.left < a.right;
	}

	// 瓦块的边界
	public int getBlockBounds(int block, Rect dest) {
		if (blocks[block].size() == 0)
			return 0;
		int left = 10000;
		int top = 100000;
		int right = -10000;
		int bottom = -10000;
		int pixels = 0;
		Iterator iter = blocks[block].iterator();
		while (iter.hasNext()) {
			Segment seg = (Segment) iter.next();
			left = Math.min(left, seg.left);
			right = Math.max(right, seg.right);
			top = Math.min(top, seg.line);
			bottom = Math.max(bottom, seg.line);
			pixels += seg.right - seg.left;
		}
		// Makes bottom exclusive; right is already exclusive from the runs.
		bottom++;
		dest.set(left, top, right, bottom);
		return pixels;
	}

	// 随机颜色
	public int randomColor() {
		if (random == null)
			random = new Random();
		// nextInt(255) yields 0..254, so no channel reaches 255.
		return Color.argb(255, random.nextInt(255), random.nextInt(255),
				random.nextInt(255));
	}

	// 获得分割的段
	public ArrayList getSegments(int i) {
		return blocks[i];
	}

	// 重置，清除所有瓦块
	public void reset() {
		if (lines != null) {
			for (int i = 0; i < lines.length; i++) {
				if (lines[i] == null)
					continue;
				lines[i].clear();
			}
		}
		if (blocks != null) {
			for (int i = 0; i < maxBlocks; i++) {
				if (blocks[i] == null)
					continue;
				blocks[i].clear();
			}
		}
		if (adjacent != null) {
			for (int i = 0; i < maxBlocks; i++) {
				if (adjacent[i] == null)
					continue;
				adjacent[i].clear();
			}
		}
		blockCount = 0;
		nextBlockId = 0;
	}

	// 填充所有的段
	public void drawBlocks(Canvas canvas) {
		log(tag, "fill image with masked color");
		log(tag, "total segs line " + countSegments());
		Paint paint = new Paint();

		for (int i = 0; i < blockCount; i++) {
			Iterator iter = blocks[i].iterator();
			int color = randomColor();
			while (iter.hasNext()) {
				Segment seg = (Segment) iter.next();
				paint.setColor(color);
				canvas.drawLine(seg.left, seg.line, seg.right, seg.line, paint);
			}
		}
	}

	/**
	 * Fills one block in the colour that colorInfo[0] carries (a brush's point values, see
	 * BaseBrush.getValues). An index outside the blocks, as before the first selection, draws
	 * nothing.
	 */
	public void draw(Canvas canvas, int block, float[] colorInfo) {
		if (block < 0 || block >= blockCount || colorInfo == null || colorInfo.length == 0) {
			return;
		}
		drawBlock(canvas, block, Float.floatToRawIntBits(colorInfo[0]));
	}

	// 画一个瓦块
	public void drawBlock(Canvas canvas, int i, int color) {
		Paint paint = new Paint();
		// Paint starts anti-aliased on current Android; the rows are 1 px hairlines, which would
		// blend with the white page instead of taking the chosen colour.
		paint.setAntiAlias(false);
		Iterator iter = blocks[i].iterator();
		while (iter.hasNext()) {
			Segment seg = (Segment) iter.next();
			paint.setColor(color);
			// Widens each run 2 px per side, clipped to the image, so the edge pixels between runs
			// are painted too.
			int right = Math.min(seg.right + 2, width);
			int left = Math.max(0, seg.left - 2);
			canvas.drawLine(left, seg.line, right, seg.line, paint);
		}
	}

	// 把一行扫描成段
	public void scanRow(int[] imgBuff, int row) {
		// Scan line into segments
		int start = 0;
		for (int i = 0; i < width; i++)
			if (Color.red(imgBuff[i]) < redThreshold) {
				addSegment(row, start, i, 0);
				start = i + 1;
			}
		// Mark with last segment from start if it did not end with an edge
		if (start < width) {
			addSegment(row, start, width, 0);
		}
	}

	// 开始分割
	public boolean segment(Bitmap image) {
		if (image == null)
			return false;

		reset();
		allocate(image.getWidth(), image.getHeight());

		int[] imgBuff = new int[width + 64];
		for (int y = 0; y < height; y++) {
			log(tag, "-----");
			image.getPixels(imgBuff, 0, width, 0, y, width, 1);
			scanRow(imgBuff, y);
		}

		// Find first row, segments and seed from here
		int currentLine = 0;
		// Requires at least one row holding a run.
		for (; lines[currentLine].size() == 0; currentLine++)
			;
		seedLine(currentLine);

		// Merge segments into blocks (connected areas)
		while (currentLine < height - 1) {

			// For each segment, see if overlapping with something in the line
			// below
			Iterator iterCurrent = lines[currentLine].iterator();
			while (iterCurrent.hasNext()) {
				Segment segCurrent = (Segment) iterCurrent.next();
				if (segCurrent.block == -1)
					continue;
				// Find line at next
				Iterator iterNext = lines[currentLine + 1].iterator();
				while (iterNext.hasNext()) {
					Segment segNext = (Segment) iterNext.next();
					// Optimization that allows us to skip the rest of the line
					if (segNext.left >= segCurrent.right)
						break;
					if (overlaps(segCurrent, segNext)) {

						// A run below is only set here if an earlier run above claimed it; the two
						// blocks then connect through it and are merged.
						if (segNext.block == -1) {
							// Just added by this line? Join it
							segNext.block = segCurrent.block;
							blocks[segCurrent.block].add(segNext);
						} else {
							// Merge blocks (collisions)
							mergeBlocks(segCurrent.block, segNext.block);
						}
					}
				}
			}

			currentLine++;
			// Seeding after propagation gives ids only to runs on the new row that no run above
			// reached.
			seedLine(currentLine);
		}
		// 到此为止，blocks已经按照line从上倒下分割出所有
		// 下面按照不是最小像素进行merge，然后重新分配block

		// Fix all blocks having too few pixels. Strategy is to find the adjacent
		// line
		// segment
		mergeSmallBlocks();

		// Clean lists of empty blocks and remap index
		compactBlocks();

		// Scan rows and find adjacent blocks
		currentLine = 0;
		// Find first line that contains a segment
		for (; lines[currentLine].size() == 0; currentLine++)
			;
		// Scan rows and find adjacent blocks
		while (currentLine < height) {
			int l = lines[currentLine].size();
			for (int i = 0; i < l - 1; i++) {
				Segment segL = (Segment) lines[currentLine].get(i);
				Segment segR = (Segment) lines[currentLine].get(i + 1);
				// Same block?
				if (segL.block == segR.block || segL.block == -1 || segR.block == -1)
					continue;
				// Neighbouring runs on one row are split only by edge pixels, so differing blocks
				// here are adjacent.
				linkAdjacent(segL.block, segR.block);
			}
			currentLine++;
		}

		return true;
	}

}
