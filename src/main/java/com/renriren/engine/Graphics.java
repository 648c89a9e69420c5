/*
 * Runs the game on the main thread and gives every other class static access to shared engine
 * state. createEngine sizes the off-screen bitmap, builds the game view, sets up the sound pool
 * and scenes, and starts the host. resumeEngine then starts a self-reposting frame runnable. Each
 * frame drains the task queue, clears the screen bitmap, lets the current scene act and draw into
 * it through the static canvas, and copies it to the surface when one exists. Bitmaps and sounds
 * are cached by index and loaded from the packed asset through AssetStreams; destroyEngine
 * releases the caches and the sound pool.
 */
package com.renriren.engine;

import com.jalreto.game.engine.GameRate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renriren.engine.features.BaseFeature;
import com.renriren.engine.features.DefaultFeature;

import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * The engine hub: one static facade over the host, the game activity, the frame loop, the screen
 * canvas, bitmaps and sounds by index, scaling and the sound/vibration settings.
 * Each frame runs the current scene's onAction then onRender into the screen bitmap, which the
 * game view shows.
 */
public final class Graphics {

    /** Shared defaults: text, labels, buttons and the click sound. */
    public static final class Style {
        /**
         * Fields hold defaults only; whatever reads them decides how each one is applied, and
         * changing one affects every later reader.
         */
        public int defaultColor = Color.WHITE;
        public float defaultTextSize = 20;
        public int defaultSoundId;
        public float defaultLabelScale = 1f;
        public float defaultLabelSize = 20;
        public int footerBackground = Color.RED;
        public int footerTextColor = Color.WHITE;
        public float labelSize = 20;
        public int defaultWidth = 120;
        public int defaultHeight = 48;
    }

    /** Work queued for the start of the next frame. */
    public static final class TaskQueue {
        /**
         * A FIFO queue of tasks. enqueue is synchronized, so any thread may add a task, and the
         * frame loop drains the queue with poll.
         */
        private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

        public synchronized void enqueue(Runnable task) {
            tasks.add(task);
        }

        synchronized Runnable poll() {
            return tasks.poll();
        }
    }

    /** The width of an item that spans the screen. */
    public static int FULL_WIDTH = 320;

    /**
     * The one instance; game, getInstance and getGame all return this object, which owns the task
     * queue.
     */
    private static final Graphics instance = new Graphics();
    public static final Graphics game = instance;

    /** Sound id of the default click (0: none). */
    public int stage;
    public int clickListenerId;
    private final TaskQueue taskQueue = new TaskQueue();

    public static EngineHost host;
    public static Application context;
    public static Activity activity;
    public static Activity currentActivity;
    /**
     * Starts as an empty GameConfig and is replaced by the host's controller in attachHost. Its
     * description selects the asset tables and its backgroundColor clears each frame.
     */
    public static GameConfig config = new GameConfig();
    public static BaseFeature feature = new DefaultFeature();
    public static SurfaceView gameView;
    public static Handler mainHandler = new MessageHandler();

    /**
     * The canvas all drawing methods use. flushFrame points it back at screenCanvas every frame;
     * it is null until the first valid screen size, so drawing before then throws.
     */
    public static Canvas canvas;
    public static Canvas screenCanvas;
    /**
     * ARGB_8888 off-screen frame the size of the screen; the game views' onDraw and the surface
     * copy both show it.
     */
    public static Bitmap screenBitmap;
    public static int screenWidth = 320;
    public static int screenHeight = 480;
    public static int centerX = 160;
    public static int centerY = 240;
    public static int viewOffsetX;
    public static int viewOffsetY;
    public static float inputScaleX = 1f;
    public static float inputScaleY = 1f;
    public static float touchScaleX = 1f;
    public static float touchScaleY = 1f;
    public static float logicalScaleX = 1f;
    public static float logicalScaleY = 1f;
    public static float spawnX;
    public static float spawnY;
    public static float originX;
    public static float originY;

    public static long currentTime;
    public static long frameTime;
    public static long Z1;
    public static int sdkVersion = Build.VERSION.SDK_INT;
    public static boolean running;
    /** 2 sends touches to the scene itself; any other value goes through TouchInput. */
    public static int state;
    /** 1 also reports touches to the current scene's onDrag. */
    public static int touchMode;

    public static SoundPool soundPool;
    public static boolean soundEnabled = true;
    public static boolean audioEnabled = true;
    public static boolean hapticEnabled = true;
    public static boolean vibrationEnabled = true;
    private static boolean musicEnabled = true;

    public static Typeface typeface = Typeface.DEFAULT;
    public static Typeface defaultTypeface = Typeface.DEFAULT;
    public static int defaultTextColor = Color.WHITE;
    public static final Style defaultStyle = new Style();
    public static final Style buttonDefaults = defaultStyle;

    private static float scale = 1f;
    /**
     * Sets the delay between frames; GameRate.normal until setGameRate changes it.
     */
    private static GameRate rate = GameRate.normal;
    private static final SparseArray<Bitmap> bitmaps = new SparseArray<>();
    private static final SparseArray<SoundClip> sounds = new SparseArray<>();
    private static final SparseArray<SoundClip2> soundClips = new SparseArray<>();
    /**
     * Set only between the surface's created and destroyed callbacks; frames are still drawn into
     * the bitmap while it is false but are not copied to the surface.
     */
    private static boolean surfaceReady;
    private static boolean looping;
    private static final Paint fillPaint = new Paint();

    private static final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // Guards against a post that was already queued when pauseEngine cleared the flag, so
            // the chain of frames does stop.
            if (!looping) {
                return;
            }
            flushFrame();
            // The delay is at least 16 ms, which caps the loop at about 62 frames a second before
            // each frame's own work is added.
            mainHandler.postDelayed(this, Math.max(16, rate.getTime()));
        }
    };

    private Graphics() {
    }

    // ---------------------------------------------------------------- host and activity

    public static Graphics getInstance() {
        return instance;
    }

    public static Graphics getGame() {
        return instance;
    }

    public TaskQueue getTaskQueue() {
        return taskQueue;
    }

    /**
     * Must come before createEngine for the host's config to be used: createEngine reads
     * config.xOffset and only starts a host that is already set.
     */
    public static void attachHost(EngineHost engineHost) {
        host = engineHost;
        context = engineHost.getApplication();
        config = engineHost.createController();
    }

    /** Called by GameActivity.onCreate: builds the game view and the screen, then starts the host. */
    public static void createEngine(Activity gameActivity) {
        activity = gameActivity;
        currentActivity = gameActivity;
        if (context == null) {
            context = gameActivity.getApplication();
        }
        DisplayMetrics metrics = gameActivity.getResources().getDisplayMetrics();
        // Sizes the screen from the display metrics first, so canvas exists before any scene is
        // created; the surface callback can resize it later.
        setScreenSize(metrics.widthPixels, metrics.heightPixels);
        gameView = feature.createSurfaceView(gameActivity);
        gameView.setWillNotDraw(false);
        gameView.getHolder().addCallback(new SurfaceCallback());
        // A non-zero xOffset is used as a layout to set as content, and yOffset as the id of the
        // view group in it that receives the game view; with 0 the view goes into a plain
        // FrameLayout.
        if (config.xOffset != 0) {
            gameActivity.setContentView(config.xOffset);
            ViewGroup container = gameActivity.findViewById(config.yOffset);
            container.addView(gameView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            FrameLayout layout = new FrameLayout(gameActivity);
            layout.addView(gameView);
            gameActivity.setContentView(layout);
        }
        // The pool is built once and reused by later activities until destroyEngine releases it;
        // up to 8 sounds can play at once.
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setMaxStreams(8).setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME).build()).build();
        }
        running = true;
        // Each game activity gets the scenes its host builds now.
        SceneManager2.reset();
        if (host != null) {
            host.onStart();
        }
        // Called after the reset and after host.onStart, so it sees whatever the host set up.
        SceneManager2.initialize();
    }

    public static void startEngine() {
        // Posting only when not already looping keeps a second resume from starting a second chain
        // of frames.
        if (!looping) {
            looping = true;
            mainHandler.post(frame);
        }
    }

    public static void resumeEngine() {
        if (host != null) {
            host.onResume();
        }
        startEngine();
    }

    public static void pauseEngine() {
        looping = false;
        mainHandler.removeCallbacks(frame);
    }

    public static void stopEngine() {
        // Stops the frame loop before the host's onStop, so no frame runs while the host stops.
        pauseEngine();
        if (host != null) {
            host.onStop();
        }
    }

    public static void destroyEngine() {
        pauseEngine();
        SceneManager2.exit();
        // Music clips are released one by one; short sounds need no release of their own because
        // releasing the pool below frees them.
        for (int i = 0; i < sounds.size(); i++) {
            sounds.valueAt(i).release();
        }
        sounds.clear();
        soundClips.clear();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        // Only drops the cached bitmaps; later loadBitmap calls decode them again.
        bitmaps.clear();
        gameView = null;
        currentActivity = null;
        activity = null;
        running = false;
    }

    private static void setScreenSize(int width, int height) {
        // A zero or negative size, as a surface can report, leaves the current screen unchanged.
        if (width <= 0 || height <= 0) {
            return;
        }
        // A new bitmap and canvas are made only when the size changes, so a repeated surface
        // change with the same size keeps the current frame.
        if (screenBitmap == null || screenBitmap.getWidth() != width || screenBitmap.getHeight() != height) {
            screenBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            screenCanvas = new Canvas(screenBitmap);
        }
        canvas = screenCanvas;
        screenWidth = width;
        screenHeight = height;
        FULL_WIDTH = width;
        // Example: a 720 x 1280 screen gives centerX 360, centerY 640 and FULL_WIDTH 720.
        centerX = width / 2;
        centerY = height / 2;
    }

    /** Runs one frame: queued tasks, the scene's action and render, then shows the screen. */
    public static void flushFrame() {
        long now = SystemClock.uptimeMillis();
        // All three time fields get the same value, so every object in one frame sees a single
        // clock reading.
        frameTime = now;
        currentTime = now;
        Z1 = now;
        Runnable task;
        // Queued tasks run before the scene is looked up, so a task that switches scene takes
        // effect this frame. A task queued while another runs is drained in the same loop.
        while ((task = instance.taskQueue.poll()) != null) {
            task.run();
        }
        Actor scene = SceneManager2.getCurrentScene();
        // Resets the target, which other code can reassign, so the scene always draws into the
        // screen bitmap.
        canvas = screenCanvas;
        if (canvas == null) {
            // Before the first screen size this returns after running the tasks, so
            // TouchInput.resetFlags is skipped for that frame.
            return;
        }
        // Clears the last frame; without it, a scene that does not cover the whole screen would
        // leave older pixels showing.
        canvas.drawColor(config.backgroundColor);
        if (scene != null && scene.isActive()) {
            scene.onAction();
            scene.onRender();
            if (scene instanceof AbstractState) {
                AbstractState state = (AbstractState) scene;
                // Only active AbstractState scenes count frames, and only on frames where they
                // acted and rendered.
                state.setFrameCount(state.getFrameCount() + 1);
            }
        }
        TouchInput.resetFlags();
        if (surfaceReady && gameView != null) {
            SurfaceHolder holder = gameView.getHolder();
            // lockCanvas can return null while the surface is changing, and that frame is then
            // simply not shown.
            Canvas target = holder.lockCanvas();
            if (target != null) {
                target.drawBitmap(screenBitmap, 0, 0, null);
                holder.unlockCanvasAndPost(target);
            }
        }
        if (gameView != null) {
            // Also asks the view to redraw, so its onDraw shows the bitmap as well.
            gameView.invalidate();
        }
    }

    public static void onSurfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
    }

    public static void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        setScreenSize(width, height);
    }

    public static void onSurfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    public static void onSystemUiVisibilityChange(View view, int visibility) {
        if (feature.isImmersive()) {
            feature.setSystemUiFlags(view, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public static void applyConfiguration(Configuration configuration) {
    }

    public static void setGameRate(GameRate gameRate) {
        rate = gameRate;
    }

    /** Clears the per-scene input before a scene is entered. */
    public static void resetState() {
        TouchInput.clear();
    }

    public static void restart() {
        SceneManager2.reload();
    }

    public static void dispatchTouch(MotionEvent event) {
    }

    /** what 3: a state's posted message; 5/6: a state entered/left; 7: status text. */
    public static void dispatchMessage(Message msg) {
        // Only what 3 with an AbstractState in obj is acted on here, passing arg1 to the state;
        // other codes have no effect.
        if (msg.what == 3 && msg.obj instanceof AbstractState) {
            ((AbstractState) msg.obj).onMessage(msg.arg1);
        }
    }

    public static Actor getInputHandler() {
        return SceneManager2.getCurrentScene();
    }

    public static void handleSensorChanged(SensorEvent event) {
        Actor scene = SceneManager2.getCurrentScene();
        if (scene != null) {
            scene.onSensor(event);
        }
    }

    public static void handleAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Sends Back to the current scene; exits when there is no scene. */
    public static void handleBackPress() {
        Actor scene = SceneManager2.getCurrentScene();
        // Any scene that is not an AbstractState, as well as no scene, ends the activity.
        if (scene instanceof AbstractState) {
            ((AbstractState) scene).onBackPressed();
        } else {
            exit();
        }
    }

    public static void exit() {
        // Clears running before finish, so code checking the flag stops at once rather than when
        // the activity closes.
        running = false;
        if (activity != null) {
            activity.finish();
        }
    }

    public static void exitApp() {
        exit();
    }

    public static void changeStage(int index) {
        SceneManager2.switchScene(index);
    }

    public static void changeState(int index) {
        SceneManager2.switchScene(index);
    }

    // ---------------------------------------------------------------- context and display

    public static Context getContext() {
        // Prefers the current activity and falls back to the application context once
        // destroyEngine has cleared the activity.
        return activity != null ? activity : context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static int getOrientation() {
        // 0 when wider than tall, otherwise 1; a square screen counts as 1.
        return screenWidth > screenHeight ? 0 : 1;
    }

    public static int getApiLevel() {
        return sdkVersion;
    }

    public static float getDensity() {
        return getContext().getResources().getDisplayMetrics().density;
    }

    /** The display's extent along its long side in portrait: its callers (box) lay out with
     * getDisplayWidth() across the screen and getDisplayHeight() down it. */
    public static int getDisplayHeight() {
        return screenHeight;
    }

    public static int getDisplayWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getViewWidth() {
        return screenWidth;
    }

    public static int getViewHeight() {
        return screenHeight;
    }

    public static int viewWidth() {
        return screenWidth;
    }

    public static int viewHeight() {
        return screenHeight;
    }

    /** Left edge that centres an object of the given width on the screen. */
    public static int centerX(int width) {
        // Example: on a 320 px screen, an object 100 wide starts at 110.
        return (screenWidth - width) / 2;
    }

    public static int centerY(int height) {
        return (screenHeight - height) / 2;
    }

    public static int getCanvasWidth() {
        // Falls back to the screen size when no canvas exists yet.
        return canvas != null ? canvas.getWidth() : screenWidth;
    }

    public static int getCanvasHeight() {
        return canvas != null ? canvas.getHeight() : screenHeight;
    }

    public static int getBuffer(int index) {
        // 1 gives the height; any other index gives the width.
        return index == 1 ? screenHeight : screenWidth;
    }

    /** HD graphics for screens of 480 px and more on the short side. */
    public static boolean isHd() {
        // Example: 720 x 1280 has a short side of 720 and is HD; 320 x 480 has 320 and is not.
        // This choice also selects AssetStreams' HD table.
        return Math.min(screenWidth, screenHeight) >= 480;
    }

    public static boolean isTablet() {
        return (getContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLargeScreen() {
        return isTablet();
    }

    public static boolean isWideScreen() {
        // Compares long/short with 16/9 without division. Example: 2340 x 1080 gives 21060 > 17280
        // and is wide; exactly 16:9, 1920 x 1080, gives 17280 = 17280 and is not.
        return Math.max(screenWidth, screenHeight) * 9 > Math.min(screenWidth, screenHeight) * 16;
    }

    public static boolean isTallScreen() {
        return isWideScreen();
    }

    public static boolean hasSoftKeys() {
        return false;
    }

    public static boolean useAppSize() {
        return true;
    }

    public static boolean isOptionHidden() {
        return false;
    }

    public static boolean isSmoothing() {
        return true;
    }

    public static boolean useSmoothing() {
        return true;
    }

    // ---------------------------------------------------------------- scaling

    public static void setScale(float value) {
        scale = value;
    }

    public static float getScaleFactor() {
        return scale;
    }

    public static int scale(int value) {
        // The product is truncated toward zero: scale 1.5 turns 25 into 37.
        return (int) (value * scale);
    }

    public static int scaleSize(int value) {
        return (int) (value * scale);
    }

    public static int scaled(int value) {
        return (int) (value * scale);
    }

    public static float scaleFloat(float value) {
        return value * scale;
    }

    public static float scaleF(float value) {
        return value * scale;
    }

    public static float scaleValue(float value) {
        return value * scale;
    }

    public static float scaleTextSize(float size) {
        return size * scale;
    }

    public static int scaleDp(int value) {
        return (int) dpToPx(value);
    }

    public static float scaleDpFloat(float value) {
        return dpToPx(value);
    }

    public static float dpToPx(float dp) {
        // Uses the current context's density: 24 dp at density 2.0 is 48 px. The int forms below
        // truncate the result.
        return dp * getDensity();
    }

    public static float dpToPxF(float dp) {
        return dpToPx(dp);
    }

    public static float dp(float dp) {
        return dpToPx(dp);
    }

    public static float dpFloat(float dp) {
        return dpToPx(dp);
    }

    public static int dpInt(float dp) {
        return (int) dpToPx(dp);
    }

    public static int toPixels(float dp) {
        return (int) dpToPx(dp);
    }

    public static float toScreenX(float x) {
        // Multiplies by inputScaleX, which stays 1 unless other code changes it.
        return x * inputScaleX;
    }

    public static float toScreenY(float y) {
        return y * inputScaleY;
    }

    public static Style theme() {
        return defaultStyle;
    }

    public static Style defaultStyle() {
        return defaultStyle;
    }

    // ---------------------------------------------------------------- bitmaps

    /** The bitmap with the given index in the game's packed data; decoded once and kept. */
    public static Bitmap loadBitmap(int index) {
        // Bitmaps are cached by index until unloadBitmap or destroyEngine removes them, so
        // repeated loads return the same object.
        Bitmap bitmap = bitmaps.get(index);
        if (bitmap == null) {
            try (InputStream in = AssetStreams.open(index)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // Any failure, including an id with no data, which AssetStreams.open refuses,
                // becomes an unchecked exception that names the index.
                throw new IllegalStateException("no bitmap " + index, e);
            }
            bitmaps.put(index, bitmap);
        }
        return bitmap;
    }

    public static Bitmap getBitmap(int index) {
        return loadBitmap(index);
    }

    public static Bitmap getImage(int index) {
        return loadBitmap(index);
    }

    public static void unloadBitmap(int index) {
        bitmaps.remove(index);
    }

    public static Bitmap decodeBitmap(byte[] data) {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public static Bitmap createBitmap(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    // ---------------------------------------------------------------- drawing

    public static void drawBitmap(Bitmap bitmap, float x, float y) {
        canvas.drawBitmap(bitmap, x, y, null);
    }

    public static void drawBitmap(Bitmap bitmap, float x, float y, Paint paint) {
        canvas.drawBitmap(bitmap, x, y, paint);
    }

    public static void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    public static void drawBitmapAt(Bitmap bitmap, float x, float y) {
        canvas.drawBitmap(bitmap, x, y, null);
    }

    public static void drawBitmapF(Bitmap bitmap, float x, float y) {
        canvas.drawBitmap(bitmap, x, y, null);
    }

    public static void drawImage(Bitmap bitmap, float x, float y) {
        canvas.drawBitmap(bitmap, x, y, null);
    }

    public static void drawImage(Bitmap bitmap, float x, float y, Paint paint) {
        canvas.drawBitmap(bitmap, x, y, paint);
    }

    public static void drawImageAt(Bitmap bitmap, float x, float y) {
        canvas.drawBitmap(bitmap, x, y, null);
    }

    public static void drawBackground(Bitmap bitmap) {
        // The bitmap is stretched to the canvas size, whatever its own aspect ratio.
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
    }

    public static void drawBitmapScaled(Bitmap bitmap, float x, float y, float width, float height) {
        canvas.drawBitmap(bitmap, null, new RectF(x, y, x + width, y + height), null);
    }

    public static void drawBitmapScaled(Bitmap bitmap, int x, int y, int width, int height, Paint paint) {
        drawBitmapInRect(bitmap, x, y, width, height, paint);
    }

    /** Draws the bitmap at (x, y) with the given alpha, 0 to 255. */
    public static void drawBitmap(Bitmap bitmap, float x, float y, int alpha) {
        // A new filtered paint is made on every call, so the alpha does not carry over to other
        // draws.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(alpha);
        canvas.drawBitmap(bitmap, x, y, paint);
    }

    public static void drawBitmapInRect(Bitmap bitmap, int x, int y, int width, int height, Paint paint) {
        canvas.drawBitmap(bitmap, null, new Rect(x, y, x + width, y + height), paint);
    }

    public static void drawBitmapRect(Bitmap bitmap, int x, int y, int width, int height, Paint paint) {
        drawBitmapInRect(bitmap, x, y, width, height, paint);
    }

    /** Draws the bitmap centred on (x, y), rotated by degrees and scaled. */
    public static void drawBitmapTransformed(Bitmap bitmap, int x, int y, float rotation, float scaleBy, Paint paint) {
        Matrix matrix = new Matrix();
        // Post operations apply in order: move the bitmap's centre to the origin, scale, rotate
        // about that centre, then move the centre to (x, y).
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postScale(scaleBy, scaleBy);
        matrix.postRotate(rotation);
        matrix.postTranslate(x, y);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    /** Draws the bitmap scaled into the width x height rectangle at (x, y). */
    public static void drawBitmap(Bitmap bitmap, int x, int y, int width, int height, Paint paint) {
        drawBitmapInRect(bitmap, x, y, width, height, paint);
    }

    public static void drawBitmap(Bitmap bitmap, int x, int y, int rotation, float scaleBy, Paint paint) {
        drawBitmapTransformed(bitmap, x, y, rotation, scaleBy, paint);
    }

    public static void drawRotated(Bitmap bitmap, int x, int y, float rotation, float scaleBy, Paint paint) {
        drawBitmapTransformed(bitmap, x, y, rotation, scaleBy, paint);
    }

    public static void drawText(String text, float x, float y, Paint paint) {
        canvas.drawText(text, x, y, paint);
    }

    public static void drawCircle(float x, float y, float radius, Paint paint) {
        canvas.drawCircle(x, y, radius, paint);
    }

    public static void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    public static void drawRect(int left, int top, int right, int bottom, Paint paint) {
        canvas.drawRect(left, top, right, bottom, paint);
    }

    public static void drawRoundRect(int x, int y, int width, int height, float radius, Paint paint) {
        canvas.drawRoundRect(new RectF(x, y, x + width, y + height), radius, radius, paint);
    }

    public static void fillRect(float x, float y, float width, float height, Paint paint) {
        canvas.drawRect(x, y, x + width, y + height, paint);
    }

    public static void fillRect(float x, float y, float width, float height, int color) {
        // Reuses one shared paint, changing only its colour, so this overload allocates nothing
        // per call.
        fillPaint.setColor(color);
        canvas.drawRect(x, y, x + width, y + height, fillPaint);
    }

    public static void fillScreen(int color) {
        canvas.drawColor(color);
    }

    public static void fillScreen(Paint paint) {
        canvas.drawPaint(paint);
    }

    public static void fillBackground(int color) {
        canvas.drawColor(color);
    }

    public static void drawColor(int color) {
        canvas.drawColor(color);
    }

    public static void drawFullScreen(Paint paint) {
        canvas.drawPaint(paint);
    }

    public static void clipRect(int left, int top, int right, int bottom) {
        // Saves before clipping, so each clipRect must be paired with exactly one resetClip, whose
        // restore removes this clip.
        canvas.save();
        feature.clip(canvas, left, top, right, bottom, Region.Op.INTERSECT);
    }

    public static void resetClip() {
        canvas.restore();
    }

    // ---------------------------------------------------------------- sound and vibration

    /** The music clip with the given index, created once. */
    public static SoundClip getSound(int index) {
        // Each music clip is created lazily and kept until destroyEngine releases it.
        SoundClip clip = sounds.get(index);
        if (clip == null) {
            clip = new SoundClip(index);
            sounds.put(index, clip);
        }
        return clip;
    }

    /** A short sound with the given index, loaded once into the sound pool. */
    public static SoundClip2 loadSound(int index) {
        SoundClip2 clip = soundClips.get(index);
        if (clip == null) {
            int soundId = 0;
            if (soundPool != null) {
                try {
                    // The sound is read straight from the packed asset: the entry's offset is
                    // added to the asset's start offset in its file, with the entry's length from
                    // the table.
                    android.content.res.AssetFileDescriptor afd = getContext().getAssets().openFd(AssetStreams.pathFor(index));
                    soundId = soundPool.load(afd.getFileDescriptor(), afd.getStartOffset() + AssetStreams.offsetFor(index),
                            AssetStreams.lengthFor(index), 1);
                    afd.close();
                } catch (Exception e) {
                    // On failure, or with no pool, the clip gets id 0 and is still cached, so that
                    // index is not loaded again until destroyEngine.
                    soundId = 0;
                }
            }
            clip = new SoundClip2(soundId);
            soundClips.put(index, clip);
        }
        return clip;
    }

    public static SoundClip2 loadSoundClip(int index) {
        return loadSound(index);
    }

    public static SoundClip2 getClickSound(int index) {
        return loadSound(index);
    }

    public static boolean isSoundOn() {
        return soundEnabled;
    }

    public static void setSoundOn(boolean on) {
        soundEnabled = on;
        // One switch drives both sound flags, so they always hold the same value after this call.
        audioEnabled = on;
    }

    public static boolean isMusicEnabled() {
        return musicEnabled;
    }

    public static void setMusicEnabled(boolean enabled) {
        musicEnabled = enabled;
    }

    public static void vibrate(long millis) {
        // Only vibrationEnabled is checked here; hapticEnabled plays no part.
        if (vibrationEnabled) {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(millis);
            }
        }
    }
}
