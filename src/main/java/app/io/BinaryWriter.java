/*
 * Writes binary data like a DataOutputStream, and adds strings stored as a short byte count
 * followed by their bytes in the platform default charset; a null string is written as count 0.
 */
package app.io;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A DataOutputStream that writes strings prefixed by their byte length as a short.
 */
public class BinaryWriter extends DataOutputStream {

    public BinaryWriter(OutputStream out) {
        super(out);
    }

    public BinaryWriter(File file) throws FileNotFoundException {
        super(new FileOutputStream(file));
    }

    public final void writeString(String s) throws IOException {
        if (s == null) {
            writeShort(0);
            return;
        }

        // The length counts encoded bytes, not characters.
        byte[] data = s.getBytes();
        writeShort(data.length);
        write(data);
    }

}
