/*
 * Wraps an input stream and XORs each byte read with a repeating key.
 */
package com.renriren.games.lib.crypto;

import java.io.IOException;
import java.io.InputStream;

public class XorInputStream extends InputStream {

	InputStream source;
	int[] key;
	int position = 0;

	public XorInputStream(InputStream source, int[] key) {
		this.source = source;
		this.key = key;
	}

	public int read() throws IOException {
		int read = source.read();
		// end of stream is passed through unchanged
		if (read == -1) {
			return -1;
		}
		// Position counts only real bytes; with a 3-entry key, bytes use entries 0, 1, 2, 0 and so
		// on.
		return read ^ key[(position++) % key.length];
	}

}
