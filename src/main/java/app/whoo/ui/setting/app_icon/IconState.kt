/*
 * Turns a stored string or an AppIconState into an icon state; null or unmatched input becomes
 * Lock.
 */
package app.whoo.ui.setting.app_icon

import app.whoo.ui.mypage.renewal.AppIconState

enum class IconState(val state: String) {
    Lock("lock"), Unlock("unlock"), Get("get");

    companion object {
        fun fromString(state: String?): IconState {
            return values().firstOrNull { it.state == state } ?: Lock
        }
        fun fromAppIconState(appIconState:AppIconState): IconState {
            // Matches the lowercased enum name, so UNLOCK maps to Unlock.
            return values().firstOrNull { it.state == appIconState.name.lowercase() } ?: Lock
        }
    }
}
