/*
 * Four slide directions with unit offsets; Sud increases y, the row index.
 */
package com.renriren.games.gamelib.banquise;

public enum Direction {
	Sud, Nord, Est, Ouest;
	
	public int dx,dy;
	
	static {
		Sud.dx=0;
		Sud.dy=1;
		
		Nord.dx=0;
		Nord.dy=-1;
		
		Est.dx=1;
		Est.dy=0;
		
		Ouest.dx=-1;
		Ouest.dy=0;
	}
}
