/*
 * Plays 16-bit mono PCM at 22050 Hz through one AudioTrack on a worker thread, combining a 16-step
 * looped background pattern, an intro clip mixed over its start, and a sequence of PCM asset
 * streams. The public methods only load data, set shared flags (loaded, streaming, startRequested,
 * intro, mixing, loopPending) and start or wake the thread. The thread reads those flags at each
 * loop boundary, writes one CHUNK_SIZE chunk per step and fires listener events from the beat
 * tables. onStop joins the thread and resets every flag, and audio focus changes are routed to
 * pause, resume and stop.
 */
package com.rallanix;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.media.AudioTrack;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class PcmMusicPlayer implements IAudioTrackManager, OnAudioFocusChangeListener {
	private byte pcmBuffer[];
	private MainActivity activity;
	private BufferedInputStream pcmStream = null;
	private PlaybackThread playbackThread;
	private PlaybackCallback callback = null;
	private AudioManager audioManager;
	private byte backgroundData[];
	private byte introData[];
	/**
	 * Byte length of the intro clip. It equals introData's size, and introStep walks it 2 bytes
	 * per sample: 132288 / 5512 = 24 chunks, which is one and a half loops of 16 steps.
	 */
	private int introLength = 132288;
	private int variant = 0;
	private short mixBuffer[];
	public boolean loaded = false;
	private int trackIndex;
	private int streamIndex;
	private boolean intro = false;
	private boolean startRequested = false;
	private boolean mixing = false;
	private boolean underrun = false;
	private boolean loopPending = false;
	private boolean streamOpened = false;
	private boolean streaming = false;
	/**
	 * Samples per chunk (5512 / 2 = 2756), used when a short[] buffer is written instead of bytes.
	 */
	private int frameSize = CHUNK_SIZE / 2;
	private InputStream assetStream = null;
	private SoundEventListener listener = null;

	public PcmMusicPlayer(MainActivity activity) {
		this.activity = activity;
		playbackThread = null;
		pcmBuffer = new byte[CHUNK_SIZE];
		backgroundData = new byte[BACKGROUND_SIZE];
		introData = new byte[132288];
		mixBuffer = new short[CHUNK_SIZE / 2];

		try {
			InputStream stream = activity.getAssets().open("pcm/dc.pcm");
			stream.read(introData);
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Random starting points; loadBackground pre-increments, so the first pattern loaded is
		// the one after this index.
		trackIndex = (int) (Math.random() * EVENT_TABLE.length);
		streamIndex = (int) (Math.random() * STREAM_NAMES.length);
		audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
	}

	/**
	 * The first call creates and starts the thread; later calls clear pause and interrupt it so it
	 * leaves its pause sleep.
	 */
	private void startPlaybackThread() {
		if (null == playbackThread) {
			playbackThread = new PlaybackThread();
			playbackThread.start();
		} else {
			playbackThread.paused = false;
			playbackThread.interrupt();
		}
	}

	/**
	 * Little-endian: bytes 0x34, 0x12 give 0x1234. The masks keep sign extension out, and the cast
	 * restores the sign, so 0xFF, 0xFF gives -1.
	 */
	public short readShort(byte[] buf, int pos) {
		return (short) ((buf[pos + 1] << 8 & 0xFF00) | (buf[pos] & 0xFF));
	}

	public void writeShort(short val, byte[] buf, int pos) {
		buf[pos] = (byte) (val & 0xFF);
		buf[pos + 1] = (byte) ((val >> 8) & 0xFF);
	}

	/**
	 * read may return fewer bytes than asked, so the loop repeats until a full chunk arrives or
	 * the stream ends. A short final chunk is zero-padded to silence. The method returns true only
	 * once -1 was seen, so a stream ending exactly on a chunk boundary reports its end one call
	 * later, with an all-silent chunk.
	 */
	private boolean readChunk() throws IOException {
		int total = 0, n = 0;
		while (total < CHUNK_SIZE && (n = pcmStream.read(pcmBuffer, total, CHUNK_SIZE - total)) != -1) {
			total += n;
		}
		Arrays.fill(pcmBuffer, total, CHUNK_SIZE, (byte) 0);
		return n == -1;
	}

	@Override
	public void setCallback(PlaybackCallback callback) {
		this.callback = callback;
	}

	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public void loadBackground() {
		// Cycles through the pattern indices 0 to 5. loaded is set and the thread started only if
		// opening, reading and closing all succeed; any exception leaves both untouched.
		trackIndex = ++trackIndex % EVENT_TABLE.length;
		try {
			FileInputStream stream = activity.openFileInput(trackIndex + ".bkgPath");
			stream.read(backgroundData);
			stream.close();
			loaded = true;
			startPlaybackThread();
		} catch (Exception ex) {

		}
	}

	@Override
	public void setListener(SoundEventListener listener) {
		this.listener = listener;
	}

	@Override
	public void nextStream() {
		// streaming is cleared so that the new stream only starts playing when the thread next
		// reaches step 0.
		streamIndex = ++streamIndex % STREAM_NAMES.length;
		streaming = false;
		if (null != assetStream) {
			try {
				assetStream.close();
			} catch (Exception ex) {

			}
		}

		if (null != pcmStream) {
			try {
				pcmStream.close();
			} catch (Exception ex) {

			}
		}

		try {
			assetStream = activity.getAssets().open("pcm/" + STREAM_NAMES[streamIndex] + ".pcm");
			pcmStream = new BufferedInputStream(assetStream, 88192);
			streamOpened = true;
			startPlaybackThread();
		} catch (Exception ex) {

		}
	}

	@Override
	public void startIntro() {
		// Only raises a flag; the thread acts on it at its next step 0.
		startRequested = true;
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		switch (focusChange) {
			case AudioManager.AUDIOFOCUS_GAIN:
			case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
				onResume();
				listener.onResume();
				break;
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				onPause();
				listener.onPause();
				break;
			case AudioManager.AUDIOFOCUS_LOSS:
				onStop();
				callback.onFocusLost();
				break;
			default:
				break;
		}
	}

	@Override
	public void onPause() {
		if (null != playbackThread) {
			playbackThread.paused = true;
		}
	}

	@Override
	public boolean onResume() {
		if (null == playbackThread) {
			return false;
		}
		playbackThread.paused = false;
		// Returns true only if the thread was parked in its pause sleep.
		boolean waiting = playbackThread.getState() == Thread.State.TIMED_WAITING;
		playbackThread.interrupt();
		return waiting;
	}

	@Override
	public void onStop() {
		// running is cleared before the interrupt so the woken thread exits its loop instead of
		// sleeping again. The join is retried if the calling thread is interrupted itself. Streams
		// are closed only after the thread has ended.
		audioManager.abandonAudioFocus(this);
		if (null != playbackThread) {
			playbackThread.running = false;
			playbackThread.paused = false;
			// Wake the thread in case it is paused so it can see running == false and leave its loop.
			playbackThread.interrupt();

			boolean retry = true;
			while (retry) {
				try {
					playbackThread.join();
					retry = false;
				} catch (InterruptedException e) {

				}
			}
			playbackThread = null;
		}

		loaded = false;
		streamOpened = false;
		streaming = false;
		startRequested = false;
		intro = false;
		mixing = false;
		callback.onStopped();

		if (null != assetStream) {
			try {
				assetStream.close();
				assetStream = null;
			} catch (Exception ex) {

			}
		}

		if (null != pcmStream) {
			try {
				pcmStream.close();
				pcmStream = null;
			} catch (Exception ex) {

			}
		}
	}

	class PlaybackThread extends Thread {
		private AudioTrack track;
		private volatile boolean paused = false;
		private volatile boolean running = true;

		public PlaybackThread() {
			// Each new thread requests focus again, because onStop abandons it.
			audioManager.requestAudioFocus(PcmMusicPlayer.this, AudioManager.STREAM_MUSIC,
					AudioManager.AUDIOFOCUS_GAIN);

			try {
				track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE,
						AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, CHUNK_SIZE,
						AudioTrack.MODE_STREAM);
			} catch (Exception e) {
				// With running false, run skips playback and only releases the track.
				Toast.makeText(activity, "音乐制作开小差了～", Toast.LENGTH_SHORT).show();
				running = false;
			}

			final int pcmSize = pcmBuffer.length;
			// Zeroed so the first write in run primes the track with a silent chunk.
			for (int i = 0; i < pcmSize; i++) pcmBuffer[i] = 0;
		}

		@Override
		public void run() {
			// Minimum priority during setup; it is raised to maximum once the track is playing.
			setPriority(Thread.MIN_PRIORITY);
			if (running) {
				if (track.getState() == AudioTrack.STATE_INITIALIZED) {
					track.write(pcmBuffer, 0, CHUNK_SIZE);
					track.play();
					setPriority(Thread.MAX_PRIORITY);
					long start, finish;
					int i = 0, slowSteps = 0, bpmStep = 0, accentStep = 0, introStep = 0;
					start = System.currentTimeMillis();
					while (running) {
						// All state changes happen only at step 0, and their order matters. A
						// start request at step 0 sets intro and loads a variant file into
						// backgroundData. Steps 0 to 15 then fire ACCENT_TABLE events. At the next
						// step 0 the intro branch replaces backgroundData with a pattern, turns on
						// mixing, sends event 7 and restarts introStep.
						if (0 == i) {
							if (streamOpened) {
								// loopPending keeps streaming off for one more loop after a stream
								// has ended. The next stream therefore resumes at the loop where
								// the intro ends and mixing begins.
								if (loopPending) {
									loopPending = false;
									streaming = false;
								} else if (!streaming) {
									streaming = true;
								}
							}

							if (intro) {
								loadBackground();
								intro = false;
								mixing = true;
								listener.onSoundEvent(7);
								callback.onStopped();
								introStep = 0;
							}

							if (startRequested) {
								startRequested = false;
								intro = true;
								loaded = true;
								callback.onIntroStarted();
								variant = (int) (Math.random() * 3);
								try {
									FileInputStream stream = activity.openFileInput(variant + ".f");
									stream.read(backgroundData);
									stream.close();
								} catch (Exception ex) {

								}
							}

							bpmStep = 0;
							accentStep = 0;
						}

						// Stream-only mode: with no background loaded, each step writes one chunk
						// of the stream, and its end opens the next stream.
						if (streaming && !loaded) {
							try {
								boolean segmentEnd = readChunk();
								track.write(pcmBuffer, 0, CHUNK_SIZE);
								if (segmentEnd) {
									nextStream();
								}
							} catch (IOException e) {
								nextStream();
							}
						} else if (loaded) {
							if (intro) {
								listener.onSoundEvent(ACCENT_TABLE[variant][i]);
							} else {
								// The counters reset at step 0 and i only rises within a loop, so
								// each listed step fires once. For pattern 1, row {0, 10} sends
								// event 1 at steps 0 and 10.
								if (bpmStep < EVENT_TABLE[trackIndex][1].length && i == EVENT_TABLE[trackIndex][1][bpmStep]) {
									bpmStep++;
									listener.onSoundEvent(1);
								}
								if (accentStep < EVENT_TABLE[trackIndex][2].length
										&& i == EVENT_TABLE[trackIndex][2][accentStep]) {
									accentStep++;
									listener.onSoundEvent(2);
								}
							}

							// Byte offset of this step's slice: step 3 gives 16536, and step 15
							// gives 82680, ending exactly at BACKGROUND_SIZE (88192).
							int pos = i * CHUNK_SIZE;

							boolean segmentEnd = false;
							if (streaming) {
								try {
									segmentEnd = readChunk();
								} catch (IOException e) {
									segmentEnd = true;
								}

								if (mixing) {
									int idx = 0;
									for (int j = 0; j < CHUNK_SIZE; j += 2) {
										if (introStep < introLength) {
											// The three sources are summed, scaled and clamped.
											// For example 20000 + 15000 + 10000 = 45000, times
											// 0.79 gives 35550, which is clamped to 32767.
											int sample = (int) ((readShort(introData, introStep)
													+ readShort(backgroundData, pos + j) + readShort(pcmBuffer, j))
													* MIX_GAIN);
											if (sample > Short.MAX_VALUE)
												sample = Short.MAX_VALUE;
											if (sample < Short.MIN_VALUE)
												sample = Short.MIN_VALUE;
											mixBuffer[idx] = (short) sample;
											introStep += 2;
										} else {
											int sample = (int) ((readShort(backgroundData, pos + j)
													+ readShort(pcmBuffer, j)) * MIX_GAIN);
											if (sample > Short.MAX_VALUE)
												sample = Short.MAX_VALUE;
											if (sample < Short.MIN_VALUE)
												sample = Short.MIN_VALUE;
											mixBuffer[idx] = (short) sample;
										}
										idx++;
									}
								} else {
									int idx = 0;
									for (int j = 0; j < CHUNK_SIZE; j += 2) {
										int sample = (int) ((readShort(backgroundData, pos + j) + readShort(pcmBuffer, j)) * MIX_GAIN);
										if (sample > Short.MAX_VALUE)
											sample = Short.MAX_VALUE;
										if (sample < Short.MIN_VALUE)
											sample = Short.MIN_VALUE;
										mixBuffer[idx] = (short) sample;
										idx++;
									}
								}
								// frameSize shorts equal CHUNK_SIZE bytes.
								track.write(mixBuffer, 0, frameSize);
								// At the end of a stream, the next one is opened and an intro is
								// requested; loopPending then delays streaming as described at
								// step 0.
								if (segmentEnd) {
									nextStream();
									startRequested = true;
									loopPending = true;
								}
							} else if (mixing) {
								// The loop header and the m++ in each branch advance m by 2 bytes
								// per sample. After the intro ends, the background is copied
								// unscaled, without MIX_GAIN.
								for (int m = 0; m < CHUNK_SIZE; m++) {
									if (introStep < introLength) {
										int sample = (int) ((readShort(introData, introStep)
												+ readShort(backgroundData, m + pos)) * MIX_GAIN);
										if (sample > Short.MAX_VALUE)
											sample = Short.MAX_VALUE;
										if (sample < Short.MIN_VALUE)
											sample = Short.MIN_VALUE;
										writeShort((short) sample, pcmBuffer, m);
										introStep += 2;
										m++;
									} else {
										pcmBuffer[m] = backgroundData[m + pos];
										pcmBuffer[m + 1] = backgroundData[m + pos + 1];
										m++;
									}
								}
								track.write(pcmBuffer, 0, CHUNK_SIZE);
							} else {
								// Background alone: its slice is written straight from the pattern
								// buffer.
								track.write(backgroundData, pos, CHUNK_SIZE);
							}
						}

						i++;
						i %= LOOP_STEPS;

						// Flag an underrun once 16 steps have each taken longer than 125 ms
						if (!underrun) {
							finish = System.currentTimeMillis();
							final int timeDiff = (int) (finish - start);
							if (timeDiff > 125) {
								if (++slowSteps == 16) {
									underrun = true;
								}
							}
							start = finish;
						}

						if (paused) {
							// The track is paused only if it is playing, and play() runs
							// afterwards only if it is still paused, so the track does not keep
							// running while the thread sleeps.
							if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
								track.pause();
							}
							// Sleeps until onResume, startPlaybackThread or onStop clears the
							// flags and interrupts.
							while (paused && running) {
								try {
									Thread.sleep(Long.MAX_VALUE);
								} catch (InterruptedException e) {

								}
							}
							if (track.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
								track.play();
							}
						}
					}

					if (null != track && track.getState() == AudioTrack.STATE_INITIALIZED) {
						track.stop();
						track.flush();
						track.release();
					}
					return;
				}
			}

			// Reached when construction failed or the track never initialized; the track is still
			// released.
			if (null != track) {
				track.release();
			}
		}
	}

}
