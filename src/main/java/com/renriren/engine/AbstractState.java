package com.renriren.engine;

import com.jalreto.game.engine.GameRate;

import android.hardware.SensorEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

/**
 * Base class for game states. Subclasses override the lifecycle callbacks
 * they need.
 */
public abstract class AbstractState implements Actor {

    /**
     * State type constant.
     */
    public static int TYPE_NONE = 0;

    /**
     * State type constant.
     */
    public static int TYPE_SECONDARY = 1;

    /**
     * State type constant.
     */
    public static int TYPE_PRIMARY = 2;

    /**
     * View container used to display content over the main surface.
     */
    private View view;

    /**
     * Flag indicating whether the state is initialized (#onInitialize() has been called).
     */
    private boolean initialized;

    /**
     * Flag indicating whether the state is active.
     */
    private boolean active;

    /**
     * Flag indicating whether the state is entered (#onEnter has been called, but not #onLeave()).
     */
    private boolean entered;

    /**
     * The layer index of the state.
     */
    private int layerIndex;

    /**
     * The number of frames counted since the state was entered.
     */
    private int frameCount;

    /**
     * The pending transition status of the state.
     */
    private int pendingState;

    /**
     * A container used to store specific data linked the state.
     */
    private Object payload;

    /**
     * The state's entity list.
     */
    public ItemCycler elements;

    /**
     * Each state owns its own element list, created here.
     */
    public AbstractState() {
        this.elements = new ItemCycler();
    }

    /**
     * Check whether the state posts enter/leave messages to the main handler.
     *
     * @return <code>true</code> if it sends events, <code>false</code>
     * otherwise.
     */
    public boolean sendsEvents() {
        // Returns false by default, so onEnter and onLeave post nothing unless a subclass returns
        // true.
        return false;
    }

    @Override
    public void release() {
    }

    /**
     * Get the content view attached to the state user interface.
     *
     * @return The view container, or <code>null</code> if no view was attached.
     */
    @Override
    public View getContentView() {
        // Always returns null. The view stored by setContentView is returned by getView instead.
        return null;
    }

    /**
     * Get the view attached to the state.
     *
     * @return The view, or <code>null</code> if no view has been attached.
     */
    @Override
    public View getView() {
        return view;
    }

    /**
     * Check if the state is finished.
     *
     * @return <code>true</code> by default.
     */
    @Override
    public boolean isFinished() {
        // Reports finished by default; a subclass overrides this to report otherwise.
        return true;
    }

    /**
     * Reset the game state.
     */
    @Override
    public void reset() {
    }

    @Override
    public void onCommand(int id) {
    }

    /** Receives, on the main thread, a message this state posted with postMessage. */
    public void onMessage(int message) {
    }

    /** Called for the Back key while this state is current; states that handle Back in reset() get it there. */
    public void onBackPressed() {
        reset();
    }

    /**
     * Attach the view container to the state user interface.
     *
     * @param view The view container to use to display the user interface.
     */
    @Override
    public void setContentView(View view) {
        this.view = view;
    }

    /**
     * Get the state state.
     *
     * @return <code>true</code> if the state is active, <code>false</code> otherwise.
     */
    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void dispose() {
    }

    /**
     * Called when the state drag start/update/end.
     */
    @Override
    public void onDrag(int dragStage, int inputIndex, int touchIndex) {
    }

    /**
     * Called when a sensor event is received.
     */
    @Override
    public void onSensor(SensorEvent event) {
    }

    /**
     * Called when the screen is touched.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * Send a message with the given argument through the main handler.
     *
     * @param message the message argument
     */
    public void postMessage(int message) {
        // Posted with what 3, the argument in arg1 and this state as obj.
        Graphics.mainHandler.sendMessage(Graphics.mainHandler.obtainMessage(3,
                message, 0, this));
    }

    /**
     * <code>markClosing()</code> tells the main activity that the state is closing.
     */
    public void markClosing() {
        // The pendingState values used here are 0 for none (set by onEnter), 1 for opening and 2
        // for closing.
        this.pendingState = 2;
    }

    /**
     * <code>markOpening()</code> tells the main activity that the state is opening.
     */
    public void markOpening() {
        this.pendingState = 1;
    }

    /**
     * Get the frame count of the state.
     *
     * @return the number of frames counted.
     */
    public int getFrameCount() {
        return frameCount;
    }

    /**
     * Triggered when the state enter the loop.
     */
    @Override
    public void onEnter() {
        // Shared DrawPart state is reset before this state's own fields. Overrides must call
        // super, or entered, pendingState and frameCount keep stale values.
        Graphics.resetState();
        this.pendingState = 0;
        this.entered = true;
        this.frameCount = 0;

        if (sendsEvents()) {
            // Entering is posted with what 5 and leaving with what 6, each carrying this state as
            // obj.
            Graphics.mainHandler.sendMessage(Graphics.mainHandler.obtainMessage(5, 0, 0, this));
        }
    }

    /**
     * Triggered when the state is initialized
     */
    @Override
    public void onInitialize() {
        this.initialized = true;
    }

    /**
     * Triggered when the state leave the loop.
     */
    @Override
    public void onLeave() {
        // frameCount and pendingState keep their values until the next onEnter.
        this.entered = false;

        if (sendsEvents()) {
            Graphics.mainHandler.sendMessage(Graphics.mainHandler.obtainMessage(6, 0, 0, this));
        }
    }

    /**
     * Triggered when the state is terminated
     */
    @Override
    public void onTerminate() {
        // Only initialized is cleared; entered and active are left as they are.
        this.initialized = false;
    }

    /**
     * Get the layer index in which the state is.
     *
     * @return the layer state index.
     */
    public int getLayerIndex() {
        return layerIndex;
    }

    /**
     * Get the pendingState of the state, to let the main activity know what's the actual state loop status.
     *
     * @return the state's pending state.
     */
    public int getPendingState() {
        return pendingState;
    }

    /**
     * Get the data linked to the state
     *
     * @return the data linked to the state through setPayload(Object data) method
     */
    public Object getPayload() {
        return payload;
    }

    /**
     * Check whether the state is entered into the rendering loop (if onEnter() has been called, but not onLeave())
     *
     * @return TRUE is the state is entered.
     */
    public boolean isEntered() {
        return entered;
    }

    /**
     * Set the new state state.
     *
     * @param active <code>true</code> to activate the state, <code>false</code>
     *               otherwise.
     */
    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Check whether the state is initialized, as in onInitialize() has been called.
     *
     * @return TRUE if the state is initialized, false otherwise.
     */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Set the frame count of the state.
     *
     * @param count the frame count of the state.
     */
    public void setFrameCount(int count) {
        // The frame count is never advanced in this class; the caller sets it.
        this.frameCount = count;
    }

    /**
     * Set the layer index in which the state is.
     *
     * @param index the state's layer index.
     */
    public void setLayerIndex(int index) {
        this.layerIndex = index;
    }

    /**
     * Apply the specified GameRate to the Game.
     *
     * @param variant : the new GameRate
     */
    public void applyRate(GameRate variant) {
        // Changes the rate for the whole game through DrawPart, not just for this state.
        Graphics.setGameRate(variant);
    }

    /**
     * Set the new pendingState state of the state.
     *
     * @param pendingState new pendingState
     */
    public void setPendingState(int pendingState) {
        this.pendingState = pendingState;
    }

    /**
     * Attach data to the state
     *
     * @param data the data to be attached.
     */
    public void setPayload(Object data) {
        this.payload = data;
    }

    /**
     * Starts the given animation on the attached view.
     *
     * @param animation The animation to use.
     * @param listener  The listener to attach to the animation, may be null.
     */
    public void startAnimation(final Animation animation, final Animation.AnimationListener listener) {
        // With no attached view, the animation is not started and the listener is not set.
        if (view != null) {
            if (listener != null) {
                animation.setAnimationListener(listener);
            }

            view.setAnimation(animation);
            // invalidate requests a redraw of the game view.
            animation.startNow();

            Graphics.gameView.invalidate();
        }
    }
}
