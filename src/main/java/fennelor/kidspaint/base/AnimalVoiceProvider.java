/*
 * Hands out two executors, one backed by a thread pool and one that runs work on the main thread.
 * The background getters all return the same pool and the main getters all return the same
 * executor, so disk, network and other work share threads.
 */
package fennelor.kidspaint.base;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared executors (reached through BaseSingleton): a background pool for disk, network
 * and other work, and the main thread.
 */
public final class AnimalVoiceProvider {
    /**
     * A cached pool reuses idle threads and starts new ones as needed, with no fixed upper count.
     */
    private final ExecutorService background = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posting to the main looper queues the task, so it runs later even when called from the main
     * thread.
     */
    private final Executor main = mainHandler::post;

    public Executor background() {
        return background;
    }

    public Executor backgroundExecutor() {
        return background;
    }

    public Executor diskIO() {
        return background;
    }

    public Executor ioExecutor() {
        return background;
    }

    public Executor networkExecutor() {
        return background;
    }

    public Executor mainThread() {
        return main;
    }

    public Executor mainExecutor() {
        return main;
    }

    public Executor mainThreadExecutor() {
        return main;
    }
}
