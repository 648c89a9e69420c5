/*
 * Extends DataOutputStream, over a file or any given stream, with a string writer that puts a
 * two-byte length before the string's bytes.
 */
package com.renriren.engine;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DataWriter extends DataOutputStream {
    public DataWriter(File file) throws FileNotFoundException {
        super(new FileOutputStream(file));
    }

    public DataWriter(OutputStream out) {
        super(out);
    }

    public final void writeString(String text) throws IOException {
        if (text == null) {
            this.writeShort(0);
        } else {
            // getBytes uses the platform default charset, and the prefix counts bytes, not chars.
            byte[] bytes = text.getBytes();
            writeShort(bytes.length);
            this.write(bytes);
        }
    }
}
