package com.jalreto.game.engine;

import android.hardware.Sensor;

/**
 * Internal representation of a registered sensor.
 * 
 * Links a {@link Sensor} instance with its registration state.
 */
public final class SensorRegistration {

    /** The sensor that is being listened to. */
    public Sensor sensor;

    /** Indicates whether the sensor is currently registered. */
    public boolean registered;
}
