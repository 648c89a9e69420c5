package fennelor.kidspaint.business.common.crop;

import android.os.Bundle;

import java.util.ArrayList;

import fennelor.kidspaint.common.BaseActivity;

/**
 * Holds all adapters that need to have lifecycle methods copied to them
 */
abstract class LifecycleActivity extends BaseActivity {
    /**
     * Listeners are notified in the order they were added, and always after the matching super
     * lifecycle method has run.
     */
    private final ArrayList<LifecycleListener> listeners = new ArrayList<>();

    /**
     * Add to the list of listeners to notify on create, stop, start and destroy
     * of this activity. If the given listener is already included, does nothing
     *
     * @param listener Listener to add to the list
     */
    public void addListener(LifecycleListener listener) {
        // contains() uses equals(), so each listener receives each event at most once.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * Remove the given adapter from the list, or quietly do nothing if it's not there
     *
     * @param listener Lifecycle listener to remove from the list
     */
    public void removeListener(LifecycleListener listener) {
        // ArrayList.remove(Object) removes the first equal element and does nothing if there is
        // none.
        listeners.remove(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only listeners registered before onCreate runs receive onActivityCreated.
        for (LifecycleListener listener : listeners) {
            listener.onActivityCreated(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (LifecycleListener listener : listeners) {
            listener.onActivityDestroyed(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (LifecycleListener listener : listeners) {
            listener.onActivityStarted(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (LifecycleListener listener : listeners) {
            listener.onActivityStopped(this);
        }
    }

/***********************************************************************************
 * Interface LifecycleListener *****************************************************
 ***********************************************************************************/

    public interface LifecycleListener {
        void onActivityCreated(LifecycleActivity activity);

        void onActivityStopped(LifecycleActivity activity);

        void onActivityDestroyed(LifecycleActivity activity);

        void onActivityStarted(LifecycleActivity activity);
    }

/***********************************************************************************
 * Class LifecycleAdapter **********************************************************
 ***********************************************************************************/

    public static class LifecycleAdapter implements LifecycleActivity.LifecycleListener {
        /**
         * No-op bodies, so subclasses override only the callbacks they need.
         */
        public void onActivityCreated(LifecycleActivity activity) {
        }

        public void onActivityStopped(LifecycleActivity activity) {
        }

        public void onActivityDestroyed(LifecycleActivity activity) {
        }

        public void onActivityStarted(LifecycleActivity activity) {
        }
    }
}
