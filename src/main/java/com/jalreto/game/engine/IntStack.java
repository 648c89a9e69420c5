/*
 * One shared static stack of at most 16 ints: a push past capacity is ignored, and a pop when
 * empty returns 0, so check hasItems first.
 */
package com.jalreto.game.engine;

public final class IntStack {

	private static final int CAPACITY = 16;
	private static int size = 0;
	private static int[] items = new int[CAPACITY];

	public static boolean hasItems() {
		return size > 0;
	}

	public static int pop() {
		if (size > 0) {
			return items[--size];
		} else {
			return 0;
		}
	}

	public static void push(int value) {
		if (size < CAPACITY) {
			items[size++] = value;
		}
	}
}
