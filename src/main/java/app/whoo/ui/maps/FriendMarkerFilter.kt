/*
 * Predicate that matches a WhooMarker whose id equals the given user id.
 */
package app.whoo.ui.maps

internal class FriendMarkerFilter(private val userId: Long) : (WhooMarker) -> Boolean {
  override fun invoke(marker: WhooMarker): Boolean = marker.id == userId
}
