/*
 * XORs each written byte with a repeating key before passing it to the sink.
 */
package com.renriren.games.lib.crypto;

import java.io.IOException;
import java.io.OutputStream;

public class XorOutputStream extends OutputStream {

	int position = 0;
	OutputStream sink;
	int[] key;

	public XorOutputStream(OutputStream sink, int[] key) {
		this.sink = sink;
		this.key = key;
	}

	public void write(int b) throws IOException {
		// Same indexing as XorInputStream, so reading this output back through it with the same
		// key restores these bytes.
		sink.write(b ^ key[(position++) % key.length]);
	}

	public void flush() throws IOException {
		sink.flush();
	}

	public void close() throws IOException {
		sink.close();
	}

}
