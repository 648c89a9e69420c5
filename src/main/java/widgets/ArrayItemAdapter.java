/*
 * Adapts an ArrayList to ItemAdapter: count and items come from the list, and ids are positions.
 * Item width and height are 0, so getTotalHeight sums to 0 unless getItemHeight is overridden.
 */
package widgets;

import com.jalreto.game.mousetrap.ui.UIListItem;

import java.util.ArrayList;

public class ArrayItemAdapter<T> implements ItemAdapter {
    private ArrayList<T> items;

    public float getTotalHeight() {
        float height = 0;
        for (int index = 0; index < this.getCount(); ++index) {
            height += this.getItemHeight(index);
        }
        return height;
    }

    @Override
    public float getItemWidth(int position) {
        return 0;
    }

    @Override
    public float getItemHeight(int position) {
        return 0;
    }

    @Override
    public UIListItem getView(int position, UIListItem cell) {
        // A null cell means none to reuse, so createItem, which subclasses may override, supplies
        // one. Either way the cell gets the data and position before bind runs.
        if (cell == null) {
            cell = createItem(position);
        }
        cell.setData(getItem(position));
        cell.setPosition(position);
        cell.bind();
        return cell;
    }

    public UIListItem createItem(int position) {
        return new UIListItem();
    }

    public ArrayList<T> getItems() {
        return items;
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // setItems must have been called first; with no list set, this dereferences null.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
