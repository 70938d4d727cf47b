/*
 * Holds one integer sharing-type code, decoded from JSON and passed between Android components as
 * a Parcelable.
 */
package app.whoo.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class LocationSharing(
    @SerialName("sharing_type")
    val sharingType: Int,
) : Parcelable
