/*
 * Turns a result holding an AuthUser into a screen state carrying its email and the given close
 * flag. A failed result, or any Exception thrown while reading the email, becomes a failure with
 * that same exception.
 */
@file:JvmName("AuthInfoEditScreenStateKt")

package app.whoo.ui.setting.help.edit

import app.whoo.api.response.AuthUser

fun Result<AuthUser>.toEditUserNameScreenState(
    shouldCloseScreen: Boolean = false
): Result<AuthInfoEditScreenState> {
    return try {
        val email = getOrThrow().email
        Result.success(
            AuthInfoEditScreenState(
                email = email,
                shouldCloseScreen = shouldCloseScreen
            )
        )
    } catch (e: Exception) {
        Result.failure(e)
    }
}
