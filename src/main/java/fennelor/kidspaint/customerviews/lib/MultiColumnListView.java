package fennelor.kidspaint.customerviews.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;

import fennelor.kidspaint.customerviews.lib.internal.PLA_ListView;
import fennelor.kidspaint.Styleables;

/**
 * Staggered multi-column list. Each non-header position is given a column once, and
 * columnByPosition remembers it. Header positions use headerColumn at full width.
 */
public class MultiColumnListView extends PLA_ListView {

	private int columnCount = 2;
	private Column[] columns = null;
	private Column headerColumn = null;
	private SparseIntArray columnByPosition = new SparseIntArray();
	private int columnSpacingLeft = 0;
	private int columnSpacingRight = 0;
	private Rect displayFrame = new Rect();
	
	/**
	 * Constructor
	 * @param context the context to use
	 */
	public MultiColumnListView(Context context) {
		super(context);
		initColumns(null);
	}

	/**
	 * Constructor
	 * @param context the context to use
	 * @param attrs attributes defining this listview
	 */
	public MultiColumnListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initColumns(attrs);
	}

	/**
	 * Constructor
	 * @param context the context to use
	 * @param attrs attributes defining this listview
	 * @param defStyle a defined style
	 */
	public MultiColumnListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initColumns(attrs);
	}
	
	/**
	 * Initialize the columns configuration
	 * @param attrs the custom listview attributes defining how to configure the list
	 */
	private void initColumns(AttributeSet attrs) {
		// Orientation is judged only here, from the visible window frame: a wider frame selects
		// the landscape count.
		getWindowVisibleDisplayFrame(displayFrame);
		if(attrs==null) {
			columnCount = 2;
		} else {
			TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.multiColumnListView);

			// -1 marks a missing attribute. If the count for the current orientation is missing, 2
			// columns are used.
			int portraitColumnsCount = a.getInteger(0, -1);
			int landscapeColumnsCount = a.getInteger(1, -1);
			
			if ( displayFrame.width() > displayFrame.height() && landscapeColumnsCount != -1 ) {
				columnCount = landscapeColumnsCount;
			} else if ( portraitColumnsCount != -1 ) {
				columnCount = portraitColumnsCount;
			} else {
				columnCount = 2 ;
			}
			columnSpacingLeft = a.getDimensionPixelSize(2, 0);
			columnSpacingRight = a.getDimensionPixelSize(3, 0);


			a.recycle();
		}
		// columnCount must be at least 1: onMeasure divides by it, and the lookups below index
		// columns[0].
		columns = new Column[columnCount];
		for(int i=0; i<columnCount; i++) {
			columns[i] = new Column(this, i);
		}
		
		//additionally initialize our header data structure
		headerColumn = new FullWidthColumn(this);
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		//recalculate dimensions of columns according to the list width
		int widthInPixels = getMeasuredWidth();
		widthInPixels -= listPadding.left+listPadding.right; //remove margins
		widthInPixels -= columnSpacingLeft; //spacing for left padding
		widthInPixels -= columnSpacingRight; //spacing for right padding
		// For example, width 1080, padding 16+16 and spacing 8+8 leave 1032. That gives 516 per
		// column, with lefts at 24 and 540. Any remainder from the division is left unused.
		int columnWidth = widthInPixels / columnCount; //spreads columns equally
		for(int i=0; i<columnCount; i++) {
			columns[i].width = columnWidth;
			columns[i].left = listPadding.left + columnSpacingLeft + (i*columnWidth);
		}
		headerColumn.left = listPadding.left;
		// The header width is the full measured width, not reduced by padding.
		headerColumn.width = getMeasuredWidth();
	}
	
	@Override
	protected final void onMeasureChild(View child, int position, int columnWidth, int childHeight) {
		if(isFixedView(child)){
			child.measure(columnWidth, childHeight);
		} 
		else {
		
			int columnIndex = columnByPosition.get(position, -1);
			columnWidth = (columnIndex==-1) ? 0 : columns[columnIndex].getWidth();
			// OR-ing EXACTLY with the width builds an exact measure spec. A position with no
			// column yet is measured at width 0.
			child.measure(MeasureSpec.EXACTLY | columnWidth, childHeight);
		}
	}
	
	@Override
	protected final int adjustPosition(int position) {
		return position; //assume each position is a child view, that way the header view stays where it is and anything after is properly balanced between columns
	}

	/**
	 * Assigns a newly added item to a column
	 * @param position the position of the item to add
	 * @param atEnd indicates whether or not the view is being added at the end of the list
	 */
	@Override
	protected final void onItemAdded(int position, boolean atEnd) {
		super.onItemAdded(position, atEnd);

		if(!isHeaderPosition(position)) {
			//not a header view
			Column column;
			int columnIndex = columnByPosition.get(position, -1);
			if(columnIndex!=-1) {
				column = columns[columnIndex];
			} else {
				// The first columnCount items after the headers go one per column in order. With 1
				// header and 2 columns, positions 1 and 2 go to columns 0 and 1; position 3 goes
				// to the shortest column. On ties, the strict comparison keeps the lowest-index
				// column.
				columnIndex = Math.max(0, Math.max(0, position-getHeaderViewsCount()));
				if(columnIndex<columnCount) { //fill first dimension
					column = columns[columnIndex];
				} else if(atEnd) { //add at end
					column = columns[0]; //initial choice
					for(Column col : columns) column = (column.getBottom()>col.getBottom()) ? col : column; //find shortest column
				} else { //add at beginning
					column = columns[0]; //initial choice
					for(Column col : columns) column = (column.getTop()>col.getTop()) ? col : column; //find highest column
				}
			}
			// The assignment is kept, so a position added again while scrolling returns to the
			// same column. append is cheapest for increasing keys and still stores smaller keys
			// correctly.
			columnByPosition.append(position, column.getIndex());
		}
	}

	/**
	 * Prepares all columns before a synchronized layout
	 * @param dy unused
	 */
	@Override
	protected final void onLayoutSync(int dy) {
		for(Column column : columns) {
			column.prepareForSync();
		}
	}

	/**
	 * Notifies all columns that a synchronized layout is finished
	 * @param dy unused
	 */
	@Override
	protected final void onLayoutSyncFinished(int dy) {
		for(Column column : columns) {
			column.finishSync();
		}	
	}

	/**
	 * Aligns the tops of all columns to the first column when laying out towards the start of the list
	 * @param lowToHigh the direction of the layout
	 */
	@Override
	protected final void onAdjustChildViews(boolean lowToHigh) {
		int firstPosition = getFirstPosition();
		// Once the first position is laid out while moving towards the start, all column tops snap
		// to column 0 so the list begins level.
		if(!lowToHigh && firstPosition==0) {
			int top = columns[0].getTop();
			for(Column column : columns) {
				column.offsetTopAndBottom(top-column.getTop());
			}
		}
		super.onAdjustChildViews(lowToHigh);
	}

	/**
	 * Calculates the smallest bottom among all columns
	 * @return the smallest column bottom
	 */
	@Override
	protected final int getMinColumnBottom() {
		int bottom = Integer.MAX_VALUE;
		for(Column column : columns) {
			int columnBottom = column.getBottom();
			bottom = (bottom>columnBottom) ? columnBottom : bottom;
		}
		return bottom;
	}
	
	/**
	 * Calculates the largest top among all columns
	 * @return the largest column top
	 */
	@Override
	protected final int getMaxColumnTop() {
		int top = Integer.MIN_VALUE;
		for(Column column : columns) {
			int columnTop = column.getTop();
			top = (top<columnTop) ? columnTop : top;
		}
		return top;
	}

	/**
	 * Calculates the largest bottom among all columns
	 * @return the largest column bottom
	 */
	@Override
	protected final int getMaxColumnBottom() {
		int bottom = Integer.MIN_VALUE;
		for(Column column : columns) {
			int columnBottom = column.getBottom();
			bottom = (bottom<columnBottom) ? columnBottom : bottom;
		}
		return bottom;
	}
	
	/**
	 * Calculates the smallest top among all columns
	 * @return the smallest column top
	 */
	@Override
	protected final int getMinColumnTop() {
		int top = Integer.MAX_VALUE;
		for(Column column : columns) {
			int columnTop = column.getTop();
			top = (top>columnTop) ? columnTop : top;
		}
		return top;
	}

	/**
	 * Calculates the left of a view from a specific position index
	 * @param position the index of the view from which the left will be calculated
	 * @return the left of the view
	 */
	@Override
	protected final int getItemLeft(int position) {
		if(isHeaderPosition(position)) {
			//is a header view
			return headerColumn.getLeft();
			
		} else {
			//not a header view
			int columnIndex = columnByPosition.get(position, -1);
			return (columnIndex==-1) ? 0 : columns[columnIndex].getLeft();
		}
	}
	

	/**
	 * Calculates the top of a view from a specific position index
	 * @param position the index of the view from which the top will be calculated
	 * @return the top of the view
	 */
	@Override
	protected final int getItemTop(int position) {
		if(isHeaderPosition(position)) {
			//is a header view
			return headerColumn.getBottom();
			
		} else {
			//not a header view
			int columnIndex = columnByPosition.get(position, -1);
			// A position without a column starts at the lowest filled point, the smallest column
			// bottom.
			return (columnIndex==-1) ? getMinColumnBottom() : columns[columnIndex].getBottom();
		}
	}

	/**
	 * Calculates the bottom of a view from a specific position index
	 * @param position the index of the view from which the bottom will be calculated
	 * @return the bottom of the view
	 */
	@Override
	protected final int getItemBottom(int position) {
		if(isHeaderPosition(position)) {
			//is a header view
			return headerColumn.getTop();
			
		} else {
			//not a header view
			int columnIndex = columnByPosition.get(position, -1);
			return (columnIndex==-1) ? getMaxColumnTop() : columns[columnIndex].getTop();
		}
	}



	private boolean isHeaderPosition(int position) {
		// view type -2 marks header and footer views
		return adapter.getItemViewType(position) == -2;
	}
}
