package ui.binding;

import android.view.View;

/**
 * Interface definition for a callback to be invoked to bind the data to View.
 */
public interface ViewBinder<V extends View, D> {
    /**
     * Fills view v from data. position is passed through from the caller.
     */
    void bind(V v, D data, int position);
}
