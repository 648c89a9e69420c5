/*
 * Starts itself in its constructor and runs GameEngine.runGameLoop while holding a one-permit
 * semaphore shared by every StartupThread.
 */
package com.cysano;

import java.util.concurrent.Semaphore;

public final class StartupThread extends Thread {

    private static final Semaphore semaphore = new Semaphore(1);

    public StartupThread() {
        this.start();
    }

    @Override
    public void run() {
        try {
            // A later instance blocks here until the earlier loop returns. An interrupt while
            // waiting ends the thread without running the loop.
            semaphore.acquire();
            try {
                GameEngine.runGameLoop();
            } finally {
                semaphore.release();
            }
        } catch (InterruptedException e) {
        }
    }

}
