/*
 * Holds what the edit screen renders and converts a Result<User> into that state.
 */
package app.whoo.ui.my_page.profile_edit

import app.whoo.api.response.User

data class EditWhooIdScreenState(
    val username: String,
    val shouldCloseScreen: Boolean
)

fun Result<User>.toEditWhooIdScreenState(
    shouldCloseScreen: Boolean = false
): Result<EditWhooIdScreenState> = try {
    /**
     * getOrThrow rethrows a stored failure, and the catch wraps it back up, so failures keep their
     * original exception.
     */
    val user = this.getOrThrow()
    Result.success(
        EditWhooIdScreenState(
            username = user.username,
            shouldCloseScreen = shouldCloseScreen
        )
    )
} catch (e: Exception) {
    Result.failure(e)
}
