/*
 * Groups three executors so callers pick a thread by kind of work. The no-argument constructor
 * supplies a single-thread disk executor, a three-thread network pool, and an executor that posts
 * to the main Looper.
 */
package fennelor.kidspaint.base

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Executors for disk IO, network IO and the main thread.
 */
open class AppExecutors(
    val diskIO: Executor,
    val networkIO: Executor,
    val mainThread: Executor
) {

    constructor() : this(
        Executors.newSingleThreadExecutor(),
        Executors.newFixedThreadPool(THREAD_COUNT),
        MainThreadExecutor()
    )

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // post queues the command, so it runs later even when execute is called on the main
            // thread.
            mainThreadHandler.post(command)
        }
    }

    companion object {
        private val THREAD_COUNT = 3
    }
}
