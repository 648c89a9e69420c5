/*
 * Feeds RecordItem rows to a ScrollList in the same shape as the pack list: one null slot first
 * and three after, each row full width and scaleInt(65) tall. getView reuses or creates a
 * RollerItemView and sets its item and position, and null slots draw nothing.
 */
package roller;

import app.data.RecordItem;

import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;
import com.renriren.engine.ui.ScrollList;
import com.renriren.sports.SportsApp;

import java.util.ArrayList;

public final class RollerItemAdapter implements ScrollList.Adapter {

    private ArrayList<RecordItem> items = new ArrayList<RecordItem>();

    /**
     * Copies the references into its own list, so later changes to the passed list are not seen.
     */
    public RollerItemAdapter(ArrayList<RecordItem> list) {
        // one empty slot before the list and three after it
        items.add(null);
        for (int i = 0; i < list.size(); i++) {
            items.add(list.get(i));
        }
        items.add(null);
        items.add(null);
        items.add(null);
    }

    @Override
    public int getContentHeight() {
        int sum = 0;
        int length = getCount();
        // For example, 10 records give 14 slots and a total height of 14 times scaleInt(65).
        for (int i = 0; i < length; i++) {
            sum = sum + getItemHeight(i);
        }
        return sum;
    }

    @Override
    public int getItemWidth(int index) {
        return Graphics.FULL_WIDTH;
    }

    @Override
    public int getItemHeight(int index) {
        return SportsApp.scaleInt(65);
    }

    @Override
    public GameObject getView(int pos, GameObject convert, ScrollList scrollList) {
        // convert must be null or a RollerItemView for this cast to succeed.
        RollerItemView rowView = (RollerItemView) convert;
        if (rowView == null) {
            rowView = new RollerItemView();
        }
        rowView.item = getItem(pos);
        rowView.position = pos;
        return rowView;
    }

    @Override
    public RecordItem getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
