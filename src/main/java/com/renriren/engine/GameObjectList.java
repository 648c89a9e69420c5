package com.renriren.engine;

/**
 * ArrayList variant that also serves as a Component so entity collections
 * can be managed like ordinary components.
 */
public class GameObjectList<T extends GameObject>
        extends java.util.ArrayList<T>
        implements Component {

    /**
     * Compact the list by dropping invisible entities in-place.
     */
    public void removeInactive() {
        int idx = size();
        // Iterating backwards keeps the indexes of unvisited elements from shifting on removal.
        for (int i = idx - 1; i >= 0; i--) {
            if (!get(i).visible) {
                remove(i);
            }
        }
    }

    /**
     * Update all children and then compact the list.
     */
    public void update() {
        // All children act first, so ones that became invisible still get this update.
        onAction();
        removeInactive();
    }

    /**
     * Sort all children.
     */
    public void sort() {
        // Elements must be mutually Comparable, or Collections.sort throws ClassCastException.
        java.util.Collections.sort(this);
    }

    @Override
    /** Forward update to every child. */
    public void onAction() {
        int idx = 0;
        // The count is read once. Children added during the pass are skipped, and removals make
        // get throw IndexOutOfBoundsException.
        int cnt = size();
        while (idx < cnt) {
            T child = get(idx);
            child.onAction();
            idx++;
        }
    }

    @Override
    /** Forward render to every child. */
    public void onRender() {
        int idx = 0;
        int cnt = size();
        while (idx < cnt) {
            T child = get(idx);
            child.onRender();
            idx++;
        }
    }
}
