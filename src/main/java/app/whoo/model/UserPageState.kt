/*
 * Holds the page's items plus blocking and close-view flags.
 */
package app.whoo.model

data class UserPageState(
    val items: List<UserPageItem>,
    val isBlocking: Boolean = false,
    val shouldCloseView: Boolean = false,
)
