/*
 * Maps a speed reading to a transport mode that carries a default distance filter. The bands are
 * half-open, so a speed of exactly 5.0 gives BIKE.
 */
package app.whoo.service

enum class Transportation(val defaultDistanceFilter: Double) {
    WALK(1.7),
    RUN(5.0),
    BIKE(20.0),
    DRIVE(50.0);

    companion object {

        fun of(speed: Double): Transportation {
            return when {
                speed < 1.7 -> WALK
                speed < 5 -> RUN
                speed < 10 -> BIKE
                else -> DRIVE
            }
        }
    }
}
