/*
 * Keeps game objects in a list that is itself a component. onAction and onRender forward to each
 * element in index order, onActionEx runs onAction and then clean to drop dead objects, and onSort
 * orders the elements by their natural ordering.
 */
package com.renriren.engine;

import core.GameComponent;
import core.GameObject;

import java.util.ArrayList;
import java.util.Collections;

public class GameList<T extends GameObject> extends ArrayList<T> implements GameComponent {
    // Removes every object that is no longer alive.
    public void clean() {
        // Walks backwards so that a removal does not shift elements still waiting to be checked.
        for (int i0 = size() - 1; i0 >= 0; i0--) {
            if (!get(i0).alive) {
                remove(i0);
            }
        }
    }

    @Override
    public void onAction() {
        // Size is read once, so objects added during the loop first act on the next pass.
        int l = size();
        for (int i = 0; i < l; i++) {
            get(i).onAction();
        }
    }

    public void onActionEx() {
        onAction();
        clean();
    }

    @Override
    public void onRender() {
        int l = size();
        for (int i = 0; i < l; i++) {
            get(i).onRender();
        }
    }

    public void onSort() {
        Collections.sort(this);
    }
}
