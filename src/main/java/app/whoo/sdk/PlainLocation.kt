/*
 * Immutable snapshot of one position fix, used as the classifier's input.
 */
package app.whoo.sdk

data class PlainLocation(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val time: Long,
    val speed: Float,
    val bearing: Float,
)
