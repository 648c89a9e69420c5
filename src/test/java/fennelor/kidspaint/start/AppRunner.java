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
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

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
    private static void forgetFileProviderPaths() {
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
        launch(intent);
        run(millis);
        return current();
    }

    /**
     * Runs the main looper for the given time, following the activities that the app starts and finishes.
     * Each step also waits a little real time, so that the app's background threads (network, files) get on.
     */
    public void run(long millis) {
        long step = 100;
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
            launch(next);
        }
        while (!stack.isEmpty() && current().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) {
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
        stack.peek().windowFocusChanged(true);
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
     * "text:label", or at "xy:x,y" on the screen.
     */
    public void tap(String target) {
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
            int[] at = new int[2];
            view.getLocationInWindow(at);
            x = at[0] + view.getWidth() / 2f;
            y = at[1] + view.getHeight() / 2f;
        }
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        run(300);
    }

    public View find(String target) {
        for (View root : roots()) {
            View found;
            if (target.startsWith("id:")) {
                int id = root.getResources().getIdentifier(target.substring(3), "id", root.getContext().getPackageName());
                found = id == 0 ? null : root.findViewById(id);
            } else {
                found = findText(root, target.startsWith("text:") ? target.substring(5) : target);
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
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
