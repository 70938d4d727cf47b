/*
 * Carries an optional email decoded from JSON, null when the key is missing, and can be parcelled
 * between Android components.
 */
package app.whoo.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AuthUser(
        val email: String? = null
): Parcelable
