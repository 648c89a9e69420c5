package com.jalreto.game.engine.ex;

import java.util.Stack;

/**
 * A stack of active objects of a specific derived type.
 * 
 * @param <T>
 *            is the specific derived type stored by the stack.
 */
public class BaseStack<T extends ActiveObject> extends ActiveObject {
    /**
     * The collection of stored objects.
     */
    protected Stack<T> items = new Stack<T>();

    /**
     * The type of objects stored by this collection.
     */
    protected Class<T> element;

    /**
     * Constructs a new BaseStack object with elements of the given type.<br>
     * 
     * // Constructs an instance of BaseStack which manages 'Robot' types<br>
     * BaseStack&lt;Robot&gt; robots = new BaseStack&lt;Robot&gt;(Robot.class)
     * 
     * @param type
     *            is the type of objects stored by this instance of BaseStack.
     */
    public BaseStack(Class<T> type) {
        super();
        // Both capabilities start on, so a new stack takes part in logic and rendering right away.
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
            // The element type needs an accessible no-argument constructor, and reflection
            // failures are rethrown unchecked. The new object is placed on top.
            ActiveObject obj = element.newInstance();
            items.push((T) obj);
            return (T) obj;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Clears the contents of the stack.<br>
     */
    public void clear() {
        items.clear();
    }

    /**
     * Gets a specific instance from the stack.
     * 
     * @param i
     *            is the index within the stack.
     * 
     * @return the instance specified by 'i'.
     */
    public T get(int i) {
        // Index 0 is the bottom of the stack, which holds the first object pushed.
        return items.get(i);
    }

    /**
     * Gets the number of elements stored within the stack.
     * 
     * @return the number of element stored within the stack.
     */
    public int size() {
        return items.size();
    }

    /**
     * Gets the type of objects stored by this stack.
     * 
     * @return the element type stored by this stack.
     */
    public Class<T> getElementType() {
        return element;
    }

    public T pop() {
        // Removes and returns the top object. Throws EmptyStackException when the stack is empty.
        return items.pop();
    }

    public void push(T e) {
        // Pushes an existing object without creating one. The same object may be pushed more than
        // once, and it is then updated and rendered once per entry.
        items.push(e);
    }

    /**
     * Called for every logic cycle; removes the objects whose logic is disabled.
     */
    @Override
    public void onAction() {
        if (actionEnabled) {
            synchronized (this.items) {
                final int c = items.size();

                // Objects are updated from bottom to top. The count is read once, so objects
                // pushed during the pass wait for the next cycle.
                for (int i = 0; i < c; i++) {
                    ActiveObject item = this.items.get(i);
                    if (item.actionEnabled) {
                        item.onAction();
                    }
                }
            }

            synchronized (this.items) {
                // Walking down from the top keeps the unchecked indices stable while disabled
                // objects are removed, wherever they sit in the stack.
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
