/*
 * Holds a friend's numeric id and icon string as an immutable value.
 */
package app.whoo.model

data class Friend(
    val id: Long,
    val icon: String
)
