/*
 * Keeps one registration per sensor type in a static sparse array and attaches or detaches the
 * shared listener on the system sensor manager. initialize must run first. It creates the manager,
 * listener and array only when sensors are enabled in the engine options; otherwise registerSensor
 * and unregisterSensor meet null fields. pause detaches every attached sensor and clears active,
 * and resume reattaches them and sets active. registerSensor attaches at once only while active is
 * true.
 */
package com.jalreto.game.engine;

import android.content.Context;
import android.hardware.SensorManager;
import android.util.SparseArray;

/**
 * Internal helper class managing all sensors handled by the game engine.
 * 
 * This class keeps track of sensor registrations and provides methods
 * to register, unregister and control sensors.
 */
public final class SensorHub {

    protected static SensorManager sensorManager;
    protected static SensorListener listener;
    protected static SparseArray<SensorRegistration> registrations;
    /**
     * True between resume and pause; while false, registerSensor only records the type.
     */
    protected static boolean active;

    public static void unregisterSensor(int type) {
        SensorRegistration reg = registrations.get(type);

        // While paused the entry is kept, not removed, so the next resume attaches that sensor
        // again.
        if (reg == null || !active) {
            return;
        }

        registrations.remove(type);

        if (reg.registered) {
            reg.registered = false;
            sensorManager.unregisterListener(listener, reg.sensor);
        }
    }

    public static void registerSensor(int type) {
        SensorRegistration reg = registrations.get(type);
        // A repeated call for the same type reuses its entry, so the listener is attached at most
        // once per type.
        if (reg == null) {
            reg = new SensorRegistration();
            reg.sensor = sensorManager.getDefaultSensor(type);
            reg.registered = false;

            registrations.append(type, reg);
        }

        if (active && !reg.registered) {
            reg.registered = true;
            sensorManager.registerListener(listener, reg.sensor,
                    SensorManager.SENSOR_DELAY_GAME);
        }
    }

    protected static void initialize() {
        if (GameEngine.options.sensorsEnabled) {
            listener = new SensorListener();
            registrations = new SparseArray<SensorRegistration>();
            sensorManager = (SensorManager) GameEngine.context
                    .getSystemService(Context.SENSOR_SERVICE);
        }
    }

    protected static void pause() {
        // sensorManager is set only together with registrations in initialize, so the array exists
        // here.
        if (sensorManager != null) {
            int count = registrations.size();

            for (int i = 0; i < count; i++) {
                SensorRegistration reg = registrations.valueAt(i);

                if (reg.registered) {
                    sensorManager.unregisterListener(listener, reg.sensor);
                    reg.registered = false;
                }
            }

            active = false;
        }
    }

    protected static void release() {

    }

    protected static void resume() {
        if (sensorManager != null) {
            int count = registrations.size();

            for (int i = 0; i < count; i++) {
                SensorRegistration reg = registrations.valueAt(i);

                // Covers types recorded while paused as well as those detached by pause.
                if (!reg.registered) {
                    sensorManager.registerListener(listener, reg.sensor,
                            SensorManager.SENSOR_DELAY_GAME);
                    reg.registered = true;
                }
            }

            active = true;
        }
    }
}
