/*
 * Fires at a fixed interval on the uptime clock when polled through update, flipping toggle and
 * counting remaining down to zero.
 */
package com.jalreto.game.engine;

import android.os.SystemClock;

public final class RepeatTimer {
	public int interval;
	public int count;
	public int remaining;
	public long lastTime;
	public long nextTime;
	private boolean fired;
	public boolean toggle;
	
	public final boolean update(){
		fired=false;
		lastTime = SystemClock.elapsedRealtime();
		if(lastTime>=nextTime){
			if(remaining>0)remaining--;
			// The next deadline counts from the poll time, so a late poll delays later fires
			// instead of bursting; before start the deadline is 0, so the first update fires.
			nextTime = lastTime + interval;
			fired=true;
			toggle=!toggle;
			return true;
		}
		return false;
	}
	
	public boolean isFired(){
		return fired;
	}
	
	public final void start(int interval, int count) {
		toggle=false;
		this.interval = interval;
		this.count = count;
		this.remaining=count;
		this.lastTime = SystemClock.elapsedRealtime();
		this.nextTime = lastTime + (long)interval;
	}
}
