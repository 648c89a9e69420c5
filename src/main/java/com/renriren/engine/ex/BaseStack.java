/*
 * Works like the list-based container, but the children sit on a Stack. Index 0 is the oldest
 * entry, so onAction and onRender run bottom to top, while pop takes the newest and throws
 * EmptyStackException when the stack is empty. addNew pushes a reflectively built child and needs
 * an accessible no-argument constructor. Stack is a Vector whose own methods lock the same object
 * these blocks synchronize on, so a push from another thread waits for a whole pass.
 */
package com.renriren.engine.ex;

import java.util.Stack;

public class BaseStack<T extends Node2> extends Node2 {
    protected Stack<T> items;
    protected Class<T> type;

    public BaseStack(Class<T> itemType) {
        this.items = new Stack<T>();
        this.active = true;
        this.visible = true;
        this.type = itemType;
    }

    public T addNew() {
        try {
            T item = this.type.newInstance();
            this.items.push(item);
            return item;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void clear() { this.items.clear(); }

    public T get(int index) { return this.items.get(index); }

    public Class<T> getType() { return this.type; }

    public T pop() { return this.items.pop(); }

    public void push(T item) { this.items.push(item); }

    @Override
    public void onAction() {
        if (!this.active) return;
        synchronized (this.items) {
            int n = this.items.size();
            for (int i = 0; i < n; ++i) {
                T item = this.items.get(i);
                if (item.active) item.onAction();
            }
        }
        synchronized (this.items) {
            // Reverse order keeps remove(i) from skipping unchecked entries; once removed, a child
            // can no longer be popped.
            int i = this.items.size() - 1;
            while (i >= 0) {
                if (!this.items.get(i).active) this.items.remove(i);
                --i;
            }
        }
    }

    @Override
    public void onRender() {
        if (!this.visible) return;
        synchronized (this.items) {
            int n = this.items.size();
            for (int i = 0; i < n; ++i) {
                T item = this.items.get(i);
                if (item.visible) item.onRender();
            }
        }
    }

    public int size() { return this.items.size(); }
}
