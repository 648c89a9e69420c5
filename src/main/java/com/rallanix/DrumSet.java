/*
 * Hosts eight Drum views over a full-screen background and plays a sound for each drum. initialize
 * loads the sounds into a SoundPool, fits a 720x1920 design into the screen with one scale factor,
 * creates each drum with its index in soundFiles, and paints a cover-scaled background.
 * layoutDrums must run after initialize; it re-adds the drums and places each one from the bottom
 * edge, most of them relative to the screen centre and the snare's height. Touches arrive at
 * onHit, which plays the sound and asks for vibration, while sound events from playback arrive at
 * onSoundEvent and only animate the drum.
 */
package com.rallanix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DrumSet extends RelativeLayout implements Drum.OnHitListener, IAudioTrackManager.SoundEventListener {
    @SuppressWarnings("unused")
    private static final String TAG = "DrumSet";

    private Drum hiHat, bassDrum, snare, snareTop, lowTom, floorTom, ride, crash;
    /**
     * Kept in soundFiles order, so an index from a sound event and a Drum's own sound index pick
     * the same drum.
     */
    private Drum[] drums = null;
    private Bitmap background;

    // set sound files.
    private static final String[] soundFiles = new String[] { "dh", "db", "ds", "dst", "dlt", "dft", "dr", "dc" };
    // ps. design for 720 * 1920.
    private float designWidth = 720, designHeight = 1920;

    // set sounds.
    private SoundPool sounds;

    /**
     * SoundPool ids by soundFiles index.
     */
    private int[] soundIds;

    @Override
    public void onHit(int index) {
        try {
            // Full volume on both channels, priority 0, no loop, normal rate. The sound is started
            // before vibrate, and any exception from either, such as when no vibe callback is set,
            // is ignored.
            sounds.play(soundIds[index], 1, 1, 0, 0, 1);

            vibeListener.vibrate();
        } catch (Exception ex) {

        }
    }

    @Override
    public void onSoundEvent(int index) {
        // Animation only, no sound; Drum.playAnimation posts to the UI thread.
        drums[index].playAnimation();
    }

    public void layoutDrums(int width) {
        // Clearing first lets this run on every resume without adding a drum that already has a
        // parent, which addView would reject.
        removeAllViews();
        // Later views draw on top, so this order sets the overlap: bass at the back, ride in
        // front.
        addView(bassDrum);
        bassDrum.setCallback(this);
        addView(snare);
        snare.setCallback(this);
        addView(floorTom);
        floorTom.setCallback(this);
        addView(lowTom);
        lowTom.setCallback(this);
        addView(snareTop);
        snareTop.setCallback(this);
        addView(hiHat);
        hiHat.setCallback(this);
        addView(crash);
        crash.setCallback(this);
        addView(ride);
        ride.setCallback(this);

        // layout.
        RelativeLayout.LayoutParams params;

        // Left margins are measured from the parent's left edge, so half is the screen centre;
        // e.g. width 720 and snare width 200 put the bass drum's left edge at 360 + 90 = 450.
        int half = width / 2;
        // bass.
        params = new RelativeLayout.LayoutParams(bassDrum.getScaledWidth(), bassDrum.getScaledHeight());
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.setMargins((int)(half + snare.getScaledWidth() * 0.45), 0, 0, 0);
        bassDrum.setLayoutParams(params);

        // snareDrum.
        params = new RelativeLayout.LayoutParams(snare.getScaledWidth(), snare.getScaledHeight());
        params.addRule(CENTER_HORIZONTAL);
        params.addRule(ALIGN_PARENT_BOTTOM);
        snare.setLayoutParams(params);

        // snareTop.
        params = new RelativeLayout.LayoutParams(snareTop.getScaledWidth(), snareTop.getScaledHeight());
        params.addRule(ALIGN_PARENT_BOTTOM);
        // With a 100 px wide snare top its left edge sits at 360 - 140 = 220, and its bottom rises
        // to three quarters of the snare's height.
        params.setMargins((int)(half - snareTop.getScaledWidth() * 1.4f), 0, 0, (int)(snare.getScaledHeight() * 0.75f));
        snareTop.setLayoutParams(params);

        // lowTom.
        params = new RelativeLayout.LayoutParams(lowTom.getScaledWidth(), lowTom.getScaledHeight());
        params.addRule(CENTER_HORIZONTAL);
        params.addRule(ALIGN_PARENT_BOTTOM);
        // Centred like the snare and raised by 95% of the snare's height, so it sits just above
        // it.
        params.setMargins(0, 0, 0, (int)(snare.getScaledHeight() * 0.95f));
        lowTom.setLayoutParams(params);

        // floorTom.
        params = new RelativeLayout.LayoutParams(floorTom.getScaledWidth(), floorTom.getScaledHeight());
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.setMargins((int)(half + lowTom.getScaledWidth() * 0.4f), 0, 0, (int)(snare.getScaledHeight() * 0.65f));
        floorTom.setLayoutParams(params);

        // hiHat.
        params = new RelativeLayout.LayoutParams(hiHat.getScaledWidth(), hiHat.getScaledHeight());
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.setMargins((int)(half - hiHat.getScaledWidth() * 1.9f), 0, 0, (int)(snare.getScaledHeight() * 0.31f));
        hiHat.setLayoutParams(params);

        // crash.
        params = new RelativeLayout.LayoutParams(crash.getScaledWidth(), crash.getScaledHeight());
        params.addRule(ALIGN_PARENT_BOTTOM);
        // A bottom margin of the full snare height puts the crash's bottom level with the snare's
        // top.
        params.setMargins((int)(half - crash.getScaledWidth() * 1.9f), 0, 0, snare.getScaledHeight());
        crash.setLayoutParams(params);

        // ride.
        params = new RelativeLayout.LayoutParams(ride.getScaledWidth(), ride.getScaledHeight());
        params.addRule(ALIGN_PARENT_BOTTOM);
        // Raised by the snare's height plus a quarter of the ride's own height.
        params.setMargins(half + floorTom.getScaledWidth(), 0, 0, (int)(snare.getScaledHeight() + ride.getScaledHeight() * 0.25f));
        ride.setLayoutParams(params);
    }

    public DrumSet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    // intialize.
    public void initialize() {
        // create sound player.
        sounds = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

        // create sounds.
        soundIds = new int[soundFiles.length];
        for (int i = 0; i < soundFiles.length; ++i) {
            try {
                // Assets are read as pcm/<name>.wav. A failed load returns at once, so the drums,
                // the drums array and the background are not created.
                soundIds[i] = sounds.load(getContext().getAssets().openFd("pcm/" + soundFiles[i] + ".wav"), 1);
            } catch (Exception ex) {
                return;
            }
        }

        // get sizes. w/h.
        int screenW = getResources().getDisplayMetrics().widthPixels;
        int screenH = getResources().getDisplayMetrics().heightPixels;

        float scaleX = screenW / designWidth;
        float scaleY = screenH / designHeight;
        // The smaller factor keeps the whole design on screen, e.g. 1080x1920 gives scaleX 1.5,
        // scaleY 1.0, so scale 1.0.
        float scale = Math.min(scaleX, scaleY);

        // create drums.
        hiHat       = new Drum(getContext(), soundFiles[0], scale, 0, 1);
        bassDrum    = new Drum(getContext(), soundFiles[1], scale, 1, 0);
        snare       = new Drum(getContext(), soundFiles[2], scale, 2, 0);
        snareTop    = new Drum(getContext(), soundFiles[3], scale, 3, 0);
        lowTom      = new Drum(getContext(), soundFiles[4], scale, 4, 0);
        floorTom    = new Drum(getContext(), soundFiles[5], scale, 5, 0);
        ride        = new Drum(getContext(), soundFiles[6], scale, 6, 1);
        crash       = new Drum(getContext(), soundFiles[7], scale, 7, 1);

        drums = new Drum[] { hiHat, bassDrum, snare, snareTop, lowTom, floorTom, ride, crash };

        // set backgrounds.
        Bitmap bmpBackground = com.ralbezo.utility.AssetLoader.loadBitmap("bg_drum");

        // RGB_565 has no alpha and two bytes per pixel, enough for an opaque background.
        background = Bitmap.createBitmap(screenW, screenH, Bitmap.Config.RGB_565);
        Canvas cbg = new Canvas(background);

        float backgroundScaleX = screenW / (float)bmpBackground.getWidth();
        float backgroundScaleY = screenH / (float)bmpBackground.getHeight() ;
        // The larger factor covers the screen in both directions, e.g. a 1000x2000 image on
        // 1080x1920 uses 1.08, giving 1080x2160 with the extra height below the screen.
        float backgroundScale = Math.max(backgroundScaleX, backgroundScaleY);

        int scaledWidth = (int) (bmpBackground.getWidth() * backgroundScale);

        Matrix mat = new Matrix();
        mat.postScale(backgroundScale, backgroundScale);
        // Centres any extra width; with no vertical shift, extra height falls off the bottom.
        mat.postTranslate((screenW - scaledWidth) / 2, 0);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
      	paint.setDither(true);
      	paint.setFilterBitmap(true);

        cbg.drawBitmap(bmpBackground, mat, paint);

        BitmapDrawable bgdraw = new BitmapDrawable(background);
        setBackgroundDrawable(bgdraw);
		// The source can go once it has been drawn into the screen-sized copy.
		bmpBackground.recycle();
    }

    /**
     * Recycles every bitmap this view owns; afterwards neither the background nor any drum can be
     * drawn.
     */
    public void release() {
        // background.
        background.recycle();
        // drums.
        hiHat.recycleBitmap();
        bassDrum.recycleBitmap();
        snare.recycleBitmap();
        snareTop.recycleBitmap();
        lowTom.recycleBitmap();
        floorTom.recycleBitmap();
        ride.recycleBitmap();
        crash.recycleBitmap();
    }

    public void startLoop() {
        // Only the hi-hat loops, repeating until stopLoop.
        hiHat.setLoop(true);
        hiHat.playAnimation();
    }

    public void stopLoop() {
        // Restores the hi-hat's normal repeat count and stops its animation; exceptions, such as
        // when initialize returned before creating the hi-hat, are ignored.
        try {
            hiHat.setLoop(false);
            hiHat.clearAnimation();
        } catch (Exception ex) {

        }
    }

    @Override
    public void onPause() {
        stopLoop();
    }

    @Override
    public void onResume() {
        startLoop();
    }

    interface VibeListener {
        void vibrate();
    }

    /**
     * Stays null until setVibeCallback, in which case onHit still plays the sound.
     */
    private DrumSet.VibeListener vibeListener = null;

    public void setVibeCallback(final DrumSet.VibeListener callback) {
        vibeListener = callback;
    }

    public DrumSet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }
}
