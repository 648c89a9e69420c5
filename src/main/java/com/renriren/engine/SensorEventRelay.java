/*
 * Forwards each sensor callback unchanged to the matching static Graphics handler, so
 * SensorRegistry registers this one listener for every sensor.
 */
package com.renriren.engine;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Relays {@link SensorEvent} callbacks into {@link Graphics}.
 */
final class SensorEventRelay implements SensorEventListener {
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		Graphics.handleAccuracyChanged(sensor, accuracy);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		Graphics.handleSensorChanged(event);
	}
}
