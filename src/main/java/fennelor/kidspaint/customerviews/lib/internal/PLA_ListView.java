package fennelor.kidspaint.customerviews.lib.internal;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.OverScroller;

import java.util.ArrayList;

/**
 * A vertically scrolling list of adapter views. Items are added in position order from the first
 * position down until the view is filled, and more are added as the list is dragged up. Where an
 * item goes is asked of the hooks (getItemLeft/getItemTop/getItemBottom, the column bounds), which
 * place one column here and which subclasses override to lay items out in several columns.
 * Adapter positions whose view type is {@link #ITEM_VIEW_TYPE_HEADER_OR_FOOTER} are fixed (full
 * width) views.
 */
public class PLA_ListView extends PLA_AdapterView<ListAdapter> {

	/** The view type of header and footer positions. */
	public static final int ITEM_VIEW_TYPE_HEADER_OR_FOOTER = -2;

	protected ListAdapter adapter;

	/** The list's padding, set when it is measured. */
	protected final Rect listPadding = new Rect();

	private int itemCount;
	private final DataSetObserver dataSetObserver = new AdapterDataSetObserver();
	private final SparseArray<ArrayList<View>> scrapViews = new SparseArray<ArrayList<View>>();
	private int syncTop;

	private final int touchSlop;
	private final int minimumVelocity;
	private final int maximumVelocity;
	private float downY;
	private float lastY;
	private boolean dragging;
	private VelocityTracker velocityTracker;
	private final OverScroller flinger;
	private int lastFlingY;

	public PLA_ListView(Context context) {
		this(context, null);
	}

	public PLA_ListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PLA_ListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minimumVelocity = configuration.getScaledMinimumFlingVelocity();
		maximumVelocity = configuration.getScaledMaximumFlingVelocity();
		flinger = new OverScroller(context);
		setWillNotDraw(false);
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter newAdapter) {
		if (adapter != null) {
			adapter.unregisterDataSetObserver(dataSetObserver);
		}
		adapter = newAdapter;
		scrapViews.clear();
		removeAllViewsInLayout();
		firstPosition = 0;
		syncTop = 0;
		itemCount = adapter == null ? 0 : adapter.getCount();
		if (adapter != null) {
			adapter.registerDataSetObserver(dataSetObserver);
		}
		requestLayout();
		invalidate();
	}

	/** Number of header positions: the leading positions of the header/footer view type. */
	public int getHeaderViewsCount() {
		int count = 0;
		while (adapter != null && count < adapter.getCount()
				&& adapter.getItemViewType(count) == ITEM_VIEW_TYPE_HEADER_OR_FOOTER) {
			count++;
		}
		return count;
	}

	/** Whether child is a header or footer view, which spans the list's width. */
	public boolean isFixedView(View child) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		return params instanceof LayoutParams
				&& ((LayoutParams) params).viewType == ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
	}

	// ---------------------------------------------------------------- hooks for subclasses

	/** Measures child, the view of position; columnWidth and childHeight are measure specs. */
	protected void onMeasureChild(View child, int position, int columnWidth, int childHeight) {
		child.measure(columnWidth, childHeight);
	}

	/** The position reported to the item click listener for an adapter position. */
	protected int adjustPosition(int position) {
		return position;
	}

	/** Called when the view of position is added, at the end of the list when atEnd. */
	protected void onItemAdded(int position, boolean atEnd) {
	}

	/** Called before the children are laid out again from the first position. */
	protected void onLayoutSync(int dy) {
	}

	/** Called after the children were laid out again. */
	protected void onLayoutSyncFinished(int dy) {
	}

	/**
	 * Keeps the items inside the list after a layout or a scroll: the first item does not move
	 * below the top, the last one not above the bottom (unless all of them are shorter than the list).
	 */
	protected void onAdjustChildViews(boolean lowToHigh) {
		if (getChildCount() == 0) {
			return;
		}
		int top = getMinColumnTop();
		int bottom = getMaxColumnBottom();
		int viewTop = listPadding.top;
		int viewBottom = getHeight() - listPadding.bottom;
		if (firstPosition == 0 && top > viewTop) {
			offsetChildren(viewTop - top);
		} else if (firstPosition + getChildCount() >= itemCount && bottom < viewBottom && top < viewTop) {
			offsetChildren(Math.min(viewBottom - bottom, viewTop - top));
		}
	}

	/** Where the next item below is added: the lowest filled point. */
	protected int getMinColumnBottom() {
		int count = getChildCount();
		return count > 0 ? getChildAt(count - 1).getBottom() : syncTop;
	}

	/** Where the next item above is added. */
	protected int getMaxColumnTop() {
		return getChildCount() > 0 ? getChildAt(0).getTop() : syncTop;
	}

	/** The bottom of the lowest item. */
	protected int getMaxColumnBottom() {
		return getMinColumnBottom();
	}

	/** The top of the highest item. */
	protected int getMinColumnTop() {
		return getMaxColumnTop();
	}

	protected int getItemLeft(int position) {
		return listPadding.left;
	}

	protected int getItemTop(int position) {
		return getMinColumnBottom();
	}

	protected int getItemBottom(int position) {
		return getMaxColumnTop();
	}

	// ---------------------------------------------------------------- measure and layout

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		listPadding.set(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		layoutChildren();
	}

	/** Lays out the children again from the first position, keeping where the list was scrolled. */
	protected void layoutChildren() {
		if (adapter == null) {
			removeAllViewsInLayout();
			return;
		}
		itemCount = adapter.getCount();
		syncTop = getChildCount() > 0 ? getChildAt(0).getTop() : listPadding.top;
		onLayoutSync(0);
		for (int i = getChildCount() - 1; i >= 0; i--) {
			addScrapView(getChildAt(i));
		}
		removeAllViewsInLayout();
		if (firstPosition >= itemCount) {
			firstPosition = 0;
		}
		fillDown(firstPosition);
		onLayoutSyncFinished(0);
		onAdjustChildViews(true);
		invalidate();
	}

	private void fillDown(int position) {
		int end = getHeight() - listPadding.bottom;
		while (position < itemCount && getMinColumnBottom() < end) {
			makeAndAddView(position);
			position++;
		}
	}

	private void makeAndAddView(int position) {
		int viewType = adapter.getItemViewType(position);
		View child = adapter.getView(position, takeScrapView(viewType), this);
		LayoutParams params = toListParams(child.getLayoutParams());
		params.position = position;
		params.viewType = viewType;
		child.setLayoutParams(params);

		onItemAdded(position, true);
		int width = getWidth() - listPadding.left - listPadding.right;
		int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY);
		int heightSpec = params.height > 0
				? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		onMeasureChild(child, position, widthSpec, heightSpec);
		int left = getItemLeft(position);
		int top = getItemTop(position);

		addViewInLayout(child, -1, params, true);
		child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
	}

	private LayoutParams toListParams(ViewGroup.LayoutParams params) {
		if (params instanceof LayoutParams) {
			return (LayoutParams) params;
		}
		if (params == null) {
			return generateDefaultLayoutParams();
		}
		return new LayoutParams(params);
	}

	private void addScrapView(View child) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		int viewType = params instanceof LayoutParams ? ((LayoutParams) params).viewType : 0;
		if (viewType == ITEM_VIEW_TYPE_HEADER_OR_FOOTER) {
			return;
		}
		ArrayList<View> scrap = scrapViews.get(viewType);
		if (scrap == null) {
			scrap = new ArrayList<View>();
			scrapViews.put(viewType, scrap);
		}
		scrap.add(child);
	}

	private View takeScrapView(int viewType) {
		if (viewType == ITEM_VIEW_TYPE_HEADER_OR_FOOTER) {
			return null;
		}
		ArrayList<View> scrap = scrapViews.get(viewType);
		return (scrap == null || scrap.isEmpty()) ? null : scrap.remove(scrap.size() - 1);
	}

	// ---------------------------------------------------------------- scrolling and taps

	private void offsetChildren(int dy) {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			getChildAt(i).offsetTopAndBottom(dy);
		}
		invalidate();
	}

	/** Moves the items by dy (negative: up), adds the items that come into view, keeps them inside. */
	protected void trackMotionScroll(int dy) {
		if (getChildCount() == 0 || dy == 0) {
			return;
		}
		offsetChildren(dy);
		if (dy < 0) {
			fillDown(firstPosition + getChildCount());
		}
		onAdjustChildViews(dy < 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			flinger.forceFinished(true);
			downY = lastY = ev.getY();
			dragging = false;
			trackVelocity(ev);
			return false;
		case MotionEvent.ACTION_MOVE:
			trackVelocity(ev);
			if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
				dragging = true;
				lastY = ev.getY();
				return true;
			}
			return dragging;
		default:
			return dragging;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			flinger.forceFinished(true);
			downY = lastY = ev.getY();
			dragging = false;
			trackVelocity(ev);
			return true;
		case MotionEvent.ACTION_MOVE:
			trackVelocity(ev);
			if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
				dragging = true;
				lastY = ev.getY();
			}
			if (dragging) {
				trackMotionScroll((int) (ev.getY() - lastY));
				lastY = ev.getY();
			}
			return true;
		case MotionEvent.ACTION_UP:
			trackVelocity(ev);
			if (dragging) {
				velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
				int velocity = (int) velocityTracker.getYVelocity();
				if (Math.abs(velocity) > minimumVelocity) {
					lastFlingY = 0;
					flinger.fling(0, 0, 0, velocity, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
					postInvalidateOnAnimation();
				}
			} else {
				clickItemAt((int) ev.getX(), (int) ev.getY());
			}
			endTouch();
			return true;
		case MotionEvent.ACTION_CANCEL:
			endTouch();
			return true;
		default:
			return true;
		}
	}

	private void trackVelocity(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
	}

	private void endTouch() {
		dragging = false;
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	private void clickItemAt(int x, int y) {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View child = getChildAt(i);
			if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
				int position = ((LayoutParams) child.getLayoutParams()).position;
				performItemClick(child, adjustPosition(position), adapter.getItemId(position));
				return;
			}
		}
	}

	@Override
	public void computeScroll() {
		if (flinger.computeScrollOffset()) {
			int y = flinger.getCurrY();
			trackMotionScroll(y - lastFlingY);
			lastFlingY = y;
			postInvalidateOnAnimation();
		}
	}

	// ---------------------------------------------------------------- layout params

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(p);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	/** Layout parameters of the list's children: the adapter position and view type of each. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		int position;
		int viewType;

		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
		}

		public LayoutParams(int w, int h) {
			super(w, h);
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}
	}

	private class AdapterDataSetObserver extends DataSetObserver {
		@Override
		public void onChanged() {
			itemCount = adapter.getCount();
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			firstPosition = 0;
			itemCount = adapter.getCount();
			requestLayout();
		}
	}
}
