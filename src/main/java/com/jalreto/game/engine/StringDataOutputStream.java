/*
 * DataOutputStream that can also write strings as a byte count followed by the raw bytes.
 */
package com.jalreto.game.engine;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class StringDataOutputStream extends DataOutputStream
{

    public StringDataOutputStream(OutputStream out)
    {
        super(out);
    }

    public StringDataOutputStream(File file) throws FileNotFoundException
    {
        super(new FileOutputStream(file));
    }

    /** Writes a length-prefixed String through the output stream. */
    public final void writeString(String value) throws IOException
    {
        // null is written as length 0, the same as an empty string. The prefix counts bytes in the
        // platform default charset, and writeShort keeps only its low 16 bits: 70000 bytes give
        // prefix 4464, yet all 70000 bytes are written.
        if (value == null)
        {
            writeShort(0);
        }
        else
        {
            byte[] data = value.getBytes();
            writeShort(data.length);
            write(data);
        }
    }

}
