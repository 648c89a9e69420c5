/*
 * Shows an inflated view layout for the end of a level instead of canvas drawing. getRootView
 * builds the view, starts a fade-in and routes the Continue, Rate and Share buttons to onClick.
 * onSuspend fills in the texts from StageGame.nextLevel, records the finished level and builds the
 * share text. onEnter switches the engine to on-demand rendering at the slowest rate, and onLeave
 * restores realtime rendering and the normal rate. onResume starts a fade-out once per entry, and
 * its end sends action 2.
 */
package com.jalreto.game.mousetrap;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.jalreto.game.engine.AnimationPresets;
import com.jalreto.game.engine.BaseScene;
import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.GameRate;
import com.renriren.engine.GameRenderMode;

import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.WeChatShare;

public final class StageEnding extends BaseScene implements Animation.AnimationListener, View.OnClickListener
{
    /**
     * Keeps repeated onResume calls from restarting the fade-out; onEnter clears it on each entry.
     */
    private boolean animationStarted;
    /**
     * Set in onSuspend and read by the share button; it stays null until onSuspend runs.
     */
    private String shareText;

    @Override
    public boolean isAnimated() {
        return true;
    }
    
    @Override
    public void onSuspend()
    {
        super.onSuspend();
        View rootView = getView();
        TextView txtLocked = (TextView)rootView.findViewById(R.id.txtLocked);
        TextView txtTitle = (TextView)rootView.findViewById(R.id.txtTitle);
        // A null nextLevel means no level follows, so the all-finished title is shown, null is
        // saved as the finished level and Continue is hidden.
        if (StageGame.nextLevel == null) {
            txtTitle.setText(GameEngine.getResString(R.string.res_finishedall));
            SolutionManager.saveFinishedLevel(null);
            rootView.findViewById(R.id.btnContinue).setVisibility(View.GONE);
            shareText = "我在玩孩子画画里的仓鼠迷宫游戏,Finished!!!";
        }
        else {
            // The next level's unlock message fills the format string, and the result is used both
            // as the locked label and in the share text.
            String locked = String.format(GameEngine.getResString(R.string.res_finishedline3), StageGame.nextLevel.level.unlockMessage);
            shareText = "我在玩孩子画画里的仓鼠迷宫游戏，" + locked;
            txtTitle.setText(String.format(GameEngine.getResString(R.string.res_finishedpack), MouseApp.getCurrentLevel().unlockMessage));
            txtLocked.setText(locked);
            SolutionManager.saveFinishedLevel(StageGame.currentLevel);
            rootView.findViewById(R.id.btnContinue).setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void onResume()
    {
        if (!animationStarted) {
            startAnimation(AnimationPresets.fadeOutToLeft(1000), this);
            setState(0);
            animationStarted = true;
        }
    }
    
    @Override
    public void onEnter()
    {
        super.onEnter();
        MouseApp.setMode(0);
        GameEngine.setRenderMode(GameRenderMode.OnDemand);
        GameEngine.setGameRate(GameRate.slowest);
        GameEngine.requestRender();
        animationStarted = false;
    }

    @Override
    public void onInitialize()
    {
        super.onInitialize();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        GameEngine.sendAction(2);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
    
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnShare) {
            WeChatShare.shareWebpageWithDescription(this.shareText);
        }
        else if (id == R.id.btnRate) {
            MainRoute.INSTANCE.goRateApp(GameEngine.getContext());
        }
        else if (id == R.id.btnContinue) {
            StageEntry nextLevel = StageGame.nextLevel;
            // Continue does nothing without a next level; it is also hidden in that case.
            if (nextLevel == null) return;
            // The next level is selected before action 6 is sent.
            MouseApp.setSelectedCell(nextLevel);
            GameEngine.sendAction(6);
        }
    }

    @Override
    public View getRootView()
    {
        // The fade-in is attached to each freshly inflated view and started at once; the top and
        // bottom padding are scaled from 30 and 50.
        Animation ani = AnimationPresets.fadeInFromRight(1000);
        LayoutInflater inflater = LayoutInflater.from(GameEngine.getContext());
        View v = inflater.inflate(R.layout.endingstage, null);
        v.setPadding(0, GameEngine.scaleInt(30), 0, (int)GameEngine.scaleFloat(50));
        v.findViewById(R.id.btnContinue).setOnClickListener(this);
        v.findViewById(R.id.btnRate).setOnClickListener(this);
        v.findViewById(R.id.btnShare).setOnClickListener(this);
        v.setAnimation(ani);
        ani.start();
        return v;
    }

    @Override
    public void onLeave()
    {
        // Rate and render mode are restored before the base leave logic runs, undoing what onEnter
        // set.
        GameEngine.setGameRate(GameRate.normal);
        GameEngine.setRenderMode(GameRenderMode.Realtime);
        super.onLeave();
    }
    
    @Override
    public void onTerminate()
    {
        super.onTerminate();
    }
    
    @Override
    public void onRender()
    {
        GameEngine.drawBackground(GameEngine.getBitmap(13));
    }

    @Override
    public void onAction()
    {
    }
}
