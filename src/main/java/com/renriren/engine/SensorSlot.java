package com.renriren.engine;

import android.hardware.Sensor;

/**
 * Sensor bookkeeping entry used by {@link SensorRegistry}.
 */
public final class SensorSlot {
	/** {@code true} if the listener is currently registered. */
	public boolean enabled;
	/**
	 * Taken from getDefaultSensor for this slot's type. Register and unregister calls both use
	 * this same instance.
	 */
	public Sensor sensor;
}
