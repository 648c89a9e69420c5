/*
 * Same click flow as ClickEffectListener: sound, ripple and bounce, then onEffectClick once the
 * bounce ends. Here a null view is ignored, and the dispatch waits 50 ms instead of 30.
 */
package fennelor.kidspaint.common;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import effect.RippleEffect;

public abstract class NullSafeClickEffectListener implements View.OnClickListener, PanelAnimator.AnimationCallback{

    private Activity activity;
    private View clickedView;

    public NullSafeClickEffectListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStarted() {}

    @Override
    public void onFinished() {
        // The view is captured when the runnable is built, so a later click cannot change this
        // dispatch.
        new Handler().postDelayed(new NullSafeClickEffectRunnable(this, clickedView), 50L);
    }

    public void dispatchClick(View view) {
        onEffectClick(view);
    }

    @Override
    public void onClick(View view) {
        if (view == null) return;
        clickedView = view;
        SoundPlayer.getInstance().playClick();
        RippleEffect.getInstance().play(activity, R.drawable.ic_main_click, view, 20, 300, 12);
        PanelAnimator.playBounce(view, this);
    }

    public abstract void onEffectClick(View view);
}
