/*
 * ArrayList of ListEntry whose toArray returns a typed ListEntry array, filled by index in list
 * order.
 */
package com.jalreto.game.engine;

import java.util.ArrayList;

public final class EntryList extends ArrayList<ListEntry> {
	private static final long serialVersionUID = 1L;

	public EntryList() {
		super();
	}

	@Override
	public ListEntry[] toArray() {
		ListEntry[] result = new ListEntry[size()];
		int max = size();
		for (int i = 0; i < max; i++) {
			result[i] = get(i);
		}
		return result;
	}
}
