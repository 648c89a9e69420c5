package com.renriren.engine;

import android.content.Context;
import android.hardware.SensorManager;
import android.util.SparseArray;

/**
 * Sensor registration with pause/resume awareness.
 */
public final class SensorRegistry {
	/** {@code true} while sensors are registered; {@code false} after {@link #pauseSensors()}. */
	protected static boolean enabled;

	protected static SensorEventRelay listener;

	protected static SensorManager sensorManager;

	/** Collection of all requested sensors. */
	protected static SparseArray<SensorSlot> sensors;

	/**
	 * Turns off receiving events from the specified sensor.
	 */
	public static void stopSensor(int sensorType) {
		// While sensors are paused, this call does nothing: the slot stays, and resumeSensors()
		// registers it again.
		SensorSlot slot = sensors.get(sensorType);
		if (slot != null && enabled) {
			sensors.remove(sensorType);
			if (slot.enabled) {
				slot.enabled = false;
				sensorManager.unregisterListener(listener, slot.sensor);
			}
		}
	}

	/**
	 * Turns on receiving events from the specified sensor.
	 * 
	 * @see #stopSensor(int)
	 */
	public static void startSensor(int sensorType) {
		SensorSlot slot = sensors.get(sensorType);
		// The first request creates an unregistered slot. If sensors are paused, it stays
		// unregistered until resumeSensors().
		if (slot == null) {
			slot = new SensorSlot();
			slot.sensor = sensorManager.getDefaultSensor(sensorType);
			slot.enabled = false;
			sensors.append(sensorType, slot);
		}

		// The slot flag prevents a second registerListener for a sensor that is already live.
		if (enabled && !slot.enabled) {
			slot.enabled = true;
			sensorManager.registerListener(listener, slot.sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	/**
	 * Creates the sensor resources if sensors are enabled in the configuration.
	 */
	protected static void init() {
		// When sensors are disabled in the config, everything stays null. pause and resume then
		// return early, while start and stop require sensors.
		if (Graphics.config.sensorsEnabled) {
			listener = new SensorEventRelay();
			sensors = new SparseArray<SensorSlot>();
			sensorManager = (SensorManager) Graphics.context.getSystemService(Context.SENSOR_SERVICE);
		}
	}

	/**
	 * Disables all sensors when the engine is placed in the background.
	 */
	protected static void pauseSensors() {
		// sensorManager is only set by init() when sensors are enabled.
		if (sensorManager == null) {
			return;
		}

		SensorSlot slot;
		int j = sensors.size();
		// Unregister all registered listeners.
		for (int i = 0; i < j; i++) {
			slot = sensors.valueAt(i);
			if (slot.enabled) {
				sensorManager.unregisterListener(listener, slot.sensor);
				slot.enabled = false;
			}
		}

		// Slots are kept, so resumeSensors() can restore the same set.
		enabled = false;
	}

	protected static void release() {
	}

	/**
	 * Calls {@link SensorManager#registerListener(android.hardware.SensorEventListener, android.hardware.Sensor, int)} on any sensors that have the {@link SensorSlot#enabled} property set to {@code false}.
	 * <p>
	 * This method is a no-op if the {@link #sensorManager} has not been initialized.
	 */
	protected static void resumeSensors() {
		if (sensorManager == null) {
			return;
		}
		SensorSlot slot;
		final int j = sensors.size();
		for (int i = 0; i < j; i++) {
			slot = sensors.valueAt(i);
			if (!slot.enabled) {
				sensorManager.registerListener(listener, slot.sensor, SensorManager.SENSOR_DELAY_GAME);
				slot.enabled = true;
			}
		}
		// Set last, so startSensor() registers immediately again only after every stored slot is
		// live.
		enabled = true;
	}

}
