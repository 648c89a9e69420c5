/*
 * Moves panels vertically with property animators and plays a shrink-and-restore press effect
 * whose start and end are reported through AnimationCallback. Two flags gate the slides. slideOut
 * and slideIn share canSlideOut, must alternate, and jump instantly. slideOutQuick and
 * slideInQuick share canSlideIn and animate over TOGGLE_DURATION_MS. The inner listeners flip
 * these flags only when an animation ends, so the opposite move is allowed only after that.
 */
package fennelor.kidspaint.common;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * Slides views along the Y axis and plays a press bounce on a view.
 */
@SuppressLint("NewApi")
public class PanelAnimator {

    public static final int SLIDE_DURATION_MS = 150;
    /**
     * Press and release phases run back to back, so a full bounce lasts 150 ms.
     */
    public static final int PRESS_DURATION_MS = 75;
    public static final int RELEASE_DURATION_MS = 75;
    public static final int TOGGLE_DURATION_MS = 150;

    private AnimatorSet slideOutSet;
    private ObjectAnimator slideOutAnimator;
    private ObjectAnimator slideOutQuickAnimator;
    private AnimatorSet slideInSet;
    /**
     * True while the paired views rest at translationY 0; PopOutEndListener clears it after
     * slideOut and PopInEndListener sets it again after slideIn.
     */
    private boolean canSlideOut = true;
    /**
     * Same role for the single-view quick slides, cleared by SlideOutEndListener and set by
     * SlideInEndListener.
     */
    private boolean canSlideIn = true;
    private Context context;

    /**
     * Scales target on both axes from 1.0 to 0.85 while decelerating, then back to 1.0 while
     * accelerating. The callback must be non-null, because both of its methods are called
     * unconditionally from the listener.
     */
    public static void playBounce(View target, final AnimationCallback callback) {
        AnimatorSet pressOut = new AnimatorSet();
        ObjectAnimator shrinkY = ObjectAnimator.ofFloat(target, "scaleY", 1.0f /*from*/, 0.85f /*to*/);
        ObjectAnimator shrinkX = ObjectAnimator.ofFloat(target, "scaleX", 1.0f /*from*/, 0.85f /*to*/);
        pressOut.playTogether(shrinkY, shrinkX);
        pressOut.setDuration(PRESS_DURATION_MS);
        pressOut.setInterpolator(new DecelerateInterpolator());

        AnimatorSet pressIn = new AnimatorSet();
        ObjectAnimator expandY = ObjectAnimator.ofFloat(target, "scaleY", 0.85f, 1.0f);
        ObjectAnimator expandX = ObjectAnimator.ofFloat(target, "scaleX", 0.85f, 1.0f);
        pressIn.playTogether(expandY, expandX);
        pressIn.setDuration(RELEASE_DURATION_MS);
        pressIn.setInterpolator(new AccelerateInterpolator());

        AnimatorSet bounce = new AnimatorSet();
        bounce.playSequentially(pressOut, pressIn);
        bounce.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {}
            @Override
            public void onAnimationRepeat(Animator animation) {}
            @Override
            public void onAnimationEnd(Animator animation) { callback.onFinished(); }
            @Override
            public void onAnimationStart(Animator animation) { callback.onStarted(); }
        });
        bounce.start();
    }

    public PanelAnimator(Context context) {
        this.context = context;
    }

    /**
     * The set is built only on the first permitted call, so later calls replay it with the first
     * call's views and width, whatever arguments are passed. With width 300, both views jump down
     * 300 pixels at once because the duration is zero.
     */
    public void slideOut(View view1, View view2, int width) {
        if (!canSlideOut) {
            return;
        }

        if (slideOutSet == null) {
            slideOutSet = new AnimatorSet();
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(view1, "translationY", 0, width);
            animator1.setDuration(0L);
            // Only the first view's animator carries the end listener, so one end event flips
            // canSlideOut.
            animator1.addListener(new PopOutEndListener());
            slideOutSet.playTogether(animator1);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(view2, "translationY", 0, width);
            animator2.setDuration(0L);
            slideOutSet.playTogether(animator1, animator2);
        }
        slideOutSet.start();
    }

    /**
     * Animates view down by width over 150 ms; with width 200 it ends at translationY 200. The
     * guard stays open until the animation ends, and each permitted call builds a new animator.
     */
    public void slideOutQuick(View view, int width) {
        if (!canSlideIn) {
            return;
        }

        if (slideOutQuickAnimator == null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, width);
            animator.setDuration(TOGGLE_DURATION_MS);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addListener(new SlideOutEndListener());
            animator.start();
        }
    }

    /**
     * Mirror of slideOut: it moves both views from width back to 0 at once and runs only after
     * slideOut has completed. It also caches its set with the first call's views and width.
     */
    public void slideIn(View view1, View view2, int width) {
        if (canSlideOut) {
            return;
        }

        if (slideInSet == null) {
            slideInSet = new AnimatorSet();
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(view1, "translationY", width, 0);
            animator1.setDuration(0L);
            animator1.addListener(new PopInEndListener());
            slideInSet.playTogether(animator1);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(view2, "translationY", width, 0);
            animator2.setDuration(0L);
            slideInSet.playTogether(animator1, animator2);
        }
        slideInSet.start();
    }

    /**
     * Runs only after slideOutQuick has finished; slides view from width up to 0 over 150 ms and
     * then reopens slideOutQuick.
     */
    public void slideInQuick(View view, int width) {
        if (canSlideIn) {
            return;
        }

        if (slideOutQuickAnimator == null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", width, 0);
            animator.setDuration(TOGGLE_DURATION_MS);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addListener(new SlideInEndListener());
            animator.start();
        }
    }

    /**
     * Non-static inner listeners write the outer instance's flags; only onAnimationEnd does
     * anything.
     */
    class PopInEndListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationCancel(Animator animation) {}
        @Override
        public void onAnimationRepeat(Animator animation) {}
        @Override
        public void onAnimationStart(Animator animation) {}
        @Override
        public void onAnimationEnd(Animator animation) { canSlideOut = true; }
    }

    /**
     * Marks the paired views as slid out so slideIn may run next.
     */
    class PopOutEndListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationCancel(Animator animation) {}
        @Override
        public void onAnimationRepeat(Animator animation) {}
        @Override
        public void onAnimationStart(Animator animation) {}
        @Override
        public void onAnimationEnd(Animator animation) { canSlideOut = false; }
    }


    /**
     * Re-enables slideOutQuick once the view is back at 0.
     */
    class SlideInEndListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationCancel(Animator animation) {}
        @Override
        public void onAnimationRepeat(Animator animation) {}
        @Override
        public void onAnimationStart(Animator animation) {}
        @Override
        public void onAnimationEnd(Animator animation) { canSlideIn = true; }
    }

    /**
     * Blocks further slideOutQuick calls and opens slideInQuick.
     */
    class SlideOutEndListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationCancel(Animator animation) {}
        @Override
        public void onAnimationRepeat(Animator animation) {}
        @Override
        public void onAnimationStart(Animator animation) {}
        @Override
        public void onAnimationEnd(Animator animation) { canSlideIn = false; }
    }


    /**
     * Notified by playBounce when the whole two-phase bounce starts and when it ends.
     */
    public interface AnimationCallback {
        void onStarted();
        void onFinished();
    }
}
