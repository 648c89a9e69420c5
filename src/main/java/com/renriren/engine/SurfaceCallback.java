/*
 * Forwards each SurfaceHolder lifecycle callback (created, changed with format and size,
 * destroyed) unchanged to the matching static Graphics handler, keeping no state of its own.
 */
package com.renriren.engine;

import android.view.SurfaceHolder;

public final class SurfaceCallback implements SurfaceHolder.Callback {
	@Override
	public void surfaceChanged(SurfaceHolder surface, int format, int width,
			int height) {
		Graphics.onSurfaceChanged(surface, format, width, height);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Graphics.onSurfaceCreated(holder);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Graphics.onSurfaceDestroyed(holder);
	}
}
