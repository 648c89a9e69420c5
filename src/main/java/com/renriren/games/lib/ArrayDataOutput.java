/*
 * Writes arrays, matrices and nullable strings as an int count followed by the elements, using
 * DataOutputStream's big-endian primitives, in the layout ArrayDataInput reads back. Matrices
 * write their row count and then each row as a complete array. String arrays give each element its
 * own null flag. A null array or row fails when its length is read; only strings may be null.
 */
package com.renriren.games.lib;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ArrayDataOutput extends DataOutputStream {

	public ArrayDataOutput(OutputStream out) {
		super(out);
	}

	/**
	 * count:int [boolean ...]
	 */
	public void writeBooleanArray(boolean[] value) throws IOException {
		writeInt(value.length);
		for (int i = 0; i < value.length; i++) {
			writeBoolean(value[i]);
		}
	}

	/**
	 * count:int [char ...]
	 */
	public void writeCharArray(char[] value) throws IOException {
		writeInt(value.length);
		for (int i = 0; i < value.length; i++) {
			writeChar(value[i]);
		}
	}

	public void writeFloatArray(float[] floats) throws IOException {
		writeInt(floats.length);
		for (int i = 0; i < floats.length; i++) {
			writeFloat(floats[i]);
		}
	}

	public void writeFloatMatrix(float[][] value) throws IOException {
		// 2 {{1,2},{3,4}}
		writeInt(value.length);
		// For {{1,2},{3}} the stream holds 2, then 2, 1f, 2f, then 1, 3f.
		for (int i = 0; i < value.length; i++) {
			writeFloatArray(value[i]);
		}

	}

	public void writeIntArray(int[] ints) throws IOException {
		writeInt(ints.length);
		for (int i = 0; i < ints.length; i++) {
			writeInt(ints[i]);
		}
	}

	public void writeLongArray(long[] longs) throws IOException {
		writeInt(longs.length);
		for (int i = 0; i < longs.length; i++) {
			writeLong(longs[i]);
		}
	}

	public void writeNullableString(String str) throws IOException {
		boolean isNull = (str == null);
		if (isNull) {
			writeBoolean(false);
		} else {
			writeBoolean(true);
			// The flag byte, a four-byte length and two bytes per char, so "ab" takes 1+4+4 = 9
			// bytes.
			writeCharArray(str.toCharArray());
		}
	}

	/**
	 * String[x] => [[count:int][string...]]
	 */
	public void writeStringArray(String[] strs) throws IOException {
		writeInt(strs.length);
		for (int i = 0; i < strs.length; i++) {
			writeNullableString(strs[i]);
		}
	}

	/**
	 * String[x][y] => [count:int][String[y]...]
	 */
	public void writeStringMatrix(String[][] value) throws IOException {
		// 2 {{1,2},{3,4}}
		writeInt(value.length);
		for (int i = 0; i < value.length; i++) {
			writeStringArray(value[i]);
		}
	}
}
