/*
 * All engine state lives in static fields, and the game reaches it through static calls. register
 * stores the game and replaces the settings. createEngine then builds the logical screen buffer,
 * the surface view, the sound pool and the scenes, and startEngine begins the frame loop. That
 * loop runs on the main-thread handler and reposts itself until pauseEngine or stopEngine clears
 * looping. Each frame updates the clock, lets the current scene act and, when needed, draw into
 * screenBuffer, then stretches that buffer onto the surface. Bitmaps, sounds and players are
 * cached in SparseArrays keyed by resource index, and destroyEngine empties them.
 */
package com.jalreto.game.engine;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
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
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jalreto.game.engine.features.BasicFeatures;
import com.jalreto.game.engine.features.EngineFeatures;
import com.renriren.engine.GameRenderMode;

import java.io.File;
import java.io.InputStream;
import java.util.Locale;

/**
 * The engine hub of the mouse-trap game: one static facade over the registered game, its
 * activity, the frame loop, the logical screen (drawn into a bitmap and scaled to the view),
 * bitmaps and sounds by resource index, preferences and the sound/vibration settings.
 * Each frame runs the current scene's onAction then onRender.
 */
public final class GameEngine {

    /** Shared defaults of text, buttons and the click sound. */
    public static final class Defaults {
        public int defaultTextColor = Color.WHITE;
        public float defaultTextSize = 20;
        public int defaultSoundId;
        /** The label text colour (TextBox.setShadowRadius sets a label's colour). */
        public int defaultShadowRadius = Color.WHITE;
        public int shadowRadius = Color.WHITE;
        public int clickSoundId;
        public int typefaceId;
        /** A button's click sound id (0: none) and its label's text size, as Button2 takes them. */
        public int spacingX;
        public int spacingY = 22;
    }

    /** Records touches while inputMode is 1: type 1 down, 2 move, 3 up. */
    public static final class InputRecorder {
        /**
         * Only record appends to this buffer, so getEvents returns every recorded touch since the
         * engine class was loaded.
         */
        private final StringBuilder events = new StringBuilder();

        public void record(int type, int x, int y) {
            // Each touch adds one "type,x,y;" entry, so a down at (10, 20) followed by an up at
            // (12, 20) gives "1,10,20;3,12,20;".
            events.append(type).append(',').append(x).append(',').append(y).append(';');
        }

        public String getEvents() {
            return events.toString();
        }
    }

    /**
     * Every field and method is static, so this instance carries no state of its own.
     */
    private static final GameEngine instance = new GameEngine();

    public static BaseGameApp currentApp;
    public static Application context;
    public static Activity activity;
    public static Activity currentActivity;
    /**
     * Starts as a plain GameSettings and is replaced by register; createEngine reads its screen
     * size.
     */
    public static GameSettings options = new GameSettings();
    public static final Defaults settings = new Defaults();
    /**
     * The same object as settings, so a change made through either name is seen through both.
     */
    public static final Defaults buttonDefaults = settings;
    /**
     * Supplies the SurfaceView in createEngine, so it must be set before that call to take effect.
     */
    public static EngineFeatures features = new BasicFeatures();
    public static SurfaceView gameView;
    public static RelativeLayout rootLayout;
    /**
     * Posts to the main looper, so the frame loop runs on the UI thread, and so do the scenes'
     * onAction and onRender.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Also bound to the main looper, so scene views can be added or removed here; a message with
     * any other code, or whose obj is not a Scene2, is ignored.
     */
    public static final Handler sceneHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Code 3: a scene's action code, handed to the scene's onKey. Codes 5 and 6: an animated
            // scene was entered or left (BaseScene), so its own views are shown over the game or taken off.
            if (msg.what == 3 && msg.obj instanceof Scene2) {
                ((Scene2) msg.obj).onKey(msg.arg1);
            } else if (msg.what == 5 && msg.obj instanceof Scene2) {
                showSceneView((Scene2) msg.obj);
            } else if (msg.what == 6 && msg.obj instanceof Scene2) {
                hideSceneView((Scene2) msg.obj);
            }
        }
    };

    /**
     * The target of every draw helper. It is pointed at screenCanvas by setLogicalSize and at the
     * start of each frame, and stays null until createEngine has run.
     */
    public static Canvas canvas;
    public static Canvas screenCanvas;
    /**
     * An ARGB_8888 bitmap the size of the logical screen; frames draw into it and blit stretches
     * it onto the view.
     */
    public static Bitmap screenBuffer;
    /** The logical screen the scenes draw on. */
    public static int screenWidth = 320;
    public static int screenHeight = 480;
    /**
     * halfWidth/centerX and halfHeight/centerY hold the same values, and only setLogicalSize sets
     * them, to the logical size divided by 2 (320 gives 160).
     */
    public static int halfWidth = 160;
    public static int halfHeight = 240;
    public static int centerX = 160;
    public static int centerY = 240;
    public static int offsetX;
    public static int offsetY;
    /**
     * Set by blit from the view size. For a 320-wide logical screen on a 1080-pixel view,
     * screenToLogicalX = 320/1080 ≈ 0.296 turns view x into logical x, and logicalToScreenX =
     * 3.375 goes the other way.
     */
    public static float screenToLogicalX = 1f;
    public static float screenToLogicalY = 1f;
    public static float logicalToScreenX = 1f;
    public static float logicalToScreenY = 1f;
    /**
     * scaleX and scaleY are kept equal to logicalToScreenX and logicalToScreenY.
     */
    public static float scaleX = 1f;
    public static float scaleY = 1f;
    public static int defaultMinWidth = 200;
    public static Typeface defaultTypeface = Typeface.DEFAULT;

    /**
     * Uptime of the last frame. It starts at 0, so the first frame's tickTime equals the whole
     * uptime since boot.
     */
    public static long currentTime;
    public static long elapsedMillis;
    /**
     * Milliseconds between the last two frames. resetFrameClock zeroes it, but the next frame
     * still measures from currentTime.
     */
    public static long tickTime;
    public static int tickCount;
    public static int frameCount;
    public static int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * Set by createEngine and cleared by exitApplication; the frame loop itself is governed by
     * looping.
     */
    public static volatile boolean running;
    /** 2 sends touches to the current scene itself; any other value (the game's scenes) goes through TouchInput. */
    public static int state;
    public static int inputMode;
    /**
     * Cleared by processPendingInput; touchPointers holds the pointer count of the last event
     * given to dispatchTouch.
     */
    public static boolean inputPending;
    public static int touchPointers;

    public static SoundPool soundPool;
    /**
     * setSoundEnabled sets soundEnabled and musicEnabled together, and setVibrateEnabled does the
     * same for the two vibration flags.
     */
    public static boolean soundEnabled = true;
    public static boolean musicEnabled = true;
    public static boolean vibrateEnabled = true;
    public static boolean vibrationEnabled = true;
    public static SensorEvent onSensorEvent;

    private static boolean aliasingEnabled = true;
    /**
     * Its getTime gives the delay before the next frame in milliseconds, raised to at least 16.
     */
    private static GameRate rate = GameRate.normal;
    /**
     * In Realtime every active frame draws; in any other mode a frame draws only when
     * redrawRequested is set.
     */
    private static GameRenderMode renderMode = GameRenderMode.Realtime;
    /**
     * Starts true so the first active frame draws even when the mode is not Realtime.
     */
    private static boolean redrawRequested = true;
    private static boolean screenHeld;
    private static String language;
    private static long startTime;
    private static final InputRecorder inputRecorder = new InputRecorder();
    private static final SparseArray<Bitmap> bitmaps = new SparseArray<>();
    private static final SparseArray<SoundEffect> sounds = new SparseArray<>();
    private static final SparseArray<SoundPlayer> players = new SparseArray<>();
    /**
     * Shared by every loadBitmap decode; getBitmapOptions returns this same object, so changes to
     * it affect later loads.
     */
    private static final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
    /**
     * Reused by drawBitmapTransform for its alpha, which it puts back to 255 after each draw.
     */
    private static final Paint fillPaint = new Paint();
    /**
     * Its filter flag smooths the stretch in blit; setAliasingEnabled switches it.
     */
    private static final Paint blitPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Follows the surface callbacks; blit locks the surface canvas only while this is true.
     */
    private static boolean surfaceReady;
    /**
     * Guards startEngine, so only one frame chain is ever posted at a time.
     */
    private static boolean looping;

    private static final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // A frame already queued when looping was cleared returns here without reposting, and
            // that ends the chain.
            if (!looping) {
                return;
            }
            runFullUpdate();
            // The delay has a floor of 16 ms (a rate of 10 waits 16, a rate of 33 waits 33), and
            // it is counted after the frame's own work.
            handler.postDelayed(this, Math.max(16, rate.getTime()));
        }
    };

    private GameEngine() {
    }

    public static GameEngine getInstance() {
        return instance;
    }

    // ---------------------------------------------------------------- game and activity

    /** Called by BaseGameApp.attach: the game whose settings and scenes the engine runs. */
    public static void register(BaseGameApp app) {
        // Must run before createEngine, because createEngine sizes the logical screen from these
        // options.
        currentApp = app;
        context = app.getApplication();
        options = app.createSettings();
    }

    /** Called by GameActivity.onCreate: builds the game view and the screen, then starts the game's scenes. */
    public static void createEngine(Activity gameActivity) {
        activity = gameActivity;
        currentActivity = gameActivity;
        // Keeps the context that register stored, and falls back to the activity's application
        // when register has not run.
        if (context == null) {
            context = gameActivity.getApplication();
        }
        // The zero point of elapsedMillis.
        startTime = SystemClock.uptimeMillis();
        // The buffer and its canvas exist before any view or frame, so the draw helpers have a
        // target.
        setLogicalSize(options.getScreenWidth(), options.getScreenHeight());
        gameView = features.createSurfaceView(gameActivity);
        // A SurfaceView does not draw itself by default; clearing that lets the invalidate call in
        // blit reach its onDraw.
        gameView.setWillNotDraw(false);
        gameView.getHolder().addCallback(new SurfaceCallback());
        rootLayout = new RelativeLayout(gameActivity);
        rootLayout.addView(gameView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        gameActivity.setContentView(rootLayout);
        // Built once and kept across activity recreations; destroyEngine releases it and sets it
        // to null, so the next createEngine builds a new one.
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setMaxStreams(8).setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME).build()).build();
        }
        // The game's scenes are started in order: SceneManager is reset, the game's onGameStart
        // runs, then SceneManager.initialize is called.
        running = true;
        SceneManager.reset();
        if (currentApp != null) {
            currentApp.onGameStart();
        }
        SceneManager.initialize();
        // Only a GameActivity is told the engine is ready; other activities get no callback.
        if (gameActivity instanceof GameActivity) {
            ((GameActivity) gameActivity).onEngineReady();
        }
    }

    public static void startEngine() {
        // Calling this a second time while looping posts nothing, so the frame rate never doubles.
        if (!looping) {
            looping = true;
            handler.post(frame);
        }
    }

    public static void resumeEngine() {
        if (currentApp != null) {
            currentApp.onGameResume();
        }
        startEngine();
    }

    public static void pauseEngine() {
        // Clears looping and removes the queued frame; resumeEngine or startEngine starts a new
        // chain.
        looping = false;
        handler.removeCallbacks(frame);
        if (currentApp != null) {
            currentApp.onGamePause();
        }
    }

    public static void stopEngine() {
        // The same stop as pauseEngine, without the game's onGamePause callback.
        looping = false;
        handler.removeCallbacks(frame);
    }

    public static void destroyEngine() {
        // The loop is stopped first, so no frame runs while scenes, sounds and bitmaps are being
        // torn down.
        stopEngine();
        SceneManager.terminate();
        SceneManager.reset();
        // Players are stopped before the map is cleared, because once cleared the engine no longer
        // holds them.
        for (int i = 0; i < players.size(); i++) {
            players.valueAt(i).stop();
        }
        players.clear();
        sounds.clear();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        // Bitmaps are dropped from the cache but not recycled.
        bitmaps.clear();
        gameView = null;
        rootLayout = null;
        currentActivity = null;
        activity = null;
    }

    public static void shutdown() {
        exitApplication();
    }

    public static void exitApplication() {
        running = false;
        if (activity != null) {
            activity.finish();
        }
    }

    public static void onWindowFocus(boolean hasFocus) {
        // Any focus change, gained or lost, forces the next frame to draw.
        redrawRequested = true;
    }

    public static void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Back goes to the current scene, through its onResume (the scenes' back handler); other keys are left to the activity. */
    public static boolean dispatchKeyDown(int keyCode, KeyEvent event) {
        Scene2 scene = SceneManager.getCurrentScene();
        if (keyCode == KeyEvent.KEYCODE_BACK && scene != null) {
            scene.onResume();
            return true;
        }
        return false;
    }

    public static boolean dispatchKeyUp(int keyCode, KeyEvent event) {
        // Reports a back release as handled whenever a scene exists, matching dispatchKeyDown.
        return keyCode == KeyEvent.KEYCODE_BACK && SceneManager.getCurrentScene() != null;
    }

    public static void dispatchTouch(MotionEvent event) {
        touchPointers = event.getPointerCount();
    }

    public static void processPendingInput() {
        inputPending = false;
    }

    public static void onSensorAccuracy(Sensor sensor, int accuracy) {
    }

    public static void onSystemUiVisibilityChanged(View view, int visibility) {
    }

    /**
     * Without an activity the task is always posted to the main handler and runs later;
     * Activity.runOnUiThread runs it at once when called on the UI thread.
     */
    public static void runOnUiThread(Runnable task) {
        if (activity != null) {
            activity.runOnUiThread(task);
        } else {
            handler.post(task);
        }
    }

    public static void showToast(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The context is looked up when the toast is shown, not when it was requested.
                Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static InputRecorder getInputRecorder() {
        return inputRecorder;
    }

    // ---------------------------------------------------------------- scenes and frames

    public static void setScene(int index) {
        // setScene, setStage, openScene, goToScene and sendAction all pass their index straight to
        // SceneManager.switchTo.
        SceneManager.switchTo(index);
    }

    public static void setStage(int index) {
        SceneManager.switchTo(index);
    }

    public static void openScene(int index) {
        SceneManager.switchTo(index);
    }

    public static void goToScene(int index) {
        SceneManager.switchTo(index);
    }

    /** Leaves the game: its scenes end with its activity. */
    public static void clearScenes() {
        exitApplication();
    }

    /** The scene's views (built once by getRootView) go over the game view; onSuspend then fills them. */
    private static void showSceneView(Scene2 scene) {
        // The message is handled later, so a scene that has been left in the meantime, or a call
        // made before createEngine, is ignored.
        if (rootLayout == null || SceneManager.getCurrentScene() != scene) {
            return;
        }
        View view = scene.getView();
        // The view is built by getRootView only once and then kept on the scene, so later entries
        // reuse it.
        if (view == null) {
            view = scene.getRootView();
            if (view == null) {
                return;
            }
            scene.setView(view);
        }
        // The view is added only when it has no parent, because adding a view that already has one
        // throws.
        if (view.getParent() == null) {
            rootLayout.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        // onSuspend runs on every show, including when the view was already attached.
        scene.onSuspend();
    }

    private static void hideSceneView(Scene2 scene) {
        View view = scene.getView();
        // The view is removed only while rootLayout is still its parent.
        if (rootLayout != null && view != null && view.getParent() == rootLayout) {
            // Ends any running animation on the view before it leaves the layout.
            view.clearAnimation();
            rootLayout.removeView(view);
        }
    }

    /** A scene that is entered starts with a fresh frame clock and a full redraw. */
    public static void prepareScene() {
        resetFrameClock();
        redrawRequested = true;
    }

    public static void prepareStage() {
        prepareScene();
    }

    /** The scenes' own views ask for the scene to go to (StageEnding: 2 the play menu, 6 the game). */
    public static void sendAction(int code) {
        SceneManager.switchTo(code);
    }

    public static void closeDialog() {
        redrawRequested = true;
    }

    /** While held, frames run the scene but the screen keeps its last picture. */
    public static void holdScreen() {
        screenHeld = true;
    }

    public static void releaseScreen() {
        screenHeld = false;
        // Forces a fresh draw so the held picture is replaced on the next frame.
        redrawRequested = true;
    }

    public static void invalidate() {
        redrawRequested = true;
    }

    public static void requestRedraw() {
        redrawRequested = true;
    }

    public static void requestRender() {
        redrawRequested = true;
    }

    public static void resetFrameClock() {
        // currentTime is not reset, so the next tickTime still counts from the previous frame.
        tickCount = 0;
        tickTime = 0;
        frameCount = 0;
    }

    public static void setRenderMode(GameRenderMode mode) {
        renderMode = mode;
        redrawRequested = true;
    }

    public static void setGameRate(GameRate gameRate) {
        // Frames read the rate each time they reschedule, so a new rate applies from the next
        // frame; setRate and applyRate do the same thing.
        rate = gameRate;
    }

    public static void setRate(GameRate gameRate) {
        rate = gameRate;
    }

    public static void applyRate(GameRate gameRate) {
        rate = gameRate;
    }

    public static GameRate getGameRate() {
        return rate;
    }

    /** One frame: the current scene acts, then draws into the logical screen, which is scaled onto the view. */
    public static void runFullUpdate() {
        long now = SystemClock.uptimeMillis();
        // Timing is updated on every frame, including frames with no scene or an inactive one.
        tickTime = now - currentTime;
        currentTime = now;
        elapsedMillis = now - startTime;
        tickCount++;
        frameCount++;
        // With no scene, or an inactive one, nothing acts or draws, but blit still shows the last
        // buffer.
        Scene2 scene = SceneManager.getCurrentScene();
        canvas = screenCanvas;
        if (scene != null && scene.isActive()) {
            scene.onAction();
            // A redraw request is used up only by an active scene; one made while the scene is
            // inactive waits.
            if (renderMode == GameRenderMode.Realtime || redrawRequested) {
                redrawRequested = false;
                runPartialUpdate();
            }
        }
        // Cleared after onAction on every frame, so the scene sees the flags before they go.
        TouchInput.clearFlags();
        if (!screenHeld) {
            blit();
        }
    }

    /** Draws the current scene without moving it on. */
    public static void runPartialUpdate() {
        Scene2 scene = SceneManager.getCurrentScene();
        if (screenCanvas == null || scene == null) {
            return;
        }
        canvas = screenCanvas;
        // The buffer is cleared to black before each render, so onRender must draw the whole
        // picture each time.
        screenCanvas.drawColor(Color.BLACK);
        scene.onRender();
    }

    private static void blit() {
        if (gameView == null || screenBuffer == null) {
            return;
        }
        int width = gameView.getWidth();
        int height = gameView.getHeight();
        // Before layout the view reports 0 by 0, and the previous factors are kept.
        if (width > 0 && height > 0) {
            screenToLogicalX = screenWidth / (float) width;
            screenToLogicalY = screenHeight / (float) height;
            logicalToScreenX = 1f / screenToLogicalX;
            logicalToScreenY = 1f / screenToLogicalY;
            scaleX = logicalToScreenX;
            scaleY = logicalToScreenY;
        }
        if (surfaceReady) {
            SurfaceHolder holder = gameView.getHolder();
            // lockCanvas can return null when the surface is not valid; that frame is then not
            // shown.
            Canvas target = holder.lockCanvas();
            if (target != null) {
                // Stretched to the full surface with no aspect kept: 320×480 on a 1080×1920
                // surface scales x by 3.375 and y by 4.
                target.drawBitmap(screenBuffer, null, new Rect(0, 0, target.getWidth(), target.getHeight()), blitPaint);
                holder.unlockCanvasAndPost(target);
            }
        }
        // Also asks for a normal view redraw, which the setWillNotDraw(false) in createEngine
        // makes possible.
        gameView.invalidate();
    }

    public static void onSurfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        redrawRequested = true;
    }

    public static void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        redrawRequested = true;
    }

    public static void onSurfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    private static void setLogicalSize(int width, int height) {
        // The buffer is reused when the size is unchanged; a new one starts blank and drops the
        // old picture.
        if (screenBuffer == null || screenBuffer.getWidth() != width || screenBuffer.getHeight() != height) {
            screenBuffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            screenCanvas = new Canvas(screenBuffer);
        }
        canvas = screenCanvas;
        screenWidth = width;
        screenHeight = height;
        halfWidth = width / 2;
        halfHeight = height / 2;
        centerX = halfWidth;
        centerY = halfHeight;
    }

    // ---------------------------------------------------------------- context, texts, preferences

    public static Context getContext() {
        // Prefers the activity, so text and resources follow its configuration, and falls back to
        // the application context.
        return activity != null ? activity : context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static GameSettings getSettings() {
        return options;
    }

    public static GameSettings getParameters2() {
        return options;
    }

    public static Defaults getDefaults() {
        return settings;
    }

    public static Defaults getParameters() {
        return settings;
    }

    public static Defaults getParams() {
        return settings;
    }

    public static Defaults getStyle() {
        return settings;
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static String getResString(int resId) {
        return getContext().getString(resId);
    }

    public static String getText(int resId) {
        return getContext().getString(resId);
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static String getAppVersion() {
        try {
            // Any failure, including a missing package, gives "".
            PackageInfo info = getContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getSdkVersion() {
        return sdkVersion;
    }

    /** The version of the saved progress files. */
    public static int getSaveVersion() {
        // A constant; nothing here reads it back from the files.
        return 2;
    }

    private static Boolean firstRun;

    /** Whether the game runs for the first time: true through the first process that asks, false ever after. */
    public static boolean isFirstRun() {
        // The first call in a process reads the flag and then sets it; later calls in that process
        // return the cached answer.
        if (firstRun == null) {
            firstRun = !prefs().getBoolean("started", false);
            // apply writes in the background, and the cached firstRun keeps this process's answer
            // stable while it does.
            prefs().edit().putBoolean("started", true).apply();
        }
        return firstRun;
    }

    public static File getFile(String name) {
        return new File(getContext().getFilesDir(), name);
    }

    private static SharedPreferences prefs() {
        // Every preference helper uses this one private file, so keys from all callers share one
        // namespace.
        return getContext().getSharedPreferences("mousetrap", Context.MODE_PRIVATE);
    }

    public static int getPrefInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void setPrefInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static String getPrefString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void setPrefString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String[] getLanguages() {
        return new String[]{"zh", "en"};
    }

    public static String getLanguageName(int index) {
        String code = getLanguages()[index];
        // Each name is given in its own language, e.g. "en" gives "English" and "zh" gives "中文";
        // an index outside 0..1 throws.
        return new Locale(code).getDisplayLanguage(new Locale(code));
    }

    public static String getLanguage() {
        return language;
    }

    /** null keeps the device language. */
    public static void setLanguage(String languageId) {
        // Only stored here; getLanguage returns it as given.
        language = languageId;
    }

    /** The game's font by index; 0 and unknown indexes give the default face. */
    public static Typeface getTypeface(int typefaceId) {
        return defaultTypeface;
    }

    public static boolean isOtherGamesHidden() {
        return false;
    }

    public static boolean useWindowSize() {
        return true;
    }

    public static int getOrientation() {
        return 1;
    }

    public static boolean isLargeScreen() {
        return false;
    }

    // ---------------------------------------------------------------- sizes

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getBufferWidth() {
        return screenWidth;
    }

    public static int centerX(int width) {
        // Floors odd gaps: on a 320-wide screen a width of 100 gives 110, and a width of 101 gives
        // 109.
        return (screenWidth - width) / 2;
    }

    public static int centerY(int height) {
        return (screenHeight - height) / 2;
    }

    public static int getCenterX(int width) {
        return centerX(width);
    }

    public static float dpToPx(float dp) {
        // Scales dp by the display density, e.g. 10 dp at density 2.625 gives 26.25 px.
        return dp * getContext().getResources().getDisplayMetrics().density;
    }

    public static int dp(float dp) {
        // The int forms truncate, so 26.25 becomes 26.
        return (int) dpToPx(dp);
    }

    public static int dpToPixels(float dp) {
        return (int) dpToPx(dp);
    }

    public static int scaleDp(int value) {
        return (int) dpToPx(value);
    }

    public static float scaleDpFloat(float value) {
        return dpToPx(value);
    }

    /** The logical screen is drawn 1:1, so sizes in it need no scaling. */
    public static int scale(int value) {
        return value;
    }

    public static int scaleInt(int value) {
        return value;
    }

    public static int scaleSize(int value) {
        return value;
    }

    public static float scaleSize(float value) {
        return value;
    }

    public static float scaleFloat(float value) {
        return value;
    }

    public static int resolveSize(int size) {
        return size;
    }

    // ---------------------------------------------------------------- bitmaps

    public static BitmapFactory.Options getBitmapOptions() {
        // The same object every loadBitmap decode uses, so changes to it affect later loads.
        return bitmapOptions;
    }

    /** A bitmap by resource index, from the game's packed data, or an Android drawable id. */
    public static Bitmap loadBitmap(int resId) {
        // Cached by resource index; a bitmap is decoded only once until it is unloaded or the
        // engine is destroyed.
        Bitmap bitmap = bitmaps.get(resId);
        if (bitmap == null) {
            // Indexes known to ResourceMap come from the packed data; any other index is treated
            // as an Android resource id.
            if (ResourceMap.has(resId)) {
                try (InputStream in = ResourceMap.open(resId)) {
                    bitmap = BitmapFactory.decodeStream(in, null, bitmapOptions);
                } catch (Exception e) {
                    // A decode failure throws and caches nothing, so the next call tries again.
                    throw new IllegalStateException("no bitmap " + resId, e);
                }
            } else {
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), resId, bitmapOptions);
            }
            if (bitmap == null) {
                throw new IllegalStateException("no bitmap " + resId);
            }
            bitmaps.put(resId, bitmap);
        }
        return bitmap;
    }

    public static Bitmap getBitmap(int resId) {
        return loadBitmap(resId);
    }

    public static Bitmap decodeBitmap(int resId) {
        return loadBitmap(resId);
    }

    /** A bitmap from its compressed bytes (PNG, JPEG). */
    public static Bitmap decodeBitmap(byte[] data) {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public static void unloadBitmap(int resId) {
        // Removes only the cache entry; the bitmap is untouched, and the next load decodes it
        // again.
        bitmaps.remove(resId);
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            // Walks backwards so removeAt does not shift entries that are still to be checked, and
            // removes every key that maps to this bitmap.
            for (int i = bitmaps.size() - 1; i >= 0; i--) {
                if (bitmaps.valueAt(i) == bitmap) {
                    bitmaps.removeAt(i);
                }
            }
        }
    }

    public static boolean isBitmapReady(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }

    public static Bitmap createBitmap(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public static boolean isAliasingEnabled() {
        return aliasingEnabled;
    }

    public static void setAliasingEnabled(boolean enabled) {
        aliasingEnabled = enabled;
        // Off gives the blocky nearest-pixel look when blit stretches the screen.
        blitPaint.setFilterBitmap(enabled);
    }

    // ---------------------------------------------------------------- drawing

    public static void drawBitmap(Bitmap bitmap) {
        // The draw helpers use canvas, which is the logical buffer during frames, so coordinates
        // are logical pixels.
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    public static void drawBitmap(Bitmap bitmap, float x, float y) {
        canvas.drawBitmap(bitmap, x, y, null);
    }

    public static void drawBitmap(Bitmap bitmap, float x, float y, Paint paint) {
        canvas.drawBitmap(bitmap, x, y, paint);
    }

    public static void drawBitmapImage(Bitmap bitmap) {
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    public static void drawImage(Bitmap bitmap) {
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    public static void drawBitmapAt(Bitmap bitmap, float x, float y) {
        canvas.drawBitmap(bitmap, x, y, null);
    }

    public static void drawImageAt(Bitmap bitmap, int x, int y) {
        canvas.drawBitmap(bitmap, x, y, null);
    }

    public static void drawLabel(Bitmap bitmap, int x, int y) {
        canvas.drawBitmap(bitmap, x, y, null);
    }

    /** Stretched over the whole logical screen. */
    public static void drawBackground(Bitmap bitmap) {
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, screenWidth, screenHeight), null);
    }

    public static void drawBitmapScaled(Bitmap bitmap, int x, int y, int width, int height, Paint paint) {
        // Takes a width and height, not right and bottom edges; the whole bitmap is scaled to fit.
        canvas.drawBitmap(bitmap, null, new Rect(x, y, x + width, y + height), paint);
    }

    public static void drawScaledBitmap(Bitmap bitmap, int x, int y, int width, int height) {
        drawBitmapScaled(bitmap, x, y, width, height, null);
    }

    public static void drawBitmapWithPaint(Bitmap bitmap, int x, int y, int width, int height, Paint paint) {
        drawBitmapScaled(bitmap, x, y, width, height, paint);
    }

    public static void drawBitmapRect(Bitmap bitmap, int x, int y, int width, int height, Paint paint) {
        drawBitmapScaled(bitmap, x, y, width, height, paint);
    }

    public static void drawBitmapMatrix(Bitmap bitmap, Matrix matrix, Paint paint) {
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    /** Centred on (x, y), turned by rotation degrees and scaled. */
    public static void drawBitmapTransformed(Bitmap bitmap, int x, int y, float rotation, float scaleBy, Paint paint) {
        Matrix matrix = new Matrix();
        // Translate first so the centre sits at the origin, then scale and rotate about it, then
        // move it to (x, y). A 40×20 bitmap scaled by 2 at (100, 100) spans x 60..140 and y
        // 80..120 before rotation.
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postScale(scaleBy, scaleBy);
        matrix.postRotate(rotation);
        matrix.postTranslate(x, y);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    public static void drawBitmapTransform(Bitmap bitmap, int x, int y, float rotation, float scaleBy, int alpha) {
        // Alpha runs 0 to 255; the shared paint is put back to fully opaque after the draw.
        fillPaint.setAlpha(alpha);
        drawBitmapTransformed(bitmap, x, y, rotation, scaleBy, fillPaint);
        fillPaint.setAlpha(255);
    }

    public static void drawBitmapRotated(Bitmap bitmap, int x, int y, int rotation, float scaleBy, int alpha) {
        drawBitmapTransform(bitmap, x, y, rotation, scaleBy, alpha);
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

    public static void drawRect(float x, float y, float width, float height, Paint paint) {
        // Takes a width and height, so the far edges are x + width and y + height.
        canvas.drawRect(x, y, x + width, y + height, paint);
    }

    public static void drawRoundRect(int x, int y, int width, int height, float radius, Paint paint) {
        canvas.drawRoundRect(new RectF(x, y, x + width, y + height), radius, radius, paint);
    }

    public static void drawOverlay(Paint paint) {
        canvas.drawPaint(paint);
    }

    public static void drawPaint(Paint paint) {
        canvas.drawPaint(paint);
    }

    public static void drawWithPaint(Paint paint) {
        canvas.drawPaint(paint);
    }

    public static void fillScreen(int color) {
        canvas.drawColor(color);
    }

    public static void fillColor(int color) {
        canvas.drawColor(color);
    }

    /** Draws color over the screen, blended by its alpha. */
    public static void clearScreen(int color) {
        canvas.drawColor(color);
    }

    public static void clipRect(int left, int top, int right, int bottom) {
        // Each clipRect saves once, so it must be matched by exactly one resetClip or restoreClip,
        // which both restore.
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
    }

    public static void resetClip() {
        canvas.restore();
    }

    public static void restoreClip() {
        canvas.restore();
    }

    // ---------------------------------------------------------------- sound and vibration

    public static SoundEffect loadSound(int resId) {
        // Cached even when loading fails, with a sound id of 0, so a failed sound is not tried
        // again until destroyEngine clears the cache.
        SoundEffect effect = sounds.get(resId);
        if (effect == null) {
            int soundId = 0;
            // Only packed resources are loaded, and only once the pool exists; earlier calls cache
            // id 0.
            if (soundPool != null && ResourceMap.has(resId)) {
                try {
                    android.content.res.AssetFileDescriptor afd = getContext().getAssets().openFd(ResourceMap.getFileName(resId));
                    // The resource's offset is added to the asset's own start offset, so only its
                    // slice of the packed file is loaded.
                    soundId = soundPool.load(afd.getFileDescriptor(), afd.getStartOffset() + ResourceMap.getOffset(resId),
                            ResourceMap.getLength(resId), 1);
                    afd.close();
                } catch (Exception e) {
                    soundId = 0;
                }
            }
            effect = new SoundEffect(soundId);
            sounds.put(resId, effect);
        }
        return effect;
    }

    public static SoundEffect getSound(int resId) {
        return loadSound(resId);
    }

    public static SoundPlayer getSoundPlayer(int resId) {
        // One player per resource index, reused by later calls; destroyEngine stops and drops them
        // all.
        SoundPlayer player = players.get(resId);
        if (player == null) {
            player = new SoundPlayer(resId);
            players.put(resId, player);
        }
        return player;
    }

    public static void playMusic(int resId) {
        getSoundPlayer(resId).play();
    }

    public static boolean isSoundEnabled() {
        return soundEnabled;
    }

    public static void setSoundEnabled(boolean enabled) {
        // One switch covers both sound and music.
        soundEnabled = enabled;
        musicEnabled = enabled;
    }

    public static boolean isVibrateEnabled() {
        return vibrateEnabled;
    }

    public static void setVibrateEnabled(boolean enabled) {
        vibrateEnabled = enabled;
        vibrationEnabled = enabled;
    }

    public static void vibrate(long millis) {
        // Only vibrateEnabled is checked; setVibrateEnabled keeps vibrationEnabled equal to it.
        if (vibrateEnabled) {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(millis);
            }
        }
    }
}
