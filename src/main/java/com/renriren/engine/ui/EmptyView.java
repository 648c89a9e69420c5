/*
 * A class with no state whose constructor only calls the Object constructor.
 */
package com.renriren.engine.ui;

public class EmptyView{
	public EmptyView(){
		super();
	}
}
