/*
 * Plain holder for a cell's column x and row y.
 */
package com.renriren.games.gamelib.banquise;

public class Position {
	int x;
	int y;
	
	public Position(int x, int y) {
		this.x = x;
		this.y = y;
	}
	
}
