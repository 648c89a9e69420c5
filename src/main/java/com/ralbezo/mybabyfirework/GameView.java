/*
 * Hosts the fireworks toy. Each allowed tap plays a throttled sound, sends the firecracker sprite
 * back to the bottom edge and spawns a burst effect at the tap, and the effects in turn call
 * onBurst to add sparkles. Drawing goes through a swappable renderer. start loads resources once,
 * resets the rate limits, attaches the touch listener and switches to the active renderer. pause
 * and release switch back to the empty renderer, and release also frees sounds, sprites, effects
 * and sparkles. The active renderer requests another frame only while something remains, so
 * igniteAt restarts the loop.
 */
package com.ralbezo.mybabyfirework;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.AppConfig;
import com.ralbezo.utility.AssetLoader;

public class GameView extends View implements Effect.OnBurstListener {

    public interface TouchCallback {
        void onTouched();
    }

    interface VibeCallback {
        void vibrate();
    }
    private static final String TAG = "GameView";
    /**
     * Number of taps allowed per refill interval.
     */
    private static final int INITIAL_TOKENS = 18;
    private static final long REFILL_INTERVAL_MS = 1_000L;
    private static final long MIN_TOUCH_INTERVAL_MS = 35L;
    /**
     * Caps on live effects and sparkles; when a new one would exceed a cap, the oldest is removed
     * first.
     */
    private static final int MAX_EFFECTS = 40;
    private static final int MAX_SPARKS = 25;
    private static final long MIN_SOUND_INTERVAL_MS = 80L;
    private final int maxPointers = 1;
    public Bitmap sparkBitmap;
    private final Random random = new Random();
    private SoundPool soundPool;
    private int soundId;
    private Renderer renderer;
    private boolean running = false;
    private float effectSize;
    private int maxY;
    private int minDimension;
    private int maxDimension;
    private int objSize;
    private ArrayList<Effect> effects;
    private ArrayList<Sparkle> sparks;
    private Sprite2 firecrackers[];
    private boolean initialized = false;
    private int tokens = INITIAL_TOKENS;
    private long refillTime = 0L;
    private long lastTouchTime = 0L;
    private long lastSoundTime = 0L;
    private int alpha = 0;
    private TouchCallback touchCallback;
    private final EmptyRenderer emptyRenderer = new EmptyRenderer();
    private final ActiveRenderer activeRenderer = new ActiveRenderer();
    private VibeCallback vibeCallback = null;
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The masked action lets a second finger report as ACTION_POINTER_DOWN and be handled
            // like the first.
            final int action = event.getActionMasked();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (touchCallback != null) {
                        // The callback runs for every down event, before the enabled check and the
                        // rate limit.
                        touchCallback.onTouched();
                    }
                    // getActionIndex picks the pointer that went down, so a second finger fires at
                    // its own position.
                    final int idx = event.getActionIndex();
                    final float x = event.getX(idx);
                    final float y = event.getY(idx);

                    if(!AppConfig.INSTANCE.getEnabled()){
                        return true;
                    }

                    if (!tryConsumeToken()) {
                        return true;
                    }

                    // nextInt(1) always returns 0, which selects the only firecracker.
                    Sprite2 fire = firecrackers[random.nextInt(1)];
                    // first=true tells igniteAt that the token was already taken above and that
                    // the sound may play.
                    igniteAt(fire, x, y, true);
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_POINTER_UP:
                default:

                    break;
            }

            return true;
        }
    };



    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        effects = new ArrayList<>(32);
        sparks = new ArrayList<>(16);
        renderer = emptyRenderer;
        // No input is handled until start attaches the listener.
        setOnTouchListener(null);
    }

    private void loadResources() {
        // The guard makes loading run once per view; later calls to start reuse the loaded assets.
        if (initialized) return;
        initialized = true;
        final int so = getResources().getDimensionPixelSize(R.dimen.objSize);
        int circleSize = getResources().getDimensionPixelSize(R.dimen.circleSize);
        effectSize = getContext().getResources().getDimensionPixelSize(R.dimen.effectSize);
        // These static setups must run before any Firework or Firework2 is built, since they
        // supply the shared bitmaps, paint and burst listener.
        Firework.setup(circleSize, this);
        Firework2.setUp(circleSize, this);

        // The sparkle glow is half the circle size, and its spread is 30% of effectSize.
        Sparkle.initGlow((int) (circleSize * 0.5f), (int) (effectSize * 0.3f));
        // These initial bounds come from the display metrics; onSizeChanged later replaces them
        // with the view's own size.
        minDimension = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        maxDimension = Math.max(getResources().getDisplayMetrics().heightPixels, getResources().getDisplayMetrics().widthPixels);
        objSize = so;
        firecrackers = new Sprite2[1];
        firecrackers[0] = new Sprite2(AssetLoader.loadScaledBitmap("firecracker" + 0, so, so));
        updateMaxY();
        repositionSprite(firecrackers[0]);
        // Up to MAX_EFFECTS / 4 = 10 sounds can play at once.
        soundPool = new SoundPool(MAX_EFFECTS / 4, AudioManager.STREAM_MUSIC, 0);
        try {
            AssetFileDescriptor afd = getResources().getAssets().openFd("touch.ogg");
            soundId = soundPool.load(afd, 1);
        } catch (IOException e) {
        }
    }

    /**
     * Vibrates on every ignition, and plays the sound only for taps and at most once every 80 ms.
     * It then moves the sprite back below the screen and marks it inactive until an effect sets it
     * active again; Firework does this when its last particle finishes.
     */
    private void ignite(Sprite2 sprite, boolean first) {
        if (vibeCallback != null) {
            vibeCallback.vibrate();
        }
        if (first && soundPool != null) {
            long now = SystemClock.uptimeMillis();
            if (now - lastSoundTime >= MIN_SOUND_INTERVAL_MS) {
                lastSoundTime = now;
                try {
                    soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
                } catch (Exception ignored) {
                }
            }
        }
        repositionSprite(sprite);
        if (sprite != null) {
            sprite.active = false;
        }
    }

    /**
     * Removes the oldest effect and sparkle when at their caps. It then adds a Firework with
     * probability 0.4, or a Firework2 otherwise, centered on the given point.
     */
    private void spawnEffect(int x, int y, Sprite2 fire) {
        if (effects.size() >= MAX_EFFECTS) {
            Effect old = effects.remove(0);
            destroyEffect(old);
        }
        if (sparks.size() >= MAX_SPARKS) {
            Sparkle oldSpark = sparks.remove(0);
            if (oldSpark != null) {
                try {
                    oldSpark.recycle();
                } catch (Exception ignored) {
                }
            }
        }
        if (random.nextFloat() < 0.4f) {
            effects.add(new Firework(x, y, effectSize, fire));
        } else {
            effects.add(new Firework2(x, y, effectSize, fire));
        }
    }

    /**
     * maxY bounds how low the sprite's target may be: 70% of the long side minus the sprite
     * height, but not below objSize. For example, maxDimension 2000 and height 150 give 1400 − 150
     * = 1250.
     */
    private void updateMaxY() {
        if (firecrackers == null || firecrackers.length <= 0 || firecrackers[0] == null) {
            maxY = (int) (maxDimension * 0.7F);
        } else {
            maxY = (int) (maxDimension * 0.7F) - firecrackers[0].getHeight();
            if (maxY < objSize) {
                maxY = objSize;
            }
        }
    }

    private void destroyEffect(Effect e) {
        if (e == null) return;
        try {
            e.onDestroy();
        } catch (Exception ignored) {
        }
    }

    private void invalidateIfRunning() {
        if (!running) return;
        // Frames are only requested while running, which is how pause and release stop the loop.
        postInvalidateOnAnimation();
    }

    /**
     * Puts the sprite at a random x that keeps it inside the short side, at y = maxDimension (the
     * bottom edge), with a random target y between objSize and maxY. Math.max keeps nextInt's
     * bound positive when the sprite is wider than the view.
     */
    private void repositionSprite(Sprite2 sprite) {
        if (sprite == null) return;
        int randomX = random.nextInt(Math.max(1, minDimension - sprite.getWidth()));
        sprite.translateX = randomX;
        sprite.currentY = maxDimension;
        float ratio = random.nextFloat();
        sprite.targetY = objSize + (ratio * Math.max(0, maxY - objSize));
    }

    // Rate limit: a minimum gap between touches and at most INITIAL_TOKENS per refill interval.
    private boolean tryConsumeToken() {
        long now = SystemClock.uptimeMillis();
        if (now - lastTouchTime < MIN_TOUCH_INTERVAL_MS) {
            return false;
        }
        // The first call after construction starts the refill window now.
        if (refillTime == 0L) {
            refillTime = now;
            tokens = INITIAL_TOKENS;
        } else {
            long elapsed = now - refillTime;
            // The bucket refills to full rather than adding tokens, and refillTime advances by
            // whole intervals so the windows stay aligned. For example, refillTime 1000 and now
            // 3500 give 2 cycles and a new refillTime of 3000.
            if (elapsed >= REFILL_INTERVAL_MS) {
                long cycles = elapsed / REFILL_INTERVAL_MS;
                tokens = INITIAL_TOKENS;
                refillTime += cycles * REFILL_INTERVAL_MS;
            }
        }
        // Rejected taps don't update lastTouchTime, so the 35 ms gap counts from the last accepted
        // tap.
        if (tokens <= 0) {
            return false;
        }
        tokens--;
        lastTouchTime = now;
        return true;
    }

    private void igniteAt(Sprite2 fire, float x, float y, boolean first) {
        // Automatic ignitions from the renderer pass first=false and must take a token here; taps
        // have already taken one.
        if (!first && !tryConsumeToken()) {
            return;
        }
        ignite(fire, first);
        spawnEffect((int) x, (int) y, fire);
        alpha = 255;
        if(running) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onBurst(float x, float y, float scale) {
        if (sparks.size() >= MAX_SPARKS) {
            Sparkle s = sparks.remove(0);
            if (s != null) {
                try {
                    s.recycle();
                } catch (Exception ignored) {
                }
            }
        }
        sparks.add(new Sparkle(x, y, scale));
    }

    /**
     * Unlike pause, this also frees the sound pool, sprite bitmaps, effects and sparkles. Errors
     * from each resource are swallowed so the rest still get released.
     */
    public void release() {
        running = false;
        setOnTouchListener(null);
        renderer = emptyRenderer;

        if (soundPool != null) {
            try {
                soundPool.release();
            } catch (Exception ignored) {
            }
            soundPool = null;
        }
        try {
            if (firecrackers != null) {
                for (Sprite2 s : firecrackers) {
                    if (s != null) {
                        s.recycle();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        if (effects != null) {
            while (!effects.isEmpty()) {
                Effect e = effects.remove(0);
                destroyEffect(e);
            }
        }
        if (sparks != null) {
            while (!sparks.isEmpty()) {
                Sparkle s = sparks.remove(0);
                if (s != null) {
                    try {
                        s.recycle();
                    } catch (Exception ignored) {
                    }
                }
            }
        }

    }

    /**
     * Stops drawing and input but keeps the loaded resources and live effects, so a later start
     * resumes them.
     */
    public void pause() {
        running = false;
        setOnTouchListener(null);
        renderer = emptyRenderer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Swapping the renderer is what turns drawing on and off.
        renderer.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Height is taken as the long dimension and width as the short one, whatever the
        // orientation.
        maxDimension = h;
        minDimension = w;
        updateMaxY();
        // This is null until loadResources has run.
        if (firecrackers != null) {
            repositionSprite(firecrackers[0]);
        }
    }

    public void start() {
        loadResources();
        // Resets rate limiting so tokens are full and no minimum gap applies to the first tap.
        refillTime = SystemClock.uptimeMillis();
        tokens = INITIAL_TOKENS;
        lastTouchTime = 0L;
        lastSoundTime = 0L;
        running = true;
        renderer = activeRenderer;
        setOnTouchListener(touchListener);
        // Kicks off the frame loop, which ActiveRenderer keeps going while anything is live.
        postInvalidateOnAnimation();
    }

    public void setTouchCallBack(TouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }

    public void setVibeCallback(VibeCallback vibeCallback) {
        this.vibeCallback = vibeCallback;
    }

    interface Renderer {
        void draw(Canvas c);
    }

    /**
     * Each frame, this advances the firecracker while it is active and ignites it when update
     * returns true, then steps the effects and sparkles. Finished items are removed through their
     * iterators, which is the one safe way to remove during iteration.
     */
    class ActiveRenderer implements Renderer {
        @Override
        public void draw(Canvas c) {
            boolean redraw = false;
            Sprite2 fire = firecrackers[0];
            if (fire != null && fire.active) {
                if (fire.update()) {
                    // Ignites at the sprite's current position, so the automatic burst appears
                    // where the sprite is.
                    igniteAt(fire, fire.translateX, fire.currentY, false);
                }
                redraw = true;
            }

            Iterator<Effect> it = effects.iterator();
            while (it.hasNext()) {
                Effect eff = it.next();
                // An effect that returns true is finished; its onDestroy runs before it leaves the
                // list.
                if (eff.draw(c)) {
                    destroyEffect(eff);
                    it.remove();
                }
                redraw = true;
            }

            Iterator<Sparkle> it2 = sparks.iterator();
            while (it2.hasNext()) {
                Sparkle spark = it2.next();
                if (spark.drawFrame(c)) {
                    spark.recycle();
                    it2.remove();
                }
                redraw = true;
            }
            // No frame is requested when nothing is live, which ends the loop until the next
            // ignition.
            if (redraw) {
                invalidateIfRunning();
            }
        }
    }

    /**
     * Used before start and after pause or release, so onDraw draws nothing.
     */
    class EmptyRenderer implements Renderer {
        @Override
        public void draw(Canvas c) {
        }
    }
}
