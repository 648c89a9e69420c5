/*
 * Keeps menu items in insertion order and offers lookup by id or position and visibility changes
 * by group. addItem fills in group, id, order and title, and it returns the item for further
 * setting.
 */
package com.cysano.menus;

import com.cysano.GameEngine;

import java.util.ArrayList;

public final class MenuBuilder {
	protected ArrayList<MenuItem2> items;
	public MenuBuilder() {
		items = new ArrayList<MenuItem2>();
	}
	public MenuItem2 addItemFromResource(int groupId, int id, int order, int strResId) {
		// Resolves the string through the engine's context, then builds the item the same way
		// addItem does.
		return addItem(groupId, id, order, GameEngine.getContext().getResources().getString(strResId));
	}	
	public MenuItem2 addItem(int groupId, int id, int order, CharSequence chars) {
		final MenuItem2 menuItem = new MenuItem2();
		menuItem.group = groupId;
		menuItem.id = id;
		menuItem.order = order;
		menuItem.title = chars;
		items.add(menuItem);
		return menuItem;
	}
	/**
	 * A linear search returns the first item with that id, or null. addItem doesn't check ids for
	 * uniqueness, so a later duplicate is never found here.
	 */
	public MenuItem2 findItem(int id) {
		for(int i = 0; i < items.size(); i++) {
			final MenuItem2 menuItem = items.get(i);
			if(menuItem.id == id) {
				return menuItem;
			}
		}
		return null;
	}
	public MenuItem2 getItem(int i) {
		return items.get(i);
	}
	public boolean hasVisibleItems() {
		for(int i = 0; i < items.size(); i++) {
			if(items.get(i).isVisible()) return true;
		}
		return false;
	}
	public void setGroupVisible(int group, boolean visible) {
		for(int i = 0; i < items.size(); i++) {
			final MenuItem2 menuItem = items.get(i);
			if(menuItem.getGroup() == group) menuItem.setVisible(visible);
		}
	}
	public int size() {
		return items.size();
	}
}
