/*
 * Thread that runs one engine update each time it is started: a full update in OnDemand render
 * mode and a partial update otherwise.
 */
package com.jalreto.game.engine;

import com.renriren.engine.GameRenderMode;

import java.util.concurrent.Semaphore;

final class UpdateThread extends Thread
{
    /**
     * Static with one permit, so updates from different UpdateThread instances run one at a time.
     * If the thread is interrupted while waiting, no update runs and nothing is released.
     */
    private static final Semaphore lock = new Semaphore(1);

    @Override
    public void run()
    {
        try
        {
            lock.acquire();
            if (GameEngine.options.renderMode == GameRenderMode.OnDemand)
            {
                GameEngine.runFullUpdate();
            }
            else
            {
                GameEngine.runPartialUpdate();
            }
            lock.release();
        }
        catch (InterruptedException e)
        {
        }
    }
}
