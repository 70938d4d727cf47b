/*
 * Pairs a spot id with an integer spot type, serialized as user_spot and Android-parcelable.
 */
package app.whoo.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("user_spot")
@Serializable
@Parcelize
data class CheckInUserSpot(val id: Int, val spot_type: Int) : Parcelable
