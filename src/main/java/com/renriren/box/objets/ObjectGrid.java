/*
 * Builds a grid of MovingPiece objects from a three-level layout array. layout[y][x] is either
 * null for an empty cell or an array of one or two values that is passed to the piece. Each
 * piece's pixel position is its column times cellWidth and its row times rowHeight.
 */
package com.renriren.box.objets;

import com.renriren.box.GameState;

public class ObjectGrid {

	public MovingPiece [][] cells;
	public int[][][] layout;
	int[][] sizes ;

	public ObjectGrid(int[][][] layout, int[][] sizes) {
		// clone copies only the outer array, so the rows are still shared with the caller.
		this.layout = layout.clone();
		this.sizes = sizes.clone();
		buildCells();
	}

	public int scaleY(int y){
		return y*GameState.rowHeight;
	}
	public int scaleX(int x){
		return x*GameState.cellWidth;
	}
	public void buildCells() {
		// Every row is sized to the length of row 0, so no row may be shorter than that. A cell
		// array of length 0, or longer than 2, also leaves that cell null.
		cells = new MovingPiece[layout.length][layout[0].length];

		for (int y = 0; y<layout.length; y++){
			for (int x = 0; x<layout[0].length; x++){
				if (layout[y][x]==null)
					cells[y][x] =  null;
				else if (layout[y][x].length==1)
					cells[y][x] =  new MovingPiece(x, y, scaleX(x),scaleY(y),layout[y][x][0]);
				else if (layout[y][x].length==2)
					cells[y][x] =  new MovingPiece(x, y, scaleX(x),scaleY(y),layout[y][x][0],layout[y][x][1]);
			}
		}
	}

	public ObjectGrid(int[][][] palette2) {
		layout = palette2;
		buildCells();
	}
}
