/*
 * Pairs a Size with a count of assignable markers as an immutable value.
 */
package app.whoo.ui.maps.marker

data class SizeSpec(
  val size: Size,
  val assignableMarkersCount: Int,
)
