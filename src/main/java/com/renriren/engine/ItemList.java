/*
 * A list of ListItem whose toArray() returns a typed ListItem[] copy in index order.
 */
package com.renriren.engine;

import java.util.ArrayList;

public final class ItemList extends ArrayList<ListItem> {
	private static final long serialVersionUID = 1L;
	
	@Override
	public ListItem[] toArray() {
		ListItem[] array = new ListItem[size()];
		for(int i = 0, size = size(); i < size; i++) {
			array[i] = get(i);
		}
		return array;
	}
}
