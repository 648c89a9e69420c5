/*
 * Creates an AudioFocusRequest.Builder for the given audio focus gain type.
 */
package audio;

import android.media.AudioFocusRequest;

public final class AudioFocusHelper {

    public static AudioFocusRequest.Builder newBuilder(int audioFocus) {
        return new AudioFocusRequest.Builder(audioFocus);
    }
}
