/*
 * A singleton that loads three short sounds into a SoundPool in init and plays them on request.
 * Each play method does nothing before the pool reports a finished load, and nothing after
 * release.
 */
package fennelor.kidspaint.common;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundPlayer implements SoundPool.OnLoadCompleteListener {
    private static SoundPlayer instance;
    private Context context;

    private SoundPool soundPool;
    private int clickSoundId;
    private int shootSoundId;
    private int adOkSoundId;

    private boolean enabled = true;
    private boolean loaded = false;

    private SoundPlayer() {
    }

    public static SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * init must run before any sound can play. It also keeps the context for getContext.
     */
    public void init(Context context) {
        this.context = context;

        // maxStreams is 1, so at most one of these sounds plays at a time.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(this);

        clickSoundId = soundPool.load(this.context, R.raw.click, 1);
        shootSoundId = soundPool.load(this.context, R.raw.shoot_photo, 1);
        adOkSoundId = soundPool.load(this.context, R.raw.movie_ad_ok, 1);
    }

    public void playClick() {
        if (soundPool != null && loaded) {
            soundPool.play(clickSoundId, 1f, 1f, 1, 0, 1f);
        }
    }

    public void playAdOk(){
       if (soundPool != null && loaded) {
            soundPool.play(adOkSoundId, 1f, 1f, 1, 0, 1f);
        }
    }

    public void playShoot() {
        if (soundPool != null && loaded) {
            soundPool.play(shootSoundId, 1f, 1f, 1, 0, 1f);
        }
    }

    public void release() {
        if (soundPool != null) {
            // After release, the play methods do nothing until init builds a new pool.
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Set by the first completed load of any sample, whatever sampleId or status, so the other
        // samples may still be loading when playing is first allowed.
        loaded = true;
    }
}
