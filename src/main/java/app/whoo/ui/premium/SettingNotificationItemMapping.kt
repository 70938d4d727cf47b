/*
 * Turns a notification-settings fetch result into list items, keeping only keys NotificationType
 * recognises and treating status "enable" as on.
 */
@file:JvmName("SettingNotificationViewModelKt")

package app.whoo.ui.premium

import app.whoo.api.response.NotificationSettings
import kotlin.Result

fun Result<NotificationSettings>.toSettingNotificationItems(): List<SettingNotificationItem> {
    // A failed result or a null settings list yields an empty list.
    return getOrNull()?.notificationSettings
        ?.filter { NotificationType.fromKey(it.notificationType) != null }
        ?.map {
            SettingNotificationItem(
            NotificationType.fromKey(it.notificationType)!!,
            it.notificationStatus == "enable"
        )
        } ?: emptyList()
}
