/*
 * Turns a Result of User into a Result of EditUserNameScreenState, keeping only the display name.
 * shouldCloseScreen defaults to false.
 */
@file:JvmName("EditUserNameScreenStateKt")

package app.whoo.ui.my_page.profile_edit

import app.whoo.api.response.User

fun Result<User>.toEditUserNameScreenState(shouldCloseScreen: Boolean = false): Result<EditUserNameScreenState> = try {
    // getOrThrow rethrows a stored failure, and the catch wraps it back into a failure.
    val model = getOrThrow()
    Result.success(
        EditUserNameScreenState(
            displayName = model.displayName,
            shouldCloseScreen = shouldCloseScreen
        )
    )
} catch (e: Exception) {
    Result.failure(e)
}
