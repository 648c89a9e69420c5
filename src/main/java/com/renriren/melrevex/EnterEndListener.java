/*
 * Final stage of the enter animation chain. It reads the view, tag, activity and value from the
 * EnterAnimatorListener that created it and passes them to DanceEnterActivity.onEnterAnimationEnd.
 */
package com.renriren.melrevex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class EnterEndListener extends AnimatorListenerAdapter {
    public final EnterAnimatorListener animatorListener;
    
    public EnterEndListener(EnterAnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The same detached-or-retagged check is repeated, because the view may change during the
        // 720 ms animation.
        if (animatorListener.view.getWindowToken() == null || animatorListener.view.getTag() != animatorListener.tag) {
            return;
        }
        // 通过DanceEnterActivity继续处理
        DanceEnterActivity.onEnterAnimationEnd(animatorListener.activity, animatorListener.view, animatorListener.value);
    }
}
