package com.norlarix.studio.canvas.ab;

/**
 * Handler callback for APIs that asynchronously save data.
 */
public interface CompletionListener
{
    /**
     * Called on the main thread after a save attempt finishes.
     */
    public void onComplete(boolean success);
}
