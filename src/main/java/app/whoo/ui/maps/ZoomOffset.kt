/*
 * Scales prev minus next (a null next counts as 0) by 0.005, or gives 0 without prev.
 */
package app.whoo.ui.maps

data class ZoomOffset(
    val prev: Float? = null,
    val next: Float? = null
) {
    private val rate = 0.005F
    val offset = if(prev != null) rate * (prev - (next ?: 0F)) else 0F
}
