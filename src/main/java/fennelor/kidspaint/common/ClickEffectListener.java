/*
 * Adds a click sound, a ripple and a bounce to each click, and runs the subclass's onEffectClick
 * only after the bounce ends. The listener passes itself as the bounce callback, and onFinished
 * posts a ClickEffectRunnable 30 ms later.
 */
package fennelor.kidspaint.common;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import effect.RippleEffect;

public abstract class ClickEffectListener implements View.OnClickListener, PanelAnimator.AnimationCallback{

    private Activity activity;
    private View clickedView;

    public ClickEffectListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStarted() {}

    @Override
    public void onFinished() {
        // clickedView is read when the bounce ends, so a second click before then changes which
        // view this dispatch receives.
        new Handler().postDelayed(new ClickEffectRunnable(this, clickedView), 30L);
    }

    public void dispatchClick(View view) {
        onEffectClick(view);
    }

    @Override
    public void onClick(View view) {
        clickedView = view;
        SoundPlayer.getInstance().playClick();
        RippleEffect.getInstance().play(activity, R.drawable.ic_main_click, view, 20, 300, 12);
        PanelAnimator.playBounce(view, this);
    }

    public abstract void onEffectClick(View view);
}
