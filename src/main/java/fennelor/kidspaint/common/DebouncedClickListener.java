/*
 * Drops any click that arrives within two seconds of the last accepted click, and passes the
 * others to onDebouncedClick.
 */
package fennelor.kidspaint.common;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    private static final int DEBOUNCE_MS = 2000;
    /**
     * This field is static, so every instance shares the window: an accepted click on one listener
     * blocks clicks on all the others.
     */
    private static long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < DEBOUNCE_MS) {
            return;
        }
        lastClickTime = now;
        onDebouncedClick(v);
    }

    public abstract void onDebouncedClick(View v);
}
