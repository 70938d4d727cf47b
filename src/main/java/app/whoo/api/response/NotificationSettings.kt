/*
 * Wraps the JSON list of notification settings, each decoded as a NotificationSetting.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationSettings (

    @SerialName("notification_settings")
    val notificationSettings: List<NotificationSetting>
)
