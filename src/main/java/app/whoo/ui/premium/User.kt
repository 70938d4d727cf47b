/*
 * Immutable user record whose data-class equality compares all four fields.
 */
package app.whoo.ui.premium

data class User(val id: Long, val displayName: String, val icon: String, val monitored: Boolean)
