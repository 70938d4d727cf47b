/*
 * Lists the notification kinds, each with a string key and the string resource IDs of its title
 * and description. fromKey maps a key back to its constant.
 */
package app.whoo.ui.premium

import app.whoo.R

enum class NotificationType(
    val key: String,
    val title: Int,
    val description: Int
) {
    STAMP_MESSAGE("stamp_message", R.string.settings_stamp, R.string.superwhoo_setting_notifications1),
    REACTION("reaction", R.string.messageroom_react_reaction, R.string.superwhoo_setting_notifications2),
    WHATS_ON_YOU_POST("whats_on_you_post", R.string.notification_settings_title_whats_on_you, R.string.notification_settings_description_whats_on_you);

    companion object {
        fun fromKey(key: String): NotificationType? {
            // Searches the entries in order, and a key that matches no constant exactly, including
            // one with different letter case, returns null.
            return entries.find { notificationType ->
                notificationType.key == key
            }
        }
    }
}
