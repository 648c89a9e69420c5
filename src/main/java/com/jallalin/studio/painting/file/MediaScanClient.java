/*
 * Media scanner client bound to a PaintFileManager whose connect and scan-complete callbacks do
 * nothing.
 */
package com.jallalin.studio.painting.file;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
	final PaintFileManager owner;

	private MediaScanClient(PaintFileManager manager) {
		owner = manager;
	}

	/**
	 * The second argument is ignored and may be null.
	 */
	MediaScanClient(PaintFileManager manager, MediaScanClient ignored) {
		this(manager);
	}

	@Override
	public void onMediaScannerConnected() {
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
	}
}
