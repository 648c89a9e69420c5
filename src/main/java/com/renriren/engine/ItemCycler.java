package com.renriren.engine;

import java.util.ArrayList;

/**
 * Cycles through a list of selectable game objects.
 * The current item is marked by setting its "dirty" flag.
 */
public class ItemCycler {
	/**
	 * Selection is shown through each item's dirty flag; next and previous keep at most one item
	 * flagged.
	 */
	private ArrayList<GameObject> items;
	private int index;

	/**
	 * Create an empty item cycler. Call add() to populate.
	 */
	public ItemCycler() {
		// Index -1 means nothing is selected, so current returns null.
		reset();
	}

	/**
	 * Add an item to the cycler.
	 * @param item Item to add
	 */
	public void add(GameObject item) {
		items.add(item);
	}
	
	/**
	 * Get the currently selected item.
	 * @return Current item, or null if none selected
	 */
	public GameObject current() {
		// Also null after removals shrink the list below the index.
		if (items == null || index < 0 || index >= items.size()) {
			return null;
		}
		return items.get(index);
	}

	/**
	 * Reset the cycler to empty state. Call before repopulating.
	 */
	public void reset() {
		items = new ArrayList<GameObject>();
		index = -1;
	}
	
	/**
	 * Mark the first item as selected (dirty = true).
	 */
	public void selectFirst() {
		if (index >= 0 && index < items.size()) {
			items.get(index).dirty = false;
		}
		// Index becomes 0 even for an empty list, where current then returns null.
		index = 0;
		if (items.size() > 0) {
			items.get(index).dirty = true;
		}
	}
	
	/**
	 * Move to the next item, marking it as dirty (selected).
	 * Wraps around to first item if at end.
	 */
	public void next() {
		// unmark current item as 'dirty'
		if (index >= 0 && index < items.size()) {
			items.get(index).dirty = false;
		}
		// increase index and check boundaries
		index++;
		// Wraps, e.g. with 3 items 2 goes to 0; from -1 the first item is selected.
		if (index >= items.size()) {
			index = 0;
		}
		// mark selected item as 'dirty'
		if (index >= 0 && index < items.size()) {
			items.get(index).dirty = true;
		}		
	}
	
	/**
	 * Move to the previous item, marking it as dirty (selected).
	 * Wraps around to last item if at beginning.
	 */
	public void previous() {
		// unmark current item as 'dirty'
		if (index >= 0 && index < items.size()) {
			items.get(index).dirty = false;
		}
		// decrease index and check boundaries
		index--;
		if (index < 0) {
			// From -1 this selects the last item; on an empty list it stays -1 and nothing is
			// flagged.
			index = items.size() - 1;
		}
		// mark selected item as 'dirty'
		if (index >= 0 && index < items.size()) {
			items.get(index).dirty = true;
		}
	}
	
	/**
	 * Remove an item from the cycler.
	 * @param item Item to remove
	 */
	public void remove(GameObject item) {
		// The index and the dirty flag are left as they are, so current may now return a different
		// item or null.
		items.remove(item);
	}
}
