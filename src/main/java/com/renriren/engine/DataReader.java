package com.renriren.engine;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Provides convenience methods for asset strings and integer arrays.
 * 
 * @see DataInputStream
 */
public class DataReader extends DataInputStream {
	/**
	 * Initializes the DataReader reading from the given file.
	 */
	public DataReader(File source) throws FileNotFoundException {
		super(new FileInputStream(source));
	}

	/**
	 * Initializes the DataReader reading from the given stream.
	 */
	public DataReader(InputStream source) {
		super(source);
	}

	/**
	 * Initializes the DataReader, advancing the input stream by {@code offset} bytes.
	 * 
	 * @see #skip(long)
	 */
	public DataReader(InputStream source, int offset) throws IOException {
		super(source);
		// Bytes are skipped before any read, so offset counts from the stream's current position.
		skip(offset);
	}

	/**
	 * Returns {@code size} bytes read as a new byte array.
	 */
	public final byte[] readBytes(int size) throws IOException {
		byte[] r = new byte[size];
		readFully(r, 0, size);
		return r;
	}

	/**
	 * Returns {@code size} integers read as a new integer array.
	 */
	public final int[] readIntArray(int size) throws IOException {
		int[] r = new int[size];
		for (int n = 0; n < size; n += 1) {
			r[n] = readInt();
		}
		return r;
	}

	/**
	 * Returns the string who's size is determined by the first two bytes in the input stream.
	 */
	public final String readString() throws IOException {
		// The length is a signed 16-bit value, so lengths above 32767 come out negative and the
		// array allocation throws.
		short size = readShort();
		if (size == 0)
			return "";
		byte[] bytes = new byte[size];
		readFully(bytes, 0, size);
		// Decodes with the platform default charset.
		return new String(bytes);
	}

	public final String readFixedString(int size) throws IOException {
		// A size of 0 yields an empty string without reading.
		byte[] bytes = new byte[size];
		readFully(bytes, 0, size);
		return new String(bytes);
	}
}
