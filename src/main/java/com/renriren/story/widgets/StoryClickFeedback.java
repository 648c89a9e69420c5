package com.renriren.story.widgets;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

/**
 * Press feedback for the story overlays' buttons: a short shrink-and-return pulse on each tap, and
 * taps that come within the pulse time of the last accepted one are ignored.
 */
public final class StoryClickFeedback {
    public enum Kind { CLOSE, RETRY }

    private static StoryClickFeedback instance;

    private StoryClickFeedback() {
    }

    public static synchronized StoryClickFeedback getInstance(Context context) {
        if (instance == null) instance = new StoryClickFeedback();
        return instance;
    }

    public void attachFeedback(View view, Kind kind, View.OnClickListener listener, int pulseMillis) {
        final long[] lastClick = {0L};
        view.setOnClickListener(v -> {
            long now = SystemClock.uptimeMillis();
            if (lastClick[0] != 0L && now - lastClick[0] < pulseMillis) return;
            lastClick[0] = now;
            float shrink = kind == Kind.CLOSE ? 0.88f : 0.94f;
            v.animate().cancel();
            v.animate().scaleX(shrink).scaleY(shrink).setDuration(pulseMillis / 2)
                    .withEndAction(() -> v.animate().scaleX(1f).scaleY(1f).setDuration(pulseMillis / 2).start())
                    .start();
            if (listener != null) listener.onClick(v);
        });
    }
}
