/*
 * Keeps one eagerly built instance whose onStart sets the scale from the screen width, builds the
 * particle pool, starts the five stages and selects the first. The static fields are shared by
 * every stage, so scaleInt, scaleFloat and spawnParticles give proper results only after onStart
 * has set scale and particlePool. Each effect sound loads lazily on its first play, trigger or
 * clear.
 */
package com.renriren.sports;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.renriren.engine.EngineHost;
import com.renriren.engine.GameConfig;
import com.renriren.engine.Graphics;
import com.renriren.engine.ObjectPool;
import com.renriren.engine.SoundClip2;
import com.renriren.sports.engine.items.FloatingParticle;
import com.renriren.sports.stages.StageGame;
import com.renriren.sports.stages.StageGameType;
import com.renriren.sports.stages.StageHome;
import com.renriren.sports.stages.StageLevelSelector;
import com.renriren.sports.stages.StagePackSelector;

/**
 * The 3D bubbles game: its engine host, its stages (1 home, 2 game type, 3 pack selector, 4 level
 * selector, 5 game) and the state they share: the scale from the 320 px design width, the
 * current pack, the background particles, the font and the effect sounds.
 */
public final class SportsApp extends EngineHost {

    /** A short effect sound. */
    public static final class Effect {
        private final int index;
        private SoundClip2 clip;

        Effect(int index) {
            this.index = index;
        }

        /**
         * The clip loads on the first call and is reused after that, so play, trigger and clear
         * all act on the one clip of each effect.
         */
        private SoundClip2 clip() {
            if (clip == null) {
                clip = Graphics.loadSound(index);
            }
            return clip;
        }

        public void play() {
            clip().playOnce();
        }

        public void trigger() {
            clip().restart();
        }

        public void clear() {
            clip().pause();
        }
    }

    private static final SportsApp instance = new SportsApp();

    /**
     * Stays 1 until onStart runs, so anything scaled before then keeps its design size.
     */
    public static float scale = 1f;
    /** The selected pack (or level, in the level list). */
    public static int selectedId;
    public static boolean growSoundPlayed;
    public static boolean burstSoundPlayed;
    public static boolean enabled;
    public static int spawnCount;
    public static Typeface fontFace = Typeface.DEFAULT_BOLD;
    public static final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public static ObjectPool<FloatingParticle> particlePool;
    /** Effect sounds: the table's last slots (298 on) are the sounds. */
    public static final Effect iconImage = new Effect(298);
    public static final Effect hudImage = new Effect(299);
    public static final Effect ballImage = new Effect(300);
    public static final Effect bgImage = new Effect(301);

    private SportsApp() {
    }

    public static SportsApp getInstance() {
        return instance;
    }

    /**
     * The product is truncated toward zero: with scale 2.25, scaleInt(10) gives 22, not 22.5 or
     * 23.
     */
    public static int scaleInt(float value) {
        return (int) (value * scale);
    }

    public static float scaleFloat(float value) {
        return value * scale;
    }

    /** Starts count background particles at (x, y). */
    public static void spawnParticles(float x, float y, int count, int type) {
        for (int i = 0; i < count; i++) {
            FloatingParticle particle = particlePool.obtain();
            // A null from the pool ends the loop early, so fewer than count particles may start,
            // and spawnCount grows only by those that did.
            if (particle == null) {
                return;
            }
            particle.x = x;
            particle.y = y;
            spawnCount++;
        }
    }

    @Override
    public GameConfig createController() {
        return new GameConfig() {
            @Override
            public String getDescription() {
                return "sports";
            }
        };
    }

    @Override
    public void onStart() {
        // A 720 px wide screen gives 720 / 320 = 2.25.
        scale = Graphics.screenWidth / 320f;
        // Must exist before spawnParticles is called, since that method reads particlePool without
        // a null check; it holds up to 40 particles.
        particlePool = new ObjectPool<FloatingParticle>(40) {
            @Override
            public FloatingParticle createItem() {
                return new FloatingParticle();
            }

            @Override
            public FloatingParticle[] createArray(int count) {
                return new FloatingParticle[count];
            }
        };
        // The stages start in the numbered order of the class comment, so selectStage(1) then
        // shows the home stage.
        startScene(new StageHome());
        startScene(new StageGameType());
        startScene(new StagePackSelector());
        startScene(new StageLevelSelector());
        startScene(new StageGame());
        selectStage(1);
    }
}
