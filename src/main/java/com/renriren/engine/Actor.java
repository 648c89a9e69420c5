package com.renriren.engine;

import android.hardware.SensorEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Common callback interface for engine objects.
 */
public interface Actor {
	
	/**
	 * Both release() and dispose() are declared; implementations define how the two differ.
	 */
	public void release();
	
	/**
	 * Returns this instance's content view.
	 * 
	 * @return The content view.  
	 */
	public View getContentView();
	
	public View getView();
	
	/**
	 * Initializes the Actor.
	 */
	public void onInitialize();

	/**
	 * Returns {@code true} if the Actor is active.
	 */
	public boolean isActive();
	
	public void onTerminate();

	public void onEnter();

	public void onCommand(int keyCode);

	/**
	 * Allows the Actor to react to touch screen events.
	 */
	public boolean onTouchEvent(MotionEvent event);

	/**
	 * Renders the Actor.
	 */
	public void onRender();

	/**
	 * Allows the Actor to react to a sensor event.
	 */
	public void onSensor(SensorEvent event);

	public void onLeave();

	public boolean isFinished();
	
	/**
	 * Drag coordinates, plus an extra int whose meaning the implementing class defines.
	 */
	public void onDrag(int x, int y, int data);
	
	/**
	 * Allows the Actor to update itself.
	 */
	public void onAction();

	/**
	 * Sets this Actor's active state.
	 * 
	 * @see #isActive()
	 */
	public void setActive(boolean active);
	
	/**
	 * Declared separately from onInitialize(); implementations decide what is restored.
	 */
	public void reset();

	public void dispose();

	/**
	 * Sets the content view of this instance.
	 * 
	 * @param view The view to set.
	 */
	public void setContentView(View view);
}
