package fennelor.kidspaint.customerviews.lib;

import android.view.View;

/**
 * One column of a {@link MultiColumnListView}: the list's children laid out at its left (and the
 * fixed header/footer views, which span every column). Its top and bottom are those of its
 * children; while the list lays out again (between prepareForSync and finishSync) an empty
 * column keeps the top it had.
 */
class Column {
	final MultiColumnListView list;
	private final int index;
	int width;
	int left;
	private int syncedTop = 0;
	private int syncedBottom = 0;

	Column(MultiColumnListView list, int index) {
		this.list = list;
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public int getWidth() {
		return width;
	}

	public int getLeft() {
		return left;
	}

	private boolean holds(View child) {
		return child.getLeft() == left || list.isFixedView(child);
	}

	public int getTop() {
		int top = Integer.MAX_VALUE;
		for (int i = 0; i < list.getChildCount(); i++) {
			View child = list.getChildAt(i);
			if (holds(child)) {
				top = Math.min(top, child.getTop());
			}
		}
		return top == Integer.MAX_VALUE ? syncedTop : top;
	}

	public int getBottom() {
		int bottom = Integer.MIN_VALUE;
		for (int i = 0; i < list.getChildCount(); i++) {
			View child = list.getChildAt(i);
			if (holds(child)) {
				bottom = Math.max(bottom, child.getBottom());
			}
		}
		return bottom == Integer.MIN_VALUE ? syncedBottom : bottom;
	}

	public void offsetTopAndBottom(int offset) {
		if (offset == 0) {
			return;
		}
		for (int i = 0; i < list.getChildCount(); i++) {
			View child = list.getChildAt(i);
			if (child.getLeft() == left && !list.isFixedView(child)) {
				child.offsetTopAndBottom(offset);
			}
		}
	}

	/** Before a layout from the first position: the column's items start again where its top is. */
	public void prepareForSync() {
		syncedTop = 0;
		syncedBottom = getTop();
	}

	public void finishSync() {
		syncedTop = 0;
		syncedBottom = 0;
	}
}
