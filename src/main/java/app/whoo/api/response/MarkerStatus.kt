/*
 * Holds one user's map marker data and derives an online flag from the user and the sharing mode.
 */
package app.whoo.api.response

import app.whoo.ui.userpage.ghostmode.Mode
import com.google.android.gms.maps.model.LatLng
import java.time.LocalDateTime

data class MarkerStatus(
    val user: User,
    val battery: UserLocations.UserLocation.Battery?,
    val location: LatLng,
    val stayedAt: String?,
    val speed: Double,
    val sharingType: Mode,
    val isActive: Boolean = true,
    val lastUpdatedAt: LocalDateTime? = null,
    val unreadMessageCount: Int = 0,
    val horizontalAccuracy: Float,
    val bearing: Float = 0.0F,
) {
    /**
     * A null online value counts as offline, and FROZEN sharing forces false even for an online
     * user.
     */
    val isOnline: Boolean = (user.online ?: false) && sharingType != Mode.FROZEN
}
