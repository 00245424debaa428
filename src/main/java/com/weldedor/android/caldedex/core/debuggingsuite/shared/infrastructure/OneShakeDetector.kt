/*
 * Watches the accelerometer and calls onShake when the acceleration's magnitude, in units of
 * Earth's gravity, exceeds 2.7, at most once per second. start registers this object as the sensor
 * listener at UI delay, and stop unregisters it. Between those calls the sensor framework delivers
 * readings to onSensorChanged, which records the time of the last accepted shake in lastShake. The
 * companion's message builders supply the debug log text.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.shared.infrastructure

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.logging.Category
import kotlin.math.sqrt

/**
 * Calls onShake when the device is shaken once: the acceleration passes SHAKE_THRESHOLD times the
 * Earth's gravity. Shakes closer than SHAKE_INTERVAL_MS to the last one are ignored.
 */
class OneShakeDetector(context: Context, private val onShake: () -> Unit) : SensorEventListener {
    /**
     * Null when the service is unavailable; every use goes through a safe call, so the detector
     * then does nothing.
     */
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private var lastShake = 0L

    /** A device without an accelerometer registers nothing. */
    fun start() {
        val accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        CaldeDexLogger.debug(Category.debuggingSuite) { startMessage(this) }
        if (sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)) {
            CaldeDexLogger.debug(Category.debuggingSuite) { registeredMessage() }
        }
    }

    fun stop() {
        CaldeDexLogger.debug(Category.debuggingSuite) { stopMessage(this) }
        sensorManager?.unregisterListener(this)
        CaldeDexLogger.debug(Category.debuggingSuite) { unregisteredMessage() }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        // A device at rest reads about 9.81 overall, giving about 1.0; a reading of 30 on one axis
        // gives about 3.06, which passes the 2.7 threshold.
        val gForce = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH
        val now = System.currentTimeMillis()
        // lastShake starts at 0, so the first strong reading counts; the comparison is strict, so
        // a reading exactly 1000 ms after the last shake is ignored.
        if (gForce > SHAKE_THRESHOLD && now - lastShake > SHAKE_INTERVAL_MS) {
            lastShake = now
            onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    companion object {
        private const val SHAKE_THRESHOLD = 2.7f
        private const val SHAKE_INTERVAL_MS = 1_000L

        @JvmStatic
        fun startMessage(detector: OneShakeDetector) = "Starting shake detector $detector"

        @JvmStatic
        fun stopMessage(detector: OneShakeDetector) = "Stopping shake detector $detector"

        @JvmStatic
        fun registeredMessage() = "Shake detector registered"

        @JvmStatic
        fun unregisteredMessage() = "Shake detector unregistered"
    }
}
