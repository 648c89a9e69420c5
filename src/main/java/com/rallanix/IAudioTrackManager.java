package com.rallanix;

/**
 * Timing is tied together: a 5512-byte chunk is 2756 16-bit samples, or 125 ms at 22050 Hz, and 16
 * chunks make a background.
 */
public interface IAudioTrackManager {

	// Beat tables per background: rows [1] and [2] list the steps that fire events 1 and 2
	static final int[][][] EVENT_TABLE = {
		{ { 0, 2, 4, 6, 8, 10, 12, 14 }, { 0, 2, 6, 10 }, { 4, 12 } },
		{ { 0, 2, 4, 6, 8, 10, 12, 14 }, { 0, 10 }, { 4, 7, 9, 12 } },
		{ { 0, 2, 4, 6, 8, 10, 12, 14 }, { 0, 1, 6, 7 }, { 4, 12 } },
		{ { 0, 2, 4, 6, 8, 10, 12, 14 }, { 0, 2, 5, 7 }, { 4, 12 } },
		{ { 0, 2, 4, 6, 8, 10, 12, 14 }, { 0, 8 }, { 4, 12 } },
		{ { 0, 2, 4, 6, 8, 10, 12, 14 }, { 0, 2, 8 }, { 6, 12 } } };

	// Event sent at each of the 16 steps during the intro, one row per intro variant
	static final int[][] ACCENT_TABLE = {
		{ 2, 2, 2, 2, 3, 3, 3, 3, 4, 4, 4, 4, 5, 5, 5, 5 },
		{ 2, 2, 3, 3, 2, 2, 4, 4, 2, 2, 5, 5, 2, 2, 2, 2 },
		{ 3, 2, 2, 2, 2, 3, 2, 2, 4, 2, 2, 3, 4, 2, 2, 2 } };

	static final int CYCLE = 8;
	// Stream definitions
	static final String[] STREAM_NAMES = { "apig", "butterfly", "comingup", "littlestar", "spider", "threebears" };

	// Mix gain constant
	static final float MIX_GAIN = 0.79F;
	static final int SAMPLE_RATE = 22050;
	/**
	 * Must equal the ACCENT_TABLE row length and BACKGROUND_SIZE / CHUNK_SIZE.
	 */
	static final int LOOP_STEPS = 16;
	static final int STREAM_BUFFER_SIZE = 44096;

	static final int CHUNK_SIZE = 5512; // 125 ms of 16-bit mono audio
	static final int BACKGROUND_SIZE = 88192; // 16 chunks
	static final int SEGMENT_SIZE = 38584;

	static final boolean DEBUG = false;
	static final String TAG = "IAudioTrackManager";

	interface SoundEventListener {
		void onSoundEvent(int event);

		void onPause();

		void onResume();
	}

	interface PlaybackCallback {
		void onStopped();

		void onPlaybackStarted();

		void onFocusLost();

		void onIntroStarted();
	}

	void setCallback(PlaybackCallback cb);

	boolean isReady();

	void loadBackground();

	void setListener(SoundEventListener listener);

	void nextStream();

	void startIntro();

	void onPause();

	boolean onResume();

	void onStop();
}
