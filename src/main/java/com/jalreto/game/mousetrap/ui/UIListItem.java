package com.jalreto.game.mousetrap.ui;

public class UIListItem extends UIControl {
	/**
	 * getPosition returns this value, not the inherited position vector.
	 */
	public int position2;
	public Object data;

	public Object getData() {
		return data;
	}

	public int getPosition() {
		return position2;
	}

	public void setData(Object value) {
		this.data = value;
	}

	public void setPosition(int value) {
		this.position2 = value;
	}

	public void bind() {
		
	}

}
