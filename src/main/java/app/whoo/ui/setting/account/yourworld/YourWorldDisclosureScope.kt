/*
 * Links each Your World disclosure scope to its string value, its integer code and the string
 * resource that labels it, and looks scopes up by integer code.
 */
package app.whoo.ui.setting.account.yourworld

import androidx.annotation.StringRes
import app.whoo.R

enum class YourWorldDisclosureScope(val value: String, val intValue: Int, @StringRes val resource: Int) {
    YOUR_WORLD_FRIEND_ONLY("your_world_friend_only", 0, R.string.settings_your_world_public_for_friend),
    YOUR_WORLD_OPENED("your_world_opened", 1, R.string.settings_your_world_public),
    YOUR_WORLD_SELF_ONLY("your_world_self_only", 2, R.string.settings_your_world_public_for_me),
    YOUR_WORLD_CLOSED("your_world_closed", 3, R.string.settings_your_world_private);

    companion object {
        /**
         * first throws NoSuchElementException for a code with no entry, e.g. 4, as does
         * getYourWorldResource below.
         */
        fun getYourWorldScope(scope: Int): YourWorldDisclosureScope = values().first { it.intValue == scope }
        fun getYourWorldResource(scope: Int) = values().first { it.intValue == scope }.resource
    }
}
