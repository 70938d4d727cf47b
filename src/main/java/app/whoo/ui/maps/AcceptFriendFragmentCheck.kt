/*
 * Wraps the fragment's accept-friend check as a suspending callable object.
 */
package app.whoo.ui.maps

class AcceptFriendFragmentCheck(private val fragment: MapsFragment) {
    suspend operator fun invoke() =
        fragment.showAcceptFriendFragmentIfNeeded()
}
