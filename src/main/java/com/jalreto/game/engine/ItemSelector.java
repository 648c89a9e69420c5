package com.jalreto.game.engine;

import java.util.ArrayList;

/**
 * Control the state of each item according to the different selection change (calls to {@link selectFirst}, {@link selectNext} and {@link selectPrevious}).
 * The items are wrapped into a {@link Sprite3} object.
 * This object will never call Action or draw, it is only used to track the selection in a list of items. 
 * 
 */
public class ItemSelector {

	private ArrayList<Sprite3> items;
	/**
	 * -1 means nothing is selected. selectFirst sets it to 0 even on an empty list.
	 */
	private int	selectedIndex;


	/**
	 * Creation of a ready to use { @link ItemSelector }.
	 */
	public ItemSelector() {
		// clear builds the list, so items is never null after construction.
		clear();
	}

    /**
     * Add a new item to be selectable. 
     * 
     * @param item Reference of item that will be changed according to the { @link ItemSelector }'s state.
     * @see {@link ItemSelector}
     */
	public void addItem(Sprite3 item) {
		items.add(item);
	}

	/**
	 * Remove a previously added item to the list to control state.
	 * 
	 */
	public void removeItem(Sprite3 item) {
		// selectedIndex is not adjusted. The selection may then fall on the following item or out
		// of range, and getSelected returns null.
		items.remove(item);
	}


    /**
     * Unselect and remove all elements from { @link ItemSelector }'s list.
     * 
     */
	public void clear() {
		// The old items keep their selected flags. Only the list and the index are replaced.
		items = new ArrayList<Sprite3>();
		selectedIndex = -1;
	}

    /**
     * Get the selected item of { @link ItemSelector } to access its properties.
     * 
     * @return The selected item, or null if none.
     * @see {@link ItemSelector}
     */
	public Sprite3 getSelected() {
		if (items == null) {
			return null;
		}

		if (selectedIndex < 0 || selectedIndex >= items.size()) {
			return null;
		}

		return items.get(selectedIndex);
	}

    /**
     * Select the first item of the list, set the "highlighted/over" state to true for the first.
     *  
     * @see {@link ItemSelector}
     */
	public void selectFirst() {
		// The flag of a previously selected item is cleared here.
		if (selectedIndex >= 0 && selectedIndex < items.size()) {
			items.get(selectedIndex).selected = false;
		}
		selectedIndex = 0;
		if (items.size() > 0) {
			items.get(selectedIndex).selected = true;
		}
	}

    /**
     * Select the next item in the list and set the old item to false.
     *  
     * @see {@link ItemSelector}
     */
	public void selectNext() {
		if (selectedIndex >= 0 && selectedIndex < items.size()) {
			items.get(selectedIndex).selected = false;
		}

		// This wraps around. With 3 items, index 2 goes to 0, and from -1 (no selection) it goes
		// to 0.
		selectedIndex++;
		if (selectedIndex >= items.size()) {
			selectedIndex = 0;
		}

		if (selectedIndex >= 0 && selectedIndex < items.size()) {
			items.get(selectedIndex).selected = true;
		}
	}

    /**
     * Select the previous item in the list and set the old item to false.
     *  
     * @see {@link ItemSelector}
     */
	public void selectPrevious() {
		if (selectedIndex >= 0 && selectedIndex < items.size()) {
			items.get(selectedIndex).selected = false;
		}

		selectedIndex--;
		// This wraps to the last item. On an empty list the index becomes -1 again, and the guard
		// below skips it.
		if (selectedIndex < 0) {
			selectedIndex = items.size() - 1;
		}

		if (selectedIndex >= 0 && selectedIndex < items.size()) {
			items.get(selectedIndex).selected = true;
		}
	}

}
