/*
 * Builds a Board from text rows, one string per row, taking the width from the first row; '_', 'X'
 * and 'T' become EMPTY, BLOC and TARGET, and any other character throws a RuntimeException.
 */
package com.renriren.games.gamelib.banquise;

public class LevelParser {
	
	Board board;

	public LevelParser(String[] charBoard, int targetX, int targetY) {
		int width=charBoard[0].length();
		int height=charBoard.length;
		board=new Board();
		board.width=width;
		board.height=height;
		board.targetX=targetX;
		board.targetY=targetY;
		board.cells = new int[width][height];
		for (int j=0;j<height;j++) {
			for (int i=0;i<width;i++) {
				char c = charBoard[j].charAt(i);
				switch (c) {
				case '_':
					board.cells[i][j]=Board.EMPTY;
					break;
				case 'X':
					board.cells[i][j]=Board.BLOC;
					break;
				case 'T':
					board.cells[i][j]=Board.TARGET;
					break;
				default:
					throw new RuntimeException();
				}
			}
		}
	}
	
	public void print() {
		board.print();
	}

}
