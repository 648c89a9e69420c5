package fennelor.kidspaint.business.common;

import android.content.Context;
import android.media.MediaPlayer;

import fennelor.kidspaint.common.R;
import fennelor.kidspaint.common.SoundPlayer;

/**
 * The sound played when a pen or colour is unlocked (the reward sound); screens stop it when they
 * pause or close.
 */
public final class UnlockSoundPlayer {
    private static MediaPlayer player;

    private UnlockSoundPlayer() {
    }

    /** Starts the unlock sound again from the beginning; nothing plays before SoundPlayer.init. */
    public static synchronized void playUnlockSound() {
        stop();
        Context context = SoundPlayer.getInstance().getContext();
        if (context == null) return;
        MediaPlayer mp = MediaPlayer.create(context, R.raw.movie_ad_ok);
        if (mp == null) return;
        mp.setOnCompletionListener(done -> stop());
        player = mp;
        mp.start();
    }

    public static synchronized void stop() {
        if (player == null) return;
        try {
            player.stop();
        } catch (IllegalStateException ignored) {
        }
        player.release();
        player = null;
    }
}
