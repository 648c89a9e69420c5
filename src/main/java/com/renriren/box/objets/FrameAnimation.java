/*
 * Plays GameState.buttonBitmaps forward and then backward over a set duration, timed with
 * SystemClock.elapsedRealtime. start arms it and onAction must be called each tick: it steps
 * frameIndex once per frameDelay and stops after totalDuration. onRender draws the current bitmap
 * at the fixed position, while drawFrame lets an owner draw that bitmap in its own rectangle.
 */
package com.renriren.box.objets;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.SystemClock;

import com.renriren.box.DebugLog;
import com.renriren.box.GameState;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;

public class FrameAnimation extends GameObject {
	public boolean playing;
	long startTime;
	int frameIndex;
	float totalDuration;
	int posX, posY;
	float frameDelay;
	long lastFrameTime;
	int frameCounter;

	public FrameAnimation(float seconds, int x, int y) {
		// A full cycle has twice as many steps as there are bitmaps, forward and back, so each
		// step gets duration / (2 * count).
		this.frameDelay = seconds * 1000 / (GameState.buttonBitmaps.length * 2);
		this.frameCounter = 0;
		this.frameIndex = 0;
		this.totalDuration = seconds * 1000;
		this.posX = x;
		this.posY = y;
		playing = false;
	}

	public void start() {
		// A second start while playing is ignored, so the animation is not restarted. Otherwise
		// both clocks are reset to now.
		if (playing) {

			return;
		}
		playing = true;
		startTime = SystemClock.elapsedRealtime();
		lastFrameTime = SystemClock.elapsedRealtime();
		frameIndex = 0;
		frameCounter = 0;
	}

	public void drawFrame(int x, int y, int w, int h, Paint p) {
		// Taking the index modulo the array length keeps it in range whatever frameIndex holds.
		Bitmap b = GameState.buttonBitmaps[frameIndex
				% GameState.buttonBitmaps.length];
		Graphics.drawBitmap(b, x, y, w, h, p);
	}

	public void setDuration(float sec) {
		this.totalDuration = sec * 1000;
		// Example: 1 second over 10 bitmaps gives 50 ms per frame, covering forward and back.
		this.frameDelay = totalDuration / (GameState.buttonBitmaps.length * 2);
		// Only the step clock restarts here. startTime is unchanged, so the end of playback still
		// counts from start().
		lastFrameTime = SystemClock.elapsedRealtime();
		frameCounter = 0;
	}

	@Override
	public void onAction() {
		if (playing) {
			DebugLog
					.logInfo(
							"kouf",
							"1 : "
									+ (SystemClock.elapsedRealtime() - lastFrameTime)
									+ "   2 : " + frameDelay);
			// With 10 bitmaps, counters 1 to 9 set the index to 1 to 9. Counter 10 keeps it at 9,
			// counters 11 to 19 count it down to 0, and any later step is clamped at 0.
			if (SystemClock.elapsedRealtime() - lastFrameTime >= frameDelay) {
				frameCounter++;
				DebugLog.logInfo("kouf", "index:" + frameCounter);
				if (frameCounter > GameState.buttonBitmaps.length) {
					frameIndex--;
				} else if (frameCounter < GameState.buttonBitmaps.length) {
					frameIndex = frameCounter;
				}
				if (frameIndex < 0)
					frameIndex = 0;
				DebugLog.logInfo("kouf", "realindex:" + frameIndex);
				// This simplifies to lastFrameTime + frameDelay, so a late tick carries its
				// lateness into the next step instead of letting the timing drift.
				lastFrameTime = SystemClock.elapsedRealtime()
						- (long) (SystemClock.elapsedRealtime() - lastFrameTime - frameDelay);
			}
			// Ending puts frameIndex back to 0, so onRender shows the first bitmap once playback
			// stops.
			if (SystemClock.elapsedRealtime() - startTime >= totalDuration) {
				playing = false;
				frameIndex = 0;
			}
		}
	}

	@Override
	public void onRender() {
		Bitmap b = GameState.buttonBitmaps[frameIndex
				% GameState.buttonBitmaps.length];
		Graphics.drawBitmapAt(b, posX, posY);

	}
}
