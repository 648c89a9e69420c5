/*
 * Gives clickable views a short sound and an expanding ring animation centred on the clicked view,
 * drawn in the overlay of a container ViewGroup. A single SoundPool is held in static state: the
 * first instance creates it and loads one asset per Sound constant, and every later instance
 * reuses it. Loading is asynchronous, so onSoundLoaded records which sample ids finished, and
 * playEffect plays a sound only once its flag is set. Each click adds a fresh ClickRippleDrawable
 * to the overlay; a ValueAnimator drives its progress from 0 to 1 and removes it when the
 * animation ends.
 */
package com.renriren.dance.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

public final class DanceEntryClickEffects {

    /**
     * Each ordinal indexes soundIds and soundLoaded, and each constant needs an asset path
     * assigned in the constructor; playEffect stays silent for any constant whose sample id is 0.
     */
    public enum Sound {
        TAP, ANIMAL, CLOSE, SEARCH, SPARK
    }

    private final ViewGroup container;
    private final SoundPool soundPool;
    /**
     * Only gates playEffect; the shared SoundPool stays in use by other instances.
     */
    private boolean released;

    /**
     * State shared by every instance: LOCK guards creation of the pool and writes to the loaded
     * flags.
     */
    private static final Object LOCK = new Object();
    private static SoundPool sharedSoundPool;
    private static final int[] soundIds = new int[Sound.values().length];
    private static final boolean[] soundLoaded = new boolean[Sound.values().length];

    /**
     * Only the first construction builds the pool and starts loading; a sound whose asset fails to
     * open is skipped by the empty catch, so its id stays 0.
     */
    public DanceEntryClickEffects(Context context, ViewGroup container) {
        this.container = container;
        synchronized (LOCK) {
            if (sharedSoundPool == null) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build();
                sharedSoundPool = new SoundPool.Builder()
                        .setMaxStreams(4)
                        .setAudioAttributes(audioAttributes)
                        .build();
                // Registered before any load call, so no completion callback can be missed.
                sharedSoundPool.setOnLoadCompleteListener(DanceEntryClickEffects::onSoundLoaded);
                String[] paths = new String[Sound.values().length];
                paths[Sound.TAP.ordinal()] = "dance/entry_tap.m4a";
                paths[Sound.ANIMAL.ordinal()] = "dance/entry_animal.m4a";
                paths[Sound.CLOSE.ordinal()] = "dance/entry_close.m4a";
                paths[Sound.SEARCH.ordinal()] = "dance/entry_search.m4a";
                paths[Sound.SPARK.ordinal()] = "dance/entry_spark.m4a";
                for (int i = 0; i < paths.length; i++) {
                    try (AssetFileDescriptor afd = context.getApplicationContext().getAssets()
                            .openFd(paths[i])) {
                        // load returns a sample id immediately, but the sample can be played only
                        // after its completion callback reports success.
                        soundIds[i] = sharedSoundPool.load(afd, 1);
                    } catch (Exception ignored) {
                    }
                }
            }
            soundPool = sharedSoundPool;
        }
    }

    /**
     * Replaces any existing click listener on the target. A disabled view gets neither the effect
     * nor the listener; otherwise the effect starts first, and the listener still runs even when
     * playEffect returns early.
     */
    public void bindClick(View target, Sound sound, View.OnClickListener listener) {
        if (target == null) {
            return;
        }
        target.setOnClickListener(v -> {
            if (!v.isEnabled()) {
                return;
            }
            playEffect(v, sound);
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public void playEffect(View target, Sound sound) {
        // Does nothing after release, for a null target, or while the container has no width yet,
        // for example before layout; in those cases there is no sound either.
        if (released || target == null || container.getWidth() <= 0) {
            return;
        }
        int soundIndex = sound.ordinal();
        int soundId = soundIds[soundIndex];
        // A sound requested before its load finishes is dropped rather than queued.
        if (soundId != 0 && soundLoaded[soundIndex]) {
            try {
                soundPool.play(soundId, 0.72f, 0.72f, 1, 0, 1f);
            } catch (Exception ignored) {
            }
        }

        int[] containerLocation = new int[2];
        int[] viewLocation = new int[2];
        container.getLocationOnScreen(containerLocation);
        target.getLocationOnScreen(viewLocation);
        // Converts the target's centre to container coordinates: with the container at screen (0,
        // 200) and a 100x60 button at (40, 300), the centre is (90, 130).
        float centerX = viewLocation[0] - containerLocation[0] + target.getWidth() / 2f;
        float centerY = viewLocation[1] - containerLocation[1] + target.getHeight() / 2f;
        float density = target.getResources().getDisplayMetrics().density;
        // Clamps 0.56 of the smaller side into the range 28dp to 62dp; at density 2 that 100x60
        // button gives 33.6 px, which is raised to 56 px and stays under 124 px.
        float maxRadius = Math.min(
                62f * density,
                Math.max(28f * density,
                        Math.min(target.getWidth(), target.getHeight()) * 0.56f));
        ClickRippleDrawable ripple = new ClickRippleDrawable(centerX, centerY, maxRadius, density);
        // Bounds cover the whole container, so the rings can spread past the target's own edges.
        ripple.setBounds(0, 0, container.getWidth(), container.getHeight());
        container.getOverlay().add(ripple);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(380L);
        animator.addUpdateListener(animation -> updateProgress(ripple, animation));
        // onAnimationEnd also fires when the animator is cancelled, so the ripple is taken out of
        // the overlay either way.
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                container.getOverlay().remove(ripple);
            }
        });
        animator.start();
    }

    public void release() {
        if (released) {
            return;
        }
        released = true;
    }

    /**
     * A status of 0 means success; every index holding the finished sample id is marked as loaded.
     */
    private static void onSoundLoaded(SoundPool pool, int sampleId, int status) {
        if (status != 0) {
            return;
        }
        synchronized (LOCK) {
            for (int i = 0; i < soundIds.length; i++) {
                if (soundIds[i] == sampleId) {
                    soundLoaded[i] = true;
                }
            }
        }
    }

    private static void updateProgress(ClickRippleDrawable ripple, ValueAnimator animation) {
        // invalidateSelf asks the overlay to redraw with the new progress.
        ripple.progress = (float) animation.getAnimatedValue();
        ripple.invalidateSelf();
    }

    private static final class ClickRippleDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float centerX;
        private final float centerY;
        private final float radius;
        private final float density;
        float progress;

        ClickRippleDrawable(float centerX, float centerY, float radius, float density) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
            this.density = density;
        }

        /**
         * As progress goes from 0 to 1, the outer ring grows from 0.30r to 1.30r with alpha
         * falling from 225 to 0, the inner ring grows from 0.12r to 0.78r with alpha from 170 to
         * 0, and the centre dot shrinks from 4dp to 2dp.
         */
        @Override
        public void draw(Canvas canvas) {
            float fade = 1f - progress;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((3f - progress) * density);
            paint.setColor(0xFFFFFFFF);
            paint.setAlpha((int) (225 * fade));
            canvas.drawCircle(centerX, centerY, radius * (0.30f + progress), paint);
            paint.setColor(0xFFFFC43D);
            paint.setAlpha((int) (170 * fade));
            canvas.drawCircle(centerX, centerY, radius * (0.12f + progress * 0.66f), paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFFFFFFF);
            paint.setAlpha((int) (125 * fade));
            canvas.drawCircle(centerX, centerY, (4f - progress * 2f) * density,
                    paint);
        }

        /**
         * Does nothing, because draw sets each alpha itself from progress.
         */
        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
