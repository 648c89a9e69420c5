/*
 * Defers Runnables until this dialog fragment is resumed. runWhenResumed posts a task to the host
 * activity's UI thread at once when both the resumed flag and isResumed() are true, and otherwise
 * queues it. onPause clears the flag. onResume sets the flag and then drains the queue onto the UI
 * thread in insertion order. The flag and the queue are only touched under one lock. executeTask
 * starts an AsyncTask on the shared thread pool executor instead of the default one.
 */
package app.deferred;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.LinkedList;
import java.util.List;

public class DeferredDialogFragment extends DialogFragment implements ResumeDispatcher {

    /**
     * Guards both pendingTasks and resumed, so a task cannot be queued while onResume is draining.
     */
    private final Object lock = new Object();
    private List<Runnable> pendingTasks = new LinkedList<>();
    private Boolean resumed = Boolean.valueOf(false);

    private void enqueue(Runnable task) {
        synchronized(this.lock) {
            this.pendingTasks.add(task);
        }
    }

    /**
     * Requires an attached activity, because the task is handed to that activity's runOnUiThread.
     */
    private void postToUi(Runnable task) {
        this.getActivity().runOnUiThread(task);
    }

    @Override
    public void runWhenResumed(Runnable task) {
        synchronized(this.lock) {
            // Both checks must pass, and the check and the enqueue happen under the lock. A task
            // arriving between onPause and the next onResume therefore waits in the queue.
            if(this.resumed.booleanValue() && this.isResumed()) {
                this.postToUi(task);
            } else {
                this.enqueue(task);
            }
        }

    }

    @SuppressLint({"NewApi"})
    public void executeTask(AsyncTask<Void, ?, ?> task) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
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
        synchronized(this.lock) {
            this.resumed = Boolean.valueOf(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        synchronized(this.lock) {
            this.resumed = Boolean.valueOf(true);
        }

        if(this.isResumed()) {
            // Run the tasks that were queued while the fragment was not resumed.
            synchronized(this.lock) {
                // The size is read once, and each pass removes index 0, so the tasks run in FIFO
                // order. For example, three queued tasks give max 3, three posts and an empty
                // queue.
                int max = this.pendingTasks.size();
                while (max-- > 0) {
                    this.postToUi(this.pendingTasks.remove(0));
                }
            }
        }

    }
}
