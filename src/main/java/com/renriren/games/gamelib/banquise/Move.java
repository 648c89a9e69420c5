/*
 * Pairs a board cell with a slide direction; toString prints x, y, the direction's ordinal and its
 * name.
 */
package com.renriren.games.gamelib.banquise;

public class Move {
	Position position;
	Direction direction;
	
	public Move(int x,int y,Direction direction) {
		this.position=new Position(x,y);
		this.direction=direction;
	}

	@Override
	public String toString() {
		return position.x+" "+position.y+" "+direction.ordinal()+" "+direction;
	}
}
