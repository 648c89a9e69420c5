/*
 * Grid of sliding pieces used as a breadth-first search state: moves offers four directions per
 * occupied cell, apply slides one piece in place, and isSolved checks for a TARGET piece on the
 * target cell. Because apply changes the grid, callers copy a board before applying a move, and
 * equals and hashCode read only the cells so repeated positions can be recognised.
 */
package com.renriren.games.gamelib.banquise;

import com.renriren.games.gamelib.bfs.SearchState;
import java.util.ArrayList;
import java.util.List;

public class Board implements SearchState<Board,Move> {
	/**
	 * Indexed [x][y], column first, each cell holding EMPTY, BLOC or TARGET.
	 */
	int[][] cells;
	int width;
	int height;
	int targetX,targetY;

	public static final int EMPTY=0;
	public static final int BLOC=1;
	public static final int TARGET=2;

	private boolean inBounds(int i,int j) {
		return i>=0 && j>=0 && i<width && j<height;
	}
	
	@Override
	public List<Move> moves() {
		List<Move> moves=new ArrayList<>(width*height);
		for (int j=0;j<height;j++) {
			for (int i=0;i<width;i++) {
				if (cells[i][j]!=EMPTY) {
					moves.add(new Move(i,j,Direction.Sud));
					moves.add(new Move(i,j,Direction.Nord));
					moves.add(new Move(i,j,Direction.Est));
					moves.add(new Move(i,j,Direction.Ouest));
				}
			}
		}
		return moves;
	}

	@Override
	public void print() {
		for (int j=0;j<height;j++) {
			for (int i=0;i<width;i++) {
				switch (cells[i][j]) {
				case EMPTY:
					System.out.print('.');
					break;
				case TARGET:
					System.out.print('T');
					break;
				case BLOC:
					System.out.print('X');
					break;
				}
			}
			System.out.println();
		}
		System.out.println("--");
	}

	@Override
	public boolean isSolved() {
		return cells[targetX][targetY]==TARGET;
	}

	// Slides the piece until it hits another one; returns true if the target piece left the board.
	@Override
	public boolean apply(Move move) {
		// The piece is lifted before scanning so the loop, which starts on its own cell, does not
		// stop on it.
		int value=cells[move.position.x][move.position.y];
		cells[move.position.x][move.position.y]=EMPTY;
		int i=move.position.x;
		int j=move.position.y;
		while (inBounds(i, j)) {
			if (cells[i][j]!=EMPTY) {
				// Steps back to the last free cell; if the very next cell is occupied, this is the
				// starting cell, so the piece stays put.
				cells[i-move.direction.dx][j-move.direction.dy]=value;
				return false;
			}
			i+=move.direction.dx;
			j+=move.direction.dy;
		}
		// Reaching here means the piece slid off the board and is not written back; only a TARGET
		// piece makes this return true.
		if (value==TARGET) return true;
		return false;
	}

	@Override
	public Board copy() {
		Board board=new Board();
		board.width=width;
		board.height=height;
		board.targetX=targetX;
		board.targetY=targetY;
		board.cells=new int[width][height];
		for (int j=0;j<height;j++) {
			for (int l=0;l<width;l++) {
				board.cells[l][j]=cells[l][j];
			}
		}
		return board;
	}

	@Override
	public boolean equals(Object o) {
		Board b=(Board)o;
		for (int i=0;i<height;i++) {
			for (int j=0;j<width;j++) {
				if (cells[j][i]!=b.cells[j][i]) return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		int c=0;
		for (int i=0;i<height;i++) {
			for (int j=0;j<width;j++) {
				if (cells[j][i]!=Board.EMPTY) {
					// A piece at column 3, row 2 adds 3<<2 = 12; only occupancy counts, not piece
					// type.
					c+=j<<i;
				}
			}
		}
		return c;
	}
}
