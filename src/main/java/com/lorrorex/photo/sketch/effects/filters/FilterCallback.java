/*
 * Declares a callback with reset() and setFilterIndex(int), neither returning a value.
 */
package com.lorrorex.photo.sketch.effects.filters;

public interface FilterCallback {
	
	public void reset();
	public void setFilterIndex(int index);
	
	
	
}
