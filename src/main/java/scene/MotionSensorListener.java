/*
 * Extends Android's SensorEventListener with getSensorType, which reports an int sensor type.
 */
package scene;

import android.hardware.SensorEventListener;

public interface MotionSensorListener extends SensorEventListener {
    public int getSensorType();
}
