/*
 * Reads the JSON key user into authUser, alongside an optional list of error strings; each stays
 * null when its key is absent, and the object can be parcelled.
 */
package app.whoo.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AuthUserResponse(
        @SerialName("user")
        val authUser: AuthUser? = null,
        val errors: List<String>? = null
): Parcelable
