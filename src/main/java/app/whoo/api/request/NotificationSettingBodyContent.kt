/*
 * Serializable notification type and status, both free-form strings, sent under snake_case JSON
 * keys.
 */
package app.whoo.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationSettingBodyContent(
  @SerialName("notification_type")
  val notificationType: String,
  @SerialName("notification_status")
  val notificationStatus: String,
)
