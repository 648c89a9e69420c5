package fennelor.kidspaint.customerviews.lib;

/**
 * The column of the header and footer views of a {@link MultiColumnListView}: as wide as the list,
 * above and below all the other columns.
 */
class FullWidthColumn extends Column {

	FullWidthColumn(MultiColumnListView list) {
		super(list, Integer.MAX_VALUE);
	}

	@Override
	public int getTop() {
		return list.getMinColumnTop();
	}

	@Override
	public int getBottom() {
		return list.getMaxColumnBottom();
	}
}
