/*
 * Gives a plain Fragment the same deferral logic as DeferredDialogFragment. Tasks passed to
 * runWhenResumed are posted to the UI thread while the fragment is resumed and queued otherwise.
 * onResume flushes the queue in order, and onPause switches back to queuing. The resumed flag and
 * the queue share one lock.
 */
package app.deferred;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.LinkedList;
import java.util.List;

public class DeferredFragment extends Fragment implements ResumeDispatcher {

    private final Object lock = new Object();
    private List<Runnable> pendingTasks = new LinkedList<>();
    /**
     * Boxed flag, auto-unboxed in the check in runWhenResumed; it is only written under the lock.
     */
    private Boolean resumed = false;

    private void enqueue(Runnable task) {
        synchronized (lock) {
            pendingTasks.add(task);
        }
    }

    private void postToUi(Runnable task) {
        getActivity().runOnUiThread(task);
    }

    @Override
    public void runWhenResumed(Runnable grabDataTask) {
        synchronized (lock) {
            // If either the flag or isResumed() is false, the task is kept in the queue until the
            // next onResume drains it.
            if (resumed && isResumed()) {
                postToUi(grabDataTask);
            } else {
                enqueue(grabDataTask);
            }
        }
    }

    @SuppressLint("NewApi")
    public void executeTask(AsyncTask<Void, ?, ?> task) {
        // The varargs call passes an empty Void array, and the pool executor lets tasks run
        // concurrently.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        synchronized (lock) {
            resumed = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        synchronized (lock) {
            resumed = true;
        }
        if (isResumed()) {
            // Run the tasks that were queued while the fragment was not resumed.
            synchronized (lock) {
                // Only the tasks present at the start of the drain are posted. Removing the head
                // each time preserves the order in which they were queued.
                int max = pendingTasks.size();
                while (max-- > 0) {
                    postToUi(pendingTasks.remove(0));
                }
            }
        }
    }
}
