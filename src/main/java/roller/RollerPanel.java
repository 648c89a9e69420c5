package roller;

import com.renriren.engine.Graphics;
import com.renriren.engine.MathUtils;
import com.renriren.engine.ui.ScrollList;
import com.renriren.sports.SportsApp;

/**
 * Rows have a fixed height of scaleInt(65). The adapters must return the same height, or snapping
 * and focus land between rows.
 */
public final class RollerPanel extends ScrollList implements ScrollList.OnScrollListener, ScrollList.OnItemFocusListener {

    public RollerPanel() {
        setFooter(null);
        setScrollListener(this);
        setFocusListener(this);
    }

    @Override
    public void onScroll(ScrollList scrollList, int dir) {
        if (dir == 0) {
            // align the offset to a whole item
            float itemHeight = SportsApp.scaleInt(65);
            // Runs only when dir is 0, flooring to a whole row. At a height of 65, an offset of
            // 150 gives floor(2.3) * 65 = 130.
            setScrollOffset(MathUtils.floorToInt(scrollList.getScrollOffset() / itemHeight) * itemHeight);
        }
    }

    @Override
    public void onItemFocused(int index, ScrollList scrollList) {
        // Puts the focused row at the top: index 3 maps to offset 3 * 65 = 195.
        setScrollOffset((float) index * SportsApp.scaleInt(65));
        if (itemFocusListener != null) {
            itemFocusListener.onItemFocused(index, scrollList);
        }
    }

    private OnItemFocusListener itemFocusListener;
    private int itemHeight = SportsApp.scaleInt(65);

    /** Also tells the given listener when an item is tapped, after the panel has scrolled to it. */
    public void setOnItemFocusListener(OnItemFocusListener listener) {
        this.itemFocusListener = listener;
    }

    public void setDamping(float damping) {
        setFriction(damping);
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    /** Scrolls so that the item with the given index is at the top. */
    public void setSelection(int index, boolean animate) {
        setScrollOffset((float) index * itemHeight);
    }

    @Override
    public void onRender() {
        int fy = (int) y - SportsApp.scaleInt(10);
        Graphics.drawImage(Graphics.getImage(296), 0, fy);
        // The rows are drawn between the two images. Both images start 10 scaled units above the
        // panel.
        super.onRender();
        Graphics.drawImage(Graphics.getImage(297), 0, fy);
    }
}
