/*
 * Serializable account payload that maps camelCase properties to snake_case JSON keys such as
 * display_name and profile_image.
 */
package app.whoo.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Email and password have no SerialName, so their keys follow the property names under default
 * naming.
 */
@Serializable
data class UserAccount(
    @SerialName("display_name")
    val displayName: String,
    @SerialName("profile_image")
    val profileImage: String,
    @SerialName("username")
    val userName: String,
    @SerialName("birthday")
    val birthDay: String,
    val email: String,
    val password: String
)
