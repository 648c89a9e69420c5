/*
 * Scene base that gives each Scene2 callback a no-op or fixed default and keeps lifecycle
 * bookkeeping. onInitialize and onTerminate toggle the initialized flag, and onEnter and onLeave
 * toggle the entered flag. onEnter also calls GameEngine.prepareScene and resets state to
 * STATE_IDLE and ticks to zero. Subclasses whose isAnimated returns true get messages posted to
 * GameEngine.sceneHandler on enter and leave, with the scene itself as the message object.
 */
package com.jalreto.game.engine;

import android.hardware.SensorEvent;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

public abstract class BaseScene implements Scene2
{
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_PAUSED = 2;
    /**
     * State of the scene (STATE_IDLE, STATE_RUNNING or STATE_PAUSED).
     */
    private int state;
    /**
     * Indicates whether the scene has been initialized.
     */
    private boolean initialized;
    /**
     * Indicates whether the scene has been entered and not left yet.
     */
    private boolean entered;
    /**
     * Custom developer object.
     */
    private Object tag;
    /**
     * Changed only by setTicks and reset to zero by onEnter; nothing in this class advances it.
     */
    private int ticks;
    private int zOrder;
    private View view;
    private boolean active;
    public ItemSelector inputState = new ItemSelector();

    @Override
    public View getView()
    {
        return view;
    }

    /**
     * Returning true here makes onEnter and onLeave post handler messages 5 and 6 carrying this
     * scene.
     */
    public boolean isAnimated()
    {
        return false;
    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
    }

    @Override
    public void onPointer(int keyState, int x, int y)
    {
    }

    @Override
    public void onKey(int keyCode)
    {
    }

    @Override
    public boolean isVisible()
    {
        return true;

    }

    @Override
    public void onResume()
    {
    }

    @Override
    public void onSuspend()
    {
    }

    @Override
    public View getRootView()
    {
        return null;
    }

    @Override
    public void setView(View view)
    {
        this.view = view;
    }

    @Override
    public boolean isActive()
    {
        return active;
    }

    @Override
    public void onReset()
    {
    }

    /**
     * Posts message code 3 with the given code as arg1 and this scene as obj; it is handled later
     * on the handler's looper, not during this call.
     */
    public void postSceneMessage(int code)
    {
        GameEngine.sceneHandler.sendMessage(GameEngine.sceneHandler.obtainMessage(3, code, 0, this));
    }

    public void pause()
    {
        state = STATE_PAUSED;
    }

    public void resume()
    {
        state = STATE_RUNNING;
    }

    public int getTicks()
    {
        return ticks;
    }

    public int getZOrder()
    {
        return zOrder;
    }

    /**
     * Current state of the scene.
     */
    public int getState()
    {
        return state;
    }

    /**
     * Custom developer object.
     */
    public Object getTag()
    {
        return tag;
    }

    public boolean isEntered()
    {
        return entered;
    }

    public boolean isInitialized()
    {
        return initialized;
    }

    public void setTicks(int value)
    {
        ticks = value;
    }

    public void setZOrder(int value)
    {
        zOrder = value;
    }
    
    public void setRate(GameRate rate)
    {
        GameEngine.applyRate(rate);
    }

    /**
     * Stores any int, with no check against the three STATE_ constants.
     */
    public void setState(int value)
    {
        state = value;
    }

    /**
     * Custom developer object.
     */
    public void setTag(Object tag)
    {
        this.tag = tag;
    }

    /**
     * Does nothing when no view is set, and a null listener leaves the animation's existing
     * listener in place. Invalidating the game view requests a redraw so the animation starts
     * being drawn.
     */
    public void startAnimation(Animation animation, Animation.AnimationListener listener)
    {
        if (view != null)
        {
            if (listener != null)
            {
                animation.setAnimationListener(listener);
            }
            view.setAnimation(animation);
            animation.startNow();
            GameEngine.gameView.invalidate();
        }
    }

    @Override
    public void onEnter()
    {
        GameEngine.prepareScene();
        // Entering always restarts the scene as idle with zero ticks, whatever state it was left
        // in.
        state = STATE_IDLE;
        entered = true;
        ticks = 0;
        if (isAnimated())
        {
            GameEngine.sceneHandler.sendMessage(GameEngine.sceneHandler.obtainMessage(5, 0, 0, this));
        }
    }

    @Override
    public void onInitialize()
    {
        initialized = true;
    }

    @Override
    public void onLeave()
    {
        // entered is already false by the time the leave message can be handled.
        entered = false;
        if (isAnimated())
        {
            GameEngine.sceneHandler.sendMessage(GameEngine.sceneHandler.obtainMessage(6, 0, 0, this));
        }
    }

    @Override
    public void onTerminate()
    {
        initialized = false;
    }

    @Override
    public void setActive(boolean active)
    {
        this.active = active;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return false; // by default, not caught
    }
}
