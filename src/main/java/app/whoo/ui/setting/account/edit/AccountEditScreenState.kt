/*
 * Holds the account edit screen's user fields and a request to close.
 */
package app.whoo.ui.setting.account.edit

data class AccountEditScreenState(
    val whooId: String,
    val displayName: String,
    val birthDay: String?,
    val shouldCloseScreen: Boolean
)
