/*
 * Wraps one notification setting so the JSON request body nests it under a single
 * notification_setting key.
 */
package app.whoo.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationSettingBody(
  @SerialName("notification_setting")
  val notificationSetting: NotificationSettingBodyContent,
)
