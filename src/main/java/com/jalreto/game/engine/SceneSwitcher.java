/*
 * Keeps one current sound player, chosen by index from GameEngine, in static state; switching
 * stops the previous player and starts the new one with the stored speed applied as its volume.
 */
package com.jalreto.game.engine;

public final class SceneSwitcher {

	private static int currentIndex = -1;
	private static boolean paused = false;
	private static float speed = 2f;

	public static SoundPlayer getCurrent() {
		if (currentIndex >= 0) {
			SoundPlayer snd = GameEngine.getSoundPlayer(currentIndex);
			return snd;
		}
		return null;
	}

	public static float getSpeed() {
		return speed;
	}

	public static void pauseCurrent() {
		if (currentIndex == -1)return;
		SoundPlayer snd = GameEngine.getSoundPlayer(currentIndex);
		snd.pause();
	}

	public static void resumeCurrent() {
		// Re-runs switchTo on the current index, so a stopped current player starts again.
		switchTo(currentIndex);
	}

	public static void resumeOrStart() {
		if (currentIndex == -1)return;
		if (paused) {
			GameEngine.getSoundPlayer(currentIndex).resume();
		} else {
			GameEngine.getSoundPlayer(currentIndex).play();
		}
	}

	public static void setSpeed(float value) {
		speed = value;
		SoundPlayer p = SceneSwitcher.getCurrent();
		if (p != null) p.setVolume(speed);
	}

	public static void stopCurrent() {
		if (currentIndex == -1) return;
		GameEngine.getSoundPlayer(currentIndex).stop();
		paused = false;
	}

	public static void switchTo(int index) {
		if (index == -1) return;
		SoundPlayer snd = GameEngine.getSoundPlayer(index);
		if (snd == null) return;
		int oldIndex = currentIndex;
		currentIndex = index;
		// The index changes even when the new player is already playing; in that case the old
		// player is left untouched.
		if (snd.isPlaying())return;
		if (oldIndex != -1) {
			SoundPlayer snd2 = GameEngine.getSoundPlayer(oldIndex);
			if (snd2 != null) {
				snd2.stop();
			}
		}
		// Sets paused, so a following resumeOrStart calls resume rather than play.
		paused = true;
		snd.setVolume(speed);
		snd.play();
	}

	protected static void reset() {
		currentIndex = -1;
		paused = false;
	}

}
