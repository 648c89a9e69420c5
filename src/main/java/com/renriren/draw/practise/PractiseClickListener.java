/*
 * Click listener that forwards each tap to DrawPractiseActivity.dispatchCharTap, together with the
 * activity, container, index, enabled flag, button and completion callback fixed at construction.
 */
package com.renriren.draw.practise;

import android.view.View;
import android.widget.FrameLayout;

import com.renriren.draw.widgets.DrawKidGlassButton;

public final class PractiseClickListener implements View.OnClickListener {

    /**
     * All fields are public and final and set once by the constructor.
     */
    public final DrawPractiseActivity activity;
    public final FrameLayout container;
    public final int index;
    public final boolean enabled;
    public final DrawKidGlassButton button;
    public final Runnable onComplete;

    public PractiseClickListener(DrawPractiseActivity activity,
                                 FrameLayout container,
                                 int index,
                                 boolean enabled,
                                 DrawKidGlassButton button,
                                 Runnable onComplete) {
        this.activity = activity;
        this.container = container;
        this.index = index;
        this.enabled = enabled;
        this.button = button;
        this.onComplete = onComplete;
    }

    @Override
    public final void onClick(View view) {
        // Passes the clicked view as the last argument. The enabled flag is only forwarded here,
        // so any gating happens in dispatchCharTap.
        DrawPractiseActivity.dispatchCharTap(activity, container, index, enabled, button, onComplete, view);
    }
}
