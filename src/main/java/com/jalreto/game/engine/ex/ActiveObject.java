package com.jalreto.game.engine.ex;

import com.jalreto.game.engine.GameElement;

/**
 * A generic object that can be called 'onAction' and 'onRender'.<br>
 * 
 * Each capability (rendering and logic) can be enabled and disabled by calling 'show' or 'hide' for rendering or
 * 'setActionEnabled' and 'getActionEnabled' for logic.<br>
 * 
 * Normally when you create a class that inherits from ActiveObject you would override either or both 'onAction' and
 * 'onRender'.
 * 
 */
public class ActiveObject implements GameElement {
    /**
     * Determines if this instance will receive an 'onAction' callback.
     */
    public boolean actionEnabled;

    /**
     * Determines if this instance will receive an 'onRender' callback.
     */
    public boolean renderEnabled;

    /**
     * Hide this object from the rendering pipeline.
     * 
     * @return always true.
     */
    public boolean hide() {
        // Only rendering stops. Logic keeps running, and the object stays in its container.
        renderEnabled = false;
        return true;
    }

    /**
     * Gets the current state of the logic for this instance.
     * 
     * @return true if the instance's logic is active, false otherwise.
     */
    public boolean getActionEnabled() {
        return actionEnabled;
    }

    /**
     * Gets the current state of the rendering for this instance.
     * 
     * @return true if the instance's rendering is active, false otherwise.
     */
    public boolean getRenderEnabled() {
        return renderEnabled;
    }

    /**
     * Enables and disables instance for logic processing.
     * 
     * @param actionEnabled
     *            is a flag which determines its target state (active or inactive).
     */
    public void setActionEnabled(boolean actionEnabled) {
        // Both flags start false on a new object, so nothing is called until they are set.
        // Clearing this flag inside a BaseArray or BaseStack makes the container drop the object
        // at the end of its next logic pass.
        this.actionEnabled = actionEnabled;
    }

    /**
     * Enables and disables the instance for rendering.
     * 
     * @param renderEnabled
     *            is a flag which determines its target state (active or inactive).
     */
    public void setRenderEnabled(boolean renderEnabled) {
        // Unlike disabled logic, disabled rendering never makes a container remove the object.
        this.renderEnabled = renderEnabled;
    }

    /**
     * Adds this object to the rendering pipeline.
     * 
     * @return always true.
     */
    public boolean show() {
        // This does not re-enable logic, and an object already removed for disabled logic is not
        // brought back.
        renderEnabled = true;
        return true;
    }

    /**
     * Override this function to handle logic processing.
     */
    @Override
    public void onAction() {
    }

    /**
     * Override this function to perform rendering operations.
     */
    @Override
    public void onRender() {
    }

}
