/*
 * Base tree node. Both flags start false by Java default, so containers and subclasses must set
 * them. onAction and onRender do nothing here, and hide and show always return true.
 */
package com.renriren.engine.ex;

import com.renriren.engine.Component;

public class Node2 implements Component {
    public boolean active;

    public boolean visible;

    public boolean hide() {
        this.visible = false;
        return true;
    }

    public boolean isActive() { return this.active; }

    public boolean isVisible() { return this.visible; }

    @Override
    public void onAction() {
    }

    @Override
    public void onRender() {
    }

    public void setActive(boolean value) { this.active = value; }

    public void setVisible(boolean value) { this.visible = value; }

    public boolean show() {
        this.visible = true;
        return true;
    }
}
