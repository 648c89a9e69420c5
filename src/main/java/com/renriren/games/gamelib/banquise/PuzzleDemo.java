/*
 * Parses a fixed five-by-five level, runs the breadth-first search on it and prints each move of
 * the solution found, or nothing if none exists.
 */
package com.renriren.games.gamelib.banquise;

import com.renriren.games.gamelib.bfs.BfsSearch;
import java.util.List;

public class PuzzleDemo {

	public static void main(String[] args) {
		solve(new String[] {
			"__XXT",
			"_____",
			"_XX__",
			"__X__",
			"XX_X_",
		},3,1);
	}
	
	public static void solve(String[] levelChars,int targetX,int targetY) {
		LevelParser parser=new LevelParser(levelChars,targetX,targetY);
		List<Move> moves=new BfsSearch<>(parser.board).search();
		if (moves!=null) for (Move m:moves) System.out.println(m);
	}
	
}
