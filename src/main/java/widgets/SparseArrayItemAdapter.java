/*
 * Adapts an Android SparseArray to ItemAdapter by index, not key: getItem uses valueAt, so
 * positions follow ascending key order. getItemId returns that index rather than the stored key.
 * Item sizes are 0, so getTotalHeight is 0 unless getItemHeight is overridden.
 */
package widgets;

import android.util.SparseArray;

import com.jalreto.game.mousetrap.ui.UIListItem;

public class SparseArrayItemAdapter implements ItemAdapter {
    private SparseArray<?> values;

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
        // With no cell to reuse, createItem makes one. Either way the cell receives the value and
        // position and is then bound.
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

    public SparseArray<?> getValues() {
        return values;
    }

    public void setValues(SparseArray<?> values) {
        this.values = values;
    }

    @Override
    public int getCount() {
        // setValues must have been called first; with no array set, this dereferences null.
        return values.size();
    }

    @Override
    public Object getItem(int position) {
        return values.valueAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
