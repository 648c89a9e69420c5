package com.cysano.arrays;

import com.cysano.node.Node;

import java.lang.reflect.Array;

import scene.Actionable;
import scene.Renderable;

/**
 * This is a simple array that holds active game objects in derived class of type Node. All objects are created up
 * front by the constructor. It only holds the objects of type T defined by the constructor.
 *
 * <P>
 * Linked to the array's type is the array size that defines how many objects can be allocated in the array.
 * </p>
 *
 * <P>
 * If it is not possible to allocate a new object of type T, try to free up some elements.
 * </p>
 *
 * @param <T> game object type that needs to be defined at compile time, derived from Node.
 */
public class NodeArray<T extends Node> extends Node implements Actionable, Renderable {

    /** set the current array size. add 1 whenever a new object is added, subtract 1 whenever an object is removed. */
    private int total;

    /** the maximum array size. */
    private int size;

    /** class type that needs to be known upfront. */
    private Class<T> type;

    /** the array to create all objects of type T. */
    private T[] array;

    /**
     * create a new node array, setting the class type from the generic T and pre-allocate all objects. Do not create
     * objects from within the action loop as it will heavily decrease performance.
     *
     * @param type class of the objects held by this array
     * @param size maximum number of objects
     */
    public NodeArray(Class<T> type, int size) {
        // The pool is filled once here, so allocate() never builds objects during the game loop. A
        // negative size fails in createArray, wrapped in a RuntimeException.
        this.size = size;
        this.type = type;
        array = createArray(size);
        // Every slot gets an object up front. Slots below total are live and the rest are parked
        // for reuse, so no slot is ever null.
        for (int i = 0; i < size; i++) {
            array[i] = createObject();
        }
    }

    /**
     * creating a new array of type T through reflection.
     *
     * @param size
     *
     * @return T[]
     */
    @SuppressWarnings("unchecked")
    private T[] createArray(int size) {
        try {
            // Reflection creates a real T[] rather than an Object[] cast to T[], so the array's
            // runtime type matches type.
            return (T[]) Array.newInstance(type, size);
        } catch (Exception e) {
            // exception only thrown on failed reflection.
            throw new RuntimeException(e);
        }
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
     * generate the next Node object. Note that this method returns null in case the array is full.
     *
     * @return T the next object
     */
    public T allocate() {
        // When full, null is returned and nothing changes. With size 0 this is always the case.
        if (total >= size)
            return null;

        // Reuses the first parked slot instead of creating an object. Its old state remains until
        // onReset clears it.
        T temp = array[total];
        temp.setVisible(true);
        temp.setEnabled(true);
        // onReset runs after the flags are set, so a reset that changes visibility or enabled
        // state takes precedence.
        temp.onReset();
        total++;

        return temp;
    }

    /**
     * is there any space left to allocate more objects?
     *
     * @return boolean
     */
    public boolean canAllocate() {
        return total < size;
    }

    /**
     * disables all game objects, but doesnt null them.
     */
    public void clear() {
        // Only live slots are disabled. Parked objects are left as they are, and allocate() turns
        // them on again.
        for (int i = 0; i < total; i++) {
            array[i].setEnabled(false);
        }
        total = 0;
    }

    /**
     * return a game object at the given position if an object was already created.
     *
     * @param index
     *
     * @return T the node at the given array position
     */
    public T get(int index) {
        // No check against total: an index at or above getSize() returns a parked object, and one
        // outside the array throws.
        return array[index];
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
     * @return number of allocated objects
     */
    public int getSize() {
        return total;
    }

    /**
     * return the total size of the array as it was set from the constructor.
     *
     * @return maximum number of objects
     */
    public int getTotalSize() {
        return size;
    }

    /**
     * check if all objects of the array are allocated.
     *
     * @return true if no room is left
     */
    public boolean isFull() {
        // Equivalent to !canAllocate(), because total never exceeds size.
        return total == size;
    }

    /**
     * execute each Node's own action loop.
     */
    @Override
    public void onAction() {
        // go through each object but only execute action if enabled.
        for (int i = 0; i < total; i++) {
            // The bound reads total on every pass, so objects allocated by an onAction() here also
            // act in this same pass.
            Node temp = array[i];
            if (temp.isEnabled())
                temp.onAction();
        }

        // go backwards so we don't run into problems when removing objects.
        for (int i = total - 1; i >= 0; i--) {
            T temp = array[i];
            if (!temp.isEnabled()) {
                // A disabled node is swapped with the last live one, so it is parked at the end
                // and live order is not preserved. Example: total 4 with slot 1 disabled gives
                // total 3, slot 1 holding the old slot 3, and the disabled node in slot 3.
                total--;
                // Walking backwards means the node swapped in from the end has already been
                // checked and is enabled.
                array[i] = array[total];
                array[total] = temp;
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
        for (int i = 0; i < total; i++) {
            temp = array[i];
            if (temp.isVisible() && temp.isEnabled()) {
                temp.onRender();
            }
        }
    }
}
