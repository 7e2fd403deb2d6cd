/*
 * Compares each accelerometer reading with the previous accepted one and turns the size of the
 * change per millisecond into a speed score. A reading that comes within UPDATE_INTERVAL of the
 * last accepted one is dropped. lastUpdateTime 0 marks that no baseline exists yet, and start()
 * sets that state again. The callback may fire on every accepted reading for as long as the
 * shaking goes on.
 */
package com.jalleto.carcare.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * 功能：摇一摇检测
 *
 * Listens to the accelerometer from construction on. When the acceleration changes faster than
 * SPEED_THRESHOLD between two readings, the callback's onShakeFinished() is called. stop()
 * unregisters the sensor; start() registers it again.
 */
public class ShakeDetector implements SensorEventListener {

    /** 摇晃速度阈值 */
    private static final int SPEED_THRESHOLD = 3000;

    /** 两次检测的最小时间间隔(毫秒) */
    private static final int UPDATE_INTERVAL = 70;

    private final SensorManager sensorManager;

    private ShakeCallback callback;

    private float lastX;
    private float lastY;
    private float lastZ;
    private long lastUpdateTime;

    public interface ShakeCallback {
        void onShakeFinished();
    }

    public ShakeDetector(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        start();
    }

    public void setOnShakeListener(ShakeCallback callback) {
        this.callback = callback;
    }

    public void start() {
        lastUpdateTime = 0;
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                // With no Handler given, events arrive on the main thread, so the callback runs
                // there too.
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = SystemClock.uptimeMillis();
        long interval = now - lastUpdateTime;
        // Throttle: at most one accepted reading per 70 ms; the zero check lets the first reading
        // through.
        if (lastUpdateTime != 0 && interval < UPDATE_INTERVAL) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        boolean first = lastUpdateTime == 0;
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        lastUpdateTime = now;
        // The first reading only sets the baseline, since its deltas are measured against 0.
        if (first) {
            return;
        }
        // Example: deltas 3, 4, 0 give a length of 5; over 100 ms that is 5 / 100 × 10000 = 500,
        // below 3000. A length of 24 over 70 ms gives about 3429 and fires.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / interval * 10000;
        if (speed >= SPEED_THRESHOLD && callback != null) {
            callback.onShakeFinished();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
