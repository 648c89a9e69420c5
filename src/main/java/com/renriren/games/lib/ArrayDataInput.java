/*
 * Reads back the layout ArrayDataOutput writes. Every array is an int count followed by that many
 * elements in DataInputStream's big-endian form, and matrices are a row count followed by each row
 * as a full array. Strings are a presence flag followed by a char array. Nothing in the stream
 * marks types, so reads must follow the exact order of the matching writes.
 */
package com.renriren.games.lib;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ArrayDataInput extends DataInputStream {

	public ArrayDataInput(InputStream in) {
		super(in);
	}

	/**
	 * count:int [boolean ...]
	 */
	public boolean[] readBooleanArray() throws IOException {
		// A negative count makes the allocation throw NegativeArraySizeException before any
		// element is read.
		int count = readInt();
		boolean[] chars = new boolean[count];
		for (int i = 0; i < count; i++) {
			chars[i] = readBoolean();
		}
		return chars;
	}

	public char[] readCharArray() throws IOException {
		int count = readInt();
		char[] chars = new char[count];
		for (int i = 0; i < count; i++) {
			chars[i] = readChar();
		}
		return chars;
	}

	public float[] readFloatArray() throws IOException {
		int count = readInt();
		float[] floats = new float[count];
		for (int i = 0; i < count; i++) {
			floats[i] = readFloat();
		}
		return floats;
	}

	public float[][] readFloatMatrix() throws IOException {
		int count = readInt();
		float[][] matrix = new float[count][];
		// Each row reads its own count, so rows may have different lengths.
		for (int i = 0; i < count; i++) {
			matrix[i] = readFloatArray();
		}
		return matrix;

	}

	public int[] readIntArray() throws IOException {
		int count = readInt();
		int[] ints = new int[count];
		for (int i = 0; i < count; i++) {
			ints[i] = readInt();
		}
		return ints;
	}

	public long[] readLongArray() throws IOException {
		int count = readInt();
		long[] longs = new long[count];
		for (int i = 0; i < count; i++) {
			longs[i] = readLong();
		}
		return longs;
	}

	public String readNullableString() throws IOException {
		// A true flag means a string follows; false yields null with nothing more to read.
		boolean isNull = !readBoolean();
		if (!isNull) {
			return new String(readCharArray());
		}
		return null;
	}

	public String[] readStringArray() throws IOException {
		int count = readInt();
		String[] strs = new String[count];
		for (int i = 0; i < count; i++) {
			strs[i] = readNullableString();
		}
		return strs;
	}

	public String[][] readStringMatrix() throws IOException {
		int rows = readInt();
		String[][] matrix = new String[rows][];
		for (int i = 0; i < rows; i++) {
			matrix[i] = readStringArray();
		}
		return matrix;
	}
}
