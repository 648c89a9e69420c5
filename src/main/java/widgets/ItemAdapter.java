package widgets;

import com.jalreto.game.mousetrap.ui.UIListItem;

/**
 * Supplies items, sizes and cells for positions 0 through getCount() - 1.
 */
public interface ItemAdapter {
    public int getCount();

    public Object getItem(int position);

    public long getItemId(int position);

    public float getItemHeight(int position);

    public float getItemWidth(int position);

    public UIListItem getView(int position, UIListItem cell);

    public float getTotalHeight();
}
