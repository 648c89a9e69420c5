/*
 * Plain menu entry holding a group, id, order, title, icon and visibility, with setters that
 * return the item so calls can be chained. A new item starts visible, with no icon and with zero
 * group, order and id.
 */
package com.cysano.menus;

import android.graphics.drawable.Drawable;

import com.cysano.GameEngine;

public final class MenuItem2 {
	protected int group;
	protected Drawable icon;
	protected int id;
	protected int order;
	protected CharSequence title;
	protected boolean visible;
	public MenuItem2() {
		icon = null;
		visible = true;		
		group = 0;
		order = 0;
		id = 0;
	}
	public int getGroup() {
		return group;
	}
	public Drawable getIcon() {
		return icon;
	}
	public int getId() {
		return id;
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
	public MenuItem2 setIcon(int resId) {
		// Loads the drawable through the engine callback's context when this is called, not when
		// the item is drawn.
		icon = GameEngine.getEngineCallback().getContext().getResources().getDrawable(resId);
		return this;
	}
	public MenuItem2 setIcon(Drawable drawable) {
		icon = drawable;
		return this;
	}
	public MenuItem2 setTitle(int resId) {
		title = GameEngine.getEngineCallback().getContext().getResources().getString(resId);
		return this;
	}	
	public MenuItem2 setTitle(CharSequence chars) {
		title = chars;
		return this;
	}
	public MenuItem2 setVisible(boolean state) {
		visible = state;
		return this;
	}
}
