/*
 * A node that owns a list of children of one class and drives them each frame. addNew creates
 * children reflectively, so the class needs an accessible no-argument constructor, and any failure
 * surfaces as a RuntimeException. onAction runs active children and then prunes every inactive
 * one; onRender draws visible children and prunes nothing.
 */
package com.renriren.engine.ex;

import java.util.ArrayList;

public class BaseArray<T extends Node2> extends Node2 {
    protected ArrayList<T> items = new ArrayList<T>();
    protected Class<T> type;

    public BaseArray(Class<T> itemType) {
        this.active = true;
        this.visible = true;
        this.type = itemType;
    }

    public T addNew() {
        try {
            T item = this.type.newInstance();
            this.items.add(item);
            return item;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void clear() { this.items.clear(); }

    public T get(int index) { return this.items.get(index); }

    public Class<T> getType() { return this.type; }

    @Override
    public void onAction() {
        if (!this.active) return;
        synchronized (this.items) {
            // n is read once, so children appended during this pass first run on the next one.
            int n = this.items.size();
            for (int i = 0; i < n; ++i) {
                T item = this.items.get(i);
                if (item.active) item.onAction();
            }
        }
        synchronized (this.items) {
            // Walking from the end means remove(i) only shifts entries already checked.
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
