/*
 * Holds a circle's center coordinates and radius as plain float values.
 */
package app.whoo.ui.yourworld.footprint

data class Circle(
    val centerX: Float,
    val centerY: Float,
    val radius: Float
)
