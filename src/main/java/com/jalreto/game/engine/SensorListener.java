package com.jalreto.game.engine;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Internal listener for sensor events received from the system.
 * 
 * This class implements the {@link SensorEventListener} interface and
 * forwards sensor events to the appropriate handlers in GameEngine,
 * such as {@code onSensorEvent} and {@code onSensorAccuracy}.
 */
final class SensorListener implements SensorEventListener {

    /**
     * Called when the accuracy of the registered sensor changes.
     * 
     * @param sensor The sensor whose accuracy has changed.
     * @param accuracy The new accuracy as defined by {@code SensorManager}.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Passed straight through with no filtering by sensor.
        GameEngine.onSensorAccuracy(sensor, accuracy);
    }

    /**
     * Called when sensor values have changed.
     * 
     * @param event The sensor event containing new values.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Every registered sensor's events go to GameEngine.onSensorEvent unfiltered.
        GameEngine.onSensorEvent = event;
    }
}
