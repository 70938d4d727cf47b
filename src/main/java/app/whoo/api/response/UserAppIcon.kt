/*
 * Holds a user's app icon record, decoded from JSON and passable between Android components as a
 * Parcelable.
 */
package app.whoo.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails without check_conditions, while absent id, app_icon or icon_state become null.
 */
@Parcelize
@Serializable
data class UserAppIcon(
    val id: Long? = null,
    @SerialName("app_icon")
    val appIconType: AppIconType? = null,
    @SerialName("icon_state")
    val iconState: String? = null,
    @SerialName("check_conditions")
    val checkConditions: Boolean
) : Parcelable
