/*
 * Second stage of an enter animation. When the first animator ends, it grows the view back to full
 * scale and opacity over 720 ms with deceleration, then hands off to EnterEndListener. Both stages
 * stop if the view was detached or retagged.
 */
package com.renriren.melrevex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class EnterAnimatorListener extends AnimatorListenerAdapter {
    public final DanceEnterActivity activity;
    public final View view;
    public final Object tag;
    public final int value;
    
    public EnterAnimatorListener(DanceEnterActivity activity, View view, Object tag, int value) {
        this.activity = activity;
        this.view = view;
        this.tag = tag;
        this.value = value;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The tag is compared by reference with the one captured at creation, so a view that has
        // been given a new tag drops this stale chain.
        if (view.getWindowToken() == null || view.getTag() != tag) {
            return;
        }
        view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setDuration(720L)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new EnterEndListener(this))
                .start();
    }
}
