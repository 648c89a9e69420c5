package com.renriren.engine;

/**
 * Subclasses override run(). post() queues this instance on Graphics.mainHandler, which runs it on
 * that handler's thread.
 */
public class HandlerPoster implements Runnable {
    /**
     * Posts this <code>Runnable</code> to the main handler.
     */
    public void post() {
        Graphics.mainHandler.post(this);
    }

    /**
     * The default runnable method implementation does nothing and has to be
     * overriden for post purpose.
     *
     * @see #post()
     */
    @Override
    public void run() {
    }
}
