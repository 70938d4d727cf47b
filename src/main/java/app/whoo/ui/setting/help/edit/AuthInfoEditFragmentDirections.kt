/*
 * Builds the navigation actions that leave the edit screen. One returns to the same screen with a
 * new title, ordinal and optional old password, and the other moves to the confirm screen with no
 * arguments. The class cannot be instantiated, so callers use the companion factories, which hide
 * the concrete direction type.
 */
package app.whoo.ui.setting.help.edit

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R

class AuthInfoEditFragmentDirections private constructor() {
    private data class ActionAuthInfoEditToAuthInfoEdit(
        val title: Int,
        val ordinal: Int,
        val oldPassword: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_authInfoEdit_to_authInfoEdit

        @Suppress("Deprecation")
        override val arguments: Bundle
            get() {
                // Rebuilt on each read with the same keys AuthInfoEditFragmentArgs.fromBundle
                // expects, so the target screen can parse them.
                val result = Bundle()
                result.putInt("title", this.title)
                result.putInt("ordinal", this.ordinal)
                result.putString("oldPassword", this.oldPassword)
                return result
            }
    }

    companion object {
        fun actionAuthInfoEditToAuthInfoEdit(
            title: Int,
            ordinal: Int,
            oldPassword: String? = null
        ): NavDirections = ActionAuthInfoEditToAuthInfoEdit(title, ordinal, oldPassword)

        fun actionAuthInfoEditToAuthInfoConfirm(): NavDirections =
            ActionOnlyNavDirections(R.id.action_authInfoEdit_to_authInfoConfirm)
    }
}
