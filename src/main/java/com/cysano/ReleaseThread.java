/*
 * Starts itself in its constructor and runs GameEngine.runMainLoop while holding a one-permit
 * semaphore shared by every ReleaseThread.
 */
package com.cysano;

import java.util.concurrent.Semaphore;

public final class ReleaseThread extends Thread {

    private static final Semaphore semaphore = new Semaphore(1);

    public ReleaseThread() {
        this.start();
    }

    @Override
    public void run() {
        try {
            // A later instance blocks here until the earlier loop returns. An interrupt while
            // waiting ends the thread without running the loop.
            semaphore.acquire();
            try {
                GameEngine.runMainLoop();
            } finally {
                semaphore.release();
            }
        } catch (InterruptedException e) {
        }
    }

}
