/*
 * Keeps menu entries in insertion order and serves as the shared model for MenuDialog and
 * MenuAdapter. addItem and addItemRes create an item, store it and return it for chained setup.
 * Lookups go by index or by item id, and visibility can be switched for a whole group.
 */
package com.renriren.engine.menus;

import com.renriren.engine.Graphics;

import java.util.ArrayList;

public final class MenuItemList {
    protected ArrayList<MenuItem2> items;

    public MenuItemList() {
        items = new ArrayList<>();
    }

    public MenuItem2 addItemRes(int groupId, int itemId, int order, int titleRes) {
        String title = Graphics.getAppContext().getResources().getString(titleRes);
        return addItem(groupId, itemId, order, title);
    }

    public MenuItem2 addItem(int groupId, int itemId, int order, CharSequence title) {
        MenuItem2 item = new MenuItem2();
        item.groupId = groupId;
        item.itemId = itemId;
        item.order = order;
        item.title = title;
        items.add(item);
        return item;
    }

    /**
     * Linear scan; with duplicate ids the earliest added item wins, and no match returns null.
     */
    public MenuItem2 findItem(int id) {
        for (int i = 0; i < items.size(); i++) {
            MenuItem2 item = items.get(i);
            if (item.itemId == id) {
                return item;
            }
        }
        return null;
    }

    /**
     * An index outside 0..size()-1 throws IndexOutOfBoundsException from ArrayList.
     */
    public MenuItem2 getItem(int index) {
        return items.get(index);
    }

    /**
     * An empty list returns false.
     */
    public boolean hasVisibleItems() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isVisible())
                return true;
        }
        return false;
    }

    public void setGroupVisible(int group, boolean visible) {
        for (int i = 0; i < items.size(); i++) {
            MenuItem2 item = items.get(i);
            if (item.getGroupId() == group) {
                item.setVisible(visible);
            }
        }
    }

    public int size() {
        return items.size();
    }
}
