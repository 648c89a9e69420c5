/*
 * Feeds the cheese table from CheeseRegistry into a UIList, giving every row a fixed 50-unit
 * height, the list's current width and a new CheeseListItem as its view.
 */
package com.jalreto.game.mousetrap;

import com.jalreto.game.mousetrap.ui.UIList;
import com.jalreto.game.mousetrap.ui.UIListItem;

import widgets.SparseArrayItemAdapter;

public final class CheeseListAdapter extends SparseArrayItemAdapter {
    private UIList list;

    public CheeseListAdapter(UIList list) {
        this.list = list;
        setValues(CheeseRegistry.getEntries());
    }

    @Override
    public float getItemHeight(int index) {
        return 50.0f;
    }

    @Override
    public float getItemWidth(int index) {
        return this.list.getWidth();
    }

    @Override
    public UIListItem createItem(int index) {
        return new CheeseListItem();
    }
}
