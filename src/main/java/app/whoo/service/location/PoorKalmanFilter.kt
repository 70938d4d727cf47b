package app.whoo.service.location

import app.whoo.DateTimeHelper
import java.time.LocalDateTime
import kotlin.math.abs

class PoorKalmanFilter {

    var speed: Float = 0f

    var acceleration: Float = 0f

    var variance: Float = 0.0f

    private var lastTime: LocalDateTime? = null

    /**
     * Accepts speeds from 0 to twice the estimate, e.g. estimate 5 accepts 0 to 10; a negative
     * estimate accepts nothing.
     */
    fun isValid(currentSpeed: Float, estimate: Float): Boolean {
        return abs(currentSpeed - estimate) <= estimate
    }

    fun estimate(currentSpeed: Float, accuracy: Float): Float {
        val deltaTime = DateTimeHelper.currentTimeDiff(lastTime ?: DateTimeHelper.currentUTCDateTime)
        // K weights the prediction and uses the previous variance; with 100 before and accuracy 10
        // now, K = 0.5.
        val K: Float = if (this.variance == 0f) 1f else variance / (accuracy * accuracy + variance)

        this.variance = accuracy * accuracy

        val X = speed + acceleration * (deltaTime.toMillis() * 1000L)
        var result = (1f - K) * currentSpeed + K * X

        // While the filtered speed is still 0, the raw speed is taken as is.
        if (speed == 0f) {
            result = currentSpeed
        } else if (result < 0f) {
            result = 0f
        }

        speed = result
        // The next prediction uses the gap between the raw speed and the filtered speed.
        acceleration = (currentSpeed - speed) / (deltaTime.toMillis() * 1000L)
        lastTime = DateTimeHelper.currentUTCDateTime
        return speed
    }
}
