/*
 * Company decoded from JSON, with logo_image mapped to a nullable logoImage, and Parcelable so it
 * can travel in Android Bundles.
 */
package app.whoo.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Company(
    val id: Long,
    val name: String,
    @SerialName("logo_image")
    val logoImage: String?,
) : Parcelable
