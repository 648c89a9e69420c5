/*
 * Serializable record for one entry of a loaded pack, filled once by its constructor.
 */
package app.data;

import java.io.Serializable;

public class RecordItem implements Serializable {


    private static final long serialVersionUID = 1L;

    public int category;
    public int itemId;
    public int level;
    public boolean enabled;
    public boolean flagged;
    public boolean hidden;

    /**
     * Arguments map out of order: _id to itemId, _index to category, _value to level, _enabled2 to
     * flagged, _selected to hidden.
     */
    public RecordItem(int _id, int _index, int _value, boolean _enabled, boolean _enabled2, boolean _selected) {
        itemId = _id;
        category = _index;
        level = _value;
        enabled = _enabled;

        flagged = _enabled2;
        hidden = _selected;

    }


}
