package com.jalreto.game.engine;

/**
 * Interface describing a component whose state can be toggled on or off.
 * 
 * Classes implementing this interface provide mechanisms to query and modify
 * their active state.
 */
public interface Toggleable {
    /**
     * Returns whether the component is currently in an "on" state.
     * 
     * @return {@code true} if the component is active, {@code false} otherwise.
     */
    public boolean isOn();

    /**
     * Sets the on/off state of the component.
     * 
     * @param value {@code true} to activate the component, {@code false} to deactivate it.
     */
    public void setOn(boolean value);
}
