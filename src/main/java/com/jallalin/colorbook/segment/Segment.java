/*
 * Holds one horizontal pixel run: its row, columns from left up to but not including right, and
 * its block id (-1 until assigned).
 */
package com.jallalin.colorbook.segment;

public class Segment {
	public int line;
	public int left;
	public int right;
	public int block = -1;

	public int order;

	public Segment(int l, int lf, int r, int o) {
		line = l;
		left = lf;
		right = r;
		order = o;
	}
}
