/*
 * A SurfaceView that routes touches into the engine and paints the engine's screen buffer. Pending
 * input is flushed first. When GameEngine.state is not 2, the event goes to TouchInput; otherwise
 * it goes to the current scene.
 */
package com.jalreto.game.engine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceView;

public final class GameView00 extends SurfaceView
{
  public GameView00(Context paramContext)
  {
    super(paramContext);
  }

  public boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    if (GameEngine.inputPending)
      GameEngine.processPendingInput();
    if (GameEngine.state != 2)
    return TouchInput.onTouchEvent(paramMotionEvent);
    // Read once into a local, so the null check, isActive and the dispatch all use the same scene.
    Scene2 localScene2 = SceneManager.currentScene;
    if ((localScene2 == null) || (!localScene2.isActive()))
      return true;
    return localScene2.onTouchEvent(paramMotionEvent);
  }

    /** Shows the engine's last frame, scaled onto the view, where the surface itself is not drawn. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (GameEngine.screenBuffer != null) {
            canvas.drawBitmap(GameEngine.screenBuffer, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }
}
