/*
 * Holds one menu entry: group and item ids, an order value, a title, an icon and a visibility
 * flag. MenuItemList and MenuAdapter in this package read and fill the protected fields directly.
 * Other callers use the getters and the chaining setters, each of which returns this same item.
 */
package com.renriren.engine.menus;

import android.graphics.drawable.Drawable;

import com.renriren.engine.Graphics;

public final class MenuItem2 {
    protected int groupId;
    protected Drawable icon;
    protected int itemId;
    protected int order;
    protected CharSequence title;
    protected boolean visible;

    /**
     * The title stays null until it is set, and visible starts true, so a new item shows until it
     * is hidden.
     */
    protected MenuItem2() {
        groupId = 0;
        icon = null;
        itemId = 0;
        order = 0;
        visible = true;
    }

    public int getGroupId() {
        return groupId;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getItemId() {
        return itemId;
    }

    public int getOrder() {
        return order;
    }

    public CharSequence getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Resolves the drawable through the context held by Graphics.getInstance(), so that instance
     * must already have a context.
     */
    public MenuItem2 setIconRes(int iconRes) {
        icon = Graphics.getInstance().getContext().getResources().getDrawable(iconRes);
        return this;
    }

    public MenuItem2 setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public MenuItem2 setTitleRes(int titleRes) {
        title = Graphics.getInstance().getContext().getResources().getString(titleRes);
        return this;
    }

    public MenuItem2 setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public MenuItem2 setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }
}
