package com.jalreto.game.engine;

import android.hardware.SensorEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Scene that can hold Android Views.
 * 
 */
public interface Scene2 {
    /**
     * Called when the scene needs to be reset.
     */
    public void onReset();

    /**
     * Called when the scene is rendered.
     */
    public void onRender();

    /**
     * Called on pointer input.
     * 
     * @param type
     * @param x
     * @param y
     */
    public void onPointer(int type, int x, int y);

    /**
     * Called on touch events.
     * 
     * @param event
     * @return boolean
     */
    public boolean onTouchEvent(MotionEvent event);

    /**
     * Called on key input.
     * 
     * @param down
     */
    public void onKey(int down);

    /**
     * Called when sensors' data is available.
     * 
     * @param event
     */
    public void onSensorChanged(SensorEvent event);

    /**
     * Called whenever the scene is no longer active.
     */
    public void onSuspend();

    /**
     * Called once per frame when the scene is active.
     */
    public void onAction();

    /**
     * Called whenever the scene is activated.
     */
    public void onResume();

    /**
     * Called to initialize the scene.
     */
    public void onInitialize();

    /**
     * Called to terminate the scene.
     */
    public void onTerminate();

    /**
     * Called when the scene view is initialized.
     */
    public void onEnter();

    /**
     * Called when the scene view is destroyed.
     */
	public void onLeave();
	
	/**
	 * Set if the view is active
	 * @param b
	 */
	public void setActive(boolean b);
	
	/**
	 * returns is the view is active
	 * @return boolean
	 */
	public boolean isActive();
	
	/**
	 * returns if the view is set to visible
	 * @return boolean
	 */
	public boolean isVisible();
	
	/**
	 * Set the content View
	 * @param c
	 */
	public void setView(View c);
	
	/**
	 * returns the user content View 
	 * @return View
	 */
	public View getView();
	
	/**
	 * Returns the root View
	 * @return View
	 */
	public View getRootView();

}
