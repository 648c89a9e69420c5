package com.cysano.arrays;

import com.cysano.node.Node;

import java.util.ArrayList;

import scene.Actionable;
import scene.Renderable;

/**
 * This is a growable list that holds active game objects in derived class of type Node. It only holds the objects of
 * type T defined by the constructor. Objects are created on allocation and removed once they are disabled.
 *
 * @param <T> game object type that needs to be defined at compile time, derived from Node.
 */
public class NodeArrayDyn<T extends Node> extends Node implements Actionable, Renderable {

    /** the list holding all objects of type T. */
    private ArrayList<T> array = new ArrayList<T>();

    /** class type that needs to be known upfront. */
    private Class<T> type;

    /**
     * create a new node list, setting the class type from the generic T.
     *
     * @param type class of the objects held by this list
     */
    public NodeArrayDyn(Class<T> type) {
        // No objects are created here; each allocate() makes a new one by reflection.
        this.type = type;
    }

    /**
     * creating a new object through reflection.
     *
     * @return T
     */
    private T createObject() {
        try {
            // Requires T to have an accessible no-argument constructor. Any instantiation failure
            // surfaces as a RuntimeException.
            return type.newInstance();
        } catch (Exception e) {
            // exception only thrown on failed reflection.
            throw new RuntimeException(e);
        }
    }

    /**
     * create the next Node object and add it to the list.
     *
     * @return T the next object
     */
    public T allocate() {
        T temp = createObject();
        temp.setVisible(true);
        temp.setEnabled(true);
        // onReset runs after the flags are set, so a reset that changes visibility or enabled
        // state takes precedence.
        temp.onReset();
        array.add(temp);
        return temp;
    }

    /**
     * removes all game objects from the list.
     */
    public void clear() {
        // Objects are dropped, not disabled, so references held elsewhere keep their current
        // state.
        array.clear();
    }

    /**
     * return a game object at the given position if an object was already created.
     *
     * @param index
     *
     * @return T the node at the given array position
     */
    public T get(int index) {
        return array.get(index);
    }

    /**
     * get the current class type that is being used for this array.
     *
     * @return the item class
     */
    public Class<T> getItemClass() {
        return type;
    }

    /**
     * returns the current size of this list.
     *
     * @return number of objects
     */
    public int getSize() {
        return array.size();
    }

    /**
     * execute each Node's own action loop.
     */
    @Override
    public void onAction() {
        // go through each object but only execute action if enabled.
        Node temp;
        // The size is captured first, so objects allocated during this pass are not acted on until
        // the next onAction().
        final int size = array.size();
        for (int i = 0; i < size; i++) {
            temp = array.get(i);
            if (temp.isEnabled())
                temp.onAction();
        }

        // go backwards so we don't run into problems when removing objects.
        for (int i = array.size() - 1; i >= 0; i--) {
            temp = array.get(i);
            if (!temp.isEnabled()) {
                // Removing by index shifts later elements down. Going backwards keeps the indices
                // still to be visited valid and preserves the order of the survivors.
                array.remove(i);
            }
        }
    }

    /**
     * execute each Node's own render loop.
     */
    @Override
    public void onRender() {
        // go through each object but only render if visible and enabled.
        Node temp;
        final int size = array.size();
        for (int i = 0; i < size; i++) {
            temp = array.get(i);
            if (temp.isVisible() && temp.isEnabled()) {
                temp.onRender();
            }
        }
    }
}
