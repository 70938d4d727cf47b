/*
 * Holds a coordinate pair that can go to JSON or an Android Parcel; either key missing from JSON
 * decodes to null.
 */
package app.whoo.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class  Location(
    val latitude: Double? = null,
    val longitude: Double? = null
) : Parcelable
