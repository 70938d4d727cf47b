/*
 * Maps fine and coarse location precision to their string values.
 */
package app.whoo.extensions

enum class LocationPrecision(val value: String) {
    FINE("full_accuracy"),
    COARSE("reduced_accuracy")
}
