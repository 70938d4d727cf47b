package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whether the current user has notifications not yet seen; a missing key counts as none.
 */
@Serializable
data class NewNotification(
    @SerialName("has_new_notification")
    val hasNewNotification: Boolean = false,
)
