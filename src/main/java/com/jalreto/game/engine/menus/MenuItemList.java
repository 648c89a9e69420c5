package com.jalreto.game.engine.menus;

import android.content.res.Resources;

import com.jalreto.game.engine.GameEngine;

import java.util.ArrayList;

public final class MenuItemList {
    protected ArrayList<MenuItem2> items;

    public MenuItemList() {
        items = new ArrayList<MenuItem2>();
    }

    /**
     * The title string is looked up in the application resources. The new item is returned so it
     * can be configured further.
     */
    public MenuItem2 addItemFromResource(int itemId, int key, int value, int title) {
        final Resources res = GameEngine.getAppContext().getResources();
        return addItem(itemId, key, value, res.getString(title));
    }

    /**
     * Items are appended in call order, and that is the order the menu shows them. Duplicate ids
     * and keys are accepted.
     */
    public MenuItem2 addItem(int itemId, int key, int value, CharSequence title) {
        MenuItem2 retval = new MenuItem2();
        retval.itemId = itemId;
        retval.key = key;
        retval.value = value;
        retval.title = title;
        items.add(retval);
        return retval;
    }

    /**
     * Returns the first item with this key, or null if none matches.
     */
    public MenuItem2 findByKey(int key) {
        for (int i = 0; i < items.size(); i++) {
            final MenuItem2 item = items.get(i);
            if (item.getKey() == key) {
                return item;
            }            
        }
        return null;
    }

    public MenuItem2 getItem(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getCount() - 1.
        return items.get(index);
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Determines if at least one option is enabled.
     * 
     * @return true if at least one option is enabled, false otherwise.
     */
    public boolean hasEnabledItems() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEnabled()) {
                return true;
            }
        }

        return false;
    }
    
    /**
     * Sets a new state for the options identified by the given identifier.
     * 
     * @param itemId
     *            is the identifier.
     * @param enabled
     *            is the new state of the option.
     */
    public void setItemEnabled(int itemId, boolean enabled) {
        // Every item that shares the id is changed, not only the first one.
        for (int i = 0; i < items.size(); i++) {
            final MenuItem2 item = items.get(i);
            if (item.getItemId() == itemId) {
                item.setEnabled(enabled);
            }
        }
    }
}
