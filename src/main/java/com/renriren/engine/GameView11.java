package com.renriren.engine;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceView;

public final class GameView11 extends SurfaceView {
    public GameView11(Context context) {
        super(context);
    }

    /**
     * Ignores the bounds from the parent and always fills the engine screen size from (0, 0).
     */
    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(0, 0, Graphics.screenWidth, Graphics.screenHeight);
    }

    /** Shows the last frame of the screen bitmap. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (Graphics.screenBitmap != null) {
            canvas.drawBitmap(Graphics.screenBitmap, 0, 0, null);
        }
    }

    /**
     * Same routing as GameView00: TouchInput outside state 2, otherwise the active scene. A
     * missing or inactive scene consumes the event.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (Graphics.state != 2)
            return TouchInput.onTouchEvent(event);
        Actor scene = SceneManager2.currentScene;
        if (scene == null || !scene.isActive())
            return true;
        return scene.onTouchEvent(event);
    }
}
