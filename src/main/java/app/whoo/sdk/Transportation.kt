/*
 * Maps a speed onto a travel mode, each with its own default distance filter; BIKE and DRIVE count
 * as vehicles.
 */
package app.whoo.sdk

internal enum class Transportation(val defaultDistanceFilter: Double) {
    WALK(1.7),
    RUN(5.0),
    BIKE(20.0),
    DRIVE(50.0);

    fun isVehicle(): Boolean {
        return this == BIKE || this == DRIVE
    }

    companion object {
        /**
         * E.g. speed 7.0 is not below 1.7 or 5.0 but is below 10.0, so it returns BIKE.
         */
        fun of(speed: Float): Transportation {
            return when {
                speed < 1.7 -> WALK
                speed < 5.0f -> RUN
                speed < 10.0f -> BIKE
                else -> DRIVE
            }
        }
    }
}
