/*
 * Decodes one notification setting from JSON as a status string paired with a type string.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationSetting (

    @SerialName("notification_status")
    val notificationStatus: String,

    @SerialName("notification_type")
    val notificationType: String
)
