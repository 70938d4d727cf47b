/*
 * Holds one notification setting row: its type and whether it is checked.
 */
package app.whoo.ui.premium

data class SettingNotificationItem(
    val notificationType: NotificationType,
    val isChecked: Boolean,
)
