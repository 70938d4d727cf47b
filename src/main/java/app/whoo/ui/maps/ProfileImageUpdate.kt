/*
 * Suspending callable updating the own marker's profile image with the given string.
 */
package app.whoo.ui.maps

class ProfileImageUpdate(private val fragment: MapsFragment) {
    suspend operator fun invoke(profileImage: String) =
        fragment.clusterRenderer.updateProfileImage(fragment.myMarker, profileImage)
}
