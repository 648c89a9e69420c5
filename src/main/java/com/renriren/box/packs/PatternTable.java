package com.renriren.box.packs;

/**
 * The built-in levels played behind the home menu (pack mode, world -1): blockGroups[level] is the
 * board, rows from the top, each cell null or a spec {type}; blockTable[level] is the solution,
 * one {col, row, toCol, toRow} step per move, with rows counted from the bottom.
 */
public final class PatternTable {

	private static final int[][][][] BOARDS = {
		{
			{ null, null, null, null, null },
			{ null, null, null, null, null },
			{ null, null, null, null, null },
			{ null, null, null, null, null },
			{ { 1 }, null, { 1 }, { 1 }, null } },
		{
			{ null, null, null, null, null },
			{ null, null, null, null, null },
			{ null, null, null, { 2 }, null },
			{ null, null, null, { 2 }, null },
			{ { 1 }, { 1 }, { 2 }, { 1 }, null } },
		{
			{ null, null, null, null, null },
			{ null, null, null, null, null },
			{ null, null, null, null, null },
			{ null, null, null, { 3 }, null },
			{ null, { 3 }, null, { 3 }, null } },
	};

	private static final int[][][] PLANS = {
		{ { 0, 0, 1, 0 } },
		{ { 2, 0, 3, 0 } },
		{ { 3, 1, 2, 1 } },
	};

	public static final int[][][][] blockGroups = new int[100][][][];
	public static final int[][][] blockTable = new int[100][][];

	static {
		for (int i = 0; i < blockGroups.length; i++) {
			blockGroups[i] = BOARDS[i % BOARDS.length];
			blockTable[i] = PLANS[i % PLANS.length];
		}
	}

	private PatternTable() {
	}
}
