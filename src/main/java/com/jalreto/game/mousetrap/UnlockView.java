/*
 * Single on-screen banner that fades a text message in, holds it for 3 seconds and fades it out.
 * install inflates it into the engine's root layout and keeps it in a static field. show posts the
 * UI work to the view's Handler. The end of the fade-in schedules the hide task, and the end of
 * the fade-out hides the view.
 */
package com.jalreto.game.mousetrap;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalreto.game.engine.AnimationPresets;
import com.jalreto.game.engine.GameEngine;

import fennelor.kidspaint.R;

public final class UnlockView extends LinearLayout implements Animation.AnimationListener {

    /*
     * Members
     */

    private static UnlockView instance;
    private TextView messageView;
    private String message;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the view, so posted
     * tasks run there.
     */
    private Handler handler = new Handler();
    private Animation fadeInAnimation = AnimationPresets.fadeInFromLeft(1000);
    private Animation fadeOutAnimation = AnimationPresets.fadeOutToLeft(1000);
    private Runnable hideTask;
    
    /*
     * Constructors, creation, and initialization
     */

    public UnlockView(Context context) {
        this(context, null);
    }

    public UnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fadeInAnimation.setAnimationListener(this);
        fadeOutAnimation.setAnimationListener(this);
        hideTask = new FadeOutTask();
        // Stays hidden until show runs.
        setVisibility(INVISIBLE);
        setBackgroundResource(R.drawable.unlock);
    }

    /**
     * Must run before show, which dereferences the static instance. The banner sits 50 dp from the
     * top, aligned left.
     */
    public static void install(Context context) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int)GameEngine.scaleDpFloat(50);
        params.addRule(RelativeLayout.ALIGN_LEFT);
        instance = (UnlockView)LayoutInflater.from(context).inflate(R.layout.unlock, null);
        GameEngine.rootLayout.addView(instance, params);
    }

    /*
     * Methods
     */

    public static void show(String message) {
        // Only the latest message is kept. If show runs twice before the first task runs, both
        // tasks display the newer text.
        instance.message = message;
        instance.handler.post(new ShowMessageTask());
    }

    /*
     * Event handlers
     */

    @Override
    public void onAnimationEnd(Animation animation) {
        // One listener serves both animations and tells them apart by identity.
        if (animation == fadeOutAnimation) {
            setVisibility(INVISIBLE);
        } else if (animation == fadeInAnimation) {
            // Removing the pending hide first restarts the 3000 ms timer, so a message shown
            // during the hold still gets its full 3 seconds.
            instance.handler.removeCallbacks(instance.hideTask);
            instance.handler.postDelayed(instance.hideTask, 3000);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // messageView is set only when the view is inflated from a layout.
        messageView = (TextView)findViewById(R.id.message);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /*
     * Private classes
     */

    static class ShowMessageTask implements Runnable {
        /**
         * Static task that works on the shared instance. bringToFront keeps the banner above views
         * added later.
         */
        @Override
        public void run() {
            instance.bringToFront();
            instance.messageView.setText(instance.message);
            instance.setVisibility(VISIBLE);
            instance.startAnimation(instance.fadeInAnimation);
        }
    }

    /**
     * Inner task bound to the view that created it.
     */
    class FadeOutTask implements Runnable {
        @Override
        public void run() {
            UnlockView.this.startAnimation(fadeOutAnimation);
        }
    }
}
