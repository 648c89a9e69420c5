/*
 * Loops the asset gamebgloop.pcm as raw 16-bit mono PCM at 22050 Hz, streamed through an
 * AudioTrack on a background thread. Creating the thread requests music audio focus. stopPlayback
 * abandons focus, ends the loop and waits for the thread to finish. As the focus listener, this
 * class stops playback on focus loss and tells its FocusRegainListener when focus returns; it does
 * not restart playback itself.
 */
package com.ralbezo.utility;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.IOException;
import java.io.InputStream;

public class LoopMusicPlayer
	implements 	AudioManager.OnAudioFocusChangeListener {
	public interface FocusRegainListener {
		public void onFocusRegained();
	}
	
	private int sampleRate = 22050;
	private int  bufferSize;
	private Context context;
	private FocusRegainListener listener = null;

	private AudioManager audioManager;
	private PlaybackThread thread = null;
    
	public LoopMusicPlayer(Context context, FocusRegainListener listener) {
		this.context = context;
		// The smallest buffer the platform accepts for this format, also used as the size of each
		// write.
		bufferSize = AudioTrack.getMinBufferSize(
				sampleRate,
				AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT
				);		
		audioManager = (AudioManager) context.getSystemService(android.content.Context.AUDIO_SERVICE);
		this.listener = listener;
	}
	
	public void release() {
		stopPlayback();
	}
    
	public void startPlayback() {
			// While a thread exists this does nothing, so only one loop plays at a time.
			if (thread == null) {
				thread = new PlaybackThread();
				thread.start();
			}
    }
	
	/**
	 * Focus is abandoned here, so the next startPlayback asks for it again. join waits for the write loop
	 * to exit, and thread is cleared only after the join succeeds.
	 */
	public void stopPlayback() {
		audioManager.abandonAudioFocus(this);
		if (thread != null) {
			// The thread checks this flag between reads, then stops and releases its track.
			thread.playing = false;
			try {
				// join blocks the caller, including the focus callback, until the thread has
				// ended.
				thread.join();
				thread = null;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	class PlaybackThread extends Thread {
		private boolean playing;
		private AudioTrack track = null;
	    private byte[] buffer;
	    
		public PlaybackThread() {
			playing = true;
			
			audioManager.requestAudioFocus(
					LoopMusicPlayer.this,
					AudioManager.STREAM_MUSIC,
					AudioManager.AUDIOFOCUS_GAIN);
			
			try {
				track = new AudioTrack(
						AudioManager.STREAM_MUSIC, sampleRate,
						AudioFormat.CHANNEL_OUT_MONO,
						AudioFormat.ENCODING_PCM_16BIT,
						bufferSize, AudioTrack.MODE_STREAM);
			}
			catch (Exception e) {
				// With no track, run skips the loop and exits.
				playing = false;
			}
			
			buffer = new byte[bufferSize];
        	for (int i = 0; i < bufferSize; i++) {
        		buffer[i] = 0;
        	}
        }
		
		@Override
		public void run () {
			while (playing) {
				// One silent buffer is queued before play so the track starts with data; a track
				// that is not initialized ends the thread.
				if (track.getState() == AudioTrack.STATE_INITIALIZED) {
            		track.write(buffer, 0, bufferSize);
				}
				else {
					break;
				}
				
            	track.play();
            	InputStream is = null;
                try {
                    is = context.getResources().getAssets().open("gamebgloop.pcm");
                    // Marking the whole length lets reset rewind to the start when the end is
                    // reached.
                    is.mark(is.available());
                } catch(IOException ioe) {
                    // If the asset fails to open, the inner loop is skipped, and closing the null
                    // stream throws into the empty catch.
                    playing = false;
                }
                
                while (playing) {
                    try {
                        int read = is.read(buffer);
                        if (read == -1) {
                        	// loop the track from the start
                        	is.reset();
                        	continue;
                        }
                        else {
                    		track.write(buffer, 0, read);
                        }
                    }
                    catch (Exception e) {
                    	// keep playing on read errors
                    }
                }
            	
                if (track != null && track.getState() == AudioTrack.STATE_INITIALIZED) {
            		track.stop();
            		track.flush();
                	track.release();
                }
				
		        try {
					is.close();
				} catch (Exception e) {
				}
		        
	        	// The outer loop runs only one pass, because it returns here after releasing the
	        	// track.
	        	return;
			}
			
            if (track != null) {
            	track.release();
            }
		}
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		// Other changes, such as ducking, are ignored.
		switch (focusChange)
		{
			case AudioManager.AUDIOFOCUS_GAIN:
			case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                if (listener != null) {
                    listener.onFocusRegained();
                }
				break;
			case AudioManager.AUDIOFOCUS_LOSS:
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				stopPlayback();
		}
	}
}
