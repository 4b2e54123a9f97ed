/*
 * Listens to the accelerometer from construction until it reports once whether the device was
 * shaken, then unregisters itself. Each reading's change in acceleration magnitude feeds a
 * decaying sum. Crossing the limit reports true; otherwise false is reported once thresholdMillis
 * has passed since the first reading.
 */
package app.debug

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.abs
import kotlin.math.sqrt

class ShakeDetector(private val activity: Activity, private val listener: (Boolean) -> Unit, private val thresholdMillis: Int = 100) : SensorEventListener {

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) { }

    private val sensorManager: SensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private var smoothedDelta = 0f
    private var lastMagnitude = 0f
    private var previousMagnitude = 0f
    private var startTime: Long = 0
    private var done: Boolean = false

    init {
        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_GAME
        )
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Readings already queued can still arrive after unregistering, and this check keeps the
        // listener from firing twice.
        if (done) return

        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }

        val (x, y, z) = event.values
        previousMagnitude = lastMagnitude
        lastMagnitude = sqrt(x * x + y * y + z * z)

        // Reports a shake once the smoothed acceleration change passes the limit,
        // otherwise reports no shake after the waiting time has run out.
        val delta: Float = abs(lastMagnitude - previousMagnitude)
        // Each step keeps 90% of the sum, so a steady change d per reading settles near 10d, and a
        // shake needs more than about 1.2 per reading. The first reading counts its whole
        // magnitude, about 9.8 at rest, which stays under 12.
        smoothedDelta = smoothedDelta * 0.9f + delta
        if (smoothedDelta > 12f) {
            listener.invoke(true)
            done = true
        } else if (System.currentTimeMillis() - startTime > thresholdMillis) {
            listener.invoke(false)
            done = true
        } else {
            return
        }

        sensorManager.unregisterListener(this)
    }
}
