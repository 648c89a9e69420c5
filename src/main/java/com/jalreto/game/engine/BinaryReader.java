package com.jalreto.game.engine;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Utility helper to read data types from an InputStream.
 * 
 * This class extends {@link DataInputStream} and provides convenience methods for reading common
 * primitive types and text formats used within the game engine.
 * 
 * 
 */
public class BinaryReader extends DataInputStream {

    /**
     * Constructs a new {@link BinaryReader} that wraps the given {@link InputStream} and skips a
     * specified number of bytes at the beginning.
     * 
     * @param is the input stream to be read
     * @param startIndex the number of bytes to skip before reading starts
     * @throws IOException if an I/O error occurs during stream skipping
     */
    public BinaryReader(InputStream is, int startIndex) throws IOException {
        super(is);
        // The start offset is consumed before any read, so all later reads are relative to it.
        skip(startIndex);
    }

    /**
     * Constructs a new {@link BinaryReader} that wraps the given {@link InputStream}.
     * 
     * @param is the input stream to be read
     */
    public BinaryReader(InputStream is) {
        super(is);
    }

    /**
     * Constructs a new {@link BinaryReader} from a file on disk.
     * 
     * @param file the file to read from
     * @throws FileNotFoundException if the file cannot be opened
     */
    public BinaryReader(File file) throws FileNotFoundException {
        super(new FileInputStream(file));
    }

    /**
     * Reads a fixed number of bytes from the stream.
     * 
     * @param length the number of bytes to read
     * @return an array containing the read bytes
     * @throws IOException if an I/O error occurs
     */
    public final byte[] readBytes(int length) throws IOException {
        // A negative length throws NegativeArraySizeException.
        byte[] val = new byte[length];
        readFully(val, 0, length);
        return val;
    }

    /**
     * Reads a sequence of integers from the stream.
     * 
     * @param length the number of integers to read
     * @return an array containing the read integers
     * @throws IOException if an I/O error occurs
     */
    public final int[] readIntArray(int length) throws IOException {
        int[] array = new int[length];
        for (int i = 0; i < length; i++) {
            // DataInputStream reads each int as 4 big-endian bytes.
            array[i] = readInt();
        }
        return array;
    }

    /**
     * Reads a short-length encoded string from the stream. The first short indicates the number of
     * bytes to read.
     * 
     * @return the decoded string
     * @throws IOException if an I/O error occurs
     */
    public final String readShortString() throws IOException {
        // The prefix is a signed big-endian 16-bit count. A negative count throws
        // NegativeArraySizeException, and 0 returns "" without reading.
        int len = readShort();
        if (len == 0) {
            return "";
        } else {
            byte[] b = new byte[len];
            readFully(b, 0, len);
            // Bytes are decoded with the platform default charset.
            return new String(b);
        }
    }

    /**
     * Reads a fixed-size string from the stream.
     * 
     * @param count the number of bytes to read
     * @return the decoded string
     * @throws IOException if an I/O error occurs
     */
    public final String readFixedString(int count) throws IOException {
        byte[] b = new byte[count];
        readFully(b, 0, count);
        // All count bytes are kept, including any padding after the text.
        return new String(b);
    }
}
