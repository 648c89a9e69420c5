/*
 * A SurfaceView that always lays itself out at 0,0 with the engine's screen size and paints the
 * engine's screen buffer. Touches first flush pending engine input. They then go to TouchInput
 * unless GameEngine.state is 2, in which case they go to the active current scene.
 */
package com.jalreto.game.engine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceView;

public final class GameView11 extends SurfaceView {
    public GameView11(Context context) {
        super(context);
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        // The parent's bounds are ignored: for example, a 480x800 screen always gets 0,0 to
        // 480,800.
        super.layout(0, 0, GameEngine.screenWidth, GameEngine.screenHeight);
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (GameEngine.inputPending) {
            GameEngine.processPendingInput();
        }
        if (GameEngine.state != 2)
            return TouchInput.onTouchEvent(event);
        Scene2 scene = SceneManager.currentScene;
        // Consumes the event when no scene is active, so the rest of the gesture keeps arriving
        // here.
        if (scene == null || !scene.isActive())
            return true;
        return scene.onTouchEvent(event);
    }

    /** Shows the engine's last frame, scaled onto the view, where the surface itself is not drawn. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (GameEngine.screenBuffer != null) {
            canvas.drawBitmap(GameEngine.screenBuffer, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }
}
