package app.io;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A DataInputStream with helpers for byte arrays, int arrays and strings
 * prefixed by their byte length as a short.
 */
public class BinaryReader extends DataInputStream {

    /**
     * Instantiates a BinaryReader.
     *
     * @param in          the java.io.InputStream used to read from
     * @param headersSize number of extra header bytes to skip
     * @throws java.io.IOException
     */
    public BinaryReader(InputStream in, int headersSize) throws IOException {
        super(in);
        // The header bytes are skipped once, before any read, so the first value read starts right
        // after them.
        skip(headersSize);
    }

    public BinaryReader(InputStream in) {
        super(in);
    }

    public BinaryReader(File file) throws FileNotFoundException {
        super(new FileInputStream(file));
    }


    /**
     * Read <code>len</code> bytes
     *
     * @param len number of bytes to read
     * @return the bytes read
     * @throws java.io.IOException if an I/O error occurs
     */
    public final byte[] readBytes(int len) throws IOException {

        // A negative len throws NegativeArraySizeException before any byte is consumed, and a len
        // of 0 gives an empty array.
        byte[] b = new byte[len];
        readFully(b, 0, len);

        return b;
    }

    /**
     * Reads <code>max</code> ints
     *
     * @param max number of ints to read
     * @return the ints read
     * @throws java.io.IOException if an I/O error occurs
     */
    public final int[] readIntArray(int max) throws IOException {
        // Each int takes four big-endian bytes, so reading 3 ints consumes 12 bytes.
        int[] res = new int[max];
        for (int i = 0; i < max; ++i)
            res[i] = readInt();
        return res;
    }


    /**
     * Reads a String prefixed by its byte length as a short, decoded with the
     * platform default charset
     *
     * @return the String read, or "" for a 0 length
     * @throws java.io.IOException if an I/O error occurs
     */
    public final String readString() throws IOException {
        // The prefix counts encoded bytes, not characters, and must match what
        // BinaryWriter.writeString wrote.
        short len = readShort();

        if (len == 0) {
            return "";
        }

        byte[] b = new byte[len];
        readFully(b, 0, len);
        // Bytes are decoded with the platform default charset, so the writer and reader must share
        // that default.
        return new String(b);
    }

}
