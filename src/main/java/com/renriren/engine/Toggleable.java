package com.renriren.engine;

/**
 * The contract for implementing two-state buttons, checkboxes, switches and similar 
 * interactive objects.  The interface defines get/set toggled methods, which switch 
 * its state and define whether it is currently toggled on or off.
 */
public interface Toggleable {
	/**
	 * @return the boolean state the object is currently toggled or not.
	 */
	boolean isToggled();
	/**
	 * Sets the boolean state to the supplied argument.
	 * @param toggled a conditional on how the object should react/render.
	 */
	void setToggled(boolean toggled);
}
