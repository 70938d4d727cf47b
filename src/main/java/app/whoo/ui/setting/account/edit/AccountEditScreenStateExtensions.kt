/*
 * Maps a user lookup result to account edit screen state by copying the username, display name and
 * birthday. A failed input result, or any exception while reading it, becomes a failure that
 * carries that exception.
 */
@file:JvmName("AccountEditScreenStateKt")

package app.whoo.ui.setting.account.edit

import app.whoo.api.response.User

fun Result<User>.toEditUserNameScreenState(shouldCloseScreen: Boolean = false): Result<AccountEditScreenState> =
    try {
        Result.success(
            AccountEditScreenState(
                whooId = getOrThrow().username,
                displayName = getOrThrow().displayName,
                birthDay = getOrThrow().birthday,
                shouldCloseScreen = shouldCloseScreen,
            )
        )
    } catch (e: Exception) {
        Result.failure(e)
    }
