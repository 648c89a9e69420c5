package fennelor.kidspaint;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * The sound of a fill on the older colouring page: the click clip, played when the finger lifts;
 * stop ends it (when the page is left).
 */
public final class PaintEffect {
	private static MediaPlayer player;

	private PaintEffect() {
	}

	public static void start(Context context) {
		stop();
		player = MediaPlayer.create(context, R.raw.click);
		if (player != null) {
			player.start();
		}
	}

	public static void stop() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
