package app.whoo.service.location

import android.location.Location
import app.whoo.DateTimeHelper
import app.whoo.sdk.PlainLocation
import java.time.LocalDateTime
import kotlin.math.abs

class PoorKalmanFilter {

    var speed: Float = 0f

    var acceleration: Float = 0f

    var variance: Float = 0.0f

    private var lastTime: LocalDateTime? = null

    /**
     * The smoothed fix; it lies at latitude 0, longitude 0 until the first feed.
     */
    var location: Location = Location(LocationService.DUMMY_PROVIDER)
        private set

    /**
     * Below zero until the first feed, which takes that fix as it is.
     */
    private var locationVariance: Float = -1f

    private var locationTime: Long = 0L

    /**
     * Smooths the position: the variance grows with the estimated speed over the time since the
     * last fix, and a fix with a smaller accuracy pulls the position harder.
     */
    fun feed(location: PlainLocation) {
        val accuracy = location.accuracy.coerceAtLeast(1f)
        val speed = estimate(location.speed, accuracy)
        if (locationVariance < 0f) {
            this.location = location.toLocation()
            locationVariance = accuracy * accuracy
        } else {
            val seconds = (location.time - locationTime).coerceAtLeast(0L) / 1000f
            locationVariance += seconds * speed * speed
            val k = locationVariance / (locationVariance + accuracy * accuracy)
            val last = this.location
            this.location = location.toLocation().also {
                it.latitude = last.latitude + k * (location.latitude - last.latitude)
                it.longitude = last.longitude + k * (location.longitude - last.longitude)
            }
            locationVariance *= 1f - k
        }
        locationTime = location.time
    }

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
        if (deltaTime.toMillis() > 0L) acceleration = (currentSpeed - speed) / (deltaTime.toMillis() * 1000L)
        lastTime = DateTimeHelper.currentUTCDateTime
        return speed
    }
}
