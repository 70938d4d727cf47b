/*
 * Holds the email the edit screen shows and whether the screen should close.
 */
package app.whoo.ui.setting.help.edit

data class AuthInfoEditScreenState(
    val email: String?,
    val shouldCloseScreen: Boolean
)
