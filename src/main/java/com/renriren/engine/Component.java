/*
 * Lets an object handle input in onAction and draw itself in onRender.
 */
package com.renriren.engine;

public interface Component {
	public void onAction();
	public void onRender();
}
