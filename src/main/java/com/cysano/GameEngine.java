/*
 * Central static hub of an Android game engine: it sets up the window, the SurfaceView, sound, the
 * renderer and preferences, and then drives the frame loops. attachEngine fills platformFeatures,
 * windowManager and parameters, which initialize reads, so attachEngine must run first. Surface
 * callbacks and requestExit set bits in pendingFlags under the GameEngine.class lock, and the
 * frame loop consumes them to initialize, start, stop or reset the renderer and to create the
 * first scene. Logic and rendering run either together in runMainLoop or in the pair
 * runGameLoop/runRenderLoop, which take turns through the uiLock and renderLock monitors. The UI
 * thread scales touches to surface coordinates and queues them, and each logic tick hands them to
 * the registered listeners; key presses are recorded in keyStates.
 */
package com.cysano;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.cysano.arrays.Queue;
import com.cysano.features.CompatFeaturesV11;
import com.cysano.features.CompatFeaturesV17;
import com.cysano.features.DefaultFeatures;
import com.cysano.features.FeatureSupport;
import com.cysano.features.PlatformFeaturesDonut;
import com.cysano.features.PlatformFeaturesEclair;
import com.cysano.features.PlatformFeaturesHoneycomb;
import com.cysano.node.Scene;
import com.cysano.tracker.AnalyticsTracker;

import java.util.Locale;

import fps.FpsCounter;
import scene.TouchListener;
import app.util.LayoutParamsFactory;
import app.util.Md5Utils;
import fennelor.kidspaint.business.common.ad.AdScheduler;

/**
 * Holds nothing per instance: the private constructor throws, so all state lives in static fields
 * shared by the UI thread, the surface callbacks and the loop threads.
 */
public final class GameEngine {
	public static final int FLAG_NONE = 0;
	/**
	 * Bits of pendingFlags; each one is a request that the next loop pass handles in the fixed
	 * order initialize, created, changed, destroyed, exit.
	 */
	protected static final int FLAG_INITIALIZE = 1 << 0;
	protected static final int FLAG_EXIT = 1 << 1;
	protected static final int FLAG_SURFACE_CREATED = 1 << 2;
	protected static final int FLAG_SURFACE_CHANGED = 1 << 3;
	protected static final int FLAG_SURFACE_DESTROYED = 1 << 4;
	protected static final int FLAG_INPUT = 1 << 5;
	/**
	 * Keys under which attachEngine reads the saved settings (with defaults from parameters); the
	 * matching set* methods write the new value back only when it changes.
	 */
	public static final String PREF_KEY_FIRST_USE = "PrefFirstUse";
	public static final String PREF_KEY_MUSIC_ENABLED = "PrefMusEnabled";
	public static final String PREF_KEY_SFX_ENABLED = "PrefSfxEnabled";
	public static final String PREF_KEY_VIBRATION_ENABLED = "PrefVibEnabled";
	public static final String PREF_KEY_MUSIC_VOLUME = "PrefMusVolume";
	public static final String PREF_KEY_SFX_VOLUME = "PrefSfxVolume";
	public static final int TOUCH_QUEUE_SIZE = 8;
	/**
	 * Upper bound for every monitor wait between the two loops, so a notify that is missed delays
	 * a pass by at most three seconds instead of blocking it.
	 */
	private static final long WAIT_TIMEOUT_MS = 3000;
	public static boolean forceFullscreen = false;
	protected static GraphicsContext renderer;
	protected static Object renderLock;
	/**
	 * Run flag of the logic loops; it goes false when FLAG_PAUSE is seen, and exitEngine tears
	 * down only once this and active are both false.
	 */
	protected static boolean renderRunning;
	/**
	 * In runGameLoop it is true while a logic tick is running; runRenderLoop waits on uiLock while
	 * it is set.
	 */
	protected static boolean threadWaiting;
	protected static int threadMode;
	/**
	 * Pending requests from surface callbacks and requestExit, set and cleared under the
	 * GameEngine.class lock so that a concurrent read-modify-write never drops a bit.
	 */
	protected static int pendingFlags;
	public static final int SURFACE_TYPE = 2;
	public static final boolean ENABLE_VSYNC = true;
	public static final int STREAM_TYPE = AudioManager.STREAM_MUSIC;
	public static final boolean DEBUG_FLAG = true;
	public static final boolean DEBUG_TRACE = false;
	public static final boolean DEBUG_OVERRIDE = false;
	public static final boolean ENABLE_LOGGING = true;
	public static final boolean ENABLE_PROFILER = false;
	public static final boolean USE_THREAD = true;
	protected static final int MSG_AD_SHOW = 0x10000;
	protected static final int MSG_AD_HIDE = 0x11000;
	protected static final int MSG_SCENE_CALL = 0x20000;
	public static final int BUFFER_SIZE = 256;
	public static final int COLOR_BLACK = 0xFF000000;
	public static final int FPS_LIMIT = 20;
	public static final int NO_VALUE = -1;
	public static final int UNSET_VALUE = -1;
	public static final int SAMPLE_BITS = 16;
	public static final float UNIT_SCALE = 1.0f;
	public static final int SOUND_CHANNELS = 6;
	public static final int MAX_SOUND_PRIORITY = 7;
	public static final int MAX_VOLUME = 100;
	public static final float BASE_TEXT_SIZE = 20.0f;
	public static final boolean ENABLE_SOUND_FIX = true;
	public static final int MODE_OFF = 0;
	public static final int MODE_DEFAULT = 0;
	public static final int MODE_SINGLE = 1;
	public static final int MODE_ANY = 1;
	public static final int MODE_SHOW = 1;
	public static final int MODE_NORMAL = 1;
	public static final int MODE_ALT = 1;
	public static final int MODE_ONE = 1;
	protected static float virtualScale;
	protected static boolean running;
	/**
	 * Run flag of runRenderLoop; runMainLoop sets it false at its start, so in single-loop mode
	 * only renderRunning keeps exitEngine from acting.
	 */
	protected static boolean active;
	protected static EngineCallback engineCallback;
	protected static Activity activity;
	protected static WindowManager windowManager;
	protected static AdHandler messageHandler;
	protected static Typeface typeface;
	protected static boolean noFullscreen;
	protected static Vibrator vibrator;
	protected static AudioManager audioManager;
	protected static SheetTable emptyResource;
	protected static String apkPath;
	protected static SheetTable defaultResource;
	protected static String packageName;
	protected static int sdkVersion;
	protected static Tracker tracker;
	protected static String versionName;
	protected static boolean paused;
	protected static String debugMessage;
	protected static Class<?> stringClass;
	protected static String versionPath;
	protected static Class<?> drawableClass;
	protected static Class<?> layoutClass;
	protected static Class<?> idClass;
	protected static boolean firstUse;
	protected static boolean musicEnabled;
	protected static boolean sfxEnabled;
	protected static int sfxVolume;
	protected static boolean vibrationEnabled;
	protected static float musicVolume;
	protected static SurfaceView surfaceView;
	protected static int pixelFormat;
	protected static SurfaceHolder surfaceHolder;
	public static final int BASE_WIDTH = 480;
	public static final int BASE_HEIGHT = 320;
	protected static float globalScale;
	protected static float density;
	protected static int screenWidth;
	public static final int MODE_QUAD = 3;
	protected static int screenHeight;
	protected static int surfaceWidth;
	protected static int surfaceHeight;
	protected static float scaleX;
	protected static float scaleY;
	protected static float touchScaleX;
	protected static float touchScaleY;
	protected static int orientationMode;
	protected static StartupThread actionThread;
	protected static FpsCounter musicTicker;
	protected static FpsCounter audioTicker;
	protected static int frameRate;
	protected static int versionCode;
	protected static Scene currentScene;
	/**
	 * Only the FLAG_PAUSE bit is used here: requestExit sets it and the logic loop that sees it
	 * clears it and leaves.
	 */
	protected static int requestFlags;
	protected static RelativeLayout rootLayout;
	protected static SoundManager soundManager;
	protected static Object uiLock;
	/**
	 * True while runRenderLoop is in a pass; runGameLoop waits on renderLock while it is set, so
	 * logic does not run in the middle of a render.
	 */
	protected static boolean syncWait;
	/**
	 * Thread CPU milliseconds between the last two ticks that had a ready scene, measured only in
	 * runMainLoop.
	 */
	protected static long cpuTimeDelta;
	protected static boolean tgvMetaEnabled;
	/**
	 * Number of listeners added since the last dispatch; dispatchTouchEvents resets it to zero, so
	 * listeners must be added again before each tick to receive events.
	 */
	protected static int touchCount;
	protected static int touchDelayMs;
	/**
	 * Deadline of the next logic tick in elapsedRealtime milliseconds; a pass before this time
	 * only sleeps the remainder.
	 */
	protected static long nextActionTime;
	protected static ReleaseThread viewManager;
	protected static long lastCpuTime;
	protected static AdConfig parameters;
	/**
	 * One byte per key code 0..255: 0xFF while held, 0 after release, written by handleKey and
	 * read by isKeyPressed.
	 */
	protected static byte[] keyStates;
	protected static boolean debuggable;
	protected static boolean initialized;
	protected static boolean started;
	/**
	 * Last down or move position in surface coordinates; an up event reuses it instead of reading
	 * the MotionEvent.
	 */
	protected static int lastTouchX;
	protected static int lastTouchY;
	protected static Queue<TouchEvent> touchEvents;
	protected static TouchListener[] touchListeners;
	protected static EngineModule engineModule;
	protected static SharedPreferences preferences;
	public static final String EMPTY = "";
	/**
	 * Same bit as FLAG_INITIALIZE, but used only in requestFlags, never in pendingFlags.
	 */
	protected static final int FLAG_PAUSE = 1 << 0;
	protected static long lastRenderTime;
	protected static long renderDelta;
	protected static long nextRenderTime;
	protected static long frameDelta;
	protected static long lastFrameTime;
	public static final int MAX_SFX_VOLUME = 15;
	public static final int FLAG_LAYOUT_NO_LIMITS = 512;
	public static final int FLAG_FULLSCREEN = 1024;
	protected static String nativeLibDir;
	protected static long frameCount;
	public static final int MODE_ADD = 2;
	protected static SensorManager sensorManager;
	protected static DebugToolReceiver debugToolReceiver;
	/**
	 * Chosen once in attachEngine from the SDK level; every version-dependent window or bitmap
	 * call goes through it.
	 */
	protected static FeatureSupport platformFeatures;
	protected static FrameRate renderTiming;
	protected static FrameRate logicTiming;
	public static final int MODE_NONE = 4;
	public static final int MODE_TRIPLE = 3;
	protected static CleanupThread renderThread;
	public static final int MODE_HOLD = 9;
	protected static int lastOrientation = -1;
	public static final int MODE_ZERO = 0;
	public static final int MODE_ONE_ALT = 1;

	/**
	 * Logic-only loop that pairs with runRenderLoop through threadWaiting/uiLock and
	 * syncWait/renderLock. It never consumes pendingFlags; surface changes, scene creation and
	 * FLAG_EXIT are handled by the render loop.
	 */
	protected static final void runGameLoop() {
		// threadWaiting is cleared before uiLock exists and is set only after it is created, so
		// runRenderLoop never waits on a null lock.
		threadWaiting = false;
		renderRunning = true;
		uiLock = new Object();
		if(musicTicker != null) musicTicker.reset();
		while(renderRunning) {
			// A pass runs unless FLAG_PAUSE is set in requestFlags, which requestExit does.
			if((requestFlags == FLAG_NONE) || ((requestFlags & FLAG_PAUSE) == 0)) {
				// Waits for the render pass in progress to finish, at most WAIT_TIMEOUT_MS;
				// renderLock is non-null here because only runRenderLoop sets syncWait after it
				// creates that lock.
				if(syncWait) {
					try {
						synchronized(renderLock) {
							renderLock.wait(WAIT_TIMEOUT_MS);
						}
					}
					catch(InterruptedException ie) {
					}
				}
				// Marks the logic tick as running so that runRenderLoop waits on uiLock.
				threadWaiting = true;
				// While paused or with no surface, each pass only sleeps one frameDuration and the
				// tick deadline is left unchanged.
				if(paused || !running) {
					try {
						Thread.sleep(logicTiming.frameDuration);
					}
					catch(InterruptedException ie) {
					}
				}
				else {
					long tickStart = SystemClock.elapsedRealtime();
					lastFrameTime = tickStart;
					// Fixed-step pacing: with frameTime 50 and a tick at 1000, the next deadline
					// is 1050; a pass at 1030 sleeps 20 ms and a pass at 1050 runs the tick.
					frameDelta = nextActionTime - tickStart;
					if(frameDelta > 0) {
						try {
							Thread.sleep(frameDelta);
						}
						catch(InterruptedException ie) {
						}
					}
					else {
						// The deadline counts from the start of this tick, not from the previous
						// deadline, so a late tick moves every later tick back instead of running
						// extra ticks to catch up.
						nextActionTime = tickStart + logicTiming.frameTime;
						if((currentScene != null) && currentScene.isInitialized() && currentScene.isReady()) {
							// Only logic runs here; this loop never calls onRender, which
							// runRenderLoop does.
							currentScene.onAction();
						}
						dispatchTouchEvents();
						if(musicTicker != null) musicTicker.tick();
						++frameCount;
					}
				}
				// Clears the flag and wakes runRenderLoop if it is waiting for this tick to end.
				threadWaiting = false;
				synchronized(uiLock) {
					uiLock.notifyAll();
				}
			}
			else {
				// Consumes the exit request, so a later loop started without another requestExit
				// would run normally.
				requestFlags &= ~FLAG_PAUSE;
				renderRunning = false;
				break;
			}
		}
		// Lets a render pass in progress finish before exitEngine can end the process.
		if(syncWait) {
			try {
				synchronized(renderLock) {
					renderLock.wait(WAIT_TIMEOUT_MS);
				}
			}
			catch(InterruptedException ie) {
			}
		}
		// Does its work only if runRenderLoop has already set active to false; otherwise teardown
		// is left to the exit of that loop.
		exitEngine();
	}

	protected static void hideSystemUi() {
		// Skipped when the NOFULLSCREEN meta-data is set or below KitKat; the listener registered
		// next is where later visibility changes arrive.
		if(!noFullscreen && (sdkVersion >= Build.VERSION_CODES.KITKAT)) {
			// Immersive sticky fullscreen with hidden navigation and stable layout
			platformFeatures.setSystemUiVisibility(activity.getWindow().getDecorView(), 5894);
			platformFeatures.setSystemUiListener(activity.getWindow().getDecorView());
		}
	}

	public static final void onEngineStart() {
	}

	protected static final void preLoad() {
		try {
			// Loads and initializes the AsyncTask class on the thread that calls attachEngine; any
			// failure is ignored.
			Class.forName("android.os.AsyncTask");
		}
		catch(Exception e) {
		}
	}

	protected static final void onPostFrame() {
	}

	public static final void onConfigChanged(Configuration newConfig) {
	}

	public static final void logEvent(String category, String action, String label, String value) {
	}

	protected static void assertActionThread() {
		// Throws unless the caller is the thread held in actionThread.
		if(!isActionThread()) {
			throw new RuntimeException("Not in onAction Thread");
		}
	}

	public static final void applyUiFlags(View root, int visibility) {
		// Re-apply immersive mode once the fullscreen flag has been cleared
		if((visibility & 4) == 0) {
			platformFeatures.setSystemUiVisibility(root, 5894);
		}
	}

	public static final int getScreenHeight() {
		return screenHeight;
	}

	public static final int getScreenWidth() {
		return screenWidth;
	}

	public static final void applyViewFlags(View view) {
		platformFeatures.useSoftwareLayer(view);
	}

	public static final boolean isFeatureSupported() {
		return platformFeatures.hasTvFeature();
	}

	public static final String getVersionName() {
		return versionName;
	}

	public static final boolean isFullscreenDisabled() {
		return noFullscreen;
	}

	public static final int getOrientationMode() {
		return orientationMode;
	}

	public static final int getSurfaceHeight() {
		return surfaceHeight;
	}

	public static final int getSurfaceWidth() {
		return surfaceWidth;
	}

	public static final void resetEngineState() {
		AdLayoutManager.releaseContainer();
	}

	public static final boolean onTouchEvent(final MotionEvent event) {
		// Touches are dropped until attachEngine has created the queue, but the event is still
		// reported as handled.
		if(touchEvents != null) {
			TouchInput.onTouch(event);
			final int eventAction = event.getAction();
			// Queued touch actions: 1 = down, 2 = move, 3 = up
			switch(eventAction) {
			case MotionEvent.ACTION_DOWN:
				// Converts screen pixels to surface units: with a 1920-pixel screen and a 480-unit
				// surface, touchScaleX is 0.25, so x 960 becomes 240.
				lastTouchX = (int)(event.getX() * touchScaleX);
				lastTouchY = (int)(event.getY() * touchScaleY);
				touchEvents.push(new TouchEvent(lastTouchX, lastTouchY, 1));
				try {
					// Sleeps on the calling UI thread for touchDelayMs after each queued event,
					// which limits how fast events enter the queue.
					Thread.sleep(touchDelayMs);
				}
				catch(InterruptedException ie) {
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE:
				// Up, cancel and outside all queue action 3 at the last down or move position.
				touchEvents.push(new TouchEvent(lastTouchX, lastTouchY, 3));
				try {
					Thread.sleep(touchDelayMs);
				}
				catch(InterruptedException ie) {
				}
				break;
			case MotionEvent.ACTION_MOVE:
				lastTouchX = (int)(event.getX() * touchScaleX);
				lastTouchY = (int)(event.getY() * touchScaleY);
				touchEvents.push(new TouchEvent(lastTouchX, lastTouchY, 2));
				try {
					Thread.sleep(touchDelayMs);
				}
				catch(InterruptedException ie) {
				}
				break;
			}
		}
		// Returns true for every event, including ones that queue nothing.
		return true;
	}

	public static final void runMainLoop() {
		// Single-thread mode: nobody waits on the monitors, so syncWait stays false, and active is
		// cleared so that exitEngine needs only renderRunning to be false.
		threadWaiting = true;
		syncWait = false;
		renderRunning = true;
		active = false;
		if(musicTicker != null) musicTicker.reset();
		if(audioTicker != null) audioTicker.reset();
		// Baseline for cpuTimeDelta, measured in CPU time of this thread rather than wall time.
		lastCpuTime = SystemClock.currentThreadTimeMillis();
		cpuTimeDelta = 0;
		// The callback runs on the loop thread before the first pass, before any pending flag is
		// handled.
		if(engineCallback != null) engineCallback.onEngineInitialize();
		runLoop:
		while(renderRunning) {
			if((requestFlags == FLAG_NONE) || ((requestFlags & FLAG_PAUSE) == 0)) {
				// Flags are consumed in a fixed order each pass: initialize, surfaceCreated, surfaceChanged
				// which starts ticking, surfaceDestroyed which stops it, then reset which leaves the loop.
				if(pendingFlags != 0) {
					if((pendingFlags & FLAG_INITIALIZE) != 0) {
						renderer.initialize();
						clearPendingFlags(FLAG_INITIALIZE);
					}
					if((pendingFlags & FLAG_SURFACE_CREATED) != 0) {
						renderer.surfaceCreated();
						clearPendingFlags(FLAG_SURFACE_CREATED);
					}
					if((pendingFlags & FLAG_SURFACE_CHANGED) != 0) {
						renderer.surfaceChanged();
						clearPendingFlags(FLAG_SURFACE_CHANGED);
						// Ticking starts only after the first surfaceChanged, and the first scene
						// is created then, so parameters.createScene runs on this thread once a
						// surface size is known.
						running = true;
						if(currentScene == null) {
							setScene(parameters.createScene());
						}
						// Resets the CPU baseline so the first cpuTimeDelta after a surface change
						// does not include the time spent without a surface.
						lastCpuTime = SystemClock.currentThreadTimeMillis();
					}

					if((pendingFlags & FLAG_SURFACE_DESTROYED) != 0) {
						// running is cleared before surfaceDestroyed, so this pass already skips
						// the tick below.
						running = false;
						renderer.surfaceDestroyed();
						clearPendingFlags(FLAG_SURFACE_DESTROYED);
					}
					// Exit comes last, after a surfaceDestroyed requested together with it by
					// requestExit has run.
					if((pendingFlags & FLAG_EXIT) != 0) {
						renderer.reset();
						clearPendingFlags(FLAG_EXIT);
						active = false;
						break;
					}
				}
				if(paused || !running) {
					try {
						Thread.sleep(logicTiming.frameDuration);
					}
					catch(InterruptedException ie) {
					}
				}
				else {
					final long tickStart = SystemClock.elapsedRealtime();
					lastFrameTime = tickStart;
					// Same pacing as runGameLoop, with logicTiming driving both logic and
					// rendering here.
					frameDelta = nextActionTime - tickStart;
					if(frameDelta > 0) {
						try {
							Thread.sleep(frameDelta);
						}
						catch(InterruptedException ie) {
						}
					}
					else {
						nextActionTime = tickStart + logicTiming.frameTime;
						if((currentScene != null) && (currentScene.isInitialized()) && (currentScene.isReady())) {
							final long cpuTime = SystemClock.currentThreadTimeMillis();
							// Example: thread CPU time of 1200 now and 1170 at the last ready tick
							// gives a cpuTimeDelta of 30.
							cpuTimeDelta = cpuTime - lastCpuTime;
							currentScene.onAction();
							// resetTransform and present bracket onRender; keep them paired.
							renderer.resetTransform();
							currentScene.onRender();
							renderer.present();
							lastCpuTime = cpuTime;
						}
						// Touch dispatch and the tickers run on every tick, even while no scene is
						// ready.
						dispatchTouchEvents();
						if(musicTicker != null) musicTicker.tick();
						if(audioTicker != null) audioTicker.tick();
						++frameCount;
					}
				}
			}
			else {
				// Clears FLAG_PAUSE and leaves, skipping any pending flags not yet handled.
				requestFlags &= ~FLAG_PAUSE;
				renderRunning = false;
				break runLoop;
			}
		}
		exitEngine();
	}

	private static final void exitEngine() {
		// Both loop flags must be false, so of two paired loops only the one that ends after the
		// other tears down.
		if(!active && !renderRunning) {
			if(engineCallback != null) engineCallback.onEngineTerminate();
			GlobalListeners.releaseAll();
			LayerCache.release();
			currentScene = null;
			if(activity != null) {
				activity.finish();
				activity = null;
			}
			// Ends the whole process after the activity finishes; no code after this runs.
			System.exit(0);
		}
	}

	private static final SoundManager createSoundManager() {
		// The OpenSL pool needs both parameters.isLocked() and the native library; a load Error
		// falls back to SoundPoolFallback instead of failing.
		boolean useLegacy = parameters.isLocked();
		if(useLegacy) {
			try {
				System.loadLibrary("opensl-soundpool");
			}
			catch(Error e) {
				useLegacy = false;
			}
			// Build.VERSION.SDK is a string and is parsed on every check; the OpenSL pool is used
			// only from Gingerbread up to but not including Honeycomb.
			if(useLegacy && (Integer.valueOf(Build.VERSION.SDK) >= Build.VERSION_CODES.GINGERBREAD) && (Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB)) {
				return new SoundPoolOpenSL(parameters.getPreloadCount(), 1, 1, 1);
			}
		}
		return new SoundPoolFallback(parameters.getPreloadCount(), parameters.getColumnCount(), parameters.getTimeout());
	}

	public static final int getSfxVolume() {
		return sfxVolume;
	}

	public static final FrameRate getLogicTiming() {
		return logicTiming;
	}

	public static final FrameRate getRenderTiming() {
		return renderTiming;
	}

	public static final boolean onKeyUp(int keyCode, KeyEvent event) {
		return handleKey(keyCode, event);
	}

	public static final boolean onKeyDown(int keyCode, KeyEvent event) {
		return handleKey(keyCode, event);
	}

	public static final void pauseEngine() {
		// Only the paused flag affects the loops: they keep running but each pass just sleeps
		// until resumeEngine clears it.
		AdLayoutManager.hideAll();
		GlobalListeners.pauseAll();
		ResourceLoader.pause();
		paused = true;
	}

	public static final void resumeEngine() {
		// Orientation is applied again before ads and listeners resume.
		applyOrientation();
		AdLayoutManager.showAll();
		GlobalListeners.resumeAll();
		ResourceLoader.resume();
		paused = false;
	}

	public static final void handleBackButton() {
		// Ignored while no scene exists or the current scene is not ready.
		if((currentScene != null) && currentScene.isReady()) {
			currentScene.onBackButton();
		}
	}

	public static final int getFrameRate() {
		return frameRate;
	}

	public static final FpsCounter getAudioTicker() {
		return audioTicker;
	}

	public static final GraphicsContext getRenderer() {
		return renderer;
	}

	public static final EngineModule getEngineModule() {
		return engineModule;
	}

	public static final AdConfig getParameters() {
		return parameters;
	}

	public static final float scaleDensity(float input) {
		// Example: with density 2.0, an input of 10 gives 20; at density 1.0 the input is returned
		// unchanged.
		if(density != UNIT_SCALE) {
			return input * density;
		}
		return input;
	}

	/**
	 * Render loop that pairs with runGameLoop. It owns pendingFlags handling, scene creation and
	 * the exit flag FLAG_EXIT.
	 */
	public static final void runRenderLoop() {
		// renderLock is created before syncWait can become true, which runGameLoop relies on
		// before it synchronizes on that lock.
		syncWait = false;
		active = true;
		renderLock = new Object();
		if(audioTicker != null) audioTicker.reset();
		while(active) {
			// Handles pendingFlags the same way as runMainLoop; runGameLoop leaves all of them to
			// this loop.
			if(pendingFlags != 0) {
				if((pendingFlags & FLAG_INITIALIZE) != 0) {
					renderer.initialize();
					clearPendingFlags(FLAG_INITIALIZE);
				}
				if((pendingFlags & FLAG_SURFACE_CREATED) != 0) {
					renderer.surfaceCreated();
					clearPendingFlags(FLAG_SURFACE_CREATED);
				}
				if((pendingFlags & FLAG_SURFACE_CHANGED) != 0) {
					renderer.surfaceChanged();
					clearPendingFlags(FLAG_SURFACE_CHANGED);
					running = true;
					if(currentScene == null) {
						setScene(parameters.createScene());
					}
				}

				if((pendingFlags & FLAG_SURFACE_DESTROYED) != 0) {
					running = false;
					renderer.surfaceDestroyed();
					clearPendingFlags(FLAG_SURFACE_DESTROYED);
				}
				if((pendingFlags & FLAG_EXIT) != 0) {
					renderer.reset();
					clearPendingFlags(FLAG_EXIT);
					active = false;
					break;
				}
			}
			// Waits for a running logic tick to end, at most WAIT_TIMEOUT_MS, so a frame is not
			// drawn halfway through onAction.
			if(threadWaiting) {
				try {
					synchronized(uiLock) {
						uiLock.wait(WAIT_TIMEOUT_MS);
					}
				}
				catch(InterruptedException ie) {
				}
			}
			// Tells runGameLoop that a render pass is under way, including the sleep branches
			// below.
			syncWait = true;
			if(paused || !running) {
				try {
					Thread.sleep(renderTiming.frameDuration);
				}
				catch(InterruptedException ie) {
				}
			}
			else {
				final long tickStart = SystemClock.elapsedRealtime();
				lastRenderTime = tickStart;
				renderDelta = nextRenderTime - tickStart;
				if(renderDelta > 0) {
					try {
						Thread.sleep(renderDelta);
					}
					catch(InterruptedException ie) {
					}
				}
				else {
					// Render pacing uses renderTiming and its own deadline, separate from the
					// logic rate of runGameLoop.
					nextRenderTime = tickStart + renderTiming.frameTime;
					if((currentScene != null) && (currentScene.isInitialized()) && (currentScene.isReady())) {
						renderer.resetTransform();
						currentScene.onRender();
						renderer.present();
					}
					if(audioTicker != null) audioTicker.tick();
				}
			}
			// Ends the render pass and wakes runGameLoop if it waits on renderLock.
			syncWait = false;
			synchronized(renderLock) {
				renderLock.notifyAll();
			}
		}
		// After FLAG_EXIT, waits for a running logic tick to finish before exitEngine.
		if(threadWaiting) {
			try {
				synchronized(uiLock) {
					uiLock.wait(WAIT_TIMEOUT_MS);
				}
			}
			catch(InterruptedException ie) {
			}
		}
		exitEngine();
	}

	public static final void setVirtualScale(float scale) {
		virtualScale = scale;
	}

	public static final void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Scales are recomputed at once on the callback thread; the renderer's surfaceChanged runs
		// later on the loop thread.
		computeScales();
		synchronized(GameEngine.class) {
			pendingFlags |= FLAG_SURFACE_CHANGED;
		}
	}

	/**
	 * Cancels a pending FLAG_SURFACE_DESTROYED so a destroy followed quickly by a create never reaches
	 * surfaceDestroyed.
	 */
	public static final void onSurfaceCreated(SurfaceHolder holder) {
		synchronized(GameEngine.class) {
			pendingFlags &= ~FLAG_SURFACE_DESTROYED;
			pendingFlags |= FLAG_SURFACE_CREATED;
		}
	}

	/**
	 * Cancels a pending surfaceCreated and asks the loop to stop ticking and run surfaceDestroyed.
	 */
	public static final void onSurfaceDestroyed(SurfaceHolder holder) {
		synchronized(GameEngine.class) {
			pendingFlags &= ~FLAG_SURFACE_CREATED;
			pendingFlags |= FLAG_SURFACE_DESTROYED;
		}
	}

	private static final void clearPendingFlags(int flags) {
		// Uses the same class lock as the surface callbacks, so clearing one bit cannot undo a bit
		// another thread sets meanwhile.
		synchronized(GameEngine.class) {
			pendingFlags &= ~flags;
		}
	}

	public static final Scene getCurrentScene() {
		return currentScene;
	}

	public static final AdHandler getMessageHandler() {
		return messageHandler;
	}

	public static final void attachEngine(EngineCallback engine) {
		preLoad();
		engineCallback = engine;
		// Must run before initialize; it reads package data and fills platformFeatures, parameters
		// and the system services that initialize uses.
		packageName = engine.getContext().getPackageName();
		sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
		PackageManager pm = engine.getContext().getPackageManager();
		try {
			// If the package cannot be found, versionName becomes empty and versionCode 0, while
			// apkPath, debuggable and the meta-data flags stay at their old values.
			versionName = pm.getPackageInfo(packageName, 0).versionName;
			versionCode = pm.getPackageInfo(packageName, 0).versionCode;
			ApplicationInfo activityInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			debuggable = (activityInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
			// Both meta-data flags read as false when there is no meta-data or the key is absent.
			tgvMetaEnabled = (activityInfo.metaData != null) ? activityInfo.metaData.getBoolean("iDTGV") : false;
			noFullscreen = (activityInfo.metaData != null) ? activityInfo.metaData.getBoolean("NOFULLSCREEN") : false;
			apkPath = activityInfo.sourceDir;
		}
		catch(PackageManager.NameNotFoundException name) {
			versionName = EMPTY;
			versionCode = 0;
		}
		// A resource class that cannot be found is stored as null; the get*Id lookups then return
		// 0.
		stringClass = loadResourceClass("string");
		drawableClass = loadResourceClass("drawable");
		layoutClass = loadResourceClass("layout");
		idClass = loadResourceClass("id");
		// Picks the newest features class whose minimum SDK the device meets, checked from highest
		// to lowest.
		if(sdkVersion >= Build.VERSION_CODES.KITKAT) {
			platformFeatures = new CompatFeaturesV17();
		}
		else if(sdkVersion >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			platformFeatures = new CompatFeaturesV11();
		}
		else if(sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
			platformFeatures = new PlatformFeaturesHoneycomb();
		}
		else if(sdkVersion >= Build.VERSION_CODES.ECLAIR) {
			platformFeatures = new PlatformFeaturesEclair();
		}
		else if(sdkVersion >= Build.VERSION_CODES.DONUT) {
			platformFeatures = new PlatformFeaturesDonut();
		}
		else {
			platformFeatures = new DefaultFeatures();
		}
		// Preferences are loaded here so the get*Pref calls below do not depend on the lazy path
		// in getPreferences.
		preferences = PreferenceManager.getDefaultSharedPreferences(engineCallback.getContext());
		parameters = engineCallback.getParameters();
		audioManager = (AudioManager)engineCallback.getContext().getSystemService(Context.AUDIO_SERVICE);
		windowManager = (WindowManager)engineCallback.getContext().getSystemService(Context.WINDOW_SERVICE);
		vibrator = (Vibrator)engineCallback.getContext().getSystemService(Context.VIBRATOR_SERVICE);
		sensorManager = (SensorManager)engineCallback.getContext().getSystemService(Context.SENSOR_SERVICE);
		// nativeLibDir holds the MD5 of the APK file, computed only when parameters.isEnabled() is
		// true.
		if(parameters.isEnabled()) {
			nativeLibDir = Md5Utils.md5File(apkPath);
		}
		touchCount = 0;
		touchDelayMs = parameters.getTouchDelay();
		// Queue and listener array sizes come from parameters, not from TOUCH_QUEUE_SIZE.
		touchEvents = new Queue<>(parameters.getTouchQueueSize());
		touchListeners = new TouchListener[parameters.getMaxTouchListeners()];
		// Each saved setting falls back to a default from parameters when no value has been stored
		// yet.
		firstUse = getPrefBoolean(PREF_KEY_FIRST_USE, true);
		vibrationEnabled = getPrefBoolean(PREF_KEY_VIBRATION_ENABLED, parameters.isShowSplash());
		sfxEnabled = getPrefBoolean(PREF_KEY_SFX_ENABLED, parameters.isSmoothScroll());
		sfxVolume = getPrefInt(PREF_KEY_SFX_VOLUME, parameters.getFrameRate());
		musicEnabled = getPrefBoolean(PREF_KEY_MUSIC_ENABLED, parameters.isAnimated());
		musicVolume = getPrefFloat(PREF_KEY_MUSIC_VOLUME, parameters.getThreadCount());
		typeface = parameters.getTypeface();
		virtualScale = parameters.getTextSize();
		versionPath = "/" + versionName + "/";

		// The tracker is started and records a "home" screen only when parameters.isPortrait() is
		// true; trackEvent does nothing while it is null.
		if(parameters.isPortrait()) {
			tracker = new AnalyticsTracker(parameters.getHostName());
			tracker.onStart();
			tracker.trackScreen("home");
		}
		else {
			tracker = null;
		}

		// logicTiming and renderTiming come from parameters; their frameTime paces ticks and their
		// frameDuration is the idle sleep.
		logicTiming = parameters.getFirstStyle();
		renderTiming = parameters.getSecondStyle();
		orientationMode = parameters.getStartIndex();
	}

	public static final boolean isTablet() {
		try {
			final DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
			// Physical diagonal in inches: 1200x1920 pixels at 320 dpi gives 3.75 by 6.0 inches, a
			// diagonal near 7.07, so it counts as a tablet.
			final float width = metrics.widthPixels / metrics.xdpi;
			final float height = metrics.heightPixels / metrics.ydpi;
			if(Math.sqrt((width * width) + (height * height)) >= 6.0) {
				return true;
			}
		}
		catch(Throwable t) {
		}
		return false;
	}

	public static final String getPackageName() {
		return packageName;
	}

	public static final Activity getActivity() {
		return activity;
	}

	public static final String getString(int id) {
		return engineCallback.getContext().getString(id);
	}

	public static final void setMusicEnabled(boolean musEnable) {
		// Writes the preference only when the value changes, so repeated calls cost no disk
		// writes.
		if(musicEnabled != musEnable) {
			musicEnabled = musEnable;
			savePrefBoolean(PREF_KEY_MUSIC_ENABLED, musEnable);
		}
	}

	public static final boolean isLargeTablet() {
		try {
			final DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
			final float width = metrics.widthPixels / metrics.xdpi;
			final float height = metrics.heightPixels / metrics.ydpi;
			// Also needs widthPixels of at least 768 times density: at density 2.0 a width of 1200
			// fails the 1536 minimum even with a 7-inch diagonal.
			if((Math.sqrt((width * width) + (height * height)) >= 6.0) && (metrics.widthPixels >= (metrics.density * 768.0f))) {
				return true;
			}
		}
		catch(Throwable t) {
		}
		return false;
	}

	public static final void setSfxEnabled(boolean sfxEnable) {
		if(sfxEnabled != sfxEnable) {
			sfxEnabled = sfxEnable;
			savePrefBoolean(PREF_KEY_SFX_ENABLED, sfxEnable);
		}
	}

	public static final Typeface getTypeface() {
		return typeface;
	}

	public static final void setTypeface(Typeface newTypeface) {
		typeface = newTypeface;
	}

	public static final void showAlert(String title, String message) {
		showAlertDialog(activity, title, message);
	}

	public static final void pauseAudio() {
		AdLayoutManager.refreshAll();
	}

	public static final void setFocused(boolean focused) {
		// Losing focus pauses the loops; regaining focus resumes them and applies the fullscreen
		// flags again.
		paused = !focused;
		if(focused) {
			hideSystemUi();
		}
	}

	public static final void resumeAudio() {
		AdLayoutManager.reloadAll();
	}

	/**
	 * FLAG_PAUSE in requestFlags ends the logic loops; FLAG_SURFACE_DESTROYED and FLAG_EXIT make the loop
	 * that handles pendingFlags stop ticking, reset the renderer and leave.
	 */
	public static final void requestExit() {
		synchronized(GameEngine.class) {
			pendingFlags |= FLAG_SURFACE_DESTROYED | FLAG_EXIT;
		}
		requestFlags |= FLAG_PAUSE;
	}

	public static final boolean isVibrationEnabled() {
		return vibrationEnabled;
	}

	public static final void setDefaultResource(SheetTable playerResource) {
		defaultResource = playerResource;
	}

	public static final EngineCallback getEngineCallback() {
		return engineCallback;
	}

	public static final void savePrefInt(String key, int v) {
		final SharedPreferences prefs = getPreferences();
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, v);
		// commit writes synchronously on the calling thread; its boolean result is ignored.
		editor.commit();
	}

	public static final void savePrefLong(String key, long v) {
		final SharedPreferences prefs = getPreferences();
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(key, v);
		editor.commit();
	}

	public static final void savePrefString(String key, String v) {
		final SharedPreferences prefs = getPreferences();
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, v);
		editor.commit();
	}

	public static final boolean isRunning() {
		return running;
	}

	public static final void setVibrationEnabled(boolean vibEnable) {
		if(vibrationEnabled != vibEnable) {
			vibrationEnabled = vibEnable;
			savePrefBoolean(PREF_KEY_VIBRATION_ENABLED, vibEnable);
		}
	}

	public static final void showAlertDialog(Context context, String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.show();
	}

	public static boolean isMainThread() {
		return Thread.currentThread().equals(Looper.getMainLooper().getThread());
	}

	public static final SurfaceHolder getSurfaceHolder() {
		return surfaceHolder;
	}

	public static final boolean isEngineActive() {
		return renderRunning && active;
	}

	public static final SurfaceView getSurfaceView() {
		return surfaceView;
	}

	public static final boolean postDelayed(Runnable action, long delayMillis) {
		return messageHandler.postDelayed(action, delayMillis);
	}

	public static final void setSfxVolume(int sfxVol) {
		// Does nothing before the sound manager exists or when the value is unchanged. Example: 20
		// is stored as 15 with sfx enabled, and -3 as 0 with sfx disabled.
		if((soundManager != null) && (sfxVolume != sfxVol)) {
			sfxVolume = sfxVol;
			if(sfxVol <= 0) {
				sfxEnabled = false;
				sfxVolume = 0;
			}
			else {
				sfxEnabled = true;
				if(sfxVol > MAX_SFX_VOLUME) {
					sfxVolume = MAX_SFX_VOLUME;
				}
			}
			// The enabled flag and the clamped volume are both saved, so they stay consistent on
			// the next attachEngine.
			savePrefBoolean(PREF_KEY_SFX_ENABLED, sfxEnabled);
			savePrefInt(PREF_KEY_SFX_VOLUME, sfxVolume);
		}
	}

	public static final boolean isClassAvailable(String name) {
		try {
			// Only Exceptions are caught, so a missing class gives false, while a linkage Error
			// during loading still propagates.
			Class.forName(name);
		}
		catch(Exception e) {
			return false;
		}
		return true;
	}

	public static final int getDrawableId(String name) {
		try {
			// Reads the static int field of the R class by name; an unknown name or a null class
			// throws inside and yields 0.
			return (Integer)drawableClass.getField(name).get(drawableClass);
		}
		catch(Exception e) {
			return 0;
		}
	}

	public static final void setGlobalScale(float scale) {
		globalScale = scale;
	}

	public static final Tracker getTracker() {
		return tracker;
	}

	public static final boolean isFirstUse() {
		return firstUse;
	}

	public static final float getGlobalScale() {
		return globalScale;
	}

	public static final float getVirtualScale() {
		return virtualScale;
	}

	public static final int getDesiredSize(final float value) {
		// Truncates toward zero: a globalScale of 1.5 and a value of 7 give 10, not 10.5 or 11.
		return globalScale == UNIT_SCALE ? (int)value : (int)(globalScale * value);
	}

	public static final float getDesiredScale(final float value) {
		return globalScale != UNIT_SCALE ? value * globalScale : value;
	}

	public static final void postMessage(int action) {
		messageHandler.sendAdMessage(action, null);
	}

	public static final void postMessageWithData(int action, Object data) {
		messageHandler.sendAdMessage(action, data);
	}

	public static final int getSdkVersion() {
		return sdkVersion;
	}

	public static final void handleMessage(Message msg) {
		// Ad messages carry the AdLayout in obj and are ignored when it is null; scene calls
		// forward arg1 and obj to the current scene, if any.
		switch(msg.what) {
		case MSG_AD_SHOW:
			if(msg.obj != null) {
				((AdLayout)msg.obj).show();
			}
			break;
		case MSG_AD_HIDE:
			if(msg.obj != null) {
				((AdLayout)msg.obj).hide();
			}
			break;
		case MSG_SCENE_CALL:
			if(currentScene != null) {
				currentScene.onCall(msg.arg1, msg.obj);
			}
			break;
		}
	}

	public static final float getDensity() {
		return density;
	}

	public static final int getVersionCode() {
		return versionCode;
	}

	public static final SheetTable getEmptyResource() {
		// Created on first use and then shared, so every empty path gets the same instance.
		if(emptyResource == null) emptyResource = new SheetTable(EMPTY);
		return emptyResource;
	}

	protected static final void applyOrientation() {
		// Applied only from Honeycomb up and only when the configured anchor is not -1.
		if(sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
			if(parameters != null) {
				final int anchor = parameters.getDefaultAnchor();
				if(anchor != -1) {
					activity.setRequestedOrientation(anchor);
				}
			}
		}
	}

	public static final boolean isMusicEnabled() {
		return musicEnabled;
	}

	public static final boolean isLargeScreen() {
		// Uses the pixel diagonal: a 480x320 screen gives 576, which is not above 577, so it is
		// not large.
		return getScreenDiagonal() > 577;
	}

	public static final long getCpuTimeDelta() {
		return cpuTimeDelta;
	}

	public static final int getScreenDiagonal() {
		return (int)Math.sqrt((screenWidth * screenWidth) + (screenHeight * screenHeight));
	}

	public static final boolean hasFeature() {
		return platformFeatures.isHoneycombOrLater();
	}

	public static final FpsCounter getMusicTicker() {
		return musicTicker;
	}

	public static final SheetTable getDefaultResource() {
		return defaultResource;
	}

	public static final void trackEvent(String event) {
		if(tracker != null && event != null) {
			tracker.trackScreen(event);
		}
	}

	protected static void assertMainThread() {
		if(!isMainThread()) {
			throw new RuntimeException("Not in Main Thread");
		}
	}

	private static final Class<?> loadResourceClass(String type) {
		try {
			// Resource ids live in nested classes of the package's R class, such as R$drawable,
			// looked up by binary name.
			return Class.forName(packageName + ".R$" + type);
		}
		catch(Exception e) {
			return null;
		}
	}

	public static final float toScaledY(float y) {
		return scaleY * y;
	}

	protected static void assertRenderThread() {
		// The result is not checked
		isRenderThread();
	}

	public static final float toTouchX(float x) {
		return touchScaleX * x;
	}

	public static final float toScaledX(float x) {
		return scaleX * x;
	}

	public static final float toTouchY(float y) {
		return touchScaleY * y;
	}

	public static final void detachEngine() {
		// Stops the tracker and drops the callback; getPreferences would then fail if preferences
		// had not been loaded yet.
		if(tracker != null) tracker.onStop();
		engineCallback = null;
	}

	public static final int getIdResource(String name) {
		try {
			return (Integer)idClass.getField(name).get(idClass);
		}
		catch(Exception e) {
			return 0;
		}
	}

	public static final int getStringId(String name) {
		try {
			return (Integer)stringClass.getField(name).get(stringClass);
		}
		catch(Exception e) {
			return 0;
		}
	}

	public static final int getScaleX(int x) {
		return globalScale != UNIT_SCALE ? ((int)(x * globalScale)) : x;
	}

	public static final boolean getPrefBoolean(String key, boolean boo) {
		return getPreferences().getBoolean(key, boo);
	}

	public static final int getLayoutId(String name) {
		try {
			return (Integer)layoutClass.getField(name).get(layoutClass);
		}
		catch(Exception e) {
			return 0;
		}
	}

	public static final long getPrefLong(String key, long value) {
		return getPreferences().getLong(key, value);
	}

	public static final String getPrefString(String key, String value) {
		return getPreferences().getString(key, value);
	}

	public static final BitmapFactory.Options getBitmapOptions() {
		return platformFeatures.createOptions();
	}

	public static final void savePrefBoolean(String key, boolean boo) {
		final SharedPreferences prefs = getPreferences();
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, boo);
		editor.commit();
	}

	public static final void onEngineStop() {
	}

	public static final void onEnginePause() {
	}

	public static final void setScene(final Scene scene) {
		// Setting the same scene again does nothing; otherwise the old scene gets onLeave before
		// the new one is initialized (once) and entered, and null just leaves the old scene.
		if(currentScene != scene) {
			if((currentScene != null)) {
				currentScene.onLeave();
			}
			currentScene = scene;
			if(scene != null) {
				if(!currentScene.isInitialized()) {
					currentScene.onInitialize();
				}
				currentScene.onEnter();
			}
		}
	}

	public static final SheetTable createResource(String path) {
		// An empty path returns the shared empty resource instead of a new SheetTable.
		if(EMPTY.equals(path)) {
			return getEmptyResource();
		}
		return new SheetTable(path);
	}

	public static final void initialize(Activity activity) {
		// Expects attachEngine to have run; it uses windowManager, platformFeatures and parameters
		// from there.
		GameEngine.activity = activity;
		keyStates = new byte[256];
		messageHandler = new AdHandler();
		LayerCache.init();
		GameEngine.activity.setVolumeControlStream(STREAM_TYPE);
		final Window window = GameEngine.activity.getWindow();
		window.setBackgroundDrawable(null);
		// The fullscreen window flag is always set here, whatever noFullscreen says; noFullscreen
		// only blocks the immersive flags in hideSystemUi.
		GameEngine.activity.getWindow().setFlags(FLAG_FULLSCREEN, FLAG_FULLSCREEN);
		final Display display = windowManager.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		// Discards requests left from an earlier run before the surface can report new ones.
		pendingFlags = FLAG_NONE;
		requestFlags = FLAG_NONE;
		final Point sizeDisplay = platformFeatures.getScreenSize(display);
		density = metrics.density;
		screenWidth = sizeDisplay.x;
		screenHeight = sizeDisplay.y;
		// Surface size is read from parameters as height then width into width and height;
		// computeScales uses it with the real screen size.
		surfaceWidth = parameters.getScreenHeight();
		surfaceHeight = parameters.getScreenWidth();
		computeScales();
		surfaceView = new SurfaceView(GameEngine.activity);
		final SurfaceView sv = surfaceView;
		sv.setBackgroundColor(Color.TRANSPARENT);
		sv.setKeepScreenOn(parameters.isSoundEnabled());
		surfaceHolder = sv.getHolder();
		final SurfaceHolder sh = surfaceHolder;
		sh.setType(SURFACE_TYPE);
		// With a fixed size the surface buffer keeps the virtual resolution and the system scales
		// it to the view.
		if(parameters.isVerbose()) {
			sh.setFixedSize(surfaceWidth, surfaceHeight);
		}
		sh.addCallback(new SurfaceCallback());
		GameEngine.activity.setContentView(parameters.getVersionCode());
		rootLayout = (RelativeLayout)GameEngine.activity.findViewById(parameters.getGameLayoutId());
		AdLayoutManager.setContainer(rootLayout);
		rootLayout.addView(surfaceView, LayoutParamsFactory.matchParent());
		// The ad wrapper is hidden when AdScheduler shows no banner, so it takes no layout space.
		final ViewGroup adWrapper = (ViewGroup)GameEngine.activity.findViewById(parameters.getOffsetX());
		if(!AdScheduler.showBanner(GameEngine.activity, adWrapper)) {
			adWrapper.setVisibility(View.GONE);
		}
		defaultResource = createResource(parameters.getBasePath());
		soundManager = createSoundManager();
		audioTicker = parameters.isLandscape() ? (new FpsCounter()) : null;
		musicTicker = parameters.isOfflineMode() ? (new FpsCounter()) : null;
		globalScale = parameters.getScale();
		frameRate = parameters.getSampleRate();
		threadMode = parameters.getInitialScore();
		forceFullscreen = parameters.isTransparent();
		// A threadMode of 1 selects GlRenderer; any other value selects SoftwareRenderer.
		if(threadMode == MODE_ONE) {
			renderer = new GlRenderer();
		}
		else {
			renderer = new SoftwareRenderer();
		}
		frameCount = 0;
		// The first loop pass initializes the new renderer.
		pendingFlags = FLAG_INITIALIZE;
		viewManager = new ReleaseThread();
	}

	public static boolean isActionThread() {
		return Thread.currentThread().equals(actionThread);
	}

	public static final void addTouchListener(TouchListener handler) {
		// Registrations beyond the array size are ignored; the count resets after every dispatch.
		if(touchListeners.length > touchCount) {
			touchListeners[touchCount++] = handler;
		}
	}

	public static final Bitmap.Config getPixelFormat() {
		// pixelFormat 1 and any unknown value give ARGB_8888; only 2 selects RGB_565.
		switch(pixelFormat) {
		case MODE_SINGLE:
			return Bitmap.Config.ARGB_8888;
		case MODE_ADD:
			return Bitmap.Config.RGB_565;
		default:
			return Bitmap.Config.ARGB_8888;
		}
	}

	public static boolean isRenderThread() {
		return Thread.currentThread().equals(renderThread);
	}

	public static final String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

	public static final Context getContext() {
		return activity;
	}

	public static boolean isKeyPressed(int keyCode) {
		// The range check keeps the array index valid; 0xFF as a byte compares equal to the stored
		// pressed marker.
		return (keyCode >= 0 && keyCode <= 255) && (keyStates[keyCode] == (byte) 0xFF);
	}

	public static final SharedPreferences getPreferences() {
		// Loaded lazily if attachEngine has not loaded it yet, which requires engineCallback to be
		// set.
		if(preferences == null) {
			preferences = PreferenceManager.getDefaultSharedPreferences(engineCallback.getContext());
		}
		return preferences;
	}

	public static final int getPrefInt(String key, int v) {
		return getPreferences().getInt(key, v);
	}

	public static final float getPrefFloat(String key, float v) {
		return getPreferences().getFloat(key, v);
	}

	public static final void savePrefFloat(String key, float v) {
		final SharedPreferences prefs = getPreferences();
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putFloat(key, v);
		editor.commit();
	}

	private static final boolean handleKey(int keyCode, KeyEvent event) {
		// Codes outside the keyStates range are reported as not handled.
		if((keyCode < 0) || (keyCode > 255)) {
			return false;
		}
		final int eventAction = event.getAction();
		boolean consumed = true;
		// Menu opens the options menu on release and is not consumed, so the system sees it too.
		if(keyCode == KeyEvent.KEYCODE_MENU) {
			if(eventAction == KeyEvent.ACTION_UP) {
				activity.showOptionsMenu();
			}
			consumed = false;
		}
		else if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			// Volume keys refresh sfxVolume from the audio stream chosen by parameters and are not
			// consumed, so the system still changes the volume.
			sfxVolume = audioManager.getStreamVolume(parameters.getColumnCount());
			consumed = false;
		}
		else if(keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			sfxVolume = audioManager.getStreamVolume(parameters.getColumnCount());
			consumed = false;
		}
		else if(keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is consumed on both down and up, and only the down event reaches the scene.
			if(eventAction == KeyEvent.ACTION_DOWN) {
				handleBackButton();
			}
		}
		else if(eventAction == KeyEvent.ACTION_DOWN) {
			// Every other key in range is recorded as held or released and consumed.
			keyStates[keyCode] = (byte)0xFF;
		}
		else if(eventAction == KeyEvent.ACTION_UP) {
			keyStates[keyCode] = 0;
		}
		return consumed;
	}

	public static final long getFrameCount() {
		return frameCount;
	}

	public static final boolean isSfxEnabled() {
		return sfxEnabled;
	}

	private static final void computeScales() {
		// Example: a 1920x1080 screen and a 480x320 surface give scaleX 4.0 and scaleY 3.375; the
		// touch scales are the inverses, 0.25 and about 0.296.
		scaleX = (float)screenWidth / (float)surfaceWidth;
		scaleY = (float)screenHeight / (float)surfaceHeight;
		touchScaleX = (float)surfaceWidth / (float)screenWidth;
		touchScaleY = (float)surfaceHeight / (float)screenHeight;
	}

	private static final void dispatchTouchEvents() {
		// With no listeners, queued events are dropped instead of being kept for a later tick.
		if(touchCount == 0) {
			touchEvents.clear();
		}
		else {
			while(!touchEvents.isEmpty()) {
				final TouchEvent event = touchEvents.pop();
				touchCheck:
				for(int i = 0; i < touchCount; ++i) {
					final TouchListener handler = touchListeners[i];
					if(handler != null) {
						// Queued touch actions: 1 = down, 2 = move, 3 = up
						switch(event.action) {
						case 1:
							handler.onProcessTouchDown(event.x, event.y);
							break;
						case 3:
							if(handler.onProcessTouchUp(event.x, event.y)) {
								break touchCheck;
							}
							break;
						case 2:
							if(handler.onProcessTouchMove(event.x, event.y)) {
								break touchCheck;
							}
							break;
						}
					}
				}
			}
			// Clears the registrations after every batch, so each tick starts with no listeners.
			touchCount = 0;
		}
	}

	public static final boolean isPaused() {
		return paused;
	}

	public static final void suspendUpdates() {
		paused = true;
	}

	public static final void resumeUpdates() {
		paused = false;
	}

	public static final int getThreadMode() {
		return threadMode;
	}

	public static final boolean post(Runnable action) {
		return messageHandler.post(action);
	}

	private GameEngine() {
		// Blocks instantiation, even by reflection, since only static members are meant to be
		// used.
		throw new RuntimeException("Y");
	}

}
