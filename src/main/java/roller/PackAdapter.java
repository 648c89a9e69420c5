/*
 * Feeds PuzzlePack rows to a ScrollList, padded with one null slot before the packs and three
 * after them. Every row is full width and scaleInt(65) tall. getView reuses or creates a
 * PackItemView and hands it the slot's pack and position, and null slots draw nothing.
 */
package roller;

import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;
import com.renriren.engine.ui.ScrollList;
import com.renriren.sports.SportsApp;
import com.renriren.sports.utils.sql.PuzzlePack;

import java.util.ArrayList;

public final class PackAdapter implements ScrollList.Adapter {

    private ArrayList<PuzzlePack> packs = new ArrayList<PuzzlePack>();

    /**
     * Copies the references into its own list, so later changes to the passed list are not seen.
     */
    public PackAdapter(ArrayList<PuzzlePack> list) {
        // one empty slot before the list and three after it
        packs.add(null);
        for (int i = 0; i < list.size(); i++) {
            packs.add(list.get(i));
        }
        packs.add(null);
        packs.add(null);
        packs.add(null);
    }

    @Override
    public int getContentHeight() {
        // Sums the height of every slot. For example, 5 packs give 9 slots, so the total is 9
        // times scaleInt(65).
        int sum = 0;
        int length = getCount();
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
    public GameObject getView(int position, GameObject convertView, ScrollList parent) {
        // convertView must be null or a PackItemView, or this cast throws.
        PackItemView rowView = (PackItemView) convertView;
        if (rowView == null) {
            rowView = new PackItemView();
        }
        rowView.pack = getItem(position);
        rowView.position = position;
        return rowView;
    }

    @Override
    public PuzzlePack getItem(int position) {
        return packs.get(position);
    }

    @Override
    public int getCount() {
        return packs.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
