/*
 * Lists user types with their string values; fromString returns NORMAL when no value matches, such
 * as "admin".
 */
package app.whoo.model

enum class UserType(val value: String) {
    NORMAL("normal"),
    COMPANY("company"),
    CAMPAIGN("campaign"),
    OFFICIAL("official_account");

    companion object {
        fun fromString(value: String): UserType {
            return UserType.values().firstOrNull { it.value == value } ?: NORMAL
        }
    }
}
