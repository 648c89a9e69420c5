/*
 * Receives one boolean telling whether a file operation succeeded.
 */
package com.jallalin.studio.painting.file;

public interface FileOpListener {
	abstract public void onResult(boolean succeed);
}
