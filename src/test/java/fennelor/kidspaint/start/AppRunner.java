package fennelor.kidspaint.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import localserver.LocalServer;

/**
 * The host's part of starting the app under Robolectric: the application from the manifest, then an activity
 * (the manifest's launcher unless one is named), activities that the app starts in turn, taps, the main looper
 * run for a while, a PNG of the screen and its visible texts.
 */
public final class AppRunner {
    private static LocalServer started;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<MediaPlayer> players = new ArrayList<>();
    private final java.util.Map<Activity, Activity> resultTo = new java.util.HashMap<>();
    private Bitmap frame;

    /**
     * Starts the local stand-in of the app's servers and points the app's base URLs at it (see README); call it in a
     * {@code @BeforeClass}, before the app builds a client. Retrofit takes the platform it runs on once; here it is
     * told Android's, so that answers come back on the main thread as on a device.
     */
    public static LocalServer startServer() throws IOException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppRunner.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        if (started != null) {
            started.stop(); // a test class that left its server running would hold the app's port
        }
        started = LocalServer.start().useForApp();
        return started;
    }

    /**
     * Each test gets new app folders, but FileProvider keeps the folders it resolved per authority for the whole JVM,
     * as if it were one app process: forget them, as a new process would.
     */
    public static void forgetFileProviderPaths() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            synchronized (cache.get(null)) {
                ((java.util.Map<?, ?>) cache.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the named activity (or the launcher when {@code className} is empty) with extras "key=value", and the
     * intent action that the system property start.action names (MAIN when it is unset).
     */
    public Activity start(String className, List<String> extras, long millis) {
        Application app = RuntimeEnvironment.getApplication();
        forgetFileProviderPaths();
        String action = System.getProperty("start.action", "");
        Intent intent = new Intent(action.isEmpty() ? Intent.ACTION_MAIN : action);
        if (className == null || className.isEmpty()) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                throw new IllegalStateException("the manifest has no MAIN/LAUNCHER activity");
            }
            ActivityInfo info = found.get(0).activityInfo;
            intent.setComponent(new ComponentName(info.packageName, info.name));
        } else {
            intent.setComponent(new ComponentName(app.getPackageName(), className));
        }
        for (String extra : extras) {
            int eq = extra.indexOf('=');
            intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
        }
        launch(intent);
        run(millis);
        return current();
    }

    /** Starts an activity with an intent the caller built (typed extras), then runs as {@link #start} does. */
    public Activity start(Intent intent, long millis) {
        forgetFileProviderPaths();
        launch(intent);
        run(millis);
        return current();
    }

    /**
     * Runs the main looper for the given time, following the activities that the app starts and finishes.
     * Each step also waits a little real time, so that the app's background threads (network, files) get on.
     */
    public void run(long millis) {
        long step = Math.min(100, millis);
        for (long done = 0; done < millis; done += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            follow();
            try {
                Thread.sleep(step / 10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            Activity starter = current();
            boolean forResult = starter != null && shadowOf(starter).getNextStartedActivityForResult() != null;
            launch(next);
            if (forResult) {
                resultTo.put(current(), starter);
            }
        }
        while (!stack.isEmpty() && current().isFinishing()) {
            Activity done = current();
            stack.pop().pause().stop().destroy();
            Activity starter = resultTo.remove(done);
            if (!stack.isEmpty()) {
                // An activity started for a result hands it to the one that started it, as Android does.
                if (starter == stack.peek().get()) {
                    shadowOf(starter).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                stack.peek().restart().resume();
            }
        }
    }

    private void launch(Intent intent) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ResolveInfo info = pm.resolveActivity(intent, 0);
        if (info == null && intent.getComponent() == null) {
            System.out.println("[start] not an activity of the app: " + intent);
            return;
        }
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        ActivityController<? extends Activity> controller;
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            controller = Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no such activity: " + intent.getComponent(), e);
        }
        stack.push(controller);
        System.out.println("[start] activity " + controller.get().getClass().getName());
    }

    /** Gives the screen in front window focus, as a device does once it is drawn (checks that wait for focus). */
    public void focus() {
        if (current() == null) return; // the app has ended: no screen
        View decor = current().getWindow().getDecorView();
        if (decor.getViewRootImpl() != null && !decor.hasWindowFocus()) {
            stack.peek().windowFocusChanged(true);
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** The showing dialog, if any. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = dialog();
        if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    /**
     * Taps as a user would, with a touch at the centre of a view found by "id:name" (a resource id name) or
     * "text:label", or at "xy:x,y" on the screen: the screen is drawn first, and the finger rests about 100 ms while the
     * looper runs and frames are drawn, as on a phone.
     */
    public void tap(String target) {
        draw();
        View root;
        float x;
        float y;
        if (target.startsWith("xy:")) {
            String[] xy = target.substring(3).split(",");
            root = roots().get(0);
            x = Float.parseFloat(xy[0]);
            y = Float.parseFloat(xy[1]);
        } else {
            View view = find(target);
            if (view == null) {
                throw new IllegalStateException("nothing to tap on screen: " + target);
            }
            root = view.getRootView();
            Rect shown = new Rect();
            int[] on = new int[2];
            view.getLocationInWindow(on);
            if (!view.getGlobalVisibleRect(shown) || !shown.contains(on[0] + view.getWidth() / 2, on[1] + view.getHeight() / 2)) {
                // Its centre is out of sight (a scrolling screen): bring it on screen first, as a user scrolls to it.
                view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
                run(100);
            }
            int[] at = new int[2];
            view.getLocationInWindow(at);
            x = at[0] + view.getWidth() / 2f;
            y = at[1] + view.getHeight() / 2f;
        }
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        frames(100);
        root.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        run(300);
    }

    /** A finger down at "x1,y1", moved along the line over ten frames and up at "x2,y2" on the screen. */
    public void drag(String line) {
        String[] at = line.split("[,:]");
        float x1 = Float.parseFloat(at[0]), y1 = Float.parseFloat(at[1]);
        float x2 = Float.parseFloat(at[2]), y2 = Float.parseFloat(at[3]);
        View root = roots().get(0);
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) { // frames run between the finger's events, as on a phone (game engines read touches per frame)
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
            frames(40);
        }
    }

    /**
     * Types the text into the text field "id:name=text" (or "text:hint=text", the field by its hint) as the keyboard
     * does, at its cursor (no wait after).
     */
    public void type(String target) {
        int eq = target.indexOf('=');
        View field = find(target.substring(0, eq), true);
        if (field == null) {
            throw new IllegalStateException("no text field on screen: " + target);
        }
        field.requestFocus();
        field.onCreateInputConnection(new EditorInfo()).commitText(target.substring(eq + 1), 1);
    }

    public View find(String target) {
        return find(target, false);
    }

    /** The view by "id:name", or by "text:label" (with {@code hint}, the text field by its hint). */
    private View find(String target, boolean hint) {
        for (View root : roots()) {
            View found;
            if (target.startsWith("id:")) {
                int id = root.getResources().getIdentifier(target.substring(3), "id", root.getContext().getPackageName());
                found = id == 0 ? null : root.findViewById(id);
            } else {
                found = findText(root, target.startsWith("text:") ? target.substring(5) : target, hint);
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View findText(View view, String text, boolean hint) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && String.valueOf(hint ? ((TextView) view).getHint() : ((TextView) view).getText()).trim().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text, hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible views, the dialog's first. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            collect(root, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (((TextView) view).getTransformationMethod() instanceof PasswordTransformationMethod) {
                text = "•".repeat(text.length()); // shown as dots
            }
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * The simulated device plays every clip (the bundled silent placeholders) for 1.5 s; with {@code once}, the
     * players that the app makes are kept, and {@link #frames} has each of them play once.
     */
    public void clips(boolean once) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        if (once) {
            ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        }
    }

    /**
     * Lets time pass and draws each frame, as the display would: the story views run in onDraw. Robolectric's
     * MediaPlayer shadow posts two events at each loop of a looping player, so a looping track floods the main
     * looper after a while: the players kept by {@link #clips} play once.
     */
    public void frames(long millis) {
        for (long t = 0; t < millis; t += 40) {
            for (MediaPlayer player : players) {
                try {
                    if (player.isLooping()) player.setLooping(false);
                } catch (RuntimeException released) {
                    // A released player has no loop to stop.
                }
            }
            run(40);
            draw();
        }
    }

    /** Draws the screen in front once, as the display does each frame. */
    private void draw() {
        if (frame == null) {
            frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        }
        if (current() == null) return; // the app has ended: nothing to draw
        current().getWindow().getDecorView().draw(new Canvas(frame));
    }

    /**
     * A finger down at the view's centre, then moved right by each dx in turn, one move a frame, and lifted where it is
     * when lift is true (with no moves, a tap).
     */
    public static void touch(View view, boolean lift, int... dxs) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float centre = at[0] + view.getWidth() / 2f;
        float x = centre;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int dx : dxs) {
            x = centre + dx;
            root.dispatchTouchEvent(MotionEvent.obtain(t, t += 16, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        if (lift) root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger stroke across the view at a third of its height, in small zigzag steps, then a short wait. */
    public void stroke(View view) {
        float y = view.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int i = 1; i <= 20; i++) {
            float x = 20 + i * (view.getWidth() - 40) / 20f;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + (i % 2) * 6, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, view.getWidth() - 20, y, 0));
        run(300);
    }

    /** Taps the drawing screens' save tab: it sits at the far end of the tool row, so the row is scrolled to it. */
    public void tapSave() {
        View saveTab = find("id:tsave");
        ((View) saveTab.getParent().getParent()).scrollTo(saveTab.getLeft(), 0);
        run(100);
        tap("text:保存");
        run(1500);
    }

    /** A finger along the path, in {@code steps} moves mapped by {@code toView} and shifted by dx (no wait after). */
    public static void trace(View view, Path path, Matrix toView, int steps, float dx) {
        PathMeasure measure = new PathMeasure(path, false);
        float[] pos = new float[2];
        long t = SystemClock.uptimeMillis();
        float length = measure.getLength();
        for (int i = 0; i <= steps; i++) {
            measure.getPosTan(length * i / steps, pos, null);
            toView.mapPoints(pos);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, action, pos[0] + dx, pos[1], 0));
        }
    }

    /** The first view of the type in the tree (depth first), or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view in the tree whose class has the simple name (classes the test cannot name), or null. */
    public static View named(View view, String simpleName) {
        if (view.getClass().getSimpleName().equals(simpleName)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = named(((ViewGroup) view).getChildAt(i), simpleName);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The last text view in the tree that shows exactly the text (hidden ones too), or null. */
    public static View lastWithText(View view, String text) {
        return lastWithText(view, text, null);
    }

    private static View lastWithText(View view, String text, View last) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            last = view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                last = lastWithText(((ViewGroup) view).getChildAt(i), text, last);
            }
        }
        return last;
    }

    /** Draws the screen (the activity, then the showing dialog over it) into a PNG. */
    public File screenshot(File file) throws IOException {
        View decor = current().getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            canvas.drawColor(0x80000000);
            canvas.save();
            canvas.translate((width - top.getWidth()) / 2f, (height - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
