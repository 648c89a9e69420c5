package com.jalreto.game.engine.ex;

import java.util.ArrayList;

/**
 * An array of active objects of a specific derived type.
 * 
 * @param <T>
 *            is the specific derived type stored by the array.
 */
public class BaseArray<T extends ActiveObject> extends ActiveObject {
    /**
     * The collection of stored objects.
     */
    protected ArrayList<T> items = new ArrayList<T>();

    /**
     * The type of objects stored by this collection.
     */
    protected Class<T> element;

    /**
     * Constructs a new BaseArray object with elements of the given type.<br>
     * 
     * // Constructs an instance of BaseArray which manages 'Robot' types<br>
     * BaseArray&lt;Robot&gt; robots = new BaseArray&lt;Robot&gt;(Robot.class)
     * 
     * @param type
     *            is the type of objects stored by this instance of BaseArray.
     */
    public BaseArray(Class<T> type) {
        super();
        // Both capabilities start on, so a new array takes part in logic and rendering right away.
        super.renderEnabled = true;
        super.actionEnabled = true;
        element = type;
    }

    /**
     * Creates an instance of the specified type and adds it to the collection.
     * 
     * @return the newly created instance.
     */
    public T create() {
        try {
            // The element type needs an accessible no-argument constructor. Any reflection failure
            // is rethrown as an unchecked RuntimeException.
            ActiveObject obj = element.newInstance();
            items.add((T) obj);
            return (T) obj;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Clears the contents of the array.<br>
     */
    public void clear() {
        items.clear();
    }

    /**
     * Gets a specific instance from the array.
     * 
     * @param i
     *            is the index within the array.
     * 
     * @return the instance specified by 'i'.
     */
    public T get(int i) {
        return items.get(i);
    }

    /**
     * Gets the number of elements stored within the array.
     * 
     * @return the number of element stored within the array.
     */
    public int size() {
        return items.size();
    }

    /**
     * Gets the type of objects stored by this array.
     * 
     * @return the element type stored by this array.
     */
    public Class<T> getElementType() {
        return element;
    }

    /**
     * Called for every logic cycle; removes the objects whose logic is disabled.
     */
    @Override
    public void onAction() {
        // A disabled array neither updates its items nor removes any of them.
        if (actionEnabled) {
            synchronized (this.items) {
                // The count is read once, so only items present when the pass starts are visited.
                // Items added during the pass wait for the next cycle.
                final int c = items.size();

                for (int i = 0; i < c; i++) {
                    ActiveObject item = this.items.get(i);
                    if (item.actionEnabled) {
                        item.onAction();
                    }
                }
            }

            // Items that disabled their logic, including during this pass, are dropped in the same
            // cycle, after every update has run.
            synchronized (this.items) {
                // Removal walks backwards so that removing index i does not shift the items still
                // to be checked.
                for (int i = items.size() - 1; i >= 0; i--) {
                    if (items.get(i).actionEnabled == false) {
                        items.remove(i);
                    }
                }
            }
        }
    }

    /**
     * Called for every render.
     */
    @Override
    public void onRender() {
        // Rendering never removes items. Hidden ones are only skipped.
        if (renderEnabled) {
            synchronized (this.items) {
                final int c = items.size();
                for (int i = 0; i < c; i++) {
                    ActiveObject item = this.items.get(i);
                    if (item.renderEnabled) {
                        item.onRender();
                    }
                }
            }
        }
    }
}
