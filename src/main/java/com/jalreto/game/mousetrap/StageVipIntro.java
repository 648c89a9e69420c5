/*
 * Scene that shows an inflated Android layout with a continue button over a background bitmap. On
 * entry it switches the engine to on-demand rendering at the slowest rate. The first onResume
 * starts a fade-out whose end moves to scene 2, while the continue button moves to scene 3.
 * Leaving restores realtime rendering at the normal rate.
 */
package com.jalreto.game.mousetrap;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.jalreto.game.engine.AnimationPresets;
import com.jalreto.game.engine.BaseScene;
import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.GameRate;
import com.renriren.engine.GameRenderMode;

import fennelor.kidspaint.R;

public final class StageVipIntro extends BaseScene implements Animation.AnimationListener, View.OnClickListener {
    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public void onSuspend() {
        super.onSuspend();
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    private boolean started;

    @Override
    public void onResume() {
        // started stops the fade-out from restarting on later resumes. onEnter clears it, so each
        // visit runs the fade-out once.
        if (!started) {
            Animation animation = AnimationPresets.fadeOutToLeft(1000);
            startAnimation(animation, this);
            setTicks(0);
            started = true;
        }
    }

    @Override
    public View getRootView() {
        // The view fades in from the right over 1000 ms when it is supplied, while onResume fades
        // the scene out to the left over the same time.
        Animation am = AnimationPresets.fadeInFromRight(1000);
        View view = LayoutInflater.from(GameEngine.getContext()).inflate(R.layout.vipintro, null);
        view.setPadding(0, GameEngine.scaleDp(30), 0, (int)GameEngine.scaleDpFloat(50));
        view.findViewById(R.id.btnContinue).setOnClickListener(this);
        view.setAnimation(am);
        am.start();
        return view;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        // Runs when the fade-out started in onResume finishes and switches to scene 2.
        GameEngine.setScene(2);
    }

    @Override
    public void onAction() {

    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

    @Override
    public void onClick(View arg0) {
        // Only the continue button is handled: it resets the shared mode and goes to scene 3.
        if (arg0.getId() == R.id.btnContinue) {
            MouseApp.mode = MouseApp.MODE_NONE;
            GameEngine.setScene(3);
        }
    }

    @Override
    public void onEnter() {
        super.onEnter();
        MouseApp.setMode(MouseApp.MODE_NONE);
        // These engine changes are undone in onLeave, so the two methods must stay paired.
        GameEngine.setRenderMode(GameRenderMode.OnDemand);
        GameEngine.setRate(GameRate.slowest);
        GameEngine.invalidate();
        started = false;
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
    }

    @Override
    public void onLeave() {
        GameEngine.setRate(GameRate.normal);
        GameEngine.setRenderMode(GameRenderMode.Realtime);
        super.onLeave();
    }

    @Override
    public void onRender() {
        // Looks up the background bitmap by id on every render.
        GameEngine.drawImage(GameEngine.loadBitmap(13));
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
