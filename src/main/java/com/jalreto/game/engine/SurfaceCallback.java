/*
 * Forwards each SurfaceHolder lifecycle callback unchanged to the matching static GameEngine
 * handler, so surface creation, resizing and destruction are all handled there.
 */
package com.jalreto.game.engine;

import android.view.SurfaceHolder;

public final class SurfaceCallback implements SurfaceHolder.Callback
{
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        GameEngine.onSurfaceChanged(holder, format, width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        GameEngine.onSurfaceCreated(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        GameEngine.onSurfaceDestroyed(holder);
    }

}
