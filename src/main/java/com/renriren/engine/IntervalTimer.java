/*
 * Implements a polled timer. start stores the interval and count and schedules the first firing
 * one interval after the current time. Each tick compares elapsedRealtime with nextTime. On a hit
 * it decrements remaining, reschedules from the current time, flips phase, and records the hit for
 * isFired.
 */
package com.renriren.engine;

import android.os.SystemClock;

/**
 * 定时器组件
 *
 */
public final class IntervalTimer {
	public boolean phase;//相位（当需要轮流做多种事情时使用这个变量）
	public int interval; //时间间隔（毫秒）
	public int remaining;        //剩余次数
	public int count;            //总次数
	public long lastTime;
	public long nextTime;
	private boolean fired;
	/**
	 * 检查定时器是否在当前帧触发
	 * 在循环中只需要写如下一些代码
	 * if(!timer.tick()){
	 * 	continue;
	 * }
	 * 剩下的情况无需考虑
	 */

	public final boolean tick() {
		fired = false;
		lastTime = SystemClock.elapsedRealtime();
		long elapsed = lastTime;
		// The next firing is measured from this tick, not from the old nextTime, so late ticks
		// push later firings back instead of catching up. With interval 100 and a tick 30 ms late,
		// the next firing is 100 ms after that tick. remaining stops at 0, but tick keeps firing
		// after that.
		if (elapsed >= nextTime) {
			if (remaining > 0) remaining--;
			nextTime = elapsed + interval;
			fired = true;
			phase = !phase;
		}
		return fired;
	}

	public boolean isFired() {
		return fired;
	}

	/**
	 * 启动定时器
	 * @param interval 时间间隔（毫秒）
	 * @param count    总次数
	 */
	public final void start(int interval, int count) {
		phase = false;
		this.interval = interval;
		this.count = count;
		remaining = count;
		lastTime = SystemClock.elapsedRealtime();
		nextTime = lastTime + this.interval;
	}
}
