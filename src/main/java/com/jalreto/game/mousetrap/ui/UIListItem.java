/*
 * List row widget carrying its index in the list and an arbitrary data object; bind is an empty
 * hook for subclasses.
 */
package com.jalreto.game.mousetrap.ui;

public class UIListItem extends UIControl {
	public int listPosition;
	public Object data;

	public Object getData() {
		return data;
	}

	public int getPosition() {
		return listPosition;
	}

	public void setData(Object value) {
		this.data = value;
	}

	public void setPosition(int value) {
		this.listPosition = value;
	}

	public void bind() {
		
	}

}
