/*
 * Holds the JSON field auth_info as an optional AuthInfo, null when the key is absent, and can be
 * parcelled between Android components.
 */
package app.whoo.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AuthInfoResponse(
        @SerialName("auth_info")
        val authInfo: AuthInfo? = null
): Parcelable
