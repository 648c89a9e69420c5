package com.renriren.engine;

/**
 * Thread that runs {@link Graphics#flushFrame()} under a shared lock.
 * 
 */
final class LockedRunner extends Thread {
	/**
	 * One permit is shared by all instances, so only one runner flushes a frame at a time.
	 */
	private static java.util.concurrent.Semaphore lock = new java.util.concurrent.Semaphore(1);
	
	public void run() {		
		try {
			lock.acquire();
			Graphics.flushFrame();
			lock.release();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
