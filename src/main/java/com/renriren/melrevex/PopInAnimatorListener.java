/*
 * Second stage of a pop-in animation. When the first animation ends, it grows the view to full
 * scale and opacity over 720 ms with deceleration. When that finishes, it hands the view and its
 * item index to the activity's startPulse. The tag captured at creation lets both stages stop if
 * the view was reused.
 */
package com.renriren.melrevex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

class PopInAnimatorListener extends AnimatorListenerAdapter {

    final MelreVexEnterActivity activity;
    final View view;

    /**
     * Compared by reference with !=, so an equal but distinct tag object counts as a different
     * item.
     */
    final Object tag;

    final int index;

    PopInAnimatorListener(MelreVexEnterActivity activity, View view, Object tag, int index) {
        this.activity = activity;
        this.view = view;
        this.tag = tag;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Skip views that were detached or re-tagged for another item meanwhile.
        if (view.getWindowToken() == null || view.getTag() != tag) {
            return;
        }
        view.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(720L)
            .setInterpolator(new DecelerateInterpolator())
            .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Checked again because the view can be detached or re-tagged during the 720
                    // ms animation.
                    if (view.getWindowToken() == null || view.getTag() != tag) {
                        return;
                    }
                    activity.startPulse(view, index);
                }
            })
            .start();
    }
}
