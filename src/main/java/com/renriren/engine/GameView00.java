package com.renriren.engine;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceView;

public final class GameView00 extends SurfaceView
{
  public GameView00(Context paramContext)
  {
    super(paramContext);
  }

  /** Shows the last frame of the screen bitmap. */
  @Override
  protected void onDraw(Canvas canvas)
  {
    if (Graphics.screenBitmap != null)
      canvas.drawBitmap(Graphics.screenBitmap, 0, 0, null);
  }

  /**
   * Outside state 2, TouchInput gets the event. In state 2 the current scene gets it, and a null
   * or inactive scene simply consumes it.
   */
  public boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    if (Graphics.state != 2)
    return TouchInput.onTouchEvent(paramMotionEvent);
    Actor localScene2 = SceneManager2.currentScene;
    if ((localScene2 == null) || (!localScene2.isActive()))
      return true;
    return localScene2.onTouchEvent(paramMotionEvent);
  }
}
