package com.cysano;

import android.view.SurfaceHolder;

/**
 * Hands the game surface's life cycle to GameEngine, whose loops act on it.
 */
final class SurfaceCallback implements SurfaceHolder.Callback {

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		GameEngine.onSurfaceCreated(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		GameEngine.onSurfaceChanged(holder, format, width, height);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		GameEngine.onSurfaceDestroyed(holder);
	}
}
