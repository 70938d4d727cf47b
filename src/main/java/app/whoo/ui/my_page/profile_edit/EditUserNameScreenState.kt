/*
 * Holds the display name for the edit field and says whether the screen should close.
 */
package app.whoo.ui.my_page.profile_edit

data class EditUserNameScreenState(
    val displayName: String,
    val shouldCloseScreen: Boolean
)
